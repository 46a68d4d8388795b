/*
 * Activity that receives WeChat SDK callbacks. It creates and registers the API with the app id,
 * hands its intent to the SDK with itself as handler, and finishes after any response. Only a
 * successful login authorisation has an effect: it posts the auth code on the default EventBus
 * inside a CountedText.
 */
package com.alsarex.cn.brand_union.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.model.CountedText;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        switch (resp.getType()) {//分享
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:

                break;

            case ConstantsAPI.COMMAND_SENDAUTH:
                // The cast holds because only SENDAUTH responses reach this branch.
                String code = ((SendAuth.Resp) resp).code;
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED: // 拒绝授权
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                        break;
                    case BaseResp.ErrCode.ERR_OK: // 成功 微信授权成功
                        // Subscribers receive 9000 in value and the auth code in label. Share
                        // results, denial, cancellation and other codes post nothing.
                        CountedText msg = new CountedText();
                        msg.value = 9000;
                        msg.label = code;
                        EventBus.getDefault().post(msg);
                        break;

                    default:
                        break;
                }
                break;
        }

        // Every response closes the activity, whatever its type or error code.
        finish();
    }
}
