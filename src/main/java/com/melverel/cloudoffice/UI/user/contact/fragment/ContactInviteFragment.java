package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Config.CommonPreference;
import com.melverel.cloudoffice.UI.Me.Event.InvitingCountEvent;
import com.melverel.cloudoffice.UI.Me.Model.InviteAndCouponCountsModel;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactInviteListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInvite;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteDealResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteWrapper;
import com.melverel.cloudoffice.UI.user.contact.event.InviteLocalContactFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactView;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;
import com.melverel.cloudoffice.Util.SwipeRefreshLayoutUtil;
import com.melverel.cloudoffice.Util.Utils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of contact invites filtered by one invite state, with pull-to-refresh, load-more, and
 * a long-press menu that depends on each invite's status.
 */
public class ContactInviteFragment extends ContactBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener,
        ContactInviteListAdapter.Callback, ContactView, ListViewExtensionFooter.OnLoadMoreListener {


    /**
     * Set only from the "invite_state" argument; it stays 0 when the fragment has no arguments.
     */
    private int inviteState;
    /**
     * Presenter of the invite list; its results come back through the ContactView callbacks.
     */
    private ContactPresenter presenter;
    /**
     * Offset for the next page request. Zero means the next result replaces the list instead of
     * being appended.
     */
    private int loadedCount = 0;
    @InjectView(R.id.refresh_layout)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout;
    @InjectView(android.R.id.list)
    ListViewExtensionFooter mListView;
    @InjectView(android.R.id.empty)
    View mEmptyView;

    private ContactInviteListAdapter adapter;

    /**
     * Create the fragment through this factory so the state survives recreation as a fragment
     * argument.
     */
    public static ContactInviteFragment newInstance(int inviteState) {
        ContactInviteFragment contactInviteFragment = new ContactInviteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("invite_state", inviteState);
        contactInviteFragment.setArguments(bundle);
        return contactInviteFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ContactPresenterImpl.create(getContactView());
        Bundle args = getArguments();
        if (args != null) {
            inviteState = args.getInt("invite_state");
        }

    }

    @Override
    public int getLayoutId() {
        return 2130903212;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for bus events such as InviteLocalContactFinishEvent. The matching unregister
        // happens in onDestroyView, not onDestroy.
        EventBus.getDefault().register(this);
        presenter.register();
        SwipeRefreshLayoutUtil.init(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setOnListViewLoadMoreListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        adapter = new ContactInviteListAdapter(getActivity());
        adapter.setCallback(this);
        mListView.setAdapter(adapter);
        // Runs after the adapter is attached, because onDataLoaded writes to the adapter. A new
        // view's adapter is empty, so the load starts from the first page.
        loadedCount = 0;
        loadData();
    }

    private void loadData() {
        // Page size is 30. onDataLoaded uses the same number to decide whether more pages exist,
        // so the two must change together.
        presenter.loadInvites(inviteState, loadedCount, 30);
    }

    private void updateEmptyView() {
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {

        // Only state 1 caches and broadcasts its count. For example, 12 rows shown gives a saved
        // invite count of 12.
        if (inviteState == 1) {
            // Counts only the rows loaded so far, not the total on the server.
            int inviteCount = getInviteCount();
            InviteAndCouponCountsModel model = CommonPreference.getLastGroupCounts();
            model.setInviteCount(inviteCount);
            CommonPreference.saveLastGroupCounts(model);
            EventBus.getDefault().post(new InvitingCountEvent(inviteCount));
        }


        // Unregistering here matches the register in onViewCreated for each new view.
        EventBus.getDefault().unregister(this);
        presenter.unregister();
        super.onDestroyView();
    }

    public int getInviteCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onMessage(int action, String messageOrDefault) {
        switch (action) {
            case 988:
            case 992:
                showLoading(messageOrDefault);
                break;
            case 993:
                // only the first page shows the pull-to-refresh indicator
                if (loadedCount == 0) {
                    SwipeRefreshLayoutUtil.setRefreshing(true, mRefreshLayout);
                }
                break;
        }
    }

    @Override
    public void onStatusChanged(int action) {
        switch (action) {
            case 992:
            case 988:
                hideProgress();
                break;
        }
    }

    @Override
    public void onDataLoaded(int action, Object object) {
        switch (action) {
            case 993: {
                ContactInviteWrapper wrapper = (ContactInviteWrapper) object;
                // Results meant for another view are ignored, so several instances of this
                // fragment can share the presenter.
                if (Signature.matchesContactView(this, wrapper)) {
                    SwipeRefreshLayoutUtil.setRefreshing(false, mRefreshLayout);
                    // A short page means the server has no more rows. A page of exactly 30 keeps
                    // load-more enabled, even if the next page comes back empty.
                    if (wrapper.getInvites().size() < 30) {
                        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
                    } else {
                        mListView.setState(ListViewExtensionFooter.FooterState.RESET);
                    }
                    if (loadedCount == 0) {
                        adapter.setItems(wrapper.getInvites());
                    } else {
                        adapter.appendItems(wrapper.getInvites());
                    }
                    // The offset becomes the number of rows shown. For example, after two full
                    // pages it is 60.
                    loadedCount = adapter.getCount();
                    updateEmptyView();
                }
                break;

            }

            case 992: {
                ContactInviteDealResult dealResult = (ContactInviteDealResult) object;
                if (Signature.matchesContactView(this, dealResult)) {
                    // The toast text depends on the deal result code; any unlisted code keeps the
                    // default. A message from the server takes precedence over all of these.
                    int strResId = 2131165742;
                    switch (dealResult.dealResult) {
                        case -2:
                            strResId = 2131165402;
                            break;
                        case -1:
                            strResId = 2131165415;
                            break;
                        case 2:
                            strResId = 2131165399;
                            break;
                    }
                    ToastUtils.show(getActivity(), dealResult.messageOrDefault(getResources().getString(strResId)));
                    // After a successful deal, the first page is reloaded so rows whose status
                    // changed are shown again.
                    loadedCount = 0;
                    loadData();
                }
                break;
            }

            case 988: {
                ContactInviteResult dealResult = (ContactInviteResult) object;
                if (Signature.matchesContactView(this, dealResult)) {
                    ToastUtils.show(getActivity(), 2131165393);
                    // A successful re-invite also reloads the first page.
                    loadedCount = 0;
                    loadData();
                }
                break;
            }

        }
    }

    /**
     * Failure callbacks show a toast and leave loadedCount and the list as they are.
     */
    @Override
    public void onDataUpdated(int action, Object object) {
        switch (action) {
            case 993: {
                ContactInviteWrapper wrapper = (ContactInviteWrapper) object;
                if (Signature.matchesContactView(this, wrapper)) {
                    SwipeRefreshLayoutUtil.setRefreshing(false, mRefreshLayout);
                    ToastUtils.show(getActivity(), wrapper.messageOrDefault(getResources().getString(2131165408)));
                    if (loadedCount > 0) {
                        mListView.setState(ListViewExtensionFooter.FooterState.RESET);
                    }
                    // On a failed load the list keeps its old rows; the empty view updates only if
                    // nothing was ever loaded.
                    updateEmptyView();
                }
                break;
            }

            case 992: {
                ContactInviteDealResult dealResult = (ContactInviteDealResult) object;

                if (Signature.matchesContactView(this, dealResult)) {
                    int strResId = 2131165741;
                    switch (dealResult.dealResult) {
                        case -2:
                            strResId = 2131165400;
                            break;
                        case -1:
                            strResId = 2131165414;
                            break;
                        case 2:
                            strResId = 2131165398;
                            break;
                    }
                    ToastUtils.show(getActivity(), dealResult.messageOrDefault(getResources().getString(strResId)));
                }
                break;
            }

            case 988: {
                ContactInviteResult dealResult = (ContactInviteResult) object;
                if (Signature.matchesContactView(this, dealResult)) {
                    ToastUtils.show(getActivity(), dealResult.messageOrDefault(getResources().getString(2131165392)));
                }
                break;
            }
        }
    }

    protected boolean isRefreshable() {
        return true;
    }

    protected ContactView getContactView() {
        return this;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        // The invite list works with the ContactView presenter below, not the choice presenter.
        return false;
    }

    @Override
    protected com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView createPresenter() {
        return null;
    }

    @Override
    public void onLoadNext() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadData();
    }

    @Override
    public void onRefresh() {
        loadedCount = 0;
        loadData();
    }

    @Override
    public boolean onItemLongClick(AdapterView< ?> parent, View view, int position, long id) {
        // Returning true consumes the long press so no click follows.
        showInviteMenu((ContactInvite) adapter.getItem(position));
        return true;
    }

    @Override
    public void onInviteClick(ContactInvite user) {
        // Tapping an invite calls its mobile number.
        if (user != null) {
            Utils.callPhone(getActivity(), user.mobile);
        }
    }

    private void showInviteMenu(ContactInvite user) {
        if (user != null) {
            // Statuses -2 and -1 offer a re-invite; status 1 offers edit or deal. Any other status
            // shows no menu.
            switch (user.status) {
                case -2:
                case -1:
                    showCancelInviteDialog(user);
                    break;
                case 1:
                    showInviteActionDialog(user);
                    break;
                default:
                    break;
            }
        }
    }

    private void showCancelInviteDialog(final ContactInvite user) {
        String[] menus = {getResources().getString(2131165413)};
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(menus, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                List< String> mobileList = new ArrayList<>();
                                mobileList.add(user.mobile);
                                // Re-invites the single number under its original cateId.
                                presenter.inviteContacts(mobileList, user.cateId);
                                break;
                        }
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showInviteActionDialog(final ContactInvite user) {
        String[] menus = {getResources().getString(2131165409), getResources().getString(2131165401)};
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(menus, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity.Builder editor =
                                        new com.melverel.cloudoffice.UI.user.contact.activity.ContactEditorBaseActivity.Builder(getActivity());
                                editor.setUserId(user.toUserId);
                                editor.setTargetClass(ContactEditorActivity.class);
                                editor.start();
                                break;
                            case 1:
                                // Deals the invite with result code -2, which is the same code the
                                // toast mapping handles.
                                presenter.dealInvite(null, user.inviteId, -2);
                                break;
                        }
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void onEventMainThread(InviteLocalContactFinishEvent event) {
        if (event != null) {
            // Reloads the list from the first page.
            loadedCount = 0;
            loadData();
        }
    }
}
