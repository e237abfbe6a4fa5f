/*
 * Gathers the device details needed to register for push. getPhoneType maps the manufacturer
 * string to a numeric vendor code. getPushDeviceId asks the Aliyun push service for its device id
 * and falls back to the copy saved in shared preferences. Both methods are static and stateless,
 * so INSTANCE only provides a singleton reference.
 */
package com.velritra.jianao.push;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.velritra.jianao.app.VelritraApplication;

import kotlin.text.StringsKt;

import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.utils.AppContainer;

/**
 * @className: PushDeviceHelper
 * @packageName: com.velritra.jianao.push
 * @description: 推送需要的设备信息
 */
@StabilityInferred(parameters = 1)
public final class PushDeviceHelper {
   public static final int $stable = 0;
   public static final PushDeviceHelper INSTANCE = new PushDeviceHelper();

   private PushDeviceHelper() {
   }

   /**
    * Compares Build.MANUFACTURER case-insensitively, checking vendors in a fixed order. For
    * example "Xiaomi" gives 2, "honor" gives 3, "Meizu" gives 7, and any other maker such as
    * "samsung" gives 0.
    */
   public static final int getPhoneType() {
      String brand = Build.MANUFACTURER;
      boolean matched = StringsKt.equals(brand, "XIAOMI", true);
      byte phoneType;
      if (matched) {
         phoneType = 2;
      } else {
         matched = StringsKt.equals(brand, "HONOR", true);
         if (matched) {
            phoneType = 3;
         } else {
            matched = StringsKt.equals(brand, "HUAWEI", true);
            if (matched) {
               phoneType = 4;
            } else {
               matched = StringsKt.equals(brand, "OPPO", true);
               if (matched) {
                  phoneType = 5;
               } else {
                  matched = StringsKt.equals(brand, "VIVO", true);
                  if (matched) {
                     phoneType = 6;
                  } else {
                     matched = StringsKt.equals(brand, "MEIZU", true);
                     if (matched) {
                        phoneType = 7;
                     } else {
                        phoneType = 0;
                     }
                  }
               }
            }
         }
      }

      return phoneType;
   }

   public static final String getPushDeviceId() {
      String deviceId;
      try {
         // If getting the service or its id throws, the id is treated as missing and the saved
         // preference is used instead.
         CloudPushService pushService = PushServiceFactory.getCloudPushService();
         deviceId = pushService != null ? pushService.getDeviceId() : null;
      } catch (Exception e) {
         deviceId = null;
      }

      if (deviceId == null || deviceId.length() == 0) {
         // The fallback is the value stored under "aliyun_push_device_id". It is returned only
         // when AppContainer.isEmpty reports it as non-empty.
         deviceId = SharePreUtil.getString(VelritraApplication.getInstance(), "aliyun_push_device_id", "");
         if (!AppContainer.isEmpty(deviceId)) {
            return deviceId;
         }

         // A missing id and an empty one both end as null, so callers only need to check for null.
         deviceId = null;
      }

      return deviceId;
   }
}
