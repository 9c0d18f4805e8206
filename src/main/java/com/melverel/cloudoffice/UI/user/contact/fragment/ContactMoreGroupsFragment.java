package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.RemarkEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RoleEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 同时属于多个分组的联系人
 */

public class ContactMoreGroupsFragment extends AbsContactListFragment {
    private List<CloudContact> contacts;

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle bundle) {
        MethodBeat.i(65977);
        super.readArguments(savedInstanceState, bundle);
        contacts = bundle.getParcelableArrayList("cloud_contact_list");
        // A missing argument becomes an empty list, so bindContacts in onActivityCreated never
        // receives null.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        MethodBeat.o(65977);
    }


    @Override
    protected void bindListView(ListView lv) {
        //add no listener
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        MethodBeat.i(65978);
        super.onViewCreated(contentView, savedInstanceState);
        if (mRefreshLayout != null) {
            // Pull-to-refresh is turned off because the list comes from arguments; onRefresh stays
            // reachable only through code.
            mRefreshLayout.setEnabled(false);
        }
        // Gives the root layout a white background when Optional hands it to the callback.
        Optional.ofNullable(root_layout).ifPresent((v) -> setWhiteBackground(v));

        MethodBeat.o(65978);
    }

    private static void setWhiteBackground(View v) {
        MethodBeat.i(65993);
        v.setBackgroundColor(Color.WHITE);
        MethodBeat.o(65993);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65979);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        adapter.bindContacts(contacts);
        refreshList();
        MethodBeat.o(65979);
    }

    @Override
    protected void loadAllCount(String cateId) {
        MethodBeat.i(65980);
        // This can be called before the views are bound, in which case it does nothing.
        if (adapter == null || mAllLayout == null || mAllNum == null || mAllCheck == null) {
            MethodBeat.o(65980);
            return;
        }
        // The select-all checkbox is always hidden; only the total count is shown.
        mAllCheck.setVisibility(View.GONE);
        if (adapter.getCount() > 0) {
            mAllLayout.setVisibility(View.VISIBLE);
            mAllNum.setText(getString(R.string.fc, adapter.getTotalCount()));
        } else {
            mAllLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(65980);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(65981);
        ContactSimpleAdapter contactSimpleAdapter = new ContactSimpleAdapter(getActivity());
        MethodBeat.o(65981);
        return contactSimpleAdapter;
    }


    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int groupPosition, CloudContact contact, int type) {
        MethodBeat.i(65982);
        // Only click types 0 and 3 open contact details; other types do nothing.
        switch (type) {
            case 0:
            case 3:
                CloudContactHelper.openContactDetailDefault(this.getActivity(), contact.getGid(), contact.getUserId());
                break;
        }
        MethodBeat.o(65982);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65983);
        PtrUtil.setRefreshing(true, mRefreshLayout);
        reloadContacts();
        MethodBeat.o(65983);
    }

    public void onEventMainThread(RoleEvent event) {
        MethodBeat.i(65984);
        if (event != null) {
            reloadContacts();
        }
        MethodBeat.o(65984);
    }

    public void onEventMainThread(RemarkEvent event) {
        MethodBeat.i(65985);
        if (event != null) {
            reloadContacts();
        }
        MethodBeat.o(65985);
    }

    /**
     * setCateId here builds the reload query; it does not assign a field.
     */
    private void reloadContacts() {
        MethodBeat.i(65986);
        setCateId(cateId)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshContacts, (e) -> PtrUtil.setRefreshing(false, mRefreshLayout));
        MethodBeat.o(65986);
    }

    private void refreshContacts(List<CloudContact> showData) {
        MethodBeat.i(65992);
        if (adapter != null) {
            adapter.bindContacts(showData);
            refreshList();
        }
        MethodBeat.o(65992);
    }

    private void refreshList() {
        MethodBeat.i(65987);
        // Stops the refresh spinner before updating the empty view, the letter index and the
        // count.
        PtrUtil.setRefreshing(false, mRefreshLayout);
        updateEmptyView();
        updateCharacterList();
        loadAllCount(cateId);
        MethodBeat.o(65987);
    }

    protected Observable<List<CloudContact>> setCateId(String cateId) {
        MethodBeat.i(65988);
        if (TextUtils.isEmpty(cateId)) {
            Observable<List<CloudContact>> ret = Observable.empty();
            MethodBeat.o(65988);
            return ret;
        }
        Observable<List<CloudContact>> ob = Observable.just(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())
                .map((account) -> fetchContactData(cateId, account))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((result) -> filterGroupContacts(cateId, result));
        MethodBeat.o(65988);
        return ob;
    }

    private ContactListResult2 fetchContactData(String cateId, String account) {
        MethodBeat.i(65991);
        ContactListResult2 result;
        // "-1150" loads every contact of gid; any other id loads just that category.
        if (cateId.equals("-1150")) {
            result = ContactCacheBusiness.getInstance().findContactPage(account, gid, false);
        } else {
            result = ContactCacheBusiness.getInstance().findContactList(account, gid, cateId,
                    false, false);
        }
        MethodBeat.o(65991);
        return result;
    }

    private static List filterGroupContacts(String cateId, ContactListResult2 result) {
        MethodBeat.i(65990);
        List<CloudContact> filteredData = new ArrayList<>();
        for (CloudContact contact : result.getMembers()) {
            // Keeps only contacts that belong to more than one group, as reported by the contact.
            if (contact != null && contact.isMulCates()) {
                filteredData.add(contact);
            }
        }
        Logger.debug("devlog", "caculateMultiContact: " + filteredData.size() + " cateId: " + cateId);
        MethodBeat.o(65990);
        return filteredData;
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int groupPosition, CloudContact contact, int type) {
        return false;
    }

    @Override
    protected void loadInitialData() {
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65989);
        // The fragment unregisters before super.onDestroy, which pairs with the register call in
        // onActivityCreated.
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(65989);
    }

    public static class Builder extends AbsContactListFragment.Builder {
        private List<CloudContact> contacts;

        public Builder setContacts(List<CloudContact> contacts) {
            this.contacts = contacts;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(65656);
            Bundle bundle = super.buildArguments();
            // The cast fails unless the contacts list is an ArrayList or null.
            bundle.putParcelableArrayList("cloud_contact_list", (ArrayList<CloudContact>) contacts);
            MethodBeat.o(65656);
            return bundle;
        }
    }
}
