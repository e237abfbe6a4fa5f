// Stands in for the bodies of MVPArms' IView default methods (screens call them by name when they
// override a default and still want its behaviour).
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class MvpHelper {

    private MvpHelper() {
    }

    private static Activity activityOf(IView view) {
        if (view instanceof Activity) {
            return (Activity) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }

    /** The base screens own no loading indicator; screens that have one override showLoading. */
    public static void showLoading(IView view) {
    }

    public static void hideLoading(IView view) {
    }

    /** Starts the intent from the view's activity, or as a new task from the view's context. */
    public static void launchActivity(IView view, Intent intent) {
        Activity activity = activityOf(view);
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        Context context = view instanceof android.view.View ? ((android.view.View) view).getContext() : null;
        if (context == null) {
            throw new IllegalStateException("No context to start " + intent);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Finishes the screen when the view is an activity; a fragment view leaves its host alone. */
    public static void killMyself(IView view) {
        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
    }
}
