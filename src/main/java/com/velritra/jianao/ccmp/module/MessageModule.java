/*
 * Declares the objects for the message list screen: a model type binding plus static builders for
 * an empty notification list, its adapter, a layout manager, a delete-confirmation dialog and
 * layout params. The layout manager and dialog builders read the view's activity, so that activity
 * must exist when they run. Each builder returns a new object per call.
 */
package com.velritra.jianao.ccmp.module;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MessageAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageModule {
    /**
     * Abstract with no body: it only maps PubContract.Model to the PubModel implementation.
     */
    abstract PubContract.Model bindMessageModel(PubModel messageModel);

    /**
     * Starts empty and is the list type the adapter below is built over.
     */
    static List<Notification> provideMessageList() {
        return new ArrayList<>();
    }

    static MessageAdapter provideMessageAdapter(List<Notification> messages, MessageContract.View view) {
        return new MessageAdapter(messages);
    }

    static BaseLinearLayoutManager provideLayoutManager(MessageContract.View view) {
        // The manager is created on the view's activity as its context.
        return new BaseLinearLayoutManager(view.getActivity());
    }

    static SimpleDialog provideSimpleDialog(MessageContract.View view) {
        // Title, message and both button labels are read from the activity's string resources at
        // build time, with a warning icon above the message; no dialog listener is attached here.
        SimpleDialog simpleDialog = new SimpleDialog.Builder()
                .setTitle(view.getActivity().getString(R.string.common_alert_tips_title))
                .setMessage(view.getActivity().getString(R.string.mine_message_delete_dialog_instruction))
                .setMessageTopLogo(R.mipmap.ic_warn)
                .setPositiveText(view.getActivity().getString(R.string.common_action_ok))
                .setNegativeText(view.getActivity().getString(R.string.common_action_cancel)).build();
        return simpleDialog;
    }

    static RelativeLayout.LayoutParams provideLayoutParams(MessageContract.View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are set to zero explicitly on a new wrap-content params object.
        params.setMargins(0, 0, 0, 0);
        return params;
    }
}
