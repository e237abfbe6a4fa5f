/*
 * Pairs the inherited PubContract.Model, which carries the payment calls getPayChannelEntities,
 * unifiedOrder and orderQuery, with a View for a payment screen. The View adds three callbacks:
 * one takes a PayEntity list, one fires on a successful payment, and one fires when the
 * payment-type query finishes.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.PayEntity;

import java.util.List;

public interface PaymentContract extends PubContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void killMyself();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        void initPayment(List<PayEntity> payEntityList);

        void paySuccess(String out_trade_no, String wxPayKeys, String aliPayKeys);

        void paymentTypeQuerySucc();
    }
}
