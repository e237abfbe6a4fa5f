/*
 * Builds the pager adapter by inflating one page per layout id from view.getPics(), wiring the
 * last page's enter button to view.goStart() and wrapping the pages in a GuideViewPagerAdapter.
 */
package com.velritra.jianao.ccmp.module;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GuideModule {
    abstract PubContract.Model bindGuideModel(PubModel pubModel);

    static GuideViewPagerAdapter provideGuideViewPagerAdapter(GuideContract.View view) {
        FrameLayout btn_enter;
        int[] pics = view.getPics();
        List<View> views = new ArrayList<>();
        View item;
        // An empty pics array skips the loop and yields an adapter with no pages.
        for (int i = 0; i < pics.length; ++i) {
            item = LayoutInflater.from(view.getActivity()).inflate(pics[i], null);
            // only the last page gets the enter button
            if (views.size() == pics.length - 1) {
                btn_enter = item.findViewById(R.id.btn_enter);
                btn_enter.setOnClickListener(view1 -> {
                    view.goStart();
                });
            }
            views.add(item);
        }
        return new GuideViewPagerAdapter(views);
    }
}
