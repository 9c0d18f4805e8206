/*
 * Lists search history for module 0 and the current user, and records new queries. The fragment
 * registers on the default EventBus in onActivityCreated and unregisters in onDestroy. A
 * SearchDispatcher loads history, and each SearchHistoryState event refills the list adapter.
 * Every non-blank QueryChangedEvent is saved through the same dispatcher. Tapping a row posts a
 * SearchKeyword with that row's text so a subscriber elsewhere can run the search.
 */
package com.melverel.cloudoffice.UI.Search.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Adapter.SearchHistoryAdapter;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchHistoryState;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;

import de.greenrobot.event.EventBus;

public class MainSearchNormalStateFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.history_listview)
    ListView history_listview;

    @BindView(R.id.tv_history_label)
    TextView mHistoryLabel;

    private SearchHistoryAdapter historyAdapter;
    /**
     * Loads and saves history. It is built in onActivityCreated, and the query handler relies on
     * that having run.
     */
    private SearchDispatcher historyStore;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(70583);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        historyStore = new SearchDispatcher(getActivity());
        // Module 0 and the current user code form the history key; the same pair is used when
        // saving in onEventMainThread.
        historyStore.loadHistory(0, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());

        historyAdapter = new SearchHistoryAdapter(getActivity());
        history_listview.setAdapter(historyAdapter);
        history_listview.setOnItemClickListener(this);
        MethodBeat.o(70583);
    }

    @Override
    public int getLayoutId() {
        return R.layout.akd;
    }

    /**
     * Greenrobot EventBus delivers onEventMainThread methods on the main thread, so the handlers
     * can touch views directly.
     */
    public void onEventMainThread(QueryChangedEvent event) {
        MethodBeat.i(70584);
        String query = event.getQuery().trim();
        if (TextUtils.isEmpty(query)) {
            MethodBeat.o(70584);
            return;
        }
        SearchHistory history = new SearchHistory();
        history.setModule(0);
        // The entry is stamped with the current time in milliseconds; the SearchFragment variants
        // set no search time.
        history.setSearchTime(System.currentTimeMillis());
        history.setSearchHistoryText(query);
        history.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        historyStore.saveHistory(history);
        MethodBeat.o(70584);
    }

    public void onEventMainThread(SearchHistoryState state) {
        MethodBeat.i(70585);
        historyAdapter.replaceItems(state.getHistories());
        // The history label is hidden when the new list is empty, so an empty history shows no
        // header.
        mHistoryLabel.setVisibility(historyAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(70585);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70586);
        super.onDestroy();
        // Pairs with the register call in onActivityCreated. Without it the bus would keep
        // delivering events to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(70586);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(70587);
        SearchHistory history = historyAdapter.getItem(position);
        SearchKeyword keyword = new SearchKeyword(history.getSearchHistoryText());
        // Posts the stored text unchanged. The unchecked cast on the next line means the host must
        // be a BaseActivity.
        EventBus.getDefault().post(keyword);
        ((BaseActivity) getActivity()).hideSoftInput();
        MethodBeat.o(70587);
    }
}
