/*
 * Shows the health home screen as a scrollable tab strip over a ViewPager, with one
 * SceneContentFragment page per selected scene. initData asks the presenter for scene data;
 * showLoading, hideLoading, getSceneDataError and getSceneDataSucc then switch between the tips
 * text, a retry button and the fading loading overlay. On success, each checked SceneEnum becomes
 * a page whose title is "name-type". sceneChooseFinish later adds or removes pages as the user
 * changes the choice. Both paths change the injected scenes list, notify the injected adapter and
 * rebuild every tab view through resetTab, which reads the scene type back out of each tab title.
 */
package com.velritra.jianao.ui.fragment;

import com.jess.arms.mvp.MvpHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraFragment;
import com.velritra.jianao.ccmp.component.DaggerFHomeHealthComponent;
import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ccmp.presenter.FHomeHealthPresenter;
import com.velritra.jianao.databinding.FragmentHomeHealthBinding;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;
import com.velritra.jianao.ui.widget.CheckableImageView;

import java.util.List;

import javax.inject.Inject;

import com.velritra.jianao.utils.AppContainer;

public class HomeHealthFragment extends VelritraFragment<FHomeHealthPresenter> implements FHomeHealthContract.View,
        NoticeCallBack.SceneChooseCallBack {
    private FragmentHomeHealthBinding binding;

    /**
     * Page fragments in tab order; pages are only added or removed in place, and the adapter is
     * notified after each change.
     */
    @Inject
    List<Fragment> scenes;
    @Inject
    ScenePagerAdapter adapter;
    /**
     * The scene entries with their check flags; sceneChooseFinish updates these flags to match the
     * user's choice.
     */
    @Inject
    List<SceneEnum> sceneEnums;

    private AlphaAnimation alphaAniHide;

    /**
     * Builds a 1000 ms fade from fully opaque to fully transparent, used by hideLoading for the
     * loading overlay.
     */
    private void alphaAnimation() {
        alphaAniHide = new AlphaAnimation(1, 0);// 创建淡出动画 从1开始到0结束
        alphaAniHide.setDuration(1000);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeHealthBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The animation must exist before loading starts, because hideLoading starts it without a
        // null check.
        alphaAnimation();
        mPresenter.getSceneIndices();
        // The retry button runs the same request again after getSceneDataError has shown it.
        binding.obSubmit.setOnClickListener(gone -> mPresenter.getSceneIndices());
        binding.ivAddCj.setOnClickListener(gone -> mPresenter.goScene());
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Shows the tips text and hides retry, the reverse of what getSceneDataError does.
     */
    @Override
    public void showLoading() {
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.obSubmit.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Starts the fade before the listener is set; the listener is still in place when the
        // animation ends, so the overlay ends up GONE after about one second.
        binding.loginData.startAnimation(alphaAniHide);
        alphaAniHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.loginData.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void getSceneDataError() {
        binding.tvTips.setVisibility(View.GONE);
        binding.obSubmit.setVisibility(View.VISIBLE);

    }

    @Override
    public void getSceneDataSucc() {
        // Scrollable mode lets any number of scene tabs overflow sideways instead of being
        // squeezed to the width.
        binding.tlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tlTab.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_d2d2d2),
                ContextCompat.getColor(getActivity(), R.color.color_6E83FF));
        binding.tlTab.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_6E83FF));
        ViewCompat.setElevation(binding.tlTab, 10);
        // Keeps up to five pages on each side of the current one alive, so switching between a few
        // scenes does not rebuild them.
        binding.vpContent.setOffscreenPageLimit(5);
        binding.vpContent.setAdapter(adapter);
        // Tabs take their titles from the pager adapter, which is why resetTab can read
        // "name-type" back from each tab's text.
        binding.tlTab.setupWithViewPager(binding.vpContent);
        //循环添加选中的模块
        for (SceneEnum se : sceneEnums) {
            if (se.isCheck()) {
                // The title joins name and type with "-"; for example name "Walk" and type 2 give
                // "Walk-2", which resetTab splits back into both parts.
                scenes.add(SceneContentFragment.newInstance(se.getName() + "-" + se.getType(), se.getType()));
                adapter.notifyDataSetChanged();
                // Each added page makes the tabs be rebuilt, and resetTab replaces their views
                // with custom ones.
                resetTab();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(getActivity(), message);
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFHomeHealthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    //自定义tab视图
    private void resetTab() {
        //循环替换每个tab的视图
        for (int i = 0; i < binding.tlTab.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            // Splits the title on "-", giving [name, type]; for "Walk-2", strs[0] is "Walk" and
            // strs[1] parses to 2.
            String[] strs = binding.tlTab.getTabAt(i).getText().toString().split("-");
            // The tab shows as checked when the page's SCENE_TYPE argument equals the type parsed
            // from its title.
            tab.setCustomView(tabIcon(strs[0], Integer.parseInt(strs[1]),
                    adapter.getItem(i).getArguments().getInt(Constants.SCENE_TYPE) == Integer.parseInt(strs[1])));
        }
    }

    //生成tab图标视图
    private View tabIcon(String name, int type, boolean isCheck) {
        // Inflated with no parent, since the view is handed to the tab as its custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_scene_zb, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        CheckableImageView iv = view.findViewById(R.id.iv_icon);
        // Only the four types ZB, YD, HX and SM get a selector background; any other type leaves
        // the icon without one.
        if (type == SceneEnum.ZB) {
            iv.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_health_zb));
        }
        if (type == SceneEnum.YD) {
            iv.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_health_yd));
        }
        if (type == SceneEnum.HX) {
            iv.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_health_hx));

        }
        if (type == SceneEnum.SM) {
            iv.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_health_sm));
        }
        //设置是否选中
        if (isCheck) {
            iv.setChecked(true);
        }

        tvName.setText(name);
        return view;
    }


    @Override
    public void sceneChooseFinish(List<SceneEnum> choices) {
        // Each chosen entry is matched by type against the local list; entries whose check flag is
        // unchanged leave pages and tabs as they are.
        for (SceneEnum target : choices) {
            for (SceneEnum local : sceneEnums) {
                //对比选择的和本地的值
                if (local.getType() == target.getType()) {
                    //如果状态和选择的不一样就更新
                    if(local.isCheck()!=target.isCheck()){
                        local.setCheck(target.isCheck());
                        //就新更新fragment集合
                        if (!local.isCheck()) {//去掉

                            // Removes only the first page whose type matches, then stops, so the
                            // loop index is not used after the list shrinks.
                            for (int i = 0; i < scenes.size(); i++) {
                                if (((SceneContentFragment) (scenes.get(i))).getType()
                                        == local.getType()) {
                                    scenes.remove(i);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                        } else {//添加
                            // A newly checked scene is always added at the end, so tab order
                            // follows the order scenes are turned on, not the order of sceneEnums.
                            scenes.add(SceneContentFragment.newInstance(local.getName() + "-" + local.getType(), local.getType()));
                            adapter.notifyDataSetChanged();
                        }
                        //更新tab
                        resetTab();
                    }
                }

            }
        }

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
