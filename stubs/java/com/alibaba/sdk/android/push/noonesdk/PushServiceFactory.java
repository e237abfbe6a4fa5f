// Stands in for Aliyun push SDK (not served): a plain stand-in for the push service.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

/**
 * Stand-in for the Aliyun push SDK (not served). There is no push server here: the service gives
 * this installation a random device id once per process, as a push registration would.
 */
public final class PushServiceFactory {
    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            final String deviceId = UUID.randomUUID().toString().replace("-", "");
            service = () -> deviceId;
        }
        return service;
    }
}
