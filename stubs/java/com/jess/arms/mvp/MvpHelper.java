// Stands in for the bodies of MVPArms' IView default methods (screens call them by name when they
// override a default and still want its behaviour).
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.app.VelritraActivity;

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

    public static void showLoading(IView view) {
        Activity activity = activityOf(view);
        if (activity instanceof VelritraActivity && !activity.isFinishing()) {
            ((VelritraActivity<?>) activity).showProgressLoading(null);
        }
    }

    public static void hideLoading(IView view) {
        Activity activity = activityOf(view);
        if (activity instanceof VelritraActivity) {
            ((VelritraActivity<?>) activity).hideProgressLoading(activity);
        }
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
