package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.CountFlag;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 意见反馈主题列表
 */

public class FeedbackTopicListRequest extends RxHttpTask {
    /**
     * Asks for the user's feedback topic list with a GET request.
     */
    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    public FeedbackTopicListRequest(Context context) {
        super(context);
        MethodBeat.i(73965);
        // These fixed parameters are sent with every request made through this instance.
        params.put("c", "feedback");
        params.put("m", "get_user_topic_list");
        params.put("project", "115+");
        params.put("get_count", "2");
        MethodBeat.o(73965);
    }

    @Override
    protected Object parseSuccess(int code, String object) {
        MethodBeat.i(73970);
        CountFlag parseTopicList = parseTopicList(code, object);
        MethodBeat.o(73970);
        return parseTopicList;
    }

    @Override
    protected Object parseFailure(int code, String text) {
        MethodBeat.i(73969);
        CountFlag parseTopicError = parseTopicError(code, text);
        MethodBeat.o(73969);
        return parseTopicError;
    }

    /**
     * Parses the topic list answer; its data.count says whether the user has topics.
     */
    protected CountFlag parseTopicList(int i, String str) {
        MethodBeat.i(73966);
        CountFlag countFlag = new CountFlag();
        countFlag.parseJson(str);
        MethodBeat.o(73966);
        return countFlag;
    }

    /**
     * An error result has hasCount set to false and keeps the code and message.
     */
    protected CountFlag parseTopicError(int i, String str) {
        MethodBeat.i(73967);
        CountFlag countFlag = new CountFlag();
        countFlag.setHasCount(false);
        countFlag.setCode(i);
        countFlag.setMessage(str);
        MethodBeat.o(73967);
        return countFlag;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73968);
        String string = YYWCloudOfficeApplication.getInstance().getString(R.string.iq);
        // Switch to the RC host when it is enabled in the settings
        if (SettingManager.getInstance().getConfigureSettings().isRcEnabled()) {
            // replaceAll takes a regular expression, so the dot in the pattern matches any
            // character; for example, a host like "api.office.example" becomes
            // "api.office-rc.example".
            string = string.replaceAll("office.example", "office-rc.example");
        }
        MethodBeat.o(73968);
        return string;
    }
}
