/*
 * Receives WeChat SDK responses. For an auth response it posts a SocialEvent for success (with the
 * code), cancel or failure, then opens the login screen, passing the code on success. Share
 * responses go to ShareResultHandler, after which the activity closes.
 */
package com.velritra.jianao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elbbbird.android.socialsdk.sso.wechat.WXCallbackActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.compose.activity.LoginActivity;

import social.share.WeChatApiHolder;

import com.velritra.jianao.utils.EventBus2;
import event.SocialEvent;

import sharing.ShareResultHandler;

public class WXEntryActivity extends WXCallbackActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The API is set up first, so it already exists when the base onCreate runs.
    if (WeChatApiHolder.getApi() == null) {
      WeChatApiHolder.initApi(getApplicationContext(), Constants.WECHAT_APPID);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResp(BaseResp resp) {
    if (resp instanceof SendAuth.Resp) {
      SendAuth.Resp response = ((SendAuth.Resp) resp);
      if (response.errCode == BaseResp.ErrCode.ERR_OK) {
        EventBus2.getDefault().post(new SocialEvent(SocialEvent.TYPE_GET_CODE, SocialEvent.PLATFORM_WECHAT, response.code));
      } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
        EventBus2.getDefault().post(new SocialEvent(SocialEvent.TYPE_CANCEL, SocialEvent.PLATFORM_WECHAT));
      } else {
        EventBus2.getDefault().post(new SocialEvent(SocialEvent.TYPE_FAILURE, SocialEvent.PLATFORM_WECHAT, new Exception("WeChat auth denied, errCode=" + response.errCode)));
      }
      Intent intent;
      // The login screen class is chosen by the application's useCompose flag.
      if (VelritraApplication.getInstance().useCompose()) {
        intent = new Intent(this, LoginActivity.class);
      } else {
        intent = new Intent(this, com.velritra.jianao.ui.activity.LoginActivity.class);
      }
      if (response.errCode == BaseResp.ErrCode.ERR_OK) {
        intent.putExtra("wechat_code", response.code);
      }
      intent.setFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
      // Unlike finish, finishAndRemoveTask also removes this activity's task from recents.
      finishAndRemoveTask();
    } else if (resp instanceof SendMessageToWX.Resp) {
      ShareResultHandler.handleResponse((SendMessageToWX.Resp) resp);
      // Responses of any other type are ignored, and the activity is left open.
      finish();
    }
  }
}
