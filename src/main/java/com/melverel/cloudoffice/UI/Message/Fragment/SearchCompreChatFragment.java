package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupHolderAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatLogActivity;
import com.melverel.cloudoffice.UI.Message.activity.ComprehensiveSearchActivity;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.activity.SearchChatsActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage2;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.event.LabelIndexEvent;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Chat-message section of the comprehensive search. Results arrive as a LabelIndexEvent on the
 * main thread, and at most three are shown inline.
 */
public class SearchCompreChatFragment extends AbstractComprehensiveSearchFragment {

    private GroupHolderAdapter adapter;
    private MessageSender historyHelper;
    /**
     * Full result set for the current keyword. It is cleared only when a matching successful event
     * arrives.
     */
    protected ArrayList<MessageListItem> results;
    /**
     * Cleared at the start of every event handled while the search activity is on top, including
     * failure events and results for a stale keyword.
     */
    protected List<MessageListItem> recentResults;

    public SearchCompreChatFragment() {
        MethodBeat.i(58756);
        results = new ArrayList<>();
        recentResults = new ArrayList<>();
        MethodBeat.o(58756);
    }

    public static SearchCompreChatFragment newInstance(String gid) {
        MethodBeat.i(58757);
        Bundle b = new Bundle();
        b.putString("key_common_gid", gid);
        SearchCompreChatFragment f = new SearchCompreChatFragment();
        f.setArguments(b);
        MethodBeat.o(58757);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aoa;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(58758);
        super.onActivityCreated(savedInstanceState);
        // Registration must pair with the unregister in onDestroy, otherwise events keep reaching
        // a destroyed fragment.
        EventBus.getDefault().register(this);

        footerView = View.inflate(getActivity(), R.layout.kj, null);
        adapter = new GroupHolderAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(0);

        TextView tv = footerView.findViewById(R.id.search_title);
        tv.setText(R.string.d1l);
        footerView.findViewById(R.id.line).setVisibility(View.VISIBLE);

        // Created here, so keyword changes arriving before onActivityCreated are dropped by the
        // null check in onKeywordChanged.
        historyHelper = new MessageSender(getActivity());

        // Clicks on the view are throttled to 800 ms
        RxView.clicks(footerView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onTitleClick);
        // The adapter position is used directly, so it must index adapter items and not include
        // any header or footer offset.
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        MethodBeat.o(58758);
    }

    private void onTitleClick(Void aVoid) {
        MethodBeat.i(58764);
        MemberActivity.startWithKeywordAndRecord(getActivity(), keyword, true);
        MethodBeat.o(58764);
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MethodBeat.i(58763);
        MessageListItem item = adapter.getItem(position);
        if (item.getData() instanceof ChatMessage2){
            ChatMessage2 chatMessage = (ChatMessage2) item.getData();
            // A conversation with more than one hit opens the per-conversation result list. A
            // single hit jumps straight to that message in the chat log.
            if (chatMessage.getTotal() > 1){
                Bundle bundle = new Bundle();
                bundle.putString("circleID", chatMessage.getCircleId());
                bundle.putString("gID", chatMessage.getTid());
                bundle.putString("keyword", keyword);
                bundle.putString("gName", chatMessage.getName());
                SearchChatsActivity.start(getActivity(), bundle);
            } else {
                openChatLog(chatMessage);
            }
        }
        MethodBeat.o(58763);
    }

    private void openChatLog(ChatMessage2 chatMessage){
        MethodBeat.i(58759);
        Bundle bundle = new Bundle();
        bundle.putString("gID", chatMessage.getTid());
        bundle.putString("mid", chatMessage.getMid());
        bundle.putString("gName", chatMessage.getName());
        bundle.putString("circleID", chatMessage.getCircleId());
        ChatLogActivity.launch(getActivity(), bundle);
        MethodBeat.o(58759);
    }

    /**
     * Only acts while ComprehensiveSearchActivity is the top activity. Events posted while another
     * screen is in front are ignored without updating the list.
     */
    public void onEventMainThread(LabelIndexEvent event) {
        MethodBeat.i(58760);
        AnrTraceCopier.log(Log.INFO, "MsgSearch search history end");
        if (AppManager.getInstance().getTopActivity() instanceof ComprehensiveSearchActivity) {
            recentResults.clear();
            if (event.isFlag()) {
                // Drops results for a keyword the user has already replaced, so a slow older
                // search cannot overwrite newer results.
                if (!event.getLabel().equals(keyword)) {
                    MethodBeat.o(58760);
                    return;
                }
                results.clear();
                if (event.getIndex() > 0) {
                    // The payload is treated as a list of MessageListItem only when the index is
                    // positive. With an index of zero or less the results stay empty.
                    recentResults.addAll((List) event.getPayload());
                    results.addAll(recentResults);
                }

                adapter.setKeyword(event.getLabel());
                adapter.setCount(3);
                // For example, 5 hits show the first 3 plus the more row, while exactly 3 hits
                // show all 3 and no more row.
                if (results.size() > 3) {
                    addFooter();
                    adapter.replaceItems(results.subList(0, 3));
                } else {
                    removeFooter();
                    adapter.replaceItems(results);
                }
                if (results.size() == 0) {
                    // Section codes: 3 means the chat section is empty and 153 means it has
                    // results. The dynamic and group sections use 5/155 and 2/152.
                    ProgressEvent.post(3);
                } else {
                    ProgressEvent.post(153);
                    if (title != null) {
                        title.setText(getResources().getString(R.string.d1k));
                        title.setVisibility(View.VISIBLE);
                        titleLine.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastUtils.show(getActivity(), event.getText3());
            }
        }
        MethodBeat.o(58760);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(58761);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(58761);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        MethodBeat.i(58762);
        super.onKeywordChanged(keyword);
        // Empty keywords do not trigger a search, so the previous results stay on screen.
        if (!TextUtils.isEmpty(keyword)) {
            if (historyHelper != null) {
                historyHelper.searchMessages(keyword);
            }
        }
        MethodBeat.o(58762);
    }
}
