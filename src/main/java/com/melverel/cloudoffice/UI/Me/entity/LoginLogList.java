package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs can come as an object with list, total and count, or as a bare array; both paths replace
 * logs, so it is never null.
 */
public class LoginLogList extends JsonResponse implements Validatable {
    private ArrayList<LoginLog> logs;


    public ArrayList<LoginLog> getLogs() {
        return logs;
    }

    public LoginLogList() {
        logs = new ArrayList<LoginLog>();
    }

    public LoginLogList(boolean success, int errno, String error) {
        super(success, errno, error);
        logs = new ArrayList<LoginLog>();
    }

    @Override
    protected void parseObject(JSONObject response) {
        JSONArray logsJSONArray = response.optJSONArray("list");
        // total and count default to 0 when absent; parseArray leaves them unchanged.
        total = response.optInt("total");
        count = response.optInt("count");
        logs = new ArrayList<LoginLog>();
        if (null != logsJSONArray) {
            for (int i = 0; i < logsJSONArray.length(); ++i) {
                JSONObject logJSONObj = logsJSONArray.optJSONObject(i);
                LoginLog log = new LoginLog();
                // A non-object element gives null here, and that null is passed straight to
                // parseObject.
                log.parseObject(logJSONObj);
                logs.add(log);
            }
        }
    }

    @Override
    protected void parseArray(JSONArray jsonArray) {
        logs = new ArrayList<LoginLog>();
        if (null != jsonArray) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject logJSONObj = jsonArray.optJSONObject(i);
                LoginLog log = new LoginLog();
                log.parseObject(logJSONObj);
                logs.add(log);
            }
        }
    }

    public int getTotal() {
        return total;
    }

    int total;
    int count;

    @Override
    public boolean isValid() {
        return false;
    }
}
