package com.melverel.cloudoffice.UI.Message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchActivity;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

//消息的搜索框
public abstract class MsgBaseSearchActivity<T> extends AbsSearchActivity {
    /**
     * Bound by the generated view binding as a required view; setup() is called on it in
     * initListeners.
     */
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    /**
     * Optional binding: layouts without this view leave it null, so every use must null-check it.
     */
    @Nullable
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;   //下拉刷新的组件
    /**
     * Set by findListView, not by a binding, so it exists only after initViews has run inside
     * onCreate.
     */
    protected ListViewExtensionFooter footerList;
    @BindView(R.id.search_view)
    public YYWSearchView searchView;

    protected InputMethodManager inputMethodManager2;
    protected BaseFilterAdapter<T> adapter;
    protected ArrayList<T> items;
    protected SubmitListener submitListener;
    protected QueryChangeListener queryChangeListener;


    private ItemClickListener itemClickListener;
    @BindView(R.id.fast_screeing_layout)
    LinearLayout fast_screeing_layout;
    @BindView(R.id.fast_image_search)
    TextView fast_image_search;
    @BindView(R.id.fast_voice_search)
    TextView fast_voice_search;
    @BindView(R.id.fast_file_search)
    TextView fast_file_search;
    @BindView(R.id.search_counts_txt)
    TextView search_counts_txt;
    @BindView(R.id.bottom_search_layout)
    LinearLayout bottom_search_layout;

    /**
     * Tracks the search box focus state through onSearchFocusChange; subclasses may read it.
     */
    public boolean searchFocused;

    /**
     * Order matters: EventBus registration and initViews come before any searchView listener is
     * attached, because the text listener touches items, adapter and footerList, which initAdapter
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initViews();


        searchView.setQueryHint(getString(R.string.cqp));
        searchView.setIconifiedByDefault(false);
        initSearchView();
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                MethodBeat.i(55667);
                String key = s.trim();
                // An input of only spaces trims to empty and is treated as a clear: the list is
                // emptied, the filter highlight removed and the search fragment shown again.
                if (TextUtils.isEmpty(key)) {
                    onSearchClear();
                    items.clear();
                    adapter.replaceItems(items);
                    adapter.setFilterKeyword(null);
                    footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
                    footerList.setBackgroundColor(getResources().getColor(R.color.t5));

                    showSearchFragment();
                } else {
                    // A search runs on text change only when a query-change listener is set;
                    // otherwise typing just calls onSearchCleared.
                    if (queryChangeListener != null) {
                        performSearch(key);
                        queryChangeListener.onQueryChange(searchView, key);
                    }
                    onSearchCleared();
                }

                boolean r = super.onQueryTextChange(key);
                MethodBeat.o(55667);
                return r;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                MethodBeat.i(55668);
                s = s.trim();
                // A blank submit never runs performSearch; subclasses react through onEmptySubmit
                // instead.
                if (!TextUtils.isEmpty(s)) {
                    hideSoftInput();
                    if (submitListener != null) {
                        performSearch(s);
                        submitListener.submit(searchView, s);
                    }
                } else {
                    onEmptySubmit();
                }
                boolean r = super.onQueryTextSubmit(s);


                MethodBeat.o(55668);
                return r;
            }
        });

        searchView.setFocusListener((v, hasFocus) -> {
            onSearchFocusChange(v, hasFocus);
        });

        // Immediate focus here; onResume also schedules a delayed focus with the soft keyboard.
        searchView.requestFocus();


        // Pull-to-refresh stays disabled on search screens when the layout has one.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }

    }


    private void onSearchFocusChange(View v, boolean hasFocus) {
        searchFocused = hasFocus;
    }


    protected void initViews() {
        findListView();
        initAdapter();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 500 ms delay gives the window time to attach before the keyboard is requested;
        // requestSearchInput checks for finishing and a null view because the activity may be gone
        // by then.
        searchView.postDelayed(this::requestSearchInput, 500);
    }

    private void requestSearchInput() {
        if (isFinishing() || searchView == null) {
            return;
        }

        searchView.focusEditText();
        showSoftInput();
    }


    protected void findListView() {
        footerList = (ListViewExtensionFooter) findViewById(R.id.mlist);
    }


    /**
     * The adapter must exist before setAdapter. Subclass createAdapter may add header views to
     * footerList first, which must happen before setAdapter on older ListView versions.
     */
    protected void initAdapter() {
        adapter = createAdapter();
        items = new ArrayList<T>();
        adapter.replaceItems(items);

        footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        setupListView(footerList);
        footerList.setAdapter(adapter);
        initEmptyState();
        // Set last, so initEmptyState overrides that run during this method cannot use
        // inputMethodManager2 yet.
        inputMethodManager2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    protected void initListeners() {

        // 点击去抖，1秒内只响应一次
        RxAdapterView.itemClicks(footerList)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((integer) -> {
                    notifyItemClick(integer);
                });

        // Any touch on the list hides the keyboard and drops search focus. Both branches do the
        // same thing. Returning false lets scrolling and clicks go on normally.
        footerList.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(55941);

                if (searchView == null) {
                    MethodBeat.o(55941);
                    return false;
                }
                if (adapter.getItems().size() > 0) {
                    if (inputMethodManager2.isActive()) {
                        inputMethodManager2.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        searchView.clearFocus();
                    }
                } else {
                    if (inputMethodManager2.isActive()) {
                        inputMethodManager2.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        searchView.clearFocus();
                    }
                }
                MethodBeat.o(55941);
                return false;
            }
        });

        autoScrollBackLayout.setup();

    }


    /**
     * Does nothing when no listener was set through showItems.
     */
    private void notifyItemClick(Integer integer) {

        Optional.ofNullable(itemClickListener).ifPresent((listener) -> dispatchItemClick(integer, listener)
        );
    }

    private void dispatchItemClick(Integer integer, ItemClickListener listener) {
        // The position passed is the raw ListView position, so header views count: position 0 is
        // the first header.
        listener.onItemclick(footerList, footerList.getSelectedView(), integer, footerList.getSelectedItemId());
    }


    protected abstract void setupListView(ListView lv);

    protected abstract BaseFilterAdapter<T> createAdapter();


    public void setSubmitListener(SubmitListener l) {
        submitListener = l;
    }

    public void setQueryChangeListener(QueryChangeListener q) {
        queryChangeListener = q;
    }


    @Override
    public int getSearchType() {
        return 1;
    }

    public void showItems(ItemClickListener i) {
        itemClickListener = i;
    }

    protected abstract void initEmptyState();

    protected abstract void onSearchClear();

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    protected void onSearchCleared() {
    }

    protected void initSearchView() {
    }

    protected void onEmptySubmit() {
    }


    public interface SubmitListener {
        void submit(View searchView, String key);
    }

    public interface ItemClickListener {
        void onItemclick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface QueryChangeListener {
        void onQueryChange(View searchView, String key);
    }


    /**
     * Applies a keyword picked elsewhere. It submits only when no query-change listener exists, so
     * a screen with both listeners does not search twice.
     */
    public void onEventMainThread(SearchKeyword event) {
        searchView.setText(event.getQuery());
        performSearch(event.getQuery());
        if (submitListener != null && queryChangeListener == null) {
            submitListener.submit(searchView, event.getQuery());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a73;

    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
