package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Saves one message setting (key, value, ac) on the server.
 */
public class SettingTask extends MessageTask<JsonResponse> {

    public SettingTask(RequestParams params, Context context) {
        super(params, context);
    }

    public SettingTask(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_message_setting);
    }

    @Override
    protected JsonResponse createResult() {
        return new JsonResponse();
    }



    private boolean readOnly;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
