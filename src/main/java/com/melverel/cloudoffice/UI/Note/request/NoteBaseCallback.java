package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.entity.CountedLabel;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.Util.config.SettingManager;

import de.greenrobot.event.EventBus;

/**
 * Base for note requests: adds the common user and platform parameters and reports failures on the
 * EventBus.
 */
public class NoteBaseCallback extends BaseNetworkTask {
    protected Handler handler;
    protected NoteCallback listener;
    protected String logTag = "NotePadTag";

    public NoteBaseCallback(RequestParams params, NoteCallback listener, Handler handler, Context context) {
        super(params, context);
        // Every request carries the current user's code, so a logged-in user must exist when this
        // is constructed.
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        params.put("platform", "1");
        params.putInt("is_html", 1);
        params.putInt("copy", 1);
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        toTestDomain(error_msg);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        return null;
    }

    private void toTestDomain(String error_msg) {
        if (!TextUtils.isEmpty(error_msg)) {
            // Failures are posted as a CountedLabel with type 8; an empty message falls back to
            // the generic request-failed text.
            EventBus.getDefault().post(new CountedLabel(8, error_msg));
        } else {
            EventBus.getDefault().post(new CountedLabel(8, getResString(R.string.request_failed)));
        }
    }

    @Override
    public String detach() {
        String url = context.getString(R.string.note_api_url);
        //测试域名
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            // In the test environment every "115.com" in the URL is swapped for "115rc.com";
            // replaceAll takes a regex, so the dot matches any character.
            url = url.replaceAll("115.com", "115rc.com");
        }
        return url;
    }
}
