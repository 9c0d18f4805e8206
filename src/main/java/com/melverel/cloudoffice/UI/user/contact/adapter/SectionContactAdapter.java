package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.InvitableContact;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有分组、可以邀请的联系人
 */

public class SectionContactAdapter extends SectionAdapter<InvitableContact> {
    OnAddClickListener listener;
    private String keyword;

    public SectionContactAdapter(Context context) {
        super(context);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the sections from scratch; a null list is ignored and keeps the current data.
     */
    public void setContacts(List<InvitableContact> models) {
        MethodBeat.i(64607);
        if (models != null) {
            sectionItems.clear();
            sectionNames.clear();
            for (InvitableContact contact : models) {
                String firstCharacter = contact.getFirstCharacter();
                // Section order follows the first appearance of each initial in the input, so the
                // input should already be sorted.
                if (!sectionNames.contains(firstCharacter)) {
                    sectionNames.add(firstCharacter);
                }
                if (sectionItems.get(firstCharacter) == null) {
                    sectionItems.put(firstCharacter, new ArrayList<>());
                }
                sectionItems.get(firstCharacter).add(contact);
            }
            // The "#" section, when present, is moved to the end regardless of where it first
            // appeared.
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            notifyDataSetChanged();
        }
        MethodBeat.o(64607);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.ach;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }

    @Override
    protected void bindChildView(final int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64608);
        final InvitableContact item = getItem(groupPosition, childPosition);

        final TextView nameText = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.name);
        final TextView mobileText = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.mobile);
        final View addButton = ViewHolderFinder.findViewCached(convertView, R.id.add_btn);
        TextView hasAddText = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.has_add);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);
        divider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);

        nameText.setText(KeywordHighlighter.getInstance().highlight(item.getName(), keyword));
        mobileText.setText(KeywordHighlighter.getInstance().highlight(item.getMobile(), keyword));
        // Invited is checked before accepted, so an item flagged as both shows the invited text.
        if (item.isInvited()) {
            addButton.setVisibility(View.GONE);
            hasAddText.setVisibility(View.VISIBLE);
            hasAddText.setText(R.string.bbc);
        } else if (item.isInviteAccepted()) {
            addButton.setVisibility(View.GONE);
            hasAddText.setVisibility(View.VISIBLE);
            hasAddText.setText(R.string.bbg);
        } else {
            addButton.setVisibility(View.VISIBLE);
            hasAddText.setVisibility(View.GONE);
        }
        // Only the wrapped contact is passed to the listener, not the InvitableContact.
        addButton.setOnClickListener(v -> onAddClick(item, v));
        MethodBeat.o(64608);
    }

    private void onAddClick(InvitableContact item, View v) {
        MethodBeat.i(64611);
        if (listener != null) {
            listener.onAddClick(item.getContact());
        }
        MethodBeat.o(64611);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64609);
        TextView title = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        String groupName = sectionNames.get(groupPosition);
        // Section names are shown upper-cased; the stored key stays as given.
        title.setText(groupName.toUpperCase());
        MethodBeat.o(64609);
    }

    /**
     * True only for the final child of a valid group; out-of-range groups return false so the
     * divider stays visible.
     */
    protected boolean isLastInGroup(int groupPosition, int childPosition) {
        MethodBeat.i(64610);
        if (groupPosition >= 0 && groupPosition < sectionNames.size()) {
            String name = sectionNames.get(groupPosition);
            List<InvitableContact> names = sectionItems.get(name);
            boolean b = names != null && childPosition == names.size() - 1;
            MethodBeat.o(64610);
            return b;
        } else {
            MethodBeat.o(64610);
            return false;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface OnAddClickListener {
        void onAddClick(Contact contact);
    }
}
