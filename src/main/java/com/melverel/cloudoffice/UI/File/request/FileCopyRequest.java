package com.melverel.cloudoffice.UI.File.request;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

public class FileCopyRequest extends FileRequestBase<FileDetailResult> {

    FileModel2 selectedFile;
    private boolean showToast = true;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        // parseFailureResponse returns a failed result that carries the raw code and body, while
        // parseError does the real parsing; both overrides are kept in step across these request
        // classes.
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileCopyRequest(Context context, String cookie, boolean showToast) {
        super(context, cookie);
        this.showToast = showToast;
    }

    protected FileDetailResult buildResult(int code, String response) {
        FileDetailResult result = (FileDetailResult) new FileDetailResult().parse(response);
        result.setFileItem(selectedFile);
        // The message is replaced when the copy succeeded, and also on failure when showToast is
        // set, so a failure can be shown with the same text.
        if (result.getCode() == 0 || showToast) {
            result.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.auy));
        }
        return result;
    }

    protected FileDetailResult newEmptyResult(int code, String response) {
        return new FileDetailResult(false, code, response);
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.lw});
    }


    /**
     * Only the first item is kept for the result; an empty or null list leaves selectedFile as it
     * was, and group_id is sent only when gid is non-empty.
     */
    public void submit(ArrayList<FileModel2> items, String gid) {
        if (items != null && items.size() > 0) {
            selectedFile = items.get(0);
        }
        putParam("file_id", joinEntityIds(items));
        if (!TextUtils.isEmpty(gid)) {
            putParam("group_id", gid);
        }
        super.executeRequest(HttpMethod.Post);
    }
}
