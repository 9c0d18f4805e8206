package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.Base.response.AbstractJsonParser;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Date;

import org.json.JSONObject;

public class ContactLog extends AbstractJsonParser {
    private long num;
    private long time;
    private String formattedTime;
    private String title;
    private String userName;
    private String userNames;
    private String remark;

    @Override
    protected Object parseObject(JSONObject json) {
        return parseRecord(json);
    }

    /**
     * Builds a new record and does not fill this one; the instance only serves as the parser.
     */
    protected ContactLog parseRecord(JSONObject json) {
        ContactLog result = new ContactLog();
        result.setNum(json.optLong("num"));
        // seconds to milliseconds
        result.setTime(json.optLong("time") * 1000L);
        // Must run after setTime, because the formatted text is taken from the time at this
        // moment. A missing time gives 0, which is the epoch.
        result.formatTime();
        result.setTitle(json.optString("title"));
        result.setUserName(json.optString("user_name"));
        result.setUserNames(json.optString("user_names"));
        result.setRemark(json.optString("remark"));
        return result;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Call again after setTime, or the formatted text keeps the old time.
     */
    public void formatTime() {
        this.formattedTime = DateFormatUtil.formatDateText(new Date(getTime()));
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
