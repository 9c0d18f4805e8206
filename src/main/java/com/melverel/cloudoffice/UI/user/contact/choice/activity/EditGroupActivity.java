package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑部门
 */
public class EditGroupActivity extends AddGroupActivity {

    private CloudGroup group;
    private List<String> memberIds;
    private ContactSelection choiceCache;

    /**
     * Opens the editor for an existing group; parentId may be empty, in which case loadGroup falls
     * back to the session user's id.
     */
    public static void start(Context context, CloudGroup group, String parentId) {
        MethodBeat.i(63928);
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("group", group);
        context.startActivity(intent);
        MethodBeat.o(63928);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(63929);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the groupName field and lr_selected row already exist
        // when they are filled in.
        loadGroup();
        MethodBeat.o(63929);
    }

    private void loadGroup() {
        MethodBeat.i(63930);
        choiceCache = new ContactSelection();
        // An empty parentId is replaced with the session uid, so every later call that takes
        // parentId gets a non-empty value.
        if (TextUtils.isEmpty(parentId)) {
            parentId = AccountUtil.getSessionUid();
        }
        // The group extra must be present; a missing one makes the next line throw, because group
        // is used without a null check.
        group = getIntent().getParcelableExtra("group");
        groupName.setText(group.getCateName().toString());
        groupName.setSelection(group.getCateName().length());
        memberIds = splitGroupIds(group.getAuthCateIds());
        // A group with no auth ids is shown as visible to the whole parent, for example "" gives
        // an empty list, which selects the all group.
        if (memberIds.size() == 0) {
            submitGroup();
        } else {
            postShowInput();
        }
        // Only grade 1 groups let the user change who may see them.
        if (group.getGrade() == 1) {
            lr_selected.setVisibility(View.VISIBLE);
        } else {
            lr_selected.setVisibility(View.GONE);
        }
        MethodBeat.o(63930);
    }

    private void submitGroup() {
        MethodBeat.i(63931);
        CloudGroup allGroup = CloudGroup.createAllGroup(parentId);
        choiceCache.select(allGroup);
        updateSelectedText(choiceCache);
        MethodBeat.o(63931);
    }

    private void postShowInput() {
        MethodBeat.i(63932);
        // 处理array=-15的情况（只能管理员能看）
        if (null != memberIds && memberIds.size() == 1
                && "-15".equals(memberIds.get(0))) {
            CloudGroup onlyManagerGroup = CloudGroup.createOnlyManagerGroup(parentId);
            choiceCache.select(onlyManagerGroup);
        }
        for (int i = 0; i < memberIds.size(); i++) {
            CloudGroup findGroup = CloudGroupDao.getInstance().findGroup(group.getAccount(),
                    group.getGid(),
                    memberIds.get(i));
            if (null != findGroup) {
                choiceCache.selectGroup(findGroup.getGid(), memberIds.get(i), findGroup.getCateName());
            }
        }
        updateSelectedText(choiceCache);
        MethodBeat.o(63932);
    }

    @Override
    public void updateSelectedText(ContactSelection selection) {
        MethodBeat.i(63933);
        if (selection.getGroups().size() == 0
                || (selection.getGroups().size() == 1 && CloudGroup.isAllGroup(selection.getGroups().get(0)))) {
            selected.setText(R.string.al1);
        } else if (selection.getGroups().size() == 1
                && CloudGroup.isOnlyManagerVisibleGroup(selection.getGroups().get(0))) {
            selected.setText(R.string.alg);
        } else {
            selected.setText(R.string.alh);
        }
        MethodBeat.o(63933);
    }

    /**
     * 判断是否只选择了"仅创建人和管理员可见"这个选项
     */
    private boolean isDefaultGroupOnly() {
        MethodBeat.i(63934);
        if (null != memberIds && memberIds.size() == 1
                && "-15".equals(memberIds.get(0))) {
            MethodBeat.o(63934);
            return true;
        }
        MethodBeat.o(63934);
        return false;
    }

    @Override
    @OnClick(R.id.lr_selected)
    public void onClick(View view) {
        MethodBeat.i(63935);
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(this);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.setChoiceData(choiceCache);
        builder.setGid(parentId);
        // Picks from the chooser come back through onEventMainThread as a new ContactSelection.
        builder.setChoiceMode(32);
        // The manager-only option is offered; with only it selected (isDefaultGroupOnly) the
        // chooser opens with that option checked through choiceCache.
        builder.setShowOnlyManagerVisibleGroup(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.setTitleRes(R.string.c8f);
        builder.start();
        MethodBeat.o(63935);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(63936);
        // Item id 0 is the save action; every item is reported as handled, whichever id it has.
        if (item.getItemId() == 0) {
            saveGroup();
        }
        MethodBeat.o(63936);
        return true;
    }

    private void saveGroup() {
        MethodBeat.i(63937);
        String name = groupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showResString(this, R.string.alf);
            MethodBeat.o(63937);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(63937);
            return;
        }
        presenter.selectUser(parentId, group.getCateId(), name, collectGroupIds(choiceCache), group.getParentId());
        MethodBeat.o(63937);
    }

    /**
     * Splits a comma list into ids; null or empty input gives an empty, mutable list, and "a,,b"
     * keeps the empty middle entry.
     */
    private List<String> splitGroupIds(String groupIds) {
        MethodBeat.i(63938);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(groupIds)) {
            list.addAll(Arrays.asList(groupIds.split(",")));
        }
        MethodBeat.o(63938);
        return list;
    }

    @Override
    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(63939);
        // Drops filtered entries before the event replaces choiceCache, so both the label and a
        // later save use the same selection.
        event.deselectFiltered();
        this.choiceCache = event;
        updateSelectedText(event);
        MethodBeat.o(63939);
    }

    @Override
    protected int getTitleResId() {
        return R.string.al6;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
