package com.melverel.cloudoffice.UI.user2.keyboard;

/**
 * Plain immutable pair of a code and its display label; the code may be null.
 */
public class CodeLabel {

    private Integer code;
    private String label;

    public CodeLabel(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
