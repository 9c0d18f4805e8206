package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;

/**
 * Unlike the News requests, this extends NetPresenter directly, so it takes prebuilt RequestParams
 * and builds its URL from cid with no fallback to the user code.
 */
public class NewsTaskRequest2 extends NetPresenter {

    private String cid;
    /**
     * Page number passed into every FileListResponse2 this request parses.
     */
    private int page = 0;

    /**
     * Both the success and error paths parse the body the same way through
     * FileListResponse2.parse, tagged with the current page.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71845);
        FileListResponse2 fileListResponse2 = parseTaskListRaw(i, s);
        MethodBeat.o(71845);
        return fileListResponse2;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71846);
        FileListResponse2 fileListResponse2 = parseTaskList(i, s);
        MethodBeat.o(71846);
        return fileListResponse2;
    }

    public NewsTaskRequest2(Context context, String cid, RequestParams requestParams, int page) {
        super(requestParams, context);
        this.cid = cid;
        this.page = page;
    }

    protected FileListResponse2 parseTaskList(final int state, final String json) {
        MethodBeat.i(71842);
        // A fresh instance per call, so no parse result carries over from an earlier response.
        FileListResponse2 stauts = new FileListResponse2(page);
        FileListResponse2 result = (FileListResponse2) stauts.parse(json);
        MethodBeat.o(71842);
        return result;
    }

    protected FileListResponse2 parseTaskListRaw(final int state, final String json) {
        MethodBeat.i(71843);
        FileListResponse2 result = null;
        FileListResponse2 stauts = new FileListResponse2(page);
        result = (FileListResponse2) stauts.parse(json);
        MethodBeat.o(71843);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71844);
        String url = buildPath(cid, R.string.g4);
        MethodBeat.o(71844);
        return url;
    }
}
