/*
 * Shows a pull-to-refresh list of records for the UserIndex carried in the launching intent. It
 * inflates the same binding class as UserFollowDetailActivity, so pullToLoadView, toolBar and
 * evLine come from that layout. Dagger injects the presenter, adapter, layout manager and params
 * in setupActivityComponent. initView sets binding, and initData configures the toolbar and the
 * list, then schedules the first load. loadHisData sends the record's id and the evLine view to
 * the presenter, which reports back through the view methods below.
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
import com.velritra.jianao.ccmp.component.DaggerUserFollowThermometerComponent;
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ccmp.presenter.UserFollowThermometerPresenter;
import com.velritra.jianao.databinding.ActivityUserFollowDetailBinding;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.utils.AppContainer;

/**
 * 测温记录
 */
public class UserFollowThermometerActivity extends VelritraActivity<UserFollowThermometerPresenter> implements
        UserFollowThermometerContract.View {

    /**
     * Package-visible so the generated injector can assign them. They remain null until injection,
     * and initRecyclerView reads the first three.
     */
    ThermometerInfoAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    RelativeLayout.LayoutParams params;
    DividerItemDecoration decoration;

    /**
     * Of type ActivityUserFollowDetailBinding and set in initView. Every other method dereferences
     * it, so initView must run before initData and before any presenter callback.
     */
    private ActivityUserFollowDetailBinding binding;

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // Gives the empty-state image the injected layout params, so injection has to happen
        // before this line.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        // Refresh always reloads with clear set to true.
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
        // With no presenter injected, the load is skipped silently.
        if (mPresenter != null) {
            // The activity must be launched with a UserIndex extra under Constants.USER_FOLLOW.
            UserIndex userIndex = (UserIndex) getIntent().getSerializableExtra(Constants.USER_FOLLOW);
            // The first argument is always true here, and clear is true on both call paths, the
            // delayed first load and pull-to-refresh.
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
        // Delays the first load by 300 ms on the looper of the thread running initData, so it
        // happens only after initData has returned.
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
        // including the presenter that loadHisData checks.
        DaggerUserFollowThermometerComponent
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
        // Stores whether more pages exist, then completes the refresh and turns off the loading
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
