package com.melverel.cloudoffice.UI.File.callback;

/**
 * @annotation 添加分隔符
 */
public class AddSeparatorRule extends NamedFileBase {

    /**
     * The separator text is the display text chosen for the separator type, not a code.
     */
    public String getSeparatorText() {
        return separatorText;
    }

    public void setSeparatorText(String separatorText) {
        this.separatorText = separatorText;
    }

    private String separatorText;
    /**
     * Position is kept as a string and defaults to "1"; it holds the raw "pos" value from the rule
     * JSON.
     */
    private String position = "1";

    /**
     * Type 1 is the default and is also used when the JSON carries an unknown separator code.
     */
    private int separatorType = 1;

    /**
     * Sets the text and the type together so the two cannot disagree.
     */
    public void setSeparator(String text, int separatorType) {
        separatorText = text;
        this.separatorType = separatorType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getSeparatorType() {
        return separatorType;
    }
}
