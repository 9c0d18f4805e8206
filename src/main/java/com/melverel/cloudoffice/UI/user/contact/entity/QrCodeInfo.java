package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeInfo extends BaseResult {

    private String qrCodeUrl;
    private String shareUrl;
    private int lockState;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    /**
     * A bad JSON string returns an empty object rather than null. If data is present but is not an
     * object, it is skipped.
     */
    public static QrCodeInfo parse(String json) {
        QrCodeInfo qrCodeInfo = new QrCodeInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            qrCodeInfo.readBaseJson(jsonObject);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                qrCodeInfo.setQrCodeUrl(dataObject.optString("qrcode_url"));
                qrCodeInfo.setShareUrl(dataObject.optString("share_url"));
                // Missing values give an empty string for the URLs and 0 for the lock state.
                qrCodeInfo.setLockState(dataObject.optInt("is_locked"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qrCodeInfo;
    }
}
