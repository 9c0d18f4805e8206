/*
 * A screen for creating a department: the user types a name, chooses who may see it, and saves it
 * under the parent given in the intent. onCreate builds the views in code, binds them and
 * registers on the event bus. Tapping the visibility row opens DefaultGroupChoiceActivity, whose
 * ContactSelection comes back through onEventMainThread into addChoice. The OK menu item checks
 * the name and the network, then hands the name and the selected department ids to the presenter,
 * whose callbacks close the screen or show an error.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackAdapter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 新建部门：输入名称，选择可见范围（默认整个组织可见），保存后建在 parentId 指定的上级部门下
 */
public class AddGroupActivity extends ContactBaseActivity {

    /**
     * The three view fields are filled by AddGroupActivity_ViewBinding in onCreate and are null
     * before that.
     */
    @BindView(R.id.group_name)
    EditText groupName;

    @BindView(R.id.lr_selected)
    View lr_selected;

    @BindView(R.id.selected)
    TextView selected;

    /**
     * Empty or missing means the new department is placed under AccountUtil.getSessionUid()
     * instead.
     */
    protected String parentId;

    /**
     * The current visibility choice, replaced whenever a ContactSelection event arrives; for
     * EditGroupActivity onCreate leaves it unset.
     */
    private ContactSelection addChoice;

    public static void start(Context context, String parentId) {
        Intent intent = new Intent(context, AddGroupActivity.class);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set during the base class's creation
        // work.
        parentId = getIntent().getStringExtra("parentId");
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // Must follow setContentView, since the binding finds the views by id under the decor view
        // and fails on any that are missing.
        new AddGroupActivity_ViewBinding(this, getWindow().getDecorView());
        // Must follow the binding, which is what fills lr_selected.
        lr_selected.setOnClickListener(this::onClick);
        // Paired with unregister in onDestroy; this registration is how the chooser's
        // ContactSelection reaches onEventMainThread.
        EventBusUtil.register(this);
        if (!(this instanceof EditGroupActivity)) {
            addChoice = new ContactSelection();
            // The default visibility is a single all-group for the parent, or for the session user
            // when there is no parent, so the label starts as al1.
            addChoice.select(CloudGroup.createAllGroup(TextUtils.isEmpty(parentId) ? AccountUtil.getSessionUid() : parentId));
            updateSelectedText(addChoice);
        }
    }

    /**
     * 名称输入框与“可见范围”一行
     */
    private View buildContentView() {
        // Builds the views in code, giving them the ids that the binding looks up.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(R.id.group_name);
        name.setSingleLine(true);
        root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(this);
        row.setId(R.id.lr_selected);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView text = new TextView(this);
        text.setId(R.id.selected);
        row.addView(text);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        // Presenter callbacks: loading shows and dismisses a dialog, success closes the screen,
        // and failure shows the result's error message or the alf string.
        return new ContactCallbackAdapter() {
            @Override
            public Context getContext() {
                return AddGroupActivity.this;
            }

            @Override
            public void showLoading(int value, String text) {
                showLoadingMessage(text);
            }

            @Override
            public void finishLoading(int value) {
                dismissLoadingDialog();
            }

            @Override
            public void onLoadSuccess(int value, com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult result) {
                finish();
            }

            @Override
            public void onLoadFailed(int value, com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult result) {
                ToastUtils.show(AddGroupActivity.this, result.getErrorMessageOr(getString(R.string.alf)));
            }
        };
    }

    /**
     * 打开部门选择，选择可见范围
     */
    public void onClick(View view) {
        // The view argument is ignored; the chooser is seeded with the current addChoice and this
        // screen's gid.
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(this);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.setChoiceData(addChoice);
        builder.setChoiceMode(32);
        builder.setShowOnlyManagerVisibleGroup(true);
        builder.setGid(gid);
        builder.setTitleRes(R.string.c8f);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
    }

    public void onEventMainThread(ContactSelection event) {
        event.deselectFiltered();
        // The stored choice is what the next save sends, and the label is redrawn to match it.
        addChoice = event;
        updateSelectedText(event);
    }

    /**
     * Chooses the label from the selected groups: none, or only the all-group, gives al1; only the
     * manager-visible group gives alg; anything else, such as two departments, gives alh.
     */
    public void updateSelectedText(ContactSelection selection) {
        if (selection.getGroups().size() == 0
                || (selection.getGroups().size() == 1 && CloudGroup.isAllGroup(selection.getGroups().get(0)))) {
            selected.setText(R.string.al1);
        } else if (selection.getGroups().size() == 1
                && CloudGroup.isOnlyManagerVisibleGroup(selection.getGroups().get(0))) {
            selected.setText(R.string.alg);
        } else {
            selected.setText(R.string.alh);
        }
    }

    /**
     * 选中部门的 id；只选了“全部可见”时为空列表
     */
    protected List<String> collectGroupIds(ContactSelection selection) {
        // Example: groups [all, A with cateId "5", B with "9"] give ["5","9"]. A null selection or
        // a selection with only the all-group gives an empty list, and null entries are skipped.
        List<String> ids = new ArrayList<>();
        if (selection == null) {
            return ids;
        }
        for (CloudGroup group : selection.getGroups()) {
            if (group != null && !CloudGroup.isAllGroup(group)) {
                ids.add(group.getCateId());
            }
        }
        return ids;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id onOptionsItemSelected checks for the save action.
        menu.add(0, 0, 0, R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Trimmed, so a name of only spaces counts as empty and shows the alf toast.
            String name = groupName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showResString(this, R.string.alf);
                return true;
            }
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                return true;
            }
            // Uses the same parent fallback as onCreate; this local gid hides the inherited gid
            // that onClick uses.
            String gid = TextUtils.isEmpty(parentId) ? AccountUtil.getSessionUid() : parentId;
            presenter.selectUser(gid, null, name, collectGroupIds(addChoice), parentId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getTitleResId() {
        return R.string.al6;
    }
}
