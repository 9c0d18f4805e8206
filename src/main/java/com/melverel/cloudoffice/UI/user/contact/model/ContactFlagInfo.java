package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;

import org.json.JSONObject;

/**
 * 通讯录标签
 */
public class ContactFlagInfo extends ApiResponse implements Validatable {

    private String value;
    private int flag;

    /**
     * Stores only the value. The flag stays 0 until parseData runs.
     */
    public ContactFlagInfo(String value) {
        this.value = value;
    }

    public ContactFlagInfo(int code, String message) {
        MethodBeat.i(66084);
        setCode(code);
        setMessage(message);
        setSuccess(false);
        MethodBeat.o(66084);
    }


    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(66085);
        // A null data object leaves the flag at 0, which reads as not set.
        if (json != null) {
            this.flag = json.optInt("is_set");
        }
        MethodBeat.o(66085);
    }

    public boolean isFlagSet() {
        return flag == 1;
    }

    public String getValue() {
        return value;
    }
}
