/*
 * A monitoring screen that shows the current light level from the device's light sensor, today's
 * open count read from preferences, how long the app has been open, and a reminder time the user
 * picks in a time dialog. Lifecycle calls drive it: initViews gets the SensorManager, fills the
 * views and, when ADutils.isshowbanner is 1, loads a banner into mExpressContainer. onResume and
 * onPause register and drop the light listener, and onStart formats the open time kept in static
 * fields on MainActivity. A picked reminder is saved under Time_Hour and Time_Min, read back by
 * initData, and also stored in seconds in MainActivity.countdownTime2. The private banner methods
 * request an ad, render it and swap it into the container.
 */
package com.qualatro.moequest.module.lie;

import android.app.TimePickerDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.module.toutiao.dialog.DislikeDialog;
import com.qualatro.moequest.utils.SPUtil;
import com.msc.light.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DataFragment extends RxBaseFragment implements View.OnClickListener, SensorEventListener
{

    TextView titleTv;
    TextView data_light_tv;
    TextView data_time_edit;
    TextView data_open_num;
    TextView data_open_time;
    TextView hoursTv;
    TextView minutesTv;
    TextView secondsTv;
    TextView colon1Tv;
    TextView colon2Tv;
    /**
     * 穿山甲广告模块
     */
    FrameLayout mExpressContainer;

    /**
     * Countdown parts for the reminder. initData overwrites hour and minute from preferences, and
     * the 25-minute default matches the default read there.
     */
    private long mDay = 10;
    private long mHour = 0;
    private long mMin = 25;
    private long mSecond = 0;
    /**
     * Assigned in initViews; onResume and onPause both use it, so initViews must run before
     * either.
     */
    private SensorManager mSensorMgr;

    public static DataFragment newInstance()
    {
        return new DataFragment();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_data;
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Opens the picker preset to the current reminder hour and minute in 24-hour mode; the
            // picked value arrives in onTimeSetListener.
            case R.id.data_time_edit:
                //初始化Dialog对象
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), onTimeSetListener, (int)mHour, (int)mMin, true);
                //显示Dialog
                dialog.show();
                break;
        }
    }

    private TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener()
    {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {

            // A picked time of 00:00 is rejected with a toast, and nothing is saved or shown, so
            // the reminder is at least one minute.
            if (hourOfDay <= 0 && minute <= 0)
            {

                Toast.makeText(getActivity(), "提醒时间最少1分钟，请重新设置", Toast.LENGTH_SHORT).show();
                return;
            }

            try
            {
                mHour = hourOfDay;
            } catch (Exception e)
            {
            }
            try
            {
                mMin = minute;
            } catch (Exception e)
            {
            }
            // A zero hour hides the hour view and its colon, so 0:05 shows only minutes and
            // seconds; the same rule applies to minutes below.
            if (mHour <= 0)
            {
                hoursTv.setVisibility(View.GONE);
                colon1Tv.setVisibility(View.GONE);
            } else
            {
                hoursTv.setVisibility(View.VISIBLE);
                colon1Tv.setVisibility(View.VISIBLE);
                hoursTv.setText(dataLong(mHour));
            }
            if (mMin <= 0)
            {
                minutesTv.setVisibility(View.GONE);
                colon2Tv.setVisibility(View.GONE);
            } else
            {
                minutesTv.setVisibility(View.VISIBLE);
                colon2Tv.setVisibility(View.VISIBLE);
                minutesTv.setText(dataLong(mMin));
            }
            SPUtil.put(getActivity(), "Time_Hour", (int)mHour);
            SPUtil.put(getActivity(), "Time_Min", (int)mMin);
            // The countdown is stored in seconds: for 1:30 it is 1*3600 + 30*60 = 5400.
            MainActivity.countdownTime2 = (int)(mHour * 60 * 60 + mMin * 60);
        }
    };

    @Override
    public void onPause()
    {
        super.onPause();

        // Stops light updates while the fragment is not in the foreground. The listener is
        // registered again in onResume.
        mSensorMgr.unregisterListener(this);

    }

    @Override
    public void onResume()
    {
        // After the base call, listens to the default light sensor at the normal rate; readings
        // arrive in onSensorChanged.
        super.onResume();
        /*数据相关*/
        mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Each part defaults to "00", and only a positive value replaces it, padded to two digits
        // below 10; for example hour 1, minute 5, second 0 gives 01:05:00. This runs on every
        // start, so the open time is refreshed each time the fragment starts.
        String str0 = "00";
        String str1 = "00";
        String str2 = "00";
        if (MainActivity.mHour > 0)
        {
            str0 = MainActivity.mHour < 10 ? "0" + MainActivity.mHour : "" + MainActivity.mHour;
        }
        if (MainActivity.mMin > 0)
        {
            str1 = MainActivity.mMin < 10 ? "0" + MainActivity.mMin : "" + MainActivity.mMin;
        }
        if (MainActivity.mSecond > 0)
        {
            str2 = MainActivity.mSecond < 10 ? "0" + MainActivity.mSecond : "" + MainActivity.mSecond;
        }
        data_open_time.setText(str0 + ":" + str1 + ":" + str2);
    }

    @Override
    public void initViews()
    {
        titleTv.setText("监测");
        /*数据相关*/
        mSensorMgr = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);

        // The open count is kept per day: the key joins "sp_data_num" with today's yyyy-MM-dd
        // string from getNowDate, so a day with no stored count shows 0.
        int num = (int)SPUtil.get(getActivity(), "sp_data_num" + getNowDate(), 0);
        data_open_num.setText(num + "");
        data_time_edit.setOnClickListener(this);
        initData();
        // The banner is loaded only when ADutils.isshowbanner is 1, with the size 600 by 90, into
        // mExpressContainer.
        if(ADutils.isshowbanner==1)
        {
            TTBannerUtils.initBannerAd(getActivity(), mExpressContainer, "YOUR_BANNER_CODE_ID",600,90);
        }
    }

    public void initData()
    {

        // Reads the saved reminder, defaulting to 0 hours 25 minutes when nothing is stored, and
        // applies the same hide-when-zero rule as onTimeSetListener. Seconds always start at 00.
        int hour = (int)SPUtil.get(getActivity(), "Time_Hour", 0);
        int min = (int)SPUtil.get(getActivity(), "Time_Min", 25);
        mHour = hour;
        mMin = min;
        mSecond = 0;

        if (mHour <= 0)
        {
            hoursTv.setVisibility(View.GONE);
            colon1Tv.setVisibility(View.GONE);
        } else
        {
            hoursTv.setVisibility(View.VISIBLE);
            colon1Tv.setVisibility(View.VISIBLE);
            hoursTv.setText(dataLong(mHour));
        }
        if (mMin <= 0)
        {
            minutesTv.setVisibility(View.GONE);
            colon2Tv.setVisibility(View.GONE);
        } else
        {
            minutesTv.setVisibility(View.VISIBLE);
            colon2Tv.setVisibility(View.VISIBLE);
            minutesTv.setText(dataLong(mMin));
        }
        secondsTv.setText(dataLong(mSecond));
    }

    public String dataLong(long l)
    {
        // Pads to two digits: 7 gives "07" and 12 gives "12".
        if (l >= 10)
        {
            return String.valueOf(l);
        } else
        {
            return "0" + String.valueOf(l);
        }
    }

    public String getNowDate()
    {
        // Formats with the default locale and time zone. The day string is part of the open-count
        // key, so the key changes at local midnight.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate =  new Date();//获取当前时间
        String str = sdf1.format(curDate);
        return str;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_LIGHT)
        {
            // values[0] of a light reading is the illuminance in lux. The fraction is dropped
            // before display, so 12.7 shows as 12.
            int value = (int)event.values[0];
            data_light_tv.setText(value + "");
        }
    }

    /**
     * mTTAd holds the banner chosen in onNativeExpressAdLoad.
     */
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * 广告
     */
    private void bannerAD(String code_id)
    {
        // Builds a new native ad loader from the application context for each request.
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        //请求banner模板广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override//请求失败
            public void onError(int code, String message)
            {
                // On failure the container is emptied, so no earlier banner stays on screen.
                mExpressContainer.removeAllViews();
            }

            @Override//请求成功
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
            {
                // An empty result leaves the container as it is. Otherwise only the first of the
                // up to three requested ads is used, and it rotates every 30 seconds.
                if (ads == null || ads.size() == 0)
                {
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);//设置轮切时间
                bindAdListener(mTTAd);//绑定相关事件
                if (mTTAd != null)
                {
                    mTTAd.render();//调用render开始渲染广告
                }
            }
        });
    }

    private boolean mHasShowDownloadActive = false;
    private void bindAdListener(TTNativeExpressAd ad)
    {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int type)
            {
            }

            @Override
            public void onAdShow(View view, int type)
            {
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                // The rendered view replaces whatever the container held, so repeated renders
                // never stack banners.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: 下载类广告
        if(ad.getInteractionType() != 4)
        {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener()//下载类广告回调
        {
            @Override
            public void onIdle()
            {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
            {
                // Records that a download has been active; the flag is set once and never cleared.
                if(!mHasShowDownloadActive)
                {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
            {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
            {
            }

            @Override
            public void onInstalled(String fileName, String appName)
            {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName)
            {
            }
        });
    }

    /**
     * 设置广告的不喜欢
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle)
    {
        // With the custom style, an ad without filter words gets no dislike dialog at all;
        // otherwise picking a reason removes the banner.
        if(customStyle)
        {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if(dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty())
            {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick()
            {
                @Override
                public void onItemClick(FilterWord filterWord)
                {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick()
            {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt)
                {
                    //点击了为什么看到此广告
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else
        {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback()
            {
                @Override
                public void onShow()
                {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce)
                {
                    // Picking any reason in the default dislike dialog removes the banner from the
                    // container.
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel()
                {
                }
            });
        }
    }
}
