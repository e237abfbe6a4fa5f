/*
 * Binds the activity_user_follow_blood layout. It holds a chart web view, a pull-to-load list and
 * a title bar under a LinearLayoutCompat root. inflate parses the layout and passes the root to
 * bind. bind resolves the three children by id, in a fixed order, and builds the binding only when
 * all are found. A missing view ends in an exception naming it, so a returned binding never holds
 * a null view.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView;

public final class ActivityUserFollowBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TEChartWebView evLine;

  @NonNull
  public final PullToLoadView pullToLoadView;

  @NonNull
  public final TitleBar toolBar;

  private ActivityUserFollowBloodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TEChartWebView evLine, @NonNull PullToLoadView pullToLoadView,
      @NonNull TitleBar toolBar) {
    this.rootView = rootView;
    this.evLine = evLine;
    this.pullToLoadView = pullToLoadView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFollowBloodBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent, which is the view
    // bind must get. The parent, when given, only supplies layout params here. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_follow_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowBloodBinding bind(@NonNull View rootView) {
    int id;
    // Order is ev_line, pullToLoadView, tool_bar. For example, if pullToLoadView and tool_bar are
    // both absent, the break happens with id set to pullToLoadView, and only that view is named.
    missingId: {
      id = R.id.ev_line;
      TEChartWebView evLine = ViewBindings.findChildViewById(rootView, id);
      if (evLine == null) {
        break missingId;
      }

      id = R.id.pullToLoadView;
      PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (pullToLoadView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityUserFollowBloodBinding((LinearLayoutCompat) rootView, evLine,
          pullToLoadView, toolBar);
    }
    // A missing ev_line gives a name such as "com.velritra.jianao:id/ev_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
