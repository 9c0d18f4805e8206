package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseListAdapter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;

/**
 * Search screen base class; subclasses supply the adapter and may set searchProvider,
 * submitListener and itemClickListener.
 */
public abstract class BaseSearchActivity<T> extends BaseActivity {

    @BindView(R.id.mlist)
    ListViewExtensionFooter mListView;

    protected BaseListAdapter<T> adapter;
    protected ArrayList<T> results;
    protected SearchProvider<T> searchProvider;
    protected QuerySubmitListener<T> submitListener;
    protected InputMethodManager inputMethodManager;
    private ItemClickListener itemClickListener;
    /**
     * Starts empty rather than null, so reading it before any typing gives an empty string.
     */
    protected String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SearchView is set up here, so listeners only exist once the options menu has been
        // created.
        getMenuInflater().inflate(R.menu.by, menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getString(R.string.bo5));
        searchView.setIconifiedByDefault(false);
        searchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.x1);
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                MethodBeat.i(55104);
                if (submitListener != null) {
                    submitListener.onQuerySubmit(searchView, s);
                }
                MethodBeat.o(55104);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                MethodBeat.i(55105);
                // Query is stored before the length check, so an empty string is stored as well.
                setQuery(s);
                if (s.length() > 0) {
                    if (searchProvider != null) {
                        // A null result leaves the adapter on its previous items, but the
                        // background colour still changes.
                        ArrayList<T> found = searchProvider.search(s.toString());
                        if (found != null) {
                            results = found;
                            adapter.setItems(results);
                        }

                        mListView.setBackgroundColor(getResources().getColor(R.color.ug));
                    }

                } else {
                    onQueryCleared();
                    // Relies on setupViews having set results and adapter; if the provider
                    // returned a list, this clears that list.
                    results.clear();
                    adapter.setItems(results);
                    mListView.setBackgroundColor(getResources().getColor(R.color.t5));
                }
                MethodBeat.o(55105);
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.requestFocus();

        return true;
    }

    @Override

    protected void onPause() {
        super.onPause();
        // Disables the exit animation on every pause, not only when the activity finishes.
        overridePendingTransition(0, 0);
    }

    abstract protected BaseListAdapter<T> createAdapter();

    /**
     * Order matters: setListeners only installs callbacks, and setupViews then creates the adapter
     * and inputMethodManager those callbacks use.
     */
    protected void init() {
        onPreInit();
        setListeners();
        setupViews();
    }

    protected void onPreInit() {
    }

    protected void setupViews() {
        // Items are set before the adapter is attached, so the list never shows a null data set.
        adapter = createAdapter();
        results = new ArrayList<>();
        adapter.setItems(results);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setAdapter(adapter);
        onAdapterReady();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected void setListeners() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MethodBeat.i(55556);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapterView, view, i, l);
                }
                MethodBeat.o(55556);
            }

        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(54993);
                // With results showing, a touch only hides the keyboard and the list scrolls as
                // usual; touching an empty list closes the screen.
                if (adapter.getItems().size() > 0) {
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    MethodBeat.o(54993);
                    // Returning false lets the list handle the touch normally.
                    return false;
                } else {
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    setResult(RESULT_OK);
                    finish();
                    MethodBeat.o(54993);
                    return false;
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, the same result as closing through an empty-list touch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    abstract protected void onAdapterReady();

    public void setQuery(String query) {
        this.query = query;
    }

    abstract protected void onQueryCleared();

    public interface SearchProvider<T> {

        ArrayList<T> search(String query);
    }

    public interface QuerySubmitListener<T> {

        ArrayList<T> onQuerySubmit(View v, String s);
    }

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int i, long l);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
