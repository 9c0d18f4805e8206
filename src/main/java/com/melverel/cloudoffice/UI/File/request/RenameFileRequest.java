package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.RenameConfig;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

/**
 * Renames files using params built from the RenameConfig. The source file list is attached to
 * every result.
 */
public class RenameFileRequest extends FileRequestBase<FileDetailResult> {

    RenameConfig sourceFiles;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48487);
        FileDetailResult result = buildPlainResult(code, content);
        MethodBeat.o(48487);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48488);
        FileDetailResult result = buildColoredResult(code, content);
        MethodBeat.o(48488);
        return result;
    }

    /**
     * The config must not be null, because its params are built before the super constructor
     * returns.
     */
    public RenameFileRequest(Context context, String view, RenameConfig sourceFile) {
        super(sourceFile.buildNewNameParams(), context, view);
        MethodBeat.i(48483);
        this.sourceFiles = sourceFile;
        setEncrypted(false);
        MethodBeat.o(48483);
    }

    protected FileDetailResult buildColoredResult(int code, String content) {
        MethodBeat.i(48484);

        FileDetailResult result = (FileDetailResult) new FileDetailResult().parse(content);
        if (result.isSuccess()) {
            result.setMessage("重命名成功");
        }
        // The source list is attached whether or not the rename succeeded, along with an empty
        // FileModel2.
        result.setFileItems((ArrayList) sourceFiles.getFileList());
        result.setFileItem(new FileModel2());
        MethodBeat.o(48484);
        return result;
    }

    protected FileDetailResult buildPlainResult(int code, String content) {
        MethodBeat.i(48485);
        FileDetailResult result = new FileDetailResult(false, code, content);
        result.setFileItems((ArrayList) sourceFiles.getFileList());
        MethodBeat.o(48485);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48486);
        String key = buildKey(new int[]{R.string.lt});
        MethodBeat.o(48486);
        return key;
    }
}
