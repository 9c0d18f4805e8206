package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.OperationStateResult;

/**
 * Sends a GET with whatever params the caller has already set and parses an OperationStateResult.
 */
public class FileDetailRequest extends FileRequestBase<OperationStateResult> {

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48438);
        OperationStateResult result = buildPlainResult(code, content);
        MethodBeat.o(48438);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48439);
        OperationStateResult result = buildColoredResult(code, content);
        MethodBeat.o(48439);
        return result;
    }

    public FileDetailRequest(Context context, String view) {
        super(context, view);
    }

    /**
     * Parses the content into a new OperationStateResult, with no local state involved.
     */
    protected OperationStateResult buildColoredResult(int code, String content) {
        MethodBeat.i(48434);
        OperationStateResult result = (OperationStateResult) new OperationStateResult().parse(content);
        MethodBeat.o(48434);
        return result;
    }

    protected OperationStateResult buildPlainResult(int code, String content) {
        MethodBeat.i(48435);
        OperationStateResult result = new OperationStateResult(false, code, content);
        MethodBeat.o(48435);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48436);
        String key = buildKey(new int[]{R.string.ln});
        MethodBeat.o(48436);
        return key;
    }

    /**
     * Only executes the request. The params must be put before this call.
     */
    public void prepareRequest() {
        MethodBeat.i(48437);
        super.execute(HttpMethod.Get);
        MethodBeat.o(48437);
    }

}
