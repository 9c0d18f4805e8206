package com.melverel.cloudoffice.UI.File.callback;

/**
 * @annotation 重命名规则-字符串相关操作
 */
public class RenameStringRule extends NamedFileBase {

    /**
     * Holds the string operand that the rule uses.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
