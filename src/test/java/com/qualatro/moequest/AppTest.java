/*
 * Checks app-wide behaviour held in statics and the Application: tab switching in MainActivity,
 * the two-stage analytics start-up, and ADutils' rules for when ads may show. Tests that change
 * shared statics or the default time zone put them back in finally blocks, since those values
 * outlive a single test.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.Phone.idle;
import static com.qualatro.moequest.Phone.started;
import static com.qualatro.moequest.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.msc.light.R;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.lie.EyeActivity;
import com.umeng.commonsdk.UMConfigure;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void opensOnMonitoringAndTheBarSwitchesTabs() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The app opens on the monitoring tab; the user tab retitles the bar, while the eye tab
        // starts EyeActivity instead of switching.
        assertEquals("监测", text(main, R.id.tool_title_tv));
        main.findViewById(R.id.tab_user).performClick();
        idle();
        assertEquals("设置", text(main, R.id.tool_title_tv));
        main.findViewById(R.id.tab_eye).performClick();
        started(main, EyeActivity.class);
        main.findViewById(R.id.tab_data).performClick();
        idle();
        assertEquals("监测", text(main, R.id.tool_title_tv));
    }

    @Test
    public void fullInitWaitsForALaterLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        // The first onCreate only pre-initialises; full initialisation comes from an onCreate
        // after a MainActivity has been set up.
        UMConfigure.inited = false;
        app.onCreate();
        assertTrue(UMConfigure.preInited);
        assertFalse(UMConfigure.inited);
        Robolectric.setupActivity(MainActivity.class);
        app.onCreate();
        assertTrue(UMConfigure.inited);
    }

    @Test
    public void adRulesFollowChannelAndHour() {
        // Under the default channel hour 1 is effective and 0 is not; channel vi uses the viWhour
        // to viZhour window across midnight, exclusive at both ends, so 23 and 6 pass while 22 and
        // 7 fail.
        assertTrue(ADutils.isEffectiveTime(1));
        assertFalse(ADutils.isEffectiveTime(0));
        ADutils.appChannel = "vi";
        ADutils.viWhour = 22;
        ADutils.viZhour = 7;
        try {
            assertTrue(ADutils.isEffectiveTime(23) && ADutils.isEffectiveTime(6));
            assertFalse(ADutils.isEffectiveTime(22) || ADutils.isEffectiveTime(7));
            ADutils.appChannel = "other";
            assertFalse(ADutils.isEffectiveTime(0));
        } finally {
            // Restores channel hw and zero hours, since these statics are shared with every later
            // test.
            ADutils.appChannel = "hw";
            ADutils.viWhour = ADutils.viZhour = 0;
        }
        TimeZone zone = TimeZone.getDefault();
        try {
            // Banners are off at local hour 0 and on at 12; showkhdAD picks the KADFCY key at 12
            // and the KADCY key at 23.
            hourNow(0);
            assertFalse(ADutils.showad(ADutils.banner));
            hourNow(12);
            assertTrue(ADutils.showad(ADutils.banner));
            ADutils.showkhdAD();
            assertEquals(MoeQuestApp.TOUTIAO_APP_KADFCY, MoeQuestApp.KAD);
            hourNow(23);
            ADutils.showkhdAD();
            assertEquals(MoeQuestApp.TOUTIAO_APP_KADCY, MoeQuestApp.KAD);
        } finally {
            TimeZone.setDefault(zone);
            MoeQuestApp.KAD = MoeQuestApp.TOUTIAO_APP_KADFCY;
        }
    }

    @Test
    public void aSeenVpnStaysRemembered() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once a VPN transport has been seen the answer stays true, even after the active
        // network's capabilities lose it.
        assertFalse(ADutils.isVpnConnected(app));
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        assertTrue(ADutils.isVpnConnected(app));
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertTrue(ADutils.isVpnConnected(app));
    }

    /** The wall clock can't be set, so the time zone is moved until it is that hour here. */
    private static void hourNow(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is the wanted hour minus the UTC hour, wrapped into -12 to 11: with UTC at 20
        // and hour 12, floorMod(4, 24) - 12 gives -8, so GMT-08:00 reads 12 locally; %+03d writes
        // it as -08.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(hour - utc + 12, 24) - 12)));
    }
}
