package com.qualatro.moequest;

import static com.qualatro.moequest.Phone.idle;
import static com.qualatro.moequest.Phone.started;
import static com.qualatro.moequest.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.msc.light.R;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.user.ContactActivity;
import com.qualatro.moequest.module.user.LoginActivity;
import com.qualatro.moequest.module.user.MyCollectActivity;
import com.qualatro.moequest.module.user.MyFeedActivity;
import com.qualatro.moequest.module.user.SettingActivity;
import com.qualatro.moequest.module.user.WebActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void eachRowOpensItsScreen() throws Exception {
        MainActivity main = settingsTab();
        tap(main, R.id.relative_feed, LoginActivity.class);
        tap(main, R.id.relative_collect, LoginActivity.class);
        assertEquals("instructions", tap(main, R.id.relative_message, ContactActivity.class).getStringExtra("type"));
        assertEquals("contact", tap(main, R.id.relative_contact, ContactActivity.class).getStringExtra("type"));
        Intent terms = tap(main, R.id.relative_feedback, WebActivity.class);
        assertEquals("用户协议", terms.getStringExtra("title"));
        assertEquals("http://203.0.113.9/mscxy.html", terms.getStringExtra("url"));
        assertEquals("隐私政策", tap(main, R.id.relative_zc, WebActivity.class).getStringExtra("title"));
        tap(main, R.id.relative_setting, SettingActivity.class);
    }

    @Test
    public void signingOutClosesTheSignedInRows() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_user_id", "7");
        MainActivity main = settingsTab();
        tap(main, R.id.relative_feed, MyFeedActivity.class);
        tap(main, R.id.relative_collect, MyCollectActivity.class);
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.findViewById(R.id.btn_logout).performClick();
        assertEquals("", RetrofitHelper.userid);
        assertEquals("", SPUtil.get(setting, "sp_user_id", "7"));
        assertTrue(setting.isFinishing());
        tap(main, R.id.relative_feed, LoginActivity.class);
    }

    @Test
    public void contactShowsThePageOfItsType() {
        Activity help = Robolectric.buildActivity(ContactActivity.class, new Intent().putExtra("type", "instructions")).setup().get();
        assertEquals("使用说明", text(help, R.id.tool_title_tv));
        Activity contact = Robolectric.buildActivity(ContactActivity.class, new Intent().putExtra("type", "contact")).setup().get();
        assertEquals("联系我们", text(contact, R.id.tool_title_tv));
        assertTrue(text(contact, R.id.tv_content).contains("@example.com"));
    }

    @Test
    public void webPageLoadsItsUrl() {
        Intent intent = new Intent().putExtra("title", "隐私政策").putExtra("url", "http://203.0.113.9/msclighthwzc.html");
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私政策", text(web, R.id.tool_title_tv));
        assertEquals("http://203.0.113.9/msclighthwzc.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static MainActivity settingsTab() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_user).performClick();
        idle();
        return main;
    }

    private static Intent tap(Activity activity, int row, Class<?> screen) {
        activity.findViewById(row).performClick();
        return started(activity, screen);
    }
}
