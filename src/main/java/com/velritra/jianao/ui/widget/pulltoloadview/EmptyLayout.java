/*
 * Renders a centred placeholder that shows either a loading state, a network error with a retry
 * button, a no-data image and message, or nothing. It does this by toggling the visibility of its
 * image, message and button. init inflates the child layout and keeps references to its views, and
 * every later call works on those references. setState stores the code and switches the look.
 * setEmptyImg and setMessage change what the no-data state shows, and the image tag they rely on
 * decides whether the message stays visible.
 */
package com.velritra.jianao.ui.widget.pulltoloadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velritra.jianao.R;

/**
 * Description: 空缺布局View
 */

public class EmptyLayout extends RelativeLayout {
    /**
     * State codes accepted by setState. Only 1 to 4 have a branch there, so 5 and 6 are stored and
     * returned by getState but leave the view unchanged.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_LOGIN = 6;
    private Animation rotateAnim;
    private TextView message;
    private ImageView emptyImg;
    private Button refresh;
    private int state;

    public EmptyLayout(Context context) {
        super(context);
        init(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The view is inflated without a parent and then given wrap-content params with
        // CENTER_IN_PARENT, so the content sits in the middle of this layout however large the
        // layout is.
        View view = View.inflate(context, R.layout.pull_load_empty_view, null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        addView(view);
        rotateAnim = AnimationUtils.loadAnimation(context,
                R.anim.common_loading);
        message = view.findViewById(R.id.tv_msg);
        refresh = view.findViewById(R.id.bt_refresh);
        emptyImg = view.findViewById(R.id.iv_empty);
    }

    public String getMessage() {
        return message.getText().toString();
    }

    public int getState() {
        return state;
    }

    /**
     * 设置空图片
     */
    public void setEmptyImg(int resId) {
        emptyImg.setBackgroundResource(resId);
        // The tag marks that a custom image was supplied. setState(NODATA) checks for a non-null
        // tag and then hides the message, so the image alone is shown.
        emptyImg.setTag(resId);
    }

    /**
     * 设置空消息
     */
    public void setMessage(String msg) {
        message.setText(msg);
    }

    public void setOnRetryClick(OnClickListener listener) {
        refresh.setOnClickListener(listener);
    }

    public void setState(int state) {
        this.state = state;
        // A code with no case below changes only the stored state and keeps the previous
        // visibilities.
        switch (state) {
            case NETWORK_LOADING:
                this.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                // The loading state hides all three children, so only this layout's own area is
                // visible.
                emptyImg.setVisibility(GONE);
                break;
            case NETWORK_ERROR:
                this.setVisibility(View.VISIBLE);
                emptyImg.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                message.setVisibility(View.VISIBLE);
                // This overwrites any custom text. A later NODATA re-reads the text through
                // getMessage, so it would show the error text unless setMessage is called again.
                message.setText(R.string.err_msg);
                break;
            case NODATA:
                this.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                emptyImg.setVisibility(View.VISIBLE);
                message.setVisibility(View.VISIBLE);
                // Example: after setEmptyImg(resId) the tag equals resId, so NODATA shows the
                // image and hides the message. Without that call the tag is null and both are
                // shown.
                if (emptyImg.getTag() != null) {
                    message.setVisibility(GONE);
                }
                // This writes back the current text unchanged, which keeps whatever setMessage or
                // an earlier error state left there.
                message.setText(getMessage());
                break;
            case HIDE_LAYOUT:
                // Only this layout is hidden. The children keep their visibilities from the last
                // visible state.
                this.setVisibility(View.GONE);
                break;
        }
    }
}
