package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Contact list for one group: it hides the company block and adds an invite header when
 * showAddMemberEnter is set.
 */
public class ContactListGroupShowFragment extends ContactListNormalShowFragment {

    View inviteHeaderView;

    View dividerView;

    @Override
    protected void bindListView(ListView listView) {
        MethodBeat.i(65217);
        if (showAddMemberEnter) {
            View view = View.inflate(getActivity(), R.layout.a_v, null);
            LinearLayoutCompat linearLayoutCompat = view.findViewById(R.id.root);
            // Dividers are drawn only between the children of the header root, not at its edges.
            linearLayoutCompat.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
            inviteHeaderView = view.findViewById(R.id.group_list_header_invite);
            inviteHeaderView.setOnClickListener(v->onCrossChatLongClick(v));
            dividerView = view.findViewById(R.id.divider);
            // Visibility is set from the permission before the header is added, so a user without
            // permission never sees it.
            reloadContacts();
            mListView.addHeaderView(view);
        }
        MethodBeat.o(65217);
    }

    private void onCrossChatLongClick(View v) {
        MethodBeat.i(65225);
        InviteContactActivity.launch(getActivity(), gid);
        MethodBeat.o(65225);
    }

    public void reloadContacts() {
        MethodBeat.i(65218);
        if (inviteHeaderView != null) {
            // Permission bit 32 on gid gates inviting, the same check the group list uses; the
            // divider follows the header.
            inviteHeaderView.setVisibility(ContactAuthorityUtil.hasPermission(gid, 32) ? View.VISIBLE : View.GONE);
            if (dividerView != null) {
                dividerView.setVisibility(inviteHeaderView.getVisibility());
            }
        }
        MethodBeat.o(65218);
    }

    @Override
    public void onDataEvent(int type, Object data) {
        MethodBeat.i(65219);
        super.onDataEvent(type, data);
        switch (type) {
            case 975:
                final ContactMoveResult contactMoveResult = (ContactMoveResult) data;
                if (IdentityUtils.matchesSignature(this, contactMoveResult)) {
                    ToastUtils.showWithType(getActivity(), getString(contactMoveResult.success?R.string.csx:R.string.aon), 1);
                }
                break;
        }
        MethodBeat.o(65219);
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(65220);
        super.updateEmptyView();
        mEmptyView.setIcon(R.mipmap.gn);
        // A visible divider takes the empty view's visibility so it hides along with an empty
        // list; a hidden divider stays hidden.
        if (dividerView != null && dividerView.getVisibility() == View.VISIBLE) {
            dividerView.setVisibility(mEmptyView.getVisibility());
        }
        MethodBeat.o(65220);
    }

    @Override
    protected void bindCompany(AccountManager2.AccountGroup group) {
        MethodBeat.i(65221);
        if (mCompanyLayout != null) {
            mCompanyLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(65221);
    }

    @Override
    protected void loadInitialData() {
        MethodBeat.i(65222);
        loadContacts();
        MethodBeat.o(65222);
    }

    @Override
    protected List<String> getCharacterList() {
        MethodBeat.i(65223);
        // Index letters come from the adapter, which must already exist.
        List<String> list = adapter.getSectionNames();
        MethodBeat.o(65223);
        return list;
    }

    @Override
    protected void collectSelectable(ContactListResult2 data) {
        MethodBeat.i(65224);
        super.collectSelectable(data);
        MethodBeat.o(65224);
    }
}
