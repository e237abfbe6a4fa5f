/*
 * Screen for adding or editing one measurement user. A UserMeasurement passed in the intent puts
 * it in edit mode, and a missing one starts a blank record in add mode. Form text and a
 * gallery-picked avatar are copied into that one record, which the presenter adds, updates or
 * deletes. The presenter then calls onSuccess, which returns the record to the caller, or
 * onDeleteSuccess, which goes back to UserMeasureActivity.
 */
package com.velritra.jianao.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerAddUserComponent;
import com.velritra.jianao.ccmp.contract.AddUserContract;
import com.velritra.jianao.ccmp.presenter.AddUserPresenter;
import com.velritra.jianao.databinding.ActivityAddUserBinding;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.utils.ImageUriHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用户管理
 */
public class AddUserActivity extends VelritraActivity<AddUserPresenter> implements AddUserContract.View {
    /**
     * The single record edited in place. Form fields, avatar handlers and onSuccess all read or
     * change this object.
     */
    private UserMeasurement userMeasurement;
    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    public static final int CHOOSE_PHOTO = 2;
    private ActivityAddUserBinding binding;

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this,intent);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v->finish());
        userMeasurement = (UserMeasurement) getIntent().getSerializableExtra(Constants.USER_MEASUREMENT);
        // A missing extra means add mode, so the delete button is hidden. In edit mode the form is
        // filled from the record and the delete button is shown.
        if (userMeasurement == null){
            // 新增的用户
            userMeasurement = new UserMeasurement();
            binding.toolBar.setTitle(getString(R.string.mine_measure_user_add_submit));
            binding.obDel.setVisibility(View.GONE);
        }else{
            // 修改用户
            binding.toolBar.setTitle(getString(R.string.mine_measure_user_change_nav_title));
            binding.obAdd.setText(getString(R.string.mine_measure_user_change_nav_title));
            setView(userMeasurement);
            binding.obDel.setVisibility(View.VISIBLE);
        }
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        setAvatar(userMeasurement.getAvatarUrl());

        binding.ivAvatar.setOnClickListener(v -> {
            // 打开相册选择照片
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
        });
        binding.obAdd.setOnClickListener(v -> {
            // The form is read only at submit time, so typed values reach the record when the
            // button is tapped.
            userMeasurement.setPhone(binding.tvPhone.getText().toString());
            userMeasurement.setUsername(binding.tvNickName.getText().toString());
            userMeasurement.setRelation(binding.tvGuanxi.getText().toString());
            // A record with no id, or a negative one, is treated as unsaved and added. For
            // example, an id of -1 calls addMeasurement and an id of 5 calls updateMeasurement.
            if (AppContainer.isEmpty(userMeasurement.getUserMeasurementId()) || userMeasurement.getUserMeasurementId()<0){
                mPresenter.addMeasurement(userMeasurement);
            }else{
                mPresenter.updateMeasurement(userMeasurement);
            }
        });
        binding.obDel.setOnClickListener(v->{
            // 删除用户 并清除数据
            new SimpleDialog.Builder()
                    .setTitle(getString(R.string.mine_measure_user_del))
                    .setMessage(getString(R.string.mine_measure_user_change_delete_dialog_instruction))
                    .setMessageTopLogo(R.mipmap.ic_warn)
                    .setPositiveText(getString(R.string.common_action_ok))
                    .setNegativeText(getString(R.string.common_action_cancel))
                    .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                        @Override
                        public void onPositiveButtonClicked(int which) {
                            // Runs only after the user confirms. It uses the current record's id
                            // and is reachable only in edit mode, because the button is hidden in
                            // add mode.
                            mPresenter.deleteMeasurement(userMeasurement.getUserMeasurementId());
                        }

                        @Override
                        public void onNegativeButtonClicked(int which) {

                        }
                    }).build().show(this);
        });
    }
    @NonNull
    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityAddUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PHOTO:
                // A cancelled picker returns no RESULT_OK, so the avatar stays unchanged.
                if (resultCode == RESULT_OK) {
                    handleImageOnKitKat(data);
                }
                break;
            default:
                break;
        }
    }

    @TargetApi(19)
    public void handleImageOnKitKat(Intent data) {
        Uri uri = data.getData(); // 获取uri
        String imagePath = ImageUriHelper.getImagePath(getActivity(), uri);
        // When ImageUriHelper cannot resolve a file path for the URI, the image is read from the
        // content stream as bytes instead.
        if (imagePath == null){
            InputStream inputStream = null;
            try {
                inputStream = getActivity().getContentResolver().openInputStream(uri); // 获取inputStream
                displayImage(null, inputStream);
            } catch (IOException e) {
                // Falls back to the exception's toString when it has no localized message.
                showMessage(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
            }
        }else{
            displayImage(imagePath, null);
        }
    }

    /**
     * Resolves the path through this class's own MediaStore query instead of ImageUriHelper, and
     * has no stream fallback.
     */
    public void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData(); // 获取uri
        // 通过uri和selection来获取真实的图片路径
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath, null); // 根据图片路径显示图片
    }

    /**
     * A path takes priority over a stream. Each branch clears the other field, so the record holds
     * either an avatar path or avatar bytes but not both. If both arguments are null, nothing
     * changes.
     */
    private void displayImage(String imagePath,InputStream inputStream) {
        if (imagePath != null) {
            userMeasurement.setAvatarUrl(imagePath);
            userMeasurement.setImgBytes(null);
            setAvatar(userMeasurement.getAvatarUrl());
        } else if (inputStream != null) {
            userMeasurement.setAvatarUrl(null);
            userMeasurement.setImgBytes(PubModel.inputStreamToBytes(inputStream));
            setAvatar(userMeasurement.getImgBytes());
        }
    }

    /**
     * 通过Uri和selection获取图片路径
     */
    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Queries with a null projection and reads the DATA column of the first row. It returns
        // null when there is no cursor or no rows, and closes the cursor on every non-null path.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public void showLoading() {
        // Shows a progress indicator with the "doing" text while a presenter request runs.
        showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(this);
    }

    @Override
    public void onSuccess() {
        // Puts the edited record, including any new avatar, in the result under USER_MEASUREMENT
        // so the caller can refresh without reloading.
        Intent mIntent = new Intent();
        mIntent.putExtra(Constants.USER_MEASUREMENT,userMeasurement);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        Intent intent = new Intent(this, UserMeasureActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing UserMeasureActivity.
        // That instance then receives the intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void setView(UserMeasurement userMeasurement){
        binding.tvNickName.setText(userMeasurement.getUsername());
        binding.tvPhone.setText(userMeasurement.getPhone());
        binding.tvGuanxi.setText(userMeasurement.getRelation());
    }
    /**
     * Loads the avatar from a path or URL, resized to 200x200 and center-cropped, with the default
     * avatar as the placeholder.
     */
    private void setAvatar(String avatarUrl){
        Glide.with(this)
                .load(avatarUrl)
                .override(200,200)
                .centerCrop()
                .placeholder(R.mipmap.ic_avatar)
                .into(binding.ivAvatar);
    }

    /**
     * Same display settings for the avatar held as bytes read from the picker stream.
     */
    private void setAvatar(byte[] avatarData){
        Glide.with(this)
                .load(avatarData)
                .override(200,200)
                .centerCrop()
                .placeholder(R.mipmap.ic_avatar)
                .into(binding.ivAvatar);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through Dagger, which sets mPresenter before any presenter call in
        // initData's listeners.
        DaggerAddUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
