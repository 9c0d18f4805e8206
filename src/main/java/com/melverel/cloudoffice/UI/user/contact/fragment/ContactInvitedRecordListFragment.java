package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactInviteRecordActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbstractDateAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.InviteRecordTimeAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.Date;

/**
 * Invited-record list with a floating date label that follows the first visible row.
 */
public class ContactInvitedRecordListFragment extends AbsContactInviteRecordListFragment {
    @Override
    protected AbstractDateAdapter createAdapter() {
        MethodBeat.i(65661);
        InviteRecordTimeAdapter recordTimeAdapter = new InviteRecordTimeAdapter(getActivity());
        recordTimeAdapter.setListener(record->showRetryDialog(record));
        MethodBeat.o(65661);
        return recordTimeAdapter;
    }

    private void showRetryDialog(InviteRecord record) {
        MethodBeat.i(65665);
        if (record == null) {
            MethodBeat.o(65665);
            return;
        }
        DisplayUtil.show(getActivity(), record.mobile);
        MethodBeat.o(65665);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65662);
        super.onActivityCreated(savedInstanceState);
        // The floating date label is shown only inside ContactInviteRecordActivity.
        if (contact_invite_record_time != null && getActivity() instanceof ContactInviteRecordActivity) {
            contact_invite_record_time.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65662);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MethodBeat.i(65663);
        if (contact_invite_record_time != null && adapter != null) {
            InviteRecord record = adapter.getItem(firstVisibleItem);
            if (record != null) {
                // record.inviteTime is in seconds; times 1000L gives milliseconds (1700000000 ->
                // 1700000000000) and the long multiply avoids int overflow.
                contact_invite_record_time.setText(DateFormatUtil.getInstance().formatTodayYesterday(new Date(record.inviteTime * 1000L)));
            }
        }
        MethodBeat.o(65663);
    }

    @Override
    protected void refreshEmptyView() {
        MethodBeat.i(65664);
        super.refreshEmptyView();
        // The date label is hidden when the adapter is missing or empty. This assumes
        // contact_invite_record_time is not null.
        if (adapter != null && adapter.getCount() != 0) {
            contact_invite_record_time.setVisibility(View.VISIBLE);
        } else {
            contact_invite_record_time.setVisibility(View.GONE);
        }
        MethodBeat.o(65664);
    }

    @Override
    public boolean validateRange(String from, String to) {
        // Returning false leaves date-range selection unhandled by this list.
        return false;
    }

}
