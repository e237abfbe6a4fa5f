/*
 * Binds the about-app screen layout to typed fields. inflate() creates the layout and passes its
 * root to bind(), which looks up seven required children. bind() either returns a binding holding
 * them or throws, naming the first missing ID. Every field is final, so a binding is fixed once
 * built, and getRoot() returns the RelativeLayout the lookups ran against.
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
import com.velritra.jianao.ui.widget.TitleBar;

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout obCheckVersion;

  @NonNull
  public final RelativeLayout obSendFriend;

  @NonNull
  public final RelativeLayout obToWelcome;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout obCheckVersion, @NonNull RelativeLayout obSendFriend,
      @NonNull RelativeLayout obToWelcome, @NonNull ImageView splashLogo,
      @NonNull TextView title, @NonNull TitleBar toolBar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.obCheckVersion = obCheckVersion;
    this.obSendFriend = obSendFriend;
    this.obToWelcome = obToWelcome;
    this.splashLogo = splashLogo;
    this.title = title;
    this.toolBar = toolBar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params to
    // the root without adding it; the add happens below, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID.
    // For example, if splash_logo is absent, the three RelativeLayouts resolve, checking stops at
    // R.id.splash_logo, and the exception names that resource.
    missingId: {
      id = R.id.ob_check_version;
      RelativeLayout obCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (obCheckVersion == null) {
        break missingId;
      }

      id = R.id.ob_send_friend;
      RelativeLayout obSendFriend = ViewBindings.findChildViewById(rootView, id);
      if (obSendFriend == null) {
        break missingId;
      }

      id = R.id.ob_to_welcome;
      RelativeLayout obToWelcome = ViewBindings.findChildViewById(rootView, id);
      if (obToWelcome == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAboutAppBinding((RelativeLayout) rootView, obCheckVersion, obSendFriend,
          obToWelcome, splashLogo, title, toolBar, tvVersion);
    }
    // Reached only through a break, so id is always the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
