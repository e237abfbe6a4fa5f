/*
 * Shows a pull-to-refresh list of records for the UserIndex passed in the launching intent. In
 * setupActivityComponent, Dagger injects the presenter, adapter, layout manager and layout params.
 * initView inflates the layout into binding, and initData sets up the toolbar and the list, then
 * schedules the first load. Loading goes through loadHisData, which sends the record's id and the
 * evLine view to the presenter only when a presenter is present. The presenter reports progress
 * and messages back through the view methods below.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import com.jess.arms.mvp.MvpHelper;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerUserFollowDetailComponent;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ccmp.presenter.UserFollowDetailPresenter;
import com.velritra.jianao.databinding.ActivityUserFollowDetailBinding;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

/**
 * 体温记录
 */
public class UserFollowDetailActivity extends VelritraActivity<UserFollowDetailPresenter> implements UserFollowDetailContract.View {

    /**
     * Package-visible so the generated injector can assign them. They are null until injection,
     * and initRecyclerView reads the first three.
     */
    TempertureInfoAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    RelativeLayout.LayoutParams params;
    DividerItemDecoration decoration;

    /**
     * Assigned in initView and used by every other method here, so initView has to come before
     * initData and any presenter callback.
     */
    private ActivityUserFollowDetailBinding binding;

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Uses the injected layout params for the empty-state image, so injection must precede
        // this call.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        // A pull-to-refresh reloads with clear set to true.
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                loadHisData(true);
            }
        });
        binding.pullToLoadView.getRecyclerView().setHasFixedSize(true);
        binding.pullToLoadView.getRecyclerView().setNestedScrollingEnabled(false);
    }


    private void loadHisData(boolean clear) {
        // When mPresenter is null the call is skipped and nothing is loaded, and no error is
        // shown.
        if(mPresenter != null){
            // Requires the activity to have been started with a UserIndex extra under
            // Constants.USER_FOLLOW.
            UserIndex userIndex = (UserIndex) getIntent().getSerializableExtra(Constants.USER_FOLLOW);
            // The first argument is always true here, and both callers, the delayed first load and
            // refresh, pass true for clear.
            mPresenter.getIndexDetail(true, clear, userIndex.getUserIndexId(), binding.evLine);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(R.string.measurement_record));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        // Posts the first load 300 ms later on the looper of the thread running initData, so it
        // runs after initData has returned.
        new Handler().postDelayed(() -> loadHisData(true), 300);
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserFollowDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects the fields above,
        // including the presenter checked in loadHisData.
        DaggerUserFollowDetailComponent
                .builder()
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
    public void showIsEmpty(int emptyVisible) {

    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading(boolean hasMore) {
        // Sets whether more pages exist, then marks the refresh complete and clears the loading
        // state.
        binding.pullToLoadView.setMore(hasMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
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
    public FragmentActivity getActivity() {
        return this;
    }


}
