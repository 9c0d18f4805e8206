package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.RenameConfig;
import com.melverel.cloudoffice.UI.File.callback.RenameResult;

/**
 * Sends either a rename of all files or a reset, depending on the flag. The params are chosen in
 * the constructor.
 */
public class FolderRequest extends FileRequestBase<RenameResult> {

    RenameConfig folderInfo;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48481);
        RenameResult result = buildPlainResult(code, content);
        MethodBeat.o(48481);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48482);
        RenameResult result = buildColoredResult(code, content);
        MethodBeat.o(48482);
        return result;
    }

    public FolderRequest(Context context, String view, boolean all, RenameConfig info) {
        super(context, view);
        MethodBeat.i(48477);

        this.folderInfo = info;
        // This replaces the params object created by the base constructor, and the same info must
        // not be null.
        if (all)
            params = info.buildFilesRenameParams();
        else
            params = info.buildResetParams();

        setEncrypted(false);
        MethodBeat.o(48477);
    }

    protected RenameResult buildColoredResult(int code, String content) {
        MethodBeat.i(48478);
        RenameResult result = (RenameResult) new RenameResult().parse(content);
        MethodBeat.o(48478);
        return result;
    }

    /**
     * Builds a failed result by hand, state 0 with the raw content as its message.
     */
    protected RenameResult buildPlainResult(int code, String content) {
        MethodBeat.i(48479);
        RenameResult result = new RenameResult();
        result.setMessage(content);
        result.setCode(code);
        result.setState(0);
        MethodBeat.o(48479);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48480);
        String key = buildKey(new int[]{R.string.lu});
        MethodBeat.o(48480);
        return key;
    }
}
