package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.monitor.DisplayUtils;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.circle.fragment.ChooseCircleMemberListFragment;
import com.melverel.cloudoffice.UI.circle.fragment.CircleMemberFragment;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Member search screen; a mode of -1 shows the circle member results, any other mode uses the
 * choose-member list.
 */
public class SearchCircleMemberActivity extends BaseActivity implements ChooseCircleMemberListFragment.MemberSelectionListener {

    private String gid;
    private int mode;

    private boolean firstFocus = true;
    private SearchFragmentV2 searchFragment;
    private ChooseCircleMemberListFragment chooseMemberFragment;
    private CircleMemberFragment circleMemberFragment;
    private YYWSearchView searchView;
    boolean hasQuery = false;
    int operation = 0;

    public static void startWithOperation(Activity activity, String gid, int action) {
        MethodBeat.i(85214);
        Intent intent = new Intent(activity, SearchCircleMemberActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("operation", action);
        activity.startActivity(intent);
        MethodBeat.o(85214);
    }

    /**
     * Static flag set when a member is picked, left for the caller to read after this screen
     * closes; nothing here resets it.
     */
    public static boolean operationDone = false;

    public static void startWithMode(Activity activity, String gid, int mode) {
        MethodBeat.i(85215);
        Intent intent = new Intent(activity, SearchCircleMemberActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
        MethodBeat.o(85215);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g1;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85216);
        super.onCreate(savedInstanceState);
        // Registers for SearchKeyword events, so a keyword chosen in the history fragment runs a
        // search here; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        gid = getIntent().getStringExtra("gid");
        // -1 marks that no mode was passed and selects the plain member result list.
        mode = getIntent().getIntExtra("mode", -1);
        operation = getIntent().getIntExtra("operation", 0);
        searchView = (YYWSearchView) findViewById(R.id.search_view);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.container);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setOnClickListener(v -> handleToolbarClick(v));
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(86044);
                // Without a network a toast is shown and the query is not run, but the submit is
                // still reported as handled.
                if (!NetworkUtils.isNetworkAvailable(SearchCircleMemberActivity.this)) {
                    ToastUtils.showNoNetwork(SearchCircleMemberActivity.this);
                } else {
                    performSearch(query);
                    showResults(query, true);
                    hideKeyboardAndClearFocus();
                }
                MethodBeat.o(86044);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(86045);
                // Clearing the text brings back the search history fragment.
                if (TextUtils.isEmpty(newText)) {
                    showSearchFragment();
                }
                MethodBeat.o(86045);
                return true;
            }
        });
        createSearchFragment();
        MethodBeat.o(85216);
    }


    private void handleToolbarClick(View v) {
        MethodBeat.i(85232);
        finish();
        MethodBeat.o(85232);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85217);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(85217);
    }

    private void createSearchFragment() {
        MethodBeat.i(85218);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        searchFragment = SearchFragmentV2.newInstance(6, gid);
        transaction.replace(R.id.container_history, searchFragment).commit();
        MethodBeat.o(85218);
    }

    private void showSearchFragment() {
        MethodBeat.i(85219);
        // Skips fragment work while the activity is closing.
        if (isFinishing()) {
            MethodBeat.o(85219);
            return;
        }
        if (searchFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            searchFragment.refresh();
            // State loss is allowed because this can run from text callbacks after the state has
            // been saved.
            transaction.show(searchFragment).commitAllowingStateLoss();
        } else {
            createSearchFragment();
        }
        MethodBeat.o(85219);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(85220);
        super.onPause();

        Log.d("keyboardVisible", "onPause: " + firstFocus);
        MethodBeat.o(85220);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(85221);
        super.onWindowFocusChanged(hasFocus);
        Log.d("keyboardVisible", "onWindowFocusChanged: " + hasFocus);
        // Only the first focus gain opens the keyboard, after a 150 ms delay so the window is
        // ready; later focus changes clear the search focus instead.
        if (firstFocus) {
            searchView.postDelayed(() -> requestSearchFocus(), 150);
        } else {
            searchView.post(() -> clearSearchFocus());
        }
        firstFocus = false;
        MethodBeat.at(this, hasFocus);
        MethodBeat.o(85221);
    }


    private void requestSearchFocus() {
        MethodBeat.i(85231);
        if (searchView != null) {
            searchView.getEditText().requestFocus();
            showInput(searchView.getEditText());
        }
        MethodBeat.o(85231);
    }

    private void clearSearchFocus() {
        MethodBeat.i(85230);
        searchView.clearFocus();
        MethodBeat.o(85230);
    }

    private void performSearch(String query) {
        MethodBeat.i(85222);
        // Ensures the fragment exists before hiding it.
        if (searchFragment == null) {
            createSearchFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .hide(searchFragment)
                .commitAllowingStateLoss();
        // The query is broadcast so the result fragments can react.
        EventBus.getDefault().post(new QueryChangedEvent(query));
        MethodBeat.o(85222);
    }

    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(85223);
        if (searchView != null) {
            searchView.setText(event.getQuery());
            performSearch(event.getQuery());
            showResults(event.getQuery(), true);
        }
        MethodBeat.o(85223);
    }

    private void showResults(String query, boolean hasQuery) {
        MethodBeat.i(85224);
        if (!TextUtils.isEmpty(query)) {
            if (mode == -1) {
                circleMemberFragment = CircleMemberFragment.newInstance(gid, query, operation);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, circleMemberFragment)
                        .commitAllowingStateLoss();
            } else {
                // In choose mode chooseMemberFragment is reused and never created here.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, chooseMemberFragment)
                        .commitAllowingStateLoss();
            }
        }
        this.hasQuery = hasQuery;
        MethodBeat.o(85224);
    }

    public void hideKeyboardAndClearFocus() {
        MethodBeat.i(85225);
        // The keyboard is only hidden once a query has been shown.
        if (searchView != null && hasQuery) {
            DisplayUtils.hideSoftKeyboard(this, searchView);
            searchView.post(() -> clearFocusAfterSearch());
        }
        MethodBeat.o(85225);
    }

    private void clearFocusAfterSearch() {
        MethodBeat.i(85229);
        searchView.clearFocus();
        MethodBeat.o(85229);
    }

    public boolean isQueryActive() {
        return hasQuery;
    }

    private void showInputDialog(CircleMemberList.Member member) {
        MethodBeat.i(85226);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cz8);
        // Message reads as display name followed by the uid in angle brackets, e.g. "Name<123>".
        builder.setMessage(new StringBuilder(member.getDisplayName()).append("<").append(member.getUid()).append(">"));
        EditText editText = new EditText(this);
        editText.setHint(R.string.bcj);
        builder.setView(editText);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(85226);
    }

    private void finishWithResult() {
        MethodBeat.i(85227);
        operationDone = true;
        finish();
        MethodBeat.o(85227);
    }

    @Override
    public void onCombineHeaderClick(View view) {

    }

    @Override
    public void onGroupHeaderClick(View view) {

    }

    @Override
    public void onItemChecked(CircleMemberList.Member member, boolean isMulti) {
        MethodBeat.i(85228);
        // Mode 2 asks for input first; every other mode finishes right away.
        if (mode == 2) {
            showInputDialog(member);
        } else {
            finishWithResult();
        }
        MethodBeat.o(85228);
    }

}
