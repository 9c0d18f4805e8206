package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BasePagedFragment;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.TimelineListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListLoader;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListRequest;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLog;
import com.melverel.cloudoffice.UI.user.contact.remote.ContactGroupLoader;

import java.util.List;

/**
 * Paged list of contact log entries shown in a timeline adapter; each load requests type 11400
 * from the group loader.
 */
public class UpgradeLogFragment extends BasePagedFragment<ContactLog> {

    private ContactGroupLoader presenter;
    private int pageCount = 20;

    public UpgradeLogFragment() {
        MethodBeat.i(64242);
        MethodBeat.o(64242);
    }

    public static UpgradeLogFragment newInstance() {
        MethodBeat.i(64243);
        UpgradeLogFragment fragment = new UpgradeLogFragment();
        MethodBeat.o(64243);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(64244);
        setEmptyIcon(R.mipmap.gn);
        setEmptyTextRes(R.string.d__);
        // The presenter is created before super.onActivityCreated, which may trigger the first
        // loadData and would otherwise hit a null presenter.
        presenter = new ContactGroupLoader(getActivity(), null);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(64244);
    }

    @Override
    protected int getPageSize() {
        return pageCount;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(64245);
        // Results come back through the loader listener below, not as a return value.
        presenter.loadGroups(loader, 11400, pager.getStart(), pager.getLimit());
        MethodBeat.o(64245);
    }

    @Override
    protected BaseListAdapter<ContactLog> buildAdapter(List<ContactLog> data) {
        MethodBeat.i(64246);
        TimelineListAdapter adapter = new TimelineListAdapter(getActivity(), data);
        MethodBeat.o(64246);
        return adapter;
    }

    /**
     * showContent runs even when the request failed or returned no data, so the loading state
     * always ends.
     */
    private void onUpgradeLogLoaded(ResultHolder<ContactListRequest> result, ContactListRequest request) {
        MethodBeat.i(64247);
        if (sendRequest(11400, result, request)) {
            ContactListLoader contactLoader = (ContactListLoader) request.getData();
            if (contactLoader != null) {
                pageCount = contactLoader.getCount();
                onDataLoaded(contactLoader.getItems());
            }
        }
        showContent();
        MethodBeat.o(64247);
    }

    PresenterListener loader = new PresenterListener(null) {
        @Override
        public boolean isPresenterFinished() {
            MethodBeat.i(64277);
            // Once the activity is gone the presenter is told to stop, so no result reaches a dead
            // fragment.
            boolean finished = !isActivityAlive();
            MethodBeat.o(64277);
            return finished;
        }

        @Override
        public void dispatchResult(ResultHolder result, Object o) {
            MethodBeat.i(64278);
            onUpgradeLogLoaded(result, (ContactListRequest) o);
            MethodBeat.o(64278);
        }
    };
}
