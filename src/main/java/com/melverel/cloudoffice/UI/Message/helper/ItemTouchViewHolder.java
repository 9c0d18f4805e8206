package com.melverel.cloudoffice.UI.Message.helper;

/**
 * Implemented by view holders that change appearance while being dragged.
 */
public interface ItemTouchViewHolder {
    /**
     * 拖动Start的Holder
     */
    public void onItemSelected();

    /**
     * 拖动结束的Holder
     */
    public void onItemClear();

}
