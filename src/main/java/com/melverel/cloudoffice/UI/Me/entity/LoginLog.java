package com.melverel.cloudoffice.UI.Me.entity;

import android.text.Spanned;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Date;

import org.json.JSONObject;

/**
 * One login record; time is in seconds, and both display strings are built once during parsing.
 */
public class LoginLog extends JsonResponse {
    public boolean isUnusual() {
        return unusual;
    }

    private long time;
    private String ip;
    private String from;
    private String city;
    private String ssoEnt;
    private String icon;
    private String timeText;

    private Spanned timeSpanned;

    private boolean unusual;

    @Override
    protected void parseObject(JSONObject response) {
        time = response.optLong("time");
        ip = response.optString("ip");
        from = response.optString("from");
        city = response.optString("city");
        ssoEnt = response.optString("ssoent");
        icon = response.optString("icon");

        // The time is in seconds, so multiply by 1000 for Date; 1700000000 becomes 1700000000000
        // ms. A missing time gives the epoch.
        timeText = DateFormatUtil.getInstance().formatDateLabel(new Date(time * 1000)).toString();
        // Unlike LoginDevice, here a value of 1 means unusual.
        unusual = response.optInt("unusual") == 1 ? true : false;
        timeSpanned = new android.text.SpannedString(DateFormatUtil.getInstance().formatShortDateTime(new Date(time * 1000)));
    }

    public String getIp() {
        return ip;
    }

    public String getFrom() {
        return from;
    }

    public String getCity() {
        return city;
    }


    public String getIcon() {
        return icon;
    }

    public String getTimeText() {
        return timeText;
    }

    public Spanned getTimeSpanned() {
        return timeSpanned;
    }

}
