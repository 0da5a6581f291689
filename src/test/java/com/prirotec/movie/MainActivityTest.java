/*
 * Robolectric tests that drive MainActivity as a user would: press a start button, take the newest
 * dialog, act on it by click, key or focus, then check what reached txt_result and whether the
 * dialog closed. The helpers share one rule: after every action, idle runs pending fragment
 * transactions and main-looper tasks, so shows, dismissals and callbacks have all happened before
 * any assertion. Each test gets a fresh activity from start, so txt_result begins empty.
 */
package com.prirotec.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.prirotec.movie.dialogfragment.MoviePlayDlgFragment;
import com.prirotec.movie.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    TextView result;

    @Before
    public void start() {
        // Leaving touch mode, as on a remote-driven screen, lets requestFocus work on views that
        // are focusable but not focusable in touch mode, so focus checks behave as with a D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // setup runs create, start and resume, so the layout and the button listeners exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        result = activity.findViewById(R.id.txt_result);
    }

    private void idle() {
        // Fragment show and dismiss are committed asynchronously; this forces them through before
        // the looper runs its posted work.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog open(int button) {
        activity.findViewById(button).performClick();
        idle();
        // Only valid right after clicking a button that shows a new dialog; otherwise this returns
        // an earlier dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private void pressBack(Dialog dialog) {
        // Both halves are sent because a dialog starts tracking back on key down and acts on it on
        // key up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private void assertClosedWith(String report, Dialog dialog) {
        // txt_result keeps the last report across dialogs within a test, so each check matches the
        // latest write.
        assertEquals(report, result.getText().toString());
        assertFalse(dialog.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startOpensEachDialog() {
        // Each button is paired with a view expected in the dialog it opens.
        int[][] buttonAndView = {{R.id.btn_position, R.id.txt_position}, {R.id.btn_update, R.id.txt_new},
                {R.id.btn_lock, R.id.et_pass}, {R.id.btn_movie, R.id.btn_play}, {R.id.btn_setting, R.id.option_list}};
        for (int[] pair : buttonAndView) {
            Dialog dialog = open(pair[0]);
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(pair[1]));
        }
    }

    @Test
    public void resumePromptShowsPositionAndReportsAnswer() {
        Dialog dialog = open(R.id.btn_position);
        assertEquals("1:05", text(dialog, R.id.txt_position));
        // Back counts as No for the resume prompt.
        pressBack(dialog);
        assertClosedWith("No", dialog);

        dialog = open(R.id.btn_position);
        click(dialog, R.id.btn_ok);
        assertClosedWith("Yes", dialog);

        dialog = open(R.id.btn_position);
        click(dialog, R.id.btn_cancel);
        assertClosedWith("No", dialog);
    }

    @Test
    public void timerShowsHoursFromOneHourOn() {
        // 3599000 ms is 59 min 59 s, just under the hour; 3600000 is the first value with an hour
        // part.
        assertEquals("59:59", Utils.milliSecondsToTimer(3599000));
        assertEquals("1:00:00", Utils.milliSecondsToTimer(3600000));
        assertEquals("1:02:03", Utils.milliSecondsToTimer(3723000));
    }

    @Test
    public void updatePromptReportsChoiceAndBackReportsNothing() {
        Dialog dialog = open(R.id.btn_update);
        assertTrue(text(dialog, R.id.txt_new).contains("new version"));
        pressBack(dialog);
        // Back must leave txt_result untouched; it is still empty because this is the first dialog
        // of the test.
        assertClosedWith("", dialog);

        dialog = open(R.id.btn_update);
        click(dialog, R.id.dlg_update_now_btn);
        assertClosedWith("Update now", dialog);

        dialog = open(R.id.btn_update);
        click(dialog, R.id.dlg_update_skip_btn);
        assertClosedWith("Skip", dialog);
    }

    @Test
    public void pinLockReportsOnFourthDigit() {
        Dialog dialog = open(R.id.btn_lock);
        assertEquals("Enter the parental PIN", text(dialog, R.id.txt_parent_password));
        View pin = dialog.findViewById(R.id.et_pass);
        // Only key-down events are sent, one per digit. Three digits stay short of the count, so
        // nothing is reported yet.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3}) {
            pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        idle();
        assertEquals("", result.getText().toString());
        assertTrue(dialog.isShowing());

        pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
        idle();
        assertClosedWith("PIN 1234", dialog);
        // The PIN must not appear in any logged message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("1234")));
    }

    @Test
    public void movieActionsReportCodesAndFollowFocus() {
        Dialog dialog = open(R.id.btn_movie);
        assertEquals("Season 1 - Episode 3", text(dialog, R.id.txt_season));
        TextView play = dialog.findViewById(R.id.txt_play);
        TextView fav = dialog.findViewById(R.id.txt_fav);
        // The focused action's label turns black and the others white, so moving focus to play
        // turns fav back to white.
        dialog.findViewById(R.id.btn_fav).requestFocus();
        assertEquals(Color.BLACK, fav.getCurrentTextColor());
        dialog.findViewById(R.id.btn_play).requestFocus();
        assertEquals(Color.WHITE, fav.getCurrentTextColor());
        assertEquals(Color.BLACK, play.getCurrentTextColor());

        click(dialog, R.id.btn_play);
        assertClosedWith("Button 0", dialog);
        dialog = open(R.id.btn_movie);
        click(dialog, R.id.btn_fav);
        assertClosedWith("Button 1", dialog);

        dialog = open(R.id.btn_movie);
        // Replacing the listener found by tag makes it collect codes instead of dismissing, so
        // back gives code 2 and the dialog stays open.
        List<Integer> codes = new ArrayList<>();
        ((MoviePlayDlgFragment) activity.getSupportFragmentManager().findFragmentByTag("movie"))
                .setSelectButtonListener(codes::add);
        pressBack(dialog);
        assertEquals(Arrays.asList(2), codes);
        assertTrue(dialog.isShowing());

        // A different tag keeps this fragment apart from the still-open movie fragment; false
        // hides the season header.
        MoviePlayDlgFragment.newInstance("Season 1", "3", 3, false).show(activity.getSupportFragmentManager(), "film");
        idle();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.txt_season).getVisibility());
    }

    @Test
    public void settingOptionsMarkSelectedRowAndReportClick() {
        Dialog dialog = open(R.id.btn_setting);
        ViewGroup list = dialog.findViewById(R.id.option_list);
        String[] labels = activity.getResources().getStringArray(R.array.setting_option);
        assertEquals(labels.length, list.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertTrue(first.isSelected());

        // Moving focus down must move the selected state along with it.
        first.focusSearch(View.FOCUS_DOWN).requestFocus();
        idle();
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());

        second.performClick();
        idle();
        // The dialog closes itself here, because MainActivity's setting callback only writes the
        // text.
        assertClosedWith("Option 1", dialog);
    }
}
