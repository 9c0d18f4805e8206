package com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback;

/**
 * <p>
 * 选中监听回调
 */

public interface SelectListener {

    /**
     * Called with the index of the item that was selected.
     */
    void onSelected(int index);

}
