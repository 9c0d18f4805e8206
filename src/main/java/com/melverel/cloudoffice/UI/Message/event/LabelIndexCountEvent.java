package com.melverel.cloudoffice.UI.Message.event;

public class LabelIndexCountEvent extends BaseEvent {
    /**
     * Index and count3 start at 0, so an unset value reads the same as a real zero.
     */
    private int index = 0;
    private String label;
    private int count3 = 0;

    public void setLabel(String label2) {
        this.label = label2;
    }

    public String getLabel() {
        return this.label;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index2) {
        this.index = index2;
    }

    public int getCount3() {
        return this.count3;
    }

    public void setCount3(int count2) {
        this.count3 = count2;
    }

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
