package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

public abstract class AbsContactInviteRecordSearchActivity extends ContactBaseActivityV2 implements SearchView.OnQueryTextListener {
   @BindView(R.id.search)
    protected YYWSearchView mSearchView;

    protected SearchFragmentV2 searchFragment;

    protected String queryText;

    protected int inviteStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // Delayed by 400 ms so the keyboard opens after the search field is laid out and focused.
        KeyboardUtils.showSoftInput(mSearchView.getEditText(), 400L);
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            // Defaults to 0 when the launcher did not set a status through
            // InviteRecordSearchBuilder.
            inviteStatus = intent.getIntExtra("contact_invite_record_status", 0);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mSearchView.setQueryHint(getString(R.string.bo5));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.getEditText().setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        mSearchView.requestFocus();
    }

    /**
     * Returns false in every case, so the IME keeps its default handling of the action.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Read from the edit text, since queryText may lag the field when the search is
                // triggered by the IME.
                queryText = mSearchView.getEditText().getText().toString();
                performSearch(queryText);
            } else {
                ToastUtils.showNoNetwork(this);
            }
            return false;
        }
        return false;
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        initContent(savedInstanceState);
        if (savedInstanceState == null) {
            // On recreation the restored fragment is looked up by tag instead, so it is not added
            // twice.
            ensureSearchFragment();
        } else {
            searchFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("ContactWaitReviewSearchFragmentTAG");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a59;
    }

    /**
     * 设置内容
     */
    protected abstract void initContent(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text brings the search fragment back and refreshes it.
        if (TextUtils.isEmpty(newText)) {
            showSearchFragment();
        }
        queryText = newText;
        return false;
    }

    /**
     * Base version only hides the keyboard and drops focus, and only for a non-empty query.
     */
    protected void performSearch(String query) {
        if (!TextUtils.isEmpty(query)) {
            KeyboardUtils.hideSoftInput(mSearchView.getEditText());
            mSearchView.clearFocus();
        }
    }

    protected void ensureSearchFragment() {
        if (searchFragment == null) {
            searchFragment = SearchFragmentV2.newInstance(17, contactGid);
            // commitAllowingStateLoss lets this run after state is saved, as it can from a
            // text-change callback; the add may be lost then.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchFragment, "ContactWaitReviewSearchFragmentTAG").commitAllowingStateLoss();

        }
    }

    protected void showSearchFragment() {
        // No transaction is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        ensureSearchFragment();
        getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
        searchFragment.refresh();
    }

    /**
     * Events are received only between register in onCreate and unregister in onDestroy.
     */
    public void onEventMainThread(SearchKeyword keyword) {
        if (keyword != null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Sets the field text first so the shown query matches the one searched.
                mSearchView.setText(keyword.getQuery());
                performSearch(keyword.getQuery());
            } else {
                ToastUtils.showNoNetwork(this);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }

    public static class InviteRecordSearchBuilder extends ContactBaseActivityV2.ActivityBuilder {
        private int inviteStatus;
        public InviteRecordSearchBuilder(Context context) {
            super(context);
        }

        public InviteRecordSearchBuilder setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(62843);
            super.fillIntent(intent);
            // Key must match the one read in parseIntent.
            intent.putExtra("contact_invite_record_status", inviteStatus);
            MethodBeat.o(62843);
        }
    }
}
