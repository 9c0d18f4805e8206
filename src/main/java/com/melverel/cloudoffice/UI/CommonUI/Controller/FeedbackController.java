/*
 * Submits user feedback: the text and a sha1 value are posted as form parameters through
 * FeedbackRequestBaseBusiness. That business is handed the listener given at construction, so the
 * outcome comes back through it.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Business.FeedbackRequestBaseBusiness;

public class FeedbackController {
    /**
     * Shared by every submit call, so each business gets the same listener.
     */
    FeedbackRequestListener listener;
    Context context;

    public FeedbackController(Context context, FeedbackRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void submitFeedback(String content, String sha1) {
        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("sha1", sha1);
        FeedbackRequestBaseBusiness business = new FeedbackRequestBaseBusiness(params, context, listener);
        business.request(BaseBusiness.HttpRequestType.Post);
    }
}
