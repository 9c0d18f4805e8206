package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class ShareToWX {
    Context context;
    private IWXAPI api;

    public ShareToWX(Context context) {
        this.context = context;
        // The app id here must match the one registered with WeChat for this package, or requests
        // are rejected.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public void shareImage(String path, String title, int flag) {
        if (isApiAvailable()) {
            try {
                // decodeFile returns null for an unreadable path. The catch below turns any
                // resulting failure into a toast.
                Bitmap bmp = BitmapFactory.decodeFile(path);
                WXImageObject imageObject = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage(imageObject);
                msg.description = title;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Transaction tag: the type plus the current millis, e.g. "img1500000000000".
                req.transaction = buildTransaction("img");
                req.message = msg;
                // Only scenes 0 and 1 pass through. Any other flag becomes 1.
                switch (flag) {
                    case 1:
                        req.scene = flag;
                        break;
                    case 0:
                        req.scene = flag;
                        break;
                    default:
                        req.scene = 1;
                        break;
                }
                api.sendReq(req);
            } catch (Exception e) {
                Logger.debug("send", e.toString());
                ToastUtils.show(context,"分享失败");
            }
        }else{
            ToastUtils.show(context,getAvailabilityMessage());
        }
    }


    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    // WeChat must be installed and report at least this API level
    public boolean isApiAvailable() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 553779201;
    }

    public String getAvailabilityMessage() {
        // Checks installation first so the not-installed message takes precedence over the version
        // message.
        if (!api.isWXAppInstalled()) {
            return context.getString(R.string.wxapi_not_installed);
        } else if (!isApiAvailable()) {
            return context.getString(R.string.wxapi_not_in_client);
        } else {
            return "OK";
        }
    }
}
