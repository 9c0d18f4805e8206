/*
 * Keeps cross-organisation members grouped by letter for a list with pinned section headers.
 * setItems rebuilds items, sections and sectionNames together, and every position lookup depends
 * on those three agreeing. Selection is held only as gid_userId keys, refreshed by applySelection.
 * clickCheck never changes those keys itself; it posts a ChoiceDispatchEvent and waits for the new
 * selection to come back. Subclasses supply the row layout and bind each row.
 */
package com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchEvent;
import com.melverel.cloudoffice.View.pinnedlistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Members of several organisations in sections by the first letter of their name, with a pinned
 * section header. In choice mode (9) a tap toggles a member, through a choice event; the check
 * marks follow the selection handed back by applySelection.
 */
public abstract class AbsCrossContactAdapter extends SectionedBaseAdapter {
    /**
     * Only this value makes isChoiceMode true.
     */
    public static final int MODE_CHOICE = 9;
    /**
     * Collects members whose header does not start with a letter A to Z.
     */
    private static final String OTHER_SECTION = "#";

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<String> sectionNames = new ArrayList<>();
    protected final Map<String, List<CrossGroupMember>> sections = new LinkedHashMap<>();
    protected final List<CrossGroupMember> items = new ArrayList<>();
    /**
     * Holds keys built by keyOf, not member objects.
     */
    protected final Set<String> selectedKeys = new HashSet<>();
    protected int mode;
    protected String keyword;
    /**
     * Set only by stopLoading and never cleared, so once stopped the adapter keeps its current
     * data.
     */
    private boolean stopped;

    public AbsCrossContactAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The key a member is selected under: one user may be in several organisations. */
    protected static String keyOf(String gid, String userId) {
        // For gid "g1" and user "u7" the key is "g1_u7", so the same user in two organisations is
        // checked separately.
        return gid + "_" + userId;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public boolean isChoiceMode() {
        return mode == MODE_CHOICE;
    }

    public void setResult(CrossGroupMemberList result) {
        setItems(result == null ? null : result.getMembers());
    }

    /** Replaces the members and sorts them into letter sections ("#" last). */
    public void setItems(List<CrossGroupMember> members) {
        // After stopLoading, new data is ignored and the old sections stay.
        if (stopped) {
            return;
        }
        items.clear();
        sections.clear();
        sectionNames.clear();
        if (members != null) {
            // Null members leave the adapter empty.
            items.addAll(members);
        }
        for (CrossGroupMember member : items) {
            String letter = sectionOf(member);
            List<CrossGroupMember> list = sections.get(letter);
            if (list == null) {
                list = new ArrayList<>();
                sections.put(letter, list);
            }
            list.add(member);
        }
        sectionNames.addAll(sections.keySet());
        // Letters sort in natural order and "#" always goes last; keys "#", "B", "A" become A, B,
        // #.
        Collections.sort(sectionNames, (a, b) -> {
            if (a.equals(b)) {
                return 0;
            }
            if (OTHER_SECTION.equals(a)) {
                return 1;
            }
            if (OTHER_SECTION.equals(b)) {
                return -1;
            }
            return a.compareTo(b);
        });
        notifyDataSetChanged();
    }

    private static String sectionOf(CrossGroupMember member) {
        // Uses the header character, then the first character, then "#". "zhang" gives "Z", while
        // "1abc" or a non-Latin first character gives "#".
        String header = member.getHeaderCharacter();
        if (TextUtils.isEmpty(header)) {
            header = member.getFirstCharacter();
        }
        if (TextUtils.isEmpty(header)) {
            return OTHER_SECTION;
        }
        char c = Character.toUpperCase(header.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : OTHER_SECTION;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public List<String> getSectionNames() {
        return sectionNames;
    }

    /** The list position of a letter's section header, or -1 when no member has that letter. */
    public int getSectionPosition(String letter) {
        if (letter == null) {
            return -1;
        }
        // Each earlier section takes one header row plus its members. With A holding 3 and B
        // holding 2, A is at 0, B at 4 and C at 7.
        int position = 0;
        for (String name : sectionNames) {
            if (name.equalsIgnoreCase(letter)) {
                return position;
            }
            position += sections.get(name).size() + 1;
        }
        return -1;
    }

    public List<CrossGroupMember> getItems() {
        return items;
    }

    /** Results that arrive after this are dropped: the list is going away. */
    public void stopLoading() {
        stopped = true;
    }

    /** Marks the members in the selection as checked. */
    public void applySelection(ContactSelection selection) {
        // Clearing first means contacts dropped from the selection lose their check mark.
        selectedKeys.clear();
        if (selection != null) {
            for (CloudContact contact : selection.getContacts()) {
                selectedKeys.add(keyOf(contact.getGid(), contact.getUserId()));
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(CrossGroupMember member) {
        return selectedKeys.contains(keyOf(member.getGid(), member.getUserId()));
    }

    /** Toggles a member: the choice goes out as an event, the check mark follows applySelection. */
    public void clickCheck(View view, CrossGroupMember member) {
        if (member == null) {
            return;
        }
        // The direction is the opposite of the current check state.
        boolean check = !isSelected(member);
        List<CloudContact> contacts = new ArrayList<>();
        contacts.add(CrossGroupMember.toContact(member));
        // The check mark does not change until a selection is passed back to applySelection.
        ChoiceDispatchEvent.postContacts(check, contacts);
    }

    @Override
    public CrossGroupMember getItem(int section, int position) {
        // An out-of-range section or position gives null instead of throwing.
        if (section < 0 || section >= sectionNames.size()) {
            return null;
        }
        List<CrossGroupMember> list = sections.get(sectionNames.get(section));
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int section, int position) {
        // Section 2, position 5 gives 200005; ids stay distinct while positions are below 100000.
        return (long) section * 100000 + position;
    }

    @Override
    public int getSectionCount() {
        return sectionNames.size();
    }

    @Override
    public int getCountForSection(int section) {
        // The section index must be within sectionNames.
        return sections.get(sectionNames.get(section)).size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(getItemLayoutRes(), parent, false);
        }
        // getItem may return null, and bindMemberView then gets null.
        bindMemberView(getItem(section, position), convertView);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.section_listview_item, parent, false);
        }
        TextView sectionView = convertView.findViewById(R.id.section);
        if (sectionView != null) {
            sectionView.setText(sectionNames.get(section).toUpperCase(Locale.ROOT));
        }
        return convertView;
    }

    protected abstract int getItemLayoutRes();

    protected abstract void bindMemberView(CrossGroupMember member, View itemView);
}
