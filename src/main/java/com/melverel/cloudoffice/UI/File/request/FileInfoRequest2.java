package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileItem;

/**
 * Loads details for one file and parses them into the same FileItem instance the caller passed in.
 */
public class FileInfoRequest2 extends FileRequestBase<FileItem> {

    private FileItem fileInfo;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48450);
        FileItem result = buildPlainResult(code, content);
        MethodBeat.o(48450);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48451);
        FileItem result = buildColoredResult(code, content);
        MethodBeat.o(48451);
        return result;
    }

    public FileInfoRequest2(Context context, String view) {
        super(context, view);
    }

    /**
     * Parses into the caller's FileItem and returns that same object. It needs loadFileInfo to
     * have run first, or fileInfo is null.
     */
    protected FileItem buildColoredResult(int code, String content) {
        MethodBeat.i(48446);
        fileInfo.parse(content);
        MethodBeat.o(48446);
        return fileInfo;
    }

    protected FileItem buildPlainResult(int code, String content) {
        MethodBeat.i(48447);
        FileItem result = (FileItem) fileInfo.parse(content);
        MethodBeat.o(48447);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48448);
        String key = buildKey(new int[]{R.string.ls});
        MethodBeat.o(48448);
        return key;
    }

    /**
     * A null file returns early without sending a request and leaves fileInfo unchanged.
     */
    public void loadFileInfo(FileItem file) {
        MethodBeat.i(48449);
        if (file == null) {
            MethodBeat.o(48449);
            return;
        }
        this.fileInfo = file;
        params.put("cid", file.getFileId());
        // group_id is sent only when non-empty. The cid parameter is always put, even if getFileId
        // returns null.
        if (!TextUtils.isEmpty(file.getGroupId()))
            params.put("group_id", file.getGroupId());
        execute(HttpMethod.Get);
        MethodBeat.o(48449);
    }
}
