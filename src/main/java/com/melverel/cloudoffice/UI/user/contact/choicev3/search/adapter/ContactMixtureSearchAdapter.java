package com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Base.PinnedSectionAdapter;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员搜索适配器
 */
public abstract class ContactMixtureSearchAdapter extends PinnedSectionAdapter<ContactItem> {
    /**
     * Keyword of the current search. The multi fragment sends it as the query when fetching
     * members of other groups.
     */
    protected String keyword;
    private List<String> filterAccounts;
    /**
     * 最大可选数量
     */
    protected int maxSelectCount = Integer.MAX_VALUE;

    /**
     * 是否按成员的分组名称显示分组标题
     */
    protected boolean useNameHeader = false;

    public ContactMixtureSearchAdapter(Context context) {
        super(context);
    }

    public void setFilterAccounts(List<String> filterAccounts) {
        this.filterAccounts = filterAccounts;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setUseNameHeader(boolean useNameHeader) {
        this.useNameHeader = useNameHeader;
    }

    /**
     * Replaces every section. A null list leaves the current sections untouched, because fillItems
     * returns early.
     */
    public final void replaceData(List<ContactItem> members) {
        fillItems(members, true);
    }

    public final boolean containsContact(final ContactItem member) {
        // With no sections there is nothing to match, so this returns false without scanning.
        if (sectionTitles == null || sectionTitles.isEmpty() || sectionMap == null || sectionMap.isEmpty()) {
            return false;
        }
        for (String title : sectionTitles) {
            if (!sectionMap.containsKey(title) || sectionMap.get(title) == null || sectionMap.get(title).isEmpty()) {
                continue;
            }

            if (Stream.of(sectionMap.get(title)).filter((Predicate<ContactItem>) item -> isSameContact(member, item)).count() > 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two items count as the same contact when both avatar url and name4 are equal, not when they
     * are the same object. A null getter result on content throws.
     */
    private static boolean isSameContact(ContactItem member, ContactItem content) {
        return content.getAvatarUrl().equals(member.getAvatarUrl()) &&
                content.getName4().equals(member.getName4());
    }

    /**
     * Groups items into sections keyed by header text, keeping titles in first-seen order. With
     * replace false, items are appended to the existing sections. A null list does nothing, not
     * even a refresh.
     */
    public final void fillItems(List<ContactItem> members, boolean replace) {
        if (members == null) {
            return;
        }
        if (replace) {
            sectionTitles.clear();
            sectionMap.clear();
        }
        for (ContactItem item : members) {
            String headerChar;
            // Only types 1, 2 and 16 are accepted. Any other type throws part way, leaving earlier
            // items added and no refresh done.
            switch (item.getType()) {
                case 2:
                    headerChar = "分组";
                    break;
                case 1:
                    // The item whose avatar url equals the session uid, any item that is not a
                    // CloudContact, and members without a group name all go under "*".
                    if (AccountUtil.getSessionUid().equals(item.getAvatarUrl()) || !(item instanceof CloudContact) || TextUtils.isEmpty(((CloudContact) item).getGroupName())) {
                        headerChar = "*";
                    } else {
                        headerChar = ((CloudContact) item).getGroupName();
                    }
                    break;
                case 16:
                    headerChar = "群聊";
                    break;
                default:
                    throw new RuntimeException("type=" + item.getType() + " is wrong.");
            }

            // sectionTitles is a list, so this check keeps each title once.
            if (!sectionTitles.contains(headerChar)) {
                sectionTitles.add(headerChar);
            }

            if (sectionMap.get(headerChar) == null) {
                sectionMap.put(headerChar, new ArrayList<ContactItem>());
            }

            sectionMap.get(headerChar).add(item);
        }
        // Moves "群聊" to the end on every fill, even after appended results add new titles. For
        // example, [群聊, *, 分组] becomes [*, 分组, 群聊].
        if (sectionMap.containsKey("群聊")) {
            sectionTitles.remove("群聊");
            sectionTitles.add("群聊");
        }
        notifyDataSetChanged();
    }

    /**
     * @param keyword 实际搜索的关键词(根据它可以拉取其他分组的成员)
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<String> getSectionTitles() {
        return sectionTitles;
    }

    public int indexOfSection(String title) {
        return sectionTitles.indexOf(title);
    }

    public String getKeyword() {
        return keyword;
    }

    @Override protected final int getGroupLayoutId() {
        return R.layout.a61;
    }

    @Override protected final void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        TextView header = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        String groupName = sectionTitles.get(groupPosition);

        // Every listed title has a non-empty list, because fillItems adds the item right after
        // creating it. get(0) below relies on that.
        int memberSize = sectionMap.get(groupName).size();
        if (useNameHeader && sectionMap.get(sectionTitles.get(groupPosition)).get(0) instanceof CloudContact) {
            CloudContact firstChild = (CloudContact) sectionMap.get(sectionTitles.get(groupPosition)).get(0);
            if (TextUtils.isEmpty(firstChild.getGroupName())) {
                if ("成员".equals(groupName)) {
                    header.setText(context.getString(R.string.alo, memberSize));
                } else if ("群聊".equals(groupName)) {
                    header.setText(context.getString(R.string.alm, memberSize));
                } else if ("分组".equals(groupName)) {
                    header.setText(context.getString(R.string.aln, memberSize));
                } else {
                    header.setText(context.getString(R.string.alo, memberSize));
                }
            } else {
                header.setText(firstChild.getGroupName() + "(" + sectionMap.get(sectionTitles.get(groupPosition)).size() + ")");
                // The line count is only known after layout, so the trimming is posted to run once
                // the view is laid out.
                header.post(() -> updateHeaderText(header, firstChild, groupPosition));
            }
        } else if ("成员".equals(groupName)) {
            header.setText(context.getString(R.string.alo, memberSize));
        } else if ("群聊".equals(groupName)) {
            header.setText(context.getString(R.string.alm, memberSize));
        } else if ("分组".equals(groupName)) {
            header.setText(context.getString(R.string.aln, memberSize));
        } else {
            header.setText(context.getString(R.string.alo, memberSize));
        }
    }

    /**
     * If the header wraps, the name is cut to what fits on the first line minus the suffix. For
     * example, if the first line ends at 12 and the count is 5, the suffix "…(5)" is 4 chars, so
     * the first 8 chars of the name are kept.
     */
    private void updateHeaderText(TextView header, CloudContact firstChild, int groupPosition) {
        if (header.getLayout().getLineCount() > 1) {
            String suffix = "…" + "(" + sectionMap.get(sectionTitles.get(groupPosition)).size() + ")";
            int end = header.getLayout().getLineEnd(0) - suffix.length();
            int start = header.getLayout().getLineStart(0);
            String headerText = firstChild.getGroupName().substring(start, end) + suffix;
            header.setText(headerText);
        }
    }

    /**
     * Must match the distinct values returned by getChildItemType: 0, 1 and 2.
     */
    @Override
    public int getChildItemTypeCount() {
        return 3;
    }

    @Override
    public int getChildItemType(int groupPosition, int childPosition) {
        ContactItem item = getItem(groupPosition, childPosition);
        switch (item.getType()) {
            case 2:
                return 2;
            case 1:
                return 1;
            case 16:
                return 0;
            default:
                throw new RuntimeException(item.getType() + " is wrong.");
        }
    }

    /**
     * Out-of-range group positions return false instead of throwing.
     */
    protected boolean isLastInGroup(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= sectionTitles.size()) {
            return false;
        }
        String title = sectionTitles.get(groupPosition);
        List<ContactItem> members = sectionMap.get(title);
        return members != null && childPosition == members.size() - 1;
    }

    /**
     * A null or empty filter list filters nothing. Matching is by user id.
     */
    public boolean isFilteredAccount(CloudContact contact) {
        return filterAccounts != null && filterAccounts.size() != 0
                && filterAccounts.contains(contact.getUserId());
    }
}
