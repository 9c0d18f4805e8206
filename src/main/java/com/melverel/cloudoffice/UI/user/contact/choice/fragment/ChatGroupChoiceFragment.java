package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupList;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;
import com.melverel.cloudoffice.UI.Message.controller.MsgRoundTableController;
import com.melverel.cloudoffice.UI.Message.event.push.DelTgroupPushEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ChatGroupChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.Util.SwipeRefreshLayoutUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists a chat group's groups for contact choice, newest first, and keeps the adapter in step with
 * group-list results and removal pushes from the event bus.
 */
public class ChatGroupChoiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(android.R.id.list)
    ListView mListView;

    @InjectView(android.R.id.empty)
    View mEmptyView;

    String groupGid;

    private MsgRoundTableController roundTableController;
    ChatGroupChoiceAdapter adapter;

    ContactChoiceCache choiceCache;

    /**
     * Both values travel in the arguments bundle so they survive the fragment being recreated; gid
     * may be null, which makes loadGroups fall back to the network.
     */
    public static ChatGroupChoiceFragment newInstance(String gid, ContactChoiceCache choiceCache) {
        ChatGroupChoiceFragment fragment = new ChatGroupChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_or_group_gid", gid);
        bundle.putParcelable("choice_cache", choiceCache);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupGid = getArguments().getString("contact_or_group_gid");
            choiceCache = getArguments().getParcelable("choice_cache");
        }
        // Registers for bus events here and unregisters in onDestroy, so TgroupList and
        // DelTgroupPushEvent callbacks arrive only while the fragment exists.
        EventBus.getDefault().register(this);
        ContactHelper.log("群聊gid:" + groupGid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_group_choice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwipeRefreshLayoutUtil.setup(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        roundTableController = new MsgRoundTableController(getActivity());
        adapter = new ChatGroupChoiceAdapter(getActivity());
        // Selection comes from the cache before the adapter is attached, so the first draw already
        // shows chosen items.
        adapter.loadSelectionFromCache(choiceCache);
        mListView.setAdapter(adapter);
        loadGroups(true);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        adapter.onItemClick(view, position);
    }

    @Override
    public void onRefresh() {
        loadGroups(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Runs after unregistering, so no list result can reach the adapter while it reloads
        // contacts.
        adapter.loadContacts();
    }

    public void onEventMainThread(TgroupList groupList) {
        updateGroupList(groupList);
    }

    /**
     * Raw Comparator; the casts hold because only Tgroup lists are sorted with it.
     */
    Comparator tgroupComparator = (lhs, rhs) -> compareGroups((Tgroup) lhs, (Tgroup) rhs);

    private void updateGroupList(TgroupList groupList) {
        // Refresh spinner stops on every result, including failures and null lists, so it never
        // stays spinning.
        SwipeRefreshLayoutUtil.setRefreshing( false, mRefreshLayout);

        if (groupList.isSuccess()) {
            // Sorts the returned list in place; the cast assumes getGroups returns an ArrayList.
            ArrayList<Tgroup> groups = (ArrayList<Tgroup>) groupList.getGroups();
            if (groups != null) {
                Collections.sort(groups, tgroupComparator);
                adapter.setData(ChatGroup.fromGroups(groups));
                // Empty view is only updated on a successful non-null result; a failure leaves the
                // previous state shown.
                updateEmptyView();
            }
        }
    }

    // Newest first
    static int compareGroups(Tgroup lhs, Tgroup rhs) {
        // Arguments are swapped so later create times sort first; a null create time would throw
        // here.
        return rhs.getCreateTime().compareTo(lhs.getCreateTime());
    }

    /**
     * With a gid, loading=true reads only the cache; with loading=false or an empty gid it goes to
     * the network. The first load passes true and a pull to refresh passes false.
     */
    private void loadGroups(boolean loading) {
        SwipeRefreshLayoutUtil.setRefreshing( true, mRefreshLayout);

        if (loading && !TextUtils.isEmpty(groupGid)) {
            roundTableController.loadTgroups(groupGid, MsgContactController.UseCache.ONLY_USE_CACHE);
        } else {
            roundTableController.loadTgroups(groupGid, MsgContactController.UseCache.ONLY_USE_NETWORK);
        }
    }

    public void onEventMainThread(DelTgroupPushEvent event) {
        if (event.isRemoved()) {
            List<ChatGroup> groups = adapter.getItems();
            for (int i = 0; i < groups.size(); i++) {
                ChatGroup group = groups.get(i);
                // Matches the group id against getAvatar(); only the first match is removed, and
                // returning right away avoids index shifts in the loop.
                if (group.group.getId().equals(event.getAvatar())) {
                    groups.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 302 with RESULT_OK is handled; data is read without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 302) {
            Tgroup group = (Tgroup) data.getSerializableExtra("tgroup");
            List<ChatGroup> groups = adapter.getItems();
            for (ChatGroup chatGroup : groups) {
                Tgroup groupItem = chatGroup.group;
                if (group.getId().equals(groupItem.getId())) {
                    // Redraws whenever the returned group is in the list, without copying any
                    // field from the returned group into it.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void updateEmptyView() {
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
