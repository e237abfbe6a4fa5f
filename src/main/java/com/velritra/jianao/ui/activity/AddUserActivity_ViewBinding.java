/*
 * Binds AddUserActivity's title bar, avatar, three text inputs and two buttons to views in its
 * layout, and sends clicks on the avatar and both buttons to the activity's onClick. A view that
 * both fills a field and takes a click is looked up once, cast to the field's type, and kept in a
 * private field so unbind can remove its listener later.
 */
package com.velritra.jianao.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritra.jianao.R;
import com.velritra.jianao.ui.widget.CircleImageView;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.button.OperationButton;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  private View ivAvatarView;
  private View obAddView;
  private View onDelView;

  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    // The description string names both the field and the method, so a missing-id error says which
    // binding needed the view. castView then fails if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names name and guanXi differ from their ids tvNickName and tvGuanxi; the id, not
    // the field name, decides which view is bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'name'", EditText.class);
    target.guanXi = Utils.findRequiredViewAsType(source, R.id.tvGuanxi, "field 'guanXi'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ob_add, "field 'obAdd' and method 'onClick'");
    target.obAdd = Utils.castView(view, R.id.ob_add, "field 'obAdd'", OperationButton.class);
    obAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ob_del, "field 'onDel' and method 'onClick'");
    target.onDel = Utils.castView(view, R.id.ob_del, "field 'onDel'", OperationButton.class);
    onDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // A second call throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivAvatar = null;
    target.name = null;
    target.guanXi = null;
    target.tvPhone = null;
    target.obAdd = null;
    target.onDel = null;

    // Removing the listeners stops clicks from reaching the activity after its fields have been
    // set to null.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    obAddView.setOnClickListener(null);
    obAddView = null;
    onDelView.setOnClickListener(null);
    onDelView = null;
  }
}
