/*
 * Supplies Dagger with the cloud-save screen's dependencies: the shared model binding, an empty
 * UserCloud list, a linear layout manager and an adapter that both take the view's activity,
 * wrap-content layout params, and a vertical divider with a custom drawable. Each provider builds
 * a new object on every call.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.CloudAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CloudSaveModule {

    @Binds
    abstract PubContract.Model bindCloudSaveModel(PubModel pubModel);

    @Provides
    static List<UserCloud> provideCloudSaveList() {
        // A new empty list per call; the adapter shares it only if the same instance is injected.
        return new ArrayList<>();
    }

    @Provides
    static BaseLinearLayoutManager provideLayoutManager(CloudSaveContract.View view) {
        // Uses the activity as the layout manager's context.
        return new BaseLinearLayoutManager(view.getActivity());
    }

    @Provides
    static CloudAdapter provideCloudSaveAdapter(List<UserCloud> datas, CloudSaveContract.View view) {
        // The adapter gets the list and the activity, not the view itself.
        return new CloudAdapter<>(datas, view.getActivity());
    }

    @Provides
    static RelativeLayout.LayoutParams provideLayoutParams(CloudSaveContract.View view) {
        // Both dimensions wrap content, and the margins are explicitly zero.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    //带底部分割线
    @Provides
    static DividerItemDecoration provideDividerItemDecoration(CloudSaveContract.View view) {
        // A vertical divider is drawn between rows, and the default drawable is replaced with
        // line_divider_10000000 loaded through the activity.
        DividerItemDecoration divider = new DividerItemDecoration(view.getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(view.getActivity(), R.drawable.line_divider_10000000));
        return divider;
    }
}
