package com.melverel.cloudoffice.pay.api;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.pay.result.PayResponse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求的基类
 *
 */
public abstract class BasePayRequest<T extends PayResponse> extends NetPresenter<T> {

    private String gid;

    public BasePayRequest(Context ctx, String gid) {
        super(ctx);
        this.gid = gid;
        enabled = false;
    }

    /**
     * Copies every top-level key of a JSON object into params as a string value. A null json adds
     * nothing; malformed json throws JSONException.
     */
    public static void parseJsonInto(String json, RequestParams params) throws JSONException {
        if (json == null) {
            return;
        }
        JSONObject jo = new JSONObject(json);
        Iterator<String> iter = jo.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            params.put(key, jo.getString(key));
        }
    }

    /**
     * A null or empty gid falls back to the current user's code.
     */
    protected String getGid() {
        return TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid;
    }
}
