/*
 * Runs the screen that links a phone number to the logged-in account. The user requests a
 * verification code, types it and submits, or cancels, which logs the user out. The click handlers
 * set up in initData pass work to the presenter through checkPhone, bindPhone and getSmsAreaCode.
 * The presenter calls back through view methods: captureGo starts the code countdown,
 * showAreaCodeView opens the injected dialog, and selectAreaCode stores the chosen area code. The
 * area-code entity is state shared by the handlers. initData gives it a default value and
 * selectAreaCode replaces it. dialogInitSucc adds a close button to the dialog's title bar.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerBindPhoneComponent;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ccmp.presenter.BindPhonePresenter;
import com.velritra.jianao.databinding.ActivityBindPhoneBinding;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.utils.AntiShakeUtils;

public class BindPhoneActivity extends VelritraActivity<BindPhonePresenter> implements BindPhoneContract.View, NoticeCallBack.AreaCodeCallBack {
    private ActivityBindPhoneBinding binding;


    /**
     * Package-private so BindPhoneActivity_MembersInjector can assign it. The same instance is
     * shown by showAreaCodeView and dismissed by the close action and by selectAreaCode.
     */
    TDialog tDialog;

    /**
     * Holds the area code sent with every verification-code request. It is set to a default in
     * initData and replaced each time the user picks one in selectAreaCode.
     */
    private PhoneAreaCodeEntities phoneAreaCodeEntities;

    @Override
    public void dialogInitSucc(TitleBar titleBar) {

        // The close action dismisses the injected dialog itself, so the area-code picker can be
        // closed without choosing anything.
        titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_close) {
            @Override
            public void performAction(View view) {
                tDialog.dismiss();
            }
        });
    }

    @Override
    public void captureGo() {

        // Starts a 60-second countdown on the code button. With the settings from initData, the
        // button cannot be clicked while counting and shows the plain number of seconds left, not
        // a formatted time.
        binding.cdtCapture.startCountDown(60);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default entity means a code can be requested without first opening the picker. It
        // must be set before the handlers below can fire, because the code button passes it to the
        // presenter without checking it.
        phoneAreaCodeEntities=new PhoneAreaCodeEntities();
        phoneAreaCodeEntities.setAreaCode("86");
        phoneAreaCodeEntities.setContinent("亚洲");
        phoneAreaCodeEntities.setCountry("中国");
        phoneAreaCodeEntities.setId("1");

        // The countdown text places the remaining seconds between the "get again(" prefix and the
        // ")" suffix. The finish listener does nothing, so when the countdown ends the button just
        // goes back to its normal text.
        binding.cdtCapture.setNormalText(getString(R.string.login_get_verification_code))
                .setCountDownText(getString(R.string.get_capture_again) + "(", ")")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setOnCountDownFinishListener(() -> {
                })
                .setOnClickListener(view -> {
                    // Repeated clicks caught by the debounce show the timeout message and do not
                    // reach the presenter.
                    if (AntiShakeUtils.isInvalidClick(view,getString(R.string.login_get_verification_code_timeout))) {
                        return;
                    }

                    // Passes the trimmed number, so surrounding spaces are never sent. It also
                    // passes the current area-code entity, which is the default until the user
                    // picks another.
                    mPresenter.checkPhone(binding.etMobile.getText().toString().trim(), phoneAreaCodeEntities);

                });
        binding.obSubmit.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)){
                return;
            }
            // Binding needs the WeChat user info on the current user. Without it, the handler
            // shows a message and logs out instead of calling the presenter.
            if (VelritraApplication.getInstance().getUser().getWechatUserinfo() == null) {
                showMessage(getString(R.string.wechat_logout));
                VelritraApplication.getInstance().logout();
            } else  {
                // Only the area-code entity is checked for null here. The call below sends just
                // the phone number and the code, so the area code affects only the earlier code
                // request.
                if(phoneAreaCodeEntities==null){
                    showMessage(getString(R.string.please_choose_area_code));
                    return;
                }
                mPresenter.bindPhone(binding.etMobile.getText().toString().trim(), binding.etCapture.getText().toString().trim());
            }
        });

        binding.obCancel.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)){
                return;
            }
            // Cancelling logs out of the whole session instead of just closing this screen.
            VelritraApplication.getInstance().logout();
        });

        binding.tvJiantou.setOnClickListener(view->{
            if(AntiShakeUtils.isInvalidClick(view)){
                return;
            }
            // Asks the presenter for the area-code list. The picker opens only when the presenter
            // calls showAreaCodeView.
            mPresenter.getSmsAreaCode();
        });
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        // Every handler in initData uses binding, so it must be inflated here first.
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    @Override
    public void showLoading() {
        // Uses a fixed "doing" label. showProgresDialog below shows the same progress view with a
        // label chosen by the caller.
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated component builds the presenter and the dialog and hands them to
        // BindPhoneActivity_MembersInjector.
        DaggerBindPhoneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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
    public void selectAreaCode(PhoneAreaCodeEntities phoneAreaCodeEntities) {
        // Closes the picker first and then stores the choice. For example, an area code of "86"
        // makes the arrow label read "+86".
        this.tDialog.dismiss();
        this.phoneAreaCodeEntities = phoneAreaCodeEntities;
        binding.tvJiantou.setText("+"+phoneAreaCodeEntities.getAreaCode());
    }

    @Override
    public void showProgresDialog(String msg) {
        showProgressLoading(msg);
    }

    @Override
    public void showAreaCodeView() {
        tDialog.show();

    }
}
