/*
 * Connects DataFragment's view fields to the views in its layout. bind looks up each view by
 * resource id in the given source and stores it on the target, cast to the field's type. unbind
 * clears the same eleven fields, so a field added to one method needs adding to the other.
 */
package com.qualatro.moequest.module.lie;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.msc.light.R;

public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Each id is looked up as required, so a layout missing one of these ids makes binding
		// fail instead of leaving the field null. The quoted text names the field in that failure
		// message. castView converts the found View to the declared field type.
		View view;
		view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
		view = finder.findRequiredView(source, R.id.data_light_tv, "field 'data_light_tv'");
		target.data_light_tv = finder.castView(view, R.id.data_light_tv, "field 'data_light_tv'");
		view = finder.findRequiredView(source, R.id.data_time_edit, "field 'data_time_edit'");
		target.data_time_edit = finder.castView(view, R.id.data_time_edit, "field 'data_time_edit'");
		view = finder.findRequiredView(source, R.id.data_open_num, "field 'data_open_num'");
		target.data_open_num = finder.castView(view, R.id.data_open_num, "field 'data_open_num'");
		view = finder.findRequiredView(source, R.id.data_open_time, "field 'data_open_time'");
		target.data_open_time = finder.castView(view, R.id.data_open_time, "field 'data_open_time'");
		view = finder.findRequiredView(source, R.id.hours_tv, "field 'hoursTv'");
		target.hoursTv = finder.castView(view, R.id.hours_tv, "field 'hoursTv'");
		view = finder.findRequiredView(source, R.id.minutes_tv, "field 'minutesTv'");
		target.minutesTv = finder.castView(view, R.id.minutes_tv, "field 'minutesTv'");
		view = finder.findRequiredView(source, R.id.seconds_tv, "field 'secondsTv'");
		target.secondsTv = finder.castView(view, R.id.seconds_tv, "field 'secondsTv'");
		view = finder.findRequiredView(source, R.id.colon1, "field 'colon1Tv'");
		target.colon1Tv = finder.castView(view, R.id.colon1, "field 'colon1Tv'");
		view = finder.findRequiredView(source, R.id.colon2, "field 'colon2Tv'");
		target.colon2Tv = finder.castView(view, R.id.colon2, "field 'colon2Tv'");
		view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
		target.mExpressContainer = finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
	}

	@Override
	public void unbind(T target)
	{
		// Drops every bound reference, so the fragment stops holding its views; code that reads
		// these fields after unbind sees null.
		target.titleTv = null;
		target.data_light_tv = null;
		target.data_time_edit = null;
		target.data_open_num = null;
		target.data_open_time = null;
		target.hoursTv = null;
		target.minutesTv = null;
		target.secondsTv = null;
		target.colon1Tv = null;
		target.colon2Tv = null;
		target.mExpressContainer = null;
	}
}
