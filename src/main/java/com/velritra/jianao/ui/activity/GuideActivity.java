/*
 * First-run guide made of three page layouts in a ViewPager, with a row of dot images that marks
 * the current page. initData flags the app as started before, attaches the injected adapter, and
 * keeps the dots in step with the pager. Tapping a dot moves the pager to that page, and the
 * page-change callback then moves the enabled dot. currentIndex records which dot is enabled and
 * must match the pager's page. goStart passes the start action on to the presenter.
 */
package com.velritra.jianao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerGuideComponent;
import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ccmp.presenter.GuidePresenter;
import com.velritra.jianao.databinding.ActivityGuideBinding;
import com.velritra.jianao.ui.adapter.GuideViewPagerAdapter;

import com.jess.arms.di.component.AppComponent;

public class GuideActivity extends VelritraActivity<GuidePresenter> implements GuideContract.View {
  /**
   * Filled by Dagger before initData runs; it is the adapter given to the pager there.
   */
  GuideViewPagerAdapter adapter;

  private ActivityGuideBinding binding;

  private ImageView[] dots;
  /**
   * Starts at 0 to match the first dot, which initDots enables.
   */
  private int currentIndex = 0;
  /**
   * The page count comes from this array's length; it also sizes the dots array and bounds every
   * index check.
   */
  private int[] pics = {
      R.layout.view_guide_01,
      R.layout.view_guide_02,
      R.layout.view_guide_03
  };

  /**
   * Takes the first pics.length children of llDots as the dots, so the layout needs at least that
   * many ImageView children. Each dot is tagged with its index, which the click listener reads
   * back. For example, tapping the third dot calls setCurrentView(2), the pager moves to page 2,
   * and onPageSelected calls setCurDot(2).
   */
  private void initDots() {
    dots = new ImageView[pics.length];

    for (int i = 0; i < pics.length; i++) {
      dots[i] = (ImageView) binding.llDots.getChildAt(i);
      dots[i].setEnabled(false);
      dots[i].setOnClickListener(view -> setCurrentView((int) view.getTag()));
      dots[i].setTag(i);
    }

    dots[0].setEnabled(true);
  }

  private void setCurDot(int positon) {
    // Returns early when the position is already current, so a dot is never enabled and then
    // disabled in the same call.
    if (positon < 0 || positon > pics.length || currentIndex == positon) {
      return;
    }
    dots[positon].setEnabled(true);
    dots[currentIndex].setEnabled(false);
    currentIndex = positon;
  }

  @Override public int[] getPics() {
    return pics;
  }

  @Override public void goStart() {
    mPresenter.goStart();
  }

  @Override public void hideLoading() {
    MvpHelper.hideLoading(this);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // The first-start flag is cleared as soon as the guide opens, not when it is finished.
    VelritraApplication.getInstance().setIsNotFirstStartApp();
    binding.vpGuide.setAdapter(adapter);
    binding.vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        setCurDot(position);
      }

      @Override public void onPageScrolled(int positionOffset, float positionOffsetPixels,
          int i2) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    // Runs after the adapter and listener are attached; the dots come from the layout, not from
    // the adapter.
    initDots();
  }

  @Override public View initView(@Nullable Bundle savedInstanceState) {
    binding = ActivityGuideBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void killMyself() {
    MvpHelper.killMyself(this);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    MvpHelper.launchActivity(this, intent);
  }

  /**
   * Positions outside 0 to pics.length minus 1 are ignored; a valid position only moves the pager,
   * and the dot follows through onPageSelected.
   */
  public void setCurrentView(int position) {
    if (position < 0 || position >= pics.length) {
      return;
    }
    binding.vpGuide.setCurrentItem(position);
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerGuideComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override public void showLoading() {
    MvpHelper.showLoading(this);
  }

  /**
   * Messages from the presenter are not shown on this screen.
   */
  @Override public void showMessage(@NonNull String message) {

  }

  @Override public Activity getActivity() {
    return this;
  }
}
