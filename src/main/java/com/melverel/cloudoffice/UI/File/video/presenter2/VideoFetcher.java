package com.melverel.cloudoffice.UI.File.video.presenter2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.Base.UploadHandlerBase;

/**
 * Adds no behaviour of its own. Everything comes from UploadHandlerBase.
 */
public class VideoFetcher extends UploadHandlerBase {

    public VideoFetcher(Context cx, Handler responseHandler) {
        super(cx, responseHandler);
    }
}
