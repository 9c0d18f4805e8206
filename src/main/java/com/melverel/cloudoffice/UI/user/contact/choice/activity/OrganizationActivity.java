package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupListActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.OrganizationListFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

@Deprecated
public class OrganizationActivity extends AbsGroupListActivity implements ContactCallbackView {
    /**
     * True only while no group with a parent is open; drives the add-group menu item's visibility.
     */
    private boolean addGroupEnabled = true;
    private int choiceMode;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void parseIntent(Intent intent) {

        // Read from the activity's own intent, not the parameter; absent extra gives mode 0.
        choiceMode = getIntent().getIntExtra("choice_mode", 0);
        setTitle(R.string.afc);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        return OrganizationListFragment.newInstance();
    }

    @Override
    protected String getTitleText() {
        return YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
    }

    protected int getSearchType() {
        return 0;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactSelection getChoiceData() {
        return null;
    }

    @Override
    protected int getChoiceMode() {
        return choiceMode;
    }

    public void onGroupChanged(CloudGroup group) {
        // A null group leaves title and menu untouched.
        if (group == null) {
            return;
        }
        // Entering a group with a parent hides the add item; the menu must be invalidated so
        // onPrepareOptionsMenu runs again.
        if (group.getParent() != null) {
            addGroupEnabled = false;
            supportInvalidateOptionsMenu();
        }
        setTitle(group.getCateName());
    }

    public void onGroupCleared(int fromType, String stateName) {
        // Invalidates only when the flag actually flips, avoiding a redundant menu rebuild.
        if (!addGroupEnabled) {
            addGroupEnabled = true;
            supportInvalidateOptionsMenu();
        }
        setTitle(R.string.afc);
    }

    @Override
    public void onMessage(int type, String errorMessage) {
        // Only type 991 operations are handled here; other types are ignored.
        if (type == 991) {
            ToastUtils.show(this, errorMessage);
        }
    }

    @Override
    public void finishLoading(int type) {
        if (type == 991) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int type, Object data) {
        // The result is shown only if it belongs to this screen's identity, then the list is
        // reloaded from fresh data.
        if (type == 991 && IdentityUtils.hasIdentity(this, (ContactDeleteResult) data)) {
            ToastUtils.showResString(this, R.string.al0);
            if (groupListFragment != null) {
                groupListFragment.loadGroups(true);
            }
        }
    }

    @Override
    public void onFailure(int type, Object data) {
        if (type == 991) {
            ContactDeleteResult result = (ContactDeleteResult) data;
            if (IdentityUtils.hasIdentity(this, result)) {
                String msg = result.errorMessage;
                // Falls back to a generic string when the server message is null or empty.
                ToastUtils.show(this, TextUtils.isEmpty(msg) ? getResources().getString(R.string.akx) : msg);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.af, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Assumes the inflated menu contains contact_group_add; a missing item throws a
        // NullPointerException.
        menu.findItem(R.id.contact_group_add).setVisible(addGroupEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.contact_group_add) {
            openAddGroup();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openAddGroup() {
        String cateId;
        if (groupListFragment != null) {
            // The new group goes under the category the list currently shows, or "0" when no
            // fragment exists.
            cateId = groupListFragment.getCurrentListKey();
        } else {
            cateId = "0";
        }
        System.out.println("cateId:" + cateId);
        AddGroupActivity.start(this, cateId);
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return this;
    }


    @Override
    public Context getContext() {
        return this;
    }
}
