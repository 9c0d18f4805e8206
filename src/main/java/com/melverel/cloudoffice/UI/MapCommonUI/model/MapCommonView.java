/*
 * One page of place search results: the places, the page number and whether more pages follow.
 */
package com.melverel.cloudoffice.UI.MapCommonUI.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次地点搜索的结果：当前页的地点列表与是否还有下一页
 */
public class MapCommonView {

    /**
     * 列表中的一个地点
     */
    public interface MapCommonListener {
        String getName();

        String getAddress();

        /** 纬度（十进制字符串） */
        String getLatitude();

        /** 经度（十进制字符串） */
        String getLongitude();
    }

    private final List<MapCommonListener> items = new ArrayList<>();
    private int page;
    private boolean hasMore;

    public MapCommonView() {
    }

    /**
     * The items are copied into this object's own list. Null gives an empty list, and the
     * no-argument constructor gives page 0 with hasMore false.
     */
    public MapCommonView(List<? extends MapCommonListener> items, int page, boolean hasMore) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.page = page;
        this.hasMore = hasMore;
    }

    /**
     * This hands out the internal list itself, so a caller's changes show up in this result.
     */
    public List<MapCommonListener> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
