package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.event.CustomerList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * 可勾选的分段适配器
 */
public abstract class CheckableSectionAdapter extends SectionAdapter<ContactCard> {
    /**
     * Selection is kept by cid, not by object, so it survives setItems replacing the card
     * instances.
     */
    private Set<String> selectedKeys;//已选条目的 id

    //全部条目，用于取出已选条目
    private List<ContactCard> items;


    private String keyField;

    public CheckableSectionAdapter(Context context, String keyField) {
        super(context);
        selectedKeys = new HashSet<String>();
        items = new ArrayList<ContactCard>();

        this.keyField = keyField;
    }

    /**
     * A null list is ignored, so the previous items are kept rather than cleared.
     */
    public void setItems(List<ContactCard> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * A null list leaves the sections unchanged. Sort letters are used exactly as given, so "a"
     * and "A" form separate sections here.
     */
    public final void updateSections(List<ContactCard> items) {
        if (items != null) {
            sectionNames.clear();
            sectionItems.clear();

            for (ContactCard item : items) {
                String groupName = item.getSortLetter();
                if (!sectionNames.contains(groupName))
                    sectionNames.add(groupName);

                if (null == sectionItems.get(groupName))
                    sectionItems.put(groupName, new ArrayList<ContactCard>());
                sectionItems.get(groupName).add(item);
            }

            Collections.sort(sectionNames);
            // After the sort, "#" is moved to the end so the catch-all section always comes last.
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }
            notifyDataSetChanged();
        }
    }

    public final void toggleSelection(ContactCard item) {

        String key = item.getCid();
        if (selectedKeys.contains(key))
            selectedKeys.remove(key);
        else
            selectedKeys.add(key);

        notifyDataSetChanged();
    }

    /**
     * Null leaves the current selection untouched; an empty list clears it.
     */
    public final void setSelectedItems(List<ContactCard> items) {
        if (items == null) {
            return;
        }
        selectedKeys.clear();
        for (ContactCard item : items) {
            selectedKeys.add(item.getCid());
        }
        notifyDataSetChanged();
    }

    public final List<ContactCard> getSelectedItems() {
        List<ContactCard> results = new ArrayList<ContactCard>();
        for (ContactCard item : items) {
            if (selectedKeys.contains(item.getCid()))
                results.add(item);
        }

        return results;
    }

    /**
     * item is used only as a null guard; the click goes to the check view under root, which
     * toggles it through the listener set in bindChildView.
     */
    public final void clickCheck(View root, ContactCard item) {
        if (item == null) {
            return;
        }
        ViewHolderFinder.findViewCached(root, R.id.check).performClick();
    }

    public final void clickCheckAt(View root, int group, int child) {
        ContactCard item = getItem(group, child);
        if (item == null) {
            return;
        }
        ViewHolderFinder.findViewCached(root, R.id.check).performClick();
    }

    @Override
    protected final int getChildLayoutRes() {
        return R.layout.a61;
    }

    @Override
    protected final void bindChildView(int group, int child, View view,
                                       ViewGroup parent) {
        final ContactCard item = getItem(group, child);
        final View checkView = ViewHolderFinder.findViewCached(view, R.id.check);
        final View themeCheckView = ViewHolderFinder.findViewCached(view, R.id.theme_check);
        // The child layout must have a view with id check; without it binding throws.
        if (checkView == null) {
            throw new IllegalArgumentException(
                    "布局文件中必须有一个id为check的view。");
        }
        checkView.setVisibility(View.VISIBLE);

        final String key = item.getCid();
        // Each click toggles the selection and then posts the full current selection on the
        // EventBus, not just the change.
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(52049);

                toggleSelection(item);

                CustomerList customerList = new CustomerList();
                customerList.replaceCustomers(getSelectedItems());

                EventBus.getDefault().post(customerList);

                MethodBeat.o(52049);
            }
        });
        // The visible checked state is shown on theme_check if present; the check view itself only
        // receives clicks.
        if (themeCheckView != null) {
            themeCheckView.setSelected(selectedKeys.contains(key));
        }
        bindItem(item, group, child, view, parent);
    }

    protected abstract void bindItem(ContactCard item, int group, int child,
                                     View view, ViewGroup parent);

    @Override
    protected abstract int getGroupLayoutRes();

    @Override
    protected final void bindGroupView(int position, View view, ViewGroup parent) {
        TextView tvName = ViewHolderFinder.findViewCached(view, R.id.header_text);
        tvName.setText(sectionNames.get(position).toUpperCase());
    }
}
