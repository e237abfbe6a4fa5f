/*
 * Runs the screen where a storage duration is chosen, listing products in a pull-to-load list.
 * initData sets up the toolbar and the list, then asks the presenter for the first load, and
 * pull-to-refresh or load-more load them again. Picking a product starts payment for the index
 * passed in the launching intent, and a successful payment closes the screen. Loading has two
 * forms: the list spinner (showLoading and hideLoading(boolean)) and a progress dialog (showLoad
 * and hideLoad).
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerProductsComponent;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ccmp.presenter.ProductsPresenter;
import com.velritra.jianao.databinding.ActivityProductsBinding;
import com.velritra.jianao.ui.adapter.ProductsAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.pulltoloadview.PullCallback;

import java.util.List;

import javax.inject.Inject;

public class ProductsActivity extends VelritraActivity<ProductsPresenter> implements ProductsContract.View
        , NoticeCallBack.ProductChoose, NoticeCallBack.ProductPaymentSucc {

    /**
     * These three are supplied by Dagger before initData uses them in initRecyclerView.
     */
    @Inject
    BaseLinearLayoutManager linearLayoutManager;
    @Inject
    RelativeLayout.LayoutParams params;
    @Inject
    ProductsAdapter mAdapter;
    DividerItemDecoration dividerItemDecoration;
    List<Product> clouds;

    private ActivityProductsBinding binding;

    private void initRecyclerView() {
        // The empty state shows the gift image, sized by the injected layout params.
        binding.pullToLoadView.getEmptyLayout().setEmptyImg(com.velritra.jianao.R.mipmap.img_gift_empty);
        binding.pullToLoadView.getEmptyLayout().findViewById(com.velritra.jianao.R.id.iv_empty).setLayoutParams(params);
        binding.pullToLoadView.setBackgroundResource(R.color.transparent);
        binding.pullToLoadView.getRecyclerView().setLayoutManager(linearLayoutManager);
        binding.pullToLoadView.setAdapter(mAdapter);
        // Both gestures are enabled, and each reloads through the presenter's getDatas(true).
        binding.pullToLoadView.isLoadMoreEnabled(true);
        binding.pullToLoadView.isPullEnabled(true);
        binding.pullToLoadView.setFirstLoad();
        binding.pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // true, as in onRefresh: the products come whole, so a load-more (offered after a
                // failed load) loads them again instead of appending them.
                mPresenter.getDatas(true);
            }

            @Override
            public void onRefresh() {
                mPresenter.getDatas(true);
            }
        });
    }

    @Override
    public void hideLoad() {
        hideProgressLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(com.velritra.jianao.R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(view -> finish());
        binding.toolBar.setTitle(getString(com.velritra.jianao.R.string.select_the_storage_duration));
        binding.toolBar.setTitleColor(getResources().getColor(com.velritra.jianao.R.color.color_303133));
        binding.toolBar.setImmersive(true);
        initRecyclerView();
        // Starts the first load once the list is wired, so the adapter and callbacks exist when
        // data arrives.
        mPresenter.getDatas(true);
    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityProductsBinding.inflate(getLayoutInflater());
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
    public void productPaymentSucc() {
        finish();
    }

    @Override
    public void select(Product product) {
        // Pays for the product at the index from the launching intent, or 0 when the extra is
        // missing.
        mPresenter.toPayMent(product, getIntent().getIntExtra(Constants.INDEX_ID, 0));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProductsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoad() {
        showProgressLoading(getString(com.velritra.jianao.R.string.doing));
    }

    @Override
    public void showLoading() {
        binding.pullToLoadView.setLoading(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
    }

    @Override
    public void hideLoading(boolean more) {
        // The flag decides whether load-more is offered; the list is then marked complete and its
        // spinner stopped.
        binding.pullToLoadView.setMore(more);
        binding.pullToLoadView.setComplete();
        binding.pullToLoadView.setLoading(false);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
