package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.FolderQueryFragment;
import com.melverel.cloudoffice.UI.Me.event.Holder;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Folder search screen. A default search fragment is shown until a non-empty query is submitted,
 * and then a FolderQueryFragment is layered on top of it.
 */
public class FolderSearchActivity extends BaseActivity {
    private Fragment searchFragment;
    private FolderQueryFragment queryFragment;

    @BindView(R.id.search_view)
    YYWSearchView searchView;

    @BindView(R.id.tv)
    TextView tv;

    @OnClick({R.id.iv_close})
    public void onClose() {
        MethodBeat.i(75525);
        onBackPressed();
        MethodBeat.o(75525);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75526);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        showSearchFragment();
        this.searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(76080);
                // Clearing the text back to blank returns the screen to the default fragment and
                // drops the results.
                if (TextUtils.isEmpty(newText.trim())) {
                    FolderSearchActivity.this.showSearchFragment();
                    FolderSearchActivity.this.removeQueryFragment();
                }
                // The code calls newText.trim(), so newText must not be null.
                boolean onQueryTextChange = super.onQueryTextChange(newText);
                MethodBeat.o(76080);
                return onQueryTextChange;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(76081);
                FolderSearchActivity.this.removeQueryFragment();
                FolderSearchActivity.this.performSearch(query);
                boolean onQueryTextSubmit = super.onQueryTextSubmit(query);
                MethodBeat.o(76081);
                return onQueryTextSubmit;
            }
        });
        MethodBeat.o(75526);
    }

    private void addSearchFragment() {
        MethodBeat.i(75527);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Creates the search fragment with mode 14 and the current user's code.
        this.searchFragment = SearchFragmentV2.newInstance(14, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        // Committing with state loss allowed keeps fragment swaps from throwing after
        // onSaveInstanceState, at the cost of possibly losing the change.
        ft.add(R.id.content, this.searchFragment, "SearchFragmentV2").commitAllowingStateLoss();
        MethodBeat.o(75527);
    }

    private void searchKeyword(String query) {
        MethodBeat.i(75528);
        // A blank query is ignored. The posted QueryChangedEvent carries the trimmed text.
        String query2 = query.trim();
        if (TextUtils.isEmpty(query2)) {
            MethodBeat.o(75528);
            return;
        }
        if (this.searchFragment == null) {
            addSearchFragment();
        }
        // The default fragment is hidden so that the results fragment added by showQueryFragment
        // is the one visible.
        hideSearchFragment();
        EventBus.getDefault().post(new QueryChangedEvent(query2));
        MethodBeat.o(75528);
    }

    private void hideSearchFragment() {
        MethodBeat.i(75529);
        if (this.searchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(this.searchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(75529);
    }

    private void showSearchFragment() {
        MethodBeat.i(75530);
        try {
            if (isFinishing()) {
                MethodBeat.o(75530);
                return;
            }
            if (this.searchFragment == null) {
                addSearchFragment();
            } else if (this.searchFragment instanceof SearchFragmentV2) {
                ((SearchFragmentV2) this.searchFragment).refresh();
            }
            // If the activity is finishing, this step never runs. Any exception, such as an
            // illegal transaction, is only printed.
            getSupportFragmentManager().beginTransaction().show(this.searchFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(75530);
    }

    private void showQueryFragment(String query) {
        MethodBeat.i(75531);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each search adds a new FolderQueryFragment. Only the latest one is remembered, so remove
        // only drops that one.
        this.queryFragment = new FolderQueryFragment();
        Bundle args = new Bundle();
        args.putString("searchValue", query);
        this.queryFragment.setArguments(args);
        ft.add(R.id.content, this.queryFragment).commitAllowingStateLoss();
        this.tv.setVisibility(View.GONE);
        MethodBeat.o(75531);
    }

    public void removeQueryFragment() {
        MethodBeat.i(75532);
        try {
            if (isFinishing()) {
                MethodBeat.o(75532);
                return;
            }
            if (this.queryFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(this.queryFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(75532);
    }

    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(75533);
        if (event != null) {
            this.searchView.setText(event.getQuery());
            performSearch(event.getQuery());
        }
        MethodBeat.o(75533);
    }

    public void onEventMainThread(Holder event) {
        MethodBeat.i(75534);
        if (event != null) {
            if (event.getValue()) {
                this.tv.setVisibility(View.VISIBLE);
            } else {
                this.tv.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(75534);
    }

    private void performSearch(String query) {
        MethodBeat.i(75535);
        // The network check comes first, so with no connection nothing is searched or changed.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(75535);
            return;
        }
        if (!TextUtils.isEmpty(query.trim())) {
            hideSoftInput();
            Optional.ofNullable(this.searchView).ifPresent(view -> {
                clearSearchFocus(view);
            });
            // searchKeyword trims the query, but showQueryFragment receives the untrimmed one.
            searchKeyword(query);
            showQueryFragment(query);
        }
        MethodBeat.o(75535);
    }

    private static void clearSearchFocus(YYWSearchView view) {
        MethodBeat.i(75538);
        view.clearFocus();
        MethodBeat.o(75538);
    }

    public static void start(Context context) {
        MethodBeat.i(75536);
        context.startActivity(new Intent(context, FolderSearchActivity.class));
        MethodBeat.o(75536);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75537);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(75537);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pm;
    }

    @Override
    protected int getTitleResId() {
        return R.string.wu;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
