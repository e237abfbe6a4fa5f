/*
 * Shows a pull-to-refresh list of records for the UserIndex carried in the launching intent.
 * setupActivityComponent has Dagger fill the presenter, adapter, layout manager and layout params.
 * initView inflates the layout into binding, and initData sets up the toolbar and the list, then
 * schedules the first load. Every load goes through loadHisData, which hands the record's id and
 * the evLine view to the presenter. The presenter reports back through showLoading, hideLoading
 * and showMessage.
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
import com.velritra.jianao.ccmp.component.DaggerUserFollowBloodOxyComponent;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodOxyPresenter;
import com.velritra.jianao.databinding.ActivityUserFollowBloodBinding;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

/**
 * 血氧记录
 */
public class UserFollowBloodOxyActivity extends VelritraActivity<UserFollowBloodOxyPresenter> implements
        UserFollowBloodOxyContract.View {

    /**
     * These fields are package-visible so the generated injector can assign them. They stay null
     * until injection, and initRecyclerView reads the first three.
     */
    BloodOxygenAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    RelativeLayout.LayoutParams params;
    DividerItemDecoration decoration;

    /**
     * Set in initView. Every other method here dereferences it, so initView must run before
     * initData and before any presenter callback.
     */
    private ActivityUserFollowBloodBinding binding;

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Applies the injected layout params to the empty-state image, so params must already be
        // injected when this runs.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        // A refresh always reloads with clear set to true.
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
        // Reads the UserIndex serialized into the launching intent under Constants.USER_FOLLOW, so
        // the activity has to be started with that extra.
        UserIndex userIndex = (UserIndex) getIntent().getSerializableExtra(Constants.USER_FOLLOW);
        // The first argument is always true here. clear is also true on both call paths, the
        // delayed first load and pull-to-refresh.
        mPresenter.getIndexDetail(true, clear, userIndex.getUserIndexId(), binding.evLine);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(R.string.measurement_record));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        // Defers the first load by 300 ms on the looper of the thread running initData, so the
        // load runs only after initData has returned.
        new Handler().postDelayed(() -> loadHisData(true), 300);
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserFollowBloodBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects the fields above. The
        // presenter it supplies is the one loadHisData calls.
        DaggerUserFollowBloodOxyComponent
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
        // Records whether more pages exist, then completes the refresh and clears the loading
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
