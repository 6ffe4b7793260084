/*
 * Plays the eye test on EyeActivity by tapping the four sides around the symbol and reading the
 * dialogs it raises. A tap that raises no new alert dialog counts as right and one that raises the
 * wrong-answer dialog as wrong, which answerRight uses to find each answer. The static eyetype
 * says which eye is under test; it moves from 1 to 2 after the left eye's result and returns to 1
 * when the test ends or is left.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.Phone.started;
import static com.qualatro.moequest.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import com.msc.light.R;
import com.qualatro.moequest.module.lie.EyeActivity;
import com.qualatro.moequest.module.lie.EyeResultActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EyeTest {
    /**
     * The order in which answerRight tries the sides.
     */
    private static final int[] SIDES = {R.id.rl_top, R.id.rl_right, R.id.rl_bottom, R.id.rl_left};

    @Before
    public void leftEyeFirst() {
        // eyetype is static and changed by the activity, so every test starts on the left eye.
        EyeActivity.eyetype = 1;
    }

    @Test
    public void fourteenRightAnswersGiveTheLeftEyeThenTheRightEyesRound() {
        ActivityController<EyeActivity> controller = Robolectric.buildActivity(EyeActivity.class).setup();
        EyeActivity eye = controller.get();
        // Closes the intro dialog before answering.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_next_tv).performClick();
        for (int right = 0; right < 14; right++) {
            answerRight(eye);
        }
        // After 14 right answers the left eye's result opens with count 14 and eyetype moves to 2;
        // resuming the same screen then prompts for the right eye, and the back view resets it to
        // the left eye.
        Intent result = started(eye, EyeResultActivity.class);
        assertEquals(1, result.getIntExtra("eyetype", 0));
        assertEquals(14, result.getIntExtra("mindex", 0));
        assertEquals(2, EyeActivity.eyetype);
        EyeResultActivity screen = Robolectric.buildActivity(EyeResultActivity.class, result).setup().get();
        assertEquals("左眼：答对 14 / 14", text(screen, R.id.tv_content));
        controller.pause().resume();
        assertEquals("测试右眼，请遮住左眼", text(eye, R.id.eye_info_tv));
        eye.findViewById(R.id.ivLeftIv).performClick();
        assertEquals(1, EyeActivity.eyetype);
    }

    @Test
    public void backDuringTheRightEyeStartsTheNextTestWithTheLeftEye() {
        EyeActivity.eyetype = 2;
        Robolectric.setupActivity(EyeActivity.class).onBackPressed();
        EyeActivity next = Robolectric.setupActivity(EyeActivity.class);
        assertEquals("测试左眼，请遮住右眼", text(next, R.id.eye_info_tv));
    }

    @Test
    public void aWrongTapAsksAndRetryKeepsTheSymbol() {
        EyeActivity eye = Robolectric.setupActivity(EyeActivity.class);
        eye.findViewById(R.id.rl_top).performClick();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("识别错误", shadowOf(asked).getMessage());
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asked.isShowing());
        // The right side is accepted after the retry, so the wrong tap did not change the symbol;
        // the latest dialog is still the old one.
        eye.findViewById(R.id.rl_right).performClick();
        assertEquals(asked, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void givingUpOnTheRightEyeShowsItsCountAndCloses() {
        EyeActivity.eyetype = 2;
        EyeActivity eye = Robolectric.setupActivity(EyeActivity.class);
        answerRight(eye);
        int rights = 1;
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Keeps tapping top, counting each tap that raises no new dialog as right, until one
        // raises the wrong-answer dialog; its positive button gives up.
        for (eye.findViewById(R.id.rl_top).performClick(); ShadowAlertDialog.getLatestAlertDialog() == before; rights++) {
            eye.findViewById(R.id.rl_top).performClick();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = started(eye, EyeResultActivity.class);
        assertEquals(2, result.getIntExtra("eyetype", 0));
        assertEquals(rights, result.getIntExtra("mindex", -1));
        assertTrue(eye.isFinishing());
        // Giving up sends the right eye's count, finishes the screen and resets eyetype to 1.
        assertEquals(1, EyeActivity.eyetype);
    }

    /** Finds the side the symbol points to as a person would, by tapping; wrong guesses are retried. */
    private static void answerRight(EyeActivity eye) {
        for (int side : SIDES) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            eye.findViewById(side).performClick();
            AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
            if (asked == before) {
                return;
            }
            // Wrong side: dismiss the dialog and let the dismissal run before the next side is
            // tried.
            asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no side was right");
    }
}
