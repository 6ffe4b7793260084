/*
 * Picks one of two fixed texts by the intent's "type" extra and shows it, with a matching title,
 * in the shared text layout.
 */
package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.msc.light.R;

/**
 * Two text pages picked by the extra "type": "instructions" (使用说明) or "contact" (联系我们).
 */
public class ContactActivity extends RxBaseActivity
{
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_text;
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		TextView content = findViewById(R.id.tv_content);
		// equals is called on the constant, so a missing (null) extra or any other value falls
		// through to the contact page without throwing.
		if ("instructions".equals(getIntent().getStringExtra("type")))
		{
			initTitle("使用说明");
			content.setText("监测：显示当前环境的光照强度、今天打开应用的次数和本次使用时长；点“修改”设置提醒时间，"
					+ "连续使用到这个时长时会提醒您休息眼睛。\n\n"
					+ "视力检测：先测左眼再测右眼，图形指向哪边就点哪边，答对14次完成，看不清时可结束本眼并查看结果。\n\n"
					+ "设置：登录或注册账号，查看用户协议、隐私政策和联系方式。");
		} else
		{
			initTitle("联系我们");
			content.setText("如有问题或建议，请发邮件至 support@example.com，我们会尽快回复。");
		}
	}

	@Override
	public void initToolBar()
	{

	}
}
