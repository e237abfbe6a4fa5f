/*
 * Groups nested callback interfaces, each a small contract that reports one kind of event to
 * whoever implements it: a selection, deletion, upload, refresh or login, passed along with the
 * affected entity or id. The outer interface declares no methods of its own and only serves as a
 * namespace. Nested interfaces are implicitly public and static, so code refers to them as
 * NoticeCallBack.Name. Several share method names with different parameters, such as
 * uploadMeatureData, deleteTemptureRecord, deleteBreathsRecord and userSelect. A class that
 * implements more than one of them must therefore supply each overload.
 */
package com.velritra.jianao.app;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.api.entity.pojo.WatchTempture;

import java.util.List;

public interface NoticeCallBack {
    /**
     * 我的设备使用回调
     */
    interface MyDeviceCallBack{
        /**
         * 显示设备详情
         * @param device
         */
        void showDeviceDetail(Device device);

        /**
         * 添加目标卡片
         * @param device
         */
        void addTargetCard(Device device);
    }

    /**
     * 场景选择回调
     */
    interface SceneChooseCallBack{
        /**
         * The whole selection arrives in one call as a list, not one call per scene, so
         * implementers must handle an empty list themselves.
         */
        void sceneChooseFinish(List<SceneEnum> sceneEnums);
    }

    /**
     * 监测项回调
     */
    interface SceneDeviceChooseCallBack{
        /**
         * Unlike deleteDeviceSelect, this passes the whole GatherInfo object, with the integer
         * sceneType saying which scene it belongs to.
         */
        void deviceSelect(int sceneType, GatherInfo gatherInfo);
    }

    /**
     * 删除绑定的监测项目
     */
    interface SceneDeviceDeleteCallBack{
        /**
         * Identifies the item to remove only by sceneType and the integer gatherInfoId, so the
         * implementer has to find the matching entry itself.
         */
        void deleteDeviceSelect(int sceneType, int gatherInfoId);
    }

    /**
     * 自制卡片重新绑定设备
     */
    interface RebindCardCallBack {
        /**
         * Takes the gatherInfoId as a String, whereas deleteDeviceSelect and cardDelete take an
         * int id, so callers convert between the two forms.
         */
        void rebindCard(String gatherInfoId, Device device);
    }

    /**
     * 添加目标选择
     */
    interface CardChooseCallBack{
        /**
         * 心率手表设置
         */
        void twjSettingSelect(GatherInfo gatherInfo);

        /**
         * 体温手表设置
         */
        void twtSettingSelect(GatherInfo gatherInfo);

        /**
         * v3.0版本血压设置
         */
        void xueyaV3_0SettingSelect(GatherInfo gatherInfo);

        /**
         * 体温手表输入
         */
        void twjInputSelect(GatherInfo gatherInfo);

        /**
         * 血压手动输入
         */
        void xueyaInputSelect(GatherInfo gatherInfo);

        /**
         * 血氧手动输入
         */
        void xueyangInputSelect(GatherInfo gatherInfo);

        /**
         * 自制卡片
         */
        void shareCard(GatherInfo gatherInfo);
    }

    /**
     * 卡片删除回调
     */
    interface CardDeleteCallBack{
        /**
         * 删除自制成卡片回调
         *
         * @param gatherInfoId 监测项的id
         */
        void cardDelete(int gatherInfoId);
    }


    /**
     * 产品选择回调
     */
    interface ProductChoose{
        /**
         * Each interface with a single abstract method, like this one, can be supplied as a lambda
         * or method reference.
         */
        void select(Product product);
    }

    /**
     * 客户添加主客户绑定设备成功
     */
    interface BoundDeviceCallBack{
        /**
         * Takes no arguments, so it only signals the event; any details about the bound device
         * must come from elsewhere.
         */
        void succ();
    }

    /**
     * 使用中心产品选择
     */
    interface CloudAddChoose{
        /**
         * Passes the chosen UserCloud as the only argument, leaving the implementer to decide what
         * adding it means.
         */
        void add(UserCloud userCloud);

    }

    /**
     * 消息点击回调
     */
    interface MessageChooseClaaBack {
        /**
         * 消息被点击
         *
         * @param notice
         */
        void messageSelect(Notification notice);

        /**
         * 消息被删除
         *
         * @param notice
         */
        void messageDel(Notification notice);
    }

    /**
     * 修改用户回调
     */
    interface UserChooseClaaBack{
        /**
         * Both userSelect and refreshUser receive the UserMeasurement, so the implementer knows
         * which user to act on in either case.
         */
        void userSelect(UserMeasurement measurement);

        /**
         * Same argument as userSelect, so one implementation can tell a refresh from a selection
         * only by which method is called.
         */
        void refreshUser(UserMeasurement measurement);

    }

    /**
     * 我的分享选择回调
     */
    interface MyShareChooseCallBack{
        /**
         * Shares the name userSelect with UserChooseClaaBack but takes a UserShare, so a class
         * implementing both gets two overloads.
         */
        void userSelect(UserShare measurement);

        /**
         * Unlike refreshUser in UserChooseClaaBack, this one takes no argument, so the implementer
         * must reload its whole share list or state.
         */
        void refreshUser();
    }  /**
     * 分享监测项权限选择回调
     */
    interface UserShareIndexPermisionChooseCallBack{
        /**
         * Passes an int position along with the UserSharePermission; what the position counts is
         * set by the caller.
         */
        void permisionCheck(UserSharePermission measurement,int position);

    }

    /**
     * 监测项选择回调
     */
    interface TargetChooseClaaBack{
        /**
         * Receives one Index per call; there is no method here for clearing a selection.
         */
        void targetSelect(Index index);
    }

    /**
     * 产品支付成功刷新
     */
    interface ProductPaymentSucc{
        /**
         * Carries no payment details, only the fact that payment succeeded.
         */
        void productPaymentSucc();
    }

    /**
     * 谷歌登录成功
     */
    interface GoogleLoginCallBack{
        /**
         * Hands over the token as a plain String; the contract says nothing about whether it may
         * be null or empty.
         */
        void googleLoginSucc(String token);
    }

    /**
     * 人体成分监测项
     */
    interface RelativesCallBack{
        /**
         * 切换监测项
         *
         * @param userIndex
         */
        void relativeSelect(UserIndex userIndex);

        /**
         * 刷新监测项
         */
        void relativeRefresh();

        /**
         * 人体成分设置
         *
         * @param userIndex
         */
        void relativeSetting(UserFollows userIndex);

        /**
         * 人体成分取消关注
         *
         * @param userIndex
         */
        void relativeUnfocus(UserFollows userIndex);
    }

    /**
     * 体温测量项回调
     */
    interface TempertureInfoCallBack{
        /**
         * 删除体温记录回调
         */
        void deleteTemptureRecord(Temperture temperture);

        /**
         * 体温跳转到报告页面
         */
        void goReport(String report);

        /**
         * 体温单位切换
         */
        void unitChange(String unit, Integer measurementId ,boolean isSelect);
    }


    /**
     * 步数测量项回调
     */
    interface WatchStepsCallBack{
        /**
         * 删除步数记录回调
         */
        void  deleteStepsRecord(WatchSteps temperture);
    }

    /**
     * 睡眠测量项回调
     */
    interface WatchSlepCallBack{
        /**
         * 删除睡眠记录回调
         */
        void  deleteSleepRecord(WatchSleep temperture);
    }
    /**
     * 体温测量项回调
     */
    interface WatchTemptureCallBack{
        /**
         * 删除体温记录回调
         */
        void  deleteTemptureRecord(WatchTempture temperture);
    }



    /**
     * 血氧测量项回调
     */
    interface WatchOxygenCallBack{
        /**
         * 删除血氧记录回调
         */
        void  deleteOxygenRecord(WatchOxygen oxygen);
    }
    /**
     * 心率测量项回调
     */
    interface WatchHeartCallBack{
        /**
         * 删除心率记录回调
         */
        void  deleteHeartRecord(WatchHeart heart);
    }


    /**
     * 血压记录回调
     */
    interface WatchBloodCallBack{
        /**
         * 删除血压记录回调
         */
        void  deleteBloodsRecord(WatchBlood oxygen);
    }
    /**
     * 呼吸记录
     */
    interface WatchBreathCallBack{
        /**
         * 删除呼吸记录回调
         */
        void  deleteBreathsRecord(WatchBreath oxygen);
    }
    /**
     * 呼吸机记录
     */
    interface VentilatorCallBack{
        /**
         * 删除呼吸机记录回调
         */
        void  deleteBreathsRecord(Ventilator ventilator);
    }
    /**
     * 运动记录
     */
    interface WatchSportCallBack{
        /**
         * 删除运动记录回调
         */
        void  deleteSportsRecord(WatchSport ventilator);
    }
    /**
     * 血压
     */
    interface BloodInfoCallBack{
        /**
         * 上传血压数据回调
         */
        void uploadMeatureData(Integer measurementId, String bloodType, String  lowValue, String pulseValue, boolean isHighBlood);

        /**
         * 删除血压记录回调
         */
        void  deleteBloodRecord(BloodInfo bloodInfo);

    }

    /**
     * 血氧
     */
    interface BloodOxygenCallBack{
        /**
         * 上传血氧数据回调
         */
        void uploadMeatureData(Integer measurementId, String oxygenVal, String pulseValue, String pauseEvent);

        /**
         * 删除血氧记录回调
         */
        void  deleteBloodOxygenRecord(BloodOxygenInfo bloodOxygenInfo);
    }

    /**
     * 体温
     */
    interface ThermometerCallBack{
        /**
         * 上传体温数据回调
         */
        void uploadMeatureData(Integer measurementId, String tempValue);
    }


    /**
     * 清除云端数据回调
     */
    interface ClearCloudDataCallBack{
        /**
         * 清除云端数据
         */
        void clearHisRecord();

    }

    /**
     * H5分享链接回调
     */
    interface FromH5ShareLinkCallBack{
        /**
         * 处理H5分享链接
         */
        void fromH5ShareLink(String shareLink);

    }


    /**
     * 血压，语言改变的回调
     */
    interface BloodPressureLanguageSetting{
        /**
         * 语言设置
         */
        void languageSetting();

    }


    /**
     * 选择地区码
     */
    interface AreaCodeCallBack{
        /**
         * 选择地区码
         *
         * @param data 地区码
         */
        void selectAreaCode(PhoneAreaCodeEntities data);
    }


    /**
     * 提问列表
     */
    interface QuestionChooseCallBack{
        /**
         * 问题点击之后，回调
         */
        void questionSelect(H5Resp h5Resp);

    }

    /**
     * 删除已绑定的设备
     */
    interface DelDeviceCallBack{
        /**
         * 服务端删除
         */
        void delDeviceByUserDeviceId(int userDeviceId);
    }
}
