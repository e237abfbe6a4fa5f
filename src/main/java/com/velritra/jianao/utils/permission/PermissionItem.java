/*
 * Pairs one permission string with the name, icon resource and description that PermissionDialog
 * shows in that permission's row; PermissionHelper reads the string to check and request the
 * permission.
 */
package com.velritra.jianao.utils.permission;

public class PermissionItem {

    private String permission;
    private Integer permissionIconRes;
    private String permissionName;
    private String permissionDesc;
    private Type type;

    /**
     * The display name comes before the permission string, the reverse of the field order, so the
     * two strings are easy to swap.
     */
    public PermissionItem(String permissionName, String permission, Integer permissionIconRes, String permissionDesc) {
        this.permissionName = permissionName;
        this.permission = permission;
        this.permissionIconRes = permissionIconRes;
        this.permissionDesc = permissionDesc;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionDesc() {
        return permissionDesc;
    }

    /**
     * Boxed, so it may be null, but PermissionDialog unboxes it for setImageResource, which throws
     * on null.
     */
    public Integer getPermissionIconRes() {
        return permissionIconRes;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public void setPermissionIconRes(Integer permissionIconRes) {
        this.permissionIconRes = permissionIconRes;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public enum Type {
        Granted,
        Reject,
        NoLonger
    }
}
