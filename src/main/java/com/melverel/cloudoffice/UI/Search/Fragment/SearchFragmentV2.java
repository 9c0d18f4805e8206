/*
 * Shows a module's search history in a vertical RecyclerView, saves each new query, and lets the
 * user re-run or clear history. newInstance packs the module, gid and empty-state settings into
 * the arguments. onActivityCreated registers on the EventBus, sets up the list and the clear
 * button, reads those arguments and asks a SearchDispatcher to load history. SearchHistoryState
 * events that pass an identity check refill the adapter and switch between the list and an empty
 * state, posting Holder(false) or Holder(true) to match. The adapter also reports changes through
 * a listener, so emptying it from there leads to the empty state.
 */
package com.melverel.cloudoffice.UI.Search.Fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.Holder;
import com.melverel.cloudoffice.UI.Search.Adapter.SearchFragmentAdapterV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchHistoryState;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragmentV2 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(android.R.id.content)
    View content;
    @BindView(R.id.empty)
    ViewStubCompat empty;
    @BindView(R.id.tv_clear_history)
    ImageView tv_clear_history;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * May be absent from the layout, so it is only touched through Optional.ofNullable.
     */
    @BindView(R.id.layout_tip_and_clear)
    @Nullable
    View layout_tip_and_clear;

    private SearchDispatcher historyStore;
    private SearchFragmentAdapterV2 adapter;

    protected int module;

    protected String gid;

    private boolean showEmpty;
    private int layoutResource;

    /**
     * Short form with no empty layout: showEmpty false and layoutResource -1, so showEmptyState
     * leaves the stub hidden.
     */
    public static SearchFragmentV2 newInstance(int module, String gid) {
        MethodBeat.i(70557);
        SearchFragmentV2 searchFragment = SearchFragmentV2.newInstance(module, false, -1, gid);
        MethodBeat.o(70557);
        return searchFragment;
    }

    public static SearchFragmentV2 newInstance(int module, boolean showEmpty, int layoutResource, String gid) {
        MethodBeat.i(70558);
        SearchFragmentV2 searchFragment = new SearchFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putInt("module", module);
        bundle.putBoolean("isShowEmpty", showEmpty);
        bundle.putInt("layoutResource", layoutResource);
        // These keys must match the ones read in onActivityCreated. "key_common_gid" is not put
        // here, so a fragment built here reads its gid from "gid_extra".
        bundle.putString("gid_extra", gid);
        searchFragment.setArguments(bundle);
        MethodBeat.o(70558);
        return searchFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(70559);
        super.onActivityCreated(savedInstanceState);

        EventBus.getDefault().register(this);

        // The adapter is created before the arguments are read and history is loaded, because the
        // SearchHistoryState handler writes into it.
        initRecyclerView();

        module = getArguments().getInt("module");
        if (!getArguments().containsKey("key_common_gid")) {
            gid = getArguments().getString("gid_extra");
        }
        showEmpty = getArguments().getBoolean("isShowEmpty");
        layoutResource = getArguments().getInt("layoutResource");

        historyStore = new SearchDispatcher(getActivity());
        historyStore.loadHistory(module, gid);
        MethodBeat.o(70559);
    }

    /**
     * Reloads history for the same module and gid. Before onActivityCreated, historyStore is null
     * and the call does nothing.
     */
    public void refresh() {
        MethodBeat.i(70560);
        if (null != historyStore) {
            historyStore.loadHistory(module, gid);
        }
        MethodBeat.o(70560);
    }

    private void initRecyclerView() {
        MethodBeat.i(70561);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new SearchFragmentAdapterV2();
        recycler_view.setAdapter(adapter);
        adapter.setItemClickListener(this::onHistoryClick);

        adapter.setHistoryChangedListener(new SearchFragmentAdapterV2.OnHistoryChangedListener() {
            @Override
            public void onHistoryChanged() {
                MethodBeat.i(70532);
                // Switch to the empty state once no history entries remain
                if (adapter.getHistories() == null || adapter.getHistories().size() <= 0) {
                    showEmptyState();
                }
                MethodBeat.o(70532);
            }
        });
        // Only the first click in each 800 ms window opens the clear dialog; errors are printed,
        // not rethrown.
        RxView.clicks(tv_clear_history).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::showClearDialog, Throwable::printStackTrace);
        MethodBeat.o(70561);
    }

    private void onHistoryClick(SearchHistory history) {
        MethodBeat.i(70572);
        // The tap is dropped when CalendarUtils reports no network.
        if (!CalendarUtils.checkNetworkWithDebounce(getActivity())) {
            MethodBeat.o(70572);
            return;
        }
        SearchKeyword keyword = new SearchKeyword(history.getSearchHistoryText(), getGid());
        EventBus.getDefault().post(keyword);
        ((BaseActivity) getActivity()).hideSoftInput();
        MethodBeat.o(70572);
    }

    private void showClearDialog(Void v) {
        MethodBeat.i(70570);
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cqg)
                .setPositiveButton(R.string.c0_, this::onClearConfirmed)
                .setNegativeButton(R.string.a6l, null)
                .setCancelable(true)
                .show().setCanceledOnTouchOutside(true);
        MethodBeat.o(70570);
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(70571);
        historyStore.clearHistory(module, gid);
        // The adapter is emptied locally so the list clears without waiting for a reload, and then
        // the empty state is shown.
        adapter.clearHistories(true);
        showEmptyState();
        MethodBeat.o(70571);
    }

    /**
     * Blank queries are skipped. Others are saved under this fragment's module and gid, with no
     * search time set.
     */
    public void onEventMainThread(QueryChangedEvent event) {
        MethodBeat.i(70562);
        String query = event.getQuery().trim();
        if (TextUtils.isEmpty(query)) {
            MethodBeat.o(70562);
            return;
        }
        SearchHistory history = new SearchHistory();
        history.setModule(module);
        history.setGid(gid);
        history.setSearchHistoryText(event.getQuery().trim());
        historyStore.saveHistory(history);
        MethodBeat.o(70562);
    }

    @SuppressLint("RestrictedApi")
    public void onEventMainThread(SearchHistoryState state) {
        MethodBeat.i(70563);
        // An event whose keyword IdentityUtils.hasIdentity rejects for this activity is ignored
        // and leaves the list untouched.
        if (!IdentityUtils.hasIdentity(getActivity(), state.getKeyword())) {
            MethodBeat.o(70563);
            return;
        }
        List<SearchHistory> histories = state.getHistories();
        // The adapter takes the new list before the branch, so it holds the entries even when the
        // empty state is shown.
        adapter.replaceHistories(histories);
        // getHasMore false also leads to the empty state. For example, 3 histories with hasMore
        // false leave 3 items in the adapter while the list is hidden.
        if (histories == null || histories.isEmpty() || !state.getHasMore()) {
            showEmptyState();
        } else {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tv_clear_history.setVisibility(View.VISIBLE);
            // The optional tip-and-clear container is shown only when the layout has one.
            Optional.ofNullable(layout_tip_and_clear).ifPresent(SearchFragmentV2::showView);
            EventBus.getDefault().post(new Holder(false));
        }

        MethodBeat.o(70563);
    }

    private static void showView(View view) {
        MethodBeat.i(70569);
        view.setVisibility(View.VISIBLE);
        MethodBeat.o(70569);
    }

    @SuppressLint("RestrictedApi")
    protected void showEmptyState() {
        MethodBeat.i(70564);
        content.setVisibility(View.GONE);
        Optional.ofNullable(layout_tip_and_clear).ifPresent(SearchFragmentV2::hideView);
        tv_clear_history.setVisibility(View.GONE);
        tv_tip.setVisibility(View.GONE);
        recycler_view.setVisibility(View.GONE);
        // With showEmpty true and a positive layoutResource, the stub takes that layout only if it
        // has none yet, and is then shown. A fragment built by the short newInstance passes -1
        // here, so its stub stays gone.
        if (showEmpty && layoutResource > 0) {
            if (empty.getLayoutResource() <= 0) {
                empty.setLayoutResource(layoutResource);
            }
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        // Holder(true) marks that no history is on screen; the non-empty branch of the state
        // handler posts Holder(false).
        EventBus.getDefault().post(new Holder(true));
        MethodBeat.o(70564);
    }

    private static void hideView(View view) {
        MethodBeat.i(70568);
        view.setVisibility(View.GONE);
        MethodBeat.o(70568);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70565);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(70565);
    }

    @OnClick(android.R.id.content)
    public void onClick() {
        MethodBeat.i(70566);
        // While the adapter holds any item, taps on the content area do nothing. Otherwise the tap
        // hides the keyboard (only for BaseActivity hosts) and finishes the activity.
        if (adapter.getItemCount() > 0) {
            MethodBeat.o(70566);
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        getActivity().finish();
        MethodBeat.o(70566);
    }

    public String getGid() {
        MethodBeat.i(70567);
        // The identity IdentityUtils derives for this fragment goes into each SearchKeyword, not
        // the gid field.
        String g = IdentityUtils.identityString(this);
        MethodBeat.o(70567);
        return g;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alb;
    }
}
