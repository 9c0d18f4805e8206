package com.melverel.cloudoffice.UI.File.request;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.TimedFileItem;

public class FileSearchRequest2 extends FileRequestBase<FileListResult3> {

    private String keyword;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileSearchRequest2(Context context, String cookie) {
        super(context, cookie);
    }

    /**
     * The keyword and colour are passed to the parser with the results; keyword is the value from
     * the last load that had a non-empty search word.
     */
    protected FileListResult3 buildResult(int code, String response) {
        FileListResult3 result = (FileListResult3) new TimedFileItem(keyword, YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.nc)).parse(response);

        return result;
    }

    protected FileListResult3 newEmptyResult(int code, String response) {
        return new TimedFileItem(false, code, response);
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.qu});
    }

    /**
     * asc is sent only together with a non-empty order, and an empty search word sends no
     * search_value and keeps the old keyword.
     */
    public void load(int off, int limit, int asc, String order, String searchWord) {
        putParam("offset", off);
        putParam("limit", limit);
        if (!TextUtils.isEmpty(order)) {
            putParam("asc", asc);
            putParam("o", order);
        }
        if (!TextUtils.isEmpty(searchWord)) {
            keyword = searchWord;
            putParam("search_value", searchWord);
        }
        super.executeRequest(HttpMethod.Get);
    }
}
