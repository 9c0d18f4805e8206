package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.TextViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人分段索引适配器
 */
public abstract class SectionIndexAdapter extends SectionAdapter<ContactCard> {
    /**
     * Checked cids are kept here, but nothing shown in this adapter adds to the set.
     */
    private Set<String> checkedKeys;

    private boolean showAllHeader;

    /**
     * setMode compares against the current value, so re-setting the same mode does not redraw.
     */
    private int mode = MODE_NORMAL;

    public static final int MODE_NORMAL = 0;
    //多选模式
    public static final int MODE_MULTIPLE_CHECK = 2;

    public SectionIndexAdapter(Context context, boolean showAllHeader) {
        super(context);
        this.showAllHeader = showAllHeader;
        checkedKeys = new HashSet<String>();
    }

    public void loadAvatar(ImageView avatarView, String avatarUrl, String name, String cid) {
        ImageLoadHelper.loadColoredTextAvatar(avatarView, avatarUrl, name, cid, 40, 40, 50, true);
    }

    public final void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike CheckableSectionAdapter, sort letters are upper-cased, so "a" and "A" merge into one
     * section. A null list leaves the sections unchanged.
     */
    public final void updateItems(List<ContactCard> items) {
        if (items != null) {
            sectionNames.clear();
            sectionItems.clear();

            for (ContactCard item : items) {
                String groupName = item.getSortLetter().toUpperCase();
                if (!sectionNames.contains(groupName))
                    sectionNames.add(groupName);

                if (!sectionItems.containsKey(groupName)) {
                    sectionItems.put(groupName, new ArrayList<ContactCard>());
                }
                sectionItems.get(groupName).add(item);
            }

            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            // The extra header goes in after sorting and the "#" move, so it sits first. Its
            // section holds a single placeholder card marked as a group.
            if (showAllHeader) {
                sectionNames.add(0, context.getString(R.string.al7));
                sectionItems.put(context.getString(R.string.al7), new ArrayList<ContactCard>());
                ContactCard card = new ContactCard();
                card.setGroup(true);
                sectionItems.get(context.getString(R.string.al7)).add(card);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a61;
    }

    @Override
    protected abstract int getChildLayoutRes();

    @Override
    protected void bindChildView(int position, int child, View view,
                                 ViewGroup parent) {
        final ContactCard item = getItem(position, child);
        final View checkView = ViewHolderFinder.findViewCached(view, R.id.check);
        if (checkView == null) {
            throw new IllegalArgumentException(context.getString(R.string.aqu));
        }
        // Check views appear only in multiple-check mode, and in any other mode they are hidden.
        if (mode == MODE_MULTIPLE_CHECK) {
            checkView.setVisibility(View.VISIBLE);
            final String key = item.getCid();
            checkView.setSelected(checkedKeys.contains(key));
        } else {
            checkView.setVisibility(View.GONE);
        }
        bindItem(item, position, child, view, parent);
    }

    protected abstract void bindItem(ContactCard item, int group, int child,
                                     View view, ViewGroup parent);

    @Override
    protected void bindGroupView(int position, View view, ViewGroup parent) {
        TextView tvName = ViewHolderFinder.findViewCached(view, R.id.header_text);
        // A section whose name matches this string gets no header text.
        if (sectionNames.get(position).equals(context.getString(R.string.aq6))) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            TextViewUtils.setTextWithIcon(tvName, sectionNames.get(position).toUpperCase(), true);
        }
    }


    /**
     * Returns the flat list index of the section header, or -1 if no section matches, ignoring
     * case. Each earlier section counts its children plus its own header; for example, earlier
     * sections of 3 and 2 children give 3+1 + 2+1 = 7.
     */
    @Override
    public int getSectionPosition(String filter) {
        int count = getGroupCount();
        int groupPosition = -1;
        // 先要获得这个首字母属于哪个组
        for (int i = 0; i < count; i++) {
            if (filter.equalsIgnoreCase(sectionNames.get(i))) {
                groupPosition = i;
                break;
            }
        }
        if (groupPosition == -1) {
            return groupPosition;
        }
        // 计算这个组之前一共占了多少的item数目, 即该组的index
        int position = 0;
        for (int i = groupPosition - 1; i >= 0; i--) {
            position += getChildCount(i) + 1;
        }

        return position;
    }

    /**
     * Returns distinct initials of the names in the section, in first-seen order; an unknown or
     * empty section gives an empty list.
     */
    public final List<String> getInitialsOf(String group) {

        List<ContactCard> list = sectionItems.get(group);
        List<String> results = new ArrayList<String>();
        if (list != null && list.size() > 0) {
            for (ContactCard item : list) {
                String name = item.getName();
                String initial = DisplayUtil.getInitial(name);
                if (!results.contains(initial))
                    results.add(initial);
            }
        }
        return results;
    }
}
