package com.melverel.cloudoffice.UI.user.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchActivity;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.user.account.fragment.CountryCodeSearchFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Searches country codes through the shared search base; type 19 picks this search in the base
 * class.
 */
public class CountryCodeSearchActivity extends AbsSearchActivity {
    @BindView(R.id.search_view)
    YYWSearchView search_view;
    private CountryCodeSearchFragment searchFragment;

    @Override
    public int getSearchType() {
        return 19;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aai;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67927);
        super.onCreate(savedInstanceState);
        // Registered so typed keywords arrive in onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        this.searchFragment = (CountryCodeSearchFragment) getSupportFragmentManager().findFragmentById(R.id.ft_country_code_search);
        if (this.searchFragment == null) {
            this.searchFragment = new CountryCodeSearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.ft_country_code_search, this.searchFragment).commit();
        }
        this.search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(67849);
                // Blank or whitespace-only submits skip the search, and the fragment gets the
                // trimmed query. performSearch gets the untrimmed text.
                if (!TextUtils.isEmpty(query.trim())) {
                    CountryCodeSearchActivity.this.performSearch(query);
                    CountryCodeSearchActivity.this.searchFragment.search(query.trim());
                    CountryCodeSearchActivity.this.hideSoftInput();
                }
                boolean onQueryTextSubmit = super.onQueryTextSubmit(query);
                MethodBeat.o(67849);
                return onQueryTextSubmit;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                MethodBeat.i(67848);
                // Clearing the box resets the fragment to its full list and shows it again.
                if (TextUtils.isEmpty(query.trim())) {
                    CountryCodeSearchActivity.this.searchFragment.refreshList();
                    CountryCodeSearchActivity.this.showSearchFragment();
                }
                boolean onQueryTextChange = super.onQueryTextChange(query);
                MethodBeat.o(67848);
                return onQueryTextChange;
            }
        });
        this.search_view.findFocus();
        MethodBeat.o(67927);
    }

    @Override
    public String getSearchGid() {
        MethodBeat.i(67928);
        String sessionUid = AccountUtil.getSessionUid();
        MethodBeat.o(67928);
        return sessionUid;
    }

    @Override
    protected void onResume() {
        MethodBeat.i(67929);
        super.onResume();
        // Focus is dropped on every resume, so the keyboard is not raised when returning here.
        this.search_view.clearFocus();
        MethodBeat.o(67929);
    }

    /**
     * A keyword from the event bus fills the box and runs the same search as a submit, already
     * trimmed.
     */
    public void onEventMainThread(SearchKeyword keyword) {
        MethodBeat.i(67930);
        String query = keyword.getQuery().trim();
        this.search_view.setText(query);
        performSearch(query);
        this.searchFragment.search(query);
        MethodBeat.o(67930);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67931);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(67931);
    }

    public static void startForResult(Activity activity, int code) {
        MethodBeat.i(67932);
        activity.startActivityForResult(new Intent(activity, CountryCodeSearchActivity.class), code);
        MethodBeat.o(67932);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
