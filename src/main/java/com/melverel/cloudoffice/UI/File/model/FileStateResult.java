package com.melverel.cloudoffice.UI.File.model;

import com.melverel.cloudoffice.UI.File.callback.OperationStateResult;

/**
 * The state of a file operation as the file list reads it: success of the answer, and whether
 * the operation is enabled (the "state" inside its data).
 */
public class FileStateResult extends OperationStateResult {

    public FileStateResult() {
    }

    public FileStateResult(boolean state, int code, String error) {
        super(state, code, error);
    }

    public boolean isSuccess() {
        return isState();
    }

    public boolean isEnabled() {
        return getState2();
    }
}
