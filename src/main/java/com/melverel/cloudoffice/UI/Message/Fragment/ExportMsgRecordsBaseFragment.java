package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Base for export-record lists. A subclass supplies the adapter, the loading and the records to
 * export, while this class owns the vertical list and the loading and empty views.
 */
public abstract class ExportMsgRecordsBaseFragment extends BaseFragment {

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scroll_back_layout;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    @BindView(R.id.loading_layout)
    RelativeLayout loading_layout;

    protected RecyclerView.Adapter adapter;

    public abstract SerializableItemList getExportRecords();

    public abstract int getRecordCount();

    public abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound, so recycler_view is set. createAdapter is called on
        // every onActivityCreated.
        setupRecyclerView(savedInstanceState);
    }

    /**
     * An override that skips super must set the layout manager and adapter itself.
     */
    protected void setupRecyclerView(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = createAdapter();
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showLoading(){
        // The null checks let these run after unbind has cleared the views.
        if(loading_layout != null){
            loading_layout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading(){
        if(loading_layout != null){
            loading_layout.setVisibility(View.GONE);
        }
    }

    public void showEmptyView(){
        if(empty_view != null){
            empty_view.setText(getString(R.string.ab6));
            empty_view.setIcon(R.mipmap.gn);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.s7;
    }

    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * Starts the page over: the records are loaded again, which drops the selection.
     */
    public void reset() {
        loadData();
    }

    /**
     * Redraws the list after the export mode changed.
     */
    public void updateState() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
