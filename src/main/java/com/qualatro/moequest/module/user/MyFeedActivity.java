package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.msc.light.R;

/**
 * The signed-in user's posts. No call of the account server gives them, so the list stays empty.
 */
public class MyFeedActivity extends RxBaseActivity
{
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_text;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		initTitle("我的动态");
		((TextView)findViewById(R.id.tv_content)).setText("还没有动态");
	}

	@Override
	public void initToolBar()
	{

	}
}
