package com.melverel.cloudoffice.UI.File.callback;

import org.json.JSONObject;

/**
 * Carries a code and level given at construction; parseData reads nothing from JSON.
 */
public class FileTagInfo extends BaseFileResult {

    private String code2;
    private int level;


    public FileTagInfo(String code2, int level) {
        this.code2 = code2;
        this.level = level;
    }

    public FileTagInfo(boolean state, int code, String message) {
        super(state, code, message);
    }

    public String getCode3() {
        return code2;
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
