package com.velritra.jianao.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.velritra.jianao.ui.service.NotificationMonitorService;
import com.velritra.jianao.ui.service.help.NotificationHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ble.BleManager;

/** J23: the watch; a phone call state and a notification reach the connected watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchJobTest {

    @Test
    public void watchGetsCallStateAndNotification() {
        Application app = ApplicationProvider.getApplicationContext();
        BleManager.Watch watch = BleManager.simulate("C1:00:00:00:00:23");
        BleManager.connect(watch.mac, code -> { });
        shadowOf(Looper.getMainLooper()).idle();

        // The phone rings: the manifest's receiver forwards the call state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(0), watch.callStates);

        // The user grants notification access; the service is enabled and forwards a message.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitorService.class).flattenToString());
        assertTrue(NotificationHelp.INSTANCE.startNotificationService(app));
        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        Notification n = new Notification.Builder(app, "c").setContentTitle("Li").setContentText("hello").build();
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null,
                0, 0, n, Process.myUserHandle(), null, 0L));
        assertArrayEquals(new Object[]{1, "微信", "Li：hello"}, watch.notifications.get(0));
    }
}
