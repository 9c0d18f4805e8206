package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.request3.AccountListener;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.a.http.RequestParams;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Fetches the account summary, saves it through ThemeHelper, and reports it or the error on the
 * main thread.
 */
public class SummaryRequest extends BaseNetworkTask {
    private AccountListener listener;


    private String url;
    private Handler handler;
    /**
     * When true, cached data is loaded first and the network request starts only after the cache
     * callback runs.
     */
    private boolean deferred;

    public SummaryRequest(RequestParams request, Context context,
                          String url, AccountListener listener) {
        super(request, context);
        handler = new Handler(Looper.getMainLooper());
        deferred = false;
        this.url = url;
        this.listener = listener;
        this.debugMode = true;
        this.suppressMessage = false;

    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }


    @Override
    public void executeRequest(HttpMethod method) {
        if (deferred) {
            requestWithCache((response) -> notifyCache(method, response));
        } else {
            super.executeRequest(method);
        }
    }

    /**
     * The cached response is ignored. This method only starts the real request once the cache load
     * finishes.
     */
    private void notifyCache(HttpMethod method, String response) {
        super.executeRequest(method);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        // A missing listener, or one that returns true from shouldRetry, makes the response be
        // dropped without saving.
        if (listener == null || listener.shouldRetry()) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(response);
            FileInfo result = new FileInfo();
            // The request url is stored as the title, so the result records which path it came
            // from.
            result.setTitle(url);
            boolean success = obj.optInt("state") == 1;
            result.setState(success);
            result.setMessage(obj.optString("message"));
            result.setCode(obj.optInt("code"));
            // A missing data object leaves the counts and owner fields at their defaults, but the
            // result is still saved and delivered.
            JSONObject dataObj = obj.optJSONObject("data");
            if (dataObj != null) {
                result.setKind(dataObj.optInt("invite_count"));
                result.setTime(dataObj.optLong("coupon_count"));
                result.setOrder(dataObj.optInt("manager_count"));
                result.setAuthor(dataObj.optString("owner_name"));
                result.setDir(dataObj.optString("owner_id"));
                result.setOwner(dataObj.optString("owner_mobile"));
                result.setSize(dataObj.optLong("yuncard"));
                result.setModifiedTime(dataObj.optLong("sms"));
                result.setMode(dataObj.optInt("attend_status"));
                result.setStatus(dataObj.optInt("customer_status"));
                // Product prices and names are read only when each nested object exists. Absent
                // ones keep their defaults.
                JSONObject product = dataObj.optJSONObject("product");
                if (product != null) {
                    JSONObject smsObj = product.optJSONObject("yun_sms");
                    if (smsObj != null) {
                        result.setFlag(smsObj.optInt("price"));
                        result.setRemark(smsObj.optString("name"));
                    }
                    JSONObject couponObj = product.optJSONObject("yun_coupon");
                    if (couponObj != null) {
                        result.setCouponPrice(couponObj.optInt("price"));
                        result.setUrl(couponObj.optString("name"));
                    }
                }

            }
            // The result is saved before the main-thread delivery is posted, even when state is
            // not 1.
            ThemeHelper.saveMeInfo(result);
            handler.post(() -> setDownloadListener(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void setDownloadListener(FileInfo result) {
        listener.onInfoLoaded(result);
    }

    private void postError(final Exception error) {
        if (listener == null) {
            return;
        }

        // Same rule as in parseResponse: when shouldRetry is true, errors are not delivered.
        if (listener.shouldRetry()) {
            return;
        }

        handler.post(() -> deliverError(error));
    }


    private void deliverError(Exception error) {
        listener.onError(error);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        Exception ex = new Exception(error);
        // Status 0 is reported as an IOException, the same way as in StatusRequest.
        if (statusCode == 0) {
            ex = new IOException(error);
        }
        postError(ex);
    }

    @Override
    public String detach() {
        return buildPath(url, R.string.bah);
    }
}
