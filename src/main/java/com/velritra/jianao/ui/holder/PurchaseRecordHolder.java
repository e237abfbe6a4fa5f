/*
 * Fills a purchase-record row from a PurchaseRecord. The order time is reformatted only when it
 * looks like a millisecond timestamp. Every other field is copied as text exactly as the record
 * holds it, and the row has no click handling.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.databinding.ItemPurchaseRecordBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

import java.text.SimpleDateFormat;

public class PurchaseRecordHolder<T> extends PullToLoadViewHolder {

    private ItemPurchaseRecordBinding binding;

    public PurchaseRecordHolder(ItemPurchaseRecordBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static PurchaseRecordHolder build(ViewGroup parent) {
        ItemPurchaseRecordBinding binding = ItemPurchaseRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PurchaseRecordHolder(binding);
    }

    public void setData(T data) {
        PurchaseRecord purchaseRecord = (PurchaseRecord) data;
        binding.tvOrderNumber.setText(purchaseRecord.getOrderNumber());
        binding.tvOrderPhone.setText(purchaseRecord.getOrderPhone());

        // 转换日期格式
        if (purchaseRecord.getOrderLowtime().length() == 13) {
            // A value of exactly 13 characters is read as milliseconds since the epoch. It is
            // rendered as yyyy-MM-dd HH:mm:ss in the device's default time zone and locale. A
            // value of any other length, such as a 10-digit count of seconds, is shown unchanged.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = formatter.format(Long.parseLong(purchaseRecord.getOrderLowtime()));
            binding.tvOrderLowtime.setText(dateString);
        } else {
            binding.tvOrderLowtime.setText(purchaseRecord.getOrderLowtime());
        }

        binding.tvOrderBuycontent.setText(purchaseRecord.getOrderBuycontent());
        binding.tvOrderBuycycle.setText(purchaseRecord.getOrderBuycycle());
        binding.tvOrderPayway.setText(purchaseRecord.getOrderPayway());
        binding.tvOrderPayodd.setText(purchaseRecord.getOrderPayodd());
        binding.tvOrderPaycost.setText(purchaseRecord.getOrderPaycost());
    }
}
