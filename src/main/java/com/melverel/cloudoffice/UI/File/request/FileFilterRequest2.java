package com.melverel.cloudoffice.UI.File.request;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;

public class FileFilterRequest2 extends FileRequestBase<FileListResult3> {

    private FileListParams searchParams;
    private String keyword;

    @Override
    protected Object parseFailureResponse(int code, String json) {
        return newEmptyResult(code, json);
    }

    @Override
    protected Object parseError(int code, String json) {
        return buildResult(code, json);
    }

    public FileFilterRequest2(Context context, String cookie) {
        super(context, cookie);
    }

    /**
     * The params are attached to both the parsed and the empty result so the caller can tell which
     * page or filter a response belongs to.
     */
    protected FileListResult3 buildResult(int code, String response) {
        return (FileListResult3) new FileListResult3(keyword, YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.nc)).setListParams(searchParams).parse(response);
    }

    protected FileListResult3 newEmptyResult(int code, String response) {
        return new FileListResult3(false, code, response).setListParams(searchParams);
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.rs});
    }

    public void submit(String searchvalue, FileListParams searchinfo) {
        keyword = searchvalue;
        searchParams = searchinfo;

        putParam("search_value", searchvalue);
        putParam("offset", searchinfo.getOffset());
        putParam("limit", searchinfo.getLimit());
        putParam("type", searchinfo.getType());

        // Shared-file searches send the other share root as cid instead of the normal cid, so
        // exactly one cid is put either way.
        if (!searchinfo.isShareFile()) {
            putParam("cid", searchinfo.getCid());
        }

        // group_id is left out when searching all groups, which sends all_group=1 instead.
        if (!TextUtils.isEmpty(searchinfo.getGroupId()) && !searchinfo.isAllGroup()) {
            putParam("group_id", searchinfo.getGroupId());
        }


        if (searchinfo.isShareFile()) {
            putParam("cid", searchinfo.getOtherShareRootCid());
            putParam("share_file", 1);
        }
        if (searchinfo.getStdir() == 1) {
            putParam("stdir", 1);
        }
        // fc is sent only when the category is 2; other values are not sent.
        if (searchinfo.getFileCategory() == 2) {
            putParam("fc", searchinfo.getFileCategory());
        }

        if (searchinfo.isAllGroup()) {
            putParam("all_group", 1);
        }
        // Either mark or star maps to the same is_mark=1 filter.
        if (searchinfo.isMark() || searchinfo.isStar()) {
            putParam("is_mark", 1);
        }
        super.executeRequest(HttpMethod.Get);
    }
}
