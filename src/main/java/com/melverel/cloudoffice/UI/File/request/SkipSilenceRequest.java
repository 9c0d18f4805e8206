package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileCountResult;

/**
 * 提交 skip_silence 设置
 */
public class SkipSilenceRequest extends ListPresenter<FileCountResult> {

    private boolean skipSilence;

    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48582);
        FileCountResult info = buildSkipRequest(statusCode, body);
        MethodBeat.o(48582);
        return info;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48583);
        FileCountResult info = buildSkipResult(errorType, errorInfo);
        MethodBeat.o(48583);
        return info;
    }

    public SkipSilenceRequest(Context context) {
        super(context);
    }

    protected FileCountResult buildSkipResult(int statusCode, String body) {
        MethodBeat.i(48578);
        FileCountResult info = new FileCountResult();
        info.parse(body);
        info.setSkipSilence(skipSilence ? 1 : 0);
        MethodBeat.o(48578);
        return info;
    }

    protected FileCountResult buildSkipRequest(int statusCode, String body) {
        MethodBeat.i(48579);
        FileCountResult info = new FileCountResult();
        info.setCount(0);
        MethodBeat.o(48579);
        return info;
    }

    @java.lang.Override
    public String getTitle() {
        MethodBeat.i(48580);
        String s = context.getString(R.string.s3);
        MethodBeat.o(48580);
        return s;
    }

    public void setSkipSilence(boolean isSkip) {
        MethodBeat.i(48581);
        this.skipSilence = isSkip;
        params.putInt("skip_silence", isSkip ? 1 : 0);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(48581);
    }
}
