package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.ScreenShotNoticeResult;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the screenshot notices that failed to reach the server, with a GET request.
 */
public class ScreenShotNoticeTask extends MessageTask<ScreenShotNoticeResult> {

    private static final String PATH = "/message/screenshot_notice_fail";

    public ScreenShotNoticeTask(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected ScreenShotNoticeResult createResult() {
        return new ScreenShotNoticeResult();
    }
}
