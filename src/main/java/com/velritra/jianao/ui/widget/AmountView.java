/*
 * Inflates view_amount into itself and keeps count as the last value accepted from the number
 * field. The buttons never change count directly: they write new text into the field.
 * afterTextChanged then parses that text, raises it to at least MIN, stores it and tells the
 * listener, so clicks and typing go through one path. The listener is optional and is called only
 * when the stored count really changes.
 */
package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velritra.jianao.databinding.ViewAmountBinding;

/**
 * Count stepper of the payment screen (view_amount): minus and plus buttons around a number field.
 * The count stays at least 1; each change is reported to OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    /**
     * Lowest count allowed, and also the value used for text that is not a number.
     */
    private static final int MIN = 1;
    private final ViewAmountBinding binding;
    /**
     * Starts equal to the text the constructor writes into the field.
     */
    private int count = MIN;
    private OnAmountChangeListener onAmountChangeListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAmountBinding.inflate(LayoutInflater.from(context), this, true);
        // This runs before the text watcher is attached, so the starting value does not reach
        // afterTextChanged or the listener.
        binding.etAmount.setText(String.valueOf(count));
        binding.btnDecrease.setOnClickListener(this);
        binding.btnIncrease.setOnClickListener(this);
        binding.etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnDecrease) {
            // At the minimum a decrease writes nothing: with count 1 the field keeps showing 1.
            if (count > MIN) {
                binding.etAmount.setText(String.valueOf(count - 1));
            }
        } else if (v == binding.btnIncrease) {
            binding.etAmount.setText(String.valueOf(count + 1));
        }
        // Puts the cursor after the number, so typing continues at the end.
        binding.etAmount.setSelection(binding.etAmount.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int amount;
        try {
            // Empty text, letters or a number too large for int (for example 99999999999) fail to
            // parse, and count falls back to MIN.
            amount = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            amount = MIN;
        }
        // For example "0" or "-3" becomes 1. The field keeps the typed text, while count holds 1.
        if (amount < MIN) {
            amount = MIN;
        }
        // Text that parses to the current count, such as "3" when count is 3, does not notify the
        // listener.
        if (amount != count) {
            count = amount;
            if (onAmountChangeListener != null) {
                onAmountChangeListener.onAmountChange(this, count);
            }
        }
    }
}
