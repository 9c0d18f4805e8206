package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * 文件列表解析基类，主要解析一些错误代码
 */
public abstract class BaseFileResult extends JsonResponse {
    /**
     * Carries the status flag, error code and message into JsonResponse.
     */
    public BaseFileResult(boolean state, int code, String error) {
        super(state, code, error);
    }

    public BaseFileResult() {
    }
    /**
     * Error code meaning the folder is gone and the view should return to root.
     */
    private final int CODE_BACK_ROOT = 60032;

    public boolean isBackRoot() {
        return getCode() == CODE_BACK_ROOT;
    }

    /**
     * Error code reported for an encrypted file.
     */
    private final int CODE_ENCRYPTED_FILE = 60059;

    public boolean isEncryptedFile() {
        return getCode() == CODE_ENCRYPTED_FILE;
    }
}
