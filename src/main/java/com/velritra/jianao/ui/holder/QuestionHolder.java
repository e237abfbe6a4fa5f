/*
 * Shows one H5Resp entry as a tappable FAQ line using its name. A tap that AntiShakeUtils does not
 * reject passes the entry to QuestionChooseCallBack.questionSelect.
 */
package com.velritra.jianao.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jess.arms.base.notification.NotificationCenter;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.databinding.ItemQuestionBinding;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadViewHolder;
import com.velritra.jianao.utils.AntiShakeUtils;

public class QuestionHolder<T> extends PullToLoadViewHolder {
    private ItemQuestionBinding binding;

    public QuestionHolder(ItemQuestionBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public static QuestionHolder build(ViewGroup parent) {
        ItemQuestionBinding binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuestionHolder(binding);
    }

    public void setData(T data) {
        H5Resp info = (H5Resp) data;
        binding.tvFaq.setText(info.getName());
        // The listener is replaced on every bind, so a recycled row reports the entry it currently
        // shows. Taps that isInvalidClick flags return before any notification.
        binding.tvFaq.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.QuestionChooseCallBack.class).questionSelect(info);
        });
    }
}
