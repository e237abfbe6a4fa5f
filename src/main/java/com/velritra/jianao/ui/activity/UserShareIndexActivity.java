/*
 * Loads a list for one user share into a pull-to-load view, lets the user change a permission on a
 * row, and cancels the share after a confirming dialog. initData reads the share from the
 * launching Intent, and its id goes with the load calls and with cancelShare. permisionCheck sends
 * a permission id together with its row position. Two loading displays are kept apart: showLoading
 * and hideLoading(boolean) drive the list, while showLoad and hideLoad show and hide a progress
 * dialog. Dagger fills the presenter and the list helpers in setupActivityComponent before
 * initData uses them.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.mvp.MvpHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerUserShareIndexComponent;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ccmp.presenter.UserShareIndexPresenter;
import com.velritra.jianao.databinding.ActivityUserShareIndexBinding;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import javax.inject.Inject;

import com.velritra.jianao.utils.AppContainer;

public class UserShareIndexActivity extends VelritraActivity<UserShareIndexPresenter> implements UserShareIndexContract.View, NoticeCallBack.UserShareIndexPermisionChooseCallBack {

    /**
     * Null until initView inflates it. Every view access after that goes through this binding.
     */
    private ActivityUserShareIndexBinding binding;

    /**
     * Set once, in initData, and read later through getUserShare by the toolbar dialog and the
     * pull callbacks. The launching Intent must carry a UserShare under Constants.USER_SHARE,
     * because initData reads its id right away.
     */
    private UserShare userShare;

    @Inject
    UserShareIndexAdapter mAdapter;
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    @Inject
    DividerItemDecoration dividerItemDecoration;
    @Inject
    RelativeLayout.LayoutParams params;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserShareIndexBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra is cast straight to UserShare, so it has to be put into the Intent as that
        // type.
        userShare = (UserShare) getIntent().getSerializableExtra(Constants.USER_SHARE);
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v -> finish());
        // A text action on the toolbar. It does not cancel directly; it opens a confirm dialog
        // first.
        binding.toolBar.addAction(new TitleBar.TextAction(getString(R.string.mine_share_setting_nav_cancel)) {
            @Override
            public void performAction(View view) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder()
                        .setTitle(getString(R.string.mine_share_setting_nav_cancel))
                        .setMessage(getString(R.string.mine_share_setting_cancel_dialog_instruction))
                        .setMessageTopLogo(R.mipmap.ic_warn)
                        .setPositiveText(getString(R.string.common_action_ok))
                        .setNegativeText(getString(R.string.common_action_cancel))
                        .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(int requestCode) {
                                // Only the positive button acts, sending this share's id to the
                                // presenter. The requestCode argument is not used.
                                mPresenter.cancelShare(getUserShare().getUserShareId());
                            }

                            @Override
                            public void onNegativeButtonClicked(int requestCode) {
                            }
                        });
                SimpleDialog dialog = builder.build();
                // The dialog is shown on this activity, because getActivity returns this.
                dialog.show(UserShareIndexActivity.this.getActivity());
            }
        });
        binding.toolBar.setTitle(getString(R.string.mine_share_setting_nav_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // The adapter and pull callback are in place before the first getDatas, so the view is
        // ready when loading state comes back.
        initRecyclerView();
        // The first load uses true, like onRefresh and onLoadMore: the indices come whole, so a
        // load-more (offered after a failed load) loads them again instead of appending them.
        mPresenter.getDatas(true, userShare.getUserShareId());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and the app-wide component, then
        // injects this activity. mPresenter and the @Inject fields are unset until this call.
        DaggerUserShareIndexComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    private void initRecyclerView() {
        this.binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        View emptyImageView = this.binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty);
        // The injected params replace the layout of the empty-state image found in the empty
        // layout.
        emptyImageView.setLayoutParams(params);
        this.binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        this.binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        this.binding.pullToLoadView.setAdapter(mAdapter);
        this.binding.pullToLoadView.isLoadMoreEnabled(true);
        this.binding.pullToLoadView.isPullEnabled(true);
        this.binding.pullToLoadView.setFirstLoad();
        this.binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Both callbacks read the share id through getUserShare each time they run, so
                // they rely on initData having set userShare.
                mPresenter.getDatas(true, getUserShare().getUserShareId());
            }

            @Override
            public void onRefresh() {
                mPresenter.getDatas(true, getUserShare().getUserShareId());
            }
        });
    }

    @Override
    public void showLoad() {
        // Modal progress shown with the shared "doing" text. It is separate from the list's
        // loading flag, and hideLoad closes it.
        this.showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoad() {
        // Passes this activity, so the progress started by showLoad is the one that gets hidden.
        hideProgressLoading(getActivity());
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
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
    public void hideLoading() {
        // The contract's no-argument hideLoading goes to MvpHelper. The list is handled by
        // hideLoading(boolean).
        MvpHelper.hideLoading(this);
    }


    @Override
    public void showLoading() {
        this.binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean isMore) {
        // The presenter's flag sets whether load-more is offered next. The view then ends the
        // gesture and clears the flag set in showLoading.
        this.binding.pullToLoadView.setMore(isMore);
        this.binding.pullToLoadView.setComplete();
        this.binding.pullToLoadView.setLoading(false);
    }

    @Override
    public void permisionCheck(UserSharePermission userSharePermission, int position) {
        // Called from the row callback. The row position travels with the permission id, and this
        // activity keeps no record of the choice.
        mPresenter.setUserShareIndexPermission(userSharePermission.getUserSharePermissionId(), position);
    }

    private UserShare getUserShare() {
        return this.userShare;
    }
}
