package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Expandable contact picker. Selection state lives in selectedIds and is changed only by contact
 * events, not directly by clicks, so the view and other listeners stay in step.
 */
public class ContactExpandableAdapter extends BaseExpandableListAdapter implements GroupEntityView {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<ContactGroup4> groups;
    private String keyword;
    protected Set<String> selectedIds;
    private EventRegistrar presenter;

    public ContactExpandableAdapter(Context context, String keyword) {
        MethodBeat.i(64577);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.groups = new ArrayList<>();
        this.keyword = keyword;
        selectedIds = new HashSet<>();
        // Registers for contact events at construction; release() must be called to unregister, or
        // the handler keeps this adapter alive.
        presenter = new ChoiceEventHandler(this);
        presenter.register();
        MethodBeat.o(64577);
    }

    /**
     * A null list is ignored; the list is copied into the adapter's own list.
     */
    public void setGroups(List<ContactGroup4> groups) {
        MethodBeat.i(64578);
        if (groups == null) {
            MethodBeat.o(64578);
            return;
        }
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
        MethodBeat.o(64578);
    }

    /**
     * True when there are no groups or every group has no members, so groups with only headers
     * count as empty.
     */
    public boolean isAllEmpty() {
        MethodBeat.i(64579);
        if (groups.isEmpty()) {
            MethodBeat.o(64579);
            return true;
        }

        for (ContactGroup4 g : groups) {
            if (!g.getMembers().isEmpty()) {
                MethodBeat.o(64579);
                return false;
            }
        }

        MethodBeat.o(64579);
        return true;
    }

    /**
     * Members already in the group cannot be toggled; for others, the row's check view receives
     * the click so the same event path is used.
     */
    public void performChildClick(View parent, int groupPosition, int childPosition) {
        MethodBeat.i(64580);
        ContactItem item = getChildItem(groupPosition, childPosition);
        if (item == null) {
            MethodBeat.o(64580);
            return;
        }

        // The check view is looked up in the parent passed in, which must be the row view.
        if (!item.member) {
            View check = SectionAdapter.ViewHolderFinder.findViewCached(parent, R.id.check);
            check.performClick();
        }
        MethodBeat.o(64580);
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(64581);
        int size = groups.size();
        MethodBeat.o(64581);
        return size;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MethodBeat.i(64582);
        int size = groups.get(groupPosition).getMembers().size();
        MethodBeat.o(64582);
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        MethodBeat.i(64590);
        ContactGroup4 groupItem = getGroupItem(groupPosition);
        MethodBeat.o(64590);
        return groupItem;
    }

    public ContactGroup4 getGroupItem(int groupPosition) {
        MethodBeat.i(64583);
        ContactGroup4 groupItem = groups.get(groupPosition);
        MethodBeat.o(64583);
        return groupItem;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MethodBeat.i(64589);
        ContactItem childItem = getChildItem(groupPosition, childPosition);
        MethodBeat.o(64589);
        return childItem;
    }

    public ContactItem getChildItem(int groupPosition, int childPosition) {
        MethodBeat.i(64584);
        ContactItem childItem = getGroupItem(groupPosition).getMembers().get(childPosition);
        MethodBeat.o(64584);
        return childItem;
    }

    /**
     * Ids are plain positions and not stable, so they are meaningful only until the data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MethodBeat.i(64585);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a6q, null);
        }

        ContactGroup4 groupItem = getGroupItem(groupPosition);
        TextView groupName = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.group_name);
        TextView groupCount = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.group_count);
        View indicator = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.indicator);

        groupName.setText(groupItem.groupName);
        groupCount.setText(String.valueOf(groupItem.total));
        indicator.setSelected(isExpanded);
        MethodBeat.o(64585);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MethodBeat.i(64586);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.acb, null);
        }

        ContactItem contactItem = getChildItem(groupPosition, childPosition);
        View check = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.check);
        // The child layout must hold a view with id check; without it binding throws instead of
        // showing a row that cannot be selected.
        if (check == null) {
            IllegalArgumentException e = new IllegalArgumentException("布局文件中必须有一个id为check的view。");
            MethodBeat.o(64586);
            throw e;
        }

        check.setVisibility(View.VISIBLE);

        final String userId = contactItem.userId;
        // The listener is reset on every bind, so recycled rows act on the contact they now show.
        check.setOnClickListener(v -> onChildClick(userId, contactItem, v));

        check.setSelected(selectedIds.contains(userId));

        TextView name = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView description = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.description);
        name.setText(contactItem.userName);

        ThemeCheckView themeCheck = (ThemeCheckView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.theme_check);
        // Existing members are shown checked and disabled regardless of selection state.
        themeCheck.setEnabled(!contactItem.member);

        if (contactItem.member) {
            description.setText(R.string.alx);
            description.setTextColor(DisplayUtil.getThemeColor(context));
            themeCheck.setSelected(true);
        } else {
            description.setText(contactItem.userId);
            description.setTextColor(context.getResources().getColor(R.color.k6));
            themeCheck.setSelected(selectedIds.contains(contactItem.userId));
        }
        MethodBeat.o(64586);
        return convertView;
    }

    /**
     * Row selection is handled through the check view, not list item selection.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Only posts the wanted new state; selectedIds changes later when the event comes back in
     * onSelectionUpdate.
     */
    private void onChildClick(String userId, ContactItem contactItem, View view) {
        MethodBeat.i(64591);
        final boolean flag = !selectedIds.contains(userId);
        ContactPickEvent.postNamed(keyword, flag, contactItem);
        MethodBeat.o(64591);

    }

    @Override
    public final void onSelectionUpdate(ContactEntryList msg) {
        MethodBeat.i(64587);
        if (msg == null) {
            MethodBeat.o(64587);
            return;
        }

        // A flagged message clears the whole selection.
        if (msg.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            MethodBeat.o(64587);
            return;
        }

        // Only entries of type 32 are applied; other entry types are ignored.
        List<ContactEntry> entries = msg.filterByType(32);
        if (entries == null || entries.size() == 0) {
            MethodBeat.o(64587);
            return;
        }

        for (ContactEntry entry : entries) {
            if (entry == null) {
                continue;
            }
            final String userId = entry.contact.getName4();
            // Adding an existing id or removing a missing one does nothing, so repeated events are
            // harmless.
            if (entry.selected) {
                if (!selectedIds.contains(userId)) {
                    selectedIds.add(userId);
                }
            } else {
                if (selectedIds.contains(userId)) {
                    selectedIds.remove(userId);
                }
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(64587);
    }

    final public void release() {
        MethodBeat.i(64588);
        if (presenter != null) {
            presenter.unregister();
        }
        MethodBeat.o(64588);
    }

}
