/*
 * Either button tap reads the phone and password fields and checks that both are filled. It then
 * forwards them to RegisterInfoActivity or posts them to the login endpoint. The request runs on
 * an IO thread and delivers to the main thread, with a progress dialog shown for its whole length.
 * On result 1, the user fields are stored through SPUtil, RetrofitHelper.userid is set and the
 * screen closes.
 */
package com.qualatro.moequest.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.CircleProgress;
import com.qualatro.moequest.utils.SPUtil;
import com.msc.light.R;

import butterknife.Bind;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sign-in against the account server; 注册 is the first registration step, handing the phone and
 * password on to RegisterInfoActivity.
 */
public class LoginActivity extends RxBaseActivity implements View.OnClickListener
{
	@Bind(R.id.et_phone)
	EditText phoneEt;
	@Bind(R.id.et_password)
	EditText passwordEt;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_login;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		initTitle("登录");
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
	}

	@Override
	public void initToolBar()
	{

	}

	@Override
	public void onClick(View v)
	{
		String phone = phoneEt.getText().toString().trim();
		String password = passwordEt.getText().toString().trim();
		// The empty check applies to both buttons, so registering also needs both fields. Because
		// of the trim, input of only spaces counts as empty.
		if (phone.equals("") || password.equals(""))
		{
			Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
		} else if (v.getId() == R.id.btn_register)
		{
			Intent intent = new Intent(this, RegisterInfoActivity.class);
			intent.putExtra("telNum", phone);
			intent.putExtra("password", password);
			startActivity(intent);
		} else
		{
			login(phone, password);
		}
	}

	private void login(String phone, String password)
	{
		// The dialog is shown before the request and closed first in both callbacks, so no path
		// leaves it up.
		CircleProgress.showRoundProcessDialog(this);
		RetrofitHelper.getEssayApi()
				.login(phone, password)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>()
				{
					@Override
					public void call(ResponseBody responseBody)
					{
						CircleProgress.cancelRoundProcessDialog(LoginActivity.this);
						try
						{
							JSONObject jsonObject = new JSONObject(responseBody.string());
							// Any result other than 1, for example 0, is a refused sign-in. A
							// missing "result" key throws and lands in the catch below.
							if (jsonObject.getInt("result") != 1)
							{
								Toast.makeText(LoginActivity.this, "登录失败，手机号或密码错误", Toast.LENGTH_SHORT).show();
								return;
							}
							JSONObject user = jsonObject.getJSONObject("user");
							SPUtil.put(LoginActivity.this, "sp_user_name", user.getString("username"));
							SPUtil.put(LoginActivity.this, "sp_head_image", user.getString("headimage"));
							SPUtil.put(LoginActivity.this, "sp_user_persional_sign", user.getString("position"));
							SPUtil.put(LoginActivity.this, "sp_user_id", user.getString("id"));
							// The id is kept in memory as well as stored, so requests made during
							// this run see the user. MainActivity reloads the stored id on its
							// next start.
							RetrofitHelper.userid = user.getString("id");
							Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
							finish();
						} catch (Exception e)
						{
							// This also catches a body that is not JSON, or a "user" object
							// missing any of the four fields.
							Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Action1<Throwable>()
				{
					@Override
					public void call(Throwable throwable)
					{
						// Network failures and non-success HTTP replies arrive here instead of in
						// the success callback.
						CircleProgress.cancelRoundProcessDialog(LoginActivity.this);
						Toast.makeText(LoginActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
