package com.velritra.jianao.utils.permission;

import java.io.Serializable;

/**
 * 权限申请的结果回调
 */
public interface PermissionCallback extends Serializable {

    /**
     * 申请成功
     */
    void onFinish();

    /**
     * 有权限没有通过，许可失败
     * @param permission 申请失败的权限
     */
    void onDeny(String permission);

    /**
     * 用户选择了不在提示,需要到setting页面手动打开
     */
    void goSetting();

    /**
     * 申请出错
     * @param errorMsg 错误信息
     */
    void onError(String errorMsg);

    /**
     * 用户选择关闭了弹出窗，拒绝了不在提示选项
     */
    void onClose();
}
