/*
 * Builds and shows a dialog that the back key and outside touches cannot close, listing
 * permissions as rows of tinted icon, name and description, with a message and two buttons.
 * Callers fill a Builder and call build, which passes the builder's fields to the private
 * constructor. Views are found and filled only in onCreate, in the order initView, initDatas,
 * initEvents. The list area spans the screen width less twice the dialog margin and is capped at
 * half the screen height after layout. Either button dismisses the dialog before telling the
 * OnConfirmListener, which may be null.
 */
package com.velritra.jianao.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

import java.util.List;

public class PermissionDialog extends AlertDialog {

    /**
     * Nothing is checked here; text fields left unset stay null and keep the layout's own text,
     * while the context and permission list have no default.
     */
    public static class Builder {

        private String mCancelText;
        private String mConfirmText;
        private Context mContext;
        private OnConfirmListener mListener;
        private String mMsg;
        private List<PermissionItem> mPermissions;

        public Builder() {
        }

        public PermissionDialog build() {
            return PermissionDialog.buildDialog(this);
        }

        public PermissionDialog.Builder setCancelText(String cancelText) {
            mCancelText = cancelText;
            return this;
        }

        public PermissionDialog.Builder setConfirmText(String confirmText) {
            mConfirmText = confirmText;
            return this;
        }

        public PermissionDialog.Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public PermissionDialog.Builder setMsg(String msg) {
            mMsg = msg;
            return this;
        }

        public PermissionDialog.Builder setOnConfirmListener(PermissionDialog.OnConfirmListener onConfirmListener) {
            mListener = onConfirmListener;
            return this;
        }

        public PermissionDialog.Builder setPermissions(List<PermissionItem> permissions) {
            mPermissions = permissions;
            return this;
        }
    }

    public interface OnConfirmListener {

        void onCancel();

        void onConfirm();
    }

    private Context mContext;
    private LinearLayoutCompat mListLayout;
    private ScrollView mListScroll;
    private OnConfirmListener mListener;
    private List<PermissionItem> mPermissions;
    private TextView mTvMsg;
    private OperationButton mConfirmBtn;
    private OperationButton mCancelBtn;
    private String mMsg;
    private String mConfirmText;
    private String mCancelText;

    /**
     * Fields are copied by reference, so the dialog shows the caller's own list object.
     */
    private PermissionDialog(PermissionDialog.Builder builder) {
        super(builder.mContext, R.style.style_permission_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mContext = builder.mContext;
        mPermissions = builder.mPermissions;
        mListener = builder.mListener;
        mMsg = builder.mMsg;
        mConfirmText = builder.mConfirmText;
        mCancelText = builder.mCancelText;
    }

    private static PermissionDialog buildDialog(PermissionDialog.Builder builder) {
        return initFromBuilder(builder);

    }

    private static PermissionDialog initFromBuilder(PermissionDialog.Builder builder) {
        return new PermissionDialog(builder);
    }

    /**
     * Must run after initView, since it fills mListLayout and resizes mListScroll.
     */
    private void initDatas(){
        final int color = ContextCompat.getColor(mContext,R.color.color_6E83FF);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Each colour channel keeps its own value and gains the matching component of the theme
        // colour as an offset, and alpha gains 1; e.g. a source red of 10 with a colour red of 100
        // becomes 110, and results clamp at 255.
        float[] cm = new float[] {
                1,0,0,0,red,
                0,1,0,0,green,
                0,0,1,0,blue,
                0,0,0,1,1
        };
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);

        // One inflated row per item, in list order, so the list must be non-null; the boxed icon
        // res is unboxed for setImageResource, so a null icon throws here.
        for (PermissionItem permissionItem : mPermissions) {
            View view = View.inflate(mContext, R.layout.permission_list_item, null);
            ((ImageView) view.findViewById(R.id.item_img)).setImageResource(permissionItem.getPermissionIconRes());
            ((ImageView) view.findViewById(R.id.item_img)).setColorFilter(colorMatrixColorFilter);
            ((TextView) view.findViewById(R.id.item_title)).setText(permissionItem.getPermissionName());
            ((TextView) view.findViewById(R.id.item_info)).setText(permissionItem.getPermissionDesc());
            mListLayout.addView(view);
        }


        //动态设置高度 最大1/2屏高
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(display);
        // The context must be an Activity for the cast above. The width is the screen width minus
        // the margin on both sides, and the height starts as wrap content so the rows can be
        // measured.
        final int screenHeight = display.heightPixels;
        mListScroll.setLayoutParams(new LinearLayout.LayoutParams(display.widthPixels - (mContext.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_margin) * 2), LinearLayout.LayoutParams.WRAP_CONTENT));

        // Posting waits until the scroll view has been laid out, so getMeasuredHeight reflects the
        // rows. Example: on a 2000px screen a 1300px list is cut to 1000px and scrolls, while an
        // 800px list stays wrap content.
        mListScroll.post(new Runnable() {
            @Override
            public void run() {
                if (mListScroll.getMeasuredHeight() > screenHeight / 2) {
                    mListScroll.setLayoutParams(new LinearLayout.LayoutParams(display.widthPixels - (mContext.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_margin) * 2), screenHeight / 2));
                }else{
                    mListScroll.setLayoutParams(new LinearLayout.LayoutParams(display.widthPixels - (mContext.getResources().getDimensionPixelOffset(R.dimen.permission_dialog_margin) * 2), LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }

    private void initEvents(){
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open another dialog or leave the screen with
                // this one already closed.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
    }

    private void initView() {
        mListLayout = findViewById(R.id.layout_list);
        mTvMsg = findViewById(R.id.permission_dialog_message);
        mListScroll = findViewById(R.id.permission_dialog_list_scroll);
        mConfirmBtn = findViewById(R.id.dialog_confirm_btn);
        mCancelBtn = findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(mMsg)) {
            mTvMsg .setText(mMsg);
        }
        if (!TextUtils.isEmpty(mConfirmText)) {
            mConfirmBtn .setText(mConfirmText);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            mCancelBtn .setText(mCancelText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before views are looked up, and the views must be found before
        // rows, sizing and click handlers use them.
        setContentView(R.layout.permission_dialog_layout);
        initView();
        initDatas();
        initEvents();
    }
}
