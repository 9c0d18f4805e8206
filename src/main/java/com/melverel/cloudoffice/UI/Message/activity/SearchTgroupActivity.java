package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupListAdapter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.TGroupSearchComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Group search; the list is filtered locally against the groups loaded at creation, not by a
 * server query.
 */
public class SearchTgroupActivity extends MsgBaseSearchActivity<Tgroup> implements MsgBaseSearchActivity.ItemClickListener {
    protected List<Tgroup> tgroups;
    protected ArrayList<Tgroup> filteredTgroups;

    private boolean showChat;
    private boolean showCross;
    private String groupId;
    private String folderId;

    @BindView(R.id.tv_empty)
    TextView emptyView;
    private GroupListAdapter groupAdapter;

    public SearchTgroupActivity() {
        MethodBeat.i(55132);
        tgroups = new ArrayList<>();
        filteredTgroups = new ArrayList<>();
        MethodBeat.o(55132);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55133);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Assumes the launch intent has extras, as start always sets them. A launch without
            // them throws here.
            Bundle bundle = getIntent().getExtras();
            showChat = bundle.getBoolean("show_chat");
            showCross = bundle.getBoolean("show_cross");
            groupId = bundle.getString("gid");
            folderId = bundle.getString("fid");
        } else {
            showChat = savedInstanceState.getBoolean("show_chat");
            showCross = savedInstanceState.getBoolean("show_cross");
            groupId = savedInstanceState.getString("gid");
            folderId = savedInstanceState.getString("fid");

        }

        // When both flags are false, no groups are loaded and every search shows the empty text.
        if (showChat && showCross) {
            tgroups.addAll(TgroupManager.getInstance().getTgroupList());
        } else if (showChat) {
            tgroups.addAll(TgroupManager.getInstance().getNormalTgroups());
        } else if (showCross) {
            tgroups.addAll(TgroupManager.getInstance().getSpecialTgroups());
        }

        if (tgroups == null) {
            tgroups = new ArrayList<>();
        }
        // A folder id narrows the groups by membership, together with the group id.
        if (!TextUtils.isEmpty(folderId)) {
            tgroups = MessageUtils.filterGroupsByMember(groupId, folderId, tgroups);
        }

        searchView.setQueryHint(getString(R.string.cqb));
        onListUpdated();
        showItems(this);
        MethodBeat.o(55133);
    }

    @Override
    protected void onSearchClear() {
        MethodBeat.i(55134);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        MethodBeat.o(55134);
    }

    @Override
    protected BaseFilterAdapter<Tgroup> createAdapter() {
        MethodBeat.i(55135);
        groupAdapter = new GroupListAdapter(this);
        MethodBeat.o(55135);
        return groupAdapter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55136);
        outState.putBoolean("show_chat", showChat);
        outState.putBoolean("show_cross", showCross);
        // Empty ids are not saved, so after restore they come back as null rather than as empty
        // strings.
        if (!TextUtils.isEmpty(groupId)) {
            outState.putString("gid", groupId);
        }
        if (!TextUtils.isEmpty(folderId)) {
            outState.putString("fid", folderId);
        }
        // The subclass values are written before the superclass saves its own state.
        super.onSaveInstanceState(outState);
        MethodBeat.o(55136);
    }

    @Override
    protected void setupListView(ListView listView) {

    }

    @Override
    protected void initEmptyState() {

    }

    public void onListUpdated() {
        MethodBeat.i(55137);
        setQueryChangeListener((view, s) -> filterGroups(view, s));
        MethodBeat.o(55137);
    }

    private void filterGroups(View view, String s) {
        MethodBeat.i(55146);
        hideSoftInput();
        filteredTgroups.clear();
        s = s.toLowerCase();
        // A group matches if its lowercased pinyin header, full pinyin or name contains the
        // lowercased query. The pinyin check tests getNameAllChar for emptiness but reads
        // getPinyin.
        for (int i = 0; i < tgroups.size(); i++) {
            Tgroup group = tgroups.get(i);
            boolean queryTextLower =
                    (!TextUtils.isEmpty(group.getPinyinHeader())
                            && group.getPinyinHeader().toLowerCase().contains(s))
                            || (!TextUtils.isEmpty(group.getNameAllChar())
                            && group.getPinyin().toLowerCase().contains(s))
                            || (!TextUtils.isEmpty(group.getName())
                            && group.getName().toLowerCase().contains(s));
            if (queryTextLower) {
                filteredTgroups.add(group);
            }
        }
        // Shows the empty text with the raw query when no group matches.
        if (filteredTgroups.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getString(R.string.cqk, searchView.getQuery()));
        }

        //排序
        Collections.sort(filteredTgroups, new TGroupSearchComparator(
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), s));

        groupAdapter.setFilterKeyword(s);
        groupAdapter.replaceItems(filteredTgroups);
        MethodBeat.o(55146);
    }

    @Override
    public String getSearchGid() {
        MethodBeat.i(55138);
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(55138);
        return currentUserCode;
    }

    @Override
    public void onItemclick(AdapterView<?> adapterView, View view, int position, long id) {
        MethodBeat.i(55139);
        Tgroup tgroup = groupAdapter.getItem(position);
        // The reload event is posted before the group detail page opens.
        ReloadEvent.postEvent();
        MessageUtils.openGroupDetail(this, tgroup, 0);
        MethodBeat.o(55139);
    }

    public static void start(Context context, boolean showChat, boolean showCross, String gid, String fid) {
        MethodBeat.i(55140);
        Intent intent = new Intent(context, SearchTgroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_chat", showChat);
        bundle.putBoolean("show_cross", showCross);
        if (!TextUtils.isEmpty(gid)) {
            bundle.putString("gid", gid);
        }
        if (!TextUtils.isEmpty(fid)) {
            bundle.putString("fid", fid);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(55140);
    }

    private static Boolean isSameGroup(ContactSummary summary, Tgroup tgroup) {
        MethodBeat.i(55145);
        // Throws if the group has no tid.
        Boolean tid = tgroup.getTid().equals(summary.getRemark());
        MethodBeat.o(55145);
        return tid;
    }

    public void onEventMainThread(ContactSummary summary) {
        MethodBeat.i(55141);
        // Drops the group named by the summary's remark from both the shown list and the full
        // list, so later searches no longer return it. The filter runs on the io scheduler over
        // the live filteredTgroups list, and the removal runs on the main thread.
        Observable.from(filteredTgroups).filter(tgroup -> isSameGroup(summary, tgroup))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tgroup -> removeGroup(tgroup), e -> printError(e));
        MethodBeat.o(55141);
    }

    private void removeGroup(Tgroup tgroup) {
        MethodBeat.i(55144);
        filteredTgroups.remove(tgroup);
        tgroups.remove(tgroup);
        groupAdapter.replaceItems(filteredTgroups);
        MethodBeat.o(55144);
    }

    private static void printError(Throwable e) {
        MethodBeat.i(55143);
        e.printStackTrace();
        MethodBeat.o(55143);
    }


    @Override
    protected void onResume() {
        MethodBeat.i(55142);
        super.onResume();
        // Focus is requested again on every resume, unless the search field already has focus.
        if (searchView != null && !searchFocused) {
            searchView.requestFocus();
        }
        MethodBeat.o(55142);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
