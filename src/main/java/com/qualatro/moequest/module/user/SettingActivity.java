/*
 * The logout button gets the screen's only click handler. A tap blanks the four stored user keys
 * and the in-memory id, then closes the screen.
 */
package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;
import com.msc.light.R;

/**
 * 退出登录 forgets the stored user, so the rows that need a user ask for sign-in again.
 */
public class SettingActivity extends RxBaseActivity implements View.OnClickListener
{
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_setting;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		initTitle("设置");
		findViewById(R.id.btn_logout).setOnClickListener(this);
	}

	@Override
	public void initToolBar()
	{

	}

	@Override
	public void onClick(View v)
	{
		// Empty strings are written rather than removing the keys, because "" is the signed-out
		// value that RetrofitHelper.userid and MainActivity's read default both use.
		SPUtil.put(this, "sp_user_id", "");
		SPUtil.put(this, "sp_user_name", "");
		SPUtil.put(this, "sp_head_image", "");
		SPUtil.put(this, "sp_user_persional_sign", "");
		RetrofitHelper.userid = "";
		Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
		finish();
	}
}
