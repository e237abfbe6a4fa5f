package com.velritra.jianao.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text button that counts down (the SMS code button): startCountDown shows the count-down prefix,
 * the seconds left (or mm:ss with setShowFormatTime) and the suffix each second, then the normal
 * text again and the finish listener. Setters return this so callers chain them.
 */
public class CountDownTextView extends AppCompatTextView {
    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private OnCountDownFinishListener onCountDownFinishListener;
    private CountDownTimer timer;

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        if (timer == null) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /** Whether the count goes on after the view leaves the window. */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /** Whether the view takes taps while counting. */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.onCountDownFinishListener = listener;
        return this;
    }

    /** Counts down from the given number of seconds. */
    public void startCountDown(long seconds) {
        cancel();
        setClickable(countDownClickable);
        showRemaining(seconds);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(normalText);
                setClickable(true);
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                }
            }
        }.start();
    }

    @Override
    public boolean performClick() {
        // While counting a view set not clickable ignores taps.
        if (timer != null && !countDownClickable) {
            return false;
        }
        return super.performClick();
    }

    private void showRemaining(long seconds) {
        String time = showFormatTime
                ? String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
                : String.valueOf(seconds);
        setText(countDownPrefix + time + countDownSuffix);
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown) {
            cancel();
            setText(normalText);
            setClickable(true);
        }
    }
}
