package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.inuker.bluetooth.library.SimulatedDevice;
import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.app.AppStatusManager;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.server.StandInServer;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** J17 on the classic screen: the scan lists a device the server knows; tapping it binds it. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothBindTest {

    @After
    public void tearDown() {
        SimulatedDevice.clearAll();
    }

    @Test
    public void scanSearchAndBind() {
        StandInServer server = StandInServer.start();
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        PubModel pub = new PubModel(VelritraApplication.getInstance().getAppComponent().repositoryManager());
        pub.sendSms("13800138117", "0", "86").blockingFirst();
        User user = pub.phoneLogin("13800138117", server.store().lastCode("13800138117")).blockingFirst().getResult().getUserInfo();
        VelritraApplication.getInstance().setUser(user);
        server.store().addSerial("C1:17:00:00:0B:01", "bluetooth BP");
        SimulatedDevice.register(new SimulatedDevice("bluetooth BP", "C1:17:00:00:0B:01", -50));

        AppStatusManager.getInstance().setAppStatus(1);
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BluetoothActivity.class)
                        .putExtra(Constants.USER_ID, Integer.parseInt(user.getUserId()))).setup().get();
        // The scan finds the device and the server knows its serial: one row.
        RecyclerView list = ((PullToLoadView) activity.findViewById(R.id.pullToLoadView)).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row asks to confirm the bind.
        View[] ok = new View[1];
        await(() -> (ok[0] = positive(activity)) != null);
        ok[0].performClick();
        // Bound on the server, then the screen closes.
        await(activity::isFinishing);
        int userId = Integer.parseInt(user.getUserId());
        assertEquals(1, server.store().userDevices(userId).size());
        assertEquals("C11700000B01", server.store().userDevices(userId).get(0).get("deviceSerialNumber"));
    }

    private static View positive(BluetoothActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.tv_positive);
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
