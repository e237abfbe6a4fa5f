/*
 * Binds the item_watch_tempture layout's close icon, connection-type text, content title and
 * content text, description, time and v_b to final fields. The inflate overloads produce the view
 * tree and pass it to bind. bind checks seven required children in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;

public final class ItemWatchTemptureBinding implements ViewBinding {
  /**
   * The root is private, and getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vB;

  private ItemWatchTemptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull TextView tvConnectType, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull View vB) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvConnectType = tvConnectType;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.vB = vB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchTemptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchTemptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated item root as the return value even when a parent is
    // supplied, so bind always searches the item and not the parent.
    View root = inflater.inflate(R.layout.item_watch_tempture, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers attaching must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchTemptureBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break carries the missing view's ID out of the
    // block. For example, if tv_content_title is absent, the message names it and tv_desc, tv_time
    // and v_b are never searched.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_b;
      View vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new ItemWatchTemptureBinding((RelativeLayout) rootView, icClose, tvConnectType,
          tvContent, tvContentTitle, tvDesc, tvTime, vB);
    }
    // The failing ID is converted to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
