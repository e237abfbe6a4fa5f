/*
 * Drives the oximeter card end to end under Robolectric. A logged-in user gets a card bound to a
 * simulated device, and a measurement is started. One ciphered frame is fed in, and the three
 * values the card shows are checked. Dropping the link must then leave exactly one upload holding
 * those values on the StandIn server. cipher builds the frame the device delivers: it turns the
 * plain hex body into ints, encrypts them with TeaUtil and wraps the result in A3 and 3A markers.
 */
package com.velritra.jianao.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.inuker.bluetooth.library.SimulatedDevice;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.testing.HealthPage;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.fragment.BloodOxygenFragment;
import com.velritra.jianao.utils.TeaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The oximeter card connects, shows SpO2, PI and pulse from TEA-ciphered frames, and uploads them when the link ends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BloodOxygenJobTest {
    /**
     * The same value goes to addCards and to the simulated device, so the card's stored address
     * names this device.
     */
    private static final String MAC = "C1:00:00:00:00:21";

    @Test
    public void readingsShownAndUploaded() throws InterruptedException {
        Screens.online();
        // The returned user's id is later used to look up that user's uploads in the server store.
        User user = StandIn.login("13800000021");
        HealthPage.addCards(user, 6, "GX01", MAC, new int[]{5, 1});
        SimulatedDevice oximeter = SimulatedDevice.register(new SimulatedDevice("GX01", MAC, -50)
                .service("0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff1-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb"));

        MainActivity main = HealthPage.open();
        BloodOxygenFragment card = HealthPage.card(main, BloodOxygenFragment.class);
        HealthPage.measure(card);

        // Length 06, cmd 01, status 01 (reading), SpO2 0x62, pulse 0x48, PI 0x19 (2.5), wave 0x30, checksum.
        oximeter.deliverHex(cipher("06010162481930FB"));
        TextView spo = card.getView().findViewById(R.id.tv_val1);
        // Only the first value is awaited; 0x62 is 98. Once SpO2 shows, the PI and pulse from the
        // same frame are asserted directly.
        HealthPage.await(() -> "98".contentEquals(spo.getText()));
        // PI byte 0x19 is 25, shown in tenths as 2.5.
        assertEquals("2.5", ((TextView) card.getView().findViewById(R.id.tv_val2)).getText().toString());
        // Pulse byte 0x48 is 72.
        assertEquals("72", ((TextView) card.getView().findViewById(R.id.tv_val3)).getText().toString());

        oximeter.dropConnection(); // the measurement ends: the card uploads it
        // The user id is held as a string, but the store is queried by int.
        int uid = Integer.parseInt(user.getUserId());
        // Exactly one upload is expected, so a second upload for the same session would keep this
        // wait from succeeding.
        HealthPage.await(() -> StandIn.server().store().uploads(uid).size() == 1);
        // String.valueOf turns the stored result into text, so each value can be searched for in
        // its quoted form.
        String result = String.valueOf(StandIn.server().store().uploads(uid).get(0).get("userMeasurementResult"));
        // The whole result is the failure message, so a mismatch shows what was actually uploaded.
        assertTrue(result, result.contains("\"98\"") && result.contains("\"72\"") && result.contains("\"2.5\""));
    }

    /** A plain frame body as the meter sends it: TEA-ciphered between A3 and 3A. */
    private static String cipher(String plainHex) {
        // Two hex digits make one value, so plainHex must have an even length; the 16-digit body
        // here gives 8 values.
        int[] plain = new int[plainHex.length() / 2];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = Integer.parseInt(plainHex.substring(2 * i, 2 * i + 2), 16);
        }
        StringBuilder sb = new StringBuilder("A3");
        // Each value TeaUtil returns is written as two uppercase hex digits, so the output has the
        // same layout as the input.
        for (int b : new TeaUtil().encrypt(plain)) {
            sb.append(String.format("%02X", b));
        }
        return sb.append("3A").toString();
    }
}
