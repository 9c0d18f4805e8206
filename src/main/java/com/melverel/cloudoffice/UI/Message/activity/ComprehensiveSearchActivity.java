package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.CompreSearchFragment;
import com.melverel.cloudoffice.UI.Message.event.UpdateEvent2;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Hosts the combined search fragment for one group id; the keyboard is hidden on pause and on
 * UpdateEvent2.
 */
public class ComprehensiveSearchActivity extends BaseActivity {


    private CompreSearchFragment searchFragment;
    private String gid;
    @BindView(R.id.search_view)
    YYWSearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55773);
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            gid = intent.getStringExtra("key_common_gid");
            searchFragment = CompreSearchFragment.newInstance(gid);
            // commitAllowingStateLoss avoids a crash if state is already saved; the add may then
            // be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.search_content, searchFragment).commitAllowingStateLoss();
        } else {
            gid = savedInstanceState.getString("key_common_gid");
            searchFragment = (CompreSearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_content);
        }

        // Registration is balanced by unregistering in onDestroy, so no events arrive after
        // destroy.
        EventBus.getDefault().register(this);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newtext) {
                MethodBeat.i(55544);
                if (!TextUtils.isEmpty(newtext.trim())) {
                    searchFragment.performSearch(newtext);
                    mSearchView.clearFocus();
                    KeyboardUtils.hideSoftInput(mSearchView.getEditText());
                } else {
                    ToastUtils.showResString(getApplicationContext(), R.string.bfu);
                }
                MethodBeat.o(55544);
                // Returning false lets the search view run its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newtext) {
                MethodBeat.i(55545);
                if (TextUtils.isEmpty(newtext)) {
                    Fragment historyFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
                    // Clearing the text with no history shown runs an empty search and reopens the
                    // keyboard; the event is then consumed.
                    if (historyFragment == null) {
                        searchFragment.performSearch(newtext);

                        mSearchView.focusEditText();
                        KeyboardUtils.showSoftInput(mSearchView.getEditText(), 0L);
                        MethodBeat.o(55545);
                        return true;
                    }
                } else {
                    searchFragment.setKeyword(newtext);
                    // The keyword is stored even for whitespace-only text, but no search runs.
                    if (!TextUtils.isEmpty(newtext.trim())) {
                        searchFragment.performSearch(newtext);
                    }
                }
                MethodBeat.o(55545);
                return false;
            }
        });
        // Focus is requested after 300 ms so the layout can settle first. The null check covers a
        // destroy in between.
        mSearchView.postDelayed(this::focusSearch, 300);

        mSearchView.setCloseClickListener();
        MethodBeat.o(55773);
    }

    private void focusSearch() {
        MethodBeat.i(55780);
        if (mSearchView != null) {
            mSearchView.requestFocus();
        }
        MethodBeat.o(55780);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55774);
        super.onSaveInstanceState(outState);
        outState.putString("key_common_gid", gid);
        MethodBeat.o(55774);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(55775);
        Intent i = new Intent(context, ComprehensiveSearchActivity.class);
        i.putExtra("key_common_gid", gid);
        context.startActivity(i);
        MethodBeat.o(55775);
    }

    private void hideKeyboard() {
        MethodBeat.i(55776);
        if (mSearchView != null) {
            mSearchView.clearFocus();
            KeyboardUtils.hideSoftInput(mSearchView.getEditText());
        }
        MethodBeat.o(55776);
    }

    public void onEventMainThread(UpdateEvent2 event) {
        MethodBeat.i(55777);
        hideKeyboard();
        MethodBeat.o(55777);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(55778);
        super.onPause();
        hideKeyboard();
        MethodBeat.o(55778);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55779);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55779);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bi;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
