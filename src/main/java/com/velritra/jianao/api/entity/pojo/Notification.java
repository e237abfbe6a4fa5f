/*
 * Serializable bean for one user message, with no logic beyond getters and setters. Numeric fields
 * are boxed, so each one may be null when unset.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * A message to the user; isRead is 0 (unread) or 1.
 */
public class Notification implements Serializable {
    private Integer userNotificationId;
    /**
     * Boxed Integer: compare with equals or check for null before unboxing, since a null would
     * throw NullPointerException when unboxed.
     */
    private Integer isRead;
    /**
     * Kept as text exactly as received; no parsing or time zone handling happens here.
     */
    private String notificationTime;
    private String notifier;
    private String content;

    public Integer getUserNotificationId() {
        return userNotificationId;
    }

    public void setUserNotificationId(Integer userNotificationId) {
        this.userNotificationId = userNotificationId;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getNotifier() {
        return notifier;
    }

    public void setNotifier(String notifier) {
        this.notifier = notifier;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
