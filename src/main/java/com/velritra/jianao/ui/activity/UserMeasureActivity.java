/*
 * Shows the user's measurement entries in a pull-to-load list and lets the user add one or open
 * one. Dagger fills the presenter and the list helpers in setupActivityComponent, initView
 * inflates the binding, and initData sets up the toolbar and the list before it asks the presenter
 * for data. The presenter reports back through the View methods: showLoading and
 * hideLoading(boolean) drive the list's loading state, showMessage shows a toast, and refreshUser
 * starts the load over. Every getDatas call passes true, so each load asks for the whole list.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.mvp.MvpHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerUserMeasureComponent;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ccmp.presenter.UserMeasurePresenter;
import com.velritra.jianao.databinding.ActivityUserMeasureBinding;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import java.util.List;

import javax.inject.Inject;

import com.velritra.jianao.utils.AppContainer;

public class UserMeasureActivity extends VelritraActivity<UserMeasurePresenter> implements UserMeasureContract.View, NoticeCallBack.UserChooseClaaBack {

    /**
     * Stays null until initView runs. initData, initRecyclerView and the loading callbacks all
     * reach the views through it, so initView has to come first.
     */
    private ActivityUserMeasureBinding binding;
    @Inject
    UserMeasureAdapter mAdapter;

    @Inject
    List<UserMeasurement> datas;
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    @Inject
    DividerItemDecoration dividerItemDecoration;
    /**
     * Applied in initRecyclerView to the empty-state image, replacing the layout it had in the
     * inflated layout.
     */
    @Inject
    RelativeLayout.LayoutParams params;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserMeasureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // The add action passes null to goAddUserActivity. userSelect makes the same call with the
        // entry that was picked.
        binding.toolBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_add) {
            @Override
            public void performAction(View view) {
                mPresenter.goAddUserActivity(null);
            }
        });
        // The left toolbar image only closes this screen.
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.mine_measure_user_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // The list gets its adapter and pull callback here, before the first getDatas. That way
        // the view is ready when the presenter calls showLoading or hideLoading(boolean).
        initRecyclerView();
        // The first load uses true, the same as onRefresh and onLoadMore: the list comes whole, so a
        // load-more (offered after a failed load) loads it again instead of appending it.
        mPresenter.getDatas(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and the app-wide component, then
        // injects this activity. mPresenter and every @Inject field stay unset until this call,
        // and initData depends on both.
        DaggerUserMeasureComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    private void initRecyclerView() {
        this.binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Looks up the empty-state image by its id inside the empty layout, so the injected params
        // apply only to that image.
        View emptyImageView = this.binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty);
        emptyImageView.setLayoutParams(params);
        this.binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        this.binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        this.binding.pullToLoadView.setAdapter(mAdapter);
        // Both pull-to-refresh and load-more are turned on, and both are answered by the same full
        // request in the callback below.
        this.binding.pullToLoadView.isLoadMoreEnabled(true);
        this.binding.pullToLoadView.isPullEnabled(true);
        this.binding.pullToLoadView.setFirstLoad();
        this.binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                mPresenter.getDatas(true);
            }

            @Override
            public void onRefresh() {
                mPresenter.getDatas(true);
            }

        });
    }

    @Override
    public void showLoading() {
        this.binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean more) {
        // The presenter's more flag tells the pull view whether to offer load-more next. The view
        // then ends the current gesture and clears the flag that showLoading set.
        this.binding.pullToLoadView.setMore(more);
        this.binding.pullToLoadView.setComplete();
        this.binding.pullToLoadView.setLoading(false);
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
    public void refreshUser(UserMeasurement userMeasurement) {
        // The measurement passed in is not used. The pull view's initLoad starts the list over
        // instead of changing one row.
        this.binding.pullToLoadView.initLoad();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void userSelect(UserMeasurement userMeasurement) {
        // Called when the user picks an entry. It hands that entry to the same presenter call the
        // add action makes with null.
        mPresenter.goAddUserActivity(userMeasurement);
    }

    @Override
    public void hideLoading() {
        // The contract's no-argument hideLoading goes to MvpHelper. The list's own loading state
        // is handled by hideLoading(boolean).
        MvpHelper.hideLoading(this);
    }

}
