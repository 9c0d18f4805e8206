package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.CurrentUserContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactListGroupShowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search view of a group's contacts; result 999 is handled here instead of by the parent's list
 * refresh.
 */
public class ContactNormalGroupSearchFragment extends ContactListGroupShowFragment {

    OnSearchActionListener searchListener;

    @BindView(R.id.contact_search_no_result_text)
    TextView mSearchEmptyTv;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(64251);
        super.onAttach(activity);
        // The hosting activity gets item-click notifications only if it implements
        // OnSearchActionListener.
        if (activity instanceof OnSearchActionListener)
            searchListener = (OnSearchActionListener) activity;
        MethodBeat.o(64251);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(64252);
        CurrentUserContactAdapter userContactAdapter = new CurrentUserContactAdapter(getActivity());

        userContactAdapter.setListener(this);
        userContactAdapter.setChatEnabled(showCallChat);
        userContactAdapter.setMoreEnabled(showMore);
        userContactAdapter.setShowHeader(false);

        MethodBeat.o(64252);
        return userContactAdapter;
    }

    @Override
    public int getLayoutResId() {
        MethodBeat.i(64253);
        // The parent is still called, but its layout is discarded in favour of this one.
        super.getLayoutResId();
        MethodBeat.o(64253);
        return R.layout.aa7;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(64254);
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off for search results.
        mRefreshLayout.setEnabled(false);
        MethodBeat.o(64254);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(64255);
        super.onDetach();
        searchListener = null;
        MethodBeat.o(64255);
    }

    @Override
    protected void bindListView(ListView listView) {
    }

    @Override
    protected void updateEmptyView() {
    }

    @Override
    protected void requestContacts(String gid, int categoryId, String keyWord, boolean ignoreDB, boolean switchContactOrDetail) {
        MethodBeat.i(64256);
        super.requestContacts(gid, categoryId, keyWord, ignoreDB, switchContactOrDetail);
        MethodBeat.o(64256);
    }

    @Override
    protected void bindCompany(AccountManager2.AccountGroup accountGroup) {
        MethodBeat.i(64257);
        if (mCompanyLayout != null)
            mCompanyLayout.setVisibility(View.GONE);
        MethodBeat.o(64257);
    }

    @Override
    public void onLoadStateChanged(int action, String message) {
        MethodBeat.i(64258);
        // Load-state changes are forwarded to the parent; action 999 is skipped.
        if (action != 999) {
            super.onLoadStateChanged(action, message);
        }
        MethodBeat.o(64258);
    }

    @Override
    public void onSectionChanged(int action) {
        MethodBeat.i(64259);
        if (action != 999) {
            super.onSectionChanged(action);
        }
        MethodBeat.o(64259);
    }

    @Override
    public void onDataEvent(int action, Object data) {
        MethodBeat.i(64260);
        // For 999 the payload is cast to ContactListResult2 unchecked, so any other type throws.
        if (action == 999) {
            ContactListResult2 result = (ContactListResult2) data;
            if (IdentityUtils.hasIdentity(this, result) && adapter != null) {
                // The loop below reads getAllContacts up to getTotalCount, so both must agree in
                // size.
                int selectedCount = adapter.getTotalCount();
                if (selectedCount > 0) {
                    // Results for another group are ignored.
                    if (gid != null && gid.equals(result.getGroupId())) {
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < selectedCount; i++) {
                            CloudContact item = adapter.getAllContacts().get(i);
                            ids.add(item.getUserId());
                        }

                        final List<CloudContact> contactList = new ArrayList<>();
                        for (int i = 0; i < result.getMembers().size(); i++) {
                            CloudContact candidate = result.getMembers().get(i);
                            String id = candidate.getUserId();
                            // Each id is removed after its first match, so a duplicate member in
                            // the result is added only once; order follows the result's member
                            // list.
                            if (ids.contains(id)) {
                                contactList.add(candidate);
                                ids.remove(id);
                            }
                        }

                        // The adapter's search text is passed through as the owner id.
                        showSearchResults(contactList, ((CurrentUserContactAdapter) adapter).getSelectedCount());
                    }
                }
            }
        } else {
            super.onDataEvent(action, data);
        }
        MethodBeat.o(64260);
    }

    @Override
    public void onDataRefreshed(int action, Object data) {
        MethodBeat.i(64261);
        if (action != 999) {
            super.onDataRefreshed(action, data);
        }
        MethodBeat.o(64261);
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int companyPosition) {
        MethodBeat.i(64262);
        if (searchListener != null)
            searchListener.onSearchAction();
        boolean ret = super.onItemLongClick(parent, view, position, id, contact, companyPosition);
        MethodBeat.o(64262);
        return ret;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int companyPosition) {
        MethodBeat.i(64263);
        if (searchListener != null)
            searchListener.onSearchAction();
        super.onItemClick(parent, view, position, id, contact, companyPosition);
        MethodBeat.o(64263);
    }

    public void onEventMainThread(ContactMemoryCacheUpdateEvent event) {
        MethodBeat.i(64264);
        if (event != null) {
            // Any cache update event reloads the first page of the current group and category.
            presenter.selectUser(gid, 1, cateId);
        }
        MethodBeat.o(64264);
    }

    public void showSearchResults(List<CloudContact> list, String ownerId) {
        MethodBeat.i(64265);
        if (adapter instanceof CurrentUserContactAdapter) {
            ((CurrentUserContactAdapter) adapter).setOwnerId(ownerId);
        }
        adapter.bindContacts(list);

        // The empty-result message appears only when nothing matched and a search text is present.
        if (adapter.getCount() == 0 && !TextUtils.isEmpty(ownerId)) {
            mSearchEmptyTv.setVisibility(View.VISIBLE);
            mSearchEmptyTv.setText(getString(R.string.ao7, ownerId));
        } else {
            mSearchEmptyTv.setVisibility(View.GONE);
        }
        MethodBeat.o(64265);
    }

    public interface OnSearchActionListener {
        void onSearchAction();
    }

}
