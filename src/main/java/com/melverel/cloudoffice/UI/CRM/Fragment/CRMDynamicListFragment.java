/*
 * Lists the dynamics of one group on top of DynamicListBaseFragment. A pull refresh and a
 * next-page load each request the feed list for gid from the current loadOffset, with every filter
 * argument left at "" or -1. When a page arrives, the refresh indicator stops and the optional
 * ListUpdateCallback gets the adapter's item count. The host can reload, stop the indicator, or
 * load lazily when the tab becomes visible.
 */
package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * 一个群的全部动态列表（动态主页、群动态页共用）。
 */
public class CRMDynamicListFragment extends DynamicListBaseFragment {

    /**
     * Told each time a page of the list has been loaded.
     */
    public interface ListUpdateCallback {
        void onListUpdated(int count);
    }

    private ListUpdateCallback listCallback;
    private boolean detailMode;

    /**
     * The values go into the fragment's argument Bundle, so they come back when the system
     * re-creates the fragment; onCreate reads DETAIL_MODE_EXTRA from it again.
     */
    public static CRMDynamicListFragment newInstance(String gid, boolean detailMode) {
        Bundle args = new Bundle();
        args.putString("GID_EXTRA", gid);
        args.putBoolean("DETAIL_MODE_EXTRA", detailMode);
        CRMDynamicListFragment fragment = new CRMDynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave detail mode off rather than throwing.
        detailMode = getArguments() != null && getArguments().getBoolean("DETAIL_MODE_EXTRA");
    }

    public void setListCallback(ListUpdateCallback listCallback) {
        this.listCallback = listCallback;
    }

    /**
     * Reloads the list from the first page, showing the refresh indicator.
     */
    public void reload() {
        // The refresh layout is null before the view exists, so calling this too early does
        // nothing instead of failing.
        if (swipe_refresh_layout != null) {
            PtrUtil.autoRefresh(true, swipe_refresh_layout);
        }
    }

    public void stopRefreshing() {
        if (swipe_refresh_layout != null) {
            PtrUtil.setRefreshing(false, swipe_refresh_layout);
        }
    }

    /**
     * A tab shown with an empty list loads it.
     */
    public void onTabShown() {
        // Only an empty list reloads, so returning to a tab that already has items keeps them
        // without a new request.
        if (adapter != null && adapter.getCount() == 0) {
            reload();
        }
    }

    @Override
    public void onRefresh() {
        // The base call runs first, so the request uses loadOffset as the base class leaves it.
        super.onRefresh();
        operator.requestFeedList("", -1, -1, -1, -1, gid, loadOffset);
    }

    @Override
    public void onLoadNext() {
        super.onLoadNext();
        operator.requestFeedList("", -1, -1, -1, -1, gid, loadOffset);
    }

    @Override
    public void createDynamic() {
        CRMDynamicWriteActivity.launch(getActivity(), null, gid);
    }

    @Override
    public void onDynamicLoaded(DynamicListResponse response) {
        stopRefreshing();
        if (listCallback != null) {
            // Reports 0 when the adapter does not exist yet.
            listCallback.onListUpdated(adapter != null ? adapter.getCount() : 0);
        }
    }

    @Override
    public void setupHeader(int containerId) {
    }
}
