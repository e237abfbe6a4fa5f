/*
 * Receives callbacks from the Aliyun push SDK and routes each one. Notifications and pass-through
 * messages are logged and handed to PushDialogManager.showIfNeeded, which shows an in-app dialog
 * now or holds it until an activity is registered. A tapped notification opens MainActivity and
 * passes the title and summary as the "push_title" and "push_content" extras. The
 * click-without-action and in-app callbacks do nothing, and removal is only logged.
 */
package com.velritra.jianao.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.velritra.jianao.compose.activity.MainActivity;

import java.util.Map;

/**
 * 阿里云推送消息接收器（用于接收推送消息和通知）
 */
@SuppressLint("LogNotTimber")
@StabilityInferred(
   parameters = 1
)
public final class AliyunPushMessageReceiver extends MessageReceiver {
   public static final int $stable = 0;

   @Override
   protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
      Log.i("AliyunPush", "收到推送通知: title=" + title + ", content=" + summary + ", messageId=" + extraMap);
      PushDialogManager.showIfNeeded(title, summary);
   }

   @Override
   protected void onMessage(Context context, CPushMessage cPushMessage) {
      // Each field is read null-safely, so a null message is still logged and is passed on with a
      // null title and null content.
      String title = cPushMessage != null ? cPushMessage.getTitle() : null;
      String content = cPushMessage != null ? cPushMessage.getContent() : null;
      String tag = "AliyunPush";
      String text = "收到推送消息: title=" + title + ", content=" + content + ", messageId=";
      String messageId;
      if (cPushMessage != null) {
         messageId = cPushMessage.getMessageId();
      } else {
         messageId = null;
      }

      Log.i(tag, text + messageId);
      PushDialogManager.showIfNeeded(title, content);
   }

   @Override
   protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
      Log.d("AliyunPush", "通知被点击: title=" + title + ", summary=" + summary + ", extraMap=" + extraMap);
      // Without a context no Intent can be built, so the tap is only logged.
      if (context == null) {
         return;
      } else {
         Intent intent = new Intent(context, MainActivity.class);
         // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
         // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). NEW_TASK is needed because a receiver's context
         // is not an Activity, and CLEAR_TOP reuses an existing MainActivity by finishing whatever
         // sits above it.
         intent.setFlags(335544320);
         intent.putExtra("push_title", title);
         intent.putExtra("push_content", summary);
         context.startActivity(intent);
      }
   }

   @Override
   protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
   }

   @Override
   protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
   }

   @Override
   protected void onNotificationRemoved(Context context, String messageId) {
      Log.d("AliyunPush", "通知被移除: messageId=" + messageId);
   }
}
