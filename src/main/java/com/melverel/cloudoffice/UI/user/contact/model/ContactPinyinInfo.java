package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ContactPinyinInfo {

    private String pinyin;

    private int isSet;

    public ContactPinyinInfo(JSONObject json) {
        MethodBeat.i(66094);
        this.pinyin = json.optString("pinyin");
        this.isSet = json.optInt("is_set");
        MethodBeat.o(66094);
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Only the value 1 counts as set. A missing is_set parses to 0.
     */
    public boolean isSetFlag() {
        return isSet == 1;
    }

    public void setSet(boolean isSet) {
        this.isSet = isSet ? 1 : 0;
    }

}
