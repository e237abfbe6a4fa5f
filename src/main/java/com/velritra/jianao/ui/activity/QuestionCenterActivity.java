/*
 * Shows a pull-to-refresh list of help entries, fetched by the presenter as H5Resp items, and
 * opens one when questionSelect is called with it. Dagger injects the presenter, adapter, layout
 * manager and layout params through setupActivityComponent. initView inflates the binding, and
 * initData sets up the toolbar and list, then requests the entries with getH5Urls(true). The first
 * load, refresh and load-more all send that same request. The presenter reports back through
 * showLoading and hideLoading(more).
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerQuestionCenterComponent;
import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ccmp.presenter.QuestionCenterPresenter;
import com.velritra.jianao.databinding.ActivityQuestionCenterBinding;
import com.velritra.jianao.ui.adapter.QuestionAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import javax.inject.Inject;

/**
 * 问题中心
 */
public class QuestionCenterActivity extends VelritraActivity<QuestionCenterPresenter> implements QuestionCenterContract.View, NoticeCallBack.QuestionChooseCallBack {

    /**
     * Assigned in initView; every later view access goes through it.
     */
    private ActivityQuestionCenterBinding binding;

    @Inject
    QuestionAdapter mAdapter;

    @Inject
    BaseLinearLayoutManager linearLayoutManager;

    /**
     * Applied to the empty-state image in initRecyclerView.
     */
    @Inject
    RelativeLayout.LayoutParams params;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityQuestionCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Needs binding from initView and the injected fields. The list is configured before the first
     * request so that results and pull events find an adapter and a callback.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        // The title comes from the health_target_device_info_help string.
        binding.toolBar.setTitle(getString(R.string.health_target_device_info_help));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        mPresenter.getH5Urls(true);
    }

    /**
     * Builds the component from the app component and this view, then injects the adapter, layout
     * manager and params used in initRecyclerView.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    /**
     * Marks the pull view as loading for the entry request.
     */
    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    /**
     * Records whether a load-more stays possible, ends any refresh or load-more in progress, then
     * clears the loading flag.
     */
    @Override
    public void hideLoading(boolean more) {
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    /**
     * Delegates to MvpHelper rather than the pull view.
     */
    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    /**
     * Sets the empty state, layout manager and adapter, enables pull and load-more, and marks the
     * first load before registering the callback.
     */
    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // findViewById returns null if the empty layout lacks iv_empty, which would make this line
        // throw.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // true, as in onRefresh: the entries come whole, so a load-more (offered after a
                // failed load) loads them again instead of appending them.
                mPresenter.getH5Urls(true);
            }

            // A pull-to-refresh sends the same request as the first load.
            @Override
            public void onRefresh() {
                mPresenter.getH5Urls(true);
            }
        });
    }

    /**
     * Passes the entry's value and name, in that order, to the presenter's goBrowser; a null entry
     * would throw here.
     */
    @Override
    public void questionSelect(H5Resp h5Resp) {
        mPresenter.goBrowser(h5Resp.getValue(), h5Resp.getName());
    }

    /**
     * Returns this activity for the contract's getActivity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
