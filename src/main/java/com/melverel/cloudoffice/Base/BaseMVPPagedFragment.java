package com.melverel.cloudoffice.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter list fragment that loads page by page: pager.getOffset() is where the next page
 * starts and pager.getLimit() its length (getPageSize()).
 */
public abstract class BaseMVPPagedFragment<T> extends BaseMVPListFragment<T> {

    protected final Pager pager = new Pager();

    protected int getPageSize() {
        return 20;
    }

    @Override
    public void clearAndReload() {
        pager.offset = 0;
        super.clearAndReload();
    }

    /** A later page is appended to the items; the offset moves past what is shown. */
    @Override
    public void showData(List<T> list) {
        List<T> shown = list;
        if (pager.offset > 0 && list != null && list != items) {
            shown = new ArrayList<>(items);
            shown.addAll(list);
        }
        super.showData(shown);
        pager.offset = items.size();
    }

    public class Pager {
        int offset = 0;

        public int getOffset() {
            return offset;
        }

        public int getLimit() {
            return getPageSize();
        }
    }
}
