/*
 * One long test walks the watch through the Health page: the user gets eight watch cards, a
 * simulated watch is loaded with records, a temperature and a live push, and after the heart card
 * connects, each card's start button syncs and its shown value is checked. It then waits until the
 * server holds every value among the uploads, disconnects and reconnects the watch from another
 * card, and sends a ringing call state and a posted notification, checking what the simulated
 * watch received. A second test posts a notification with bold text straight to the service and
 * expects the same plain text on the watch.
 */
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
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.fragment.watch.WatchBloodFragment;
import com.velritra.jianao.ui.fragment.watch.WatchBreathFragment;
import com.velritra.jianao.ui.fragment.watch.WatchHeartFragment;
import com.velritra.jianao.ui.fragment.watch.WatchOxygenFragment;
import com.velritra.jianao.ui.fragment.watch.WatchSleepFragment;
import com.velritra.jianao.ui.fragment.watch.WatchSportFragment;
import com.velritra.jianao.ui.fragment.watch.WatchStepsFragment;
import com.velritra.jianao.ui.fragment.watch.WatchTemptureFragment;
import com.velritra.jianao.ui.service.NotificationMonitorService;
import com.velritra.jianao.ui.service.help.NotificationHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ble.BleManager;

/**
 * The watch. The eight watch cards of the Health page sync from the simulated watch, show what
 * their presenters compute from its records and upload them; a call state and a notification reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class WatchJobTest {
    /**
     * The same serial is given to the cards and to the simulated watch in both tests, which is
     * what ties them together.
     */
    private static final String SERIAL = "C1:00:00:00:00:23";

    @Test
    public void watchCardsSyncAndUploadAndPhoneEventsReachTheWatch() throws InterruptedException {
        Screens.online();
        User user = StandIn.login("13800000023");
        // Heart, blood pressure, oxygen, temperature (targets), steps, running (sports), breathing, sleep.
        HealthPage.addCards(user, 8, "Genial watch", SERIAL,
                new int[]{17, 1}, new int[]{3, 1}, new int[]{5, 1}, new int[]{2, 1},
                new int[]{32, 2}, new int[]{15, 2}, new int[]{12, 3}, new int[]{35, 4});

        // t0 is one minute past midnight today, so every record falls on the current day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 1);
        long t0 = today.getTimeInMillis();
        // Each record is a code followed by key and value pairs; with heart readings at t0 and a
        // minute later, the later value 72 is the one the heart card shows, while 65 is still
        // expected among the uploads.
        BleManager.Watch watch = BleManager.simulate(SERIAL)
                .record(1286, "heartStartTime", t0, "heartValue", 65)
                .record(1286, "heartStartTime", t0 + 60_000L, "heartValue", 72)
                .record(1288, "bloodStartTime", t0, "bloodSBP", 118, "bloodDBP", 76)
                .record(1289, "startTime", t0, "OOValue", 97, "respiratoryRateValue", 16)
                .record(1282, "sportStartTime", t0, "sportEndTime", t0 + 600_000L, "sportStep", 1200, "sportDistance", 900, "sportCalorie", 40)
                .record(1284, "startTime", t0, "endTime", t0 + 3_600_000L, "deepSleepTotal", 30, "lightSleepTotal", 25);
        watch.temperature = "36.8";
        HashMap<String, Object> live = new HashMap<>();
        live.put("heartRate", 110);
        live.put("realCalories", 35);
        // The live push gives heart rate 110 and calories 35, which the sport card shows as
        // 110.0Bpm / 35.0Kcal.
        watch.push(1549, live);
        MainActivity main = HealthPage.open();
        // The heart card connects the watch; every card of the watch then offers to sync.
        HealthPage.connect(HealthPage.card(main, WatchHeartFragment.class));
        Thread.sleep(1100); // the button drops a second tap within a second
        assertEquals("72", sync(main, WatchHeartFragment.class, R.id.tv_temp_now));
        // Blood pressure and breathing come out as decimals (118.0, 16.0), while heart, oxygen and
        // steps show whole numbers.
        assertEquals("118.0", sync(main, WatchBloodFragment.class, R.id.tv_blood_sbp));
        assertEquals("97", sync(main, WatchOxygenFragment.class, R.id.tv_temp_now));
        assertEquals("36.8", sync(main, WatchTemptureFragment.class, R.id.tv_temp_now));
        assertEquals("1200", sync(main, WatchStepsFragment.class, R.id.tv_steps));
        assertEquals("16.0", sync(main, WatchBreathFragment.class, R.id.tv_temp_now));
        // The sleep card shows the sum of deep and light sleep: 30 + 25 = 55.
        assertEquals("55", sync(main, WatchSleepFragment.class, R.id.tv_sleeps));
        assertEquals("110.0Bpm / 35.0Kcal", sync(main, WatchSportFragment.class, R.id.tv_temp_now));
        // The sleep card labels its rows (here deep sleep).
        assertEquals(main.getString(R.string.sleep_deep_total),
                header(HealthPage.card(main, WatchSleepFragment.class), R.id.tv_sleep_deep_wz).getText().toString());
        Thread.sleep(1100); // the button drops a second tap within a second
        tap(HealthPage.card(main, WatchSportFragment.class), R.id.ob_start); // stop: the sport is uploaded

        // Quoted entries must appear as JSON strings in a stored result; 36.8 and 110.0 are
        // matched without quotes, wherever they appear.
        String[] values = {"\"65\"", "\"72\"", "\"118\"", "\"76\"", "\"97\"", "36.8", "\"1200\"", "\"16\"", "\"55\"", "110.0", "\"35.0\""};
        // Uploads arrive one by one, so the test polls until their results together contain every
        // expected value.
        HealthPage.await(() -> {
            StringBuilder results = new StringBuilder();
            for (Map<String, Object> r : StandIn.server().store().uploads(Integer.parseInt(user.getUserId()))) {
                results.append(r.get("userMeasurementResult"));
            }
            return Arrays.stream(values).allMatch(v -> results.toString().contains(v));
        });
        // The breathing rate goes up in breaths per minute.
        StringBuilder uploaded = new StringBuilder();
        StandIn.server().store().uploads(Integer.parseInt(user.getUserId())).forEach(r -> uploaded.append(r.get("userMeasurementResult")));
        assertTrue(uploaded.toString(), uploaded.toString().contains("\"unit\":\"次/分钟\""));

        // Disconnected from the heart card, the watch connects again from another card.
        Screens.tap(HealthPage.card(main, WatchHeartFragment.class).getView().findViewById(R.id.iv_device_connect_status));
        // Tapping the connection icon asks for confirmation; the positive button disconnects the
        // watch.
        Screens.tap(Screens.dialog(main).findViewById(R.id.tv_positive));
        Fragment blood = HealthPage.card(main, WatchBloodFragment.class);
        TextView bloodStart = header(blood, R.id.ob_start);
        // The blood card's start button is tagged DISCONNECT while the watch is off; a tap
        // reconnects it, and START means the card can sync again.
        HealthPage.await(() -> "DISCONNECT".equals(bloodStart.getTag()));
        tap(blood, R.id.ob_start);
        HealthPage.await(() -> "START".equals(bloodStart.getTag()));

        // The phone rings: the manifest's receiver forwards the call state.
        Application app = ApplicationProvider.getApplicationContext();
        // The phone-state permission is granted before the call state is set and broadcast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        HealthPage.await(() -> !watch.callStates.isEmpty());
        // Exactly one call state, the value 0, must have reached the watch.
        assertEquals(Collections.singletonList(0), watch.callStates);

        // The user grants notification access; the service is enabled and forwards a message.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitorService.class).flattenToString());
        // The setting names the service's component, so the helper reports that notification
        // access is on.
        assertTrue(NotificationHelp.INSTANCE.startNotificationService(app));
        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        Notification n = new Notification.Builder(app, "c").setContentTitle("Li").setContentText("hello").build();
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null,
                0, 0, n, Process.myUserHandle(), null, 0L));
        List<Object[]> sent = watch.notifications;
        // The watch gets code 1, the app's label, and the title and text joined by a full-width
        // colon.
        assertArrayEquals(new Object[]{1, "微信", "Li：hello"}, sent.get(0));
    }

    /** Taps the card's start button and returns the text the card then shows in the given view. */
    private static String sync(MainActivity main, Class<? extends Fragment> type, int valueId) {
        // Waits for the START tag, taps start, then waits until the value view holds text other
        // than "--", which counts as not yet synced.
        Fragment card = HealthPage.card(main, type);
        TextView start = header(card, R.id.ob_start);
        HealthPage.await(() -> "START".equals(start.getTag()));
        tap(card, R.id.ob_start);
        TextView value = header(card, valueId);
        HealthPage.await(() -> value.getText().length() > 0 && !"--".contentEquals(value.getText()));
        return value.getText().toString();
    }

    private static void tap(Fragment card, int id) {
        TextView button = header(card, id);
        // performClick returns true only when a click listener ran; unlike Screens.tap, this skips
        // the enabled and visible checks and does not idle the looper.
        assertTrue(button.performClick());
    }

    /** A view of the card's header (the list's custom header), found from the card's view. */
    private static TextView header(Fragment card, int id) {
        // Header views may be attached after the card's view exists, so the lookup waits until the
        // id is found.
        HealthPage.await(() -> card.getView().findViewById(id) != null);
        return card.getView().findViewById(id);
    }

    @Test
    public void styledNotificationReachesTheWatch() {
        // No login or page here: the watch is simulated and connected directly, with an empty
        // result callback.
        BleManager.Watch watch = BleManager.simulate(SERIAL);
        BleManager.connect(SERIAL, code -> { });
        // Idling the main looper lets the work the connection posted run before the notification
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        NotificationMonitorService service = Robolectric.buildService(NotificationMonitorService.class).create().get();
        SpannableString text = new SpannableString("hello");
        // The bold span covers all five characters of the text.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 0); // messengers style their texts
        Notification n = new Notification.Builder(app, "c").setContentTitle("Li").setContentText(text).build();
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null,
                0, 0, n, Process.myUserHandle(), null, 0L));
        // The expected text is the same plain one as in the first test, so the styling must not
        // change what the watch receives.
        assertArrayEquals(new Object[]{1, "微信", "Li：hello"}, watch.notifications.get(0));
    }
}
