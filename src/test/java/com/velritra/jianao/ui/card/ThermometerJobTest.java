/*
 * Checks the T28 thermometer card, its settings dialog, and then the history sync of a V3.5 card,
 * all for one user. First the T28 card connects, shows a reading, and uploads it once its link
 * drops. Its settings dialog is then checked for the text beside each switch, which the label
 * helper reads from the switch's row. The V3.5 device is registered only after that, with canned
 * answers to its settings, time and history requests. Its sync brings the user's upload count from
 * one to three. Both cards share the user, so that count covers both of them.
 */
package com.velritra.jianao.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inuker.bluetooth.library.SimulatedDevice;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.ble.TWJRelayV3_5;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.fragment.ThermometerFragment;
import com.velritra.jianao.ui.fragment.ThermometerV3_5Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The T28 thermometer card connects, shows the temperature it reads, and uploads it when the link ends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ThermometerJobTest {
    /**
     * Each card has its own address; the second one belongs to the V3.5 device registered later in
     * the test.
     */
    private static final String MAC = "C1:00:00:00:00:19";
    private static final String MAC35 = "C1:00:00:00:35:19";

    @Test
    public void readingsShownAndUploaded() throws InterruptedException {
        Screens.online();
        User user = StandIn.login("13800000019");
        // Both cards are added for the same user, so the upload counts below cover T28 and V3.5
        // together.
        HealthPage.addCards(user, 2, "T28", MAC, new int[]{8, 1});
        HealthPage.addCards(user, 3, "bluetooth DT", MAC35, new int[]{8, 1});
        SimulatedDevice thermometer = SimulatedDevice.register(new SimulatedDevice("T28", MAC, -50)
                .service("0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff1-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb"));

        MainActivity main = HealthPage.open();
        ThermometerFragment card = HealthPage.card(main, ThermometerFragment.class);
        // The wait returns once the card's state tips view exists, so the text check below does
        // not run against a missing view.
        HealthPage.await(() -> card.getView().findViewById(R.id.tv_device_state_tips) != null);
        assertEquals("Not connected", ((TextView) card.getView().findViewById(R.id.tv_device_state_tips)).getText().toString());
        HealthPage.measure(card);

        thermometer.deliverHex("FEFD1A01016D0D0A"); // 0x016D tenths: 36.5 C
        TextView now = card.getView().findViewById(R.id.tv_temp_now);
        // startsWith checks only the leading value, whatever text the card shows after it.
        HealthPage.await(() -> now.getText().toString().startsWith("36.5"));

        thermometer.dropConnection(); // the measurement ends: the card uploads it
        int uid = Integer.parseInt(user.getUserId());
        // One upload is expected so far, from the T28 session alone.
        HealthPage.await(() -> StandIn.server().store().uploads(uid).size() == 1);
        String result = String.valueOf(StandIn.server().store().uploads(uid).get(0).get("userMeasurementResult"));
        assertTrue(result, result.contains("\"36.5\""));

        // The card's settings icon opens its settings dialog, where each switch has its label in its row.
        Screens.tap(card.getView().findViewById(R.id.iv_setting));
        View settings = Screens.dialog(main);
        // Joining both labels with "/" lets one assertion check the tone row and the unit row in
        // that order.
        assertEquals(main.getString(R.string.health_target_body_temperature_paste_setting_tone) + "/"
                        + main.getString(R.string.health_target_body_temperature_paste_setting_unit),
                label(settings, R.id.sb_tips) + "/" + label(settings, R.id.sb_tx));

        // The V3.5 card syncs history: settings, time, then both records (2 of 2) in one notification.
        SimulatedDevice.register(new SimulatedDevice("bluetooth DT", MAC35, -50)
                .service("0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff1-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb")
                .answer(TWJRelayV3_5.settingQry(), "FEF3000180030000")
                .answer("FA02", "FEF2000000000000")
                .answer(TWJRelayV3_5.syncHistory(1), "FEE102011A000E42180514081E000000FEE102021A000E4C180514091E000000"));
        ThermometerV3_5Fragment v35 = HealthPage.card(main, ThermometerV3_5Fragment.class);
        // The start button is looked up only once the V3.5 card's view contains it.
        HealthPage.await(() -> v35.getView().findViewById(R.id.ob_start_v35) != null);
        Screens.tap(v35.getView().findViewById(R.id.ob_start_v35));
        // Three uploads in all: the earlier T28 one plus the two history records the V3.5 device
        // answers with.
        HealthPage.await(() -> StandIn.server().store().uploads(uid).size() == 3);
        // The whole upload list is searched, so the check does not depend on which upload holds
        // which record.
        String history = StandIn.server().store().uploads(uid).toString();
        assertTrue(history, history.contains("\"36.50\"") && history.contains("\"36.60\""));
    }

    /** The text of the row a switch is in, as the user reads it beside the switch. */
    private static String label(View dialog, int id) {
        // Child 0 of the switch's parent must be a TextView; any other view there makes the cast
        // throw.
        return ((TextView) ((ViewGroup) dialog.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }
}
