package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactAddCombineActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactShowCombineDetailActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactAvatarAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitEvent;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactNoteView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactSortView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

/**
 * 组合列表
 */
public class ContactShowCombineListFragment extends ContactBaseFragmentV2 implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ContactSortView,
        ContactNoteView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound by the generated view binding; stays null until the view is bound and is cleared again
     * in unbind.
     */
    @BindView(android.R.id.list)
    ListView mListView;

    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(android.R.id.empty)
    View mEmptyView;

    @BindView(R.id.loading_view)
    View mLoading;

    String contactOrGroupGid;

    protected ContactAvatarAdapter adapter;

    protected CombineGroupResponse combineList;

    private FragmentDetachListener listener;

    /**
     * Factory; the gid travels in the arguments bundle so it survives re-creation, and onCreate
     * reads it back under the same key.
     */
    public static ContactShowCombineListFragment newInstance(String contactOrGroupGid) {
        MethodBeat.i(65362);
        ContactShowCombineListFragment fragment = new ContactShowCombineListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_or_group_gid", contactOrGroupGid);
        fragment.setArguments(bundle);
        MethodBeat.o(65362);
        return fragment;
    }

    @Override
    public Context getActivityContext() {
        MethodBeat.i(65363);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65363);
        return activity;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(65364);
        super.onAttach(activity);
        // The listener is optional: a host that does not implement FragmentDetachListener just
        // gets no detach callback.
        if (activity instanceof FragmentDetachListener) {
            this.listener = (FragmentDetachListener) activity;
        }
        MethodBeat.o(65364);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65365);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDetach, so OrgUnitUpdateEvent reloads reach this
        // fragment only while it is attached.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            contactOrGroupGid = getArguments().getString("contact_or_group_gid");
        }
        MethodBeat.o(65365);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(65366);
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        MethodBeat.o(65366);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65367);
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before any presenter callback, because showCombineList calls
        // setItems on it without a null check.
        adapter = new ContactAvatarAdapter(getActivity());
        mListView.setAdapter(adapter);
        // Without a network no request is made, so the list stays empty and the loading view is
        // hidden instead of spinning forever.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            reloadList();
            showLoadingView();
        } else {
            ToastUtils.showNetworkError(getActivity());
            hideLoadingView();
        }
        MethodBeat.o(65367);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(65368);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65368);
        return activity;
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65369);
        reloadList();
        MethodBeat.o(65369);
    }


    /**
     * Position indexes straight into combineList, so this assumes a list has been shown and that
     * the adapter rows match getCombines one to one.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65370);
        openCombineDetail(combineList.getCombines().get(position));
        MethodBeat.o(65370);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65371);
        showItemMenu(combineList.getCombines().get(position));
        MethodBeat.o(65371);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    protected void openCombineDetail(CombineGroup combineGroup) {
        MethodBeat.i(65372);
        ContactShowCombineDetailActivity.start(getActivity(), contactOrGroupGid, combineGroup);
        MethodBeat.o(65372);
    }

    private void openEditCombine(CombineGroup combineGroup) {
        MethodBeat.i(65373);
        ContactAddCombineActivity.startWithCombine(getActivity(), contactOrGroupGid, 1, combineGroup);
        MethodBeat.o(65373);
    }

    private void confirmDelete(String contactOrGroupGid, String combineGid, String combineName) {
        MethodBeat.i(65374);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.afj))
                .setPositiveButton(R.string.c0_, (dialog1, which) -> deleteCombine(contactOrGroupGid, combineGid, dialog1, which))
                .setNegativeButton(R.string.a6l, null)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(65374);
    }

    /**
     * The dialog and which arguments are not used; they only match the button listener's lambda
     * shape.
     */
    private void deleteCombine(String contactOrGroupGid, String combineGid, DialogInterface dialog, int which) {
        MethodBeat.i(65387);
        presenter.updateCombineId(contactOrGroupGid, combineGid);
        MethodBeat.o(65387);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65375);
        super.onDetach();
        if (this.listener != null) {
            this.listener.onFragmentDetached();
        }
        // The listener is cleared so the fragment keeps no reference to the old activity after
        // detaching.
        this.listener = null;
        EventBus.getDefault().unregister(this);
        MethodBeat.o(65375);
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    protected void reloadList() {
        MethodBeat.i(65376);
        presenter.loadDefaultGroup(contactOrGroupGid);
        MethodBeat.o(65376);
    }

    /**
     * The empty view shows both when the adapter is missing and when it has no rows; views that
     * are already unbound are skipped.
     */
    private void updateEmptyView() {
        MethodBeat.i(65377);
        if (mEmptyView != null) {
            if (adapter == null || adapter.getCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(65377);
    }

    public void onEventMainThread(OrgUnitUpdateEvent event) {
        MethodBeat.i(65378);
        reloadList();
        MethodBeat.o(65378);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9k;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    /**
     * A null group opens no menu. The order of items sets the indices that onItemMenuSelected
     * switches on: 0 is edit, 1 is delete.
     */
    private void showItemMenu(CombineGroup combineGroup) {
        MethodBeat.i(65379);
        if (combineGroup == null) {
            MethodBeat.o(65379);
            return;
        }
        String[] items = {getResources().getString(R.string.azl), getResources().getString(R.string.au7)};
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setTitle(combineGroup.combineName)
                .setItems(items, (dialog1, which) -> onItemMenuSelected(combineGroup, dialog1, which))
                .buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(65379);
    }

    private void onItemMenuSelected(CombineGroup combineGroup, DialogInterface dialog, int item) {
        MethodBeat.i(65386);
        // Edit and delete both check the network again, because it may have dropped since the list
        // loaded. Case 2 only dismisses; the menu has two items, so it is never reached from here.
        switch (item) {
            case 0:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    break;
                }
                openEditCombine(combineGroup);
                break;
            case 1:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkError(getActivity());
                    break;
                }
                confirmDelete(contactOrGroupGid, combineGroup.combineId, combineGroup.combineName);
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                break;
        }
        MethodBeat.o(65386);
    }

    @Override
    public void showSuccess(CombineGroupResponse combineGroupResponse) {
        MethodBeat.i(65380);
        // combineList is kept for the click handlers and for the event sent in showEmpty; it is
        // replaced on every successful load.
        combineList = combineGroupResponse;
        adapter.setItems(combineGroupResponse.getCombines());
        updateEmptyView();
        hideLoadingView();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        MethodBeat.o(65380);
    }

    @Override
    public void updateSortResult(CombineGroupResponse combineGroupResponse) {
        MethodBeat.i(65381);
        // Presenter callbacks can arrive after the fragment has left its activity, so this returns
        // before touching getActivity or the views.
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
            MethodBeat.o(65381);
            return;
        }
        // The server's error message is preferred, with a local string as the fallback.
        ToastUtils.show(getActivity(), combineGroupResponse.getErrorMessageOr(getString(R.string.b_g)));
        updateEmptyView();
        hideLoadingView();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        MethodBeat.o(65381);
    }

    /**
     * This is reached after a removal. The list is refreshed and an OrgUnitEvent carries the
     * previous combineList to other listeners, since the new response has not arrived yet.
     */
    @Override
    public void showEmpty() {
        MethodBeat.i(65382);
        ToastUtils.showResString(getActivity(), R.string.auy);
        reloadList();
        // combineList is still the response from before the reload, because reloadList replaces it
        // only when the answer comes back.
        OrgUnitEvent.send(combineList);
        MethodBeat.o(65382);
    }

    @Override
    public void showFailure(String msg) {
        MethodBeat.i(65383);
        ToastUtils.show(getActivity(), msg);
        MethodBeat.o(65383);
    }

    @Override
    public void showLoadingView() {
        MethodBeat.i(65384);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65384);
    }

    @Override
    public void hideLoadingView() {
        MethodBeat.i(65385);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(65385);
    }

    public interface FragmentDetachListener {
        void onFragmentDetached();
    }
}
