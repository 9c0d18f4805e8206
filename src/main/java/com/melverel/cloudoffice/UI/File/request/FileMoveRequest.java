package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

public class FileMoveRequest extends FileRequestBase<FileDetailResult> {

    boolean useAltTitle = false;
    FileModel2 selectedFile;
    String targetPid;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileMoveRequest(Context context, String cookie) {
        super(context, cookie);
    }

    protected FileDetailResult buildResult(int code, String response) {
        FileDetailResult result = (FileDetailResult) new FileDetailResult().parse(response);
        // The success text is set only on success; the moved item and target parent id are
        // attached either way so the caller can update its list.
        if (result.isSuccess()) {
            result.setMessage("移动成功");
        }
        result.setFileItem(selectedFile);
        result.setFileId(targetPid);
        return result;
    }

    protected FileDetailResult newEmptyResult(int code, String response) {
        FileDetailResult result = new FileDetailResult(false, code, response);
        result.setFileItem(selectedFile);
        return result;
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{useAltTitle ? R.string.lx : R.string.ly});
    }

    /**
     * The list must be non-empty, since the first file is read without a check; a non-empty grid
     * id on that file switches the title string.
     */
    public void submit(ArrayList<FileModel2> files, String newPid) {
        selectedFile = files.get(0);
        targetPid = newPid;
        if (!TextUtils.isEmpty(selectedFile.getGridId())) {
            useAltTitle = true;
        }
        putParam("file_id", joinEntityIds(files));
        putParam("to_pid", newPid);
        super.executeRequest(HttpMethod.Post);
    }


}
