/*
 * Fetches an organisation's invite QR code with a GET request and returns a QrCodeInfo, parsed on
 * success or built as failed from the status code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.QrCodeInfo;

/**
 * 读取组织邀请二维码
 */
public class QrCodeLoader extends BaseContactLoader<QrCodeInfo> {

    public QrCodeLoader(Context context, String gid) {
        super(context, gid);
    }

    public void load() {
        // Constructing the loader sends nothing; only this call starts the GET request.
        execute(HttpMethod.Get);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("获取二维码success, statusCode:" + code + ", " + message);
        return QrCodeInfo.parse(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("获取二维码fail, statusCode:" + code + ", " + message);
        // A failed QrCodeInfo is built by hand, so callers read the same type either way.
        QrCodeInfo info = new QrCodeInfo();
        info.setState(false);
        info.setErrorCode(code);
        info.setErrorMessage(message);
        return info;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/qrcode";
    }
}
