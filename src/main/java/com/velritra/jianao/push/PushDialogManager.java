/*
 * Shows push messages as a dialog on the activity that is currently registered. When no usable
 * activity is set, the latest title and content are kept in static fields. setActivity then shows
 * them as soon as a non-null activity arrives. The three static fields are shared by every caller.
 */
package com.velritra.jianao.push;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

@StabilityInferred(
   parameters = 0
)
public final class PushDialogManager {
   public static final PushDialogManager INSTANCE = new PushDialogManager();
   private static String pendingTitle;
   private static String pendingContent;
   private static FragmentActivity currentActivity;
   public static final int $stable = 8;

   private PushDialogManager() {
   }

   public static final FragmentActivity getCurrentActivity() {
      return currentActivity;
   }

   public static final void setActivity(FragmentActivity activity) {
      // Passing null clears the reference without showing anything. Later messages are then queued
      // until a non-null activity is set again.
      currentActivity = activity;
      if (activity != null) {
         INSTANCE.showPending(activity);
      }

   }

   // 当前页面不可用时先暂存，等 setActivity 时再弹出
   public static final void showIfNeeded(String title, String content) {
      FragmentActivity activity = currentActivity;
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         PushDialogFragment.Companion.showIfNotExists(activity, title, content);
      } else {
         // Only one message is held, so a second message that arrives while no activity is
         // available replaces the first.
         pendingTitle = title;
         pendingContent = content;
      }
   }

   private final void showPending(FragmentActivity activity) {
      String title = pendingTitle;
      String content = pendingContent;
      // The held message is shown only if the title or the content is non-empty. Both fields are
      // cleared before showing, so the same message cannot be shown a second time on a later
      // setActivity.
      if (title != null && title.length() != 0 || content != null && content.length() != 0) {
         pendingTitle = null;
         pendingContent = null;
         PushDialogFragment.Companion.showIfNotExists(activity, title, content);
      }
   }
}
