package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sectioned list of contact items that always shows check boxes. Selection is tracked by
 * getName4() for entries of type 32, and pick events are posted under the gid given at
 * construction.
 */
public abstract class IndexedContactAdapter extends SectionAdapter<ContactItem> implements GroupEntityView {

    protected Set<String> selectedIds;

    private EventRegistrar presenter;

    private String gid;

    /**
     * The handler registers during construction and stays registered until reloadData is called.
     */
    public IndexedContactAdapter(Context context, String gid) {
        super(context);
        this.gid = gid;
        selectedIds = new HashSet<>();
        presenter = new ChoiceEventHandler(this);
        presenter.register();
    }

    /**
     * Selection is replaced, not merged, with the choices of type 32.
     */
    public void applySelectionInfo(ContactSelection selection) {
        if (selection == null) {
            return;
        }
        selectedIds.clear();
        for (com.melverel.cloudoffice.UI.user.contact.event2.ContactItem item : selection.getChoicesOfType(32)) {
            selectedIds.add(item.getName4());
        }
        notifyDataSetChanged();
    }

    /**
     * The first character is used as given, with no upper-casing, so "a" and "A" become separate
     * sections; a null list keeps the current data.
     */
    public final void bindContacts(List<ContactItem> contacts) {
        if (contacts != null) {

            sectionNames.clear();
            sectionItems.clear();

            for (ContactItem c : contacts) {
                String secName = c.firstCharacter;
                if (!sectionNames.contains(secName)) {
                    sectionNames.add(secName);
                }
                if (null == sectionItems.get(secName)) {
                    sectionItems.put(secName, new ArrayList<ContactItem>());
                }
                sectionItems.get(secName).add(c);
            }

            // "#" goes last
            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            notifyDataSetChanged();
        }
    }

    @Override
    protected final void bindChildView(final int group, int child, View view, ViewGroup parent) {
        final ContactItem contact = getItem(group, child);
        View checkView = ViewHolderFinder.findViewCached(view, R.id.check);

        if (checkView == null) {
            throw new IllegalArgumentException("布局文件中必须有一个id为check的view。");
        }

        checkView.setVisibility(View.VISIBLE);
        final String id = contact.userId;
        checkView.setOnClickListener(v -> onItemClick(id, contact, v));
        // The check view's selected state comes from selectedIds, which is keyed by getName4(),
        // while the lookup uses userId, so the two must agree.
        checkView.setSelected(selectedIds.contains(id));
        bindItem(contact, group, child, view, parent);
    }

    /**
     * Posts the toggle under this adapter's gid; selectedIds changes only when showOrganization
     * receives it.
     */
    private void onItemClick(String id, ContactItem contact, View v) {
        ContactPickEvent.postNamed(gid, !selectedIds.contains(id), contact);
    }

    protected abstract void bindItem(ContactItem contact, int group, int child, View convertView, ViewGroup parent);

    @Override
    protected final void bindGroupView(int group, View view, ViewGroup parent) {
        TextView headerView = (TextView) ViewHolderFinder.findViewCached(view, R.id.header_text);
        headerView.setText(sectionNames.get(group).toUpperCase());
    }

    /**
     * A set flag clears every selection; otherwise only type-32 entries are applied, and an empty
     * result skips the refresh.
     */
    @Override
    public final void showOrganization(ContactEntryList list) {
        if (list == null) {
            return;
        }
        if (list.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            return;
        }

        List<ContactEntry> users = list.filterByType(32);
        if (users == null || users.size() == 0) {
            return;
        }

        for (ContactEntry assistantEntry : users) {
            if (assistantEntry == null) {
                continue;
            }
            String id = assistantEntry.contact.getName4();
            if (assistantEntry.selected) {
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                }
            } else {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                }
            }
        }

        notifyDataSetChanged();
    }

    public final void reloadData() {
        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    protected abstract int getGroupLayoutRes();

    @Override
    protected final int getChildLayoutRes() {
        return R.layout.a61;
    }
}
