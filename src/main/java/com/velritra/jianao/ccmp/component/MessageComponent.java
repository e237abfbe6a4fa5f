/*
 * Injector contract for MessageActivity; the Builder collects an AppComponent and a
 * MessageContract.View, and build() returns the component that injects it.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ui.activity.MessageActivity;
import com.jess.arms.di.component.AppComponent;

public interface MessageComponent {

    void inject(MessageActivity activity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(MessageContract.View view);

        MessageComponent build();
    }
}
