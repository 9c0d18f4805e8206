package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Code wrapper that either holds a code or, from none(), holds no code with getCode returning 0.
 */
public class CodeResult implements CodeHolder {
    private boolean none;
    private int code;

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Always null.
     */
    public String getMessage() {
        return null;
    }

    public static CodeResult none() {
        MethodBeat.i(34170);
        CodeResult result = new CodeResult();
        result.none = true;
        MethodBeat.o(34170);
        return result;
    }

    public static CodeResult withCode(int code) {
        MethodBeat.i(34171);
        CodeResult result = new CodeResult();
        result.none = false;
        result.code = code;
        MethodBeat.o(34171);
        return result;
    }
}
