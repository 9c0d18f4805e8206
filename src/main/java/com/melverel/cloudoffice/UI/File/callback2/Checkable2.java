package com.melverel.cloudoffice.UI.File.callback2;

/**
 * @annotation 可选择的
 */
public interface Checkable2 {
    /**
     * Reports whether this item is currently in the selected state.
     */
    boolean isChecked();
}
