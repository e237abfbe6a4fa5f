/*
 * Runs the login screen, which offers phone number plus SMS code, WeChat and Google sign-in.
 * initData sets a default area code of 86, registers with EventBus2 and wires the click handlers.
 * Every handler drops repeated taps through AntiShakeUtils, and the three login paths refuse to
 * continue until the agreement box is checked. The presenter does the work, and the contract
 * methods below react to its results: the resend countdown, the area-code picker and the Google
 * steps. WeChat results arrive as SocialEvent posts in onOauthResult, and that registration is
 * undone in onDestroy.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.EventBus2;
import org.greenrobot.eventbus.Subscribe;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerLoginComponent;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ccmp.presenter.LoginPresenter;
import com.velritra.jianao.databinding.ActivityLoginBinding;
import com.velritra.jianao.ui.widget.SpanTextView;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.utils.AntiShakeUtils;
import com.velritra.jianao.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import social.share.SocialShare;

import com.elbbbird.android.socialsdk.model.AccessToken;
import com.elbbbird.android.socialsdk.model.UserInfo;

import event.SocialEvent;

/**
 * 登录
 */
public class LoginActivity extends VelritraActivity<LoginPresenter> implements LoginContract.View,
        NoticeCallBack.AreaCodeCallBack, NoticeCallBack.GoogleLoginCallBack {
    private ActivityLoginBinding binding;
    /**
     * Shown by showAreaCodeView and dismissed both by selectAreaCode and by the close action added
     * in dialogInitSucc.
     */
    TDialog tDialog;
    /**
     * Currently selected area code; it starts as the default built in initData and is replaced by
     * selectAreaCode. sendSms receives this whole object, while phoneLogin is given only the
     * mobile number and the code.
     */
    private PhoneAreaCodeEntities phoneAreaCodeEntities;

    /**
     * Receives social-login events posted on EventBus2 while this activity is registered; only
     * TYPE_GET_CODE acts, handing the authorization code to mPresenter.wechatLogin, and every
     * other type is just logged.
     */
    @Subscribe
    public void onOauthResult(SocialEvent event) {
        switch (event.getType()) {
            case SocialEvent.TYPE_GET_TOKEN:
                AccessToken accessToken = event.getToken();
                Log.i(TAG, "onOauthResult#BusEvent.TYPE_GET_TOKEN " + accessToken.toString());
                break;

            case SocialEvent.TYPE_GET_USER:
                UserInfo userInfo = event.getUser();
                Log.i(TAG, "onOauthResult#BusEvent.TYPE_GET_USER " + userInfo.toString());
                break;

            case SocialEvent.TYPE_FAILURE:
                Exception exception = event.getException();
                Log.i(TAG, "onOauthResult#BusEvent.TYPE_FAILURE " + exception.toString());
                break;

            case SocialEvent.TYPE_CANCEL:
                Log.i(TAG, "onOauthResult#BusEvent.TYPE_CANCEL");
                break;
            case SocialEvent.TYPE_GET_CODE:
                String code = event.getCode();
                mPresenter.wechatLogin(code);
                break;
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Default area code, so the null checks in the SMS and submit handlers pass without the
        // user ever opening the picker.
        phoneAreaCodeEntities = new PhoneAreaCodeEntities();
        phoneAreaCodeEntities.setAreaCode("86");
        phoneAreaCodeEntities.setContinent("亚洲");
        phoneAreaCodeEntities.setCountry("中国");
        phoneAreaCodeEntities.setId("1");

        // Paired with the unregister in onDestroy; without that pairing the bus would keep a
        // reference to, and deliver events into, a destroyed activity.
        EventBus2.getDefault().register(this);

        binding.cdtCapture.setNormalText(getString(R.string.login_get_verification_code));
        // Supplies an opening and a closing bracket as the text placed around the remaining count,
        // after the "get again" string.
        binding.cdtCapture.setCountDownText(getString(R.string.get_capture_again) + "(", ")");
        binding.cdtCapture.setCloseKeepCountDown(false);
        binding.cdtCapture.setCountDownClickable(false);
        binding.cdtCapture.setShowFormatTime(false);
        binding.cdtCapture.setOnCountDownFinishListener(() -> {

        });
        binding.cdtCapture.setOnClickListener(v -> {
            // Repeated taps inside AntiShakeUtils' window are ignored, with the timeout message
            // passed along for that case; no agreement check is made before sending the SMS.
            if (AntiShakeUtils.isInvalidClick(v, getString(R.string.login_get_verification_code_timeout))) return;
            if (phoneAreaCodeEntities == null) {
                showMessage(getString(R.string.please_choose_area_code));
                return;
            }
            mPresenter.sendSms(binding.etMobile.getText().toString().trim(), phoneAreaCodeEntities);
        });
        SocialShare.setShareInfo(Constants.WECHAT_APPID, Constants.WECHAT_SECRET,
                "weibo_app_id", "qq_app_id");
        // Indexes follow the order of createSpanTexts: 0 toggles the agreement box, 1 opens the
        // page titled with the user-service string, 3 opens the privacy policy, and 2, the joining
        // word, does nothing.
        binding.doc.setText(createSpanTexts(), index ->
        {
            switch (index) {
                case 0:
                    binding.boxAgree.toggle();
                    break;
                case 1:
                    mPresenter.goBrowser(ApiConfig.WEB_URL_YHSQXY, getString(R.string.mine_help_user_service_title));
                    break;
                case 3:
                    mPresenter.goBrowser(ApiConfig.WEB_URL_YSZCTK, getString(R.string.mine_help_privacy_policy_title));
                    break;
            }
        });
        mPresenter.checkAppVersion();

        binding.obSubmit.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            // The agreement box must be checked before phoneLogin runs; the area-code check only
            // guards against null, which the default from initData passes.
            if (!binding.boxAgree.isChecked()) {
                showMessage(getString(R.string.login_terms_and_privacy_agreement_instruction));
                return;
            }
            if (phoneAreaCodeEntities == null) {
                showMessage(getString(R.string.please_choose_area_code));
                return;
            }
            mPresenter.phoneLogin(binding.etMobile.getText().toString().trim(), binding.etCapture.getText().toString().trim());
        });
        binding.ivWechatLogin.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            // WeChat must be installed before anything else is checked; only then is the agreement
            // box required, and SocialShare.init starts the WeChat flow whose code event is
            // handled in onOauthResult.
            if (AppUtils.isWeixinAvilible(this)) {
                if (!binding.boxAgree.isChecked()) {
                    showMessage(getString(R.string.login_terms_and_privacy_agreement_instruction));
                    return;
                }
                SocialShare.init(getActivity());
            } else {
                showMessage(getString(R.string.start_wechat_fail));
            }
        });
        binding.tvJiantou.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            mPresenter.getSmsAreaCode();
        });
        binding.ivGoogleLogin.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            if (!binding.boxAgree.isChecked()) {
                showMessage(getString(R.string.login_terms_and_privacy_agreement_instruction));
                return;
            }
            // Google sign-in continues in toAuthGooglePage, which opens the returned URL, and
            // googleLoginSucc, which handles the login data.
            mPresenter.oauthGoogle();
        });
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with the logging-in text; showProgresDialog does the same with
        // text chosen by the caller.
        showProgressLoading(getString(R.string.logining));
    }

    @Override
    public void showProgresDialog(String message) {
        showProgressLoading(message);
    }

    @Override
    public void showAreaCodeView() {
        tDialog.show();
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no SocialEvent is delivered while the
        // activity is being torn down.
        EventBus2.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the four agreement segments in display order; their positions are the indexes the
     * click handler in initData switches on, so reordering or inserting a segment changes which
     * action each tap triggers. Every segment except the last gets a trailing space to separate it
     * from the next.
     */
    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        List<SpanTextView.BaseSpanModel> spanModels = new ArrayList<>();

        SpanTextView.ClickSpanModel recallSpanModel = new SpanTextView.ClickSpanModel();
        recallSpanModel.setContent(getString(R.string.login_agreement_read) + " ");
        spanModels.add(recallSpanModel);

        recallSpanModel = new SpanTextView.ClickSpanModel();
        recallSpanModel.setContent(getString(R.string.login_agreement_user_services) + " ");
        spanModels.add(recallSpanModel);

        recallSpanModel = new SpanTextView.ClickSpanModel();
        recallSpanModel.setContent(getString(R.string.login_agreement_and) + " ");
        spanModels.add(recallSpanModel);

        recallSpanModel = new SpanTextView.ClickSpanModel();
        recallSpanModel.setContent(getString(R.string.login_agreement_privacy_policy));
        spanModels.add(recallSpanModel);
        return spanModels;
    }

    @Override
    public void selectAreaCode(PhoneAreaCodeEntities phoneAreaCodeEntities) {
        tDialog.dismiss();
        this.phoneAreaCodeEntities = phoneAreaCodeEntities;
        // Shows the chosen code with a plus sign; for example, an areaCode of 86 is displayed as
        // +86.
        binding.tvJiantou.setText("+" + phoneAreaCodeEntities.getAreaCode());
    }

    @Override
    public void captureGo() {
        // Starts the capture button's resend countdown at 60.
        binding.cdtCapture.startCountDown(60L);
    }

    @Override
    public void toAuthGooglePage(String url) {
        mPresenter.goGoogleAuthBrowser(url);
    }

    @Override
    public void googleLoginSucc(String data) {
        // The payload is unescaped and then its first and last characters are dropped. For
        // example, the 9-character `"{"a":1}"` becomes `{"a":1}` via substring(1, 8) before
        // parsing into LoginResp. A value shorter than two characters makes substring throw.
        String temp = com.google.android.gms.common.util.JsonUtils.unescapeString(data);
        data = temp.substring(1, temp.length() - 1);
        LoginResp loginResp = JsonUtils.JsonToObject(data, LoginResp.class);
        User user = loginResp.getUserInfo();
        // The access token from the response is copied onto the user before the user is stored on
        // the application, so the stored user carries it.
        user.setAccessToken(loginResp.getAccessToken().getAccessToken());

        Intent intent;
        // useCompose picks which of the two MainActivity classes opens; the user is stored on the
        // application before launch, and finish then closes this login screen.
        if (VelritraApplication.getInstance().useCompose()) {
            intent = new Intent(getActivity(), com.velritra.jianao.compose.activity.MainActivity.class);
        } else {
            intent = new Intent(getActivity(), MainActivity.class);
        }
        VelritraApplication.getInstance().setUser(user);
        launchActivity(intent);
        finish();
    }

    @Override
    public void showGoogleLogin() {
        binding.ivGoogleLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner, @NonNull Lifecycle.State state) {
        super.addMenuProvider(provider, owner, state);
    }

    @Override
    public void dialogInitSucc(TitleBar tb) {
        // Adds a close icon to the picker dialog's title bar that dismisses tDialog and leaves the
        // selected area code unchanged.
        tb.addAction(new TitleBar.ImageAction(R.mipmap.ic_close) {
            @Override
            public void performAction(View view) {
                tDialog.dismiss();
            }
        });
    }
}
