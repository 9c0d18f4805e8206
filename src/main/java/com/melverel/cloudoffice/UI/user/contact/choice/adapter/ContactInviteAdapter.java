package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter.ViewHolderFinder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.IndexedContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.List;

/**
 * Invite list rows: members and already-invited contacts show a status label, the others an add
 * button.
 */
public class ContactInviteAdapter extends IndexedContactAdapter {

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.acd;
    }

    public interface OnContactInviteListener {

        void onInvite(ContactItem contact);
    }

    OnContactInviteListener inviteListener;

    public ContactInviteAdapter(Context context, String gid) {

        super(context, gid);
    }

    public void setInviteListener(OnContactInviteListener listener) {
        inviteListener = listener;
    }

    @Override
    protected void bindItem(final ContactItem contact, int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64214);
        ImageView faceView = ViewHolderFinder.findViewCached(convertView, R.id.face);
        TextView nameView = ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView idView = ViewHolderFinder.findViewCached(convertView, R.id.user_id);

        View addButton = ViewHolderFinder.findViewCached(convertView, R.id.add_btn);
        final TextView hasAdd = ViewHolderFinder.findViewCached(convertView, R.id.has_add);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);

        // Visibility is set on every bind because list views are recycled.
        divider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);
        ImageLoader.loadRounded(faceView, UrlUtils.resolveUrl(contact.face), ImageLoader.ImageRoundType.mRoundRadius_4);
        nameView.setText(contact.userName);
        idView.setText(contact.userId);
        // The member check comes before invited, so a contact flagged both shows the member label.
        if (contact.member) {
            addButton.setVisibility(View.GONE);
            hasAdd.setVisibility(View.VISIBLE);
            hasAdd.setText(R.string.bbc);
            // Clearing the listener stops a recycled row from inviting the contact it showed
            // earlier.
            addButton.setOnClickListener(null);
        } else if (contact.invited) {
            addButton.setVisibility(View.GONE);
            hasAdd.setVisibility(View.VISIBLE);
            hasAdd.setText(R.string.bbg);
            addButton.setOnClickListener(null);
        } else {
            addButton.setVisibility(View.VISIBLE);
            hasAdd.setVisibility(View.GONE);
            addButton.setOnClickListener(v -> onInviteClick(contact, v));
        }
        MethodBeat.o(64214);
    }

    private void onInviteClick(ContactItem contact, View v) {
        MethodBeat.i(64216);
        if (inviteListener != null) {
            inviteListener.onInvite(contact);
        }
        MethodBeat.o(64216);
    }

    protected boolean isLastInGroup(int groupPosition, int childPosition) {
        MethodBeat.i(64215);
        // Out-of-range groups and sections without an item list count as not last, so the divider
        // stays visible.
        if (groupPosition >= 0 && groupPosition < sectionNames.size()) {
            String sectionName = sectionNames.get(groupPosition);
            List<ContactItem> contacts = sectionItems.get(sectionName);
            boolean lastInGroup = contacts != null && childPosition == contacts.size() - 1;
            MethodBeat.o(64215);
            return lastInGroup;
        }
        MethodBeat.o(64215);
        return false;
    }
}
