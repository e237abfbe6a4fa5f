// Stands in for Aliyun push SDK (not served): a plain stand-in for the push service.
package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Aliyun push SDK (not served): the push service of this installation.
 */
public interface CloudPushService {
    /** The id the push service knows this device by. */
    String getDeviceId();
}
