package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactWaitReviewFragment;

import java.util.List;

/**
 * Pending-review contacts with a header that opens group renewal while any are pending.
 */
public class ContactWaitReviewFragment extends AbsContactWaitReviewFragment {

    private int pendingCount;
    private View inviteAllView;

    private GroupInfo reviewInfo;

    private ContactChangeDispatcher.NoOpContactListener reviewCallback;

    public ContactWaitReviewFragment() {
        MethodBeat.i(64266);

        reviewCallback = new ContactChangeDispatcher.NoOpContactListener() {
            @Override
            public void onGroupChange(boolean isSuccess, int action, String msg, String gid,
                    GroupInfo groupInfo) {
                MethodBeat.i(64250);
                // Events for other groups are ignored; a null own gid throws here.
                if (ContactWaitReviewFragment.this.gid.equals(gid)) {
                    if (isSuccess) {
                        reviewInfo = groupInfo;
                        // Reuses the last loaded count, since the event carries no count.
                        updatePendingCount(mDataCount);
                    }
                }
                MethodBeat.o(64250);
            }
        };

        MethodBeat.o(64266);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64267);
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy so the dispatcher holds no reference
        // past the fragment's life.
        ContactChangeDispatcher.getInstance().addListener(reviewCallback);
        MethodBeat.o(64267);
    }

    // region 重写
    @Override
    protected void bindListView(ListView listView) {
        MethodBeat.i(64268);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View headView = layoutInflater.inflate(R.layout.a5c, null);
        inviteAllView = headView.findViewById(R.id.contact_invite_all);

        inviteAllView.setVisibility(View.GONE);
        listView.addHeaderView(headView);

        inviteAllView.setOnClickListener(v -> ContactWaitReviewFragment.this.onInviteAllClick(v));
        MethodBeat.o(64268);
    }

    private void onInviteAllClick(View v) {
        MethodBeat.i(64275);
        openRenewalGroup();
        MethodBeat.o(64275);
    }

    @Override
    public void showSuccess(ContactListResult2 result) {
        MethodBeat.i(64269);
        super.showSuccess(result);

        updatePendingCount(result.getCount());

        // With nothing left to review, the cache for the group is cleared and the screen closes.
        if (result.getCount() == 0) {
            ContactCacheClearEvent.post(gid);
            getActivity().finish();
        }
        MethodBeat.o(64269);
    }

    @Override
    public void loadContacts() {
        MethodBeat.i(64270);
        super.loadContacts();
        removeReviewListener();
        MethodBeat.o(64270);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64271);
        super.onDestroy();
        ContactChangeDispatcher.getInstance().removeListener(reviewCallback);
        MethodBeat.o(64271);
    }

    // endregion

    private void removeReviewListener() {
        MethodBeat.i(64272);
        ContactChangeDispatcher.getInstance().requestRemoteSearch(gid);
        MethodBeat.o(64272);
    }

    private void updatePendingCount(int count) {
        MethodBeat.i(64273);
        pendingCount = count;
        // Runs from the dispatcher callback too, so it assumes bindListView has already created
        // inviteAllView.
        if (pendingCount > 0) {
            inviteAllView.setVisibility(View.VISIBLE);
        } else {
            inviteAllView.setVisibility(View.GONE);
        }
        MethodBeat.o(64273);
    }

    private void openRenewalGroup() {
        MethodBeat.i(64274);
        List<CloudContact> contacts = adapter.getAllContacts();
        // Renewal opens only when at least one contact is loaded; the joined id list is not passed
        // on.
        if (contacts != null && contacts.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (CloudContact c : contacts) {
                sb.append(c.getUserId()).append(",");
            }
            RenewalGroupActivityV2.start(getActivity(), gid);
            MethodBeat.o(64274);
            return;
        }
        MethodBeat.o(64274);
    }
}
