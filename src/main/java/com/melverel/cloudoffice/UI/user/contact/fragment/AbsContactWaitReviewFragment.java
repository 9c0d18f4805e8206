package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.Me.event.ClearEvent;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactChoiceAdapter2;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactInfoChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactActionResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFilterView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFolderView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactMailView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Contact list for contacts waiting for review. A long press offers remove and, when permitted,
 * move-out. Any change made here posts ContactCacheClearEvent, which this fragment also handles by
 * reloading the whole list.
 */
public class AbsContactWaitReviewFragment extends AbsContactListFragment implements ContactChoiceAdapter2.OnContactClickListener, ContactFolderView, ContactRemarkView, ContactInviteView, ContactFilterView, ContactMailView {
    protected ContactManagePresenter reviewPresenter;
    private ContactListResult2 mLoadedResult;
    protected int mDataCount;
    protected int mTotalCount;
    private final boolean mSelectable = false;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(64863);
        super.onAttach(activity);
        MethodBeat.o(64863);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(64864);
        super.onCreate(bundle);
        // Registered in onCreate and unregistered in onDestroy, so events keep arriving while the
        // view is destroyed and the fragment stays alive.
        EventBusUtil.register(this);
        this.reviewPresenter = new ContactPresenter();
        this.reviewPresenter.attachView(this);
        MethodBeat.o(64864);
    }

    @Override
    public int getLayoutResId() {
        MethodBeat.i(64865);
        // checkChoiceMode() runs before the layout id is returned, so the choice mode is set
        // before the view is inflated.
        checkChoiceMode();
        int i = R.layout.aec;
        MethodBeat.o(64865);
        return i;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        MethodBeat.i(64866);
        super.onViewCreated(view, bundle);
        MethodBeat.o(64866);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(64867);
        ContactInfoChoiceAdapter contactInfoChoiceAdapter = new ContactInfoChoiceAdapter(getActivity());
        contactInfoChoiceAdapter.setClickListener(this);
        MethodBeat.o(64867);
        return contactInfoChoiceAdapter;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64868);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // The presenter is created in onCreate, so it is non-null here as long as onCreate ran.
        this.reviewPresenter.detachView(this);
        MethodBeat.o(64868);
    }

    @Override
    public void loadContacts() {
        MethodBeat.i(64869);
        this.reviewPresenter.loadKeywordList(this.gid);
        MethodBeat.o(64869);
    }

    @Override
    protected void requestContacts(String str, int i, String str2, boolean z, boolean z2) {
        MethodBeat.i(64870);
        // Every argument is ignored; every request reloads the full list for this.gid.
        loadContacts();
        MethodBeat.o(64870);
    }

    @Override
    public void onClick(CloudContact cloudContact) {
    }

    /**
     * Despite its name, this shows the move-out confirmation dialog. It does nothing for a null
     * contact or an empty user id, and shows a no-network toast when offline.
     */
    private void onChatClicked(final CloudContact cloudContact) {
        MethodBeat.i(64871);
        if (cloudContact == null || TextUtils.isEmpty(cloudContact.getUserId())) {
            MethodBeat.o(64871);
        } else if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(64871);
        } else {
            // The dialog shows the remark name and falls back to the user name when the remark is
            // empty.
            ContactMoveOutDialog newInstance = ContactMoveOutDialog.newInstance(cloudContact.getUserId(), TextUtils.isEmpty(cloudContact.getRemarkName()) ? cloudContact.getUserName() : cloudContact.getRemarkName());
            newInstance.setConfirmListener(contactMoveOutDialog -> moveOutContact(cloudContact, contactMoveOutDialog));
            newInstance.show(getChildFragmentManager(), "");
            MethodBeat.o(64871);
        }
    }

    /**
     * Network is checked again at confirm time because it may have dropped while the dialog was
     * open. On failure the dialog stays open so the user can retry.
     */
    private void moveOutContact(CloudContact cloudContact, ContactMoveOutDialog contactMoveOutDialog) {
        MethodBeat.i(64899);
        if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(64899);
            return;
        }
        this.presenter.selectUsers(cloudContact.getGid(), new String[]{cloudContact.getUserId()});
        contactMoveOutDialog.dismiss();
        MethodBeat.o(64899);
    }

    /**
     * Despite its name, this asks for confirmation and then deletes the contact. It does nothing
     * for a null contact or an empty user id.
     */
    private void isContactIncomplete(final CloudContact cloudContact) {
        MethodBeat.i(64872);
        if (cloudContact == null || TextUtils.isEmpty(cloudContact.getUserId())) {
            MethodBeat.o(64872);
            return;
        }
        AlertDialog create = new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.alr)).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.anc, (dialogInterface, which) -> removeContact(cloudContact, dialogInterface, which)).create();
        create.setCancelable(true);
        create.setCanceledOnTouchOutside(true);
        create.show();
        MethodBeat.o(64872);
    }

    private void removeContact(CloudContact cloudContact, DialogInterface dialogInterface, int i) {
        MethodBeat.i(64898);
        this.presenter.updateUsers(cloudContact.getGid(), new String[]{cloudContact.getUserId()});
        MethodBeat.o(64898);
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(64873);
        // A null adapter counts as empty. The empty text differs depending on whether the network
        // is available.
        if (this.adapter == null || this.adapter.getCount() == 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
            this.mEmptyView.setIcon(R.mipmap.gn);
            this.mEmptyView.setIconGone(false);
            this.mEmptyView.setText(getResources().getString(NetworkUtil.isNetworkAvailable((Context) getActivity()) ? R.string.amd : R.string.bpp));
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }
        // The options menu is rebuilt here because the menu may depend on whether the list is
        // empty.
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(64873);
    }

    @Override
    protected void bindContactData(ContactListResult2 contactListResult2) {
    }

    @Override
    protected void bindListView(ListView listView) {
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, int j, CloudContact cloudContact, int i2) {
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, int j, CloudContact cloudContact, int i2) {
        MethodBeat.i(64874);
        showOperationMenu(cloudContact);
        MethodBeat.o(64874);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void showOperationMenu(CloudContact cloudContact) {
        MethodBeat.i(64875);
        Integer[] operationItems = getOperationItems(cloudContact);
        // getOperationItems always adds the remove item, so this early return never happens as the
        // code stands.
        if (operationItems.length == 0) {
            MethodBeat.o(64875);
            return;
        }
        String[] strArr = new String[operationItems.length];
        for (int i = 0; i < operationItems.length; i++) {
            strArr[i] = getString(operationItems[i].intValue());
        }
        // getYunExpire() is passed straight to new Date, which reads it as epoch milliseconds.
        String string = getActivity().getString(R.string.ako, cloudContact.getUserName(), DateFormatUtil.formatDateText(new Date(cloudContact.getYunExpire())));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(string);
        builder.setPositiveButton(R.string.anc, (dialogInterface, which) -> onRemoveClicked(cloudContact, dialogInterface, which));
        // A length of 2 means the move-out item was granted. The dialog's buttons are fixed:
        // positive is remove and negative is move-out; the strings built above are not used.
        if (operationItems.length == 2) {
            builder.setNegativeButton(R.string.an_, (dialogInterface, which) -> onMoveOutClicked(cloudContact, dialogInterface, which));
        }
        AlertDialog create = builder.create();
        create.setCancelable(true);
        create.setCanceledOnTouchOutside(true);
        create.show();
        MethodBeat.o(64875);
    }

    private void onRemoveClicked(CloudContact cloudContact, DialogInterface dialogInterface, int i) {
        MethodBeat.i(64897);
        isContactIncomplete(cloudContact);
        MethodBeat.o(64897);
    }

    private void onMoveOutClicked(CloudContact cloudContact, DialogInterface dialogInterface, int i) {
        MethodBeat.i(64896);
        onChatClicked(cloudContact);
        MethodBeat.o(64896);
    }

    private Integer[] getOperationItems(CloudContact cloudContact) {
        MethodBeat.i(64876);
        ArrayList arrayList = new ArrayList();
        // Move-out needs all of the following: a level above 0, permission bit 32 in this.gid, and
        // a target other than the current user. In addition, the current user must be an admin of
        // this.gid, or the target must be neither a manager nor an owner.
        if (cloudContact.getLevel() > 0 && ContactAuthorityUtil.hasPermission(this.gid, 32) && !AccountUtil.isCurrentUser(cloudContact.getUserId()) && (AccountUtil.isAdminOf(this.gid) || (!cloudContact.isManager() && !cloudContact.isOwner()))) {
            arrayList.add(Integer.valueOf(R.string.an_));
        }
        // Remove is always offered and always comes last, so the array has one or two items.
        arrayList.add(Integer.valueOf(R.string.anc));
        Integer[] numArr = (Integer[]) arrayList.toArray(new Integer[arrayList.size()]);
        MethodBeat.o(64876);
        return numArr;
    }

    public void onEventMainThread(PayStatusEvent payStatusEvent) {
        MethodBeat.i(64877);
        if (payStatusEvent != null && payStatusEvent.getPaid()) {
            loadContacts();
        }
        MethodBeat.o(64877);
    }

    public void onEventMainThread(ConfigEvent configEvent) {
        MethodBeat.i(64878);
        hideLoading();
        // The toast appears only when the config is disabled, but hideLoading and the name-clear
        // post happen on every event.
        if (!configEvent.isEnabled()) {
            ToastUtils.showErrorWithCode(getActivity(), this.gid, configEvent.getCount(), configEvent.getTitle());
        }
        ContactNameEvent.postClear();
        MethodBeat.o(64878);
    }

    public Context getContextForView() {
        MethodBeat.i(64879);
        FragmentActivity activity = getActivity();
        MethodBeat.o(64879);
        return activity;
    }

    public void showLoadingView() {
        MethodBeat.i(64880);
        showLoading();
        MethodBeat.o(64880);
    }

    public void hideLoadingView() {
        MethodBeat.i(64881);
        dismissLoading();
        MethodBeat.o(64881);
    }

    @Override
    public void onSuccess(ContactProfile contactProfile) {
        MethodBeat.i(64882);
        ContactCacheClearEvent.post(this.gid);
        MethodBeat.o(64882);
    }

    @Override
    public void onFailure(ContactProfile contactProfile) {
        MethodBeat.i(64883);
        ToastUtils.showErrorWithCode(getActivity(), this.gid, contactProfile.getErrorCode(), contactProfile.getMessageFromResource(R.string.anh));
        MethodBeat.o(64883);
    }

    public void onNameListLoaded(NameListResult nameListResult) {
    }

    public void onNameListFailed(NameListResult nameListResult) {
    }

    public void onLoadMore() {
        MethodBeat.i(64884);
        // The loading indicator is skipped while pull-to-refresh is active, to avoid showing two
        // progress indicators at once.
        if (!PtrUtil.isRefreshing(this.mRefreshLayout)) {
            showLoading();
        }
        MethodBeat.o(64884);
    }

    public void onLoadFailed() {
        MethodBeat.i(64885);
        // Both indicators are cleared, since a load may have been started by either one.
        PtrUtil.setRefreshing(false, this.mRefreshLayout);
        dismissLoading();
        MethodBeat.o(64885);
    }

    @Override
    public void showSuccess(ContactListResult2 contactListResult2) {
        MethodBeat.i(64886);
        this.mLoadedResult = contactListResult2;
        // mDataCount counts this load's result. mTotalCount is set separately from the card list.
        this.mDataCount = contactListResult2.getCount();
        // adapter is assumed non-null here, unlike in updateEmptyView.
        this.adapter.bindBundle(contactListResult2);
        updateEmptyView();
        updateCharacterList();
        MethodBeat.o(64886);
    }

    @Override
    public void showFailure(ContactListResult2 contactListResult2) {
        MethodBeat.i(64887);
        // Shows the result's error message and refreshes the empty state without binding any data.
        ToastUtils.show(getActivity(), contactListResult2.getErrorMessage());
        updateEmptyView();
        updateCharacterList();
        MethodBeat.o(64887);
    }

    public void onRefreshStart() {
        MethodBeat.i(64888);
        showLoading();
        MethodBeat.o(64888);
    }

    public void onRefreshEnd() {
        MethodBeat.i(64889);
        dismissLoading();
        MethodBeat.o(64889);
    }

    @Override
    public void onSuccess(NameListResult nameListResult) {
        MethodBeat.i(64890);
        ToastUtils.showResString(getActivity(), R.string.c94, new Object[0]);
        ClearEvent.post();
        ContactCacheClearEvent.post(this.gid);
        MethodBeat.o(64890);
    }

    @Override
    public void onFailure(NameListResult nameListResult) {
        MethodBeat.i(64891);
        // When the action covered more than one name, the cache is always cleared, because some of
        // the names may have succeeded. For a single name, the cache is cleared only for the
        // listed error codes.
        if (nameListResult.getNames().size() > 1) {
            ContactCacheClearEvent.post(this.gid);
        } else {
            switch (nameListResult.getErrorCode()) {
                case 80009:
                case 80095:
                case 80096:
                case 80097:
                    ContactCacheClearEvent.post(this.gid);
                    break;
            }
        }
        ToastUtils.showErrorWithCode(getActivity(), this.gid, nameListResult.getErrorCode(), nameListResult.getErrorMessage());
        MethodBeat.o(64891);
    }

    public void onNamesSuccess(ContactActionResult contactActionResult) {
        MethodBeat.i(64892);
        ToastUtils.show(getActivity(), getActivity().getString(R.string.and));
        ContactCacheClearEvent.post(this.gid);
        MethodBeat.o(64892);
    }

    public void onNamesFailed(ContactActionResult contactActionResult) {
        MethodBeat.i(64893);
        ToastUtils.show(getActivity(), contactActionResult.getErrorMessage());
        MethodBeat.o(64893);
    }

    /**
     * Fires for every gid, including the posts this class makes itself, and always triggers a full
     * reload.
     */
    public void onEventMainThread(ContactCacheClearEvent contactCacheClearEvent) {
        MethodBeat.i(64894);
        loadContacts();
        MethodBeat.o(64894);
    }

    @Override
    public void showCardList(CardListModel cardListModel) {
        MethodBeat.i(64895);
        this.mTotalCount = cardListModel.getCount();
        MethodBeat.o(64895);
    }
}
