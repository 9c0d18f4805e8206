package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.AddGroupActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.ContactNormalGroupSearchActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.FilterAccountContactSearchChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupNormalListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactShowCombineListFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Group list screen with no item selection. It keeps a chain of entered subgroups through each
 * group's preview field and shows or hides the add, manage and search menu items from that state.
 */
public class ContactGroupNormalListActivity extends AbsGroupListActivity implements AbsGroupListFragment.OnGroupActionListener, ContactShowCombineListFragment.FragmentDetachListener, ContactCallbackView {

    private ContactGroupNormalListFragment listFragment;
    private CloudGroup currentGroup;
    /**
     * Becomes false inside grade 9, ungrouped or contact-forbidden groups and in combine mode. It
     * is recomputed whenever the user goes back up a level.
     */
    private boolean addEnabled = true;
    /**
     * True while the combine list is shown. In that mode the add item opens combine creation and
     * the manage item is hidden.
     */
    private boolean combineMode = false;
    /**
     * Whether the search item shows; only inside a group of grade 1 or higher.
     */
    private boolean searchVisible = false;
    private boolean inCombineList = false;
    /**
     * True while a sub group, not the root list, is shown.
     */
    private boolean inSubGroup = false;
    /**
     * Launch options: whether groups may be edited, and the filter the list and its search use.
     */
    private boolean editable;
    private String filterKey;
    private String filterExtra;

    @Override
    protected void parseIntent(android.content.Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            editable = intent.getBooleanExtra("contact_group_editable", false);
            filterKey = intent.getStringExtra("contact_group_filter_key");
            filterExtra = intent.getStringExtra("contact_group_filter_extra");
        }
    }

    private void setInSubGroup(boolean inSubGroup) {
        this.inSubGroup = inSubGroup;
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62809);
        super.onCreate(savedInstanceState);
        setTitle(R.string.afc);
        MethodBeat.o(62809);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        MethodBeat.i(62810);
        ContactGroupNormalListFragment normalListFragment = new AbsGroupListFragment.Builder().setContactGid(contactGid)
                .setChoiceMode(0)
                .setShowContactCount(true)
                .setShowAllCountBottom(true)
                .create(ContactGroupNormalListFragment.class);
        // The typed copy is kept for openManage, which needs
        // ContactGroupNormalListFragment.getGroup.
        this.listFragment = normalListFragment;
        MethodBeat.o(62810);
        return normalListFragment;
    }

    @Override
    protected String getTitleText() {
        return contactGid;
    }

    @Override
    public void onCloseClick(View view) {
        MethodBeat.i(62811);
        finish();
        MethodBeat.o(62811);
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    /**
     * Entering a group pushes it onto the preview chain so onGroupChanged can step back one level.
     * The first group entered links to its parent instead of to an earlier selection. A null group
     * changes nothing.
     */
    @Override
    public void onGroupSelected(CloudGroup group) {
        MethodBeat.i(62812);
        if (group == null) {
            MethodBeat.o(62812);
            return;
        }
        if (this.currentGroup == null) {
            this.currentGroup = group;
            this.currentGroup.preview = group.getParent();
        } else {
            group.preview = this.currentGroup;
            this.currentGroup = group;
        }
        this.searchVisible = true;
        // Once addEnabled is false it stays false when going deeper. Only onGroupChanged or
        // onFragmentDetached turn it back on.
        if (group.getGrade() == 9 || group.isUngrouped() || CloudGroup.isContactForbidGroup(group)) {
            this.addEnabled = false;
        }
        supportInvalidateOptionsMenu();
        setInSubGroup(true);
        setTitle(group.getCateName());
        MethodBeat.o(62812);
    }

    /**
     * Called when the user goes back up a level. It pops one link of the preview chain. A count of
     * 0 means the root list is showing again, so the root title is restored.
     */
    @Override
    public void onGroupChanged(int count, String title) {
        MethodBeat.i(62813);
        if (this.currentGroup != null) {
            this.currentGroup = this.currentGroup.preview;
        }
        // Search shows only when the user is still inside a group of grade 1 or higher.
        this.searchVisible = this.currentGroup != null && this.currentGroup.getGrade() >= 1;
        // With no current group, adding is allowed. Grade 9, cate id "0" and contact-forbidden
        // groups block it, matching the rule used when entering a group.
        this.addEnabled = this.currentGroup == null || (this.currentGroup.getGrade() != 9 && !"0".equals(this.currentGroup.getCateId()) && !CloudGroup.isContactForbidGroup(this.currentGroup));
        supportInvalidateOptionsMenu();
        if (count == 0) {
            setInSubGroup(false);
            setTitle(R.string.afc);
        } else {
            setInSubGroup(true);
            setTitle(title);
        }
        MethodBeat.o(62813);
    }

    /**
     * Switches to the combine list. Search is hidden there, and addEnabled is cleared so the add
     * item can only open combine creation.
     */
    @Override
    public void onDataChanged() {
        MethodBeat.i(62814);
        this.searchVisible = false;
        this.addEnabled = false;
        this.inCombineList = true;
        this.combineMode = true;
        supportInvalidateOptionsMenu();
        setTitle(R.string.aip);
        MethodBeat.o(62814);
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return this;
    }

    @Override
    public void onItemAction(boolean isSuc, ContactItem contactItem, String actiontype, int requestSource) {
    }

    /**
     * Leaving the combine list goes back to the root state: search hidden, add allowed again, root
     * title shown.
     */
    @Override
    public void onFragmentDetached() {
        MethodBeat.i(62815);
        this.searchVisible = false;
        this.inCombineList = false;
        if (!this.addEnabled) {
            this.addEnabled = true;
        }
        this.combineMode = false;
        supportInvalidateOptionsMenu();
        setTitle(R.string.afc);
        MethodBeat.o(62815);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected int getChoiceMode() {
        return 0;
    }

    @Override
    protected ContactSelection getChoiceData() {
        return null;
    }

    @Override
    public void showLoading(int taskId, String message) {
        MethodBeat.i(62816);
        // Only task 991 shows the loading view. Its result is handled as a ContactDeleteResult in
        // onTaskSuccess and onTaskFailure.
        if (taskId == 991) {
            showLoading();
        }
        MethodBeat.o(62816);
    }

    @Override
    public void onMessage(int taskId, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(this, message);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress under 100 keeps the loading view up.
        if (progress < 100) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void finishLoading(int taskId) {
        MethodBeat.i(62817);
        if (taskId == 991) {
            hideLoading();
        }
        MethodBeat.o(62817);
    }

    @Override
    public void onSuccess(int taskId, Object response) {
        MethodBeat.i(62818);
        // Task 980 refreshes the menu and list. If the list is a ContactGroupNormalListFragment,
        // its invite visibility is updated too. Task 991 reloads only when the result is valid.
        // Other task ids are ignored.
        if (taskId != 980) {
            if (taskId == 991) {
                ContactDeleteResult deteletResult = (ContactDeleteResult) response;
                if (IdentityUtils.hasIdentity(this, deteletResult)) {
                    ToastUtils.show(this, getString(R.string.al0), 1);
                    if (this.groupListFragment != null) {
                        this.groupListFragment.loadGroups(true);
                    }
                }
            }
        } else {
            supportInvalidateOptionsMenu();
            if (this.groupListFragment != null) {
                this.groupListFragment.loadGroups(true);
                if (this.groupListFragment instanceof ContactGroupNormalListFragment) {
                    ((ContactGroupNormalListFragment) this.groupListFragment).updateInviteVisibility();
                }
            }
        }
        MethodBeat.o(62818);
    }

    @Override
    public void onFailure(int taskId, Object errResponse) {
        MethodBeat.i(62819);
        // Only failures of task 991 show a message. If the server gave no error text, a default
        // string is used.
        if (taskId != 980 && taskId == 991) {
            ContactDeleteResult deteletResult = (ContactDeleteResult) errResponse;
            if (IdentityUtils.hasIdentity(this, deteletResult)) {
                String msg = deteletResult.errorMessage;
                if (TextUtils.isEmpty(msg)) {
                    msg = getResources().getString(R.string.akx);
                }
                ToastUtils.showErrorWithCode(this, contactGid, deteletResult.errorCode, msg);
            }
        }
        MethodBeat.o(62819);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(62820);
        getMenuInflater().inflate(R.menu.af, menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(62820);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(62821);
        MenuItem addItem = menu.findItem(R.id.contact_group_add);
        MenuItem manageItem = menu.findItem(R.id.contact_group_manage);

        if (addItem != null) {
            // Combine mode shows the add item regardless of permission. Otherwise it needs
            // permission 32 on contactGid and addEnabled. In every case editable must be true.
            addItem.setVisible((combineMode || (ContactAuthorityUtil.hasPermission(contactGid, 32) && addEnabled)) && editable);
        }

        if (manageItem != null) {
            manageItem.setIcon(R.mipmap.c2);
            // Checks the account-level permission 32, not the per-gid permission the add item
            // uses.
            manageItem.setVisible(!combineMode && ContactAuthorityUtil.hasAccountPermission(32) && !CloudGroup.isContactForbidGroup(currentGroup) && editable);
        }

        MenuItem item = menu.findItem(R.id.contact_group_search);
        if (item != null) {
            item.setVisible(searchVisible);
        }

        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(62821);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(62822);
        switch (item.getItemId()) {
            case R.id.contact_group_add:
                // Both branches can run for one tap. In combine mode addEnabled is false, so only
                // the combine screen opens. Outside combine mode only the add-group screen can
                // open.
                if (ContactAuthorityUtil.hasPermission(contactGid, 32) && addEnabled) {
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        ToastUtils.showNoNetwork(this);
                    } else {
                        openAddGroup();
                    }
                }
                if (combineMode) {
                    openAddCombine();
                }
                break;
            case R.id.contact_group_manage:
                openManage();
                break;
            case R.id.contact_group_search:
                FilterAccountContactSearchChoiceActivity.Builder searchBuilder = new FilterAccountContactSearchChoiceActivity.Builder(this);
                searchBuilder.setGid(contactGid);
                searchBuilder.setChoiceMode(1);
                searchBuilder.setTargetClass(ContactNormalGroupSearchActivity.class);
                searchBuilder.start();
                break;
        }

        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(62822);
        return onOptionsItemSelected;
    }

    private void openManage() {
        MethodBeat.i(62823);
        ContactGroupManageActivity.GroupManageIntentBuilder builder = new ContactGroupManageActivity.GroupManageIntentBuilder(this);
        builder.setGid(getTitleText());
        builder.setGroup(listFragment != null ? listFragment.getGroup() : null);
        builder.setManageMode(true);
        builder.setTargetClass(ContactGroupManageActivity.class);
        builder.start();
        MethodBeat.o(62823);
    }

    private void openAddGroup() {
        MethodBeat.i(62824);
        // With no list fragment, "0" is passed as the list key.
        AddGroupActivity.start(this, this.groupListFragment != null ? this.groupListFragment.getCurrentListKey() : "0");
        MethodBeat.o(62824);
    }

    private void openAddCombine() {
        MethodBeat.i(62825);
        ContactAddCombineActivity.start(this, contactGid, 0);
        MethodBeat.o(62825);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
