package com.melverel.cloudoffice.UI.user.contact.choicev3.search.activity;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.SingleContactMixtureSearchFragment;
import com.melverel.cloudoffice.View.YYWSearchView;

public class SingleContactMixtureSearchActivity extends AbsContactMixtureSearchActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.search)
    YYWSearchView mSearchView;

    SingleContactMixtureSearchFragment singleFragment;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        MethodBeat.i(66799);
        super.onInitView(savedInstanceState);
        // The action bar may be absent depending on the theme, so the up button is set only when
        // one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mSearchView.setQueryHint(getString(R.string.bo5));
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.requestFocus();
        MethodBeat.o(66799);
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        MethodBeat.i(66800);
        if (savedInstanceState == null) {
            AbsContactMixtureSearchFragment.Builder builder = new AbsContactMixtureSearchFragment.Builder();
            builder.setContactGid(contactGid);
            builder.setSearchType(searchType);
            // contactFragment must be set before super.initFragments runs, because the base may
            // show the search panel, and later queries go to contactFragment.
            singleFragment = builder.create(SingleContactMixtureSearchFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, singleFragment, SingleContactMixtureSearchFragment.class.getName()).commit();
        } else {
            // On restore, the SingleContactMixtureSearchFragment added earlier is found by its tag.
            singleFragment = (SingleContactMixtureSearchFragment) getSupportFragmentManager().findFragmentByTag(SingleContactMixtureSearchFragment.class.getName());
        }
        contactFragment = singleFragment;
        super.initFragments(savedInstanceState);
        MethodBeat.o(66800);
    }

    @Override
    public int getLayoutId() {
        return R.layout.afp;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        MethodBeat.i(66801);
        // Every keystroke starts a search, including one for empty text, which sends the screen
        // back to the search panel.
        doSearch(newText);
        MethodBeat.o(66801);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view's default handling.
        return false;
    }

    @Override
    protected void setSearchText(String text) {
        MethodBeat.i(66802);
        mSearchView.setText(text);
        MethodBeat.o(66802);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }
}
