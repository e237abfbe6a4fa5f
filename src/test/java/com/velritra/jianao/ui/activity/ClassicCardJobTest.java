/*
 * Walks through the three choosing screens in order: target index, then measured user, then bound
 * device. Each screen is reached by following the intent the one before it started. The first test
 * checks that the server's index list then holds a card for index 3 with a device attached. The
 * second test gives each choosing screen five rows and checks that a failed offline reload
 * followed by a scroll to the end still leaves five. Each test first goes online, logs in and
 * seeds data through blocking StandIn.model() calls.
 */
package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A target card is added by choosing the index, the measured user and the bound device. */
@RunWith(RobolectricTestRunner.class)
public class ClassicCardJobTest {

    /** The row of the list whose tv_name reads the given text. */
    private static View rowNamed(RecyclerView list, String name) {
        // The bound is the adapter's count, not the children on screen, so rows outside the window
        // are reached through Screens.row as well.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Screens.row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        // Failing with the searched name makes a renamed or missing row show up in the test report
        // instead of as a null pointer later.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void cardAddedThroughIndexUserAndDevice() {
        Screens.online();
        User user = StandIn.login("13800000015");
        // The serial is known to the server in colon form, but the device is bound under the same
        // hex digits without colons.
        StandIn.server().store().addSerial("C1:00:00:00:00:15", "GT-722C");
        StandIn.model().boundDevice(user.getUserId(), "4", "C1000000000015", "", null).blockingFirst();

        Intent start = new Intent(ApplicationProvider.getApplicationContext(), TargetChooseActivity.class);
        start.putExtra(Constants.SCENE_TYPE, 1);
        start.putExtra(Constants.SCENE_NAME, "target");
        TargetChooseActivity targets = Screens.open(TargetChooseActivity.class, start);
        // Five rows must be loaded first; the wanted row is then picked by its text, so the order
        // of the rows does not matter.
        StandIn.await(() -> Screens.list(targets).getAdapter().getItemCount() == 5);
        Screens.tap(rowNamed(Screens.list(targets), "Blood pressure").findViewById(R.id.rl_user_info));

        UserChooseActivity users = Screens.follow(Screens.started(targets), UserChooseActivity.class);
        // No measured users are added here, so the one row is the account's own.
        StandIn.await(() -> Screens.list(users).getAdapter().getItemCount() == 1);
        Screens.tap(Screens.row(Screens.list(users), 0).findViewById(R.id.rl_user_info));

        Intent choose = Screens.started(users);
        // The "Blood pressure" row has to carry index id 3 forward through the user screen to the
        // device screen.
        assertEquals(3, choose.getIntExtra(Constants.INDEX_ID, 0));
        DeviceChooseActivity devices = Screens.follow(choose, DeviceChooseActivity.class);
        StandIn.await(() -> Screens.list(devices).getAdapter().getItemCount() == 1);
        Screens.tap(Screens.row(Screens.list(devices), 0).findViewById(R.id.mcv_device));
        Screens.tap(Screens.dialog(devices).findViewById(R.id.tv_positive));
        // The device screen closes only after the confirmed bind, so once it is finishing the card
        // can be read back.
        StandIn.await(devices::isFinishing);

        List<UserIndex> cards = StandIn.model().getAllIndices(user.getUserId(), "1").blockingFirst().getResult().getUserIndices();
        // Only a card with index 3 and a non-null user device id passes; a card without a device
        // would not.
        assertTrue(cards.stream().anyMatch(c -> c.getIndexId() == 3 && c.getUserDeviceId() != null));
    }

    /** After a reload that failed offline, scrolling to the end of the indices, users or devices to choose loads them once, not again below. */
    @Test
    @Config(qualifiers = "land") // the phone turned: the five rows go on below the screen
    public void choicesScrolledAfterFailedReload() {
        Screens.online();
        User user = StandIn.login("13800000116");
        // Five bound devices fill the device list.
        for (int i = 0; i < 5; i++) {
            StandIn.model().boundDevice(user.getUserId(), "4", "C1000001160" + i, "", null).blockingFirst();
        }
        // Four measured users plus the account's own make the five rows the user list awaits; the
        // index list already has five entries.
        for (int i = 0; i < 4; i++) {
            UserMeasurement other = new UserMeasurement();
            other.setUsername("User " + i);
            other.setRelation("friend");
            StandIn.model().addMeasurement(other).blockingFirst();
        }
        List<Class<? extends Activity>> screens = List.of(TargetChooseActivity.class, UserChooseActivity.class, DeviceChooseActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Intent start = new Intent(ApplicationProvider.getApplicationContext(), screen);
            start.putExtra(Constants.SCENE_TYPE, 1);
            // Every screen gets the same extras, SCENE_TYPE 1 and INDEX_ID 3, so one intent shape
            // serves all three.
            start.putExtra(Constants.INDEX_ID, 3);
            PullToLoadView view = Screens.open(screen, start).findViewById(R.id.pullToLoadView);
            StandIn.await(() -> view.getRecyclerView().getAdapter().getItemCount() == 5);
            Screens.failedReloadThenScrollToEnd(view);
            // The screen's simple name is the assertion message, so a failure names the screen
            // whose count changed.
            assertEquals(screen.getSimpleName(), 5, view.getRecyclerView().getAdapter().getItemCount());
        }
    }
}
