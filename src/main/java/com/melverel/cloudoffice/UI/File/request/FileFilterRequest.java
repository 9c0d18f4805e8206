package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;

/**
 * Lists files from params the caller has prebuilt, with logging turned off.
 */
public class FileFilterRequest extends FileRequestBase<FileListResult3> {


    private FileListParams filter;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48576);
        FileListResult3 result = buildPlainResult(code, content);
        MethodBeat.o(48576);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48577);
        FileListResult3 result = buildColoredResult(code, content);
        MethodBeat.o(48577);
        return result;
    }

    public FileFilterRequest(RequestParams params, Context context, String view) {
        super(params, context, view);
        MethodBeat.i(48571);
        setLogEnabled(false);
        MethodBeat.o(48571);
    }

    protected FileListResult3 buildColoredResult(int code, String content) {
        MethodBeat.i(48572);
        FileListResult3 result = (FileListResult3) new FileListResult3().setListParams(filter).parse(content);
        MethodBeat.o(48572);
        return result;
    }

    protected FileListResult3 buildPlainResult(int code, String content) {
        MethodBeat.i(48573);
        FileListResult3 result = new FileListResult3(false, code, content)
                .setListParams(filter);
        MethodBeat.o(48573);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48574);
        String key = buildKey(new int[]{R.string.rq});
        MethodBeat.o(48574);
        return key;
    }

    /**
     * Only stores the filter for parsing. The request params come from the constructor, not from
     * the filter.
     */
    public void setFilter(FileListParams filter) {
        MethodBeat.i(48575);
        this.filter = filter;
        super.execute(HttpMethod.Get);
        MethodBeat.o(48575);
    }
}
