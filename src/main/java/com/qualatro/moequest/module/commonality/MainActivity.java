package com.qualatro.moequest.module.commonality;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.lie.DataFragment;
import com.qualatro.moequest.module.lie.EyeActivity;
import com.qualatro.moequest.module.user.UserFragment;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.CommonDialog;
import com.qualatro.moequest.utils.SPUtil;
import com.msc.light.R;

/**
 * The launcher: the monitoring and settings tabs under a bottom bar whose middle word opens the eye
 * test. It counts today's opens, the time in use and the eye-rest reminder.
 */
public class MainActivity extends RxBaseActivity implements View.OnClickListener
{
	/**
	 * Time in use since the app was opened, advanced once a second while this screen lives.
	 */
	public static int mHour = 0;
	public static int mMin = 0;
	public static int mSecond = 0;
	/**
	 * The reminder's length in seconds, as set by DataFragment's time picker.
	 */
	public static int countdownTime2 = 25 * 60;
	/**
	 * Seconds of use since the last reminder.
	 */
	private int mUsedSeconds = 0;

	private DataFragment mDataFragment;
	private UserFragment mUserFragment;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			tick();
			mHandler.postDelayed(this, 1000);
		}
	};

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_main;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		SPUtil.put(this, "sp_first_open", "1");
		RetrofitHelper.userid = (String)SPUtil.get(this, "sp_user_id", "");
		// The same defaults as DataFragment.initData.
		countdownTime2 = (int)SPUtil.get(this, "Time_Hour", 0) * 60 * 60 + (int)SPUtil.get(this, "Time_Min", 25) * 60;
		mDataFragment = DataFragment.newInstance();
		mUserFragment = UserFragment.newInstance();
		String numKey = "sp_data_num" + mDataFragment.getNowDate();
		SPUtil.put(this, numKey, (int)SPUtil.get(this, numKey, 0) + 1);

		findViewById(R.id.tab_data).setOnClickListener(this);
		findViewById(R.id.tab_eye).setOnClickListener(this);
		findViewById(R.id.tab_user).setOnClickListener(this);
		showTab(R.id.tab_data, mDataFragment);
		mHandler.postDelayed(mTick, 1000);
	}

	@Override
	public void initToolBar()
	{

	}

	@Override
	protected void onDestroy()
	{
		mHandler.removeCallbacks(mTick);
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tab_data:
				showTab(R.id.tab_data, mDataFragment);
				break;
			case R.id.tab_eye:
				startActivity(new Intent(this, EyeActivity.class));
				break;
			case R.id.tab_user:
				showTab(R.id.tab_user, mUserFragment);
				break;
		}
	}

	private void showTab(int tabId, Fragment fragment)
	{
		findViewById(R.id.tab_data).setSelected(tabId == R.id.tab_data);
		findViewById(R.id.tab_user).setSelected(tabId == R.id.tab_user);
		getFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
	}

	/**
	 * One more second of use; once countdownTime2 seconds have passed, the user is asked to rest
	 * the eyes and the count starts again.
	 */
	void tick()
	{
		mSecond++;
		if (mSecond == 60)
		{
			mSecond = 0;
			mMin++;
		}
		if (mMin == 60)
		{
			mMin = 0;
			mHour++;
		}
		mUsedSeconds++;
		if (mUsedSeconds >= countdownTime2)
		{
			mUsedSeconds = 0;
			new CommonDialog.Builder(this)
					.setMessage("您已连续使用" + countdownTime2 / 60 + "分钟，请休息一下眼睛")
					.setPositiveButton("知道了", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					})
					.create().show();
		}
	}
}
