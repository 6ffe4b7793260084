/*
 * Checks the monitoring tab of MainActivity: the light reading, today's open count, the time in
 * use and the rest reminder countdown. The time in use lives in MainActivity's static mHour, mMin
 * and mSecond, which each test zeroes first, and the main looper's clock is advanced to drive the
 * timers. pick drives the time picker dialog and message reads the reminder dialog.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.Phone.idle;
import static com.qualatro.moequest.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import com.msc.light.R;
import com.qualatro.moequest.module.commonality.MainActivity;
import com.qualatro.moequest.module.lie.DataFragment;
import com.qualatro.moequest.utils.SPUtil;
import java.lang.reflect.Constructor;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        MainActivity.mHour = MainActivity.mMin = MainActivity.mSecond = 0;
    }

    @Test
    public void showsTheLightSensorsReading() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // SensorEvent has no public constructor; the hidden one taking the value count builds an
        // event with one value.
        Constructor<SensorEvent> constructor = SensorEvent.class.getDeclaredConstructor(int.class);
        constructor.setAccessible(true);
        SensorEvent event = constructor.newInstance(1);
        event.sensor = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        event.values[0] = 152.8f;
        shadowOf(sensors).sendSensorEventToListeners(event);
        // 152.8 is shown as 152, so the fraction is dropped rather than rounded.
        assertEquals("152", text(main, R.id.data_light_tv));
    }

    @Test
    public void countsTodaysOpens() throws Exception {
        // A count of 5 stored under an old day's key must not carry over: two launches today show
        // 2 and store 2 under today's key.
        SPUtil.put(app, "sp_data_num2000-01-01", 5);
        Robolectric.setupActivity(MainActivity.class);
        idle();
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals("2", text(second, R.id.data_open_num));
        assertEquals(2, SPUtil.get(app, "sp_data_num" + new DataFragment().getNowDate(), 0));
    }

    @Test
    public void showsTheTimeInUse() throws Exception {
        MainActivity.mHour = 1;
        MainActivity.mMin = 5;
        MainActivity.mSecond = 9;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals("01:05:09", text(main, R.id.data_open_time));
        // 51 more seconds take 01:05:09 to 01:06:00; the tab round trip makes the screen show the
        // new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        main.findViewById(R.id.tab_user).performClick();
        idle();
        main.findViewById(R.id.tab_data).performClick();
        idle();
        assertEquals("01:06:00", text(main, R.id.data_open_time));
    }

    @Test
    public void thePickedCountdownIsKeptAndRemindsAfterThatMuchUse() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        // Zero minutes is refused with a toast, since at least one minute is required.
        pick(main, 0, 0);
        assertEquals("提醒时间最少1分钟，请重新设置", ShadowToast.getTextOfLatestToast());
        pick(main, 1, 25);
        assertEquals("01:25:00", text(main, R.id.hours_tv) + ":" + text(main, R.id.minutes_tv) + ":" + text(main, R.id.seconds_tv));
        assertEquals(1, SPUtil.get(app, "Time_Hour", 0));
        assertEquals(25, SPUtil.get(app, "Time_Min", 0));
        // 1 hour 25 minutes is kept in preferences and as 3600 + 25 × 60 = 5100 seconds of
        // countdown.
        assertEquals(5100, MainActivity.countdownTime2);

        pick(main, 0, 1);
        // With a one-minute countdown the reminder is not up at 59 seconds and appears at 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNotEquals("您已连续使用1分钟，请休息一下眼睛", message());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("您已连续使用1分钟，请休息一下眼睛", message());
    }

    private static void pick(MainActivity main, int hour, int minute) {
        main.findViewById(R.id.data_time_edit).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null unless the latest alert dialog is showing, so a dismissed or older dialog never
        // counts as the reminder.
        return dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : null;
    }
}
