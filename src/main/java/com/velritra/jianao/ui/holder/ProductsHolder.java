/*
 * Binds a Product into a row that shows its name, description and price, and reports taps on the
 * content area to ProductChoose.select through NotificationCenter.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemProductsBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;

public class ProductsHolder<T> extends PullToLoadViewHolder {
    private ItemProductsBinding binding;

    public ProductsHolder(ItemProductsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static ProductsHolder build(ViewGroup parent) {
        ItemProductsBinding binding = ItemProductsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductsHolder(binding);
    }

    public void setData(T data) {
        Product product = (Product) data;
        binding.tvName.setText(product.getProductName());
        binding.tvDesc.setText(product.getDescription());
        binding.tvAmount.setText(product.getProductPrice());
        // Each tap is forwarded at once with no AntiShakeUtils check, so rapid taps call select
        // once per tap. The listener is replaced on every bind, so it always carries the current
        // product.
        binding.llContent.setOnClickListener(v -> {
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.ProductChoose.class).select(product);
        });
    }
}
