/*
 * Stores the application as a static context and starts SDK setup at launch. preInit runs on every
 * start, but TTAdManagerHolder.init and UMConfigure.init run only when the stored "sp_first_open"
 * value is not "0". KAD holds the opening-ad ID in use, and ADutils.showkhdAD may replace it.
 */
package com.qualatro.moequest;

import android.app.Application;
import android.content.Context;

import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.utils.SPUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用程序入口
 */

public class MoeQuestApp extends Application {

    /**
     * 开屏广告——自己的
     */
    public static final String TOUTIAO_APP_KADFCY = "887375118";

    /**
     * 开屏广告火山合作
     */
    public static String KAD = TOUTIAO_APP_KADFCY;

    /**
     * 今日头条和穿山甲
     */
    public static final String TOUTIAO_APP_ID = "YOUR_TOUTIAO_APP_ID";
    /**
     * 今日头条和穿山甲
     */
    public static final String TOUTIAO_APP_JAD = "945449812";
    public static final String TOUTIAO_APP_HWJAD = "945449812";
    /**
     * 开屏广告——自己的
     */
    public static final String TOUTIAO_APP_HWKAD = "887375118";
    /**
     * 开屏广告——火山合作
     */
    public static final String TOUTIAO_APP_KADCY = "888947812";
    public static final String TOUTIAO_APP_HWCAD2 = "949302864";
    public static final String TOUTIAO_APP_BANNERAD90 = "949302946";

    /**
     * This stays null until onCreate runs, and getContext returns it as is.
     */
    public static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = this;
        // A missing key reads as "0", so a launch with no stored value gets only the preInit call.
        String IsFirstOpen = (String) SPUtil.get(this, "sp_first_open", "0");
        UMConfigure.preInit(getApplicationContext(),
                /**
                 * 正式版的key
                 */
                "YOUR_UMENG_APP_KEY", ADutils.appChannel);
        if (!IsFirstOpen.equals("0")){
            TTAdManagerHolder.init(this);
            UMConfigure.init(getApplicationContext(),
                    /**
                     * 正式版的key
                     */
                    "YOUR_UMENG_APP_KEY", ADutils.appChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }

    }

    public static Context getContext() {
        return mAppContext;
    }
}
