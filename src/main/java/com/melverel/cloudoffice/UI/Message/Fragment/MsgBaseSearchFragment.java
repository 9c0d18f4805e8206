package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;

/**
 * Base for search result lists: subclasses supply the adapter, configure the list and receive
 * onDataReady once the data list is attached.
 */
public abstract class MsgBaseSearchFragment<T> extends BaseFragment {
    protected SolidListAdapter<T> adapter;
    protected ArrayList<T> items;
    @BindView(R.id.list)
    protected ListViewExtensionFooter mListView;
    protected InputMethodManager inputMethodManager;
    protected MsgBaseSearchFragment.ItemClickListener itemClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.qw;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    protected void initView() {
        setupListeners();
        setupList();
    }

    /**
     * The adapter and list are wired up before onDataReady, so subclasses can fill items right
     * away. The input manager is fetched last, after onDataReady has run.
     */
    protected void setupList() {
        adapter = createAdapter();
        items = new ArrayList<>();
        adapter.setItems(items);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        configureList(mListView);
        mListView.setAdapter(adapter);
        onDataReady();

        inputMethodManager = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected abstract void onDataReady();

    protected abstract void configureList(ListView listView);

    protected abstract SolidListAdapter<T> createAdapter();

    protected void setupListeners() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(59849);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick4(parent, view, position, id);
                }
                MethodBeat.o(59849);
            }
        });
        // Any touch on the list hides the soft keyboard if it is active, whether or not results
        // are shown. Returning false lets the list still scroll and click.
        mListView.setOnTouchListener((v, event) -> {
            if (adapter.getItems().size() > 0) {
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
            if(inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick4(AdapterView<?> parent, View view, int position, long id);
    }
}
