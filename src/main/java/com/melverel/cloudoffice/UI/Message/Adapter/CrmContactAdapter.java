package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerComparator;
import com.melverel.cloudoffice.Util.TextViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 客户通讯录适配器
 */

public class CrmContactAdapter extends SectionAdapter<ContactCard> {

    private List<ContactCard> items;

    public CrmContactAdapter(Context context) {
        super(context);
    }

    /**
     * A null list is ignored and the current sections stay as they are; the given list is sorted
     * in place, so the caller's list is reordered.
     */
    public void setItems(List<ContactCard> contactCards) {
        MethodBeat.i(58287);
        if (contactCards != null) {
            this.items = contactCards;
            // Sorting first keeps cards in comparator order within each section.
            Collections.sort(contactCards, new CustomerComparator());
            sectionNames.clear();
            sectionItems.clear();
            for (ContactCard card : contactCards) {
                // getSortLetter must not return null for any card, or toUpperCase throws.
                String section = card.getSortLetter().toUpperCase();

                if (!sectionNames.contains(section)) {
                    sectionNames.add(section);
                }
                if (sectionItems.get(section) == null) {
                    sectionItems.put(section, new ArrayList<ContactCard>());
                }
                sectionItems.get(section).add(card);
            }
            // Sorting the section names alphabetically would put "#" first, so it is moved to the
            // end afterwards.
            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(58287);
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View view, ViewGroup parent) {
        MethodBeat.i(58288);
        ContactCard card = getItem(groupPosition, childPosition);
        TextView name = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(view, R.id.name);
        TextView position = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(view, R.id.phone);
        View divider = SectionAdapter.ViewHolderFinder.findViewCached(view, R.id.divider);

        // The last card in each section hides its divider so it does not run into the next header.
        divider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);

        name.setText(card.getName());

        // The view with id phone is named position here but shows the phone number.
        position.setText(card.getPhoneNumber());
        MethodBeat.o(58288);
    }

    @Override
    protected void bindGroupView(int groupPosition, View view, ViewGroup parent) {
        MethodBeat.i(58289);
        TextView textView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(view, R.id.header_text);

        String name = sectionNames.get(groupPosition);

        TextViewUtils.setText(textView, name.toUpperCase());
        MethodBeat.o(58289);
    }

    /**
     * Returns false when the section index is out of range instead of throwing.
     */
    protected boolean isLastInGroup(int section, int position) {
        MethodBeat.i(58290);
        if (section < 0 || section >= sectionNames.size()) {
            MethodBeat.o(58290);
            return false;
        }
        String name = sectionNames.get(section);
        List<ContactCard> groupItems = sectionItems.get(name);
        if (groupItems != null && position == groupItems.size() - 1) {
            MethodBeat.o(58290);
            return true;
        }
        MethodBeat.o(58290);
        return false;
    }


    @Override
    protected int getGroupLayoutRes() {
        return R.layout.ai2;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }
}
