package com.melverel.cloudoffice.UI.Message.Model;

/**
 * 搜索分类
 *
 */
public class SearchCategory {

    /**
     * Category label paired with its result count.
     */
    private String name;

    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
