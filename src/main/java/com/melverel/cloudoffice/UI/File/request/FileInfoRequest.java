package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.SilentHintSettings;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 获取静默提示设置
 */
public class FileInfoRequest extends ListPresenter<SilentHintSettings> {

    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48545);
        SilentHintSettings info = buildInfoRequest(statusCode, body);
        MethodBeat.o(48545);
        return info;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48546);
        SilentHintSettings info = buildInfoResult(errorType, errorInfo);
        MethodBeat.o(48546);
        return info;
    }

    public FileInfoRequest(Context context) {
        super(context);
    }

    protected SilentHintSettings buildInfoResult(int statusCode, String body) {
        MethodBeat.i(48541);
        Logger.debug("str:" + body);
        SilentHintSettings info = new SilentHintSettings();
        info.parse(body);
        MethodBeat.o(48541);
        return info;
    }

    protected SilentHintSettings buildInfoRequest(int statusCode, String body) {
        MethodBeat.i(48542);
        SilentHintSettings info = new SilentHintSettings();
        info.setShow("0");
        MethodBeat.o(48542);
        return info;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(48543);
        String s = context.getString(R.string.s3);
        MethodBeat.o(48543);
        return s;
    }

    public void prepareRequest() {
        MethodBeat.i(48544);
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(48544);
    }

}
