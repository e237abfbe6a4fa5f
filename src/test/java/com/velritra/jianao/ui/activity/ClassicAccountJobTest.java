package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.server.Store;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The user's own things: profile, devices (measured users: ComposeMeasuredUserJobTest adds one through the same screens). */
@RunWith(RobolectricTestRunner.class)
public class ClassicAccountJobTest {

    /**
     * The profile shows the account and a new name given in its dialog reaches the server and the session; the
     * phone dialog refuses a number that another account holds.
     */
    @Test
    public void profileRename() {
        Screens.online();
        StandIn.login("13800000110"); // another account, which holds the number tried below
        StandIn.login("13800000010");
        PersonalActivity profile = Screens.open(PersonalActivity.class);
        TextView name = profile.findViewById(R.id.tvNickName);
        StandIn.await(() -> "13800000010".equals(name.getText().toString()));

        Screens.tap(profile, R.id.llNickName);
        View dialog = Screens.dialog(profile);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Alice");
        Screens.tap(dialog.findViewById(R.id.ob_submit));
        StandIn.await(() -> "Alice".equals(name.getText().toString()));
        assertEquals("Alice", StandIn.server().store().userByPhone("13800000010").get("username"));
        assertEquals("Alice", VelritraApplication.getInstance().getUser().getUsername());

        // The phone row opens the area codes, then the dialog for the new number, which refuses a number that another
        // account holds and says so.
        Screens.touch(profile.findViewById(R.id.tvPhone));
        RecyclerView[] areas = new RecyclerView[1]; // the progress dialog stands on top while the codes load
        StandIn.await(() -> (areas[0] = Screens.dialog(profile).findViewById(R.id.recyclerView)) != null
                && areas[0].getChildCount() > 0);
        Screens.touch(areas[0].getChildAt(0).findViewById(R.id.tv_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // it opens 200 ms after the area codes close
        View phone = Screens.dialog(profile);
        assertEquals(profile.getString(R.string.login_change_phone_nav_title),
                ((TextView) phone.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) phone.findViewById(R.id.et_content)).setText("13800000110");
        Screens.touch(phone.findViewById(R.id.cdt_capture));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This phone number is already used by another account", ShadowToast.getTextOfLatestToast());
    }

    /** A bound device is listed, its detail opens from the row, and unbinding removes it from the server. */
    @Test
    public void deviceDetailAndUnbind() {
        Screens.online();
        User user = StandIn.login("13800000016");
        Store store = StandIn.server().store();
        store.addSerial("C1:00:00:00:00:16", "T31");
        StandIn.model().boundDevice(user.getUserId(), "1", "C1000000000016", "bedroom", null).blockingFirst();

        MyDeviceActivity devices = Screens.open(MyDeviceActivity.class);
        StandIn.await(() -> Screens.list(devices).getAdapter().getItemCount() == 1);
        View row = Screens.row(Screens.list(devices), 0);
        assertEquals("MAC:C1000000000016", ((TextView) row.findViewById(R.id.tv_mac)).getText().toString());

        Screens.touch(row.findViewById(R.id.tv_name));
        View detail = Screens.dialog(devices);
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString().contains("bedroom"));
        Screens.tap(detail.findViewById(R.id.tv_unbound));
        Screens.tap(Screens.dialog(devices).findViewById(R.id.tv_positive));
        StandIn.await(() -> store.userDevices(Integer.parseInt(user.getUserId())).isEmpty());
        StandIn.await(() -> Screens.list(devices).getAdapter().getItemCount() == 0);
    }

    /** After a reload that failed offline, scrolling to the end of the bound devices loads them once, not again below. */
    @Test
    @Config(qualifiers = "land") // the phone turned: the five rows go on below the screen
    public void devicesScrolledAfterFailedReload() {
        Screens.online();
        User user = StandIn.login("13800000017");
        for (int i = 0; i < 5; i++) {
            StandIn.model().boundDevice(user.getUserId(), "4", "C1000000170" + i, "", null).blockingFirst();
        }
        PullToLoadView view = Screens.open(MyDeviceActivity.class).findViewById(R.id.pullToLoadView);
        StandIn.await(() -> view.getRecyclerView().getAdapter().getItemCount() == 5);
        Screens.failedReloadThenScrollToEnd(view);
        assertEquals(5, view.getRecyclerView().getAdapter().getItemCount());
    }
}
