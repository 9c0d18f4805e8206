/*
 * Shows a module's search history as a tag group, records new queries, and lets the user re-run or
 * clear history. onActivityCreated registers on the EventBus and wires the tag and clear
 * listeners. It also reads module, gid and the empty-state settings from the arguments, then asks
 * a SearchDispatcher to load history. SearchHistoryState events then switch between the tags and
 * an empty state, and each switch posts a Holder: false when history is shown, true when empty.
 * Tapping a tag posts a SearchKeyword. Confirming the clear dialog wipes the stored history and
 * the tags at once.
 */
package com.melverel.cloudoffice.UI.Search.Fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ViewStubCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.Holder;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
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

public class SearchFragment extends BaseFragment {

    @BindView(R.id.history_listview)
    TopicTagGroup history_listview;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.empty)
    ViewStubCompat empty;
    @BindView(R.id.tv_clear_history)
    View tv_clear_history;

    /**
     * May be absent from the layout, so every use checks for null first.
     */
    @BindView(R.id.tv_tip)
    @Nullable
    TextView tip;

    @BindView(R.id.ll_tip)
    @Nullable
    LinearLayout ll_tip;

    private SearchDispatcher historyStore;

    /**
     * History module key read from the "module" argument; load, save and clear all use it.
     */
    protected int module;

    /**
     * Read from "gid_extra" only when the arguments lack "key_common_gid"; otherwise it stays
     * null, and load, save and clear use null.
     */
    protected String gid;


    /**
     * Read from "isShowEmpty". Together with layoutResource > 0 it decides whether the empty stub
     * is inflated and shown.
     */
    private boolean showEmpty;
    private int layoutResource;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(70590);
        super.onActivityCreated(savedInstanceState);

        // Registering before loadHistory runs lets a SearchHistoryState posted in response reach
        // this fragment.
        EventBus.getDefault().register(this);

        initListeners();

        // A missing key falls back to the Bundle default: module 0, showEmpty false,
        // layoutResource 0. Those defaults keep the empty stub hidden.
        module = getArguments().getInt("module");
        if (!getArguments().containsKey("key_common_gid")) {
            gid = getArguments().getString("gid_extra");
        }
        showEmpty = getArguments().getBoolean("isShowEmpty");
        layoutResource = getArguments().getInt("layoutResource");

        historyStore = new SearchDispatcher(getActivity());
        historyStore.loadHistory(module, gid);
        MethodBeat.o(70590);
    }

    private void initListeners() {
        MethodBeat.i(70591);
        history_listview.setOnTagClickListener(this::onTagClick);
        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap opens one dialog. Errors are printed, not rethrown.
        RxView.clicks(tv_clear_history).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::showClearDialog, Throwable::printStackTrace);
        MethodBeat.o(70591);
    }

    private void onTagClick(View view, @Nullable View checkedView, Object tagItem, String tagName, boolean selected) {
        MethodBeat.i(70600);
        // The tap is dropped when CalendarUtils reports no network.
        if (!CalendarUtils.checkNetworkWithDebounce(getActivity())) {
            MethodBeat.o(70600);
            return;
        }
        SearchHistory history = (SearchHistory) tagItem;
        // The keyword carries getGid(), the identity string IdentityUtils derives for this
        // fragment, not the gid field.
        SearchKeyword keyword = new SearchKeyword(history.getSearchHistoryText(), getGid());
        EventBus.getDefault().post(keyword);
        ((BaseActivity) getActivity()).hideSoftInput();
        MethodBeat.o(70600);
    }

    private void showClearDialog(Void v) {
        MethodBeat.i(70598);
        // The positive button runs onClearConfirmed. The negative button, back, or a tap outside
        // just dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cqg)
                .setPositiveButton(R.string.c0_, this::onClearConfirmed)
                .setNegativeButton(R.string.a6l, null)
                .setCancelable(true)
                .show().setCanceledOnTouchOutside(true);
        MethodBeat.o(70598);
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(70599);
        historyStore.clearHistory(module, gid);
        // The tags are removed right away instead of waiting for a reload, and the empty state is
        // shown.
        history_listview.removeAllViews();
        showEmptyState();
        MethodBeat.o(70599);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aoi;
    }

    /**
     * Blank queries are skipped. Others are saved under this fragment's module and gid.
     */
    public void onEventMainThread(QueryChangedEvent event) {
        MethodBeat.i(70592);
        String query = event.getQuery().trim();
        if (TextUtils.isEmpty(query)) {
            MethodBeat.o(70592);
            return;
        }
        SearchHistory history = new SearchHistory();
        history.setModule(module);
        history.setGid(gid);
        history.setSearchHistoryText(event.getQuery().trim());
        historyStore.saveHistory(history);
        MethodBeat.o(70592);
    }

    @SuppressLint("RestrictedApi")
    public void onEventMainThread(SearchHistoryState state) {
        MethodBeat.i(70593);
        List histories = state.getHistories();
        // The tags are set before the branch, so an empty or null list also clears the group.
        history_listview.setTags(histories);
        if (histories == null || histories.isEmpty()) {
            showEmptyState();
        } else {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            if (null != tip) {
                // In this branch the list is non-empty, so the condition always yields VISIBLE.
                tip.setVisibility(null != histories && histories.size() > 0 ? View.VISIBLE : View.GONE);
            }
            if (null != ll_tip) {
                ll_tip.setVisibility(null != histories && histories.size() > 0 ? View.VISIBLE : View.GONE);
            }
            tv_clear_history.setVisibility(View.VISIBLE);
            history_listview.setVisibility(View.VISIBLE);
            // Holder(false) marks that history is on screen; showEmptyState posts Holder(true).
            EventBus.getDefault().post(new Holder(false));
        }

        MethodBeat.o(70593);
    }

    @SuppressLint("RestrictedApi")
    protected void showEmptyState() {
        MethodBeat.i(70594);
        content.setVisibility(View.GONE);
        if (null != tip) {
            tip.setVisibility(View.GONE);
        }
        if (null != ll_tip) {
            ll_tip.setVisibility(View.GONE);
        }
        tv_clear_history.setVisibility(View.GONE);
        history_listview.setVisibility(View.GONE);
        // Example: with showEmpty true and a positive layoutResource, the stub takes that layout
        // only if it has none yet, and is then shown. With showEmpty false or layoutResource 0,
        // the stub stays gone and the area is blank.
        if (showEmpty && layoutResource > 0) {
            if (empty.getLayoutResource() <= 0) {
                empty.setLayoutResource(layoutResource);
            }
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new Holder(true));
        MethodBeat.o(70594);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70595);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(70595);
    }

    @OnClick(android.R.id.content)
    public void onClick() {
        MethodBeat.i(70596);
        // While any tag exists, taps on the content area do nothing. With no history, the tap
        // hides the keyboard (only for BaseActivity hosts) and finishes the activity.
        if (history_listview.getTagCount() > 0) {
            MethodBeat.o(70596);
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        getActivity().finish();
        MethodBeat.o(70596);
    }

    public String getGid() {
        MethodBeat.i(70597);
        String g = IdentityUtils.identityString(this);
        MethodBeat.o(70597);
        return g;
    }
}
