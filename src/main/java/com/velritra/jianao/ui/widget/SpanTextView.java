/*
 * Builds one SpannableStringBuilder from the models in list order and hands it to the TextView.
 * Click pieces get a ClickableSpan bound to their list index, and LinkMovementMethod routes taps
 * on them to the listener.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView made of pieces (the login agreement line): each piece's content in order, and each
 * ClickSpanModel piece taps through to the listener with its index in the list.
 */
public class SpanTextView extends AppCompatTextView {

    public interface OnSpanClickListener {
        void onClick(int index);
    }

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(List<? extends BaseSpanModel> models, OnSpanClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < models.size(); i++) {
            BaseSpanModel model = models.get(i);
            // A null content adds no text; a null click piece still gets a span, but an empty one.
            String content = model.getContent() == null ? "" : model.getContent();
            int start = text.length();
            text.append(content);
            if (model instanceof ClickSpanModel) {
                final int index = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onClick(index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Clickable pieces keep the view's own text colour and lose the default
                        // link underline.
                        ds.setColor(getCurrentTextColor());
                        ds.setUnderlineText(false);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without this movement method, taps on a ClickableSpan are not delivered.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight, so a tapped piece does not flash.
        setHighlightColor(0);
        // Calls the TextView.setText(CharSequence) overload, not this method.
        setText(text);
    }

    /** A piece of text. */
    public static class BaseSpanModel {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** A piece that reports taps. */
    public static class ClickSpanModel extends BaseSpanModel {
    }
}
