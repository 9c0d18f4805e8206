package com.melverel.cloudoffice.UI.File.callback;

/**
 * @annotation 移动字符
 */
public class MoveCharacterRule extends NamedFileBase {
    /**
     * Positions are kept as strings and default to "1"; setJsonRules overwrites them with "" when
     * "from" or "to" is missing.
     */
    private String fromPosition = "1";
    private String toPosition = "1";

    public String getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(String fromPosition) {
        this.fromPosition = fromPosition;
    }

    public String getToPosition() {
        return toPosition;
    }

    public void setToPosition(String toPosition) {
        this.toPosition = toPosition;
    }
}
