package com.melverel.cloudoffice.UI.CRM.Activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CRMSearchFragment;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * CRM搜索
 */

public class CRMSearchActivity extends AbsSearchActivity {

    @BindView(R.id.search_view)
    protected YYWSearchView search_view;

    protected String gid;
    protected String query;

    protected Fragment fragment;

    @Override
    public String getSearchGid() {
        return gid;
    }

    @Override
    public int getSearchType() {
        // CRM searches the topic module 2, as createSearchFragment does.
        return 2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ku;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(50831);
        // The gid must be set before super.onCreate, because createSearchFragment reads it while
        // the base class sets up.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("GID_EXTRA");
        } else {
            gid = getIntent().getStringExtra("GID_EXTRA");
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.ft_container);
        }
        if (fragment == null) {
            createFragment();

            // The fragment is added only when none was restored after recreation.
            getSupportFragmentManager().beginTransaction().add(R.id.ft_container, fragment).commit();
        }

        search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(51292);
                // A blank query resets the fragment and searches with the empty string; a
                // non-blank query only reaches onQueryChanged, which does nothing here.
                if (TextUtils.isEmpty(newText.trim())){
                    query = newText.trim();
                    if(fragment instanceof CRMSearchFragment){
                        ((CRMSearchFragment) fragment).resetSearch();
                    }
                    searchInFragment(query);
                }else{
                    onQueryChanged(newText.trim());
                }

                onQuerySubmitted(newText.trim());

                boolean flag = super.onQueryTextChange(newText);
                MethodBeat.o(51292);
                return flag;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(51293);
                if (!TextUtils.isEmpty(query.trim())) {
                    // The query is stored untrimmed, while the fragment gets a trimmed copy.
                    CRMSearchActivity.this.query = query;

                    performSearch(query);

                    search_view.clearFocus();
                    hideSoftInput();

                    searchInFragment(query.trim());
                }
                boolean flag = super.onQueryTextSubmit(query);
                MethodBeat.o(51293);
                return flag;
            }
        });

        search_view.focusEditText();
        showInput(search_view.findFocus());

        MethodBeat.o(50831);
    }

    protected void createFragment(){
        MethodBeat.i(50832);
        fragment = new CRMSearchFragment();
        MethodBeat.o(50832);
    }

    protected void searchInFragment(String text){
        MethodBeat.i(50833);
        if(fragment instanceof CRMSearchFragment){
                ((CRMSearchFragment)fragment).searchByKeyword(text.trim(),gid);
        }
        MethodBeat.o(50833);
    }

    public int getPageSize() {
        // Four results per page for the topic search fragment.
        return 4;
    }

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        MethodBeat.i(50834);
        TopicSearchFragment fragment = TopicSearchFragment.newInstance(gid, 2, getPageSize());
        MethodBeat.o(50834);
        return fragment;
    }

    @Override
    public void hideSearchFragment() {
        MethodBeat.i(50835);
        super.hideSearchFragment();
        MethodBeat.o(50835);
    }

    @Override
    protected void showSearchFragment() {
        MethodBeat.i(50836);
        super.showSearchFragment();
        MethodBeat.o(50836);
    }

    public void onEventMainThread(SearchKeyword keyword) {
        MethodBeat.i(50837);
        // Only keyword events whose title matches this search are applied.
        if (hasSameQuery(keyword.getTitle())) {
            query = keyword.getQuery().trim();
            search_view.setText(query);
            performSearch(query);
            searchInFragment(query);
        }
        MethodBeat.o(50837);
    }

    /**
     * 重新加载匹配的内容
     */
    public void onEventMainThread(DeletableItem item) {
        MethodBeat.i(50838);
        // Reloads with the last query after an item is deleted; query is null if no text change or
        // submit has happened yet.
        if (query != null) {
            searchInFragment(query.trim());
        }
        MethodBeat.o(50838);
    }

    public void onListUpdated() {
        MethodBeat.i(50839);
        search_view.clearFocus();
        MethodBeat.o(50839);
    }

    protected void onQueryChanged(String query) {
    }

    protected void onQuerySubmitted(String query) {
    }

    @Override
    protected void onResume() {
        MethodBeat.i(50840);
        super.onResume();
        MethodBeat.o(50840);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(50841);
        super.onDestroy();
        // Unregisters from the event bus so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(50841);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(50842);
        super.onSaveInstanceState(outState);
        outState.putString("GID_EXTRA", gid);
        MethodBeat.o(50842);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
