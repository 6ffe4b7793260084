package com.qualatro.moequest.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's tabs: inflates getLayoutId(), binds its views to the fields (through the
 * fragment's $$ViewBinder), then lets the tab set them up. The binding is dropped with the view.
 */
public abstract class RxBaseFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	public abstract int getLayoutId();

	public abstract void initViews();
}
