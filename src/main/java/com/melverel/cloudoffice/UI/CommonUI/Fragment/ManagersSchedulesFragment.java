package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.SchedulesDetailPowerActivity;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.BaseContactAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.TaggedContactAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.event.StringPairEvent;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Me.Fragment.PowerManagerListFragment;
import com.melverel.cloudoffice.UI.Message.view.ListDialog;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.Util.LogHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Schedule managers list: tap opens the member's schedule power screen, a long selection offers
 * edit or delete.
 */
public class ManagersSchedulesFragment extends BaseManagersFragment {
    private String selectedUserId;
    private PowerList wrapper;

    /**
     * Arguments hold gid, group and the power wrapper; onCreate reads the wrapper back under
     * "wrapper".
     */
    public static ManagersSchedulesFragment newInstance(String gid, int group, PowerList wrapper) {
        MethodBeat.i(74449);

        BaseManagersFragment.ArgsBuilder builder = new BaseManagersFragment.ArgsBuilder();
        builder.setGroupId(gid);
        builder.setModule(group);
        builder.setWrapper(wrapper);
        ManagersSchedulesFragment fragment = new ManagersSchedulesFragment();
        fragment.setArguments(builder.build());
        MethodBeat.o(74449);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(74450);

        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            wrapper = getArguments().getParcelable("wrapper");
        } else {
            wrapper = savedInstanceState.getParcelable("wrapper");
        }
        MethodBeat.o(74450);
    }

    @Override
    protected BaseContactAdapter createAdapter(List<MemberPower> items) {
        MethodBeat.i(74451);

        TaggedContactAdapter adapter = new TaggedContactAdapter(getActivity(), items, wrapper);
        MethodBeat.o(74451);
        return adapter;
    }

    @Override
    protected void onEntrySelected(int position) {
        MethodBeat.i(74452);

        showItemMenu(position);
        MethodBeat.o(74452);
    }

    /**
     * Checks the network before anything else; out-of-range and null rows are ignored.
     */
    @Override
    public void onItemClick(ListView parent, View view, int position, long id) {
        MethodBeat.i(74453);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            MethodBeat.o(74453);
            return;
        }
        if (currentAccount == null) {
            currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        }
        if (items != null && items.size() > 0) {
            if (position < items.size()) {
                MemberPower member = items.get(position);
                if (member == null) {
                    MethodBeat.o(74453);
                    return;
                }
                selectedUserId = member.getCloudContact().getUserId();
                // The current account uid is passed, so currentAccount is filled in first if still
                // null.
                SchedulesDetailPowerActivity.startWithModel(getActivity(), "ManagersSchedulesFragment", gid,
                    currentAccount.getUid(), wrapper, member, true);
                MethodBeat.o(74453);
                return;
            }
        }
        MethodBeat.o(74453);
    }

    @Override
    protected void onEntitiesLoaded(List<ContactChoice2> result) {
        MethodBeat.i(74454);

        if (currentAccount == null) {
            currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        }
        // The same flag as the recruit fragment guards against a double launch.
        if (!PowerManagerListFragment.navigating) {
            SchedulesDetailPowerActivity.start(getActivity(), "ManagersSchedulesFragment", gid, currentAccount.getUid(),
                    wrapper, true);
        }
        if (result != null && result.size() > 0) {
            selectedUserId = ((CloudContact) result.get(0).actualChoice).getUserId();
        }

        MethodBeat.o(74454);
    }

    /**
     * An empty value removes the fixed set "schedules,top,delete,appform" with loadCircle;
     * otherwise only the given powers go through loadDepartment. Does nothing if no user is
     * selected.
     */
    private void removeUserPower(String value) {
        MethodBeat.i(74455);

        if (!TextUtils.isEmpty(selectedUserId)) {
            showLoadDialog();
            if (TextUtils.isEmpty(value)) {
                ((ContactSelectPresenter)presenter).loadCircle(gid, "schedules,top,delete,appform", selectedUserId);
            } else {
                Logger.debug("ManagersSchedulesFragment", "selectedPower---" + value);
                Logger.debug("ManagersSchedulesFragment", "selectedUserId---" + selectedUserId);
                ((ContactSelectPresenter)presenter).loadDepartment(1, gid, value, selectedUserId);
            }
        }
        MethodBeat.o(74455);
    }

    private void showItemMenu(final int position) {
        MethodBeat.i(74456);

        if (position < items.size()) {
            final MemberPower holder = items.get(position);
            if (holder == null) {
                MethodBeat.o(74456);
                return;
            }

            selectedUserId = holder.getCloudContact().getUserId();
            AlertDialog dialog = new ListDialog.Builder(getActivity())
                    .setItems(R.array.b3, (dialog1, which) -> handleMenuChoice(holder, dialog1, which)).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        MethodBeat.o(74456);
    }

    private void handleMenuChoice(MemberPower holder, DialogInterface dialog, int which) {
        MethodBeat.i(74458);

        switch (which) {
            case 0:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    MethodBeat.o(74458);
                    return;
                } else {
                    if (currentAccount == null) {
                        currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
                    }
                    SchedulesDetailPowerActivity.startWithModel(getActivity(), "ManagersSchedulesFragment", gid,
                        currentAccount.getUid(), wrapper,
                        holder, true);
                }
                break;
            case 1:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    MethodBeat.o(74458);
                    return;
                } else {
                    // Delete only asks for confirmation here; the removal itself arrives later as
                    // a StringPairEvent.
                    showDeleteConfirm(holder);
                }
                break;
        }
        MethodBeat.o(74458);
    }

    public void onEventMainThread(StringPairEvent stringPairEvent) {
        MethodBeat.i(74457);

        // getName() is called before the null check, so a null event would fail on this line.
        LogHelper.log("SchedulesDetailPowerEvent managers sign=" + stringPairEvent.getName());
        if (stringPairEvent != null) {
            // 删除权限
            Logger.debug("ManagersSchedulesFragment", "event-----" + stringPairEvent.getValue());
            // Only events named for this fragment, compared without case, trigger removal.
            if ("ManagersSchedulesFragment".equalsIgnoreCase(stringPairEvent.getName())) {
                removeUserPower(stringPairEvent.getValue());
            }
        }
        MethodBeat.o(74457);
    }
}
