package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.CommonUI.helper.SettingsHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.cloudoffice.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists contacts whose cloud service has expired. Admins of the group also get an auto-upgrade
 * switch.
 */
public class VIPOffChoiceFragment extends VIPContactChoiceFragment {

    protected View upgradeAllView;

    @Override
    public int getLayoutResId() {
        MethodBeat.i(64280);
        checkChoiceMode();
        MethodBeat.o(64280);
        return R.layout.aec;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(64281);
        super.onActivityCreated(savedInstanceState);
        upgradeHelper = new SettingsHelper(getActivity());
        MethodBeat.o(64281);
    }

    private View divider;

    @Override
    protected void bindListView(ListView listView) {
        MethodBeat.i(64282);
        View upView = View.inflate(getActivity(), R.layout.aeb, null);
        upgradeAllView = upView.findViewById(R.id.upgrade_all);
        divider = upView.findViewById(R.id.divider);
        // The "upgrade all" row only makes sense with more than one selected contact.
        upgradeAllView.setVisibility(getSelectedCount() > 1 ? View.VISIBLE : View.GONE);
        upgradeAllView.setOnClickListener(v -> onUpgradeAllClick(v));
        RelativeLayout upgradeSwichRL = (RelativeLayout) upView.findViewById(R.id.upgrade);
        // The auto-upgrade switch row is shown only to admins of the current group.
        upgradeSwichRL.setVisibility(AccountUtil.isAdminOf(gid) ? View.VISIBLE : View.GONE);
        upgradeSwitch = (SwitchButton) upView.findViewById(R.id.upgrade_switch);
        upgradeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onUpgradeSwitchChanged(buttonView, isChecked));

        listView.addHeaderView(upView);
        MethodBeat.o(64282);
    }

    private SettingsHelper upgradeHelper;

    private SwitchButton upgradeSwitch;

    private UpgradeAllListener upgradeListener;

    private void onUpgradeAllClick(View view) {
        MethodBeat.i(64289);
        if (upgradeListener != null) {
            upgradeListener.onUpgradeAll();
        }
        MethodBeat.o(64289);
    }

    private void onUpgradeSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        MethodBeat.i(64288);
        // The switch state is sent as 1 or 0; the reply arrives as a ConfigEvent.
        upgradeHelper.updateSettings(1, -1, null, isChecked ? 1 : 0);
        MethodBeat.o(64288);
    }

    @Override
    public void updateHeaderVisibility() {
        MethodBeat.i(64283);
        if (upgradeAllView != null) {
            upgradeAllView.setVisibility(getSelectedCount() > 1 ? View.VISIBLE : View.GONE);
            // The divider always follows the "upgrade all" row's visibility.
            divider.setVisibility(upgradeAllView.getVisibility());
        }
        MethodBeat.o(64283);
    }

    @Override
    protected List<CloudContact> filterContacts(int cateId, ContactListResult2 result) {
        MethodBeat.i(64284);
        if (result == null) {
            MethodBeat.o(64284);
            return null;
        }

        // Only the default category of the off-choice page syncs the switch; -1 means the server
        // sent no setting. Passing false avoids firing the change listener again.
        if (cateId == 0 && "off_choiceSign".equals(choiceSign) && result.getMemberAutoUpgrade() != -1) {
            upgradeSwitch.setCheckedState(result.getMemberAutoUpgrade() == 1, false);
        }
        List<CloudContact> results = new ArrayList<>();
        for (CloudContact contact : result.getMembers()) {
            // Keeps expired contacts and skips starred-matching ones; null entries are ignored.
            if (contact != null && contact.isYunExpired() && !contact.isStarredMatching(true)) {
                results.add(contact);
            }
        }
        MethodBeat.o(64284);
        return results;
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(64285);
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setIcon(R.mipmap.gn);
            mEmptyView.setIconGone(false);
            mEmptyView.setText(getResources().getString(R.string.bxy));
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        // The menu depends on whether the list is empty, so it is refreshed after every
        // empty-state change.
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(64285);
    }

    public void onEventMainThread(ConfigEvent event) {
        MethodBeat.i(64286);
        hideLoading();
        // On success the new value is stored per user and group. On failure the switch is flipped
        // back without notifying its listener.
        if (event.isEnabled()) {
            SettingsStore.create(getActivity())
                    .putIntSetting(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), gid, upgradeSwitch.isChecked() ? 1 : 0);
        } else {
            ToastUtils.showError(getActivity(), event.getCount(), event.getTitle());
            upgradeSwitch.setCheckedState(!upgradeSwitch.isChecked(), false);
        }
        ContactNameEvent.postClear();
        MethodBeat.o(64286);
    }

    @Override
    protected int getChoiceType() {
        return 0;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(64287);
        super.onAttach(activity);
        if (activity instanceof UpgradeAllListener) {
            upgradeListener = (UpgradeAllListener) activity;
        }
        MethodBeat.o(64287);
    }

    public interface UpgradeAllListener {
        void onUpgradeAll();
    }
}
