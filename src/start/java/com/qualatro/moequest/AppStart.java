/*
 * Keeps its own stack of activity controllers in place of the system back stack: open pushes,
 * close pops, and settle reconciles the stack after every step with what the app started or
 * finished. start prepares the sensor, the banner flag and the photo, launches, then alternates
 * play and show for each step. play acts on the topmost showing dialog if there is one, otherwise
 * on the top activity. show prints the visible texts and draws the activity, plus that dialog,
 * into a PNG.
 */
package com.qualatro.moequest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (not a test: the build's test run leaves it out). Robolectric plays the phone: it
 * starts the manifest's launcher activity with MoeQuestApp, then plays the steps of -Dsteps (comma
 * separated), printing the texts on the screen after each and saving a picture of it as
 * target/screens/NN.png. Steps: a word or picture name to tap; hint=text to type into a field;
 * wait:N to let N seconds of use pass; light:N to have the light sensor read N lx; time:H:MM to set
 * the open time picker and confirm it; allow to grant the permission asked; back; relaunch to close
 * the app and start it again. -Dbanner=1 sets ADutils.isshowbanner. A picture photo.png waits in the
 * phone's Pictures folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The last element is the foreground activity. Order matches launch order.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    /**
     * Numbers the pictures: the start picture is 00, then one per step.
     */
    private int shots;
    /**
     * Counts toasts already reported, so show prints only a toast that is new since the last step.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registered before launch so getDefaultSensor finds a light sensor, which the light: step
        // also relies on.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        // Integer.getInteger gives 0 when -Dbanner is missing or not a number.
        ADutils.isshowbanner = Integer.getInteger("banner", 0);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(255, 152, 0));
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        launch();
        settle();
        show("start");
        // An empty -Dsteps splits to one empty string, which the check skips, as it does for
        // "a,,b". Each step is trimmed.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                play(step.trim());
                show(step.trim());
            }
        }
    }

    private void launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
    }

    private void play(String step) throws Exception {
        // Fetched before acting, so back, time:, typing and tapping all aim at the dialog in
        // front.
        Dialog dialog = topDialog();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.cancel();
            } else {
                top().onBackPressed();
            }
        } else if (step.equals("relaunch")) {
            // Closing from the top down lets each activity be paused and stopped before it is
            // destroyed.
            while (!stack.isEmpty()) {
                close(stack.size() - 1);
            }
            // Reruns the application's onCreate to start the app again. Static fields, such as
            // MainActivity's counters, keep their values.
            app.onCreate();
            launch();
        } else if (step.equals("allow")) {
            // Takes the top activity's last permission request and reports every permission in it
            // as granted, with the same request code.
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        } else if (step.startsWith("wait:")) {
            // Advances the main looper's clock by N seconds and runs whatever falls due, so a
            // one-second repeating task such as MainActivity's tick runs about N times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step.substring(5))));
        } else if (step.startsWith("light:")) {
            SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            // SensorEvent's constructor that takes a value count is not public, so reflection
            // builds an event with one value.
            Constructor<SensorEvent> constructor = SensorEvent.class.getDeclaredConstructor(int.class);
            constructor.setAccessible(true);
            SensorEvent event = constructor.newInstance(1);
            event.sensor = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
            event.values[0] = Float.parseFloat(step.substring(6));
            shadowOf(sensors).sendSensorEventToListeners(event);
        } else if (step.startsWith("time:")) {
            String[] time = step.substring(5).split(":");
            // The dialog in front must be a TimePickerDialog. time:1:05 sets hour 1 and minute 5,
            // then presses OK.
            TimePickerDialog picker = (TimePickerDialog) dialog;
            picker.updateTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (step.contains("=")) {
            // Splitting at the first = only lets the text contain =: hint=a=b types "a=b" into the
            // field whose hint is "hint".
            String[] field = step.split("=", 2);
            field(root(dialog), field[0]).setText(field[1]);
        } else {
            if (!tap(root(dialog), step)) {
                throw new IllegalArgumentException("nothing to tap reads " + step);
            }
        }
        settle();
    }

    /** Lets the app's threads and posted work finish, and follows the screens it opens and closes. */
    private void settle() throws Exception {
        // 40 rounds with 25 ms sleeps give background work, such as Rx IO requests, about a second
        // to post its results back.
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Takes at most one started activity per round. Any further ones are picked up in
            // later rounds.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
            }
            // Scans from the top down, so a removal does not shift the indexes still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    // After close, i equals the new size only if the closed entry was on top. The
                    // entry beneath it becomes the foreground and is restarted and resumed.
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).restart().resume();
                    }
                }
            }
            Thread.sleep(25);
        }
    }

    private void close(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        // Only the top controller is running. Covered ones were already paused and stopped in
        // open, so they go straight to destroy.
        if (i == stack.size()) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    private void open(Intent intent) throws Exception {
        // An implicit intent names no component, so it is printed rather than opened.
        if (intent.getComponent() == null) {
            System.out.println("   the phone asks: " + intent.getAction() + " (step allow grants a permission)");
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, closes the stack from the top down to and including the
        // lowest entry of the target class. For example, opening Main over [Main, Login, Setting]
        // closes all three before the new Main is pushed.
        for (int i = 0; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < stack.size(); i++) {
            while (stack.size() > i && stack.get(i).get().getClass() == type) {
                close(stack.size() - 1);
            }
        }
        if (!stack.isEmpty()) {
            // The covered activity is paused and stopped but kept, as the system back stack would
            // do.
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        // Robolectric records every dialog shown. Scanning from the end returns the most recent
        // one still showing, or null.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View root(Dialog dialog) {
        // Taps and typing search the dialog's window whenever a dialog shows, so views behind it
        // cannot be reached.
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Taps the first view showing the word that is, or lies in, something tappable. */
    private boolean tap(View view, String word) {
        if (view.isShown() && (word.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && word.equals(((TextView) view).getText().toString()))) {
            // Climbs from the match to the nearest clickable ancestor below the window root, so a
            // label inside a clickable row taps the row. If nothing on that path is clickable, the
            // search goes on to the children.
            for (View target = view; target != root(topDialog()); target = (View) target.getParent()) {
                if (target.isClickable()) {
                    return target.performClick();
                }
            }
        }
        // Children of hidden groups are skipped, and the first match in depth-first order wins.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), word)) {
                return true;
            }
        }
        return false;
    }

    private EditText field(View view, String hint) {
        // The hint must match exactly. The first match in depth-first order is returned, or null
        // if there is none.
        if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The picture shows where each running animation ends (no frames are drawn between steps). */
    private void endAnimations(View view) {
        if (view.getAnimation() != null) {
            // Moving the start time back by the whole duration plus 1 ms puts the animation past
            // its end, so the next draw shows its final frame.
            view.getAnimation().setStartTime(view.getDrawingTime() - view.getAnimation().computeDurationHint() - 1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // Fields print as [hint: text], non-empty texts as | text, and other views as
        // <description>. Children are walked in every case.
        if (view instanceof EditText) {
            out.append(" [").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            out.append(" <").append(view.getContentDescription()).append(">");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void show(String step) throws Exception {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(step).append(" -> ").append(top().getClass().getSimpleName()).append('\n');
        texts(top().getWindow().getDecorView(), out);
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("\n   dialog:");
            texts(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("\n   toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        System.out.println(out);
        View screen = top().getWindow().getDecorView();
        // A window that has not been laid out measures 0, which createBitmap rejects, so the
        // bitmap is at least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        endAnimations(screen);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the activity with half-transparent black and centres the dialog window over it.
            canvas.drawColor(0x88000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // %02d pads the count, giving 00.png, 01.png and so on. Past 99 the names grow to three
        // digits.
        File file = new File("target/screens", String.format("%02d.png", shots++));
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("   picture: " + file);
    }
}
