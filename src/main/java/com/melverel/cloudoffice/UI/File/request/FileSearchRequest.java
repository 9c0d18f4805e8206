package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult4;

/**
 * 文件搜索请求
 */
public class FileSearchRequest extends FileRequestBase<FileListResult4> {

    private String searchKey;

    private FileListParams searchParams;

    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48539);
        FileListResult4 listResult4 = buildSearchRequest(statusCode, body);
        MethodBeat.o(48539);
        return listResult4;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48540);
        FileListResult4 listResult4 = buildSearchResult(errorType, errorInfo);
        MethodBeat.o(48540);
        return listResult4;
    }

    public FileSearchRequest(Context context, String groupId) {
        super(context, groupId);
    }

    protected FileListResult4 buildSearchResult(int statusCode, String body) {
        MethodBeat.i(48535);
        FileListResult4 result4 = new FileListResult4(searchKey, context.getResources().getColor(R.color.nc)).copyFrom(searchParams);
        result4.parse(body);
        MethodBeat.o(48535);
        return result4;
    }

    protected FileListResult4 buildSearchRequest(int statusCode, String body) {
        MethodBeat.i(48536);
        FileListResult4 result4 = new FileListResult4(false, statusCode, body).copyFrom(searchParams);
        MethodBeat.o(48536);
        return result4;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(48537);
        String s = buildKey(R.string.rr);
        MethodBeat.o(48537);
        return s;
    }

    public void search(String keyword, FileListParams fileListParams, int limit) {
        MethodBeat.i(48538);
        searchKey = keyword;
        searchParams = fileListParams;

        params.put("search_value", keyword);
        params.putInt("offset", fileListParams.getOffset());
        params.putInt("limit", limit);
        if (!fileListParams.isShareFile()) {
            params.put("cid", fileListParams.getCid());
        }
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(48538);
    }
}
