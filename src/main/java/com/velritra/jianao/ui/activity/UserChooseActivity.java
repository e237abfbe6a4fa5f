/*
 * Lists the user measurements to pick from in a pull-to-refresh list, as the step after an index
 * has been chosen. initData reads the index id, index name and scene type from the intent and
 * keeps them. userSelect later sends them, with the chosen user's ids, to the presenter's
 * goDeviceChoose. The toolbar's add action asks the presenter to open user creation, and a
 * refreshUser notice reloads the list through the pull view. The list is built from injected
 * fields, so injection must come before initData; a device-selection notice closes the screen.
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerUserChooseComponent;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ccmp.presenter.UserChoosePresenter;
import com.velritra.jianao.databinding.ActivityUserChooseBinding;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import java.util.List;

public class UserChooseActivity extends VelritraActivity<UserChoosePresenter> implements UserChooseContract.View, NoticeCallBack.SceneDeviceChooseCallBack, NoticeCallBack.UserChooseClaaBack {

    /**
     * Set in initView and read by every other method.
     */
    private ActivityUserChooseBinding binding;
    /**
     * Null until initData runs. After that, getIntExtra always yields a value, so these hold 0
     * when the extras are absent, while indexName stays null.
     */
    private Integer indexId;
    private Integer sceneId;
    private String indexName;

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserChooseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_add) {
            @Override
            public void performAction(View view) {
                // Passes null, so the presenter gets no existing user for this add action.
                mPresenter.goAddUserActivity(null);
            }
        });
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(R.string.mine_measure_user_title));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        indexId = getIntent().getIntExtra(Constants.INDEX_ID,0);
        // Scene type falls back to 0 here, while TargetChooseActivity falls back to -1 for the
        // same extra.
        sceneId = getIntent().getIntExtra(Constants.SCENE_TYPE,0);
        indexName = getIntent().getStringExtra(Constants.INDEX_NAME);
        // The request takes no index or scene argument; the stored values are used only once a
        // user is picked.
        mPresenter.getDatas(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserChooseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void hideLoading(boolean isMore) {
        // isMore decides whether load-more stays available, and it is set before the pull view is
        // completed and stops loading.
        binding.pullToLoadView.setMore(isMore);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void userSelect(UserMeasurement data) {
        // Combines the picked row's user id and measurement id with the index id, index name and
        // scene type stored in initData.
        mPresenter.goDeviceChoose(data.getUserId(),data.getUserMeasurementId(),indexId,indexName,sceneId);
    }

    @Override
    public void deviceSelect(int sceneType, GatherInfo gatherInfo) {
        finish();
    }

    @Override
    public void refreshUser(UserMeasurement userMeasurement) {
        // The passed measurement is ignored; initLoad restarts loading of the whole list.
        binding.pullToLoadView.initLoad();
    }

    /**
     * Package-private so UserChooseActivity_MembersInjector can assign them directly.
     */
    List<UserMeasurement> datas;
    UserMeasureAdapter mAdapter;
    BaseLinearLayoutManager linearLayoutManager;
    DividerItemDecoration dividerItemDecoration;
    RelativeLayout.LayoutParams params;

    private void initRecyclerView() {
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(R.mipmap.img_gift_empty);
        // The injected layout params size the empty-state image, which is looked up by id inside
        // the empty layout.
        binding.pullToLoadView.getEmptyLayout().findViewById(R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onRefresh() {
                // Refresh and load-more both pass true: the list comes whole, so a load-more
                // (offered after a failed load) loads it again instead of appending it.
                mPresenter.getDatas(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getDatas(true);
            }
        });
    }
}
