/*
 * Binds the views of the item_cloud_data layout to typed fields, with a RelativeLayout as its
 * root. Callers get an instance only from inflate or bind, because the constructor is private.
 * Both inflate overloads finish in bind, which finds all five child views by ID or throws. So a
 * returned binding never has an empty field.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.button.OperationButton;

public final class ItemCloudDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final LinearLayoutCompat llXueyaInfos;

  @NonNull
  public final OperationButton obAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCloudDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icIcon,
      @NonNull LinearLayoutCompat llXueyaInfos, @NonNull OperationButton obAdd,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.llXueyaInfos = llXueyaInfos;
    this.obAdd = obAdd;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params to the root, and
    // attaching is done separately just below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cloud_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break out of this labeled block leaves id naming
    // the first missing view. For example, if ll_xueya_infos is absent, ic_icon is found, id stays
    // R.id.ll_xueya_infos, and the last three lookups never run.
    missingId: {
      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.ll_xueya_infos;
      LinearLayoutCompat llXueyaInfos = ViewBindings.findChildViewById(rootView, id);
      if (llXueyaInfos == null) {
        break missingId;
      }

      id = R.id.ob_add;
      OperationButton obAdd = ViewBindings.findChildViewById(rootView, id);
      if (obAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; any other root type fails
      // here with ClassCastException.
      return new ItemCloudDataBinding((RelativeLayout) rootView, icIcon, llXueyaInfos, obAdd,
          tvName, tvTime);
    }
    // Reached only through a break, and it turns the saved numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
