package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOrderView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.DeletableEditText;
import com.melverel.cloudoffice.View.setting.CustomerSettingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ContactAddCombineActivity extends ContactBaseActivityV2 implements ContactOrderView {
    /**
     * Opens the screen with no existing combine group; startWithCombine passes a combine only when
     * one is supplied.
     */
    public static void start(Context context, String circleId, int combineState) {
        MethodBeat.i(62848);
        startWithCombine(context, circleId, combineState, null);
        MethodBeat.o(62848);
    }

    public static void startWithCombine(Context context, String circleId, int combineState, CombineGroup combine) {
        MethodBeat.i(62849);
        Intent intent = new Intent(context, ContactAddCombineActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("combine_state", combineState);
        extras.putString("circleID", circleId);
        // The combine is read back in onCreate; when it is omitted there, getParcelable returns
        // null.
        if (combine != null) {
            extras.putParcelable("combine", combine);
        }
        intent.putExtras(extras);
        context.startActivity(intent);
        MethodBeat.o(62849);
    }

    private MenuItem moreMenuItem;
    private String circleId;
    private CombineGroup combine;
    private int combineState;
    @BindView(R.id.company_name_edt)
    DeletableEditText group_name_edt;
    @BindView(R.id.company_permission)
    CustomerSettingView company_permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62850);
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, which lets
        // onEventMainThread receive ContactSelection events.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        circleId = bundle.getString("circleID");
        combineState = bundle.getInt("combine_state", 0);
        combine = (CombineGroup) bundle.getParcelable("combine");
        company_permission.initView();
        // State 0 always starts from a new empty CombineGroup. State 1 edits the combine passed
        // in, and fillForm ignores a null one. Any other state keeps whatever combine was passed,
        // possibly null.
        switch (combineState) {
            // 新建合并组
            case 0:
                combine = new CombineGroup();
                break;
            // 编辑已存在的组信息
            case 1:
                fillForm(combine);
                break;
            default:
                break;
        }
        MethodBeat.o(62850);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(62851);
        getMenuInflater().inflate(R.menu.b5, menu);
        moreMenuItem = menu.findItem(R.id.msg_more_item1);
        // Both states use the same menu title; only the screen title differs between create and
        // edit.
        if (combineState == 1) {
            moreMenuItem.setTitle(R.string.cp2);
            setTitle(R.string.ain);

        } else {
            moreMenuItem.setTitle(R.string.cp2);
            setTitle(R.string.ail);
        }
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(62851);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(62852);
        if (item.getItemId() == R.id.msg_more_item1) {
            saveCombine();
            MethodBeat.o(62852);
            return true;
        }

        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(62852);
        return onOptionsItemSelected;
    }

    @OnClick(R.id.company_permission)
    public void onSetCompanyPerssion() {
        MethodBeat.i(62853);
        session.openCombineContactChoice(circleId, combine);
        MethodBeat.o(62853);
    }

    private void fillForm(CombineGroup combine) {
        MethodBeat.i(62854);
        if (combine == null) {
            MethodBeat.o(62854);
            return;
        }
        group_name_edt.setText(combine.combineName);
        // The cursor is placed at the end of the existing name.
        group_name_edt.setSelection(group_name_edt.getText().toString().length());
        int groupCount = combine.getGroups() != null ? combine.getGroups().size() : 0;
        int contactCount = combine.getContacts() != null ? combine.getContacts().size() : 0;
        updateSubTitle(groupCount, contactCount);
        MethodBeat.o(62854);
    }

    private void updateSubTitle(int groupCount, int contactCount) {
        MethodBeat.i(62855);
        // The subtitle text depends on which counts are above zero. For example, 2 groups and 0
        // contacts uses the groups-only text, and 0 of both clears the subtitle.
        if (groupCount > 0 && contactCount > 0) {
            company_permission.setSubTitle(getString(R.string.atq, contactCount, groupCount));

        } else if (groupCount > 0) {
            company_permission.setSubTitle(getString(R.string.atl, groupCount));

        } else if (contactCount > 0) {
            company_permission.setSubTitle(getString(R.string.bb3, contactCount));

        } else {
            company_permission.setSubTitle("");
        }
        MethodBeat.o(62855);
    }

    private void saveCombine() {
        MethodBeat.i(62856);
        // The name is trimmed first, so a name made only of spaces counts as empty and is rejected
        // with a toast.
        String name = group_name_edt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, getString(R.string.as8));
        } else {
            combine.combineName = name;
            session.saveCombine(circleId, combine);
        }
        MethodBeat.o(62856);
    }

    public void onEventMainThread(ContactSelection contactSelection) {
        MethodBeat.i(62857);
        // Only selections whose sign matches this activity's identity are handled, so events meant
        // for other screens are ignored.
        if (contactSelection.sign.equals(IdentityUtils.identityString(this))) {
            // A selection with no contacts, groups or member ids is rejected, and the combine is
            // left unchanged.
            if (contactSelection.getContacts().size() == 0 && contactSelection.getGroups().size() == 0 && contactSelection.getMemberIds().size() == 0) {
                ToastUtils.show(this, getString(R.string.ait));
                MethodBeat.o(62857);
                return;
            }
            List<CloudContact> contacts = contactSelection.getContacts();
            // The combine keeps the selection's own contacts list, so the member contacts added
            // below also land in that list.
            combine.setContacts(contacts);
            List<CloudGroup> groups = contactSelection.getGroups();
            combine.setGroups(groups);
            List<String> memberIds = contactSelection.getMemberIds();
            List<CloudContact> newContacts = new ArrayList<>();
            // Each member id is resolved to a contact. Ids that cannot be resolved are skipped,
            // and contacts already in the list are not added again.
            for (String id : memberIds) {
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(circleId, id);
                if (contact != null) {
                    if (!contacts.contains(contact)) {
                        newContacts.add(contact);
                    }

                }
            }
            combine.getContacts().addAll(Stream.of(newContacts).distinct().collect(Collectors.toList()));
            int groupCount = groups.size();
            // The count is taken after the member contacts have been merged in. For example, 3
            // picked contacts plus 2 new member contacts gives 5.
            int contactCount = combine.getContacts() != null ? combine.getContacts().size() : 0;
            updateSubTitle(groupCount, contactCount);
        }
        MethodBeat.o(62857);
    }

    @Override
    public void onSuccess(CombineGroupResponse response) {
        MethodBeat.i(62858);
        // The success message depends on whether this was a create or an edit. The update event is
        // sent and the screen closes in either case.
        switch (combineState) {
            case 0:
                ToastUtils.showGroupError(this, circleId, null, 0, getResources().getString(R.string.aim));
                break;
            case 1:
                ToastUtils.showResString(this, R.string.aio, new Object[0]);
                break;
            default:
                break;
        }
        OrgUnitUpdateEvent.send(response);
        finish();
        MethodBeat.o(62858);
    }

    @Override
    public void onFailure(CombineGroupResponse combineGroupResponse) {
        MethodBeat.i(62859);
        ToastUtils.showErrorWithCode(this, circleId, combineGroupResponse.errorCode, combineGroupResponse.getErrorMessage());
        MethodBeat.o(62859);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62860);
        // This unregisters from the EventBus to match the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(62860);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_1;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
