package com.velritra.jianao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.R;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.testing.Screens;
import com.velritra.jianao.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The first start and the "about" screen: guide pages, language, version check. */
@RunWith(RobolectricTestRunner.class)
public class ClassicStartJobTest {

    /** The guide shows its three pages, marks the first start done and leads to the classic login. */
    @Test
    public void guideLeadsToLogin() {
        VelritraApplication app = VelritraApplication.getInstance();
        app.setUser(null);
        GuideActivity guide = Screens.open(GuideActivity.class);
        assertFalse(SharePreUtil.getBoolean(app, Constants.IS_FIRST_START_APP, true));

        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        Screens.idle();
        assertTrue(((ViewGroup) guide.findViewById(R.id.ll_dots)).getChildAt(2).isEnabled());
        Screens.tap(guide, R.id.btn_enter);
        Intent next = Screens.started(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** English chosen in the about screen's dialog is stored and every screen opened after speaks it. */
    @Test
    public void chosenLanguageAppliesToScreens() {
        Screens.online();
        AboutAppActivity about = Screens.open(AboutAppActivity.class);
        Screens.tap(about, R.id.ob_to_welcome);
        View languages = Screens.dialog(about);
        Screens.touch(languages.findViewById(R.id.rb_language_es));
        Screens.touch(languages.findViewById(R.id.ob_cancel));
        Screens.tap(about, R.id.ob_to_welcome);
        languages = Screens.dialog(about);
        assertTrue(!((RadioButton) languages.findViewById(R.id.rb_language_es)).isChecked()
                && ((RadioButton) languages.findViewById(R.id.rb_language_auto)).isChecked()); // a cancelled choice is gone
        Screens.touch(languages.findViewById(R.id.ob_cancel));
        Screens.tap(about, R.id.ob_to_welcome);
        languages = Screens.dialog(about);
        assertTrue(((RadioButton) languages.findViewById(R.id.rb_language_auto)).isChecked()); // the stored one again after a Cancel without change
        ((RadioButton) languages.findViewById(R.id.rb_language_en)).setChecked(true);
        Screens.touch(languages.findViewById(R.id.ob_submit)); // OK stays in the window on a short screen
        Screens.tap(Screens.dialog(about).findViewById(R.id.tv_positive));

        assertEquals("en", VelritraApplication.getInstance().getLanguage());
        FeedbackActivity next = Screens.open(FeedbackActivity.class);
        assertEquals("Feedback", next.getString(R.string.mine_feedback_title));
    }

    /** The version check says when the app is current and offers the update when the server has a newer one. */
    @Test
    public void versionCheckOffersNewerVersion() {
        Screens.online();
        AboutAppActivity about = Screens.open(AboutAppActivity.class);
        Screens.tap(about, R.id.ob_check_version);
        StandIn.await(() -> about.getString(R.string.no_updates).equals(ShadowToast.getTextOfLatestToast()));

        StandIn.server().store().setLatestVersion("2,2.0.0", 1);
        Screens.tap(about, R.id.ob_check_version);
        ViewGroup content = about.findViewById(android.R.id.content);
        StandIn.await(() -> content.getChildAt(content.getChildCount() - 1) instanceof ComposeView);
    }

    /** A phone number gets an SMS code, the code signs the user in and the classic main screen opens. */
    @Test
    public void phoneLoginWithSmsCode() {
        Screens.online();
        VelritraApplication.getInstance().setUser(null);
        LoginActivity login = Screens.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000005");
        Screens.tapThrottled(login, R.id.cdt_capture);
        StandIn.await(() -> StandIn.server().store().lastCode("13800000005") != null);

        ((EditText) login.findViewById(R.id.et_capture)).setText(StandIn.server().store().lastCode("13800000005"));
        ((CheckBox) login.findViewById(R.id.box_agree)).setChecked(true);
        Screens.tap(login, R.id.ob_submit);
        Intent next = Screens.started(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000005", VelritraApplication.getInstance().getUser().getPhone());
    }

    /** A WeChat account without a phone binds the phone with the SMS code typed in. */
    @Test
    public void wechatAccountBindsPhone() {
        Screens.online();
        // signed in with WeChat as the login screen leaves it: the user and WeChat's profile, no phone
        LoginResp rsp = StandIn.model().wechatLogin("wx-code-09").blockingFirst().getResult();
        User user = rsp.getUserInfo();
        assertFalse(user.getBindPhone());
        user.setWechatUserinfo(rsp.getWechatUserinfo());
        VelritraApplication.getInstance().setUser(user);

        BindPhoneActivity bind = Screens.open(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13800000009");
        Screens.tapThrottled(bind, R.id.cdt_capture);
        StandIn.await(() -> StandIn.server().store().lastCode("13800000009") != null);
        ((EditText) bind.findViewById(R.id.et_capture)).setText(StandIn.server().store().lastCode("13800000009"));
        Screens.tap(bind, R.id.ob_submit);

        Intent next = Screens.started(bind);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-wx-code-09", StandIn.server().store().userByPhone("13800000009").get("openid"));
    }
}
