package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.InjectView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListFragment;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BaseMVPListFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.PowersAdapter;
import com.melverel.cloudoffice.UI.Me.event.FolderChangedEvent;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderMembersView;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderPowersView;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowers;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCacheManager;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.jakewharton.rxbinding.widget.AdapterViewItemLongClickEvent;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import de.greenrobot.event.EventBus;

/**
 * Lists the contacts and groups that manage a folder. Tapping an entry asks to remove it, and the
 * add menu opens a contact chooser. Every change is saved as the full selection.
 */
public class PowersListFragment extends BaseMVPListFragment<FolderPower> implements FolderPowersView, FolderMembersView {
    @InjectView(android.R.id.icon1)
    ImageView icon1;

    private ContactSelection contactGroup = new ContactSelection();
    private FolderPowers powerInfo;
    private List<FolderPower> powerList;
    private boolean powersChanged;
    private String parentId;
    private String fileId;
    private PowersAdapter powersAdapter;

    public static PowersListFragment newInstance(String gid, String parentId, String fileId) {
        PowersListFragment fragment = new PowersListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putString("parentId", parentId);
        bundle.putString("fileId", fileId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_powers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        EventBus.getDefault().register(this);

        gid = getArguments().getString("key_common_gid");
        parentId = getArguments().getString("parentId");
        fileId = getArguments().getString("fileId");

        // The initial data is handed over through the cache under this key. If the entry is
        // missing, the activity closes instead of showing an empty list.
        powerInfo = (FolderPowers) (MemoryCacheManager.getInstance().get("PowersListFragment"));

        if (powerInfo == null) {
            getActivity().finish();
        } else {
            contactGroup = powerInfo.getManagersSelection();
            powerList = powerInfo.getManagers();
        }
    }

    @Override
    public void onDestroy() {
        // The cache entry is removed when the screen is destroyed, so a later visit does not reuse
        // stale powers.
        MemoryCacheManager.getInstance().remove("PowersListFragment");

        super.onDestroy();

        // Other screens are told to refresh only if a save actually succeeded.
        if (powersChanged) {
            //返回之后要刷新所有的
            FolderChangedEvent.post();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RxAdapterView.itemLongClickEvents(getListView()).subscribe(this::onItemLongClicked);
        // Clicks are throttled to one every 800 ms so that rapid taps do not open several delete
        // dialogs.
        RxAdapterView.itemClickEvents(getListView()).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onItemClicked);
        onDataLoaded(powerList);
        powersAdapter.setItems(powerList);

        updateListView();
    }

    private void onItemClicked(AdapterViewItemClickEvent event) {
        FolderPower item = powersAdapter.getItem(event.position());
        showDeleteDialog(item);
    }

    private void onItemLongClicked(AdapterViewItemLongClickEvent event) {
        int position = event.position();
        FolderPower item = powersAdapter.getItem(position);
        // Only type 1 entries (members) have a contact page; group entries ignore long clicks.
        if (item.getType() == 1) {
            CloudContactHelper.openContactDetailDefault(getActivity(), gid, item.getContact().getUserId());
        }
    }

    public void showDeleteDialog(FolderPower power) {
        boolean isMember = power.getType() == 1;
        // The user's own manager entry cannot be removed from this dialog.
        if (isMember && power.getContact().getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) {
            return;
        }

        int msgId = isMember ? R.string.delete_manager_contact_tip : R.string.delete_manager_group_tip;
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(msgId)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog1, which) -> onDeleteConfirmed(power, dialog1, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onDeleteConfirmed(FolderPower power, DialogInterface dialog, int which) {
        // The removal edits the shared selection, and then the whole remaining set is saved.
        contactGroup.deselect(power.getType() == 1 ? power.getContact() : power.getGroup());
        savePowers(contactGroup);
    }

    protected boolean isFolderSelectionMode() {
        return true;
    }

    protected FolderPowersPresenter buildPresenter() {
        return new FolderPowersPresenter();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    protected void loadData() {
        ((FolderPowersPresenter) presenter).loadPowers(gid, fileId);
    }

    @Override
    protected BaseListAdapter buildAdapter(List<FolderPower> data) {
        // PowersAdapter is no BaseListAdapter: it is set on the list in setupListView.
        powersAdapter = new PowersAdapter(getActivity());
        return null;
    }

    @Override
    protected void setupListView(Activity activity, ListViewExtensionFooter listView) {
        super.setupListView(activity, listView);
        listView.setAdapter(powersAdapter);
    }

    @Override
    public void onPowersLoaded(FolderPowers powers) {
        hideProgress();
        powerInfo = powers;
        contactGroup = powers.getManagersSelection();
        powerList = powers.getManagers();
        onDataLoaded(powerList);
        powersAdapter.setItems(powerList);

        updateListView();
    }

    @Override
    public void onLoadFailed(int code, String error) {
        showError(code, error);
    }

    @Override
    public void onPowersSaved(FolderPowersSaveEvent result) {
        powersChanged = true;
        hideProgress();
        clearAndReload();
    }

    @Override
    public void onSaveFailed(int code, String error) {
        showError(code, error);
    }

    @Override
    public BaseListFragment<FolderPower> refreshData(boolean isLoadmore, boolean fromEventbus) {
        if (getView() == null) {
            return this;
        }

        // This block only applies when both isLoadmore and refreshing are true. The block below
        // sets the icon again, so its result decides the final state.
        if (isLoadmore == (refreshLayout != null && refreshLayout.isRefreshing()) && isLoadmore) {
            if (items.isEmpty()) {
                showIcon(icon1);
            } else {
                hideIcon(icon1);
            }
        }

        if (isLoadmore) {
            if (!items.isEmpty()) {
                hideIcon(icon1);
            } else {
                showIcon(icon1);
            }
        } else {
            hideIcon(icon1);
        }

        return super.refreshData(isLoadmore, fromEventbus);
    }

    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add(0, 111, 0, getString(R.string.folder_powers_change));
        item.setIcon(R.drawable.ic_menu_plus_more);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case 111:
                openContactChooser("PowersListFragment", contactGroup, null, true);
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    private void openContactChooser(String key, ContactSelection contactGroup, ArrayList<String> shieldGroup, boolean shiledGroup) {
        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0).setToolBarTitleRes(R.string
                .contact_choice_title_manager_add, new Object[0]).setChoiceConfig(contactGroup).setEventBusFlag(key)
                .setFilterAccounts(shieldGroup).setMaxSelectCount(160)
                .setShowCloudGroup(shiledGroup).setActivityClass(MultiContactChoiceMainActivity.class);

        builder.start();
    }

    /**
     * An empty list gives "" and never reaches TextUtils.join.
     */
    private String joinNames(List<String> names) {
        String ret = "";

        if (!names.isEmpty()) {
            ret = TextUtils.join(",", names);
        }

        return ret;
    }

    private String joinGroupIds(List<CloudGroup> groups) {
        String ret = "";

        if (groups.size() > 0) {
            final StringBuffer sb = new StringBuffer();

            // Each group id is added with a trailing comma, and the last comma is then cut. For
            // example, ids a and b become "a,b,", which is trimmed to "a,b".
            Observable.from(groups).map(PowersListFragment::getGroupId)
                    .subscribe(s -> appendWithComma(sb, s), PowersListFragment::handleError);

            ret = sb.substring(0, sb.length() - 1);
        }

        return ret;
    }

    private static String getGroupId(CloudGroup cloudGroup) {
        return cloudGroup.getCateId();
    }

    private static void appendWithComma(StringBuffer buffer, String text) {
        buffer.append(text + ",");
    }

    private static void handleError(Throwable throwable) {
        throwable.getMessage();
    }

    private void savePowers(ContactSelection contacts) {
        showLoading();

        String userNames = joinNames(contacts.getMemberIds());
        String groupIds = joinGroupIds(contacts.getGroups());

        ((FolderPowersPresenter) presenter).updatePowers(parentId, gid, 3, fileId, null, null, null,
                userNames, groupIds);
    }

    public void onEventMainThread(ContactSelection selection) {
        // ContactSelection events from other screens are ignored unless their sign matches the one
        // used when the chooser was opened.
        if ("PowersListFragment".equals(selection.sign)) {
            savePowers(selection);
        }
    }
}
