package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.inuker.bluetooth.library.SimulatedDevice;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.server.StandInServer;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** On the classic screen, the scan lists a device the server knows; tapping it binds it. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothBindTest {

    @After
    public void tearDown() {
        SimulatedDevice.clearAll();
    }

    @Test
    public void scanSearchAndBind() {
        User user = StandIn.login("13800138117");
        StandInServer server = StandIn.server();
        server.store().addSerial("C1:17:00:00:0B:01", "bluetooth BP");
        SimulatedDevice.register(new SimulatedDevice("bluetooth BP", "C1:17:00:00:0B:01", -50));

        BluetoothActivity activity = Screens.open(BluetoothActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BluetoothActivity.class)
                        .putExtra(Constants.USER_ID, Integer.parseInt(user.getUserId())));
        // The scan finds the device and the server knows its serial: one row.
        RecyclerView list = Screens.list(activity);
        await(() -> list.getAdapter().getItemCount() == 1);
        Screens.tap(Screens.row(list, 0));
        // The row asks to confirm the bind.
        Screens.tap(Screens.dialog(activity).findViewById(R.id.tv_positive));
        // Bound on the server, then the screen closes.
        await(activity::isFinishing);
        int userId = Integer.parseInt(user.getUserId());
        assertEquals(1, server.store().userDevices(userId).size());
        assertEquals("C11700000B01", server.store().userDevices(userId).get(0).get("deviceSerialNumber"));
    }

    /** Lets the clock go on 100 ms a step: the scan reports after its delays. */
    private static void await(BooleanSupplier condition) {
        StandIn.await(Duration.ofMillis(100), condition);
    }
}
