package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * ID card verification data. Missing string keys read as "", and the fields stay null only if the
 * object itself is null.
 */
public class IdCardVerify extends BaseResponse {

    private int settingFlag;
    private String verify;
    private String gid;

    private String idCard;
    private String realName;
    private String cardImgSrc;
    private String cardImg;

    public String getGid() {
        return gid;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardImgSrc() {
        return cardImgSrc;
    }

    public String getCardImg() {
        return cardImg;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36871);
        if (jsonObject != null) {
            // settingFlag and verify are parsed but have no getters.
            settingFlag = jsonObject.optInt("set");
            gid = jsonObject.optString("gid");
            idCard = jsonObject.optString("id_card");
            realName = jsonObject.optString("real_name");
            cardImgSrc = jsonObject.optString("card_img_src");
            cardImg = jsonObject.optString("card_img");
            verify = jsonObject.optString("verify");
        }
        MethodBeat.o(36871);
    }
}
