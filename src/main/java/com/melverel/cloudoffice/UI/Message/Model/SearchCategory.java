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
}
