package com.velritra.jianao.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inuker.bluetooth.library.SimulatedDevice;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ble.BloodPressureRelayV3_0;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.fragment.BloodPressureFragment;
import com.velritra.jianao.ui.fragment.BloodPressureV3_0Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The blood pressure card connects, shows the cuff pressure and the result, and uploads it when the link ends;
 * a V3.0 meter's settings reach its settings dialog, whose language row opens the language choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BloodPressureJobTest {
    private static final String MAC = "C1:00:00:00:00:20";
    private static final String MAC_V3 = "C1:00:00:00:30:20";
    private static final String FFF0 = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static final String FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb";

    @Test
    public void readingsShownAndUploaded() throws InterruptedException {
        Screens.online();
        User user = StandIn.login("13800000020");
        HealthPage.addCards(user, 4, "GT-722C", MAC, new int[]{3, 1});
        HealthPage.addCards(user, 5, "bluetooth BP", MAC_V3, new int[]{3, 1});
        SimulatedDevice monitor = SimulatedDevice.register(new SimulatedDevice("GT-722C", MAC, -50)
                .service(FFF0, FFF1, FFF2));
        // The V3.0 meter answers the settings request with its time mode, three languages and a voice switch.
        SimulatedDevice.register(new SimulatedDevice("bluetooth BP", MAC_V3, -50).service(FFF0, FFF1, FFF2)
                .answer(BloodPressureRelayV3_0.preGetDeviceSetting(), "55C0A20901000000070100AA"));

        MainActivity main = HealthPage.open();
        BloodPressureFragment card = HealthPage.card(main, BloodPressureFragment.class);
        HealthPage.measure(card);

        monitor.deliverHex("FDFDFB00780D0A"); // cuff at 120 mmHg
        TextView desc = card.getView().findViewById(R.id.tv_desc);
        HealthPage.await(() -> desc.getText().toString().endsWith("120 mmHg"));
        monitor.deliverHex("FDFDFC78504B0D0A"); // result: 120 / 80, pulse 75
        TextView sbp = card.getView().findViewById(R.id.tv_mmhg_h);
        HealthPage.await(() -> "120".contentEquals(sbp.getText()));
        assertEquals("80", ((TextView) card.getView().findViewById(R.id.tv_mmhg_l)).getText().toString());
        assertEquals("75", ((TextView) card.getView().findViewById(R.id.tv_mb)).getText().toString());
        // The card labels its values (here the systolic one).
        assertEquals(main.getString(R.string.health_target_sphygmomanometer_info_systolic),
                ((TextView) card.getView().findViewById(R.id.tv_ssy_wz)).getText().toString());
        assertEquals(main.getString(R.string.normal_blood_pressure), desc.getText().toString());
        assertEquals(View.VISIBLE, desc.getVisibility()); // the final reading's classification stays in view

        monitor.dropConnection(); // the measurement ends: the card uploads it
        int uid = Integer.parseInt(user.getUserId());
        HealthPage.await(() -> StandIn.server().store().uploads(uid).size() == 1);
        String result = String.valueOf(StandIn.server().store().uploads(uid).get(0).get("userMeasurementResult"));
        assertTrue(result, result.contains("\"120\"") && result.contains("\"80\"") && result.contains("\"75\""));

        // V3.0: the settings the meter answers open its settings dialog, with the voice switch.
        BloodPressureV3_0Fragment v3 = HealthPage.card(main, BloodPressureV3_0Fragment.class);
        TextView start = HealthPage.connect(v3);
        HealthPage.await(() -> "START".equals(start.getTag()));
        Screens.tap(v3.getView().findViewById(R.id.iv_setting));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card reads the settings for a second
        assertEquals(View.VISIBLE, Screens.dialog(main).findViewById(R.id.sb_voice).getVisibility());
        // A touch on the language row's label opens the language choice.
        Screens.touch((TextView) ((ViewGroup) Screens.dialog(main).findViewById(R.id.rl_language)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(Screens.dialog(main).findViewById(R.id.loopView1));
    }
}
