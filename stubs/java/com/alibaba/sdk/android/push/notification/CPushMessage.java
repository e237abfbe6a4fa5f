// Stands in for Aliyun push SDK (not served): a plain stand-in for the push service.
package com.alibaba.sdk.android.push.notification;

/**
 * Stand-in for the Aliyun push SDK (not served): a pass-through message delivered to the app.
 */
public class CPushMessage {
    private String messageId;
    private String title;
    private String content;

    public CPushMessage() {
    }

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
