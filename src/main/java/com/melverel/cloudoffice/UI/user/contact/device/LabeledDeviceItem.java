package com.melverel.cloudoffice.UI.user.contact.device;

/**
 * 分类型的联系人条目基类
 */

public abstract class LabeledDeviceItem extends DeviceItem {
    private int type;

    /**
     * The label only gates writing: the to*Values methods in DeviceContact emit TYPE only when
     * this is non-empty, and LABEL only when type is also 0.
     */
    private String label;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Named getCustomLabel so it does not clash with ContactItem.getLabel, which subclasses use for
     * their display text.
     */
    public String getCustomLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
