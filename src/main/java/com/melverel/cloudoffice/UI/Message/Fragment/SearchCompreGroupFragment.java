package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupListAdapter2;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.NullEvent;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.SearchResultComparator;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.AccountUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 加载本地群组
 */

public class SearchCompreGroupFragment extends AbstractComprehensiveSearchFragment implements ContactMessageView, MessageSearchView, ContactCallbackView {
    protected List<Tgroup> allGroups;
    /**
     * Never assigned here, so findRecentContact returns null unless a subclass fills it.
     */
    protected ArrayList<RecentContact> recentContacts;
    protected ArrayList<MessageListItem> matchedResults;
    protected ArrayList<MessageListItem> filteredResults;
    /**
     * The list shown is matchedResults, the first three of filteredResults after sorting.
     */
    protected List<MessageListItem> displayResults;
    private GroupListAdapter2 adapter;
    private MessagePresenter groupPresenter;
    private ContactPresenterFactory contactPresenter;

    public SearchCompreGroupFragment() {
        MethodBeat.i(60397);
        matchedResults = new ArrayList<>();
        filteredResults = new ArrayList<>();
        displayResults = new ArrayList<>();
        MethodBeat.o(60397);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(60398);
        FragmentActivity activity = getActivity();
        MethodBeat.o(60398);
        return activity;
    }

    public static SearchCompreGroupFragment newInstance(String groupId) {
        MethodBeat.i(60399);
        Bundle b = new Bundle();
        b.putString("key_common_gid", groupId);
        SearchCompreGroupFragment f = new SearchCompreGroupFragment();
        f.setArguments(b);
        MethodBeat.o(60399);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ao9;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60400);
        super.onActivityCreated(savedInstanceState);
        // Allocated here rather than in the constructor, so a keyword change before
        // onActivityCreated would hit a null list.
        allGroups = new ArrayList<>();
        footerView = View.inflate(getActivity(), R.layout.kj, null);
        TextView tv = footerView.findViewById(R.id.search_title);
        tv.setText(R.string.d1p);
        footerView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        LinearLayout moreLayout = footerView.findViewById(R.id.more_layout);

        adapter = new GroupListAdapter2(getActivity());
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(0);

        contactPresenter = new ContactPresenterFactory(this);
        contactPresenter.clear();
        groupPresenter = new MessagePresenter();
        groupPresenter.attachView(this);

        moreLayout.setOnClickListener((view) -> onMoreClick(view));
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        MethodBeat.o(60400);
    }

    private void onMoreClick(View aVoid) {
        MethodBeat.i(60406);
        MemberActivity.startWithKeyword(getActivity(), keyword);
        MethodBeat.o(60406);
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MethodBeat.i(60405);
        MessageListItem item = adapter.getItem(position);
        if (item.getData() instanceof Tgroup){
            MessageUtils.openGroupDetail(getActivity(), (Tgroup) item.getData(), 2);
            EventBus.getDefault().post(new NullEvent());
        }
        MethodBeat.o(60405);
    }

    /**
     * Callers must clear matchedResults and filteredResults first, because this method only
     * appends. onKeywordChanged does that clearing.
     */
    private void filterGroups(String keyword) {
        MethodBeat.i(60401);
        String lowerKeyword = keyword.toLowerCase();

        for (int i = 0; i < allGroups.size(); i++) {
            Tgroup groupInfo = allGroups.get(i);
            try {
                // Matching order is pinyin initials, then full pinyin, then display name. The
                // first field that matches adds the group once, so no duplicates appear.
                if (!TextUtils.isEmpty(groupInfo.getPinyinHeader()) && groupInfo.getPinyinHeader().toLowerCase().contains(lowerKeyword)) {
                    MessageListItem item;
                    RecentContact contact = findRecentContact(groupInfo.getTid());
                    if (contact != null) {
                        item = new MessageListItem(groupInfo, contact.getUnreadCount());
                        // Copying the recent message time onto the group lets the comparator order
                        // groups by recent activity.
                        groupInfo.setSendTime(contact.getSendTime());
                    } else {
                        item = new MessageListItem(groupInfo);
                    }
                    filteredResults.add(item);
                } else if (!TextUtils.isEmpty(groupInfo.getNameAllChar()) && groupInfo.getPinyin().toLowerCase().contains(lowerKeyword)) {
                    MessageListItem item;
                    RecentContact contact = findRecentContact(groupInfo.getTid());
                    if (contact != null) {
                        item = new MessageListItem(groupInfo, contact.getUnreadCount());
                        groupInfo.setSendTime(contact.getSendTime());
                    } else {
                        item = new MessageListItem(groupInfo);
                    }
                    filteredResults.add(item);
                } else if (!TextUtils.isEmpty(groupInfo.getName()) && groupInfo.getName().toLowerCase().contains(lowerKeyword)) {
                    MessageListItem item;
                    RecentContact contact = findRecentContact(groupInfo.getTid());
                    if (contact != null) {
                        item = new MessageListItem(groupInfo, contact.getUnreadCount());
                        groupInfo.setSendTime(contact.getSendTime());
                    } else {
                        item = new MessageListItem(groupInfo);
                    }
                    filteredResults.add(item);
                }
            } catch (Exception ignored) {
            }
        }
        // A failed sort keeps the match order instead of abandoning the whole search.
        try {
            Collections.sort(filteredResults, new SearchResultComparator(AccountUtil.getSessionUid(), lowerKeyword));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.bindData(3);
        adapter.setKeyword(keyword);
        if (filteredResults.size() > 3) {
            addFooter();
            matchedResults.addAll(filteredResults.subList(0, 3));
        } else {
            removeFooter();
            matchedResults.addAll(filteredResults);
        }
        if (matchedResults.size() == 0) {
            ProgressEvent.post(2);
        } else {
            ProgressEvent.post(152);
            if (title != null) {
                title.setText(getResources().getString(R.string.d1o));
                title.setVisibility(View.VISIBLE);
                titleLine.setVisibility(View.VISIBLE);
            }
        }
        adapter.replaceItems(matchedResults);
        MethodBeat.o(60401);
    }

    protected RecentContact findRecentContact(String groupId) {
        MethodBeat.i(60402);
        if (recentContacts != null) {
            for (RecentContact contact : recentContacts) {
                // Comparison is by tid, and the first recent contact with that tid wins.
                if (contact.getTid().equals(groupId)) {
                    MethodBeat.o(60402);
                    return contact;
                }
            }
        }
        MethodBeat.o(60402);
        return null;
    }

    public void refreshAdapter() {
        MethodBeat.i(60403);
        if (adapter != null) {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(60403);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        MethodBeat.i(60404);
        super.onKeywordChanged(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            matchedResults.clear();
            filteredResults.clear();
            allGroups.clear();
            // A fresh snapshot of the cached groups is taken on each keyword, so groups added
            // since the last search are included.
            allGroups.addAll(TgroupManager.getInstance().getTgroupList());
            filterGroups(keyword);
        }
        MethodBeat.o(60404);
    }

    @Override
    public void onSuccess(int groupId, Object obj) {

    }

    @Override
    public void showError(int errorMsg, String status) {

    }

    @Override
    public void onSearchResult(MessageListResponse o) {

    }

    @Override
    public void onContactEntityLoaded(ContactSearchResult2 entity4) {

    }

    @Override
    public void onProgress(int pageSize) {

    }

    @Override
    public void onFailure(int count, Object obj) {

    }

    @Override
    public void onMessage(int count, String obj) {

    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }
}
