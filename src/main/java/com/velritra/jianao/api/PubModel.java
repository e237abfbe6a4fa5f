package com.velritra.jianao.api;

import android.text.TextUtils;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.api.entity.pojo.MeasureDatas;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.newPojo.ProMapObjList;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.BusinessParams;
import com.velritra.jianao.api.entity.req.MeatureData;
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
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.utils.ImageByteCompressor;
import com.velritra.jianao.utils.common.DateUtil;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.AppVersionHelper;

/**
 * Remote data access for PubContract.Model. Each method builds a request body and returns the
 * ApiService Observable. A Retrofit Observable sends the request when it is subscribed, not when
 * the method returns. Most bodies are org.json objects, and the key names here must match what the
 * server expects. Several keys differ from the Java parameter names.
 */
public class PubModel extends BaseModel implements PubContract.Model {
    public PubModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The body is marked application/json. OkHttp encodes a String body as UTF-8 when the media
     * type names no charset.
     */
    private RequestBody buildBody(String jsonParams) {
        return RequestBody.create(MediaType.parse("application/json"), jsonParams);
    }
    /**
     * Reads the whole file into one array, sized from file.length(). An IOException, including a
     * missing file, propagates to the caller. The stream is always closed by try-with-resources.
     */
    public static byte[] fileToBytesUsingStream(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            return bytes;
        }
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1. Any exception discards what was
     * read so far and returns an empty array. The stream is left open for the caller to close.
     */
    public static byte[] inputStreamToBytes(InputStream inputStream) {
        try{
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            byte[] data = bos.toByteArray();
            return data;
        }catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> addDevice(String deviceId, String deviceSerialNumber, String remark, String indexId) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId",deviceId);
            json.put("deviceSerialNumber",deviceSerialNumber);
            json.put("remark",remark);
            json.put("indexId",indexId);
            // On Android, JSONObject.put with a null value removes the key instead of writing JSON
            // null. So a null argument here, and in every method like this, drops that field from
            // the body.
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        // Every JSON method shares this shape. If put throws JSONException, the exception is
        // swallowed and control falls through to this second, identical call. The request is still
        // sent, with only the fields put before the failure.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addDevice(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> addFeedback(String feedback) {
        JSONObject json = new JSONObject();
        try {
            // Reading the user id requires VelritraApplication to hold a current user. If getUser()
            // is null, this throws NullPointerException rather than JSONException, and no request
            // is built. The same applies to every method that reads the id this way.
            json.put("userId",VelritraApplication.getInstance().getUser().getUserId());
            json.put("content",feedback);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addFeedback(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addFeedback(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> addFollow(Integer userId, Integer userMeasurementId, Integer indexId, Integer sceneId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("userMeasurementId",userMeasurementId);
            json.put("indexId",indexId);
            json.put("sceneId",sceneId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addFollow(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addFollow(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserMeasurementIdResp>> addMeasurement(UserMeasurement userMeasurement) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            // getAvatarUrl() must be non-null, or this throws NullPointerException before any
            // request is made. An avatar that does not start with "http" is sent as an empty
            // string, so local paths never reach the server. updateMeasurement sends its avatar
            // URL unchanged.
            if(!userMeasurement.getAvatarUrl().startsWith("http")){
                json.put("avatarUrl", "");

            }else {
                json.put("avatarUrl", userMeasurement.getAvatarUrl());
            }
            json.put("phone", userMeasurement.getPhone());
            json.put("username", userMeasurement.getUsername());
            json.put("relation", userMeasurement.getRelation());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addMeasurement(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addMeasurement(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserIndexResp>> addTargetCard(String userId, String userMeasurementId, String indexId, String userDeviceId, String sceneId, String userGroupId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("userMeasurementId",userMeasurementId);
            json.put("indexId",indexId);
            json.put("userDeviceId",userDeviceId);
            json.put("sceneId",sceneId);
            // userGroupId is omitted when null or empty. The other ids are sent even if empty, and
            // dropped only if null.
            if(!TextUtils.isEmpty(userGroupId)){
                json.put("userGroupId",userGroupId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addTargetCard(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).addTargetCard(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> batchUploadMeatureData(BatchMeatureData batchMeatureData) {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A null list throws NullPointerException. An empty list sends {"list":[]}. Each
            // element is serialized by JsonUtils and then passed through JsonUtils.parseString before
            // being added.
            for (MeatureData meatureData : batchMeatureData.getList()) {
                jsonArray.put(JsonUtils.parseString(JsonUtils.ObjectToJson(meatureData)));
            }
            json.put("list",jsonArray);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).batchUploadMeatureData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).batchUploadMeatureData(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> bindGoogle(String uuId, String nickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid",uuId);
            json.put("nickname",nickname);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).bindGoogle(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).bindGoogle(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> bindPhone(String toBinded, String verificationCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone",toBinded);
            json.put("code",verificationCode);
            // The WeChat user info is serialized with JsonUtils and stored as a single value. It
            // is not built as a nested JSONObject here.
            json.put("wechatUserinfo",JsonUtils.parseString(JsonUtils.ObjectToJson(VelritraApplication.getInstance().getUser().getWechatUserinfo())));
            // Phone binding, phone login and WeChat login all send type "0". Email login sends
            // "1". The value chosen must match the login channel the server expects.
            json.put("type","0");
            json.put("version", AppVersionHelper.getVersionName());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).bindPhone(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).bindPhone(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BindWechatResp>> bindWechat(String wechatCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",VelritraApplication.getInstance().getUser().getUserId());
            json.put("code",wechatCode);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).bindWechat(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).bindWechat(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserDeviceIdResp>> boundDevice(String userId, String deviceId, String deviceSerialNumber, String remark, String userIndexId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId",deviceId);
            json.put("deviceSerialNumber",deviceSerialNumber);
            json.put("remark",remark);
            // userIndexId is omitted when null or empty.
            if(!TextUtils.isEmpty(userIndexId)) {
                json.put("userIndexId", userIndexId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).boundDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).boundDevice(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> cancelFollow(Integer userFollowId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userFollowId",userFollowId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).cancelFollow(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).cancelFollow(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> cancelShare(Integer userShareId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userShareId",userShareId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).cancelShare(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).cancelShare(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> changeMail(String email, String verificationCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("newMail",email);
            json.put("code",verificationCode);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).changeMail(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).changeMail(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> changePhone(String newPhone, String verificationCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",VelritraApplication.getInstance().getUser().getUserId());
            json.put("newPhone",newPhone);
            json.put("code",verificationCode);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).changePhone(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).changePhone(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<AppVersionInfoResp>> checkAppVersion(String clientType) {
        JSONObject json = new JSONObject();
        try {
            json.put("client",clientType);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).checkAppVersion(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).checkAppVersion(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<IsPhoneValidResp>> checkPhone(String toBind) {
        JSONObject json = new JSONObject();
        try {
            json.put("newPhone",toBind);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).checkPhone(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).checkPhone(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<ShareInfoResp>> createShareParams(Integer userId, Integer userMeasurementId, Integer indexId, Integer sceneId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("userMeasurementId",userMeasurementId);
            json.put("indexId",indexId);
            json.put("sceneId",sceneId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).createShareParams(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).createShareParams(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> delCard(Integer userIndexId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",VelritraApplication.getInstance().getUser().getUserId());
            // This is sent as a string, not a number. A null id does not drop the key as
            // elsewhere; it becomes the text "null". For example, 42 is sent as "42" and null is
            // sent as "null".
            json.put("userIndexId",userIndexId+"");
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).delCard(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).delCard(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteCloudData(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteCloudData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteCloudData(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteDevice(String userDeviceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userDeviceId",userDeviceId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteDevice(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteIndexData(Integer userIndexMeasuredDataId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userIndexMeasuredDataId",userIndexMeasuredDataId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteIndexData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteIndexData(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteMeasurement(Integer userMeasurementId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userMeasurementId",userMeasurementId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMeasurement(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMeasurement(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteMeasurementNew(Integer userMeasurementId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userMeasurementId",userMeasurementId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMeasurementNew(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMeasurementNew(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteNotification(Integer userNotificationId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userNotificationId",userNotificationId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteNotification(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).deleteNotification(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> deleteUser() {
        // This calls cancelUser with no body. The account is identified by whatever the service
        // layer attaches.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).cancelUser()).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> emailLogin(String email, String verificationCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("email",email);
            json.put("code",verificationCode);
            // This is the only login that sends type "1". Unlike the other JSON methods, a
            // JSONException here is printed before falling through.
            json.put("type","1");
            json.put("version", AppVersionHelper.getVersionName());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).emailLogin(buildBody(json.toString()))).flatMap(rx->rx);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).emailLogin(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> followUser(String folloWerChannelId) {
        JSONObject json = new JSONObject();
        try {
            // The argument goes out under the key "psCodeStr", not a follower id key.
            json.put("psCodeStr",folloWerChannelId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).followUser(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).followUser(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<TargetCardResp>> getAllBindDevice(String userId, String sceneId) {
        JSONObject json = new JSONObject();
        try {
            // userId is not part of the body. sceneId is omitted when null or empty, leaving "{}".
            if(!TextUtils.isEmpty(sceneId)) {
                json.put("sceneId", sceneId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getAllBindDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getAllBindDevice(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<List<ProMapObjList>>> getAllDevices() {
        JSONObject json = new JSONObject();
        try {
            // Putting null removes the key on Android's JSONObject, so this body is always "{}".
            // It is not {"sceneId":null}.
            json.put("sceneId",null);
            return mRepositoryManager.obtainRetrofitService(ApiService.class)
                    .getAllDevices(buildBody(json.toString()))
                    .map(rx -> {
                        BaseResponse<List<ProMapObjList>> rsp = new BaseResponse<>();
                        rsp.setCode(rx.getCode());
                        rsp.setMessage(rx.getMessage());
                        // The result is never null. It is an empty list on a failed call, a null
                        // result or a null inner list. A caller cannot tell an empty device list
                        // from a failure by the list alone, only by the code.
                        if(rx.isSuccess() && null != rx.getResult() && null != rx.getResult().getProMapObjList()) {
                            rsp.setResult(rx.getResult().getProMapObjList());
                        }
                        else {
                            rsp.setResult(new ArrayList<>());
                        }
                        return rsp;
                    });
        }catch (JSONException e){}

        // This is only reached after a swallowed JSONException. It builds the same "{}" body and
        // the same mapping as the branch above.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getAllDevices(buildBody(json.toString()))
                .map(rx -> {
                    BaseResponse<List<ProMapObjList>> rsp = new BaseResponse<>();
                    rsp.setCode(rx.getCode());
                    rsp.setMessage(rx.getMessage());
                    if(rx.isSuccess() && null != rx.getResult() && null != rx.getResult().getProMapObjList()) {
                        rsp.setResult(rx.getResult().getProMapObjList());
                    }else {
                        rsp.setResult(new ArrayList<>());
                    }
                    return rsp;
                });
    }

    @Override
    public Observable<BaseResponse<TargetCardResp>> getAllIndices(String userId, String sceneId) {
        JSONObject json = new JSONObject();
        try {
            // Same rule as getAllBindDevice. An empty or null sceneId sends "{}".
            if(!TextUtils.isEmpty(sceneId)){
                json.put("sceneId",sceneId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getAllIndices(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getAllIndices(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserCloudResp>> getCloudList(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getCloudList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getCloudList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserDeviceDetailResp>> getDeviceDetail(String userDeviceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userDeviceId",userDeviceId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getDeviceDetail(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getDeviceDetail(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<AllRecordResp>> getDeviceDetailData(String deviceType, Integer userIndexId, Integer userMeasurementId, Integer sceneId, Integer pageNum, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            // Any null id or paging value is dropped from the body by JSONObject, not sent as
            // null.
            json.put("deviceType",deviceType);
            json.put("userIndexId",userIndexId);
            json.put("userMeasurementId",userMeasurementId);
            json.put("sceneId",sceneId);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getDeviceDetailData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getDeviceDetailData(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<DeviceResp>> getDeviceList(String userId, String indexId, String sceneId,String deviceType) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            // Each optional filter is omitted when AppContainer.isEmpty reports it empty. userId
            // is always put.
            if(!AppContainer.isEmpty(indexId)) {
                json.put("indexId", indexId);
            }
            if(!AppContainer.isEmpty(sceneId)) {
                json.put("sceneId", sceneId);
            }
            if(!AppContainer.isEmpty(deviceType)){
                json.put("deviceType", deviceType);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getDeviceList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getDeviceList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<AllRecordResp>> getFollowDeviceDetail(Integer userFollowId, Integer userFollowIndexId, Integer userMeasurementId, Integer pageNum, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userFollowId",userFollowId);
            json.put("userFollowIndexId",userFollowIndexId);
            json.put("userMeasurementId",userMeasurementId);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getFollowDeviceDetail(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getFollowDeviceDetail(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<FollowDeviceRealtimeResp>> getFollowDeviceRealtimeData(Integer userFollowId, Integer userFollowIndexId, Integer userMeasurementId, Integer userIndexId, Integer offset) {
        JSONObject json = new JSONObject();
        try {
            json.put("userFollowId",userFollowId);
            json.put("userFollowIndexId",userFollowIndexId);
            json.put("userMeasurementId",userMeasurementId);
            json.put("userIndexId",userIndexId);
            // A null offset is sent as -1 rather than being omitted.
            json.put("offset", null==offset?-1:offset);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getFollowDeviceRealtimeData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getFollowDeviceRealtimeData(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<List<H5Resp>>> getH5Urls(String clientType) {
        // The client type is passed straight to the service method, not wrapped in a JSON body.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getNewH5Urls(clientType)).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<TargetCardResp>> getIndexDetail(Integer userIndexId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userIndexId",userIndexId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getIndexDetail(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getIndexDetail(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<IndexResp>> getIndices(String userId, String sceneId) {
        JSONObject json = new JSONObject();
        try {
            // Same rule as getAllBindDevice. An empty or null sceneId sends "{}".
            if(!TextUtils.isEmpty(sceneId)) {
                json.put("sceneId", sceneId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getIndices(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getIndices(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserMeasurementResp>> getMeasurementList() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMeasurementList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMeasurementList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserMeasurementInfoResp>> getMeasurementUserDeviceData(Integer userMeasurementId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userMeasurementId",userMeasurementId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMeasurementUserDeviceData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMeasurementUserDeviceData(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<MeasurementUserDeviceRecordResp>> getMeasurementUserDeviceRecord(Integer userMeasurementId, String proTypeName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userMeasurementId",userMeasurementId);
            json.put("proTypeName",proTypeName);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMeasurementUserDeviceRecord(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMeasurementUserDeviceRecord(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserShareResp>> getMyUserShareList(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMyUserShareList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getMyUserShareList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<NewUserFollowsResp>> getNewFollowUserList(Integer pageNum, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageNum",pageNum);
            json.put("pageSize",pageSize);
            // This posts to the getFollowList endpoint with only paging fields.
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getFollowList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getFollowList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<NotificationResp>> getNotificationList() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getNotificationList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getNotificationList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<NotifyTotalResp>> getNotificationTotal() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getNotificationTotal(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getNotificationTotal(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<PayEntityResp>> getPayChannelEntities() {
        // These endpoints take an empty JSON object "{}" as their body. No JSONException is
        // possible, so there is no fallback.
        JSONObject json = new JSONObject();
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getPayChannelEntities(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<ProductsResp>> getProduces() {
        // The body is always "{}".
        JSONObject json = new JSONObject();
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getProduces(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<PurchaseRecordResp>> getPurchaseRecord(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getPurchaseRecord(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getPurchaseRecord(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<RecentRecordResp>> getRecentRecord(Integer pageNum, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getRecentRecord(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getRecentRecord(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<SceneIndicesResp>> getSceneIndices() {
        // No request body is sent.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getSceneIndices()).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<ShareCodeResp>> getShareCode(Integer sceneId, Integer userIndexId, Integer userMeasurementId) {
        JSONObject json = new JSONObject();
        try {
            json.put("sceneId", sceneId);
            json.put("userIndexId", userIndexId);
            json.put("userMeasurementId", userMeasurementId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getShareCode(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getShareCode(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<SingleDeviceResp>> getSingleDeviceTextDetail(Integer deviceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getSingleDeviceTextDetail(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getSingleDeviceTextDetail(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<SmsAreaCodeResp>> getSmsAreaCode() {
        // The body is always "{}".
        JSONObject json = new JSONObject();
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getSmsAreaCode(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<T31ReportResp>> getT31Report(Integer userIndexId, Integer userMeasurementId, Integer userIndexMeasuredDataId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userIndexId", userIndexId);
            json.put("userMeasurementId", userMeasurementId);
            json.put("userIndexMeasuredDataId", userIndexMeasuredDataId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getT31Report(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getT31Report(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserFollowsResp>> getUserFollowList(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserFollowList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserFollowList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserResp>> getUserInfo(User user) {
        JSONObject json = new JSONObject();
        try {
            // NumberFormatException from a non-numeric or null user id is not caught by the
            // JSONException handler. It propagates out of this method before any Observable is
            // returned. The id is sent as a JSON number. For example, "17" is sent as 17.
            json.put("userId",Integer.parseInt(user.getUserId()));
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserSharePermissionResp>> getUserShareIndexList(Integer userShareId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userShareId",userShareId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserShareIndexList(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserShareIndexList(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<UserSharePermissionResp>> getUserShareIndexListNew(Integer userShareId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userShareId",userShareId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserShareIndexListNew(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getUserShareIndexListNew(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> markNotification(Integer userNotificationId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            // The notification id is omitted when AppContainer.isEmpty reports it empty. Only the
            // user id is sent then.
            if(!AppContainer.isEmpty(userNotificationId)) {
                json.put("userNotificationId", userNotificationId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).markNotification(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).markNotification(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<GoogleAuthUrlResp>> oauthGoogle() {
        // The "GoogleAuth" domain is registered with RetrofitUrlManager before the call, so
        // requests tagged with that domain name are sent to this base URL. The mapping is global
        // and is shared with oauthGoogleBind.
        RetrofitUrlManager.getInstance().putDomain("GoogleAuth", "https://oauth.api.service.example/");
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getGoogleAuthUrl()).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<GoogleAuthUrlResp>> oauthGoogleBind() {
        // This sets the same global "GoogleAuth" mapping as oauthGoogle, so either method works
        // regardless of which one runs first.
        RetrofitUrlManager.getInstance().putDomain("GoogleAuth", "https://oauth.api.service.example/");
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).getGoogleAuthBindUrl()).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<PayResultResp>> orderQuery(String payChannelId, String userId, String orderId) {
        JSONObject json = new JSONObject();
        try {
            json.put("payChannelId",payChannelId);
            json.put("userId",userId);
            // The order id is sent under the key "orderNo".
            json.put("orderNo",orderId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).orderQuery(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).orderQuery(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> phoneLogin(String phone, String verificationCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone",phone);
            json.put("code",verificationCode);
            // This is the same type "0" used by bindPhone and wechatLogin.
            json.put("type","0");
            json.put("version", AppVersionHelper.getVersionName());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).phoneLogin(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).phoneLogin(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> remarkDevice(String userDeviceId, String remark) {
        JSONObject json = new JSONObject();
        try {
            json.put("userDeviceId",userDeviceId);
            json.put("remark",remark);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).remarkDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).remarkDevice(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> removeFollowDevice(Integer tafCardId) {
        JSONObject json = new JSONObject();
        try {
            // The card id is sent under the key "userFollowIndexId".
            json.put("userFollowIndexId",tafCardId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).removeFollowDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).removeFollowDevice(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> reportPushDevice(String pushToken, Integer type, Integer status) {
        JSONObject json = new JSONObject();
        try {
            // The push token is sent under the key "deviceId".
            json.put("deviceId",pushToken);
            json.put("type",type);
            // status is omitted when null. type is always put, but a null type is also dropped by
            // JSONObject.
            if(null != status)
                json.put("status",status);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).reportPushDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).reportPushDevice(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<UserDeviceResp>> searchDevice(String deviceSerialNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceSerialNumber",deviceSerialNum);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).searchDevice(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).searchDevice(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> sendEmailCode(String email, String businessType) {
        JSONObject json = new JSONObject();
        try {
            json.put("email",email);
            json.put("businessType",businessType);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).sendEmailCode(buildBody(json.toString()))).flatMap(rx->rx);
        } catch (JSONException e){
            e.printStackTrace();
        }

        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).sendEmailCode(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> sendSms(String toBeVerified, String loginType, String areaCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone",toBeVerified);
            json.put("businessType",loginType);
            json.put("phoneAreaCode",areaCode);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).sendSms(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).sendSms(buildBody(json.toString()))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> setUserShareIndexPermission(Integer userSharePermissionId, Integer status) {
        JSONObject json = new JSONObject();
        try {
            json.put("userSharePermissionId",userSharePermissionId);
            json.put("status",status);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).setUserShareIndexPermission(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).setUserShareIndexPermission(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> unBindGoogle() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).unBindGoogle(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).unBindGoogle(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> unBindWechat() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", VelritraApplication.getInstance().getUser().getUserId());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).unBindWechat(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).unBindWechat(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<PayInfoResp>> unifiedOrder(String payChannelId, String userId, String productId, String indexName, String indexValue) {
        JSONObject json = new JSONObject();
        try {
            json.put("payChannelId",payChannelId);
            json.put("userId",userId);
            json.put("productId",productId);
            // indexName goes out as "indexId" and indexValue goes out as "count". The keys follow
            // the server's field names, not the parameter names.
            json.put("indexId",indexName);
            json.put("count",indexValue);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).unifiedOrder(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).unifiedOrder(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> updateDevicesStatus(String jsonObject) {
        // The caller supplies complete JSON text, which is sent unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateDevicesStatus(buildBody(jsonObject))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> updateFollow(Integer followId, String nickname, String relationship) {
        JSONObject json = new JSONObject();
        try {
            json.put("userFollowId",followId);
            json.put("remarkName",nickname);
            json.put("relation",relationship);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateFollow(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateFollow(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> updateMeasurement(UserMeasurement measurement) {
        JSONObject json = new JSONObject();
        try {
            json.put("userMeasurementId",measurement.getUserMeasurementId());
            // The avatar URL is sent as given, with no "http" check as in addMeasurement.
            json.put("avatarUrl",measurement.getAvatarUrl());
            json.put("phone", measurement.getPhone());
            json.put("username", measurement.getUsername());
            json.put("relation", measurement.getRelation());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateMeasurement(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateMeasurement(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> updateTargetCard(String userIndexId,String userDeviceId,String userMeasurementId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userIndexId",userIndexId);
            json.put("userDeviceId",userDeviceId);
            // Only a null userMeasurementId is omitted. An empty string is still sent, unlike the
            // TextUtils checks elsewhere.
            if(userMeasurementId != null) {
                json.put("userMeasurementId", userMeasurementId);
            }
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateTargetCard(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateTargetCard(buildBody(json.toString()))).flatMap(rx->rx);    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> updateUserName(String nickName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",VelritraApplication.getInstance().getUser().getUserId());
            json.put("newUsername",nickName);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserName(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserName(buildBody(json.toString()))).flatMap(rx->rx);
    }

    /**
     * Uploads the user avatar as a multipart form. A non-null stream takes precedence over
     * fileName. With a null stream, a local path is read from disk. A name starting with "http",
     * or a null or empty name, adds no file part at all. The userId part is always added.
     */
    @Override
    public Observable<BaseResponse<AvatarResp>> uploadAvatar(String fileName, InputStream inputStream, String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(null != inputStream){
            // The whole stream is read into memory. Any read error yields an empty array rather
            // than an exception. The stream is not closed here, so the caller still owns it.
            byte[] data = inputStreamToBytes(inputStream);
            try {
                data = ImageByteCompressor.compressImage(data,1024,0,40);
            } catch (IOException e) {
                // If compression fails, an empty file part is still uploaded rather than the
                // request being abandoned.
                data = new byte[0];
            }
            // The part name is "image" followed by the current epoch milliseconds and ".jpg". The
            // content type is always image/jpeg.
            builder.addFormDataPart("file","image"+System.currentTimeMillis()+".jpg",RequestBody.create(MediaType.parse("image/jpeg"),data));
        }else {
            if(!TextUtils.isEmpty(fileName)) {
                if (!fileName.startsWith("http")) {
                    byte[] data = new byte[0];
                    try {
                        data = ImageByteCompressor.compressImage(fileToBytesUsingStream(new File(fileName)),1024,0,40);
                    } catch (IOException e) {
                        data = new byte[0];
                    }
                    // The part name is the text after the last "/". For example, "/a/b/c.png"
                    // becomes "c.png". A name with no "/" gives lastIndexOf -1, so substring(0)
                    // keeps it whole. The content type stays image/jpeg whatever the extension.
                    builder.addFormDataPart("file", fileName.substring(fileName.lastIndexOf("/") + 1)
                            , RequestBody.create(MediaType.parse("image/jpeg"), data));
                }
            }
        }
        // The user id part is always added, whether or not a file part was added above.
        builder.addFormDataPart("userId",userId);
        MultipartBody multipartBody = builder.build();
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadAvatar(multipartBody)).flatMap(rx->rx);
    }

    /**
     * This mirrors uploadAvatar, but takes raw bytes instead of a stream. The data parameter is
     * reassigned with the compressed result. A failed compression or a failed file read sends an
     * empty file part.
     */
    @Override
    public Observable<BaseResponse<AvatarResp>> uploadMeasurementAvatar(String fileName, byte[] data, String userMeasurementId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(null != data){
            try {
                data = ImageByteCompressor.compressImage(data,1024,0,40);
            } catch (IOException e) {
                data = new byte[0];
            }
            // Unlike uploadAvatar, this part name has no extension. It is "image" followed by the
            // epoch milliseconds.
            builder.addFormDataPart("file","image"+System.currentTimeMillis(),RequestBody.create(MediaType.parse("image/jpeg"),data));
        }else {
            if(!TextUtils.isEmpty(fileName)) {
                if (!fileName.startsWith("http")) {
                    try {
                        data = ImageByteCompressor.compressImage(fileToBytesUsingStream(new File(fileName)),1024,0,40);
                    } catch (IOException e) {
                        data = new byte[0];
                    }
                    builder.addFormDataPart("file", fileName.substring(fileName.lastIndexOf("/") + 1)
                            , RequestBody.create(MediaType.parse("image/jpeg"), data));
                }
            }
        }
        // userMeasurementId is added only when AppContainer.isEmpty reports it non-empty. A
        // request can therefore carry neither a file part nor an id.
        if(!AppContainer.isEmpty(userMeasurementId)) {
            builder.addFormDataPart("userMeasurementId", userMeasurementId);
        }
        MultipartBody multipartBody = builder.build();
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadMeasurementAvatar(multipartBody)).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> uploadMeatureData(Integer indexId, String toUpLoadData, String sceneId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userIndexId", indexId);
            // The time is the device's local clock at the moment of building, not a time passed in
            // by the caller.
            json.put("userMeasurementTime", DateUtil.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
            json.put("userMeasurementResult",toUpLoadData);
            json.put("sceneId", sceneId);
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadMeatureData(buildBody(json.toString()))).flatMap(rx->rx);
        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadMeatureData(buildBody(json.toString()))).flatMap(rx->rx);    }

    /**
     * This posts to the same uploadMeatureData endpoint as the plain version. The body is
     * serialized from a map by JsonUtils instead of JSONObject, so businessParams is sent as a
     * nested object. It adds uniKey to tie the record to a file uploaded under that key.
     */
    @Override
    public Observable<BaseResponse<BaseCodeResp>> uploadMeatureData2T31(Integer indexId, BusinessParams businessParams, String toUpLoadData, String sceneId, String uniKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("userIndexId", indexId);
        // The time is the device's local clock when the request is built, formatted as "yyyy-MM-dd
        // HH:mm:ss".
        map.put("userMeasurementTime", DateUtil.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
        map.put("userMeasurementResult",toUpLoadData);
        map.put("sceneId", sceneId);
        map.put("businessParams", businessParams);
        map.put("uniKey", uniKey);
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadMeatureData(buildBody(JsonUtils.ObjectToJson(map)))).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<BaseCodeResp>> uploadNew(String data) {
        // The caller supplies complete JSON text, which is sent unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadNew(buildBody(data))).flatMap(rx->rx);
    }

    /**
     * Sends the records as a plain-text file, one line per record. fileName names the file with
     * ".txt" added, and is also sent as uniKey. The server can therefore match this upload to
     * other requests carrying the same key.
     */
    @Override
    public Observable<BaseResponse<BaseCodeResp>> uploadT31File(String fileName,String analysisType,String userMeasurementId, List<MeasureDatas> toUpLoadData) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        StringBuilder input = new StringBuilder();
        for (MeasureDatas t31 : toUpLoadData) {
            // Each line is "value|epoch seconds". Integer division drops the milliseconds. For
            // example, a value of 72 created at 1,000,999 ms gives "72|1000". A null createtime
            // throws NullPointerException. An empty list uploads an empty file.
            input.append(t31.getVal()).append("|").append(t31.getCreatetime().getTime()/1000).append("\n");
        }
        // The text is encoded explicitly as UTF-8 bytes, so the file does not depend on the
        // platform default charset.
        RequestBody fileBody = RequestBody.create(input.toString().getBytes(StandardCharsets.UTF_8)
                , MediaType.parse("text/plain"));
        // fileName must not already end in ".txt", since ".txt" is appended here.
        builder.addFormDataPart("file",fileName+".txt",fileBody);
        builder.addFormDataPart("uniKey", fileName);
        builder.addFormDataPart("userMeasurementId", userMeasurementId);
        builder.addFormDataPart("type", analysisType);
        MultipartBody body = builder.build();
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).uploadT31File(body)).flatMap(rx->rx);
    }

    @Override
    public Observable<BaseResponse<LoginResp>> wechatLogin(String wechatLoginTemppCodeStr) {
        JSONObject json = new JSONObject();
        try {
            json.put("code",wechatLoginTemppCodeStr);
            // Type "0" and the app version name match phoneLogin.
            json.put("type", "0");
            json.put("version", AppVersionHelper.getVersionName());
            return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).wechatLogin(buildBody(json.toString()))).flatMap(rx->rx);

        }catch (JSONException e){}
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class).wechatLogin(buildBody(json.toString()))).flatMap(rx->rx);    }
}
