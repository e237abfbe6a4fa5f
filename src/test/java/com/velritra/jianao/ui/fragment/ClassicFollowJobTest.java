package com.velritra.jianao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.IndexEnum;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.activity.UserFollowBloodActivity;
import com.velritra.jianao.ui.activity.UserFollowDetailActivity;
import com.velritra.jianao.ui.activity.UserFollowThermometerActivity;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** J27 (classic): the relatives page follows by code, opens a followed index and unfollows. */
@RunWith(RobolectricTestRunner.class)
public class ClassicFollowJobTest {

    @Test
    public void followByCodeOpenIndexAndUnfollow() {
        Screens.online();
        User owner = StandIn.login("13800000027");
        UserMeasurement measured = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0);
        int self = measured.getUserMeasurementId();
        StandIn.model().addTargetCard(owner.getUserId(), "" + self, "3", null, "1", null).blockingFirst();
        User follower = StandIn.login("13800000127");

        MainActivity main = Screens.open(MainActivity.class);
        HomeRelativesFragment relatives = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRelativesFragment) {
                relatives = (HomeRelativesFragment) f;
            }
        }
        View page = relatives.requireView();
        RecyclerView list = ((PullToLoadView) page.findViewById(R.id.pullToLoadView)).getRecyclerView();
        Screens.tap(page.findViewById(R.id.rl_add));
        View dialog = Screens.dialog(main);
        String code = Base64.encodeToString(("userMeasurementId=" + self + "&indexId=3&sceneId=1")
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(code);
        Screens.tap(dialog.findViewById(R.id.ob_submit));
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        View row = Screens.row(list, 0);
        assertEquals(measured.getUsername(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        Screens.tap(((ViewGroup) row.findViewById(R.id.ll_device_contailer)).getChildAt(0));
        Intent detail = Screens.started(main);
        assertEquals(UserFollowBloodActivity.class.getName(), detail.getComponent().getClassName());
        Screens.follow(detail, UserFollowBloodActivity.class);

        Screens.tap(Screens.row(list, 0).findViewById(R.id.iv_unfocus));
        Screens.tap(Screens.dialog(main).findViewById(R.id.tv_positive));
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        List<UserFollows> left = StandIn.model().getUserFollowList(Integer.valueOf(follower.getUserId())).blockingFirst()
                .getResult().getUserFollows();
        assertTrue(left == null || left.isEmpty());
    }

    /** A followed patch and a followed thermometer open and lay out their records (issue 14.1). */
    @Test
    public void followedTemperatureRecordsShow() {
        Screens.online();
        User owner = StandIn.login("13800000227");
        PubModel model = StandIn.model();
        int self = model.getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        for (int index : new int[]{IndexEnum.TWT, IndexEnum.TWJ}) {
            int card = model.addTargetCard(owner.getUserId(), "" + self, "" + index, null, "1", null).blockingFirst()
                    .getResult().getUserIndex().getUserIndexId();
            model.uploadMeatureData(card, "{\"data\":[{\"key\":\"avg\",\"value\":\"36.5\"},{\"key\":\"temp\",\"value\":\"36.5\"}]}", "1").blockingFirst();
        }
        User follower = StandIn.login("13800000327");
        model.addFollow(Integer.valueOf(follower.getUserId()), self, null, 1).blockingFirst();

        MainActivity main = Screens.open(MainActivity.class);
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRelativesFragment) {
                list = ((PullToLoadView) f.requireView().findViewById(R.id.pullToLoadView)).getRecyclerView();
            }
        }
        RecyclerView relatives = list;
        StandIn.await(() -> relatives.getAdapter().getItemCount() == 1);
        ViewGroup devices = Screens.row(relatives, 0).findViewById(R.id.ll_device_contailer);
        for (int i = 0; i < 2; i++) {
            Screens.tap(devices.getChildAt(i));
            Intent detail = Screens.started(main);
            Class<? extends Activity> screen = UserFollowDetailActivity.class.getName().equals(detail.getComponent().getClassName())
                    ? UserFollowDetailActivity.class : UserFollowThermometerActivity.class;
            RecyclerView records = Screens.list(Screens.follow(detail, screen));
            StandIn.await(Duration.ofMillis(100), () -> records.getAdapter().getItemCount() == 1);
            assertNotEquals(View.VISIBLE, Screens.row(records, 0).findViewById(R.id.ic_close).getVisibility());
        }
    }
}
