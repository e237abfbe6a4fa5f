/*
 * Maps R.layout.activity_scene_choose onto 29 typed views plus its root. inflate builds the
 * layout, adds it to the parent if asked, and passes the root to bind. bind resolves each id in a
 * fixed order and builds the binding only if every lookup returns a view. If one is missing, bind
 * throws a NullPointerException naming the first absent id. The fields are final and set once
 * through the private constructor, so a binding never holds a null or reassigned view.
 */
package com.velritra.jianao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CheckableImageView;
import com.velritra.jianao.ui.widget.SwitchButton;
import com.velritra.jianao.ui.widget.TitleBar;

public final class ActivitySceneChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The views form four parallel sets, told apart by the suffixes Hx, Sm, Yd and Zb. Each set has
   * an image, two linear layouts, a relative layout, a switch and two text views. toolBar is the
   * only view outside these sets.
   */
  @NonNull
  public final CheckableImageView icHx;

  @NonNull
  public final CheckableImageView icSm;

  @NonNull
  public final CheckableImageView icYd;

  @NonNull
  public final CheckableImageView icZb;

  @NonNull
  public final LinearLayoutCompat llHxInfos;

  @NonNull
  public final LinearLayoutCompat llRightHx;

  @NonNull
  public final LinearLayoutCompat llRightSm;

  @NonNull
  public final LinearLayoutCompat llRightYd;

  @NonNull
  public final LinearLayoutCompat llRightZb;

  @NonNull
  public final LinearLayoutCompat llSmInfos;

  @NonNull
  public final LinearLayoutCompat llYdInfos;

  @NonNull
  public final LinearLayoutCompat llZbInfos;

  @NonNull
  public final RelativeLayout rlHx;

  @NonNull
  public final RelativeLayout rlSm;

  @NonNull
  public final RelativeLayout rlYd;

  @NonNull
  public final RelativeLayout rlZb;

  @NonNull
  public final SwitchButton sbHx;

  @NonNull
  public final SwitchButton sbSm;

  @NonNull
  public final SwitchButton sbYd;

  @NonNull
  public final SwitchButton sbZb;

  /**
   * Found by R.id.tool_bar, the same id the other bindings here use for their title bar.
   */
  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TextView tvHx;

  @NonNull
  public final TextView tvHxDesc;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvSmDesc;

  @NonNull
  public final TextView tvYd;

  @NonNull
  public final TextView tvYdDesc;

  @NonNull
  public final TextView tvZb;

  @NonNull
  public final TextView tvZbDesc;

  /**
   * Private, so instances come only from bind, and bind passes each view only after checking that
   * it is non-null. Many parameters share a type, so a swapped pair would still compile. The call
   * in bind has to follow this order exactly.
   */
  private ActivitySceneChooseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckableImageView icHx, @NonNull CheckableImageView icSm,
      @NonNull CheckableImageView icYd, @NonNull CheckableImageView icZb,
      @NonNull LinearLayoutCompat llHxInfos, @NonNull LinearLayoutCompat llRightHx,
      @NonNull LinearLayoutCompat llRightSm, @NonNull LinearLayoutCompat llRightYd,
      @NonNull LinearLayoutCompat llRightZb, @NonNull LinearLayoutCompat llSmInfos,
      @NonNull LinearLayoutCompat llYdInfos, @NonNull LinearLayoutCompat llZbInfos,
      @NonNull RelativeLayout rlHx, @NonNull RelativeLayout rlSm, @NonNull RelativeLayout rlYd,
      @NonNull RelativeLayout rlZb, @NonNull SwitchButton sbHx, @NonNull SwitchButton sbSm,
      @NonNull SwitchButton sbYd, @NonNull SwitchButton sbZb, @NonNull TitleBar toolBar,
      @NonNull TextView tvHx, @NonNull TextView tvHxDesc, @NonNull TextView tvSm,
      @NonNull TextView tvSmDesc, @NonNull TextView tvYd, @NonNull TextView tvYdDesc,
      @NonNull TextView tvZb, @NonNull TextView tvZbDesc) {
    this.rootView = rootView;
    this.icHx = icHx;
    this.icSm = icSm;
    this.icYd = icYd;
    this.icZb = icZb;
    this.llHxInfos = llHxInfos;
    this.llRightHx = llRightHx;
    this.llRightSm = llRightSm;
    this.llRightYd = llRightYd;
    this.llRightZb = llRightZb;
    this.llSmInfos = llSmInfos;
    this.llYdInfos = llYdInfos;
    this.llZbInfos = llZbInfos;
    this.rlHx = rlHx;
    this.rlSm = rlSm;
    this.rlYd = rlYd;
    this.rlZb = rlZb;
    this.sbHx = sbHx;
    this.sbSm = sbSm;
    this.sbYd = sbYd;
    this.sbZb = sbZb;
    this.toolBar = toolBar;
    this.tvHx = tvHx;
    this.tvHxDesc = tvHxDesc;
    this.tvSm = tvSm;
    this.tvSmDesc = tvSmDesc;
    this.tvYd = tvYd;
    this.tvYdDesc = tvYdDesc;
    this.tvZb = tvZb;
    this.tvZbDesc = tvZbDesc;
  }

  /**
   * Narrows the return type of the interface method to LinearLayoutCompat, the type that bind
   * casts the root to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached.
   */
  @NonNull
  public static ActivitySceneChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. A non-null parent still lets the inflater
    // build layout parameters for root.
    View root = inflater.inflate(R.layout.activity_scene_choose, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the views are already in the parent if bind throws. A
      // null parent here causes a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root, not only ones made by inflate. It builds nothing until all 29
   * lookups have succeeded, so it never returns a partial binding.
   */
  @NonNull
  public static ActivitySceneChooseBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names exactly the view that failed. For
    // example, if ic_hx and ic_sm are present but ic_yd is missing, id is R.id.ic_yd when the
    // block exits, and the remaining 26 ids are never checked.
    missingId: {
      id = R.id.ic_hx;
      // findChildViewById returns its generic type without checking, so a view with this id but a
      // different class fails here with ClassCastException rather than the missing-view error.
      CheckableImageView icHx = ViewBindings.findChildViewById(rootView, id);
      if (icHx == null) {
        break missingId;
      }

      id = R.id.ic_sm;
      CheckableImageView icSm = ViewBindings.findChildViewById(rootView, id);
      if (icSm == null) {
        break missingId;
      }

      id = R.id.ic_yd;
      CheckableImageView icYd = ViewBindings.findChildViewById(rootView, id);
      if (icYd == null) {
        break missingId;
      }

      id = R.id.ic_zb;
      CheckableImageView icZb = ViewBindings.findChildViewById(rootView, id);
      if (icZb == null) {
        break missingId;
      }

      id = R.id.ll_hx_infos;
      LinearLayoutCompat llHxInfos = ViewBindings.findChildViewById(rootView, id);
      if (llHxInfos == null) {
        break missingId;
      }

      id = R.id.ll_right_hx;
      LinearLayoutCompat llRightHx = ViewBindings.findChildViewById(rootView, id);
      if (llRightHx == null) {
        break missingId;
      }

      id = R.id.ll_right_sm;
      LinearLayoutCompat llRightSm = ViewBindings.findChildViewById(rootView, id);
      if (llRightSm == null) {
        break missingId;
      }

      id = R.id.ll_right_yd;
      LinearLayoutCompat llRightYd = ViewBindings.findChildViewById(rootView, id);
      if (llRightYd == null) {
        break missingId;
      }

      id = R.id.ll_right_zb;
      LinearLayoutCompat llRightZb = ViewBindings.findChildViewById(rootView, id);
      if (llRightZb == null) {
        break missingId;
      }

      id = R.id.ll_sm_infos;
      LinearLayoutCompat llSmInfos = ViewBindings.findChildViewById(rootView, id);
      if (llSmInfos == null) {
        break missingId;
      }

      id = R.id.ll_yd_infos;
      LinearLayoutCompat llYdInfos = ViewBindings.findChildViewById(rootView, id);
      if (llYdInfos == null) {
        break missingId;
      }

      id = R.id.ll_zb_infos;
      LinearLayoutCompat llZbInfos = ViewBindings.findChildViewById(rootView, id);
      if (llZbInfos == null) {
        break missingId;
      }

      id = R.id.rl_hx;
      RelativeLayout rlHx = ViewBindings.findChildViewById(rootView, id);
      if (rlHx == null) {
        break missingId;
      }

      id = R.id.rl_sm;
      RelativeLayout rlSm = ViewBindings.findChildViewById(rootView, id);
      if (rlSm == null) {
        break missingId;
      }

      id = R.id.rl_yd;
      RelativeLayout rlYd = ViewBindings.findChildViewById(rootView, id);
      if (rlYd == null) {
        break missingId;
      }

      id = R.id.rl_zb;
      RelativeLayout rlZb = ViewBindings.findChildViewById(rootView, id);
      if (rlZb == null) {
        break missingId;
      }

      id = R.id.sb_hx;
      SwitchButton sbHx = ViewBindings.findChildViewById(rootView, id);
      if (sbHx == null) {
        break missingId;
      }

      id = R.id.sb_sm;
      SwitchButton sbSm = ViewBindings.findChildViewById(rootView, id);
      if (sbSm == null) {
        break missingId;
      }

      id = R.id.sb_yd;
      SwitchButton sbYd = ViewBindings.findChildViewById(rootView, id);
      if (sbYd == null) {
        break missingId;
      }

      id = R.id.sb_zb;
      SwitchButton sbZb = ViewBindings.findChildViewById(rootView, id);
      if (sbZb == null) {
        break missingId;
      }

      // tool_bar comes after 20 other ids in the order, so a missing title bar is reported only
      // when all of those are found.
      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_hx;
      TextView tvHx = ViewBindings.findChildViewById(rootView, id);
      if (tvHx == null) {
        break missingId;
      }

      id = R.id.tv_hx_desc;
      TextView tvHxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHxDesc == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_sm_desc;
      TextView tvSmDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmDesc == null) {
        break missingId;
      }

      id = R.id.tv_yd;
      TextView tvYd = ViewBindings.findChildViewById(rootView, id);
      if (tvYd == null) {
        break missingId;
      }

      id = R.id.tv_yd_desc;
      TextView tvYdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYdDesc == null) {
        break missingId;
      }

      id = R.id.tv_zb;
      TextView tvZb = ViewBindings.findChildViewById(rootView, id);
      if (tvZb == null) {
        break missingId;
      }

      id = R.id.tv_zb_desc;
      TextView tvZbDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZbDesc == null) {
        break missingId;
      }

      // Each argument must line up with its constructor parameter. The cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivitySceneChooseBinding((LinearLayoutCompat) rootView, icHx, icSm, icYd, icZb,
          llHxInfos, llRightHx, llRightSm, llRightYd, llRightZb, llSmInfos, llYdInfos, llZbInfos,
          rlHx, rlSm, rlYd, rlZb, sbHx, sbSm, sbYd, sbZb, toolBar, tvHx, tvHxDesc, tvSm, tvSmDesc,
          tvYd, tvYdDesc, tvZb, tvZbDesc);
    }
    // Converts the int id into the "package:id/entry" form. For example, when only the last view
    // is missing, the name ends in ":id/tv_zb_desc".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
