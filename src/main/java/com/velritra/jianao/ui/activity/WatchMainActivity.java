/*
 * Hosts a watch screen whose scene pages sit in a ViewPager with a scrollable TabLayout above it,
 * plus two buttons that call BleManager directly. Dagger fills the presenter, the scene fragment
 * list and the ScenePagerAdapter through setupActivityComponent, and initView builds the view
 * binding. initData then wires the ViewPager to that adapter and links the tabs to it. After that,
 * resetTab swaps each plain tab for a custom icon-and-label view built by tabIcon. Bluetooth
 * callbacks are marshalled back with runOnUiThread, and their results are reported as toasts
 * through showMessage.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.R;
import com.velritra.jianao.api.entity.pojo.WatchSceneEnum;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.ccmp.component.DaggerWatchMainComponent;
import com.velritra.jianao.ccmp.contract.WatchMainContract;
import com.velritra.jianao.ccmp.presenter.WatchMainPresenter;
import com.velritra.jianao.databinding.ActivityWatchMainBinding;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;
import com.velritra.jianao.ui.widget.CheckableImageView;

import ble.BleManager;

import callback.ConnectCallback;

import callback.DataCallback;

import com.velritra.jianao.utils.AppContainer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WatchMainActivity extends VelritraActivity<WatchMainPresenter> implements WatchMainContract.View {
    /**
     * Set in initView and read by initData, resetTab and the button listeners, so initView has to
     * run before any of them.
     */
    private ActivityWatchMainBinding binding;

    /**
     * Rebuilds every tab's custom view from the tab's own text, so it must run after the tabs
     * exist, that is after setupWithViewPager and the last adapter change.
     */
    private void resetTab() {
        for (int i = 0; i < binding.tlTab.getTabCount(); i++) {
            // Tab text must have the form label-number. For example "Name-4" gives split[0] "Name"
            // as the label and split[1] "4" as the scene type. Text without a dash, or with a
            // non-numeric second part, throws here.
            String[] split = binding.tlTab.getTabAt(i).getText().toString().split("-");
            // The tab is drawn as selected only when the fragment at the same index carries a
            // SCENE_TYPE argument equal to the number parsed from the tab text.
            binding.tlTab.getTabAt(i).setCustomView(tabIcon(split[0], Integer.parseInt(split[1]), adapter.getItem(i).getArguments().getInt(Constants.SCENE_TYPE) == Integer.parseInt(split[1])));

        }
    }

    /**
     * Builds one tab view whose icon background is a state selector chosen by scene type, with
     * types as the label and select deciding the initial checked state.
     */
    private View tabIcon(String types, int i, boolean select) {
        // Inflated with no parent because the TabLayout attaches the view itself through
        // setCustomView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_scene_watch, null);
        TextView name = view.findViewById(R.id.tv_name);
        CheckableImageView icon = view.findViewById(R.id.iv_icon);
        // The checks are independent ifs. A type matching none of the five constants leaves
        // whatever background the layout defines.
        if (i == WatchSceneEnum.HEART)
            icon.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_watch_tab_heart));
        if (i == WatchSceneEnum.OXYGEN)
            icon.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_watch_tab_oxygen));
        if (i == WatchSceneEnum.SLEEP)
            icon.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_watch_tab_sleep));
        if (i == WatchSceneEnum.SPORT)
            icon.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_watch_tab_sport));
        if (i == WatchSceneEnum.TEMPTURE)
            icon.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_watch_tab_tempture));
        // Only ever sets checked. Because the view is freshly inflated on each call, an unselected
        // tab simply keeps the layout's default state.
        if (select)
            icon.setChecked(true);
        name.setText(types);
        return view;
    }


    @Override
    public void hideLoading() {
        WatchMainContract.View.super.hideLoading();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        // The left toolbar icon acts as a back button and just closes this activity.
        binding.toolBar.setLeftClickListener(v -> {
            finish();
        });
        binding.toolBar.setTitle("");
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        binding.tlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tlTab.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.color_d2d2d2),
                ContextCompat.getColor(getActivity(), R.color.color_6E83FF));
        binding.tlTab.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.color_6E83FF));
        ViewCompat.setElevation(binding.tlTab, 10f);
        // Keeps up to ten pages on each side of the current one alive, so swiping between scenes
        // does not destroy and recreate their fragments.
        binding.vpContent.setOffscreenPageLimit(10);
        binding.vpContent.setAdapter(adapter);
        // The adapter is set first, so TabLayout creates one tab per page from the adapter's page
        // titles. Those titles are the label-number strings that resetTab parses.
        binding.tlTab.setupWithViewPager(binding.vpContent);
        for (WatchSceneEnum e : WatchSceneEnum.newList()) {
            if (e.isCheck()) {
                if (e.getType() == WatchSceneEnum.HEART) {
                }
                if (e.getType() == WatchSceneEnum.OXYGEN) {
                }
                if (e.getType() == WatchSceneEnum.SLEEP) {
                }
                if (e.getType() == WatchSceneEnum.SPORT) {
                }
                if (e.getType() == WatchSceneEnum.TEMPTURE) {
                }
            }
        }
        // TabLayout, once linked by setupWithViewPager, rebuilds its tabs when the adapter reports
        // a change. resetTab therefore has to come after this call, or its custom views would be
        // replaced.
        adapter.notifyDataSetChanged();
        resetTab();

        binding.btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a connection to a fixed device address. The integer reported back is
                // shown raw in a toast.
                BleManager.connect("02:00:00:00:00:01", new ConnectCallback() {
                    @Override
                    public void onConnectResponse(final int i) {
                        // The result is posted through runOnUiThread before showMessage shows a
                        // toast, since the callback is not assumed to arrive on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMessage("i="+i);
                            }
                        });
                    }
                });
            }
        });


        binding.btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initialize runs on every tap, immediately before the battery request.
                BleManager.initialize();
                BleManager.getBattery(new DataCallback() {
                    @Override
                    public void onDataResponse(final int code,final float respv, final HashMap resultMap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A code of 0 counts as success and the result map is shown
                                // through its toString. Any other code shows an error text with
                                // the code appended.
                                if (code == 0) {
                                    // On success with a null map nothing is shown at all.
                                    if (resultMap != null) {
                                        String text=resultMap.toString();
                                        showMessage(text);
                                    }
                                } else {
                                    showMessage("获取电量失败"+code);
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityWatchMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void killMyself() {
        WatchMainContract.View.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        WatchMainContract.View.super.launchActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the per-screen component from the app component and this view, then injects the
        // presenter, scenes and adapter into this instance.
        DaggerWatchMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showLoading() {
        WatchMainContract.View.super.showLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message, including the Bluetooth results, is shown as a toast through
        // AppContainer.
        AppContainer.showToast(this, message);
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns the activity itself, and tabIcon and initData use it as their Context.
        return this;
    }

    /**
     * Filled by Dagger together with adapter. Not private so the generated injector can assign it
     * directly.
     */
    @Inject
    List<Fragment> scenes;

    /**
     * Read by initData and resetTab, so injection must have happened before initData runs.
     */
    @Inject
    ScenePagerAdapter adapter;
}
