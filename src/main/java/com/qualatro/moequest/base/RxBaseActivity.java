package com.qualatro.moequest.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.msc.light.R;

/**
 * Base of the app's screens: shows getLayoutId(), binds the @Bind fields, then lets the screen set
 * up its views and its tool bar.
 */
public abstract class RxBaseActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initViews(savedInstanceState);
		initToolBar();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	public abstract int getLayoutId();

	public abstract void initViews(Bundle savedInstanceState);

	public abstract void initToolBar();

	/**
	 * Sets the shared title bar: the title, and a back button that closes the screen.
	 */
	protected void initTitle(String title)
	{
		((TextView)findViewById(R.id.tool_title_tv)).setText(title);
		ImageView back = findViewById(R.id.ivLeftIv);
		back.setBackgroundResource(R.mipmap.icon_back);
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
}
