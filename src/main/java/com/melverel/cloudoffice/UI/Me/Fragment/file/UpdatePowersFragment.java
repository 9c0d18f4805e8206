package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.view.ViewTreeObserver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.file.PowersListActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.UpdatePowersAdapter;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowers;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;
import com.melverel.cloudoffice.UI.Me.event.FolderChangedEvent;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderMembersView;
import com.melverel.cloudoffice.UI.Me.mvp.view.FolderPowersView;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.LoadingDialog;
import com.melverel.cloudoffice.View.ScrollGridView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Folder permissions screen with two parts, managers and relevancers, each shown as a grid with
 * its own contact selection. chooseType records which part opened the contact picker.
 */
public class UpdatePowersFragment extends MVPBaseFragment implements FolderPowersView, FolderMembersView {

    private FolderPowers powers;

    @InjectView(R.id.content)
    RelativeLayout content;
    @InjectView(R.id.ll_title)
    LinearLayout ll_title;
    @InjectView(R.id.tv_managers)
    TextView tvManagers;
    @InjectView(R.id.tv_relevancers)
    TextView tvRelevancers;
    @InjectView(R.id.gv_managers)
    HorizontalListView gvManagers;
    @InjectView(R.id.gv_relevancers)
    ScrollGridView gvRelevancers;
    private LoadingDialog progressDialog;
    private UpdatePowersAdapter managersAdapter;
    private UpdatePowersAdapter relevancersAdapter;
    private ContactSelection relevancersSelection = new ContactSelection();
    private ContactSelection managersSelection = new ContactSelection();
    ContactChoicePresenter contactPresenter;
    private Subscription managersSubscription;
    private Subscription relevancersSubscription;
    private String gid;
    private String parentId;
    private String fileId;
    /**
     * 1 means the picker was opened for managers and 2 for relevancers. -1 means no picker has
     * been opened yet, so an incoming selection is submitted as relevancers.
     */
    private int chooseType = -1;

    @Override
    protected MvpPresenter createPresenter() {
        return createPowersPresenter();
    }

    /**
     * Builds the fragment and puts the arguments in a Bundle, so they are restored with the
     * fragment. The keys must match the ones read back in onCreate.
     */
    public static UpdatePowersFragment newInstance(String gid, String parentId, String fileId) {
        UpdatePowersFragment updatePowersFragment = new UpdatePowersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putString("parentId", parentId);
        bundle.putString("fileId", fileId);
        updatePowersFragment.setArguments(bundle);
        return updatePowersFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_powers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment with the event bus for the onEventMainThread handlers. It is
        // unregistered in onDestroy, so only a live fragment receives events.
        EventBus.getDefault().register(this);
        gid = getArguments().getString("key_common_gid");
        parentId = getArguments().getString("parentId");
        fileId = getArguments().getString("fileId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (contactPresenter != null) {
            contactPresenter.unregister();
        }
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    protected FolderPowersPresenter createPowersPresenter() {
        return new FolderPowersPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final int padding = getResources().getDimensionPixelSize(R.dimen.powers_padding);
        // five grid columns with four gaps between them
        final int gridItemW = (getResources().getDisplayMetrics().widthPixels - padding * 2 - getResources().getDimensionPixelSize(R.dimen.powers_relevancers_horizontalSpacing) * 4) / 5;
        // Grid setup waits for the title layout's global layout pass. The item width is computed
        // here but only used once the listener runs.
        ll_title.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLayoutListener(this, padding, gridItemW));
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void initAdapters(int gridItemW) {
        // A tap anywhere on the content area opens the full permissions list. The 500 ms throttle
        // keeps a double tap from launching the screen twice.
        RxView.clicks(content).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::openRelevancersList, UpdatePowersFragment::logStackTrace);


        managersAdapter = new UpdatePowersAdapter(getActivity(), false, gridItemW);
        gvManagers.setAdapter(managersAdapter);

        relevancersAdapter = new UpdatePowersAdapter(getActivity(), true, gridItemW);
        gvRelevancers.setAdapter(relevancersAdapter);
        // Relevancer item clicks are throttled to one per 800 ms, so the contact picker or detail
        // screen does not open twice.
        RxAdapterView.itemClickEvents(gvRelevancers).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onRelevancerClicked);

        // The powers are loaded once the adapters that show them exist.
        showProgress();
        ((FolderPowersPresenter) presenter).loadPowers(gid, fileId);
    }

    private void openRelevancersList(Void avoid) {
        PowersListActivity.launch(getActivity(), gid, parentId, fileId, powers);
    }

    static void logStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onRelevancerClicked(AdapterViewItemClickEvent event) {
        // The relevancer list always has the add item inserted at index 0, so real entries start
        // at position 1.
        int position = event.position();
        // position 0 is the add item
        if (position == 0) {
            chooseType = 2;
            launchContactChoice("relevancers", relevancersSelection, null, true);
        } else {
            FolderPower power = relevancersAdapter.getItem(position);
            // Only entries of type 1 carry a contact with a uid to open. Other entries ignore the
            // tap.
            if (power.getType() == 1) {
                CloudContactHelper.openContactDetailDefault(getActivity(), gid, power.getContact().getUserId());
            }
        }
    }

    private void showError(int code, String message) {
        hideProgress();
        ToastUtils.showError(getActivity(), gid, code, message);
    }

    @Override
    public void onPowersLoaded(FolderPowers folderPowers) {
        hideProgress();
        this.powers = folderPowers;
        // The selections are replaced with the server's state, so the next picker opens already
        // holding the current members. Later count labels are built from these selections.
        managersSelection = powers.getManagersSelection();
        relevancersSelection = powers.getRelevancersSelection();
        updateViews(folderPowers.getManagers(), folderPowers.getRelevancers());
    }

    private void updateViews(List<FolderPower> folderManags, List<FolderPower> folderRelevancers) {
        tvManagers.setText(getString(R.string.folder_managers) + buildCountText(managersSelection));
        tvRelevancers.setText(getString(R.string.folder_relevancers) + buildCountText(relevancersSelection));

        // an empty list shows a placeholder item, otherwise at most five managers are shown
        List<FolderPower> managers = new ArrayList<>();
        if (folderManags.size() == 0) {
            managers.add(new FolderPower(true));
        } else if (folderManags.size() < 6) {
            managers.addAll(folderManags);
        } else {
            for (int i = 0; i < 5; i++) {
                managers.add(folderManags.get(i));
            }
        }
        managersAdapter.setItems(managers);

        ArrayList<FolderPower> relevances = new ArrayList<>(folderRelevancers);
        // The add item is placed ahead of the real relevancers, which is the layout
        // onRelevancerClicked relies on.
        relevances.add(0, new FolderPower(false));
        relevancersAdapter.setItems(relevances);

        bindSubscriptions(folderManags);
    }

    /**
     * Managers can be edited inline only while there are none. Once any exist, tapping the strip
     * opens the full list instead. Each branch unsubscribes the other click source first, so a
     * reload does not leave both active.
     */
    private void bindSubscriptions(List<FolderPower> folderManags) {
        if (folderManags.size() == 0) {
            if (null != relevancersSubscription) {
                relevancersSubscription.unsubscribe();
                relevancersSubscription = null;
            }

            // managers subscription
            managersSubscription = RxAdapterView.itemClickEvents(gvManagers).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onManagerClicked);
        } else {
            if (null != managersSubscription) {
                managersSubscription.unsubscribe();
                managersSubscription = null;
            }

            // relevancers subscription
            relevancersSubscription = RxView.clicks(gvManagers).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::openManagersList,
                    UpdatePowersFragment::logLoadStackTrace);
        }
    }

    private void onManagerClicked(AdapterViewItemClickEvent event) {
        // Only the first item opens the picker. While there are no managers, the only item is the
        // placeholder.
        if (event.position() == 0) {
            chooseType = 1;
            launchContactChoice("managers", managersSelection, null, true);
        }
    }

    private void openManagersList(Void avoid) {
        PowersListActivity.launch(getActivity(), gid, parentId, fileId, powers);
    }

    static void logLoadStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onLoadFailed(int code, String response) {
        showError(code, response);
    }

    public void onStatusIgnored(int state, String failedMsg) {

    }

    public void onStatusIgnoredCode(int code_ignore) {

    }

    public void onItemIgnored(int state, Object result) {

    }

    public void onItemIgnoredAlt(int state, Object result) {

    }

    @Override
    public void onPowersSaved(FolderPowersSaveEvent event) {
        ((FolderPowersPresenter) (presenter)).loadPowers(gid, fileId);

    }

    @Override
    public void onSaveFailed(int code, String response) {
        showError(code, response);
    }

    public Context getHostContext() {
        return getActivity();
    }

    private void launchContactChoice(String contactChoiceType, ContactSelection contactSelection, ArrayList<String> specialGroupId, boolean isFindMember) {
        int titleResId = 0;
        // The type string sets the picker title. It is also passed as the sign, which comes back
        // as selection.sign so the result can be routed.
        if ("managers".equals(contactChoiceType)) {
            titleResId = R.string.contact_choice_title_manager_add;
        } else if ("relevancers".equals(contactChoiceType)) {
            titleResId = R.string.contact_choice_title_viewer_add;
        }
        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(gid);
        builder.setChoiceMode(0)
                .setToolBarTitleRes(titleResId)
                .setChoiceConfig(contactSelection)
                .setEventBusFlag(contactChoiceType)
                .setMaxSelectCount(160)
                .setShowChoiceViewer(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setShowCloudGroup(false);
        builder.start();
    }

    private String buildCountText(ContactSelection contactSelection) {
        StringBuilder sb = new StringBuilder();
        int groupCount = contactSelection.getGroups().size();
        int contactCount = contactSelection.getContacts().size();
        // Nothing is appended when both counts are zero, so the label shows only the plain title.
        if (groupCount > 0 || contactCount > 0) {
            String left = "（";
            String right = "）";

            sb.append(left);
            if (groupCount > 0) {
                sb.append(groupCount).append(getString(R.string.selected_group));
            }
            if (contactCount > 0) {
                sb.append(contactCount).append(getString(R.string.selected_people));
            }
            sb.append(right);
        }
        return sb.toString();
    }

    private String joinStrings(List<String> cids) {
        // An empty list gives "", otherwise the uids are joined with commas, for example ["a","b"]
        // gives "a,b".
        return !cids.isEmpty() ? TextUtils.join(",", cids) : "";
    }

    private String buildGroupIds(List<CloudGroup> groups) {
        if (groups.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // Each group id is appended with a trailing comma, for example ids 1 and 2 build
            // "1,2,". The size check above ensures at least one comma exists to drop.
            Observable.from(groups).map(UpdatePowersFragment::getGroupName).subscribe(s -> appendWithComma(sb, s), UpdatePowersFragment::logErrorMessage);
            // drop the trailing comma
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    private static String getGroupName(CloudGroup group) {
        return group.getCateId();
    }

    private static void appendWithComma(StringBuffer sb, String s) {
        sb.append(s + ",");
    }

    static void logErrorMessage(Throwable throwable) {
        throwable.getMessage();
    }

    private void submitPowers(boolean isManagers, ContactSelection contactSelection) {
        showProgress();
        String uids = joinStrings(contactSelection.getMemberIds());
        String gids = buildGroupIds(contactSelection.getGroups());
        ((FolderPowersPresenter) (presenter)).updatePowers(parentId, gid, isManagers ? 3 : 2, fileId, null, isManagers ? null : uids, isManagers ? null : gids, isManagers ? uids : null, isManagers ? gids : null);
    }

    public void onEventMainThread(ContactSelection selection) {
        // Only selections whose tag matches one of the two picker signs are handled. Selections
        // from other pickers on the bus are ignored.
        if ("managers".equals(selection.sign) ||
                "relevancers".equals(selection.sign)) {
            // The role comes from chooseType, not the tag, so it reflects the picker opened last.
            submitPowers(chooseType == 1 ? true : false, selection);
        }
    }

    public void onEventMainThread(FolderChangedEvent event) {
        // The progress dialog is shown before the reload. onPowersLoaded or onError hides it.
        showProgress();
        ((FolderPowersPresenter) presenter).loadPowers(gid, fileId);
    }

    /**
     * Runs once, on the first layout pass of the title: the relevancers grid gets the side padding
     * that the item width was computed with, then the adapters are set up.
     */
    private static class TitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final UpdatePowersFragment fragment;
        private final int padding;
        private final int gridItemW;

        TitleLayoutListener(UpdatePowersFragment fragment, int padding, int gridItemW) {
            this.fragment = fragment;
            this.padding = padding;
            this.gridItemW = gridItemW;
        }

        @Override
        public void onGlobalLayout() {
            fragment.ll_title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fragment.gvRelevancers.setPadding(padding, fragment.gvRelevancers.getPaddingTop(), padding, fragment.gvRelevancers.getPaddingBottom());
            fragment.initAdapters(gridItemW);
        }
    }
}
