package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Model.PickCodeResponse;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class NoteDetailCallback extends NoteBaseCallback {
    private Listener listener5;

    public void setDownloadListener(Listener listener) {
        this.listener5 = listener;
    }

    public interface Listener {
        void onSuccess(PickCodeResponse noteResponse);

        void onError(int statusCode, String error_msg);
    }

    public NoteDetailCallback(RequestParams params, NoteCallback listener, Handler handler, Context context) {
        super(params, listener, handler, context);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        // The reply is parsed and sent to listener5 only; the base NoteCallback is not notified
        // and null is returned.
        PickCodeResponse pickCodeResponse = new PickCodeResponse();
        pickCodeResponse.parseResponse(response);
        if (listener5 != null) {
            listener5.onSuccess(pickCodeResponse);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // Overrides the base failure path, so no EventBus label is posted; with no listener5 the
        // error is dropped.
        if (listener5 != null) {
            listener5.onError(statusCode, error_msg);
        }
    }

    @Override
    public String detach() {
        String url = context.getResources().getString(R.string.note_pick_code_url);
        //测试域名
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            url = url.replaceAll("115.com", "115rc.com");
        }
        return url;
    }
}
