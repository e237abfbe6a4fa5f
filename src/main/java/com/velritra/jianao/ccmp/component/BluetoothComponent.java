/*
 * Declares an inject method for BluetoothActivity and a builder that needs the screen's view and
 * the AppComponent before build() returns the component.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ui.activity.BluetoothActivity;

public interface BluetoothComponent {
    void inject(BluetoothActivity activity);
    
    interface Builder {
        Builder view(BluetoothContract.View view);
        Builder appComponent(AppComponent appComponent);
        BluetoothComponent build();
    }
}
