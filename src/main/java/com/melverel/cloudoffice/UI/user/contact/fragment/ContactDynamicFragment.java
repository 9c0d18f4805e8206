package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicMyPageActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.view.ContactDynamicItem;

import java.util.ArrayList;
import java.util.List;

public class ContactDynamicFragment extends AbsContactDetailHeaderFragment {
    @BindView(R.id.dynamic_layout)
    LinearLayout mDynamicLayout;
    /**
     * Holds the item views in the order they were added to mDynamicLayout; onContactLoaded relies
     * on that order.
     */
    List<ContactDynamicItem> items;

    public ContactDynamicFragment() {
        MethodBeat.i(66025);
        this.items = new ArrayList<>();
        MethodBeat.o(66025);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66026);
        super.onViewCreated(view, savedInstanceState);
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.dk);
        // Always builds four slots, which caps how many dynamics can be shown.
        items.clear();
        for (int i = 0; i < 4; i++) {
            ContactDynamicItem item = new ContactDynamicItem(getActivity());
            item.setPadding(paddingLeft, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mDynamicLayout.addView(item, params);
            items.add(item);
        }
        MethodBeat.o(66026);
    }

    @OnClick({R.id.root})
    public void onClick() {
        MethodBeat.i(66027);
        if (contact == null) {
            MethodBeat.o(66027);
            return;
        }
        // Throws NumberFormatException if userId is not a decimal int.
        DynamicMyPageActivity.start(getActivity(), Integer.parseInt(contact.userId), contact.gid, contact.userName);
        MethodBeat.o(66027);
    }

    @Override
    protected void onContactLoaded(ContactInfo contact) {
        MethodBeat.i(66028);
        if (contact == null) {
            MethodBeat.o(66028);
            return;
        }
        // The number of dynamics is never capped. With more than four, skip is 0 and only the
        // first four are shown.
        int dynamicsSize = contact.getDynamics().size();
        // leading items stay hidden so the dynamics fill the last slots
        int skip = Math.max(0, items.size() - dynamicsSize);
        int i = 0;
        while (i < items.size()) {
            int i2 = i + 1;
            // Example: with 4 slots and 2 dynamics, skip is 2, so slots 0 and 1 are hidden and
            // slots 2 and 3 show dynamics 0 and 1.
            if (i2 <= skip) {
                items.get(i).setVisible(false);
            } else {
                items.get(i).setVisible(true);
                ContactDetail detail = contact.getDynamics().get(i - skip);
                // Type 1 content is loaded as an image; any other type is shown as text.
                if (detail.type == 1) {
                    items.get(i).setImage(detail.content);
                } else {
                    items.get(i).setText(detail.content);
                }
            }
            i = i2;
        }
        MethodBeat.o(66028);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a_d;
    }
}
