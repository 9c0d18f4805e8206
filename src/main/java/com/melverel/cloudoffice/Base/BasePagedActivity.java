package com.melverel.cloudoffice.Base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.R;

import java.util.List;

/**
 * List activity that loads its data page by page: start is the offset of the next page and
 * getPageSize() its length. The empty view shows an icon (R.id.empty_box_img) and a text
 * (R.id.empty_box_text) set by the subclass.
 */
public abstract class BasePagedActivity<T> extends BaseListActivity<T> {

    protected int start = 0;

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return getPageSize();
    }

    protected int getPageSize() {
        return 20;
    }

    public void setEmptyIcon(int resId) {
        if (emptyView != null) {
            View icon = emptyView.findViewById(R.id.empty_box_img);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setImageResource(resId);
            }
        }
    }

    public void setEmptyText(int resId) {
        if (emptyView != null) {
            View text = emptyView.findViewById(R.id.empty_box_text);
            if (text instanceof TextView) {
                ((TextView) text).setText(resId);
            }
        }
    }

    /**
     * Reloads from the first page.
     */
    public void showCurrentData() {
        start = 0;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        loadData();
    }

    /**
     * Shows the list, or the empty view while it has no items.
     */
    public void showListView() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks the answer of request code: true when it succeeded and carries a result; otherwise
     * the error message is shown, the refresh stops and false is returned.
     */
    protected boolean sendRequest(int code, ResultHolder<?> holder, Object result) {
        if (holder != null && holder.getException() == null && result != null) {
            return true;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (listView != null) {
            listView.finishLoading();
        }
        String message = holder == null ? null : holder.getErrorMessage();
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The first page replaces the list, later pages are appended; start moves past what was loaded.
     */
    @Override
    protected void onDataLoaded(Exception exception, String errorMessage, List<T> list) {
        List<T> shown = list;
        if (exception == null && start > 0 && list != null) {
            shown = new java.util.ArrayList<>(dataList);
            shown.addAll(list);
        }
        super.onDataLoaded(exception, errorMessage, shown);
        if (exception == null) {
            start = dataList.size();
        }
    }
}
