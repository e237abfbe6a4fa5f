/*
 * Shows a list of user shares in a pull-to-load view and passes a chosen share to the presenter.
 * setupActivityComponent binds this activity as the contract view and fills the adapter, layout
 * manager and params. initData and the pull callbacks use these, along with the presenter, which
 * reports back through showLoading and hideLoading(boolean). refreshUser and userSelect are the
 * notice-callback entry points.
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
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerMyShareComponent;
import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ccmp.presenter.MySharePresenter;
import com.velritra.jianao.databinding.ActivityMyShareBinding;
import com.velritra.jianao.ui.adapter.MyShareAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import com.velritra.jianao.utils.AppContainer;

public class MyShareActivity extends VelritraActivity<MySharePresenter>
        implements MyShareContract.View, NoticeCallBack.MyShareChooseCallBack {

    /**
     * The injector writes these fields directly, so they cannot be private, and they stay null
     * until setupActivityComponent has run.
     */
    BaseLinearLayoutManager linearLayoutManager;
    MyShareAdapter mAdapter;
    DividerItemDecoration dividerItemDecoration;
    RelativeLayout.LayoutParams params;
    /**
     * Set in initView, and every other method that touches a view dereferences it, so those
     * methods must run after initView.
     */
    private ActivityMyShareBinding binding;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityMyShareBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.mine_share_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // The recycler view is configured before the first request, so the adapter and layout
        // manager are attached before any result arrives.
        initRecyclerView();
        // true is the refresh request, as in onRefresh and onLoadMore: the shares come whole, so a
        // load-more (offered after a failed load) loads them again instead of appending them.
        mPresenter.getDatas(true);
    }

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Applies the injected layout params to the empty-state image, which sets the size of the
        // placeholder shown when no shares are loaded.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        // Both pull-to-refresh and load-more are enabled, and the callback below maps both of them
        // to the same request.
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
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
    public void refreshUser() {
        // Restarts loading through the pull view when a share change is signalled.
        binding.pullToLoadView.initLoad();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // view(this) must be given before build so the component can supply this activity as the
        // contract view; inject then fills the fields the injector sets.
        DaggerMyShareComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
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

    @Override
    public void userSelect(UserShare user) {
        // Only forwards the chosen share, and the presenter decides what to open.
        mPresenter.goUserShareIndexActivity(user);
    }

    @Override
    public void showLoading() {
        // Loading is shown as the pull view's own state, not as a dialog.
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        // This overload goes through the shared helper and leaves the pull view's state alone,
        // unlike hideLoading(boolean).
        MvpHelper.hideLoading(this);
    }

    @Override
    public void hideLoading(boolean isMore) {
        // setMore records whether another load-more may be requested, then the view is marked
        // complete and no longer loading.
        binding.pullToLoadView.setMore(isMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
