/*
 * Sells one product: it shows the product's description, a total that follows a quantity picker,
 * and the pay channels the presenter reports. Once the agreement box is checked, submitting places
 * a unified order. When the presenter reports the order step through paySuccess, a CountDownTimer
 * polls the order status. paymentTypeQuerySucc sets payStatu to 1, cancels the timer, posts a
 * payment-success notice through NotificationCenter and closes the screen. If the timer ends with
 * payStatu still 0, a failure message is shown and the screen closes.
 */
package com.velritra.jianao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.PayEntity;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraActivity;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.component.DaggerPaymentComponent;
import com.velritra.jianao.ccmp.contract.PaymentContract;
import com.velritra.jianao.ccmp.presenter.PaymentPresenter;
import com.velritra.jianao.databinding.ActivityPaymentBinding;
import com.velritra.jianao.utils.AntiShakeUtils;

import java.math.BigDecimal;
import java.util.List;

import com.velritra.jianao.utils.AppContainer;

public class PaymentActivity extends VelritraActivity<PaymentPresenter>
        implements PaymentContract.View {

    /**
     * Read from the PRODUCT_INFO intent extra, and initData dereferences it at once, so the
     * launching intent must carry it.
     */
    private Product product;
    private ActivityPaymentBinding binding;
    private float price = 0;
    /**
     * Used only for the first button title; after that the amount listener uses the picker's
     * count.
     */
    private int unit = 1;
    /**
     * Created in paySuccess and null before it; paymentTypeQuerySucc calls cancel on it without a
     * check, so it relies on paySuccess having run first.
     */
    private CountDownTimer countDownTimer;
    // 0 = not confirmed yet, 1 = payment confirmed
    private int payStatu = 0;


    @Override
    public View initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        product = (Product) getIntent().getSerializableExtra(Constants.PRODUCT_INFO);
        binding.tvDesc.setText(product.getDescription());
        binding.content2.setText(getString(R.string.service_cycle));
        // The first total is 1 times the price string parsed as a float, without rounding. For
        // example, "9.9" shows as ¥9.9. A price that is not numeric throws NumberFormatException
        // here.
        String pushTitle = getString(R.string.pay_now) + "  \uffe5" + unit * Float.parseFloat(
                product.getProductPrice());
        binding.obSubmit.setText(pushTitle);
        binding.tvUnit.setText(product.getStorageCycleTimeUnitName());
        binding.toolBar.setLeftImageResource(R.mipmap.ic_message_1);
        binding.toolBar.setLeftClickListener(v -> finish());
        binding.toolBar.setTitle(getString(R.string.pay));
        binding.toolBar.setTitleColor(getResources().getColor(R.color.color_303133));
        binding.toolBar.setImmersive(true);
        // Each quantity change recomputes the total and rounds it half-up to two places through
        // format. For example, 3 × "19.9" gives 59.7 even if the float product prints as
        // 59.699997. Because a double is appended, the trailing zero is dropped.
        binding.avCount.setOnAmountChangeListener((view, amount) -> {
            float pushPrice = amount * Float.parseFloat(product.getProductPrice());
            String pushTitle1 = getString(R.string.pay_now) + "  \uffe5" + format(pushPrice);
            binding.obSubmit.setText(pushTitle1);
        });
        // The presenter answers through initPayment, which reveals the matching radio buttons.
        mPresenter.getPayChannelEntities();

        binding.obSubmit.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v))
                return;

            // No order is sent until the agreement box is checked; a toast is shown instead.
            if (!binding.boxAgree.isChecked()) {
                showMessage(getString(R.string.service_purchase_agreement_tips));
                return;
            }

            // If neither radio button is checked, the id stays empty and is passed on as is.
            String channelId = "";
            if (binding.rbWechat.isChecked()) {
                channelId = "WXPAY_APP";

            } else if (binding.rbAlipay.isChecked()) {
                channelId = "ALIPAY_APP";
            }

            // Reset before each order, so a confirmation left from an earlier order cannot hide a
            // timeout.
            payStatu = 0;
            // The user id is parsed to an int and back, so an id that is not numeric throws here.
            // The index id defaults to 0 when the extra is absent, and the count is sent as a
            // string.
            mPresenter.unifiedOrder(channelId, "" + Integer.parseInt(VelritraApplication.getInstance().getUser().getUserId()), product.getProductId(), getIntent().getIntExtra(
                    Constants.INDEX_ID, 0) + "", binding.avCount.getCount() + "");
        });

        // The agreement link opens the service purchase agreement page through the presenter, with
        // the same guard against repeated clicks.
        binding.doc.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v))
                return;

            mPresenter.goBrowser(ApiConfig.WEB_URL_FWGMXY, getString(R.string.service_purchase_agreement));
        });

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaymentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        AppContainer.showToast(this, message);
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
    public FragmentActivity getActivity() {
        return (FragmentActivity) this;
    }

    @Override
    public void showLoading() {
        this.showProgressLoading(getString(R.string.doing));
    }

    @Override
    public void hideLoading() {
        hideProgressLoading(this);
    }

    /**
     * Only the two known channel ids reveal a button, and other entries are ignored. An empty list
     * leaves both buttons with the visibility the layout gives them.
     */
    @Override
    public void initPayment(List<PayEntity> payEntities) {
        for (PayEntity payEntity : payEntities) {
            if ("WXPAY_APP".equals(payEntity.getPayChannelId())) {
                binding.rbWechat.setVisibility(View.VISIBLE);
            }
            if ("ALIPAY_APP".equals(payEntity.getPayChannelId())) {
                binding.rbAlipay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The float's decimal string is used instead of its binary value. For example, 2.675f becomes
     * "2.675", which rounds half-up to 2.68.
     */
    public double format(float price) {
        BigDecimal bigDecimal = new BigDecimal(price + "");
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further order queries and the timeout handler from running after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void paySuccess(final String channelID, final String userId, final String orderNo) {
        payStatu = 0;
        this.showProgressLoading(getString(R.string.query_order_status));
        // poll the order status every 3 seconds for up to 12 seconds
        countDownTimer = new CountDownTimer(12000,
                3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mPresenter.orderQuery(channelID, userId, orderNo);
            }

            @Override
            public void onFinish() {
                // Failure is reported only when no query confirmed the payment, because a
                // confirmed payment sets payStatu to 1.
                if (payStatu == 0) {
                    showMessage(getString(R.string.query_order_fail));
                    hideProgressLoading(getActivity());
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void paymentTypeQuerySucc() {
        // payStatu is set before the timer is cancelled, so the failure branch in onFinish cannot
        // fire for a paid order.
        payStatu = 1;
        countDownTimer.cancel();
        hideLoading();
        showMessage(getString(R.string.pay_success));
        // Notifies every registered ProductPaymentSucc listener so other screens can react to the
        // purchase.
        NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.ProductPaymentSucc.class).productPaymentSucc();
        this.finish();
    }
}
