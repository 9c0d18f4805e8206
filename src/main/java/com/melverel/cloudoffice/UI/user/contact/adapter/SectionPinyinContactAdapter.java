package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有分组、可以邀请的联系人
 */
public class SectionPinyinContactAdapter extends SectionAdapter<ContactGroup3> {

    OnContactClickListener listener;

    public SectionPinyinContactAdapter(Context context) {
        super(context);
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setContactsFromEvent(ContactGroupIndex index) {
        MethodBeat.i(64456);
        setContacts(index.getItems());
        MethodBeat.o(64456);
    }

    /**
     * Same grouping as the invite list: first-appearance order, with "#" moved last; a null list
     * is ignored.
     */
    public void setContacts(List<ContactGroup3> models) {
        MethodBeat.i(64457);
        if (models != null) {
            sectionItems.clear();
            sectionNames.clear();
            for (ContactGroup3 contact : models) {
                String firstCharacter = contact.firstCharacter;
                if (!sectionNames.contains(firstCharacter)) {
                    sectionNames.add(firstCharacter);
                }
                if (sectionItems.get(firstCharacter) == null) {
                    sectionItems.put(firstCharacter, new ArrayList<>());
                }
                sectionItems.get(firstCharacter).add(contact);
            }
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            notifyDataSetChanged();
        }
        MethodBeat.o(64457);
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
        MethodBeat.i(64458);

        final ContactGroup3 item = getItem(groupPosition, childPosition);
        final TextView nameText = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.name);
        final View addButton = ViewHolderFinder.findViewCached(convertView, R.id.add_btn);
        View hasAddText = ViewHolderFinder.findViewCached(convertView, R.id.has_add);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);
        divider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);
        nameText.setText(item.getName());
        // Every row shows the button; there is no already-added state in this list.
        addButton.setVisibility(View.VISIBLE);
        hasAddText.setVisibility(View.GONE);
        addButton.setOnClickListener(v -> onContactClick(item, v));
        MethodBeat.o(64458);
    }

    private void onContactClick(ContactGroup3 item, View v) {
        MethodBeat.i(64461);
        if (listener != null) {
            listener.onContactClick(item);
        }
        MethodBeat.o(64461);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64459);
        TextView title = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        String groupName = sectionNames.get(groupPosition);
        title.setText(groupName.toUpperCase());
        MethodBeat.o(64459);
    }

    /**
     * Returns false for out-of-range groups, which keeps the divider visible.
     */
    protected boolean isLastInGroup(int groupPosition, int childPosition) {
        MethodBeat.i(64460);
        if (groupPosition >= 0 && groupPosition < sectionNames.size()) {
            String name = sectionNames.get(groupPosition);
            List<ContactGroup3> names = sectionItems.get(name);
            boolean b = names != null && childPosition == names.size() - 1;
            MethodBeat.o(64460);
            return b;
        } else {
            MethodBeat.o(64460);
            return false;
        }
    }

    public interface OnContactClickListener {
        void onContactClick(ContactGroup3 item);
    }
}
