package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Controller.FeedbackRequestListener;
import com.melverel.cloudoffice.UI.CommonUI.Model.FeedbackModel;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

import org.json.JSONObject;

public class FeedbackRequestBaseBusiness extends BaseBusiness {

    private FeedbackRequestListener listener;
    /**
     * Made on the constructing thread, so that thread's looper runs the listener calls.
     */
    private Handler handler = new Handler();

    public FeedbackRequestBaseBusiness(RequestParams params, Context mContext, FeedbackRequestListener listener) {
        super(params, mContext);
        this.listener = listener;
    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        // A cancelled or missing listener gets nothing, not even an error.
        if (listener != null && !listener.isCancelled()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                final FeedbackModel headModel = new FeedbackModel();
                int state = jsonObject.optInt("state");
                // State 1 means anonymous here, not success; message and code fill the model as
                // they are.
                boolean isAnonymous = (state == 1 ? true : false);
                headModel.setAnonymous(isAnonymous);
                headModel.setContent(jsonObject.optString("message"));
                headModel.setCode(jsonObject.optInt("code"));

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifySuccess(headModel);
                    }
                });

            } catch (Exception e) {
                notifyError(e);
            }
        }
    }

    private void notifySuccess(final FeedbackModel headModel) {
        listener.onSuccess(headModel);
    }

    private void notifyError(final Exception e) {
        if (listener != null && !listener.isCancelled()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliverError(e);
                }
            });
        }
    }

    private void deliverError(Exception e) {
        listener.onError(e);
    }

    @Override
    public void onRequestFailure(int requestCode, String error) {
        Exception e;
        // Code 0 is treated as a network error and becomes an IOException; any other code becomes
        // a plain Exception.
        if (requestCode == 0) { // 网络错误
            e = new IOException(error);
        } else {
            e = new Exception(error);
        }
        notifyError(e);

        Logger.debug("FeedbackRequestBaseBusiness", "url->" + getRequestUrl());
        Logger.debug("FeedbackRequestBaseBusiness", "json->" + error);
    }

    @Override
    public String getRequestUrl() {
        return HttpUtils.buildApiUrl(R.string.url_feedback_message);
    }
}
