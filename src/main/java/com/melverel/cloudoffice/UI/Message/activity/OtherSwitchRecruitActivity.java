package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.OherSwitchGroupAdapter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ChatGroupView;
import com.melverel.cloudoffice.UI.Message.api.response.GroupListResponse;
import com.melverel.cloudoffice.UI.Message.entity.SelectableContactItem;
import com.melverel.cloudoffice.UI.Message.event.GroupInfoEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the groups the user can switch to and posts the chosen group on the event bus before
 * closing.
 */
public class OtherSwitchRecruitActivity extends BaseActivity implements OherSwitchGroupAdapter.OnGroupClickListener, ChatGroupView {

    @BindView(R.id.list_filter)
    RecyclerView list_filter;
    protected TalkGroupPresenter presenter;

    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    private OherSwitchGroupAdapter adapter;
    /**
     * The adapter is given this same list, so items added later show up after a
     * notifyDataSetChanged call with no second setGroups.
     */
    private List<SelectableContactItem> items = new ArrayList();
    private String currentGid = "";

    public OtherSwitchRecruitActivity() {
        MethodBeat.i(54978);
        MethodBeat.o(54978);
    }

    /**
     * The current gid is passed through the intent under "currentgid" so that entry can be shown
     * as selected.
     */
    public static void start(Context context, String str) {
        MethodBeat.i(54979);
        Intent intent = new Intent(context, OtherSwitchRecruitActivity.class);
        intent.putExtra("currentgid", str);
        context.startActivity(intent);
        MethodBeat.o(54979);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(54980);
        super.onCreate(bundle);
        // Registered with the event bus here and unregistered in onDestroy, so each registration
        // has a matching removal.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.switch_recruit_title));
        // The extra may be absent, which leaves currentGid null; onReadLoaded treats null like
        // empty.
        this.currentGid = getIntent().getStringExtra("currentgid");
        this.presenter = new TalkGroupPresenter();
        this.presenter.attachView(this);
        setupRecyclerView();
        loadData();
        MethodBeat.o(54980);
    }

    private void setupRecyclerView() {
        MethodBeat.i(54981);
        this.adapter = new OherSwitchGroupAdapter(this);
        this.adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.list_filter.setLayoutManager(linearLayoutManager);
        this.list_filter.setAdapter(this.adapter);
        this.adapter.setGroups(this.items);
        MethodBeat.o(54981);
    }

    public void loadData() {
        MethodBeat.i(54982);
        this.presenter.fetchGroupList();
        MethodBeat.o(54982);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(54983);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.presenter.detachView(this);
        MethodBeat.o(54983);
    }

    @Override
    public void onReadLoaded(GroupListResponse groupListResponse) {
        MethodBeat.i(54984);
        if (groupListResponse != null && groupListResponse.getGroups() != null && groupListResponse.getGroups().size() > 0) {
            // Leading entry with an empty gid, selected when no group is current
            SelectableContactItem selectableContactItem = new SelectableContactItem();
            selectableContactItem.setSubtitle(getResources().getString(R.string.switch_recruit_default_item));
            selectableContactItem.setGid("");
            selectableContactItem.setIcon("");
            if (TextUtils.isEmpty(this.currentGid)) {
                selectableContactItem.setSelected(true);
            }
            // Items are only appended, never cleared, so a second load would list the default
            // entry and every group twice.
            this.items.add(selectableContactItem);
            for (com.melverel.cloudoffice.UI.Message.entity.Tgroup group : groupListResponse.getGroups()) {
                SelectableContactItem selectableContactItem2 = new SelectableContactItem();
                selectableContactItem2.setGid(group.getGid());
                selectableContactItem2.setSubtitle(group.getGroupName());
                selectableContactItem2.setIcon(group.getFace());
                // getGid() is called on each group, so a group with a null gid would throw here.
                if (selectableContactItem2.getGid().equals(this.currentGid)) {
                    selectableContactItem2.setSelected(true);
                }
                this.items.add(selectableContactItem2);
            }
            this.adapter.notifyDataSetChanged();
            // The count in the title covers only the loaded groups; for example, 3 groups give 4
            // rows but a title count of 3.
            setTitle(getString(R.string.switch_recruit_title_with_count, new Object[]{Integer.valueOf(groupListResponse.getGroups().size())}));
        } else {
            this.ll_empty.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(54984);
    }

    @Override
    public void showError(int i, String str) {
        MethodBeat.i(54985);
        this.ll_empty.setVisibility(View.VISIBLE);
        MethodBeat.o(54985);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_other_switch_recruit;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onGroupClick(SelectableContactItem selectableContactItem) {
        MethodBeat.i(54986);
        // The default entry posts an empty gid, icon and the default subtitle, which lets
        // listeners tell it apart from a real group.
        EventBusUtil.post(new GroupInfoEvent(selectableContactItem.getGid(), selectableContactItem.getSubtitle(), selectableContactItem.getIcon()));
        finish();
        MethodBeat.o(54986);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
