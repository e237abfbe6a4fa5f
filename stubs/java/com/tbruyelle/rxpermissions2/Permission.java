// Stands in for RxPermissions (not served): requestEach over Android's permission API.
package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions (not served): the answer for one runtime permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
