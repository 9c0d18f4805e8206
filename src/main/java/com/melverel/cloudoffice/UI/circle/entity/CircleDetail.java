package com.melverel.cloudoffice.UI.circle.entity;

/**
 * 圈子招聘参数详情: state tells whether usable data was found, data holds the parsed options.
 */
public class CircleDetail {
    private boolean state;
    private Object data;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
