/*
 * Binds the activity_splash layout to typed fields. inflate parses the layout and hands its root
 * to bind. bind finds the logo image and the version text by id and only then wraps them with the
 * RelativeLayout root. Both views are required: if either is absent, bind throws instead of
 * returning a partial binding.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashLogo,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root itself rather than the parent, so
    // bind gets the right view; attaching is done separately below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run splash_logo first, then tv_version, and id keeps the one being tried. If both
    // views are missing, the message names splash_logo.
    missingId: {
      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashLogo, tvVersion);
    }
    // A missing tv_version gives a name such as "com.velritra.jianao:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
