/*
 * Base for fragments that show one list with pull-to-refresh, a load-more footer and an empty
 * text. onCreateView takes the views from the layout or builds them, and onActivityCreated wires
 * the adapter and listeners and starts the first loadData. Subclasses report results through
 * onDataLoaded or showData, which copy them into items and push a fresh copy to the adapter. items
 * is the held state: clearAndReload empties it before loading again, while showError only stops
 * the loading indicators and leaves it unchanged.
 */
package com.melverel.cloudoffice.Base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing one list with pull-to-refresh, a load-more footer and an empty text. The views
 * come from the layout (ids list, layout_swipe_refresh, empty_view) or, without a layout, are
 * built here. Subclasses build the adapter, load the data and pass it to onDataLoaded.
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    protected ListViewExtensionFooter listView;
    protected SwipeRefreshLayout refreshLayout;
    protected TextView emptyView;
    protected BaseListAdapter<T> adapter;
    /**
     * Final, so every method works on the same list; the adapter receives copies of it from
     * updateListView.
     */
    protected final List<T> items = new ArrayList<>();
    protected boolean contentShown = false;
    /** Group (company) whose data the list shows; read from the "key_common_gid" argument. */
    protected String gid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getString("key_common_gid");
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When super returns no view, the list is built in code inside a SwipeRefreshLayout, with
        // a hidden empty text centered over it in a FrameLayout.
        if (view == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            refreshLayout = new SwipeRefreshLayout(inflater.getContext());
            listView = new ListViewExtensionFooter(inflater.getContext());
            refreshLayout.addView(listView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(refreshLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            emptyView = new TextView(inflater.getContext());
            emptyView.setVisibility(View.GONE);
            root.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            rootView = root;
            return root;
        }
        View list = view.findViewById(R.id.list);
        // Each view is kept only when the id exists and has the expected type; otherwise the field
        // stays null and the methods below skip it.
        listView = list instanceof ListViewExtensionFooter ? (ListViewExtensionFooter) list : null;
        View refresh = view.findViewById(R.id.layout_swipe_refresh);
        refreshLayout = refresh instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) refresh : null;
        View empty = view.findViewById(R.id.empty_view);
        emptyView = empty instanceof TextView ? (TextView) empty : null;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listView != null) {
            // The adapter must exist before loadData runs, since results land in updateListView,
            // which skips a null adapter.
            setupListView(getActivity(), listView);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::clearAndReload);
        }
        loadData();
    }

    /**
     * Sets the adapter, the load-more listener and the long-click hook of the list.
     */
    protected void setupListView(Activity activity, ListViewExtensionFooter listView) {
        // The adapter starts empty; data reaches it through updateListView.
        adapter = buildAdapter(new ArrayList<T>());
        listView.setAdapter(adapter);
        listView.setOnListViewLoadMoreListener(this::loadData);
        listView.setOnItemClickListener((parent, v, position, id) -> onItemClick(listView, v, position, id));
        listView.setOnItemLongClickListener((parent, v, position, id) -> onItemLongClick(listView, v, position, id));
    }

    public void onItemClick(ListView l, View v, int position, long id) {
    }

    protected abstract void loadData();

    protected abstract BaseListAdapter buildAdapter(List<T> list);

    public boolean onItemLongClick(ListView l, View v, int position, long id) {
        return false;
    }

    public ListViewExtensionFooter getListView() {
        return listView;
    }

    public boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    /** Starts again from the first page. */
    public void clearAndReload() {
        // Clearing and redrawing first shows the empty view during the reload instead of the old
        // rows.
        items.clear();
        updateListView();
        loadData();
    }

    /** Shows the held items in the list. */
    public void updateListView() {
        if (adapter != null) {
            // A fresh copy is passed because setItems clears the adapter's own list before filling
            // it.
            adapter.setItems(new ArrayList<>(items));
        }
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Replaces the items with a loaded list and shows it. */
    protected void onDataLoaded(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        showData(items);
    }

    public void showData(List<T> list) {
        // onDataLoaded passes items itself; clearing it here would empty it before the copy, so
        // that case skips the copy.
        if (list != items) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
        setRefreshing(false);
        if (listView != null) {
            // Both the pull spinner and the footer's loading state end here, whichever of them
            // started the load.
            listView.finishLoading();
        }
        updateListView();
        showContent();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void setEmptyText(String text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
    }

    public void showContent() {
        setContentVisible(true, false);
    }

    /**
     * Shows or hides the list; animate fades it in.
     */
    public BaseListFragment<T> setContentVisible(boolean shown, boolean animate) {
        contentShown = shown;
        if (listView != null) {
            listView.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && animate) {
                listView.setAlpha(0f);
                // Alpha is reset to 0 first so the fade starts from invisible even when the list
                // is already shown.
                listView.animate().alpha(1f).start();
            }
        }
        return this;
    }

    /** Reloads the list; isLoadmore appends the next page instead of starting again. */
    public BaseListFragment<T> refreshData(boolean isLoadmore, boolean fromEventbus) {
        // Load-more keeps the current items and asks for more; otherwise the list is emptied
        // before loading.
        if (isLoadmore) {
            loadData();
        } else {
            clearAndReload();
        }
        return this;
    }

    public void showError(int code, String message) {
        setRefreshing(false);
        if (listView != null) {
            listView.finishLoading();
        }
        // The toast needs a live, attached activity, and a null or empty message shows nothing.
        if (isActivityAlive() && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadDialog() {
        showLoading();
    }

    public void dismissLoadDialog() {
        hideLoading();
    }

    protected void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void showIcon(View icon) {
        showView(icon);
    }

    protected void hideIcon(View icon) {
        hideView(icon);
    }
}
