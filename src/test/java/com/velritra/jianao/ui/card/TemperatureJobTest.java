package com.velritra.jianao.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.inuker.bluetooth.library.SimulatedDevice;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.fragment.TemperatureFragment;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The T31 patch card connects, shows the readings it sends, raises the alarm once one crosses the high threshold
 * (38 C by default), and uploads the session when the user stops; its history row then opens the session's report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TemperatureJobTest {
    private static final String MAC = "C1:00:00:00:00:18";

    @Test
    public void readingsShownAlarmRaisedAndSessionUploaded() throws InterruptedException {
        Screens.online();
        User user = StandIn.login("13800000018");
        HealthPage.addCards(user, 1, "T31", MAC, new int[]{2, 1});
        SimulatedDevice patch = SimulatedDevice.register(new SimulatedDevice("T31", MAC, -50)
                .service("00001809-0000-1000-8000-00805f9b34fb",
                        "0000fff1-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb"));

        MainActivity main = HealthPage.open();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TemperatureFragment card = HealthPage.card(main, TemperatureFragment.class);
        assertEquals(main.getString(R.string.health_target_device_info_line_chart),
                ((TextView) card.getView().findViewById(R.id.tv_toggle_tmp)).getText().toString());
        // "Alert tone" shows on for a new card; turned off and on again, the high reading below raises the alarm
        Screens.tap(card.getView().findViewById(R.id.iv_setting));
        SwitchButton tone = Screens.dialog(main).findViewById(R.id.sb_tips);
        assertTrue(tone.isChecked());
        Screens.tap(tone);
        Screens.tap(tone);
        TextView start = HealthPage.measure(card);

        // Command 01: temperature 0x0E74 (37.00), sensor 0x0E60 (36.80); no alarm yet.
        patch.deliverHex("A605010E740E6000000000006A");
        TextView now = card.getView().findViewById(R.id.tv_temp_now);
        HealthPage.await(() -> "37.00".contentEquals(now.getText()));
        NotificationManager nm = main.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        patch.deliverHex("A605010F0A0E6000000000006A"); // 0x0F0A: 38.50, past the high threshold
        HealthPage.await(() -> "38.50".contentEquals(now.getText()));
        List<Notification> alarms = shadowOf(nm).getAllNotifications();
        assertEquals(1, alarms.size());
        assertEquals(main.getString(R.string.t31_height_warning_title),
                alarms.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Thread.sleep(1100);
        Screens.tap(start); // stop: the session is uploaded
        int uid = Integer.parseInt(user.getUserId());
        HealthPage.await(() -> !StandIn.server().store().uploads(uid).isEmpty());
        String result = String.valueOf(StandIn.server().store().uploads(uid).get(0).get("userMeasurementResult"));
        assertTrue(result, result.contains("\"38.5\"") && result.contains("\"37.75\""));
        assertEquals(card.getView().findViewById(R.id.pullToLoadView).getWidth(),
                card.getView().findViewById(R.id.ev_line).getMeasuredWidth()); // the head's chart takes the list's width
        int opens = StandIn.server().socketOpens(); // after Stop the reconnect timer (30 s) is gone: no socket reconnect
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(1000);
        assertEquals(opens, StandIn.server().socketOpens());

        // the session's history row links its report: a touch on it opens the report
        RecyclerView list = ((PullToLoadView) card.getView().findViewById(R.id.pullToLoadView)).getRecyclerView();
        HealthPage.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        ((View) card.getView().getParent()).computeScroll(); // the page's pager ends its scroll to the card as a frame draws
        Screens.touch(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_report));
        Intent report = Screens.started(main);
        assertEquals(BrowserActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra(ApiConfig.WEB_URL), report.getStringExtra(ApiConfig.WEB_URL).contains("report.html?uniKey="));

        // stopped while the patch is out of reach and the card reconnects, a session is uploaded once too, and the
        // card goes back to its start
        HealthPage.measure(card);
        patch.connectable(false).dropConnection();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(1100);
        Screens.tap(start);
        HealthPage.await(() -> StandIn.server().store().uploads(uid).size() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the reconnect attempt ends, no timer is left
        Thread.sleep(1000);
        assertEquals(2, StandIn.server().store().uploads(uid).size());
        assertEquals("DISCONNECT", start.getTag());
        assertEquals(main.getString(R.string.health_target_device_info_connect_action_normal), start.getText().toString());
        assertFalse(ShadowToast.showedToast(main.getString(R.string.health_target_device_info_status_connect_failure)));
    }
}
