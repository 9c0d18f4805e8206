package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

public class FileRenameRequest extends FileRequestBase<FileDetailResult> {

    FileModel2 selectedFile;
    String newName;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileRenameRequest(Context context, String cookie) {
        super(context, cookie);
    }

    /**
     * The local model is renamed only after the server reports success, so a failed rename leaves
     * the shown name unchanged.
     */
    protected FileDetailResult buildResult(int code, String response) {
        FileDetailResult result = (FileDetailResult) new FileDetailResult().parse(response);
        if (result.isSuccess()) {
            selectedFile.setName(newName);
            result.setMessage("重命名成功");
        }
        result.setFileItem(selectedFile);
        return result;

    }

    protected FileDetailResult newEmptyResult(int code, String response) {
        FileDetailResult result = new FileDetailResult(false, code, response);
        result.setFileItem(selectedFile);
        return result;
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.lz});
    }

    /**
     * Both fields are saved before the call because buildResult runs later and needs them;
     * fileModel2 must not be null.
     */
    public void submit(FileModel2 fileModel2, String newname) {
        selectedFile = fileModel2;
        newName = newname;
        putParam("file_id", fileModel2.getFileId());
        putParam("file_name", newName);
        super.executeRequest(HttpMethod.Post);
    }
}
