package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.List;

/**
 * Member picker that reads group members from TgroupManager instead of running a search.
 */
public class SelectGroupMemberFragment extends FilterAccountContactChoiceFragment {

    /**
     * Adds the contact tid to the bundle built by the parent builder.
     */
    public static class Builder extends FilterAccountContactChoiceFragment.Builder {

        private String contactTid;

        public Builder setContactTid(String contactTid) {
            this.contactTid = contactTid;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(65636);
            Bundle bundle = super.buildArguments();
            bundle.putString("contact_tid", contactTid);
            MethodBeat.o(65636);
            return bundle;
        }
    }

    private String contactTid;

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle bundle) {
        MethodBeat.i(65031);
        super.readArguments(savedInstanceState, bundle);
        // Without a bundle, contactTid stays null and is passed to getMemberContacts as null.
        if (bundle != null) {
            contactTid = bundle.getString("contact_tid");
        }
        MethodBeat.o(65031);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(65032);
        ContactSelectAdapter selectAdapter = super.createAdapter();
        MethodBeat.o(65032);
        return selectAdapter;
    }

    // Left empty so the parent's list setup is skipped
    @Override
    protected void bindListView(ListView listView) {
    }

    @Override
    public void loadContacts() {
        MethodBeat.i(65033);
        TgroupManager manager = TgroupManager.getInstance();

        // gid is filled in by the parent's readArguments, which runs before this class reads
        // contactTid.
        List<CloudContact> list = manager.getMemberContacts(gid, contactTid);

        ContactListResult2 result2 = new ContactListResult2();
        result2.addMembers(list);
        bindContactData(result2);
        MethodBeat.o(65033);
    }

    // Every request reloads the whole member list
    @Override
    protected void requestContacts(String keyWord, int page, String mark, boolean isRefresh, boolean isCache) {
        // The keyword, page, mark and both flags are ignored here.
        MethodBeat.i(65034);
        loadContacts();
        MethodBeat.o(65034);
    }

    @Override
    protected void bindContactData(ContactListResult2 result) {
        MethodBeat.i(65035);
        super.bindContactData(result);

        // Loading is synchronous, so the refresh indicator is cleared right after binding and then
        // the view state is updated.
        PtrUtil.setRefreshingWhenLaidOut(false, mRefreshLayout);
        updateEmptyView();
        MethodBeat.o(65035);
    }
}
