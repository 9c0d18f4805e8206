package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileLogResult;

/**
 * Lists files for a comma-separated id string. All params are set in the constructor, so the
 * caller only has to execute.
 */
public class FileByIdsRequest extends FileRequestBase<FileLogResult> {

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48456);
        FileLogResult result = buildPlainResult(code, content);
        MethodBeat.o(48456);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48457);
        FileLogResult result = buildColoredResult(code, content);
        MethodBeat.o(48457);
        return result;
    }

    public FileByIdsRequest(Context context, String view, int start, int limit, String ids) {
        super(context, view);
        MethodBeat.i(48452);
        params.put("file_ids", ids);
        params.putInt("offset", start);
        params.putInt("limit", limit);
        MethodBeat.o(48452);
    }

    protected FileLogResult buildColoredResult(int code, String content) {
        MethodBeat.i(48453);
        FileLogResult result = (FileLogResult) new FileLogResult().parse(content);
        MethodBeat.o(48453);
        return result;
    }

    /**
     * Builds a failed result by hand, state 0 with the raw content as its message, instead of
     * parsing.
     */
    protected FileLogResult buildPlainResult(int code, String content) {
        MethodBeat.i(48454);
        FileLogResult result = new FileLogResult();
        result.setMessage(content);
        result.setCode(code);
        result.setState(false);
        MethodBeat.o(48454);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48455);
        String key = buildKey(new int[]{R.string.m3});
        MethodBeat.o(48455);
        return key;
    }
}
