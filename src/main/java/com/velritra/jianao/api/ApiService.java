/*
 * Declares the HTTP endpoints of the health backend for Retrofit, which builds an implementation
 * from these annotations; each call hands back an RxJava Observable whose value is a BaseResponse
 * wrapping an endpoint-specific payload type. Almost every call is a POST whose body the caller
 * builds in full as a RequestBody, so field names and encoding are decided at the call sites, not
 * here; three uploads take a MultipartBody instead. Relative paths resolve against the Retrofit
 * base URL, except getNewH5Urls, whose leading slash makes it resolve from the host root and drop
 * any path segment of the base URL. deleteUser and the two Google URL calls carry a Domain-Name
 * header, so whatever reads that header can send them to a host other than the base URL.
 */
package com.velritra.jianao.api;

import com.velritra.jianao.api.entity.pojo.H5Resp;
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
import com.velritra.jianao.api.entity.rsp.newRsp.AllDevicesResp;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method only describes a request: with Retrofit's RxJava adapter the HTTP call starts when
 * the returned Observable is subscribed and runs again for every new subscription, so handing one
 * Observable to two subscribers sends the request twice, and network or HTTP failures arrive
 * through onError rather than as a return value.
 */
public interface ApiService {

    /**
     * 发送邮箱验证码
     */
    @POST("health/mail/send")
    Observable<BaseResponse<BaseCodeResp>> sendEmailCode(@Body RequestBody requestBody);

    /**
     * Writes the share permission settings and answers with the plain BaseCodeResp used by most
     * write calls here, not with the UserSharePermissionResp that the two share index list calls
     * return.
     */
    @POST("health/user/share/index/permission/set")
    Observable<BaseResponse<BaseCodeResp>> setUserShareIndexPermission(@Body RequestBody requestBody);

    /**
     * Returns the same UserSharePermissionResp type as getUserShareIndexList but from the list/new
     * path, so a caller can switch between the two without changing how the result is read; the
     * body each path expects is set by the caller.
     */
    @POST("health/user/share/index/list/new")
    Observable<BaseResponse<UserSharePermissionResp>> getUserShareIndexListNew(@Body RequestBody requestBody);

    /**
     * 邮箱登录接口
     */
    @POST("health/mail/login")
    Observable<BaseResponse<LoginResp>> emailLogin(@Body RequestBody requestBody);

    /**
     * Counterpart of getUserShareIndexListNew on the path without the new suffix; both parse into
     * UserSharePermissionResp, so a change to that type affects both.
     */
    @POST("health/user/share/index/list")
    Observable<BaseResponse<UserSharePermissionResp>> getUserShareIndexList(@Body RequestBody requestBody);

    /**
     * Payment channels parse into PayEntityResp, while unifiedOrder yields PayInfoResp and
     * orderQuery yields PayResultResp, so each step of the payment flow reads its own type.
     */
    @POST("health/pay/channel/list")
    Observable<BaseResponse<PayEntityResp>> getPayChannelEntities(@Body RequestBody requestBody);

    /**
     * Any paging or filter fields for the purchase record list go in the caller-built body, since
     * the signature takes only an opaque RequestBody.
     */
    @POST("health/order/purchase/record/list")
    Observable<BaseResponse<PurchaseRecordResp>> getPurchaseRecord(@Body RequestBody requestBody);

    /**
     * 检查用户是否绑定手机号
     */
    @POST("health/user/check/phone")
    Observable<BaseResponse<IsPhoneValidResp>> checkPhone(@Body RequestBody requestBody);

    /**
     * 绑定手机号接口
     */
    @POST("health/user/bind/phone")
    Observable<BaseResponse<LoginResp>> bindPhone(@Body RequestBody requestBody);

    /**
     * 手机号码登录
     */
    @POST("health/phone/login")
    Observable<BaseResponse<LoginResp>> phoneLogin(@Body RequestBody requestBody);

    /**
     * 微信登录
     */
    @POST("health/wechat/login")
    Observable<BaseResponse<LoginResp>> wechatLogin(@Body RequestBody requestBody);

    /**
     * 发送手机短信接口
     */
    @POST("health/sms/send")
    Observable<BaseResponse<BaseCodeResp>> sendSms(@Body RequestBody requestBody);

    /**
     * 获取短信区号
     */
    @POST("health/sms/phone/area/code")
    Observable<BaseResponse<SmsAreaCodeResp>> getSmsAreaCode(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @POST("health/user/info")
    Observable<BaseResponse<UserResp>> getUserInfo(@Body RequestBody requestBody);

    /**
     * 删除用户
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: deleteUser"})
    @POST("jay/info/userIdAPPs")
    Observable<BaseResponse<BaseCodeResp>> deleteUser(@FieldMap Map<String, String> map);


    /**
     * 上传头像图片
     */
    @POST("health/user/avatar/upload")
    Observable<BaseResponse<AvatarResp>> uploadAvatar(@Body MultipartBody requestBody);


    /**
     * 修改邮箱
     */
    @POST("health/user/change/mail")
    Observable<BaseResponse<BaseCodeResp>> changeMail(@Body RequestBody requestBody);

    /**
     * 获取app版本
     */
    @POST("health/app/version/check")
    Observable<BaseResponse<AppVersionInfoResp>> checkAppVersion(@Body RequestBody requestBody);

    /**
     * 更新用户名称
     */
    @POST("health/user/update/username")
    Observable<BaseResponse<BaseCodeResp>> updateUserName(@Body RequestBody requestBody);

    /**
     * 绑定设备
     */
    @POST("health/user/device/add")
    Observable<BaseResponse<UserDeviceIdResp>> boundDevice(@Body RequestBody requestBody);

    /**
     * 修改绑定手机号
     */
    @POST("health/user/change/phone")
    Observable<BaseResponse<BaseCodeResp>> changePhone(@Body RequestBody requestBody);

    /**
     * 解绑微信
     */
    @POST("health/user/unbind/wechat")
    Observable<BaseResponse<BaseCodeResp>> unBindWechat(@Body RequestBody requestBody);

    /**
     * 绑定微信
     */
    @POST("health/user/bind/wechat")
    Observable<BaseResponse<BindWechatResp>> bindWechat(@Body RequestBody requestBody);

    /**
     * 添加反馈
     */
    @POST("health/feedback/add")
    Observable<BaseResponse<BaseCodeResp>> addFeedback(@Body RequestBody requestBody);

    /**
     * 获取给用户体检推送信息
     */
    @POST("health/user/notification/list")
    Observable<BaseResponse<NotificationResp>> getNotificationList(@Body RequestBody requestBody);

    /**
     * 获取未读消息总数
     */
    @POST("health/user/notification/unread/total")
    Observable<BaseResponse<NotifyTotalResp>> getNotificationTotal(@Body RequestBody requestBody);

    /**
     * 删除用户体检推送信息
     */

    @POST("health/user/notification/delete")
    Observable<BaseResponse<BaseCodeResp>> deleteNotification(@Body RequestBody requestBody);

    /**
     * 获取设备列表
     */

    @POST("health/user/device/list")
    Observable<BaseResponse<DeviceResp>> getDeviceList(@Body RequestBody requestBody);

    /**
     * 搜索设备
     */
    @POST("health/user/device/search")
    Observable<BaseResponse<UserDeviceResp>> searchDevice(@Body RequestBody requestBody);

    /**
     * 获取设备详情
     */

    @POST("health/user/device/detail")
    Observable<BaseResponse<UserDeviceDetailResp>> getDeviceDetail(@Body RequestBody requestBody);

    /**
     * 解绑绑定设备
     */

    @POST("health/user/device/delete")
    Observable<BaseResponse<BaseCodeResp>> deleteDevice(@Body RequestBody requestBody);

    /**
     * 修改设备连接状态
     */
    @POST("health/user/device/connect")
    Observable<BaseResponse<BaseCodeResp>> updateDevicesStatus(@Body RequestBody requestBody);

    /**
     * 获取全部指标
     */
    @POST("health/index/list")
    Observable<BaseResponse<IndexResp>> getIndices(@Body RequestBody requestBody);

    /**
     * 获取用户指标
     */
    @POST("health/user/index/list")
    Observable<BaseResponse<TargetCardResp>> getAllIndices(@Body RequestBody requestBody);

    /**
     * 获取用户单个设备文本详情
     */
    @POST("health/device/text/detail")
    Observable<BaseResponse<SingleDeviceResp>> getSingleDeviceTextDetail(@Body RequestBody requestBody);

    /**
     * 获取用户指标体检记录
     */
    @POST("health/user/index/data/record")
    Observable<BaseResponse<T31ReportResp>> getT31Report(@Body RequestBody requestBody);

    /**
     * 获取场景类型的目标
     */
    @POST("health/scene/list")
    Observable<BaseResponse<SceneIndicesResp>> getSceneIndices();


    /**
     * 加号新增目标卡
     */
    @POST("health/user/index/addNew")
    Observable<BaseResponse<BaseCodeResp>> addDevice(@Body RequestBody requestBody);

    /**
     * 加号替换目标卡
     */
    @POST("health/user/index/list/new")
    Observable<BaseResponse<TargetCardResp>> getAllBindDevice(@Body RequestBody requestBody);

    /**
     * 删除用户设定指标
     */
    @POST("health/user/index/delete")
    Observable<BaseResponse<BaseCodeResp>> delCard(@Body RequestBody requestBody);

    /**
     * 添加用户设备指标
     */
    @POST("health/user/index/add")
    Observable<BaseResponse<UserIndexResp>> addTargetCard(@Body RequestBody requestBody);

    /**
     * 更新用户设备指标
     */
    @POST("health/user/index/update")
    Observable<BaseResponse<BaseCodeResp>> updateTargetCard(@Body RequestBody requestBody);

    /**
     * 获取指标详情
     */
    @POST("health/user/index/data/detail")
    Observable<BaseResponse<TargetCardResp>> getIndexDetail(@Body RequestBody requestBody);

    /**
     * 上报推送设备id
     */
    @POST("health/user/deviceId/upload")
    Observable<BaseResponse<BaseCodeResp>> reportPushDevice(@Body RequestBody requestBody);

    /**
     * 标记消息为已读
     */
    @POST("health/user/notification/mark")
    Observable<BaseResponse<BaseCodeResp>> markNotification(@Body RequestBody requestBody);


    /**
     * 生成支付订单
     */
    @POST("health/pay/unifiedOrder")
    Observable<BaseResponse<PayInfoResp>> unifiedOrder(@Body RequestBody requestBody);


    /**
     * 上传体测文件
     */

    @POST("health/t31/real-time/file-supplement")
    Observable<BaseResponse<BaseCodeResp>> uploadT31File(@Body MultipartBody requestBody);

    /**
     * 获取云端存储的时间点
     */

    @POST("health/cloud/storage/time/list")
    Observable<BaseResponse<UserCloudResp>> getCloudList(@Body RequestBody requestBody);

    /**
     * 删除云端数据
     */

    @POST("health/cloud/storage/time/delete")
    Observable<BaseResponse<BaseCodeResp>> deleteCloudData(@Body RequestBody requestBody);


    /**
     * 删除用户指标数据
     */

    @POST("health/user/index/data/delete")
    Observable<BaseResponse<BaseCodeResp>> deleteIndexData(@Body RequestBody requestBody);

    /**
     * 支付结果订单查询
     */

    @POST("health/pay/orderQuery")
    Observable<BaseResponse<PayResultResp>> orderQuery(@Body RequestBody requestBody);

    /**
     * 商品列表
     */

    @POST("health/product/list")
    Observable<BaseResponse<ProductsResp>> getProduces(@Body RequestBody requestBody);


    /**
     * Posts measurement data to data/upload; this, uploadNew and batchUploadMeatureData share one
     * signature and one BaseCodeResp answer, so the path alone decides how the server handles the
     * data, and the body shape must match the path chosen.
     */
    @POST("health/user/index/data/upload")
    Observable<BaseResponse<BaseCodeResp>> uploadMeatureData(@Body RequestBody requestBody);

    /**
     * Same signature as uploadMeatureData but posted to data/uploadNew; swapping one for the other
     * still compiles, so the body built at the call site must suit this path.
     */
    @POST("health/user/index/data/uploadNew")
    Observable<BaseResponse<BaseCodeResp>> uploadNew(@Body RequestBody requestBody);

    /**
     * The caller packs many records into one RequestBody, so they travel as a single request: one
     * failure covers all of them and a retry resends the whole batch.
     */
    @POST("health/user/index/data/batch/upload")
    Observable<BaseResponse<BaseCodeResp>> batchUploadMeatureData(@Body RequestBody requestBody);

    /**
     * 获取社交二维码
     */
    @POST("health/user/share/add2")
    Observable<BaseResponse<ShareInfoResp>> createShareParams(@Body RequestBody requestBody);

    /**
     * 新增关注
     */
    @POST("health/user/follow")
    Observable<BaseResponse<BaseCodeResp>> addFollow(@Body RequestBody requestBody);


    /**
     * Changes an existing follow relation; it shares the follow path with addFollow, followUser
     * and cancelFollow, each taking only a caller-built body and returning BaseCodeResp.
     */
    @POST("health/user/follow/update")
    Observable<BaseResponse<BaseCodeResp>> updateFollow(@Body RequestBody requestBody);


    /**
     * Reads follow/list into UserFollowsResp, whereas getFollowList on follow/list/new returns
     * NewUserFollowsResp, so the two are not interchangeable without changing how the result is
     * read.
     */
    @POST("health/user/follow/list")
    Observable<BaseResponse<UserFollowsResp>> getUserFollowList(@Body RequestBody requestBody);

    /**
     * Reads share/list into UserShareResp; cancelShare posts to the sibling share/cancel path.
     */
    @POST("health/user/share/list")
    Observable<BaseResponse<UserShareResp>> getMyUserShareList(@Body RequestBody requestBody);

    /**
     * 取消关注
     */
    @POST("health/user/follow/cancel")
    Observable<BaseResponse<BaseCodeResp>> cancelFollow(@Body RequestBody requestBody);

    /**
     * Posts to follow/input, a separate path from addFollow's follow; both take an opaque body and
     * return BaseCodeResp, so only the endpoint tells the two ways of following apart.
     */
    @POST("health/user/follow/input")
    Observable<BaseResponse<BaseCodeResp>> followUser(@Body RequestBody requestBody);


    /**
     * Whatever identifies the share to cancel goes in the caller-built body; the answer is
     * BaseCodeResp.
     */
    @POST("health/user/share/cancel")
    Observable<BaseResponse<BaseCodeResp>> cancelShare(@Body RequestBody requestBody);

    /**
     * Unlike the other measurement writes, which return BaseCodeResp, this one returns
     * UserMeasurementIdResp, so its result is read through a different type.
     */
    @POST("health/user/measurement/add")
    Observable<BaseResponse<UserMeasurementIdResp>> addMeasurement(@Body RequestBody requestBody);

    /**
     * Posts to measurement/delete; deleteMeasurementNew has the identical signature on delete/new,
     * so the compiler cannot catch a call to the wrong one.
     */
    @POST("health/user/measurement/delete")
    Observable<BaseResponse<BaseCodeResp>> deleteMeasurement(@Body RequestBody requestBody);

    /**
     * Counterpart of deleteMeasurement on the delete/new path; both return BaseCodeResp.
     */
    @POST("health/user/measurement/delete/new")
    Observable<BaseResponse<BaseCodeResp>> deleteMeasurementNew(@Body RequestBody requestBody);

    /**
     * Which fields of the measurement entry change is set entirely by what the caller puts in the
     * body.
     */
    @POST("health/user/measurement/update")
    Observable<BaseResponse<BaseCodeResp>> updateMeasurement(@Body RequestBody requestBody);

    /**
     * Lists measurement entries into UserMeasurementResp.
     */
    @POST("health/user/measurement/list")
    Observable<BaseResponse<UserMeasurementResp>> getMeasurementList(@Body RequestBody requestBody);

    /**
     * Multipart upload like uploadAvatar but to the measurement avatar path; the caller builds the
     * MultipartBody with its file and any text parts, and both uploads return AvatarResp, so one
     * way of reading the result serves both.
     */
    @POST("health/user/measurement/avatar/upload")
    Observable<BaseResponse<AvatarResp>> uploadMeasurementAvatar(@Body MultipartBody requestBody);

    /**
     * Returns NewUserFollowsResp from the newRsp package, not the UserFollowsResp of
     * getUserFollowList on follow/list.
     */
    @POST("health/user/follow/list/new")
    Observable<BaseResponse<NewUserFollowsResp>> getFollowList(@Body RequestBody requestBody);

    /**
     * Reads measurement/product/record into MeasurementUserDeviceRecordResp.
     */
    @POST("health/user/measurement/product/record")
    Observable<BaseResponse<MeasurementUserDeviceRecordResp>> getMeasurementUserDeviceRecord(@Body RequestBody requestBody);

    /**
     * Posts to measurement/detail; the payload type is UserMeasurementInfoResp.
     */
    @POST("health/user/measurement/detail")
    Observable<BaseResponse<UserMeasurementInfoResp>> getMeasurementUserDeviceData(@Body RequestBody requestBody);

    /**
     * Reads recent records into RecentRecordResp; any range for what counts as recent is carried
     * in the body or fixed by the server, not set here.
     */
    @POST("health/user/recent/record")
    Observable<BaseResponse<RecentRecordResp>> getRecentRecord(@Body RequestBody requestBody);

    /**
     * Nothing in this interface caches results, so each subscription fetches the realtime data
     * anew from follow/realtime.
     */
    @POST("health/user/follow/realtime")
    Observable<BaseResponse<FollowDeviceRealtimeResp>> getFollowDeviceRealtimeData(@Body RequestBody requestBody);

    /**
     * Returns AllRecordResp, the same type as getDeviceDetailData, so device detail from
     * follow/look and from data/detailNew can be read the same way.
     */
    @POST("health/user/follow/look")
    Observable<BaseResponse<AllRecordResp>> getFollowDeviceDetail(@Body RequestBody requestBody);

    /**
     * Posts to data/detailNew, while getIndexDetail reads data/detail into TargetCardResp, so the
     * two detail calls parse different payloads.
     */
    @POST("health/user/index/data/detailNew")
    Observable<BaseResponse<AllRecordResp>> getDeviceDetailData(@Body RequestBody requestBody);

    /**
     * Lists devices from index/device/list into AllDevicesResp, separate from getDeviceList on
     * user/device/list, which returns DeviceResp.
     */
    @POST("health/index/device/list")
    Observable<BaseResponse<AllDevicesResp>> getAllDevices(@Body RequestBody requestBody);

    /**
     * Posts to follow/index/cancel, distinct from cancelFollow on follow/cancel; the body names
     * what is removed.
     */
    @POST("health/user/follow/index/cancel")
    Observable<BaseResponse<BaseCodeResp>> removeFollowDevice(@Body RequestBody requestBody);

    /**
     * Posts to share/new for ShareCodeResp, whereas createShareParams on share/add2 returns
     * ShareInfoResp, so the two sharing calls parse different payloads.
     */
    @POST("health/user/share/new")
    Observable<BaseResponse<ShareCodeResp>> getShareCode(@Body RequestBody requestBody);

    /**
     * 修改设备备注
     */
    @POST("health/user/device/update/remark")
    Observable<BaseResponse<BaseCodeResp>> remarkDevice(@Body RequestBody requestBody);

    /**
     * 获取新的H5链接
     */
    @GET("/health/static/content")
    Observable<BaseResponse<List<H5Resp>>> getNewH5Urls(@Query("type") String type);

    /**
     * 取消账号
     */
    @GET("health/user/cancel-account")
    Observable<BaseResponse<BaseCodeResp>> cancelUser();

    /**
     * 绑定google
     */
    @POST("health/user/bind/google")
    Observable<BaseResponse<BaseCodeResp>> bindGoogle(@Body RequestBody requestBody);

    /**
     * 解绑google
     */
    @POST("health/user/unbind/google")
    Observable<BaseResponse<BaseCodeResp>> unBindGoogle(@Body RequestBody requestBody);

    /**
     * 获取google登录url
     */
    @Headers({"Domain-Name: GoogleAuth"})
    @GET("render/google/login")
    Observable<BaseResponse<GoogleAuthUrlResp>> getGoogleAuthUrl();

    /**
     * 获取google绑定url
     */
    @Headers({"Domain-Name: GoogleAuth"})
    @GET("render/google/bind")
    Observable<BaseResponse<GoogleAuthUrlResp>> getGoogleAuthBindUrl();
}
