package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsOraganizationListFragment;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 公司联系人组织列表
 */
@Deprecated
public class OrganizationListFragment extends AbsOraganizationListFragment {
    /**
     * Set only when the host activity implements OnGroupActionListener, and cleared in onDetach.
     * Otherwise it stays null.
     */
    private AbsGroupListFragment.OnGroupActionListener listener;

    /**
     * Starts in choice mode 0, one of the two modes checkChoiceMode accepts.
     */
    public static OrganizationListFragment newInstance() {
        MethodBeat.i(64230);
        OrganizationListFragment fragment = new OrganizationListFragment();
        Bundle args = new Bundle();
        args.putInt("contact_choice_mode", 0);
        fragment.setArguments(args);
        MethodBeat.o(64230);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(64231);
        super.onAttach(activity);
        if (activity instanceof AbsGroupListFragment.OnGroupActionListener) {
            listener = (AbsGroupListFragment.OnGroupActionListener) activity;
        }
        MethodBeat.o(64231);
    }

    @Override
    protected void checkChoiceMode() {
        MethodBeat.i(64232);
        // Only modes 0 and 3 are allowed. Any other mode throws, and MethodBeat.o runs before the
        // throw so entry and exit stay paired.
        int mode = getChoiceMode();
        switch (mode) {
            case 0:
            case 3:
                break;
            default:
                IllegalArgumentException e = new IllegalArgumentException("联系人组页面的选择模式参数 mChoiceMode=" + mode + " 传错了！");
                MethodBeat.o(64232);
                throw e;
        }
        MethodBeat.o(64232);
    }

    @Override
    protected void onGroupItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, CloudGroup group, int choiceMode) {
        MethodBeat.i(64233);
        // In any other mode a tap on a group does nothing.
        switch (choiceMode) {
            case 0:
            case 3:
                openGroup(group);
                break;
        }
        MethodBeat.o(64233);
    }

    @Override
    public void onMessage(int method, String errMsg) {
        MethodBeat.i(64234);
        super.onMessage(method, errMsg);
        // For codes 990 and 991 the error message is passed to showLoading. finishLoading hides
        // it for the same codes.
        switch (method) {
            case 991:
            case 990:
                showLoading(errMsg);
                break;
        }
        MethodBeat.o(64234);
    }

    @Override
    public void finishLoading(int state) {
        MethodBeat.i(64235);
        super.finishLoading(state);
        switch (state) {
            case 991:
            case 990:
                hideLoading();
                break;
        }
        MethodBeat.o(64235);
    }

    @Override
    public void onSuccess(int method, Object result) {
        MethodBeat.i(64236);
        super.onSuccess(method, result);
        switch (method) {
            case 991:
                ContactDeleteResult deleteResult = (ContactDeleteResult) result;
                // Results without this fragment's signature belong to another requester. They are
                // skipped and the pending delete state is kept.
                if (!IdentityUtils.matchesSignature(this, deleteResult)) {
                    break;
                }
                // currentGroup (the group whose menu asked for the delete) is cleared after every
                // matching result, success or failure, so the next delete starts from nothing.
                if (currentGroup != null && currentGroup.getParent() != null) {
                    currentGroup.getParent().removeSubGroup(currentGroup);
                    adapter.notifyDataSetChanged();
                }
                currentGroup = null;

                break;

            case 990:
                ContactDetail2 detail = (ContactDetail2) result;
                if (!IdentityUtils.matchesSignature(this, detail)) {
                    break;
                }
                loadGroups(false);
                ToastUtils.showResString(getActivity(), R.string.al5);
                break;
        }
        MethodBeat.o(64236);
    }

    @Override
    public void onFailure(int method, Object result) {
        MethodBeat.i(64237);
        super.onFailure(method, result);
        switch (method) {
            case 991:
                ContactDeleteResult deleteResult = (ContactDeleteResult) result;
                if (!IdentityUtils.matchesSignature(this, deleteResult)) {
                    break;
                }
                currentGroup = null;
                // Falls back to a fixed string when the result carries no error message.
                ToastUtils.show(getActivity(), deleteResult.getErrorMessageOr(getResources().getString(R.string.akx)));
                break;

            case 990:
                ContactDetail2 detail = (ContactDetail2) result;
                if (!IdentityUtils.matchesSignature(this, detail)) {
                    break;
                }
                ToastUtils.show(getActivity(), detail.getErrorMessageOr(getResources().getString(R.string.al3)));
                break;
        }
        MethodBeat.o(64237);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(64238);
        super.onDetach();
        listener = null;
        MethodBeat.o(64238);
    }

    private void openGroup(CloudGroup group) {
        MethodBeat.i(64239);
        if (group == null) {
            MethodBeat.o(64239);
            return;
        }
        AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
        // The opened list shows the group's category in choice mode 0.
        builder.setContactFrom(0)
                .setCateId(group.getCateId())
                .setChoiceMode(0);
        final Class<? extends AbsContactListFragment> fragmentCls = OrganizationListShowFragment.class;
        AbsContactListFragment fragment = builder.newFragment(fragmentCls);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Added on top of this list, not replacing it, and put on the back stack so Back returns
        // here.
        ft.add(R.id.fragment_container, fragment, "AbsContactGroupListFragment_AbsContactListFragment");
        ft.addToBackStack(null);
        ft.commit();

        // The activity is told which group was opened only after the transaction is committed.
        selectGroupInActivity(group);
        MethodBeat.o(64239);
    }

    @Override
    protected void onGroupsReady(ContactGroupResult2 result) {
        MethodBeat.i(64240);
        CloudContactHelper.removeEmptyGroup(result);
        MethodBeat.o(64240);
    }

    /**
     * Any ReloadEvent reloads the groups. The event's content is not read.
     */
    public void onEventMainThread(ReloadEvent event) {
        MethodBeat.i(64241);
        loadGroups(false);
        MethodBeat.o(64241);
    }

    @Override
    protected void setupListView(ListView listView) {

    }

    @Override
    protected void onChoiceChanged(MemberSelectEvent event) {

    }
}
