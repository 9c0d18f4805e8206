/*
 * Every value is fixed by the constructor except footerReset, the one mutable flag, which stays
 * false until it is set.
 */
package com.melverel.cloudoffice.UI.CRM.Model;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表缓存：保存列表项、滚动位置、所属用户以及是否还有更多数据，供返回列表时恢复。
 */
public class DynamicListCache {

    private final List<DynamicFeed> items;
    private final int firstChildTop;
    private final int firstVisiblePosition;
    private final String userCode;
    private final boolean hasMore;
    private boolean footerReset;

    /**
     * The items are copied, so later changes to the adapter's list do not alter the cache.
     */
    public DynamicListCache(List<DynamicFeed> items, int firstChildTop, int firstVisiblePosition, String userCode, boolean hasMore) {
        // A null list gives an empty cache, so getItems never returns null. getItems hands out
        // this internal copy, so changes made through it do change the cache.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<DynamicFeed>();
        this.firstChildTop = firstChildTop;
        this.firstVisiblePosition = firstVisiblePosition;
        this.userCode = userCode;
        this.hasMore = hasMore;
    }

    public List<DynamicFeed> getItems() {
        return items;
    }

    public int getFirstChildTop() {
        return firstChildTop;
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isFooterReset() {
        return footerReset;
    }

    public void setFooterReset(boolean footerReset) {
        this.footerReset = footerReset;
    }
}
