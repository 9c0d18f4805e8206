package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.UpdateFolderPowersAdapter;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowers;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderMembersView;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderPowersView;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.View.LoadingDialog;
import com.melverel.cloudoffice.View.MaterialRippleItem;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.util.ui.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.util.PtrUtils;

import de.greenrobot.event.EventBus;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UpdateFolderPowersFragment extends MVPBaseFragment implements FolderPowersView, FolderMembersView, SwipeRefreshLayout.SwipeRefreshListener {
    @InjectView(R.id.mri_managers)
    MaterialRippleItem managers;
    @InjectView(R.id.mri_relevancers)
    MaterialRippleItem relevancers;
    @InjectView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.listView)
    PinnedHeaderListView listView;
    UpdateFolderPowersAdapter adapter;
    ActionMode actionMode;
    @InjectView(android.R.id.empty)
    TextView empty;
    @InjectView(R.id.rl_empty)
    RelativeLayout emptyView;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.bottom)
    View bottom;
    boolean dirty;

    private ContactChoicePresenter contactPresenter;
    private int selectedCount;
    private String groupId;
    private String parentId;
    private String fileId;
    private ContactSelection relevancersSelection;
    private ContactSelection managersSelection;
    private ContactSelection currentSelection;

    private int actionType;
    private static final int ACTION_MANAGER = 0x01;
    private static final int ACTION_RELEVANCER = 0x02;
    private LoadingDialog loadingDialog;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static UpdateFolderPowersFragment newInstance(String gid, String parentId, String fileId) {
        UpdateFolderPowersFragment fragment = new UpdateFolderPowersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putString("parentId", parentId);
        bundle.putString("fileId", fileId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so selection and contact events
        // still reach the fragment while its view is gone.
        EventBus.getDefault().register(this);
        groupId = getArguments().getString("key_common_gid");
        parentId = getArguments().getString("parentId");
        fileId = getArguments().getString("fileId");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        bindRxClicks();

        adapter = new UpdateFolderPowersAdapter(getActivity(), groupId);
        listView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemLongClickListener(new ItemLongClickListener());

        // The loading dialog stays up until powers load or an error arrives.
        showLoading();

        loadPowers();
    }

    private void bindRxClicks() {
        // throttleFirst drops repeat taps within 500 ms so a double tap cannot open the chooser
        // twice.
        RxView.clicks(managers)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onManagersClicked, UpdateFolderPowersFragment::logManagersError);

        RxView.clicks(relevancers)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onRelevancersClicked, UpdateFolderPowersFragment::logRelevancersError);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void onCallbackString(int id, String arg) {

    }

    public void onCallbackInt(int command) {

    }

    public void onCallbackObject(int id, Object arg) {

    }

    public void onCallbackObjectB(int id, Object arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder_powers;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (contactPresenter != null) {
            contactPresenter.unregister();
        }
    }

    protected boolean isSelectable() {
        return true;
    }

    protected FolderPowersPresenter newPresenter() {
        return new FolderPowersPresenter();
    }

    public void loadPowers() {
        ((FolderPowersPresenter) presenter).loadPowers(groupId, fileId);
    }

    private void onManagersClicked(Void v) {
        this.actionType = ACTION_MANAGER;
        startContactChoice("managers", managersSelection, null, true);
    }

    static void logManagersError(Throwable e) {
        e.printStackTrace();
    }

    private void onRelevancersClicked(Void v) {
        this.actionType = ACTION_RELEVANCER;
        startContactChoice("relevancers", relevancersSelection, null, true);
    }

    static void logRelevancersError(Throwable e) {
        e.printStackTrace();
    }

    private void onRefreshingChanged(boolean refreshing) {
    }

    @Override
    public void onRefresh() {
        loadPowers();
    }

    /**
     * The bar slides down by its own measured height over one eighth of the given duration, so 300
     * gives about 37 ms.
     */
    private void hideBottomBar(int duration) {
        bottom.animate()
                .translationYBy(bottom.getMeasuredHeight())
                .setDuration(duration / 8)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new BottomBarHideListener(this));
    }

    /**
     * Clears the checked state and count first, then finishes the action mode if one is open; the
     * menu is invalidated so it redraws for zero selected.
     */
    final void resetSelection() {
        getActivity().supportInvalidateOptionsMenu();
        selectedCount = 0;
        hideBottomBar(300);
        adapter.clearChecked();
        adapter.setCheckedCount(selectedCount);
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // One dialog is created lazily and reused; it can be dismissed with back but not by
        // touching outside.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    private void showError(int state, String msg) {
        dismissLoading();
        PtrUtils.setRefreshing(false, mRefreshLayout);
        ToastUtils.showError(getActivity(), groupId, state, msg);
    }

    @Override
    public void onPowersLoaded(FolderPowers powers) {
        dismissLoading();
        PtrUtils.setRefreshing(false, mRefreshLayout);
        // Selections are stored before showPowers, which builds its summaries from them; with the
        // order swapped the summaries would come from stale or null selections.
        relevancersSelection = powers.getRelevancersSelection();
        managersSelection = powers.getManagersSelection();
        showPowers(powers.getManagers(), powers.getRelevancers());
    }

    public void showPowers(List<FolderPower> managers, List<FolderPower> relevancers) {
        PtrUtils.setRefreshing(false, mRefreshLayout);
        adapter.setPowerLists(managers, buildSelectionSummary(true, managersSelection),
                relevancers, buildSelectionSummary(false, relevancersSelection));
        // Toggles between the list and the empty view so exactly one is visible.
        if (adapter.getCount() <= 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(int state, String msg) {
        showError(state, msg);
    }

    @Override
    public void onPowersSaved(FolderPowersSaveEvent saveEvent) {
        // After a save the refresh spinner is turned on; the list is redrawn when the reload
        // completes.
        PtrUtils.setRefreshing(true, mRefreshLayout);
        loadPowers();
    }

    @Override
    public void onSaveFailed(int state, String msg) {
        showError(state, msg);
    }

    public Context getActivityContext() {
        return getActivity();
    }

    private void startContactChoice(String cursor, ContactSelection selection, ArrayList<String> edit, boolean multiChoice) {
        int titleID = 0;
        if ("managers".equals(cursor)) {
            titleID = R.string.contact_choice_title_manager_add;
        } else if ("relevancers".equals(cursor)) {
            titleID = R.string.contact_choice_title_viewer_add;
        }
        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(groupId);
        builder.setChoiceMode(multiChoice ? 32 : 16)
                .setToolBarTitleRes(titleID)
                .setChoiceConfig(selection)
                .setEventBusFlag(cursor)
                .setShowViewerWithSearch(false)
                .setMaxSelectCount(160)
                .setShowChoiceViewer(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        // The result arrives as a ContactSelection event.
        builder.start();
    }

    private String joinStrings(List<String> cc) {
        // An empty list yields "" rather than null, so the presenter always gets a string for user
        // ids.
        return cc.isEmpty() ? "" : TextUtils.join(",", cc);
    }

    private String joinGroupNames(List<CloudGroup> cgroups) {
        String cc = "";
        if (cgroups.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // Observable.from with no scheduler runs synchronously, so the buffer is complete
            // before the substring below reads it.
            Observable.from(cgroups)
                    .map(UpdateFolderPowersFragment::getGroupName)
                    .subscribe(v -> appendSeparated(sb, v), UpdateFolderPowersFragment::logError);
            // drop the trailing separator
            cc = sb.substring(0, sb.length() - 1);
        }
        return cc;
    }

    private static String getGroupName(CloudGroup x) {
        // Despite the method name, the group id is used, since the joined string is sent as group
        // ids.
        return x.getCateId();
    }

    private static void appendSeparated(StringBuffer sb, String v) {
        sb.append(v + ",");
    }

    static void logError(Throwable e) {
        String m = e.getMessage();
    }

    private class ItemLongClickListener extends PinnedHeaderListView.PinnedItemListener {
        @Override
        public boolean onSectionLongClick(AdapterView<?> parent, View view, int position, long id) {
            return true;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int section, int position, long id) {
            FolderPower level = adapter.getItem(section, position);
            showDeleteConfirm(level);
            return true;
        }
    }

    public void showDeleteConfirm(final FolderPower level) {
        boolean manager = level.isManager();
        // Type 1 marks a single contact; any other value is treated as a group.
        boolean groupType = level.getType() == 1;
        int messageId = 0;
        if (manager) {
            // The contact tip is chosen for type 1 and the group tip otherwise, paired with the
            // manager or relevancer wording.
            messageId = groupType ? R.string.delete_manager_contact_tip : R.string.delete_manager_group_tip;
        } else {
            messageId = groupType ? R.string.delete_relevancers_contact_tip : R.string.delete_relevancers_group_tip;
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(messageId)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok,
                        (dialogInterface, which) -> onDeleteConfirmed(manager, level, dialogInterface, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onDeleteConfirmed(boolean manager, FolderPower level, DialogInterface dialogInterface, int which) {
        if (manager) {
            this.actionType = ACTION_MANAGER;
            currentSelection = managersSelection;
        } else {
            this.actionType = ACTION_RELEVANCER;
            currentSelection = relevancersSelection;
        }
        // The contact is removed when type is 1 and the group otherwise; the selection must hold
        // the entry under the same key, or nothing is removed and the unchanged list is resubmitted.
        currentSelection.deselect(level.getType() == 1 ? level.getContact() : level.getGroup());
        submitSelection(manager, currentSelection);
    }

    /**
     * Builds a suffix like "（2 groups3 people）" from the counts; returns "" when both counts are
     * zero, so an empty list shows no brackets. The manager flag does not change the text.
     */
    private String buildSelectionSummary(boolean manager, ContactSelection selection) {
        StringBuilder summary = new StringBuilder();
        int gc = selection.getGroups().size();
        int cc = selection.getContacts().size();
        if (gc > 0 || cc > 0) {
            summary.append("（");
            if (gc > 0) {
                summary.append(gc).append(getString(R.string.selected_group));
            }
            if (cc > 0) {
                summary.append(cc).append(getString(R.string.selected_people));
            }
            summary.append("）");
        }
        return summary.toString();
    }

    /**
     * Sends both lists in one call: the side being edited gets the joined ids and the other side
     * gets null. Type 3 means managers, 2 relevancers.
     */
    private void submitSelection(boolean manager, ContactSelection selection) {
        showLoading();
        String cids = joinStrings(selection.getMemberIds());
        String gids = joinGroupNames(selection.getGroups());
        // power type: 3 for managers, 2 for relevancers
        ((FolderPowersPresenter) presenter).updatePowers(parentId, groupId,
                manager ? 3 : 2,
                fileId, null, manager ? null : cids, manager ? null : gids,
                !manager ? null : cids, !manager ? null : gids);
    }

    /**
     * Selections come back over EventBus rather than a result callback; only the two signatures
     * this fragment sets in startContactChoice are handled, so choices made for other screens are
     * ignored.
     */
    public void onEventMainThread(ContactSelection selection) {
        if ("managers".equals(selection.sign)
                || "relevancers".equals(selection.sign)) {
            currentSelection = selection;
            // actionType, set when the chooser was opened, decides which list is replaced; opening
            // the other chooser before this event arrives would send the selection to the wrong
            // power type.
            submitSelection(actionType == ACTION_MANAGER, selection);
        }
    }

    /**
     * Hides the bottom bar once it has slid out.
     */
    private static class BottomBarHideListener extends AnimatorListenerAdapter {
        private final UpdateFolderPowersFragment fragment;

        BottomBarHideListener(UpdateFolderPowersFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            fragment.bottom.setVisibility(View.GONE);
        }
    }
}
