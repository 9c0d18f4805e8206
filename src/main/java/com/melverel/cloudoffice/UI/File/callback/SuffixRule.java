package com.melverel.cloudoffice.UI.File.callback;

/**
 * @annotation 修改后缀
 */
public class SuffixRule extends NamedFileBase {

    public String getExtension() {
        return extension;
    }

    /**
     * Stores the raw "ext" value, which becomes "" when it is missing from the JSON.
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    private String extension;
}
