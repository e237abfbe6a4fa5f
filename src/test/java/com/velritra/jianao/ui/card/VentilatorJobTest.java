/*
 * Connects the ventilator card and waits until the start button's tag reads STOP. Two frames are
 * then delivered in a single call, one realtime frame and one summary frame. The test checks the
 * realtime pressure, rate and volume, and then waits for an upload. There is no measure call and
 * no dropped link, so the upload follows from the frames alone.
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
import com.velritra.jianao.ui.fragment.VentilatorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ventilator card connects, shows the realtime frame and uploads the therapy summary. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class VentilatorJobTest {
    private static final String MAC = "C1:00:00:00:00:22";

    @Test
    public void realtimeShownAndSummaryUploaded() {
        Screens.online();
        User user = StandIn.login("13800000022");
        // The simulated device below gets its service UUID and one characteristic, unlike the
        // meters with two characteristics.
        HealthPage.addCards(user, 7, "Bluetooth-01", MAC, new int[]{14, 3});
        SimulatedDevice ventilator = SimulatedDevice.register(new SimulatedDevice("Bluetooth-01", MAC, -50)
                .service("0000a002-0000-1000-8000-00805f9b34fb", "0000c305-0000-1000-8000-00805f9b34fb"));

        MainActivity main = HealthPage.open();
        VentilatorFragment card = HealthPage.card(main, VentilatorFragment.class);
        // connect returns the start button, and its tag reflects the link state.
        TextView start = HealthPage.connect(card);
        HealthPage.await(() -> "STOP".equals(start.getTag()));

        // Realtime: running, mode 1, 15 breaths a minute, 20.0 cmH2O, 300 ml; then the summary: 3 min, AHI 7, 12.0 cmH2O.
        ventilator.deliverHex("D101010203040F00C8012C0032001ED5", "D102000096000700780032005F0048D5");
        TextView pressure = card.getView().findViewById(R.id.tv_temp_now);
        // Pressure is awaited first; the rate and volume come from the same realtime frame, so
        // they are asserted without waiting.
        HealthPage.await(() -> "20.0".contentEquals(pressure.getText()));
        assertEquals("15", ((TextView) card.getView().findViewById(R.id.tv_resp_rate)).getText().toString());
        assertEquals("300", ((TextView) card.getView().findViewById(R.id.tv_tidal_volume)).getText().toString());

        int uid = Integer.parseInt(user.getUserId());
        // This wait needs no dropped link, since the summary frame delivered above is all that
        // comes before it.
        HealthPage.await(() -> StandIn.server().store().uploads(uid).size() == 1);
        String result = String.valueOf(StandIn.server().store().uploads(uid).get(0).get("userMeasurementResult"));
        // The summary's 12.0 and 7 must appear, and 15 must appear as well.
        assertTrue(result, result.contains("\"15\"") && result.contains("\"12.0\"") && result.contains("\"7\""));
    }
}
