package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.FileRecentList;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * 最近文件列表请求
 */
public class FileListRequest extends FileRequestBase<FileListResult3> {

    /*包含搜索*/
    private boolean hasSearch = false;
    private FileListParams params2;
    private int listType;


    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48551);
        FileListResult3 listResult3 = buildFileListRequest(statusCode, body);
        MethodBeat.o(48551);
        return listResult3;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48552);
        FileListResult3 listResult3 = buildFileListResult(errorType, errorInfo);
        MethodBeat.o(48552);
        return listResult3;
    }

    public FileListRequest(Context context, String groupId) {
        super(context, groupId);
    }

    protected FileListResult3 buildFileListResult(int statusCode, String body) {
        MethodBeat.i(48547);
        FileListResult3 result3 = new FileRecentList().setListParams(params2);
        result3.parse(body);
        MethodBeat.o(48547);
        return result3;
    }

    protected FileListResult3 buildFileListRequest(int statusCode, String body) {
        MethodBeat.i(48548);
        FileListResult3 result3 = new FileRecentList(false, statusCode, body).setListParams(params2);
        MethodBeat.o(48548);
        return result3;

    }

    @java.lang.Override
    public String getTitle() {
        MethodBeat.i(48549);
        String string = context.getString(R.string.rg);
        MethodBeat.o(48549);
        return string;
    }

    public void setListParams(FileListParams params) {
        MethodBeat.i(48550);
        this.params2 = params;
        this.params.putInt("offset", params.getOffset());
        this.params.putInt("limit", params.getLimit());
        this.hasSearch = !TextUtils.isEmpty(params.getSearchValue());
        listType = params.getFileType();

        if (listType == 3) {
            this.params.putInt("type", 3);
            this.params.put("user_id", AccountUtil.getCurrentUid());
            super.executeRequest(HttpMethod.Get);
            MethodBeat.o(48550);
            return;
        }
        MethodBeat.o(48550);
    }

}
