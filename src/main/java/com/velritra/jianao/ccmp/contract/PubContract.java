/*
 * Declares the single Model interface that the screen contracts in this package inherit. Each
 * method names a backend operation and returns an RxJava Observable of BaseResponse wrapping a
 * typed payload, so callers receive the result or error by subscribing. Subinterfaces such as
 * PaymentContract and PersonalContract add only a View. A single Model implementation can
 * therefore serve them all, but it must supply every method declared here. onDestroy, redeclared
 * from IModel, is the teardown hook on that implementation.
 */
package com.velritra.jianao.ccmp.contract;

import com.jess.arms.mvp.IModel;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.api.entity.pojo.MeasureDatas;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.newPojo.ProMapObjList;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.BusinessParams;
import com.velritra.jianao.api.entity.rsp.AppVersionInfoResp;
import com.velritra.jianao.api.entity.rsp.AvatarResp;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.BindWechatResp;
import com.velritra.jianao.api.entity.rsp.DeviceResp;
import com.velritra.jianao.api.entity.rsp.GoogleAuthUrlResp;
import com.velritra.jianao.api.entity.rsp.IndexResp;
import com.velritra.jianao.api.entity.rsp.IsPhoneValidResp;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.api.entity.rsp.NotificationResp;
import com.velritra.jianao.api.entity.rsp.NotifyTotalResp;
import com.velritra.jianao.api.entity.rsp.PayEntityResp;
import com.velritra.jianao.api.entity.rsp.PayInfoResp;
import com.velritra.jianao.api.entity.rsp.PayResultResp;
import com.velritra.jianao.api.entity.rsp.ProductsResp;
import com.velritra.jianao.api.entity.rsp.PurchaseRecordResp;
import com.velritra.jianao.api.entity.rsp.SceneIndicesResp;
import com.velritra.jianao.api.entity.rsp.ShareInfoResp;
import com.velritra.jianao.api.entity.rsp.SmsAreaCodeResp;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.api.entity.rsp.UserCloudResp;
import com.velritra.jianao.api.entity.rsp.UserDeviceDetailResp;
import com.velritra.jianao.api.entity.rsp.UserDeviceIdResp;
import com.velritra.jianao.api.entity.rsp.UserDeviceResp;
import com.velritra.jianao.api.entity.rsp.UserFollowsResp;
import com.velritra.jianao.api.entity.rsp.UserIndexResp;
import com.velritra.jianao.api.entity.rsp.UserMeasurementIdResp;
import com.velritra.jianao.api.entity.rsp.UserMeasurementResp;
import com.velritra.jianao.api.entity.rsp.UserResp;
import com.velritra.jianao.api.entity.rsp.UserSharePermissionResp;
import com.velritra.jianao.api.entity.rsp.UserShareResp;
import com.velritra.jianao.api.entity.rsp.newRsp.AllRecordResp;
import com.velritra.jianao.api.entity.rsp.newRsp.FollowDeviceRealtimeResp;
import com.velritra.jianao.api.entity.rsp.newRsp.MeasurementUserDeviceRecordResp;
import com.velritra.jianao.api.entity.rsp.newRsp.NewUserFollowsResp;
import com.velritra.jianao.api.entity.rsp.newRsp.RecentRecordResp;
import com.velritra.jianao.api.entity.rsp.newRsp.ShareCodeResp;
import com.velritra.jianao.api.entity.rsp.newRsp.SingleDeviceResp;
import com.velritra.jianao.api.entity.rsp.newRsp.T31ReportResp;
import com.velritra.jianao.api.entity.rsp.newRsp.UserMeasurementInfoResp;

import io.reactivex.Observable;

import java.io.InputStream;
import java.util.List;

/**
 * Has no methods of its own and only nests Model. Each extending contract reaches Model as an
 * inherited member type, so for example PaymentContract.Model is this same interface.
 */
public interface PubContract {

    //About the model layer
    interface Model extends IModel {

        @Override
        void onDestroy();

        // 获取所有设备
        Observable<BaseResponse<List<ProMapObjList>>> getAllDevices();

        // 获取所有分类
        Observable<BaseResponse<ProductsResp>> getProduces();

        // 获取手机区号
        Observable<BaseResponse<SmsAreaCodeResp>> getSmsAreaCode();

        // 反馈
        Observable<BaseResponse<BaseCodeResp>> addFeedback(String content);

        // 获取设备信息列表
        Observable<BaseResponse<DeviceResp>> getDeviceList(String deviceCode, String pageNo, String perpage, String type);

        /**
         * shareDuration, userMeasurementId and shareUserType are boxed Integer, so null compiles
         * as an argument. createShareParams further down takes the same three values plus a userId
         * and returns ShareInfoResp instead.
         */
        Observable<BaseResponse<ShareCodeResp>> getShareCode(Integer shareDuration, Integer userMeasurementId, Integer shareUserType);

        //根据设备编码查询设备
        Observable<BaseResponse<UserDeviceResp>> searchDevice(String deviceCode);

        //邮箱账号登录
        Observable<BaseResponse<LoginResp>> emailLogin(String account, String password);

        //手机号验证码登录
        Observable<BaseResponse<LoginResp>> phoneLogin(String phone, String code);

        //绑定手机号
        Observable<BaseResponse<LoginResp>> bindPhone(String phone, String code);

        //绑定Google账号
        Observable<BaseResponse<BaseCodeResp>> bindGoogle(String sub, String name);

        //解绑Google账号
        Observable<BaseResponse<BaseCodeResp>> unBindGoogle();

        //获取google oauth 链接地址
        Observable<BaseResponse<GoogleAuthUrlResp>> oauthGoogle();

        /**
         * Has the same shape as oauthGoogle: no arguments and a GoogleAuthUrlResp payload. Only
         * the implementation tells the two apart, so callers must choose by name.
         */
        Observable<BaseResponse<GoogleAuthUrlResp>> oauthGoogleBind();

        //绑定微信
        Observable<BaseResponse<BindWechatResp>> bindWechat(String code);

        //解绑微信
        Observable<BaseResponse<BaseCodeResp>> unBindWechat();


        //微信登录
        Observable<BaseResponse<LoginResp>> wechatLogin(String code);

        //根据id获取用户下的某个设备信息
        Observable<BaseResponse<UserDeviceDetailResp>> getDeviceDetail(String id);

        /**
         * All five values travel as String, including isRemind, so callers turn numbers or flags
         * into text themselves. The payload, UserDeviceIdResp, is a different type from the
         * UserDeviceResp that searchDevice returns.
         */
        Observable<BaseResponse<UserDeviceIdResp>> boundDevice(String deviceId,
                                                               String deviceName,
                                                               String transparent,
                                                               String isRemind,
                                                               String remark);

        //根据id获取用户下的某个设备信息及详情上报
        Observable<BaseResponse<AllRecordResp>> getDeviceDetailData(String pid,
                                                                    Integer userId,
                                                                    Integer userMeasurementId,
                                                                    Integer pageNo,
                                                                    Integer pageSize,
                                                                    Integer pubDeviceId);

        /**
         * Takes a boxed Integer id and returns SingleDeviceResp. By contrast, getDeviceDetail
         * takes its id as a String and returns UserDeviceDetailResp.
         */
        Observable<BaseResponse<SingleDeviceResp>> getSingleDeviceTextDetail(Integer id);

        /**
         * userMeasurementId, userDeviceId and indexId are all boxed Integer, so null compiles for
         * any of them. The report comes back wrapped as T31ReportResp.
         */
        Observable<BaseResponse<T31ReportResp>> getT31Report(Integer userMeasurementId,
                                                             Integer userDeviceId,
                                                             Integer indexId);


        //用户删除设备
        Observable<BaseResponse<BaseCodeResp>> deleteDevice(String id);

        //更新用户名称
        Observable<BaseResponse<BaseCodeResp>> updateUserName(String name);

        //获取指标
        Observable<BaseResponse<IndexResp>> getIndices(String deviceName, String remark);

        //获取用绑定的所有指标
        Observable<BaseResponse<TargetCardResp>> getAllIndices(String deviceName, String remark);

        //获取用户绑定的设备
        Observable<BaseResponse<TargetCardResp>> getAllBindDevice(String deviceName, String remark);

        /**
         * Every argument is a String, ids included, so callers format numeric ids before the call.
         * indexIds is a single String, which means the caller and the implementation must agree on
         * how several ids are packed into it.
         */
        Observable<BaseResponse<UserIndexResp>> addTargetCard(String indexIds,
                                                              String remark,
                                                              String userDeviceId,
                                                              String type,
                                                              String thePlatform,
                                                              String userMeasurementId);

        /**
         * Returns BaseCodeResp rather than the UserIndexResp that addTargetCard gives, so no card
         * object comes back through this call.
         */
        Observable<BaseResponse<BaseCodeResp>> updateTargetCard(String id, String remark, String userMeasurementId);

        //获取场景指标
        Observable<BaseResponse<SceneIndicesResp>> getSceneIndices();

        //获取当前检测用户的详细信息
        Observable<BaseResponse<UserResp>> getUserInfo(User user);

        //上传T31文件
        Observable<BaseResponse<BaseCodeResp>> uploadT31File(String indexData, String startTime, String endTime, List<MeasureDatas> measureDatasList);

        /**
         * The whole request is one String named params, so the caller builds and encodes that text
         * before calling.
         */
        Observable<BaseResponse<BaseCodeResp>> uploadNew(String params);

        /**
         * userMeasureData is a single String, so the caller serializes any structured measurement
         * data. batchUploadMeatureData below takes a BatchMeatureData object instead.
         */
        Observable<BaseResponse<BaseCodeResp>> uploadMeatureData(Integer userId,
                                                                 String userMeasureData,
                                                                 String thePlatform);

        /**
         * Mixes a boxed Integer indexId, a BusinessParams object, and Strings for time and type.
         * Because time is text, the caller picks its format.
         */
        Observable<BaseResponse<BaseCodeResp>> uploadMeatureData2T31(Integer indexId,
                                                                     BusinessParams businessParams,
                                                                     String time,
                                                                     String type,
                                                                     String thePlatform);

        /**
         * Everything goes in one BatchMeatureData object rather than separate arguments.
         */
        Observable<BaseResponse<BaseCodeResp>> batchUploadMeatureData(BatchMeatureData params);

        /**
         * The id is a String here, while deleteIndexData and deleteCloudData take Integer ids, so
         * callers convert ids to match each signature.
         */
        Observable<BaseResponse<BaseCodeResp>> remarkDevice(String id, String remark);

        /**
         * deviceId is a String, but userId and isRemind are boxed Integer. boundDevice, by
         * contrast, takes isRemind as a String.
         */
        Observable<BaseResponse<BaseCodeResp>> reportPushDevice(String deviceId, Integer userId, Integer isRemind);

        Observable<BaseResponse<BaseCodeResp>> updateDevicesStatus(String deviceId);

        // 获取分享指标
        Observable<BaseResponse<ShareInfoResp>> createShareParams(Integer userId,
                                                                  Integer userMeasurementId,
                                                                  Integer shareDuration,
                                                                  Integer shareUserType);

        // 获取用户共享指标列表
        Observable<BaseResponse<UserShareResp>> getMyUserShareList(Integer pageNum);

        // 取消分享
        Observable<BaseResponse<BaseCodeResp>> cancelShare(Integer shareId);

        // 取消关注
        Observable<BaseResponse<BaseCodeResp>> cancelFollow(Integer followId);

        // 获取用户关注列表
        Observable<BaseResponse<UserFollowsResp>> getUserFollowList(Integer pageNum);

        /**
         * Pages by both pageNum and pageSize, while getUserFollowList above takes pageNum only.
         * The payloads also differ: NewUserFollowsResp here, UserFollowsResp there.
         */
        Observable<BaseResponse<NewUserFollowsResp>> getNewFollowUserList(Integer pageNum, Integer pageSize);

        // 获取指定用户分享指标列表
        Observable<BaseResponse<UserSharePermissionResp>> getUserShareIndexList(Integer shareUserId);

        /**
         * Returns the same UserSharePermissionResp as getUserShareIndexList, but its argument is
         * named shareId rather than shareUserId. The two methods are not interchangeable, so
         * callers must pass the kind of id each one names.
         */
        Observable<BaseResponse<UserSharePermissionResp>> getUserShareIndexListNew(Integer shareId);

        // 设置关注指标权限
        Observable<BaseResponse<BaseCodeResp>> setUserShareIndexPermission(Integer permission, Integer shareId);

        // 添加关注
        Observable<BaseResponse<BaseCodeResp>> addFollow(Integer shareId,
                                                         Integer fromUserId,
                                                         Integer fromUserMeasurementId,
                                                         Integer dataUserMeasurementId);

        // 更新关注
        Observable<BaseResponse<BaseCodeResp>> updateFollow(Integer followId, String remarkName, String image);

        // 获取消息总数量
        Observable<BaseResponse<NotifyTotalResp>> getNotificationTotal();

        // 获取消息列表
        Observable<BaseResponse<NotificationResp>> getNotificationList();

        // 删除消息列表
        Observable<BaseResponse<BaseCodeResp>> deleteNotification(Integer id);

        // 消息标记为已读
        Observable<BaseResponse<BaseCodeResp>> markNotification(Integer id);

        // 获取云医
        Observable<BaseResponse<UserCloudResp>> getCloudList(Integer descriptionId);

        // 删除云医
        Observable<BaseResponse<BaseCodeResp>> deleteCloudData(Integer id);

        // 删除指标数据
        Observable<BaseResponse<BaseCodeResp>> deleteIndexData(Integer id);

        // 检查版本更新
        Observable<BaseResponse<AppVersionInfoResp>> checkAppVersion(String platform);

        // 获取指标列表
        Observable<BaseResponse<UserMeasurementResp>> getMeasurementList();

        // 获取指标信息
        Observable<BaseResponse<UserMeasurementInfoResp>> getMeasurementUserDeviceData(Integer userMeasurementId);

        // 获取指标设备上报数据
        Observable<BaseResponse<MeasurementUserDeviceRecordResp>> getMeasurementUserDeviceRecord(Integer indexId, String dataTime);

        // 添加用户指标卡片
        Observable<BaseResponse<UserMeasurementIdResp>> addMeasurement(UserMeasurement userMeasurement);

        // 更新用户指标卡片
        Observable<BaseResponse<BaseCodeResp>> updateMeasurement(UserMeasurement params);

        // 删除用户指标卡片
        Observable<BaseResponse<BaseCodeResp>> deleteMeasurement(Integer id);

        // 获取购买记录
        Observable<BaseResponse<PurchaseRecordResp>> getPurchaseRecord(Integer pageNum);

        // 获取支付渠道
        Observable<BaseResponse<PayEntityResp>> getPayChannelEntities();

        //  获取支付参数
        Observable<BaseResponse<PayInfoResp>> unifiedOrder(String ip, String payTypes, String fundRaiseId, String setMealIds, String isoCode);

        //  查询订单
        Observable<BaseResponse<PayResultResp>> orderQuery(String outTradeNo, String type, String sign);

        //  通过requestType 请求不同的链接获取地址
        Observable<BaseResponse<List<H5Resp>>> getH5Urls(String requestType);

        /**
         * customer and mailTemplate are plain Strings. The View method sendEmailCode in
         * PersonalContract instead takes an email and a callback, so the screen side and this
         * model call have different shapes.
         */
        Observable<BaseResponse<BaseCodeResp>> sendEmailCode(String customer, String mailTemplate);

        /**
         * changeMail and changePhone each take a target value and a code, and both return
         * BaseCodeResp. Their PersonalContract View counterparts add a CheckPhoneCallback.
         */
        Observable<BaseResponse<BaseCodeResp>> changeMail(String mail, String code);

        Observable<BaseResponse<BaseCodeResp>> changePhone(String mobile, String code);

        /**
         * Unlike its neighbours here, which return BaseCodeResp, this returns IsPhoneValidResp, so
         * the check result arrives in its own payload type.
         */
        Observable<BaseResponse<IsPhoneValidResp>> checkPhone(String mobile);

        /**
         * All three arguments are Strings. Since type is plain text, the allowed values are set by
         * the implementation, not by this signature.
         */
        Observable<BaseResponse<BaseCodeResp>> sendSms(String mobile, String areaCode, String type);

        /**
         * Takes only a shareCode String, while addFollow takes boxed Integer ids. Both return
         * BaseCodeResp.
         */
        Observable<BaseResponse<BaseCodeResp>> followUser(String shareCode);

        /**
         * Reads the file from an InputStream, and the signature does not say who closes the
         * stream. uploadMeasurementAvatar takes a byte array instead, and both return AvatarResp.
         */
        Observable<BaseResponse<AvatarResp>> uploadAvatar(String sing, InputStream physicalExamination, String fileName);

        /**
         * The only argument is a boxed Integer named param. The payload is TargetCardResp, the
         * same type that getAllIndices and getAllBindDevice return.
         */
        Observable<BaseResponse<TargetCardResp>> getIndexDetail(Integer param);

        Observable<BaseResponse<BaseCodeResp>> delCard(Integer param);

        Observable<BaseResponse<RecentRecordResp>> getRecentRecord(Integer userId, Integer deviceId);

        /**
         * Returns AllRecordResp, like getDeviceDetailData, with five Integer arguments. pageSize
         * comes before pageNum, and swapping them still compiles, so positional calls must keep
         * this order.
         */
        Observable<BaseResponse<AllRecordResp>> getFollowDeviceDetail(Integer indexId,Integer userId,Integer pageSize,Integer pageNum,Integer deviceId);

        /**
         * Has the same shape as deleteMeasurement: one Integer argument and a BaseCodeResp
         * payload. They are separate methods, so callers pick by name.
         */
        Observable<BaseResponse<BaseCodeResp>> deleteMeasurementNew(Integer param);

        /**
         * Takes no arguments, so the caller does not pass the account it acts on.
         */
        Observable<BaseResponse<BaseCodeResp>> deleteUser();

        Observable<BaseResponse<BaseCodeResp>> removeFollowDevice(Integer param);

        /**
         * Takes the image as a byte array along with a pre String and a fileName. uploadAvatar
         * takes an InputStream for the same AvatarResp payload.
         */
        Observable<BaseResponse<AvatarResp>> uploadMeasurementAvatar(String pre, byte[] bytes, String fileName);

        /**
         * All four values are Strings, indexData included, so the caller serializes any structured
         * index data.
         */
        Observable<BaseResponse<BaseCodeResp>> addDevice(String name,String device,String indexData,String model);

        /**
         * Takes five boxed Integer ids of the same type, so swapping two at a call site still
         * compiles. Keep the order followUserId, shareId, mobileDeviceAssociationId,
         * dataUserMeasurementId, ownerUserMeasurementId.
         */
        Observable<BaseResponse<FollowDeviceRealtimeResp>> getFollowDeviceRealtimeData(Integer followUserId,Integer shareId,Integer mobileDeviceAssociationId,Integer dataUserMeasurementId,Integer ownerUserMeasurementId);

    }
}
