package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.Upload.UploadCallback;

/**
 * Forwards upload progress to the handler as messages.
 */
public abstract class UploadHandlerBase {

    protected Context context;
    protected Handler handler;

    //文件上传
    protected UploadCallback uploadListener = new UploadCallback() {
        @Override
        public void dispalyResult(int what, Object... obj) {
            // Without a handler every result is dropped; only the first extra argument becomes
            // msg.obj.
            if (handler != null) {
                Message msg = handler.obtainMessage(what);
                if (obj.length > 0) {
                    msg.obj = obj[0];
                }

                handler.sendMessage(msg);
            }

        }
    };


    public UploadHandlerBase(Context context) {
        this.context = context;
    }

    public UploadHandlerBase(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
}
