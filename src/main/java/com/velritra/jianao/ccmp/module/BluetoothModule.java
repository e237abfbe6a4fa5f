/*
 * Supplies Dagger with the Bluetooth screen's dependencies: the shared model binding, empty lists
 * of GatherInfo and of strings, a linear layout manager on the view's activity, an adapter over
 * the GatherInfo list, and wrap-content layout params.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class BluetoothModule {

    @Binds
    abstract PubContract.Model bindBluetoothModel(PubModel pubModel);

    @Provides
    static List<GatherInfo> provideBluetoothList() {
        // A new empty list per call; two injections share one only if the component reuses an
        // instance.
        return new ArrayList<>();
    }

    @Provides
    static List<String> provideMacList() {
        return new ArrayList<>();
    }

    @Provides
    static BaseLinearLayoutManager provideLayoutManager(BluetoothContract.View view) {
        // The layout manager needs the activity as its context.
        return new BaseLinearLayoutManager(view.getActivity());
    }

    @Provides
    static BluetoothAdapter provideBluetoothAdapter(List<GatherInfo> adapterList, BluetoothContract.View view) {
        // Unlike the area-code adapter, this adapter also receives the view.
        return new BluetoothAdapter<GatherInfo>(adapterList, view);
    }

    @Provides
    static RelativeLayout.LayoutParams provideLayoutParams(BluetoothContract.View view) {
        // Both dimensions wrap content, and the margins are set to zero explicitly.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

}
