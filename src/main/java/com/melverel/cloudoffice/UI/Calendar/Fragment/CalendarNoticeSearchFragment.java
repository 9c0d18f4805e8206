package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Calendar notice list filtered by a keyword typed in the search box of the action bar; nothing is
 * loaded until a keyword is submitted.
 */
public class CalendarNoticeSearchFragment extends CalendarNoticeFragment {

    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search box replaces the search item of the notice list, which would open this
        // screen again.
        MenuItem item = menu.add(Menu.NONE, R.id.action_search, 0, R.string.cqb);
        SearchView searchView = new SearchView(getActivity());
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                onRefresh();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        item.setActionView(searchView);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadNotices() {
        if (presenter != null && !TextUtils.isEmpty(keyword)) {
            presenter.loadNoticeList(gid, noticeState, pageOffset, 30, keyword);
        } else {
            // No keyword yet: there is nothing to load, so the refresh ends at once.
            hideLoading();
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
    }
}
