/*
 * Builds the request for an emotion's details. It keeps the picture message and tid passed in, and
 * its reply fills an EmotionInfoResult.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.model.EmotionInfoResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the details of an emotion sent in a message (the emotion request of EmotionLoader).
 */
public class EmotionInfoTask extends MessageTask<EmotionInfoResult> {
    private PictureMessage message;
    private String tid;

    public EmotionInfoTask(RequestParams params, Context context, PictureMessage message, String tid) {
        super(params, context);
        this.message = message;
        this.tid = tid;
    }

    @Override
    public String getTitle() {
        // The address comes from buildPath, using the task key and the fw string resource.
        return buildPath(getKey(), R.string.fw);
    }

    @Override
    protected EmotionInfoResult createResult() {
        return new EmotionInfoResult();
    }
}
