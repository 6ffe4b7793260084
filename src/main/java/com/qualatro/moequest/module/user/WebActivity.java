package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.webkit.WebView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.msc.light.R;

/**
 * Shows the page at the extra "url" under the title given by the extra "title".
 */
public class WebActivity extends RxBaseActivity
{
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_web;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		initTitle(getIntent().getStringExtra("title"));
		((WebView)findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void initToolBar()
	{

	}
}
