package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.ResumePowerListActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsConstants;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.BaseContactAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.SwipeRecruitAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.Widget.RecruitListViewExtensionFooter;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactListContract;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactListPresenter;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CircleView;
import com.melverel.cloudoffice.UI.Me.Fragment.PowerManagerListFragment;
import com.melverel.cloudoffice.UI.Me.event.LogoutEvent;
import com.melverel.cloudoffice.UI.Message.view.ListDialog;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * 招聘管理员权限列表
 */

@Deprecated
public class ManagersRecruitFragment extends BaseManagersFragment implements SwipeRecruitAdapter.SwipeActionListener, CircleView {

    /**
     * User id of the member last acted on; set when a row menu opens or a contact is picked.
     */
    private String selectedUserId;
    private PowerList wrapper;
    SwipeRecruitAdapter adapter3;
    ContactListContract presenter9;

    /**
     * The "wrapper" power list comes from the fragment arguments on first creation and from the
     * saved state after recreation, so both must carry it under the same key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(74341);

        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            wrapper = getArguments().getParcelable("wrapper");
        } else {
            wrapper = savedInstanceState.getParcelable("wrapper");
        }
        // This presenter is created here and detached in onDestroy; the delete request instead
        // goes through the inherited presenter field.
        presenter9 = new ContactListPresenter(this);
        MethodBeat.o(74341);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(74342);

        // Detach before super.onDestroy so no callback reaches this view after it is gone.
        presenter9.detachView(this);
        super.onDestroy();
        MethodBeat.o(74342);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(74343);

        super.onActivityCreated(savedInstanceState);
        // Only the recruit list footer can attach to the refresh layout; other list views are left
        // alone.
        if (listView instanceof RecruitListViewExtensionFooter) {
            ((RecruitListViewExtensionFooter)listView).setSwipeParent(refreshLayout);
        }
        MethodBeat.o(74343);
    }

    @Override
    protected BaseContactAdapter createAdapter(List<MemberPower> items) {
        MethodBeat.i(74344);

        // The adapter is kept in a field because onRefresh resets its swipe state.
        adapter3 = new SwipeRecruitAdapter(getActivity(), items, wrapper, listView);
        adapter3.setActionListener(this);
        SwipeRecruitAdapter localSwipeRecruitAdapter = adapter3;
        MethodBeat.o(74344);
        return localSwipeRecruitAdapter;
    }

    @Override
    public void clearAndReload() {
        MethodBeat.i(74345);

        // After the base refresh, swipe actions are enabled again on the adapter.
        super.clearAndReload();
        adapter3.setSwipeOpen(true);
        MethodBeat.o(74345);
    }

    @Override
    protected void onEntrySelected(int position) {

    }

    /**
     * Long press opens a two-item menu for the row; positions past the list end and null rows are
     * ignored.
     */
    private void showItemMenu(final int position) {
        MethodBeat.i(74346);

        if (position < items.size()) {
            final MemberPower holder = items.get(position);
            if (holder == null) {
                MethodBeat.o(74346);
                return;
            }

            // Remember the user before showing the menu so later handlers see the same selection.
            selectedUserId = holder.getCloudContact().getUserId();
            AlertDialog dialog = new ListDialog.Builder(getActivity())
                    .setItems(R.array.b3, (dialog1, which) -> handleMenuChoice(holder, dialog1, which)).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        MethodBeat.o(74346);
    }

    private void handleMenuChoice(MemberPower holder, DialogInterface dialog1, int which) {
        MethodBeat.i(74358);

        // Index 0 opens the power settings, index 1 asks to delete; both need the network, and any
        // other index does nothing.
        switch (which) {
            case 0:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    MethodBeat.o(74358);
                    return;
                } else {
                    onSettingClick(holder);
                }
                break;
            case 1:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    MethodBeat.o(74358);
                    return;
                } else {
                    onDeleteClick(holder);
                }
                break;
        }
        MethodBeat.o(74358);
    }

    @Override
    protected void showContactChooser() {
        MethodBeat.i(74347);

        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(gid);
        // Single choice that skips members already listed as managers, hides groups, self, cloud,
        // organization and recent lists, and keeps only search.
        builder.setChoiceMode(0).setToolBarTitle(getActivity().getString(R.string.dy)).setCateId(null)
                .setEventBusFlag("ManagersFragment").setFilterEmptyGroup(false)
                .setFilterAccounts(managerIds).setCanSwitchGroup(false).setShowContactCombine(false).setShowChatGroup(false)
                .setShowCrossGroup(false).setGroupShowMasterGroup(false).setShowViewerWithSearch(true).setShowFilterAccounts(true)
                .setAutoSearch(true).setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(74347);
    }

    @Override
    protected void onEntitiesLoaded(List<ContactChoice2> result) {
        MethodBeat.i(74348);

        if (currentAccount == null) {
            currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        }
        // The flag blocks a second launch while a power list screen is already being opened.
        if (result != null && result.size() > 0 && !PowerManagerListFragment.navigating) {
            // An empty or null result launches nothing.
            ResumePowerListActivity
                    .launch(getActivity(), "ManagersFragment", gid, result.get(0).getChoiceId(),
                            wrapper, true, true, getActivity().getString(R.string.csp), false, "power");
        }
        if (result != null && result.size() > 0) {
            selectedUserId = ((CloudContact) result.get(0).actualChoice).getUserId();
        }
        MethodBeat.o(74348);
    }

    @Override
    public void onSettingClick(MemberPower holder) {
        MethodBeat.i(74349);

        if (currentAccount == null) {
            currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        }
        // The boolean arguments differ from the new-manager launch above only in the second flag,
        // which is false here for an existing member.
        ResumePowerListActivity.launch(getActivity(), "ManagersFragment", gid, holder.getCloudContact().getUserId(),
                wrapper, true, false, getActivity().getString(R.string.csp), false, "power");
        MethodBeat.o(74349);
    }

    @Override
    public void onDeleteClick(final MemberPower holder) {
        MethodBeat.i(74350);

        CalendarUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.ch_),
                (dialog, which) -> deleteManager(holder, dialog, which));
        MethodBeat.o(74350);
    }

    private void deleteManager(final MemberPower holder, DialogInterface dialog, int which) {
        MethodBeat.i(74357);

        // Nothing is sent and no loading dialog is shown without the network.
        if (CalendarUtils.checkNetworkAvailable(getActivity())) {
            showLoadDialog();
            // Powers are joined with commas and the trailing one is cut off, e.g. ["a","b"] gives
            // "a,b"; an empty power list sends no request.
            StringBuffer sb = new StringBuffer();
            for (String str : holder.getPowers()) {
                sb.append(str + ",");
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                String selectedPower = sb.toString();
                Logger.debug("ManagersFragment", "删除权限-------------" + selectedPower.substring(0, selectedPower.length() - 1));
                ((ContactSelectPresenter)presenter).loadCircle(gid,
                        selectedPower.substring(0, selectedPower.length() - 1), holder.getCloudContact()
                        .getUserId());
            }
        }
        MethodBeat.o(74357);
    }

    @Override
    public void onContentClick(MemberPower holder) {
        MethodBeat.i(74351);

        com.melverel.cloudoffice.UI.user.contact.CloudContactHelper.openContactDetailDefault(getActivity(), gid, holder.getCloudContact()
                .getUserId());
        MethodBeat.o(74351);
    }

    @Override
    public void onItemLongPress(int position) {
        MethodBeat.i(74352);

        showItemMenu(position);
        MethodBeat.o(74352);
    }

    /**
     * A successful delete closes the loading dialog and reloads the list.
     */
    @Override
    public void showCircle(ListResponse response) {
        MethodBeat.i(74353);

        dismissLoadDialog();
        clearAndReload();
        MethodBeat.o(74353);
    }

    /**
     * On this path only the server message is shown and the list is not reloaded.
     */
    @Override
    public void showCircleUpdate(ListResponse response) {
        MethodBeat.i(74354);

        dismissLoadDialog();
        ToastUtils.show(getActivity(), response.getMessage());
        MethodBeat.o(74354);
    }

    /**
     * A cache settings event or a logout event both reload the list.
     */
    public void onEventMainThread(CacheSettingsConstants cacheSettingsConstants) {
        MethodBeat.i(74355);

        if (cacheSettingsConstants != null) {
            clearAndReload();
        }
        MethodBeat.o(74355);
    }

    public void onEventMainThread(LogoutEvent logoutEvent) {
        MethodBeat.i(74356);

        if (logoutEvent != null) {
            clearAndReload();
        }
        MethodBeat.o(74356);
    }

    @Override
    public void showMember(PowerList powerList) {

    }

    @Override
    public void removeMember(PowerList powerList) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.sk;
    }
}
