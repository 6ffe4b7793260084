/*
 * Checks when MainActivity shows the banner ad inside main_container: secondLaunch marks the app
 * as opened before and reruns the Application's onCreate, and banner returns the banner_container
 * whose children the tests count.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.Phone.idle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.msc.light.R;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.utils.SPUtil;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @After
    public void bannerOff() {
        // isshowbanner is a shared static, so each test ends with the banner switched off again.
        ADutils.isshowbanner = 0;
    }

    @Test
    public void aLaterLaunchShowsTheBannerInBothTabsUntilClosed() throws Exception {
        ADutils.isshowbanner = 1;
        MainActivity main = secondLaunch();
        assertEquals(1, banner(main).getChildCount());
        ArrayList<View> close = new ArrayList<>();
        banner(main).findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        // Tapping the × removes the banner; switching to the user tab shows a fresh one, found by
        // its 广告 label.
        close.get(0).performClick();
        assertEquals(0, banner(main).getChildCount());
        main.findViewById(R.id.tab_user).performClick();
        idle();
        ArrayList<View> ad = new ArrayList<>();
        banner(main).findViewsWithText(ad, "广告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, ad.size());
    }

    @Test
    public void theFirstLaunchShowsNone() throws Exception {
        ADutils.isshowbanner = 1;
        // Without sp_first_open set this counts as the first launch, which shows no banner even
        // when switched on.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals(0, banner(main).getChildCount());
    }

    @Test
    public void noBannerWhenSwitchedOff() throws Exception {
        assertEquals(0, banner(secondLaunch()).getChildCount());
    }

    private static MainActivity secondLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is written before onCreate reruns, so the app reads it as a later launch before
        // MainActivity starts.
        SPUtil.put(app, "sp_first_open", "1");
        app.onCreate();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return main;
    }

    private static FrameLayout banner(MainActivity main) {
        return (FrameLayout) ((ViewGroup) main.findViewById(R.id.main_container)).findViewById(R.id.banner_container);
    }
}
