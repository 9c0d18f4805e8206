package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactListAdapter;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.RemarkEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RoleEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a fixed contact list passed in through arguments, and reloads it from the contact cache
 * when a role or remark change is posted on the event bus.
 */
public class ContactListShowFragment extends ContactBaseFragmentV2 implements AdapterView.OnItemClickListener {
    @BindView(android.R.id.list)
    ListView mListView;
    @BindView(android.R.id.empty)
    View empty;
    private ContactListAdapter adapter;
    private List<CloudContact> contacts;
    private String cateId;

    @Override
    protected void readArguments(Bundle bundle) {
        MethodBeat.i(65017);
        super.readArguments(bundle);
        // May be null if the caller put no list; the adapter is then not attached and the empty
        // view shows.
        contacts = bundle.getParcelableArrayList("cloud_contact_list");
        // Without a category id, later reloads emit nothing and the list keeps its current items.
        cateId = bundle.getString("contact_cate_id");
        MethodBeat.o(65017);
    }


    @Override
    public int getLayoutId() {
        return R.layout.sv;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65018);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBusUtil.register(this);
        mListView.setOnItemClickListener(this);
        adapter = new ContactListAdapter(getActivity());
        // The adapter is created even with no contacts, because updateEmptyView reads its count
        // and would throw otherwise.
        if (contacts != null) {
            mListView.setAdapter(adapter);
            adapter.replaceItems(contacts);
        }
        updateEmptyView();
        MethodBeat.o(65018);
    }

    public void onEventMainThread(RoleEvent event) {
        MethodBeat.i(65019);
        if (event != null) {
            loadContacts();
        }
        MethodBeat.o(65019);
    }

    public void onEventMainThread(RemarkEvent event) {
        MethodBeat.i(65020);
        if (event != null) {
            loadContacts();
        }
        MethodBeat.o(65020);
    }

    private void loadContacts() {
        MethodBeat.i(65021);
        // The query and the filter run off the main thread; only showContacts runs on the main
        // thread.
        searchContacts(cateId)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showContacts, throwable -> { });
        MethodBeat.o(65021);
    }

    private void showContacts(List<CloudContact> showData) {
        MethodBeat.i(65028);
        // A reload can finish after the view is gone, so the adapter is checked before use.
        if (adapter != null) {
            adapter.replaceItems(showData);
            updateEmptyView();
        }
        MethodBeat.o(65028);
    }

    protected Observable<List<CloudContact>> searchContacts(String cateId) {
        MethodBeat.i(65022);
        // An empty category id returns an observable that emits nothing, so no reload happens.
        if (TextUtils.isEmpty(cateId)) {
            Observable<List<CloudContact>> ret = Observable.empty();
            MethodBeat.o(65022);
            return ret;
        }
        Observable<List<CloudContact>> ob = Observable.just(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())
                .map((account) -> queryContacts(cateId, account))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((result) -> filterMatchedContacts(result));
        MethodBeat.o(65022);
        return ob;
    }

    private ContactListResult2 queryContacts(String cateId, String account) {
        MethodBeat.i(65027);
        ContactListResult2 result;
        // "-1150" selects the whole contact list of the group instead of a single category.
        if (cateId.equals("-1150")) {
            result = ContactCacheBusiness.getInstance().findContactPage(account, contactGid, false);
        } else {
            result = ContactCacheBusiness.getInstance().findContactList(account, contactGid, cateId,
                    false, false);
        }
        MethodBeat.o(65027);
        return result;
    }

    /**
     * Keeps only contacts whose category list contains their own category and is longer than it,
     * that is, those with more than one category. For example, "a,b" with "a" is kept, and "a"
     * with "a" is dropped.
     */
    private static List filterMatchedContacts(ContactListResult2 result) {
        MethodBeat.i(65026);
        List<CloudContact> filteredData = new ArrayList<>();
        for (CloudContact contact : result.getMembers()) {
            if (contact != null
                    && !TextUtils.isEmpty(contact.getCateIds()) && !TextUtils.isEmpty(contact.getCateId())
                    && contact.getCateIds().contains(contact.getCateId())
                    && contact.getCateIds().length() > contact.getCateId().length()) {

                filteredData.add(contact);
            }
        }
        MethodBeat.o(65026);
        return filteredData;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65023);
        // getItem may return null for a position with no contact; such clicks are ignored.
        CloudContact item = adapter.getItem(position);
        if (item != null) {
            CloudContactHelper.openContactDetailDefault(this.getActivity(), item.getGid(), item.getUserId());
        }
        MethodBeat.o(65023);
    }

    private void updateEmptyView() {
        MethodBeat.i(65024);
        if (adapter.getCount() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65024);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(65025);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(65025);
    }

}
