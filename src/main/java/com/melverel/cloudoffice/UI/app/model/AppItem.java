package com.melverel.cloudoffice.UI.app.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class AppItem {

    private String name;
    private String code;
    private String url;
    private int type;

    /**
     * 是否选中
     */
    private boolean checked;

    /**
     * A null argument leaves every field at its default: null strings, type 0, unchecked.
     */
    public AppItem(JSONObject appItem) {
        MethodBeat.i(46406);
        if (appItem != null) {
            name = appItem.optString("name");
            code = appItem.optString("code");
            url = appItem.optString("url");
            type = appItem.optInt("type");
            // Only an "is_checked" value of 1 marks the item as checked.
            checked = appItem.optInt("is_checked") == 1;
        }
        MethodBeat.o(46406);
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    /**
     * Type 3 is the only type that counts as special.
     */
    public boolean isSpecialType() {
        MethodBeat.i(46407);
        boolean specialType = getType() == 3;
        MethodBeat.o(46407);
        return specialType;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
