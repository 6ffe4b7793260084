package com.qualatro.moequest.module.lie;

import android.os.Bundle;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.msc.light.R;

/**
 * One eye's result: which eye ("eyetype" 1 left, 2 right) and how many of the 14 symbols were
 * read right ("mindex"). Closing it after the left eye returns to EyeActivity for the right eye.
 */
public class EyeResultActivity extends RxBaseActivity
{
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_text;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		initTitle("检测结果");
		int eyetype = getIntent().getIntExtra("eyetype", 1);
		int mindex = getIntent().getIntExtra("mindex", 0);
		((TextView)findViewById(R.id.tv_content)).setText((eyetype == 1 ? "左眼" : "右眼") + "：答对 " + mindex + " / 14");
	}

	@Override
	public void initToolBar()
	{

	}
}
