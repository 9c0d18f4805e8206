package com.melverel.cloudoffice.Base;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * List fragment that loads page by page, as BasePagedActivity does for activities:
 * pager.getStart() is where the next page starts and pager.getLimit() its length (getPageSize()).
 * The empty view shows an icon above a text set by the subclass.
 */
public abstract class BasePagedFragment<T> extends BaseListFragment<T> {

    protected final Pager pager = new Pager();

    protected int getPageSize() {
        return 20;
    }

    public void setEmptyIcon(int resId) {
        if (emptyView != null) {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }
    }

    public void setEmptyTextRes(int resId) {
        if (emptyView != null) {
            emptyView.setText(resId);
        }
    }

    @Override
    public void clearAndReload() {
        pager.offset = 0;
        super.clearAndReload();
    }

    /** A later page is appended to the items; the start moves past what is shown. */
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

    /** The loaded page goes through showData, which appends it to the earlier pages. */
    @Override
    protected void onDataLoaded(List<T> list) {
        showData(list);
    }

    /**
     * Checks the answer of request code: true when it succeeded and carries a result; otherwise
     * the error message is shown, the refresh stops and false is returned.
     */
    protected boolean sendRequest(int code, ResultHolder<?> holder, Object result) {
        if (holder != null && holder.getException() == null && result != null) {
            return true;
        }
        setRefreshing(false);
        if (listView != null) {
            listView.finishLoading();
        }
        String message = holder == null ? null : holder.getErrorMessage();
        if (isActivityAlive() && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public class Pager {
        int offset = 0;

        public int getStart() {
            return offset;
        }

        public int getLimit() {
            return getPageSize();
        }
    }
}
