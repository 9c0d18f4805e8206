package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FileSelectionParser;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

public class FileForwardRequest extends FileRequestBase<FileSelectionParser> {


    private ArrayList<FileModel2> selectedFiles;

    @Override
    protected Object parseFailureResponse(int code, String response) {
        return newEmptyResult(code, response);
    }

    @Override
    protected Object parseError(int code, String response) {
        return buildResult(code, response);
    }

    public FileForwardRequest(Context context, String cookie) {
        super(context, cookie);
    }

    protected FileSelectionParser buildResult(int code, String response) {
        FileSelectionParser result = new FileSelectionParser();
        result.setFiles(selectedFiles);
        result = (FileSelectionParser) result.parse(response);
        return result;
    }

    /**
     * The empty result is null here, unlike the other requests, so callers must handle null.
     */
    protected FileSelectionParser newEmptyResult(int code, String response) {
        return null;
    }

    @Override
    public String detach() {
        return buildPathFromIds(new int[]{R.string.qm});
    }

    /**
     * The selection is kept so the parser can link the response to the chosen files; ids are
     * joined into file_ids for one user.
     */
    public void submit(ArrayList<FileModel2> selection, String uid) {
        selectedFiles = selection;

        ArrayList<String> ids = extractIds(selectedFiles);
        putParam("file_ids", joinIds(ids));
        putParam("to_user_id", uid);

        super.executeRequest(HttpMethod.Post);
    }
}
