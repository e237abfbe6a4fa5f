/*
 * Runs the personal-info screen, which shows the current user's profile and lets them change the
 * avatar, nickname, phone and email, bind or unbind WeChat and Google, toggle push notifications
 * and BLE keep-alive, log out or delete the account. The activity is the view for
 * PersonalPresenter. Click handlers set up in initData hand work to the presenter, and the
 * presenter answers through setView, deleteUserSucc, onPushStatusReported and the other view
 * methods. The injected dialogs share state with the activity through getDialogType,
 * getPhoneAreaCodeEntities and getCurrentUser. A phone change must go through selectAreaCode
 * before checkPhone, so the stored area code is sent with the number. WeChat OAuth results arrive
 * as SocialEvent on EventBus2, so the activity registers in initData and unregisters in onDestroy.
 */
package com.velritra.jianao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.JsonUtils;
import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.EventBus2;
import org.greenrobot.eventbus.Subscribe;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerPersonalComponent;
import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ccmp.presenter.PersonalPresenter;
import com.velritra.jianao.compose.service.BleKeepAliveService;
import com.velritra.jianao.databinding.ActivityPersonalBinding;
import com.velritra.jianao.ui.service.help.NotificationHelp;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.utils.ImageUriHelper;

import event.SocialEvent;

import social.share.SocialShare;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * 个人中心
 */
public class PersonalActivity extends VelritraActivity<PersonalPresenter> implements PersonalContract.View,
        NoticeCallBack.AreaCodeCallBack, NoticeCallBack.GoogleLoginCallBack {

    /**
     * Request code for the gallery pick; onActivityResult matches it to route the chosen image
     * into the avatar upload.
     */
    public static final int CHOOSE_PHOTO = 2;

    /**
     * Dagger fills these four dialogs through PersonalActivity_MembersInjector before initData
     * runs its click handlers.
     */
    @Inject
    TDialog renameDialog;
    @Inject
    TDialog editPhone;
    @Inject
    TDialog editEmail;
    @Inject
    TDialog phoneAreaCode;

    /**
     * Value read by getDialogType; only the nickname click sets it (to 1), and nothing here resets
     * it.
     */
    private int type;

    /**
     * Area code stored by selectAreaCode; it stays null until one is chosen, and checkPhone sends
     * whatever is stored.
     */
    private PhoneAreaCodeEntities phoneAreaCodeEntities;

    /**
     * Last user passed to setView, returned by getCurrentUser; null until the presenter first
     * calls setView.
     */
    private User user;

    private ActivityPersonalBinding binding;

    /**
     * Created in initData and nulled in onDestroy; its only job is the delayed editPhone show in
     * selectAreaCode.
     */
    private Handler handler;

    @Override
    public void checkPhone(String phone, CheckPhoneCallback checkPhoneCallback) {
        // Joins the typed number with the area code chosen earlier; with no selection yet, null is
        // passed.
        mPresenter.checkPhone(phone, phoneAreaCodeEntities, checkPhoneCallback);
    }

    @Override
    public void deleteUserSucc() {
        // After the account is deleted, the session ends the same way as a normal logout.
        VelritraApplication.getInstance().logout();
    }

    @Override
    public void dialogInitSucc(TitleBar titleBar) {
        // Gives the area-code dialog a close icon that only dismisses it, without changing the
        // stored area code.
        titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_close) {
            @Override
            public void performAction(View view) {
                phoneAreaCode.dismiss();
            }
        });
    }

    @Override
    public void changePhone(String phone, String code, CheckPhoneCallback changePhoneCallback) {
        mPresenter.changePhone(phone, code, changePhoneCallback);
    }

    @Override
    public void changeMail(String mail, String code, CheckPhoneCallback changePhoneCallback) {
        mPresenter.changeMail(mail, code, changePhoneCallback);
    }

    @Override
    public int getDialogType() {
        return type;
    }

    @Override
    public PhoneAreaCodeEntities getPhoneAreaCodeEntities() {
        return phoneAreaCodeEntities;
    }

    @Override
    public User getCurrentUser() {
        return user;
    }

    /**
     * Drops the first and last characters of the JsonUtils.ObjectToJson result before parsing it as LoginResp. The
     * result needs at least two characters, or substring throws.
     */
    @Override
    public void googleLoginSucc(String idToken) {
        // Unescapes with the Google Play services JsonUtils, a different class from the imported
        // JsonUtils that parses the result next.
        String token = com.google.android.gms.common.util.JsonUtils.unescapeString(idToken);
        LoginResp loginResp = JsonUtils.JsonToObject(token.substring(1, token.length() - 1), LoginResp.class);
        mPresenter.bindGoogle(loginResp);
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(this);
    }

    private void displayImage(String imagePath, InputStream inputStream) {
        // Nothing is shown here; the image goes to the presenter's upload. The callers pass a path
        // or a stream with the other null, and handleImageBeforeKitKat may pass a null path.
        mPresenter.uploadAvatar(imagePath, inputStream);
    }

    /**
     * The Range lint warning is suppressed for the getColumnIndex call below.
     */
    @SuppressLint("Range")
    private String getImagePath(Uri externalContenturi, String selection) {
        // Stays null when the query returns no cursor or no rows.
        String path = null;
        Cursor cursor = getContentResolver().query(externalContenturi, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {

                // Only the DATA column of the first row is read.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    /**
     * Prefers a file path from ImageUriHelper and falls back to reading the content URI as a
     * stream. If opening the stream fails, nothing is uploaded and the user sees the generic
     * request error.
     */
    public void handleImageOnKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = ImageUriHelper.getImagePath(getActivity(), uri);
        if (null == imagePath) {
            try {
                InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                displayImage(null, inputStream);
            } catch (IOException | SecurityException e) {
                // SecurityException is caught as well as IOException, since reading a content URI
                // can be refused for lack of permission.
                showMessage(getString(R.string.req_error));
            }
        } else {
            displayImage(imagePath, null);
        }
    }

    /**
     * Resolves the path with a MediaStore query on the returned URI; a null path is still passed
     * on to the upload.
     */
    public void handleImageBeforeKitKat(Intent data) {
        String imagePath = getImagePath(data.getData(), null);
        displayImage(imagePath, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Handler() binds to the looper of the thread running initData, so posted work runs on
        // that thread.
        handler = new Handler();
        binding.toolBar.setLeftImageResource(com.velritra.jianao.R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(com.velritra.jianao.R.string.mine_personal_info_nav_title));
        binding.toolBar.setTitleColor(getResources().getColor(com.velritra.jianao.R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // Lets onOauthResult receive WeChat OAuth events; onDestroy must unregister it or the
        // finished activity stays subscribed.
        EventBus2.getDefault().register(this);
        // The WeChat credentials are set here, before the WeChat row click in setView calls
        // SocialShare.init.
        SocialShare.setShareInfo(Constants.WECHAT_APPID, Constants.WECHAT_SECRET,
                "weibo_app_id", "qq_app_id");
        binding.llAvatar.setOnClickListener(view -> {
            // Opens a generic content picker limited to images; the result comes back to
            // onActivityResult under CHOOSE_PHOTO.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
        });
        binding.llNickName.setOnClickListener(view -> {
            // Type is set before show, so the dialog reads 1 from getDialogType.
            type = 1;
            renameDialog.show();
        });
        // The edit-phone dialog does not open here; it opens from selectAreaCode once an area code
        // is picked.
        binding.llPhone.setOnClickListener(view -> mPresenter.getSmsAreaCode());
        binding.llEmail.setOnClickListener(view -> {
            if (editEmail != null) {
                editEmail.show();
            }
        });
        // setView later replaces this no-op listener with one that starts WeChat login.
        binding.llWechat.setOnClickListener(view -> {
        });
        binding.llNotification.setOnClickListener(view -> NotificationHelp.INSTANCE.goApplyPermission(this));
        // The switch starts from the stored keep-alive setting, and each toggle writes straight
        // back to BleKeepAliveService.
        binding.sbT31KeepAlive.setChecked(BleKeepAliveService.isEnabled(this));
        binding.sbT31KeepAlive.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                BleKeepAliveService.setEnabled(PersonalActivity.this, isChecked);
            }
        });
        // "1" means on and is also the default when nothing is stored, so a fresh install shows
        // the switch on.
        String status = SharePreUtil.getString(this, "push_notification_status", "1");
        binding.sbNotificationSwitch.setChecked("1".equals(status));
        binding.sbNotificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends 1 for on and 0 for off; a failed report is undone in onPushStatusReported.
                mPresenter.reportPushDevice(isChecked ? 1 : 0);
            }
        });
        // Logout only after the confirm button; cancel does nothing.
        binding.obLogout.setOnClickListener(view ->
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.mine_personal_info_logout))
                        .setMessage(getString(R.string.mine_personal_info_logout_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int pageId) {
                                VelritraApplication.getInstance().logout();
                            }

                            @Override
                            public void onNegativeButtonClicked(int pageId) {

                            }
                        })
                        .build().show(this));
        binding.obCancelWechat.setOnClickListener(view -> {
            // Reads the user held by VelritraApplication, not the user field set in setView.
            if (VelritraApplication.getInstance().getUser().getBindWechat()) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.mine_personal_info_wechat_unbind))
                        .setMessage(getString(R.string.mine_personal_info_wechat_unbind_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int pageId) {
                                mPresenter.unBindWechat();
                            }

                            @Override
                            public void onNegativeButtonClicked(int pageId) {

                            }
                        })
                        .build().show(this);
            }
        });
        binding.obCancelGoogle.setOnClickListener(view -> {
            // As with WeChat, the check uses the application's user, and the confirmation only
            // appears when Google is bound.
            if (VelritraApplication.getInstance().getUser().getBindGoogle()) {
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.mine_personal_info_google_unbind))
                        .setMessage(getString(R.string.mine_personal_info_google_unbind_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int pageId) {
                                mPresenter.unBindGoogle();
                            }

                            @Override
                            public void onNegativeButtonClicked(int pageId) {

                            }
                        })
                        .build().show(this);
            }
        });
        // Deletion runs only after confirmation; when it succeeds, deleteUserSucc ends the
        // session.
        binding.ibDeleteUser.setOnClickListener(view ->
                new SimpleDialog.Builder()
                        .setTitle(getString(R.string.mine_personal_info_log_off))
                        .setMessage(getString(R.string.mine_personal_info_log_off_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int pageId) {
                                mPresenter.deleteUser();
                            }

                            @Override
                            public void onNegativeButtonClicked(int pageId) {
                            }
                        })
                        .build().show(this));
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        // The binding is created here, and initData uses it, so initView must run before initData.
        binding = ActivityPersonalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the notification permission request
        if (requestCode == NotificationHelp.APPLY_PERMISSION && resultCode == RESULT_OK) {
            NotificationHelp.INSTANCE.startNotificationService(this);
        }
        // Only handleImageOnKitKat is used; a cancelled pick or a null intent uploads nothing.
        if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    handleImageOnKitKat(data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        EventBus2.getDefault().unregister(this);
        if (handler != null) {
            // Drops a pending editPhone show so it cannot fire after destruction, and nulling the
            // handler makes selectAreaCode skip posting.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onOauthResult(SocialEvent event) {
        // A code starts WeChat binding. A failure shows the exception message, or the generic
        // error when there is none. Other event types are ignored.
        switch (event.getType()) {
            case SocialEvent.TYPE_GET_CODE:
                String code = event.getCode();
                mPresenter.bindWechat(code);
                break;
            case SocialEvent.TYPE_FAILURE:
                Throwable error = event.getException();
                showMessage(error != null ? error.getMessage() : getString(R.string.req_error));
                break;
        }
    }

    @Override
    public void onPushStatusReported(boolean success, int status) {
        if (!success) {
            // Puts the switch back on failure: if turning it on (status 1) fails,
            // setChecked(false) runs; if turning it off (status 0) fails, setChecked(true) runs.
            binding.sbNotificationSwitch.setChecked(status != 1);
        }
    }

    @Override
    public void rename(String name) {
        mPresenter.updateUserName(name);
    }

    @Override
    public void selectAreaCode(PhoneAreaCodeEntities entities) {
        // Closes the area-code dialog, keeps the selection for checkPhone, then shows editPhone
        // 200 ms later rather than at once.
        phoneAreaCode.dismiss();
        phoneAreaCodeEntities = entities;
        if (handler != null) {
            handler.postDelayed(() -> {
                if (editPhone != null) {
                    editPhone.show();
                }
            }, 200);
        }
    }

    @Override
    public void sendEmailCode(String email, CheckPhoneCallback checkPhoneCallback) {
        mPresenter.sendEmailCode(email, checkPhoneCallback);
    }

    @Override
    public void setView(User user) {
        this.user = user;
        binding.tvNickName.setText(user.getUsername());
        binding.tvPhone.setText(user.getPhone());
        binding.tvEmail.setText(user.getEmail());
        // When WeChat is bound, the row shows the WeChat nickname and the unbind button; otherwise
        // it shows the bind prompt and hides the button.
        if (user.getBindWechat()) {
            binding.obCancelWechat.setVisibility(View.VISIBLE);
            binding.tvWechat.setText(user.getWechatNickname());
        } else {
            binding.tvWechat.setText(getString(R.string.mine_personal_info_wechat_action));
            binding.obCancelWechat.setVisibility(View.GONE);
        }
        if (user.getBindGoogle()) {
            binding.obCancelGoogle.setVisibility(View.VISIBLE);
            binding.tvGoogle.setText(user.getGoogleNickname());
        } else {
            binding.tvGoogle.setText(getString(com.velritra.jianao.R.string.mine_personal_info_google_action));
            binding.obCancelGoogle.setVisibility(View.GONE);
        }
        // Replaces the no-op listener from initData. The lambda holds this user, so each setView
        // call installs a fresh listener for the newer user.
        binding.llWechat.setOnClickListener(view -> {
            if (!user.getBindWechat()) {
                SocialShare.init(getActivity());
            }
        });
        // The click target is tvGoogle, not a row; Google OAuth starts only while Google is
        // unbound.
        binding.tvGoogle.setOnClickListener(view -> {
            if (!user.getBindGoogle()) {
                mPresenter.oauthGoogle();
            }
        });
        // For a Google-only account (bindPhone false, bindGoogle true), the phone row and the
        // Google unbind button are both hidden, overriding the VISIBLE set above.
        if (!user.getBindPhone() && user.getBindGoogle()) {
            binding.llPhone.setVisibility(View.GONE);
            binding.obCancelGoogle.setVisibility(View.GONE);
        } else {
            binding.llPhone.setVisibility(View.VISIBLE);
        }
        // Loads the avatar at 200x200, center-cropped, and shows ic_avatar until it arrives.
        Glide.with(this)
                .load(user.getAvatarUrl())
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.ic_avatar)
                .into(binding.ivAvatar);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects the presenter and the dialogs.
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showAreaCodeView() {
        phoneAreaCode.show();
    }

    @Override
    public void showLoading() {
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public void showProgresDialog(String message) {
        showProgressLoading(message);
    }

    @Override
    public void toAuthGooglePage(String url) {
        mPresenter.goGoogleAuthBrowser(url);
    }

    /**
     * Passed through to the presenter with phone and email check or change requests; it reports
     * the outcome as success or failure.
     */
    public interface CheckPhoneCallback {

        void onFail();

        void onSucc();

    }

    /**
     * Returns the activity itself; handleImageOnKitKat uses it for the content resolver, and
     * setView passes it to SocialShare.init.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
