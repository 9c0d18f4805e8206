package com.melverel.cloudoffice.UI.Message.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import org.json.JSONObject;

/**
 * 讨论组id，name
 *
 */

public class TgroupDetailResult extends JsonResponse {


    private String codeKey; //在numbers_code中查找的key
    private String codeValue;

    private String tgroupId; //讨论组id
    private String tgroupName; //讨论组名称
    private String numberCode; //numbers_code中codeKey对应的值
    private Tgroup tgroup; //讨论组

    public String getCodeValue() {
        return codeValue;
    }


    public Tgroup getTgroup() {
        return tgroup;
    }

    public void setTgroup(Tgroup tgroup) {
        this.tgroup = tgroup;
    }

    public String getTgroupId() {
        return tgroupId;
    }


    public TgroupDetailResult(String codeKey, String codeValue) {
        this.codeKey = codeKey;
        this.codeValue = codeValue;
    }

    public TgroupDetailResult(boolean state, int code,
                              String message, String codeKey, String codeValue) {
        super(state, code, message);
        this.codeKey = codeKey;
        this.codeValue = codeValue;
    }

    /**
     * tid and name become empty strings when absent.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53684);
        tgroupId = dataObj.optString("tid");
        tgroupName = dataObj.optString("name");
        JSONObject codeObj = dataObj.optJSONObject("numbers_code");
        // The code lookup runs only with a non-empty codeKey and a present numbers_code object, so
        // numberCode may stay null.
        if (!TextUtils.isEmpty(codeKey) && codeObj != null) {
            numberCode = codeObj.optString(codeKey);
        }
        MethodBeat.o(53684);
    }



}
