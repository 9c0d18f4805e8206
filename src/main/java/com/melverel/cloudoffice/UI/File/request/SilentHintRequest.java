package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileCountResult;

/**
 * 设置静默提示
 */
public class SilentHintRequest extends ListPresenter<FileCountResult> {

    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48411);
        FileCountResult info = buildSilentRequest(statusCode, body);
        MethodBeat.o(48411);
        return info;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48412);
        FileCountResult info = buildSilentResult(errorType, errorInfo);
        MethodBeat.o(48412);
        return info;
    }

    public SilentHintRequest(Context context) {
        super(context);
    }

    protected FileCountResult buildSilentResult(int statusCode, String body) {
        MethodBeat.i(48407);
        FileCountResult info = new FileCountResult();
        info.parse(body);
        MethodBeat.o(48407);
        return info;
    }

    protected FileCountResult buildSilentRequest(int statusCode, String body) {
        MethodBeat.i(48408);
        FileCountResult info = new FileCountResult();
        info.setCount(0);
        MethodBeat.o(48408);
        return info;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(48409);
        String s = context.getString(R.string.s3);
        MethodBeat.o(48409);
        return s;
    }

    /**
     * 提交静默提示设置
     *
     * @param isSilent true 发送 1，false 发送 0
     */
    public void setSilentHint(boolean isSilent) {
        MethodBeat.i(48410);
        params.putInt("is_silent_hint", isSilent ? 1 : 0);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(48410);
    }
}
