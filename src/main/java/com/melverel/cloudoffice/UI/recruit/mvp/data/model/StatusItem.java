package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

/**
 * Selectable status entry; code orders items locally and defaults to Integer.MIN_VALUE.
 */
public class StatusItem {

    private String name;
    private int code = Integer.MIN_VALUE;
    private int status = 0;

    private boolean flag;

    public StatusItem() {

    }

    public StatusItem(String name, int code) {
        this.name = name;
        this.code = code;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Setting the status also overwrites code, so a code set earlier is lost.
     */
    public void setStatus(int status) {
        this.status = status;
        this.setCode(statusToCode(status));
    }

    /**
     * 把返回的可能与本地优先级不一致的状态码统一
     */
    public static int statusToCode(int status) {
        switch (status) {
            case 1:
                return Integer.MIN_VALUE;
            case 2:
                return 0;
            case 3:
                return 5;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
                return -1;
            case 9:
                return -2;
            default:
                return 115;
        }
    }


    private String id;

    private String label;
}
