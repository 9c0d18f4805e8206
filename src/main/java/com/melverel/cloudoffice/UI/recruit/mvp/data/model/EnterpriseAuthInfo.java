package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Enterprise authentication state. The top-level ints default to 0 when absent, and every info
 * field stays null unless "info" is an object.
 */
public class EnterpriseAuthInfo extends BaseResponse {
    private int authenticateStatus;
    private int window;

    private int settingFlag;
    private String id;
    private String gid;
    private String groupName;
    private String societyCode;
    private String legalPersonName;
    private String legalPersonIdCard;
    private String legalPersonIdCardImg;
    private String commercialInstrument;
    private String postTime;
    private String postUid;
    private String status;
    private String checkUid;
    private String checkTime;
    private String legalPersonIdCardImgId;
    private String commercialInstrumentId;

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36719);
        if (jsonObject != null) {
            authenticateStatus = jsonObject.optInt("authenticate_status");
            window = jsonObject.optInt("window");
            // The "set" key is stored as settingFlag, which has no getter.
            settingFlag = jsonObject.optInt("set");
            // When info is missing or not an object, the string getters return null, not "".
            // Callers must handle both.
            JSONObject infoJson = jsonObject.optJSONObject("info");
            if (infoJson != null) {
                id = infoJson.optString("id");
                gid = infoJson.optString("gid");
                groupName = infoJson.optString("group_name");
                societyCode = infoJson.optString("society_code");
                legalPersonName = infoJson.optString("legal_person_name");
                legalPersonIdCard = infoJson.optString("legal_person_id_card");
                legalPersonIdCardImg = infoJson.optString("legal_person_id_card_img");
                commercialInstrument = infoJson.optString("commercial_instrument");
                postTime = infoJson.optString("post_time");
                postUid = infoJson.optString("post_uid");
                status = infoJson.optString("status");
                checkUid = infoJson.optString("check_uid");
                checkTime = infoJson.optString("check_time");
                legalPersonIdCardImgId = infoJson.optString("legal_person_id_card_img_id");
                commercialInstrumentId = infoJson.optString("commercial_instrument_id");
            }
        }
        MethodBeat.o(36719);
    }

    public int getWindow() {
        return window;
    }

    public String getLegalPersonIdCardImgId() {
        return legalPersonIdCardImgId;
    }

    public String getCommercialInstrumentId() {
        return commercialInstrumentId;
    }

    public int getAuthenticateStatus() {
        return authenticateStatus;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSocietyCode() {
        return societyCode;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getLegalPersonIdCard() {
        return legalPersonIdCard;
    }

    public String getLegalPersonIdCardImg() {
        return legalPersonIdCardImg;
    }

    public String getCommercialInstrument() {
        return commercialInstrument;
    }



    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    private int certifyState;

    public int getCertifyState() {
        return certifyState;
    }
}
