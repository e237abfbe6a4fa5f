package com.velritra.jianao.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velritra.jianao.R;
import com.velritra.jianao.app.AppStatusConstant;
import com.velritra.jianao.app.AppStatusManager;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The classic screens as a user meets them: started, tapped, and the screens and dialogs they open. */
public final class Screens {
    private Screens() {
    }

    /** The phone is online (the app checks before each call), with the stand-in server running. */
    public static void online() {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        StandIn.server();
    }

    /** The phone is offline: the app's check before each call fails. */
    public static void offline() {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    }

    /** Starts a screen directly (the app counts as running, as after the splash screen). */
    public static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(ApplicationProvider.getApplicationContext(), type));
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen another one started, with that screen's intent. */
    public static <A extends Activity> A follow(Intent started, Class<A> type) {
        if (!type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("started " + started.getComponent().getClassName() + ", not " + type.getName());
        }
        return open(type, started);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets what it posts run. */
    public static void tap(View view) {
        if (!view.isEnabled() || view.getVisibility() != View.VISIBLE) {
            throw new AssertionError("cannot tap " + view);
        }
        view.performClick();
        idle();
    }

    /**
     * Touches the screen at the centre of a text as a finger does: a down and an up given to the root of its laid-out
     * window, so the view found there by hit-testing takes the touch (performClick would skip the hit test).
     */
    public static void touch(TextView text) {
        View root = text.getRootView();
        text.requestLayout();
        idle();
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float x = at[0] + text.getWidth() / 2f;
        float y = at[1] + text.getHeight() / 2f;
        if (!text.isShown() || text.length() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("no text on screen to touch at " + x + "," + y + ": " + text);
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /**
     * Drags a finger from the centre of a laid-out view by dy pixels (down when positive) and lifts it where it
     * stopped, so nothing flings; then lets a second pass and ends the view animations the drag started (the
     * refresh spinner's, which calls the refresh when it ends): Robolectric draws no frames to end them.
     */
    public static void drag(View view, float dy) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + (i == 12 ? 1000 : i * 20L), action, x, y + dy * Math.min(i, 10) / 10, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        List<View> animated = new ArrayList<>();
        animated(root, animated);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View v : animated) {
            ReflectionHelpers.callInstanceMethod(v, "onAnimationEnd");
        }
        idle();
    }

    /**
     * Pulls a list down with the network off, so its reload fails and the rows stay, then scrolls it to the end
     * online, so it loads more; returns once the list has settled.
     */
    public static void failedReloadThenScrollToEnd(PullToLoadView view) {
        offline();
        drag(view.getRecyclerView(), 300);
        StandIn.await(() -> view.isMore() && !view.isLoading());
        online();
        drag(view.getRecyclerView(), -3000);
        StandIn.await(() -> !view.isMore() && !view.isLoading());
    }

    private static void animated(View view, List<View> found) {
        if (view.getAnimation() != null) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                animated(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Taps a button the app lets through once a second under one key for the whole app (the send-code
     * buttons): another test may have tapped one just before.
     */
    public static void tapThrottled(Activity activity, int id) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(activity, id);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The next screen the activity started, waiting for the server's answer if need be. */
    public static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view of the dialog shown last over the activity (TDialog, SimpleDialog), waiting for it. */
    public static View dialog(FragmentActivity activity) {
        View[] view = new View[1];
        StandIn.await(() -> (view[0] = topDialog(activity.getSupportFragmentManager())) != null);
        return view[0];
    }

    private static View topDialog(FragmentManager manager) {
        View found = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                found = f.getView();
            }
            View inner = f.isAdded() ? topDialog(f.getChildFragmentManager()) : null;
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }

    /** The list the screen shows in its PullToLoadView. */
    public static RecyclerView list(Activity screen) {
        return ((PullToLoadView) screen.findViewById(R.id.pullToLoadView)).getRecyclerView();
    }

    /** The view of a list's row, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The action the screen put on its title bar (the first, when there are several). */
    public static View action(TitleBar bar) {
        return find(bar);
    }

    private static View find(View view) {
        if (view.getTag() instanceof TitleBar.Action) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
