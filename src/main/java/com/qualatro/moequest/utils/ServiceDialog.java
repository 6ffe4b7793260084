package com.qualatro.moequest.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog showing a layout of the caller's; a tap on any of the given views is handed to the
 * OnCenterItemClickListener. When not cancelable, Back and a tap outside leave it open.
 */
public class ServiceDialog extends Dialog implements View.OnClickListener
{
	private final int mLayoutId;
	private final int[] mClickIds;
	private OnCenterItemClickListener mListener;

	public interface OnCenterItemClickListener
	{
		void OnCenterItemClick(ServiceDialog dialog, View view);
	}

	public ServiceDialog(Activity context, int layoutId, int[] clickIds, boolean cancelable)
	{
		super(context);
		mLayoutId = layoutId;
		mClickIds = clickIds;
		setCancelable(cancelable);
		setCanceledOnTouchOutside(cancelable);
	}

	public void setOnCenterItemClickListener(OnCenterItemClickListener listener)
	{
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(mLayoutId);
		for (int id : mClickIds)
		{
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view)
	{
		if (mListener != null)
		{
			mListener.OnCenterItemClick(this, view);
		}
	}
}
