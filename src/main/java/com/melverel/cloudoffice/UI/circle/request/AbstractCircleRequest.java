package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Upload.UploadCallback;

/**
 * Adds nothing to CircleRequest; onFailure only forwards to the parent, which turns code 0 into an
 * IOException.
 */
public abstract class AbstractCircleRequest extends CircleRequest {


    public AbstractCircleRequest(RequestParams params, Context context, UploadCallback callback) {
        super(params, context, callback);
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
    }
}
