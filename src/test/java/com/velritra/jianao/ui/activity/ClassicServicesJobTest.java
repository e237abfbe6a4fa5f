/*
 * Tests the account's service screens: messages, feedback, FAQ and help pages, data shares, and
 * cloud storage with its product orders. Each test logs in, seeds data through StandIn.model()
 * calls made synchronous with blockingFirst, and opens a screen through Screens. It then drives
 * the screen with taps and dialog confirmations and compares the result with what the model or the
 * server store now returns. Loads are asynchronous, so every check of loaded state goes through
 * StandIn.await. The share tests switch accounts partway through setup so one account can follow
 * another's data, then log back in as the owner before opening screens.
 */
package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;
import com.velritra.jianao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The "my" page's service screens: messages, feedback, help and FAQ pages in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class ClassicServicesJobTest {

    /** The welcome message is listed unread, read on a tap, and deleted after confirming. */
    @Test
    public void messagesAreReadAndDeleted() {
        Screens.online();
        StandIn.login("13800000029");
        MessageActivity screen = Screens.open(MessageActivity.class);
        // The screen's messages field stays null until the load returns, so it is checked for null
        // before its size; the one message is the welcome.
        StandIn.await(() -> screen.messages != null && screen.messages.size() == 1);

        View row = Screens.row(Screens.list(screen), 0);
        // An unread row shows the reminder dot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ic_remind_dot).getVisibility());
        Screens.touch(row.findViewById(R.id.tv_notifier));
        StandIn.await(() -> screen.messages.get(0).getIsRead() == 1);
        // The unread total is read back from the server side too, so marking a message read in the
        // adapter alone would not pass.
        assertEquals(0, StandIn.model().getNotificationTotal().blockingFirst().getResult().getTotal());
        // The row is looked up again rather than reusing the earlier row, because the list may
        // have rebound its views after the read.
        assertEquals(View.GONE, Screens.row(Screens.list(screen), 0).findViewById(R.id.ic_remind_dot).getVisibility());

        Screens.tap(Screens.row(Screens.list(screen), 0).findViewById(R.id.ic_close));
        Screens.tap(Screens.dialog(screen).findViewById(R.id.tv_positive));
        // The close icon asks for confirmation first, and only the positive button empties the
        // list.
        StandIn.await(() -> screen.messages.isEmpty());
        List<Notification> left = StandIn.model().getNotificationList().blockingFirst().getResult().getUserFollows();
        // The server may answer with a null list or an empty one once nothing is left; both count
        // as deleted.
        assertTrue(left == null || left.isEmpty());
    }

    /** Typed feedback is counted, sent to the server, and the screen closes. */
    @Test
    public void feedbackIsSent() {
        Screens.online();
        StandIn.login("13800000031");
        FeedbackActivity screen = Screens.open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.et_content)).setText("The chart is hard to read");
        // "The chart is hard to read" has 25 characters, so the counter reads 25 out of the 200
        // allowed.
        assertEquals("25/200", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());

        Screens.tap(screen, R.id.ob_submit);
        StandIn.await(screen::isFinishing);
        List<Map<String, Object>> sent = StandIn.server().store().feedback();
        // The last stored entry is the one just sent, whatever other feedback the store already
        // holds.
        assertEquals("The chart is hard to read", sent.get(sent.size() - 1).get("content"));
        assertEquals(screen.getString(R.string.feedback_succ), ShadowToast.getTextOfLatestToast());
    }

    /** An FAQ entry from the server opens in the in-app browser under its name; help rows likewise. */
    @Test
    public void faqAndHelpPagesOpenInTheBrowser() {
        Screens.online();
        StandIn.login("13800000032");
        QuestionCenterActivity faq = Screens.open(QuestionCenterActivity.class);
        StandIn.await(() -> Screens.list(faq).getAdapter().getItemCount() == 4);
        TextView first = Screens.row(Screens.list(faq), 0).findViewById(R.id.tv_faq);
        // The entry's text is taken before the tap so it can be compared with the title extra on
        // the browser intent.
        String name = first.getText().toString();
        Screens.tap(first);
        Intent page = Screens.started(faq);
        String url = page.getStringExtra(ApiConfig.WEB_URL);
        // The URL is the assertion message, and it must point at the server's own base URL.
        assertTrue(url, url.startsWith(StandIn.server().baseUrl()));
        assertEquals(name, page.getStringExtra(ApiConfig.WEB_TITLE));

        BrowserActivity browser = Screens.follow(page, BrowserActivity.class);
        WebView web = browser.findViewById(R.id.webView);
        // The browser's WebView must load exactly the URL it was given, as Robolectric's WebView
        // shadow records it.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        HelpCenterActivity help = Screens.open(HelpCenterActivity.class);
        // The rl_yhxy row opens the browser with the fixed WEB_URL_YHFWXY address and the user
        // service title, with no server call involved.
        Screens.tap(help, R.id.rl_yhxy);
        Intent agreement = Screens.started(help);
        assertEquals(BrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(help.getString(R.string.mine_help_user_service_title), agreement.getStringExtra(ApiConfig.WEB_TITLE));
        assertEquals(ApiConfig.WEB_URL_YHFWXY, agreement.getStringExtra(ApiConfig.WEB_URL));
    }

    /** A follower of the user's data is listed; an index's permission is switched off, then the share is cancelled. */
    @Test
    public void sharePermissionsAndCancel() {
        Screens.online();
        User owner = StandIn.login("13800000028");
        // The account's first measured user is its own, and cards and shares below are made for
        // it.
        int self = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        Integer card = StandIn.model().addTargetCard(owner.getUserId(), "" + self, "2", null, "1", null).blockingFirst()
                .getResult().getUserIndex().getUserIndexId();
        // The share code covers that one card for the owner's own measured user.
        String code = StandIn.model().getShareCode(1, card, self).blockingFirst().getResult().getPsCode();
        StandIn.login("13800000128");
        StandIn.model().followUser(code).blockingFirst();
        // The follower uses the code while logged in, then the owner logs back in so the share
        // screens list the owner's followers.
        StandIn.login("13800000028");

        MyShareActivity shares = Screens.open(MyShareActivity.class);
        StandIn.await(() -> Screens.list(shares).getAdapter().getItemCount() == 1);
        View row = Screens.row(Screens.list(shares), 0);
        // The follower's row shows its phone number.
        assertEquals("13800000128", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        Screens.tap(row.findViewById(R.id.rl_user_info));
        Intent next = Screens.started(shares);
        // The share is read from the started intent before following it, so the test can later
        // query that share's permissions directly.
        UserShare share = (UserShare) next.getSerializableExtra(Constants.USER_SHARE);
        UserShareIndexActivity indices = Screens.follow(next, UserShareIndexActivity.class);
        StandIn.await(() -> Screens.list(indices).getAdapter().getItemCount() == 1);
        SwitchButton allowed = Screens.row(Screens.list(indices), 0).findViewById(R.id.sb_check);
        assertTrue(allowed.isChecked());
        Screens.tap(allowed);
        // The tap has to turn the first permission's status on the server to 0, not just flip the
        // switch on screen.
        StandIn.await(() -> StandIn.model().getUserShareIndexList(share.getUserShareId()).blockingFirst()
                .getResult().getUserSharePermissions().get(0).getStatus() == 0);

        // The title bar's action cancels the whole share once confirmed; the owner's share list
        // must then be empty.
        Screens.tap(Screens.action((TitleBar) indices.findViewById(R.id.tool_bar)));
        Screens.tap(Screens.dialog(indices).findViewById(R.id.tv_positive));
        StandIn.await(() -> StandIn.model().getMyUserShareList(Integer.valueOf(owner.getUserId())).blockingFirst()
                .getResult().getUserShares().isEmpty());
    }

    /** After a reload that failed offline, scrolling to the end of a share's indices loads them once, not again below. */
    @Test
    @Config(qualifiers = "land") // the phone turned: the five rows go on below the screen
    public void shareIndicesScrolledAfterFailedReload() {
        Screens.online();
        User owner = StandIn.login("13800000033");
        int self = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        // Five cards for the owner's own user give the share five index permissions.
        for (String index : new String[]{"2", "3", "5", "8", "17"}) {
            StandIn.model().addTargetCard(owner.getUserId(), "" + self, index, null, "1", null).blockingFirst();
        }
        User follower = StandIn.login("13800000133");
        // The follow is made directly with addFollow rather than through a share code.
        StandIn.model().addFollow(Integer.valueOf(follower.getUserId()), self, null, 1).blockingFirst();
        StandIn.login("13800000033");
        // The owner has exactly one share here, the one just made.
        UserShare share = StandIn.model().getMyUserShareList(Integer.valueOf(owner.getUserId())).blockingFirst().getResult().getUserShares().get(0);

        PullToLoadView view = Screens.open(UserShareIndexActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), UserShareIndexActivity.class).putExtra(Constants.USER_SHARE, share))
                .findViewById(R.id.pullToLoadView);
        // One permission row per card, so five.
        StandIn.await(() -> view.getRecyclerView().getAdapter().getItemCount() == 5);
        Screens.failedReloadThenScrollToEnd(view);
        assertEquals(5, view.getRecyclerView().getAdapter().getItemCount());
    }

    /** After a reload that failed offline, scrolling to the end of the messages, shares, cloud storage or products loads them once, not again below. */
    @Test
    @Config(qualifiers = "land") // the phone turned: the rows go on below the screen
    public void listsScrolledAfterFailedReload() {
        Screens.online();
        User owner = StandIn.login("13800000034");
        int self = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        // Ten cards fill cloud storage with ten rows, one per index.
        for (String index : new String[]{"2", "3", "5", "8", "17", "32", "15", "12", "14", "35"}) {
            StandIn.model().addTargetCard(owner.getUserId(), "" + self, index, null, null, null).blockingFirst();
        }
        for (int i = 0; i < 9; i++) {
            // The nine followers use phones 13800000340 to 13800000348; each one logs in and
            // follows the owner's own user.
            User follower = StandIn.login("1380000034" + i);
            StandIn.model().addFollow(Integer.valueOf(follower.getUserId()), self, null, 1).blockingFirst();
        }
        StandIn.login("13800000034");
        List<Class<? extends Activity>> screens = List.of(MessageActivity.class, MyShareActivity.class, CloudSaveActivity.class, ProductsActivity.class);
        // Messages are the welcome plus one per follower (1 + 9 = 10), shares are one per follower
        // (9), cloud storage is one per card (10), and there are two products.
        int[] rows = {10, 9, 10, 2}; // the welcome and one a follower, a share a follower, an index each, the products
        for (int i = 0; i < rows.length; i++) {
            // The count is copied into a local variable, because the lambda below cannot capture
            // the changing loop index.
            int n = rows[i];
            PullToLoadView view = Screens.open(screens.get(i)).findViewById(R.id.pullToLoadView);
            StandIn.await(() -> view.getRecyclerView().getAdapter().getItemCount() == n);
            Screens.failedReloadThenScrollToEnd(view);
            // The screen's simple name is the assertion message, so a failure names the list whose
            // count changed.
            assertEquals(screens.get(i).getSimpleName(), n, view.getRecyclerView().getAdapter().getItemCount());
        }
    }

    /** A card's index is listed in cloud storage with no days bought; its Add opens the products, whose order stays unpaid. */
    @Test
    public void productOrderedButUnpaid() {
        Screens.online();
        User user = StandIn.login("13800000030");
        int self = StandIn.model().getMeasurementList().blockingFirst().getResult().getUserMeasurements().get(0).getUserMeasurementId();
        StandIn.model().addTargetCard(user.getUserId(), "" + self, "2", null, "1", null).blockingFirst();
        CloudSaveActivity cloud = Screens.open(CloudSaveActivity.class);
        // The clouds field is null until loaded, so it is checked before its size.
        StandIn.await(() -> cloud.clouds != null && cloud.clouds.size() == 1);
        View row = Screens.row(Screens.list(cloud), 0);
        // Both numbers in the days text are formatted as " 0 ", so no days bought means this exact
        // string.
        String noDays = String.format(cloud.getString(R.string.mine_cloud_save_days), " 0 ", " 0 ");
        assertEquals(noDays, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        Screens.tap(row.findViewById(R.id.ob_add));

        ProductsActivity products = Screens.follow(Screens.started(cloud), ProductsActivity.class);
        StandIn.await(() -> Screens.list(products).getAdapter().getItemCount() == 2);
        Screens.touch(Screens.row(Screens.list(products), 0).findViewById(R.id.tv_name));
        Intent pay = Screens.started(products);
        // The first product row has to pass product "1" to the payment screen.
        assertEquals("1", ((Product) pay.getSerializableExtra(Constants.PRODUCT_INFO)).getProductId());

        PaymentActivity payment = Screens.follow(pay, PaymentActivity.class);
        // The box is touched on its text, as a user would tap the agreement words.
        Screens.touch((TextView) payment.findViewById(R.id.box_agree)); // the agreement box, at its words
        Screens.tap(payment, R.id.rb_wechat);
        Screens.tap(payment, R.id.ob_submit);
        // Following the started intent into WXPayEntryActivity lets the payment flow finish; the
        // expected result is the pay_error toast.
        Screens.follow(Screens.started(payment), WXPayEntryActivity.class);
        StandIn.await(() -> payment.getString(R.string.pay_error).equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = StandIn.server().store().orders();
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).get("indexId"));
        // The order exists for index 2 but stays unpaid, with payStatus 0.
        assertEquals(0, orders.get(0).get("payStatus"));

        // A freshly opened cloud screen must still show no days, since an unpaid order buys none.
        CloudSaveActivity after = Screens.open(CloudSaveActivity.class);
        StandIn.await(() -> after.clouds != null && after.clouds.size() == 1);
        assertEquals(noDays, ((TextView) Screens.row(Screens.list(after), 0).findViewById(R.id.tv_time)).getText().toString());
    }
}
