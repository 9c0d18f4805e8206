package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * The no-argument constructor leaves code 0, text null and success false.
 */
public class ResultEvent {

    private int code;
    private String text;
    private boolean success;

    public ResultEvent(int code, String text, boolean success) {
        this.code = code;
        this.text = text;
        this.success = success;
    }

    public ResultEvent() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }


    public static void post(int i, String name, boolean success) {
        EventBusUtil.post(new ResultEvent(i,name, success));
    }
}
