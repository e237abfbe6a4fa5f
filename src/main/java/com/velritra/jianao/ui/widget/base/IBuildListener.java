package com.velritra.jianao.ui.widget.base;

/** A dialog builder's last step: makes the dialog. */
public interface IBuildListener<D> {
    D build();
}
