/*
 * Each test builds one classic-screen control on a plain FragmentActivity, drives it as a user or
 * caller would (taps, touch events, chained setters, show and dismiss) and asserts what its
 * listeners received. Timing-based behaviour, such as the countdown, the wheel settling and dialog
 * transactions, is moved forward with Robolectric's main-looper shadow instead of real waiting.
 * Each test keeps its own state and needs no order among the others.
 */
package com.velritra.jianao.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velritra.jianao.ui.widget.loopview.LoopView;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The classic screens' controls behave as their callers use them: a switch reports taps but not
 * states set by code, the code button counts down and comes back, the wheel settles on the item
 * dragged to, and a module dialog binds its views each time it is shown and reports its taps.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBehaviourTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh, resumed
     * activity; the dialog test also needs its support fragment manager.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    @Test
    public void switchReportsTapsOnlyWhileEnabled() {
        SwitchButton sb = new SwitchButton(activity);
        // Records every reported state in order, so the asserts can check both the values and how
        // many reports came.
        List<Boolean> reported = new ArrayList<>();
        sb.setOnCheckedChangeListener((view, isChecked) -> reported.add(isChecked));

        sb.setChecked(true); // a stored state shown: not a user change
        assertTrue(sb.isChecked());
        assertTrue(reported.isEmpty());

        // A tap toggles true to false and reports that once.
        sb.performClick();
        assertFalse(sb.isChecked());
        assertEquals(Arrays.asList(false), reported);

        sb.setEnabled(false); // e.g. the T31 unit while the device is connected
        // The disabled click must change neither the state nor the one report already recorded.
        sb.performClick();
        assertFalse(sb.isChecked());
        assertEquals(1, reported.size());
    }

    @Test
    public void codeButtonCountsDownAndComesBack() {
        CountDownTextView cdt = new CountDownTextView(activity);
        // Single-element arrays let the lambdas below change the counts, since captured locals
        // must be effectively final.
        int[] finished = {0};
        int[] clicks = {0};
        // With prefix "Again(", suffix ")" and no time formatting, a count shows as the bare
        // seconds between them, e.g. "Again(60)"; while counting, clicks must not reach the
        // listener.
        cdt.setNormalText("Get code")
                .setCountDownText("Again(", ")")
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setOnCountDownFinishListener(() -> finished[0]++)
                .setOnClickListener(v -> clicks[0]++);
        assertEquals("Get code", cdt.getText().toString());

        cdt.startCountDown(60L);
        assertEquals("Again(60)", cdt.getText().toString());
        cdt.performClick();
        assertEquals(0, clicks[0]);

        // idleFor moves the paused main looper's clock forward and runs whatever falls due: 60 −
        // 20 = 40 seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("Again(40)", cdt.getText().toString());

        // 20 + 41 = 61 seconds, one past the full 60, so the last tick and the finish listener
        // have surely run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("Get code", cdt.getText().toString());
        assertEquals(1, finished[0]);
        // After the countdown ends, taps reach the click listener again.
        cdt.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void wheelSettlesOnTheDraggedItem() {
        LoopView lv = new LoopView(activity);
        List<String> items = new ArrayList<>();
        // Items "36" to "50", 15 in all; position 1 is "37".
        for (int i = 36; i < 51; i++) {
            items.add("" + i);
        }
        List<Integer> selected = new ArrayList<>();
        lv.setListener(selected::add);
        lv.setItems(items);
        lv.setInitPosition(1);
        // Width fixed at 400, height left to the wheel, so the item height is worked out from the
        // wheel's own measured height.
        lv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lv.layout(0, 0, 400, lv.getMeasuredHeight());
        assertEquals(1, lv.getSelectedItem());

        // Drag up by three items, slowly enough not to fling.
        float itemHeight = lv.getMeasuredHeight() / 7f;
        float y = lv.getMeasuredHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 200, y - itemHeight * 1.5f, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 200, y - itemHeight * 3, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 200, y - itemHeight * 3, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wheel is never attached to a window, so no draw pass calls computeScroll; it is
        // called directly here.
        lv.computeScroll();

        assertEquals(4, lv.getSelectedItem());
        // The listener must fire once, only for the settled position.
        assertEquals(Arrays.asList(4), selected);

        // Without looping the wheel stops at the last item.
        lv.setNotLoop();
        lv.setInitPosition(40);
        // Position 40 is past the 15 items and ends at index 14.
        assertEquals(items.size() - 1, lv.getSelectedItem());
    }

    @Test
    public void moduleDialogBindsOnEveryShowAndReportsTaps() {
        int[] binds = {0};
        List<Integer> taps = new ArrayList<>();
        // simple_list_item_1's root is the TextView text1, so that one view is both bound and made
        // clickable.
        TDialog dialog = new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(android.R.layout.simple_list_item_1)
                .setScreenWidthAspect(activity, 1.0f)
                .setCancelableOutside(false)
                .setOnBindViewListener(holder -> {
                    binds[0]++;
                    holder.setText(android.R.id.text1, "bound " + binds[0]);
                })
                .addOnClickListener(android.R.id.text1)
                .setOnViewClickListener((holder, view, tDialog) -> {
                    taps.add(view.getId());
                    tDialog.dismiss();
                })
                .create();

        dialog.dismiss(); // never shown: nothing to do
        // show only queues a fragment transaction; the idle below runs it, which creates the
        // dialog and calls the bind listener.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = dialog.getDialog().findViewById(android.R.id.text1);
        assertEquals("bound 1", text.getText().toString());

        // The click listener records the id and dismisses, so after the looper idles the fragment
        // is no longer added.
        text.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(android.R.id.text1), taps);
        assertFalse(dialog.isAdded());

        // Showing the same TDialog again must bind again: the count goes to 2 and the text becomes
        // "bound 2".
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, binds[0]);
        assertEquals("bound 2", ((TextView) dialog.getDialog().findViewById(android.R.id.text1)).getText().toString());
    }
}
