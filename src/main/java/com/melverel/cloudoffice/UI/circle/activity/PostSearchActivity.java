/*
 * Runs a post search screen built from two fragments that share one container. onCreate reads the
 * ids and optional keyword from the intent, puts a result fragment in the container, then adds a
 * history fragment over it under a fixed tag. Submitting a query searches the result fragment and
 * saves the trimmed text as history. A SearchKeyword event, delivered on the main thread, fills
 * and submits the search view and drops the history fragment after a delay. Clearing the text
 * brings history back when none is attached. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.circle.fragment.SearchPostResultFragment;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

public class PostSearchActivity extends BaseActivity {

    /**
     * Holds the history fragment added most recently; each call to showHistoryFragment replaces it
     * with a new instance.
     */
    SearchFragmentV2 historyFragment;
    SearchPostResultFragment resultFragment;

    @BindView(R.id.search_view)
    YYWSearchView mSearchView;


    /**
     * Group id from the intent; it is passed to both fragments and stored on every saved history
     * entry.
     */
    String gid;

    String categoryId;

    boolean recommend;

    /**
     * Optional keyword passed by startWithKeyWord; when present it prefills the search view and
     * goes to the result fragment.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(85431);
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        // The extras must be read first, because setupSearchView builds the result fragment from
        // gid, categoryId and keyWord. The history fragment is added after that replace, so it
        // sits above the results.
        readIntentExtras();
        setupSearchView();
        showHistoryFragment();
        MethodBeat.o(85431);
    }

    void readIntentExtras() {
        MethodBeat.i(85432);
        gid = getIntentExtra("gid");
        categoryId = getIntentExtra("category_id");
        recommend = getIntent().getBooleanExtra("recommend", false);
        keyWord = getIntent().getStringExtra("key_word");
        MethodBeat.o(85432);
    }

    /**
     * 初始化搜索栏
     */
    void setupSearchView() {
        MethodBeat.i(85433);
        // replace empties the container before the result fragment goes in;
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        resultFragment = SearchPostResultFragment.newInstance(gid, categoryId, 2, keyWord);
        getSupportFragmentManager().beginTransaction().replace(R.id.search_content, resultFragment, "search").commitAllowingStateLoss();
        mSearchView.setQueryHint(getResources().getString(R.string.cqy));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(85478);
                // With no network the listener reports the submit as handled and returns early, so
                // nothing is searched or saved.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.showNoNetwork(getApplicationContext());
                    MethodBeat.o(85478);
                    return true;
                }
                // A blank query such as "   " shows a toast instead of searching;
                // saveSearchHistory trims it too and saves nothing.
                if (!TextUtils.isEmpty(query.trim())) {
                    resultFragment.search(query);
                } else {
                    ToastUtils.show(getApplicationContext(), R.string.bfu);
                }
                saveSearchHistory(query);
                MethodBeat.o(85478);
                // Returning false leaves the search view free to run its own default submit
                // handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                MethodBeat.i(85479);
                // Only when the text becomes empty and no history fragment is attached: the result
                // fragment is searched with the empty text and history is shown again. The tag
                // check stops a second history fragment from being stacked.
                if (TextUtils.isEmpty(query) && getSupportFragmentManager().findFragmentByTag(HISTORY_FRAGMENT) == null) {

                    resultFragment.search(query);
                    showHistoryFragment();
                    MethodBeat.o(85479);
                    return true;
                }
                MethodBeat.o(85479);
                return false;
            }

        });
        if (!TextUtils.isEmpty(keyWord)) {
            mSearchView.setText(keyWord);
        }
        // Focus is requested from a posted task 300 ms later rather than during setup.
        mSearchView.postDelayed(() -> requestSearchFocus(), 300L);
        mSearchView.setCloseClickListener();
        MethodBeat.o(85433);
    }

    private void requestSearchFocus() {
        MethodBeat.i(85447);
        mSearchView.requestFocus();
        MethodBeat.o(85447);
    }

    /**
     * Tag shared by the add in showHistoryFragment, the lookup in onQueryTextChange and the lookup
     * in removeHistoryFragmentDelayed.
     */
    private static final String HISTORY_FRAGMENT = "history_fragment";

    /**
     * 显示搜索历史fragment
     */
    void showHistoryFragment() {
        MethodBeat.i(85434);
        // A finishing activity gets no new fragment transaction.
        if (isFinishing()) {
            MethodBeat.o(85434);
            return;
        }
        // The same 21 is written as the history type in saveSearchHistory, so saved entries and
        // this fragment use the same type.
        historyFragment = SearchFragmentV2.newInstance(21, gid);
        getSupportFragmentManager().beginTransaction().add(R.id.search_content, historyFragment, HISTORY_FRAGMENT).commitAllowingStateLoss();
        MethodBeat.o(85434);
    }

    /**
     * 保存历史
     */
    protected void saveSearchHistory(String name) {
        MethodBeat.i(85435);
        // The text is trimmed before the check: " job " is saved as "job", while "  " becomes
        // empty and nothing is saved.
        name = name.trim();
        if (isFinishing() || TextUtils.isEmpty(name)) {
            MethodBeat.o(85435);
            return;
        }
        SearchDispatcher dispatcher = new SearchDispatcher(this);
        SearchHistory history = new SearchHistory();
        history.setType(21);
        history.setGid(gid);
        history.setKeyword(name);
        dispatcher.saveHistory(history);
        MethodBeat.o(85435);
    }

    public void removeHistoryFragmentDelayed() {
        MethodBeat.i(85436);
        // The fragment found now is the one removed 400 ms later on the main thread; nothing
        // happens if none is attached.
        Fragment toBeRemoved = getSupportFragmentManager().findFragmentByTag(HISTORY_FRAGMENT);
        if (toBeRemoved != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> removeFragment(toBeRemoved),
                    400);
        }
        MethodBeat.o(85436);
    }

    private void removeFragment(Fragment frag) {
        MethodBeat.i(85446);
        getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
        MethodBeat.o(85446);
    }

    /**
     * This override and the two after it only call the base implementation between trace calls.
     */
    @Override
    public void hideSoftInput() {
        MethodBeat.i(85437);
        super.hideSoftInput();
        MethodBeat.o(85437);
    }

    @Override
    public void showLoadDialog() {
        MethodBeat.i(85438);
        super.showLoadDialog();
        MethodBeat.o(85438);
    }

    @Override
    public void dismissLoadDialog() {
        MethodBeat.i(85439);
        super.dismissLoadDialog();
        MethodBeat.o(85439);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85440);
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(85440);
    }

    /**
     * Opens the screen for a group with category "0" and recommend false. A context that is not an
     * Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, String gid) {
        MethodBeat.i(85441);
        Intent intent = new Intent(context, PostSearchActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("category_id", "0");
        intent.putExtra("recommend", false);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85441);
    }

    /**
     * 跳转搜索结果页面
     */
    public static void startWithKeyWord(Context context, String key_word, String gid) {
        MethodBeat.i(85442);
        Intent intent = new Intent(context, PostSearchActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("key_word", key_word);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85442);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread. With a network, the
     * keyword goes to the search view with submit set to true, and the history fragment is then
     * removed after a delay.
     */
    public void onEventMainThread(SearchKeyword keyword) {
        MethodBeat.i(85443);
        if (NetworkUtils.isNetworkAvailable(this)) {
            mSearchView.clearFocus();
            mSearchView.setQuery(keyword.getQuery(), true);
            removeHistoryFragmentDelayed();
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(85443);
    }

    /**
     * Makes the first onResume skip the hide-keyboard branch.
     */
    private boolean firstResume = true;

    @Override
    protected void onResume() {
        MethodBeat.i(85444);
        super.onResume();
        // Case by case: on the first resume with no focus, neither branch runs and the mode is
        // unchanged; on a later resume without focus, the keyboard is hidden and pans; when
        // focused on any resume, it is shown and resizes.
        if (mSearchView != null && !mSearchView.hasFocus() && !firstResume) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else if (mSearchView != null && mSearchView.hasFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        firstResume = false;
        MethodBeat.o(85444);
    }

    /**
     * 清除搜索栏焦点
     */
    public void clearSearchFocus() {
        MethodBeat.i(85445);
        if (mSearchView != null && mSearchView.hasFocus()) {
            mSearchView.clearFocus();
            hideSoftInput();
        }
        MethodBeat.o(85445);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ez;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes the window focus change to the trace library after the base handling.
        MethodBeat.at(this, hasFocus);
    }
}
