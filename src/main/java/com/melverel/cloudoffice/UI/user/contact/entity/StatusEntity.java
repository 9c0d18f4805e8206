package com.melverel.cloudoffice.UI.user.contact.entity;

public class StatusEntity extends BaseResponse {
    /**
     * Count returned with the response status.
     */
    private int count;//计数

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
