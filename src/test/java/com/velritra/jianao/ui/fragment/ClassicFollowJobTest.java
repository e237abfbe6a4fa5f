/*
 * Follows another user's measured person from the relatives page, using a share code or a share
 * link. In the first test the owner adds a card, creates a share page and has a T31 check live.
 * The follower then follows by typing the code, opens the remote monitor and the card's detail
 * screen, and unfollows. The follower then follows again through the link, delivered to the
 * running main screen via onNewIntent. The second test opens the record screens of two followed
 * temperature cards. The third scrolls the relatives list to its end in landscape after a failed
 * reload and checks that no row repeats. read fetches a page's text over its URL.
 */
package com.velritra.jianao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.IndexEnum;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.activity.RemoteCheckActivity;
import com.velritra.jianao.ui.activity.UserFollowBloodActivity;
import com.velritra.jianao.ui.activity.UserFollowDetailActivity;
import com.velritra.jianao.ui.activity.UserFollowThermometerActivity;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The code of a shared link is followed by typing it and by opening the link; the row offers the
 * remote monitor of a live T31 check, opens a followed index and unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicFollowJobTest {

    @Test
    public void followByCodeAndLinkOpenIndexAndUnfollow() throws Exception {
        Screens.online();
        User owner = StandIn.login("13800000027");
        // The owner's first measured person is the one the follower will follow, and its id keys
        // the card, share and check.
        UserMeasurement measured = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0);
        int self = measured.getUserMeasurementId();
        // The card gives the followed row a device entry, which later opens its detail screen.
        StandIn.model().addTargetCard(owner.getUserId(), "" + self, "3", null, "1", null).blockingFirst();
        // The owner shares the card's link (the main screen's copy-link call) and has a T31 check live.
        String share = read(StandIn.model().createShareParams(Integer.valueOf(owner.getUserId()), self, 3, 1).blockingFirst()
                .getResult().getUrl());
        // The regex captures the first href's value up to its closing quote; the assertion below
        // fails if the page has none.
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(share);
        assertTrue(share, href.find());
        Uri link = Uri.parse(href.group(1));
        String code = link.getQueryParameter("shareCode");
        // The share page must show the code itself too, as typed by the follower.
        assertTrue(share, share.contains(code));
        // A live T31 check at 37.25; the remote monitor page must later contain this value.
        StandIn.t31Check(self).accept("37.25");
        // From here the follower is the logged-in user; the owner's card, share and check stay on
        // the server.
        User follower = StandIn.login("13800000127");

        MainActivity main = Screens.open(MainActivity.class);
        HomeRelativesFragment relatives = null;
        // The loop keeps the last HomeRelativesFragment among the manager's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRelativesFragment) {
                relatives = (HomeRelativesFragment) f;
            }
        }
        View page = relatives.requireView();
        RecyclerView list = ((PullToLoadView) page.findViewById(R.id.pullToLoadView)).getRecyclerView();
        Screens.tap(page.findViewById(R.id.rl_add));
        // The dialog opened by rl_add takes the code, and submitting it should add one row.
        View dialog = Screens.dialog(main);
        ((EditText) dialog.findViewById(R.id.et_content)).setText(code);
        Screens.tap(dialog.findViewById(R.id.ob_submit));
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        View row = Screens.row(list, 0);
        assertEquals(measured.getUsername(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The relatives tab is selected before the row's remote name is touched.
        Screens.touch(main.findViewById(R.id.rb_relatives));
        Screens.touch(row.findViewById(R.id.tv_remote_name));
        Intent monitor = Screens.started(main);
        assertEquals(RemoteCheckActivity.class.getName(), monitor.getComponent().getClassName());
        // The monitor's page is loaded and must carry the live check value.
        assertTrue(read(monitor.getStringExtra(ApiConfig.WEB_URL)).contains("37.25"));
        // The first child of the device container is the owner's card, which opens
        // UserFollowBloodActivity.
        Screens.tap(((ViewGroup) row.findViewById(R.id.ll_device_contailer)).getChildAt(0));
        Intent detail = Screens.started(main);
        assertEquals(UserFollowBloodActivity.class.getName(), detail.getComponent().getClassName());
        Screens.follow(detail, UserFollowBloodActivity.class);

        // Unfollowing takes the row's icon and then the dialog's positive button.
        Screens.tap(Screens.row(list, 0).findViewById(R.id.iv_unfocus));
        Screens.tap(Screens.dialog(main).findViewById(R.id.tv_positive));
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        List<UserFollows> left = StandIn.model().getUserFollowList(Integer.valueOf(follower.getUserId())).blockingFirst()
                .getResult().getUserFollows();
        // The server list may come back null or empty once no follow is left; both count as
        // success.
        assertTrue(left == null || left.isEmpty());

        // The link, opened from the page, reaches the running main screen (singleTask) and follows after the prompt.
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the browsable VIEW intent shows which activity the link opens.
        ActivityInfo target = VelritraApplication.getInstance().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(MainActivity.class.getName(), target.name);
        // With singleTask the running MainActivity receives the link through onNewIntent, so no
        // new instance starts.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        // onNewIntent is protected on Activity, so reflection calls it with the link intent.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, view));
        Screens.tap(Screens.dialog(main).findViewById(R.id.tv_positive));
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The page at the URL, as a browser loads it. */
    private static String read(String url) throws IOException {
        // try-with-resources closes the stream; the body is read fully and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A followed patch and a followed thermometer open and lay out their records. */
    @Test
    public void followedTemperatureRecordsShow() {
        Screens.online();
        User owner = StandIn.login("13800000227");
        PubModel model = StandIn.model();
        int self = model.getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        // One card per index, each with a single upload whose avg and temp are 36.5, so each
        // record screen should list one row.
        for (int index : new int[]{IndexEnum.TWT, IndexEnum.TWJ}) {
            int card = model.addTargetCard(owner.getUserId(), "" + self, "" + index, null, "1", null).blockingFirst()
                    .getResult().getUserIndex().getUserIndexId();
            model.uploadMeatureData(card, "{\"data\":[{\"key\":\"avg\",\"value\":\"36.5\"},{\"key\":\"temp\",\"value\":\"36.5\"}]}", "1").blockingFirst();
        }
        User follower = StandIn.login("13800000327");
        // The follower follows the owner's person, so the relatives list holds one row with two
        // devices.
        model.addFollow(Integer.valueOf(follower.getUserId()), self, null, 1).blockingFirst();

        MainActivity main = Screens.open(MainActivity.class);
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRelativesFragment) {
                list = ((PullToLoadView) f.requireView().findViewById(R.id.pullToLoadView)).getRecyclerView();
            }
        }
        // The list is copied into a variable never reassigned, so the lambda may capture it.
        RecyclerView relatives = list;
        StandIn.await(() -> relatives.getAdapter().getItemCount() == 1);
        ViewGroup devices = Screens.row(relatives, 0).findViewById(R.id.ll_device_contailer);
        for (int i = 0; i < 2; i++) {
            Screens.tap(devices.getChildAt(i));
            Intent detail = Screens.started(main);
            // Any screen other than UserFollowDetailActivity is taken to be
            // UserFollowThermometerActivity.
            Class<? extends Activity> screen = UserFollowDetailActivity.class.getName().equals(detail.getComponent().getClassName())
                    ? UserFollowDetailActivity.class : UserFollowThermometerActivity.class;
            RecyclerView records = Screens.list(Screens.follow(detail, screen));
            StandIn.await(Duration.ofMillis(100), () -> records.getAdapter().getItemCount() == 1);
            // The close icon of the single record is not visible.
            assertNotEquals(View.VISIBLE, Screens.row(records, 0).findViewById(R.id.ic_close).getVisibility());
        }
    }

    /** After a reload that failed offline, scrolling to the end of the followed relatives lists each once, not again below. */
    @Test
    @Config(qualifiers = "land") // the phone turned: the rows go on below the screen
    public void relativesScrolledAfterFailedReload() {
        Screens.online();
        StandIn.login("13800000427");
        // Five extra measured persons, added to those the owner already has, make enough rows to
        // go on below the landscape screen.
        for (int i = 0; i < 5; i++) {
            UserMeasurement other = new UserMeasurement();
            other.setUsername("User " + i);
            other.setRelation("friend");
            StandIn.model().addMeasurement(other).blockingFirst();
        }
        List<UserMeasurement> measured = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements();
        User follower = StandIn.login("13800000527");
        for (UserMeasurement m : measured) {
            StandIn.model().addFollow(Integer.valueOf(follower.getUserId()), m.getUserMeasurementId(), null, 1).blockingFirst();
        }
        // n counts every measured person of the owner, and the follower follows each of them once.
        int n = measured.size();

        MainActivity main = Screens.open(MainActivity.class);
        Screens.touch(main.findViewById(R.id.rb_relatives));
        PullToLoadView view = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRelativesFragment) {
                view = f.requireView().findViewById(R.id.pullToLoadView);
            }
        }
        // Copied into a variable never reassigned so the lambdas can capture it.
        PullToLoadView relatives = view;
        // All n rows load before the offline reload fails.
        StandIn.await(() -> relatives.getRecyclerView().getAdapter().getItemCount() == n);
        Screens.failedReloadThenScrollToEnd(relatives);
        // After the failed reload and scroll to the end, the count is still n, so no row was
        // listed twice.
        assertEquals(n, relatives.getRecyclerView().getAdapter().getItemCount());
    }
}
