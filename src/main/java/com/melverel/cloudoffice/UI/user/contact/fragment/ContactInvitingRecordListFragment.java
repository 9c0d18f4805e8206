package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbstractDateAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.InviteRecordAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Pending-invite list; tapping a record shows its target through DisplayUtil.
 */
public class ContactInvitingRecordListFragment extends AbsContactInviteRecordListFragment {
    @Override
    protected void onListReady(ListView mListView) {
        MethodBeat.i(65949);
        // The inflated view is neither kept nor attached, so it never appears in the list.
        LayoutInflater.from(getActivity()).inflate(R.layout.a5_, null);
        MethodBeat.o(65949);
    }

    @Override
    protected AbstractDateAdapter createAdapter() {
        MethodBeat.i(65950);
        InviteRecordAdapter recordAdapter = new InviteRecordAdapter(getActivity());
        recordAdapter.setListener(record->showRetryDialog(record));
        MethodBeat.o(65950);
        return recordAdapter;
    }

    private void showRetryDialog(InviteRecord record) {
        MethodBeat.i(65952);
        if (record == null) {
            MethodBeat.o(65952);
            return;
        }
        DisplayUtil.show(getActivity(), record.mobile);
        MethodBeat.o(65952);
    }

    @Override
    public void onSuccess(ContactResult data) {
        MethodBeat.i(65951);
        super.onSuccess(data);
        MethodBeat.o(65951);
    }

    @Override
    public boolean validateRange(String from, String to) {
        return false;
    }
}
