package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.Base.GroupedListAdapter;
import com.melverel.cloudoffice.Base.SectionAdapter.ViewHolderFinder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.MessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Sectioned adapter: group sections with single titles come first, then one section per first
 * letter for contacts. Selection is tracked by getName4 ids. disabledIds marks rows that are shown
 * but cannot be toggled.
 */
public abstract class AbsGroupMixedAdapter extends GroupedListAdapter<ContactItem> implements GroupEntityView {

    private EventRegistrar selectionHelper;
    protected Set<String> selectedIds;
    protected Set<String> disabledIds;
    protected List<String> pinnedKeys;
    protected int sectionPadding;
    protected int sectionHeight;
    protected Context context;
    protected int selectMode = 0;
    protected String cloudId;
    /**
     * Unlimited by default, and enforced only in mode 32.
     */
    private int maxSelectCount = Integer.MAX_VALUE;

    public void setMaxSelectCount(int maxCount) {
        this.maxSelectCount = maxCount;
    }

    /**
     * Rebuilds every section from scratch. A null list keeps the current data. A null element ends
     * the rebuild at that point, and no notify is sent.
     */
    public final <T extends ContactItem> void setGroupedItems(List<T> items, boolean includeGroup) {
        if (items == null) {
            return;
        }
        this.groupNames.clear();
        this.groupItems.clear();
        this.ungroupedItems.clear();
        singleItems.clear();
        pinnedKeys.clear();

        List<CloudGroup> parentGroups = new ArrayList<>();
        for (T item : items) {
            if (item == null) {
                return;
            }
            switch (item.getType()) {
                case 1:
                    // 以下模式不显示联系人
                    if (selectMode == 32
                            || selectMode == 16
                            || selectMode == 3
                            || selectMode == 176) {
                        break;
                    }
                    CloudContact contact = (CloudContact) item;
                    String key = contact.getFirstCharacter();
                    // Each first character is added to groupNames once, and groupItems collects
                    // that letter's contacts.
                    if (!groupNames.contains(key)) {
                        groupNames.add(key);
                    }
                    if (groupItems.get(key) == null) {
                        groupItems.put(key, new ArrayList<ContactItem>());
                    }
                    groupItems.get(key).add(contact.copy());
                    break;
                case 2:
                    CloudGroup group = (CloudGroup) item;
                    if (!includeGroup) {
                        List<ContactItem> datas = new ArrayList<ContactItem>();
                        datas.add(group);
                        String groupTitle = group.getDisplayCateName();
                        // Without includeGroup each group gets its own section, keyed by the index
                        // its title takes in singleItems.
                        ungroupedItems.put(singleItems.size(), datas);
                        singleItems.add(groupTitle);
                    } else {
                        parentGroups.add(group);
                    }
                    break;
                default:
                    throw new RuntimeException("type=" + item.getType() + " is wrong.");

            }
        }

        // includeGroup时，群组在最后统一处理：没有父组的群组开启新的一组
        if (includeGroup && !parentGroups.isEmpty()) {
            String groupTitle;
            for (int i = 0; i < parentGroups.size(); i++) {
                CloudGroup group = parentGroups.get(i);
                // A group without a parent opens a new section, and each later group is added to
                // the newest one. For example, parent A, child a1, parent B gives sections [A, a1]
                // and [B]. The first group in the list must have no parent, or the key would be
                // -1.
                if (group.getParent() == null) {
                    groupTitle = group.getDisplayCateName();
                    singleItems.add(groupTitle);
                }
                List<ContactItem> datas = ungroupedItems.get(singleItems.size() - 1, new ArrayList<ContactItem>());
                datas.add(group);
                ungroupedItems.put(singleItems.size() - 1, datas);
            }
        }
        // Letters are sorted, and then "#" is moved to the end so it comes after every letter.
        Collections.sort(groupNames);

        if (groupItems.containsKey("#")) {
            groupNames.remove("#");
            groupNames.add("#");
        }


        // Group titles are placed first, so positions 0 to singleItems.size()-1 are group sections
        // and match the keys used in ungroupedItems.
        groupNames.addAll(0, singleItems);

        this.notifyDataSetChanged();
    }

    // 添加群组
    public final void setFilteredGroups(List<CloudGroup> groups) {
        // Keeps groups at the shallowest grade present and one level below it. For example, grades
        // 1, 2 and 3 give a minimum of 1, so grades 1 and 2 are kept.
        if (groups == null) {
            return;
        }
        List<CloudGroup> cloudGroups = new ArrayList<>();
        int minLevel = minLevel(groups);
        for (int i = 0; i < groups.size(); i++) {
            CloudGroup cloudGroup = groups.get(i);
            int level = cloudGroup.getGrade();
            if (level <= 1 + minLevel) {
                cloudGroups.add(cloudGroup);
            }
        }
        setGroupedItems(cloudGroups, true);
    }

    private int minLevel(List<CloudGroup> groups) {
        // Starts at 9, so for an empty list, or when every grade is above 9, grades up to 10 pass
        // the filter.
        int minLevel = 9;
        for (CloudGroup group : groups) {
            minLevel = Math.min(group.getGrade(), minLevel);
        }
        return minLevel;
    }

    public AbsGroupMixedAdapter(Context context, String cloudId) {
        super(context);
        this.context = context;
        this.cloudId = cloudId;
        // An empty id falls back to the current user's code. This value becomes the gid set on
        // clicked groups.
        if (TextUtils.isEmpty(this.cloudId)) {
            this.cloudId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        // The 32dp section height and 16dp padding are converted to pixels once for this display.
        sectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                this.context.getResources().getDisplayMetrics());
        sectionPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                this.context.getResources().getDisplayMetrics());

        selectedIds = new HashSet<>();
        disabledIds = new HashSet<>();
        pinnedKeys = new ArrayList<>();
    }

    private void syncGroupSelection(CloudGroup group) {
        String cateId = group.getCateId();
        String gid = group.getGid();
        if (CloudGroup.isAllGroup(group) || CloudGroup.isOnlyManagerVisibleGroup(group)) { // 全部成员分组和仅管理员可见
            // 取消之前所有群组选中状态
            if (selectedIds.contains(cateId)) {
                Iterator<String> iter = selectedIds.iterator();
                while (iter.hasNext()) {
                    String id = iter.next();
                    if (!TextUtils.equals(id, cateId)) {
                        CloudGroup groupToCancel = new CloudGroup();
                        groupToCancel.setGid(gid);
                        groupToCancel.setCateId(id);
                        iter.remove();
                        ContactPickEvent.post(false, groupToCancel);
                    }
                }
            }
        } else {
            // 取消之前已选中的全部和仅管理员可见分组
            if (selectedIds != null && selectedIds.contains(cateId)) {
                if (selectedIds.remove("-2")) {
                    CloudGroup group1 = CloudGroup.createAllGroup(group.getGid());
                    ContactPickEvent.post(false, group1);
                }
                if (selectedIds.remove("-15")) {
                    CloudGroup group1 = CloudGroup.createOnlyManagerGroup(group.getGid());
                    ContactPickEvent.post(false, group1);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 设置选择模式
     *
     * @param mode 模式
     */
    public final void setSelectMode(int mode) {
        // The helper is registered only when the mode changes to a selectable one, and
        // releaseSelectionHelper must unregister it. Setting the same mode again does nothing.
        if (selectMode != mode) {
            this.selectMode = mode;
            if (isSelectable()) {
                if (selectionHelper == null) {
                    selectionHelper = new ChoiceEventHandler(this);
                }
                selectionHelper.register();
            }
            this.notifyDataSetChanged();
        }
    }


    /**
     * Applies only in mode 176. Selecting adds the item's id; deselecting clears the whole set,
     * and so does a missing item.
     */
    public final void updateSelection(boolean selected, int groupPosition, int childPosition) {
        if (selectMode == 176) {
            ContactItem contactItem = getItem(groupPosition, childPosition);
            if (contactItem == null) {
                selectedIds.clear();
                return;
            }
            if (selected) {
                selectedIds.add(contactItem.getName4());
            } else {
                selectedIds.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Applies only in mode 176. A selected event with an item adds its id, and any other event
     * clears the set.
     */
    public final void onGroupOperation(MemberSelectEvent event, ContactItem contactItem) {
        if (selectMode == 176) {
            if (selectedIds == null || event == null) {
                return;
            }
            if (event.isSelected() && contactItem != null) {
                selectedIds.add(contactItem.getName4());
            } else {
                selectedIds.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 清空所有选择项
     */
    public void clearSelection() {
        if (selectedIds != null) {
            selectedIds.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 根据ID信息判断这个节点是否已禁用
     *
     * @param id id信息
     * @return 是否已禁用
     */
    protected boolean isSelectedId(String id) {
        return selectedIds.contains(id);
    }

    protected boolean isDisabled(String id) {
        return disabledIds.contains(id);
    }

    public int getChildTypeCount() {
        // type=0是group,type=1是item
        return 2;
    }

    /**
     * 当前模式是否显示选择框
     *
     * @return true/false
     */
    protected boolean isSelectable() {
        return selectMode == 160
                || selectMode == 128
                || selectMode == 32
                || selectMode == 176;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // This must match getChildLayoutRes: a group gives 0 and a contact gives 1.
        int type;
        ContactItem item = getItem(groupPosition, childPosition);
        switch (item.getType()) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 0;
                break;
            default:
                throw new RuntimeException(item.getType() + " is wrong.");

        }
        return type;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a63;
    }

    @Override
    protected int getChildLayoutRes(int type) {
        int layoutRes;
        switch (type) {
            case 0:
                layoutRes = R.layout.a_u;
                break;
            case 1:
                layoutRes = R.layout.aa4;
                break;
            default:
                throw new RuntimeException("type=" + type + " is wrong.");
        }
        return layoutRes;
    }

    @Override
    protected View createGroupView(int position, View convertView, ViewGroup parent) {
        // The header view is reused from convertView, and the section name is upper-cased for
        // display.
        TextView textView = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        // 字母转成大写
        TextViewUtils.setIconText(textView, groupNames.get(position).toUpperCase());
        return textView;
    }

    public final void updateSelectionState(ContactSelection choice) {
        if (choice == null) {
            return;
        }
        if (isSelectable()) {
            // The selection is replaced by the choice's actual items. Disabled ids are only added
            // here and never cleared, so they build up across calls.
            selectedIds.clear();
            for (ContactItem contactItem : choice.getActualChoices()) {
                selectedIds.add(contactItem.getName4());
            }

            for (ContactChoice2 id : choice.getChoices()) {
                // Only non-cancelable entries of type 1 are locked.
                if (!id.isCancelable() && id.type == 1) {
                    disabledIds.add(id.id);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Taps the row's checkbox in code so the click goes through the same limit and event logic.
     * The row tag must be this adapter's holder.
     */
    public final void performCheckClick(View view, int groupPos, int childPos) {
        ContactItem item = getItem(groupPos, childPos);
        if (item == null) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        if (holder == null) {
            return;
        }
        holder.checkView.performClick();
    }

    /**
     * Toggles the row's selection through its checkbox, with the same limit and event logic.
     */
    public final void toggleItem(View view, int groupPos, int childPos) {
        performCheckClick(view, groupPos, childPos);
    }

    public final ContactItem getContactItem(int groupPos, int childPos) {
        return getItem(groupPos, childPos);
    }

    /**
     * The first-letter sections that follow the group sections.
     */
    public final List<String> getLetters() {
        return new ArrayList<>(groupNames.subList(singleItems.size(), groupNames.size()));
    }

    public final void clear() {
        groupNames.clear();
        groupItems.clear();
        ungroupedItems.clear();
        singleItems.clear();
        pinnedKeys.clear();
        notifyDataSetChanged();
    }

    public final void releaseSelectionHelper() {
        if (selectionHelper != null) {
            selectionHelper.unregister();
        }
    }

    @Override
    public final void showOrganization(ContactEntryList event) {
        if (event == null) {
            return;
        }
        if (event.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            return;
        }
        List<ContactEntry> contactEntries = event.getItems();
        if (contactEntries == null || contactEntries.size() == 0) {
            return;
        }
        for (ContactEntry entry : contactEntries) {
            if (entry == null) {
                continue;
            }
            String id = entry.contact.getName4();
            if (entry.selected) {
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

    /**
     * item绑定器
     */
    protected abstract class BaseViewHolder extends ButterViewHolder {
        public Unbinder binder;
        public View itemView;
        @Nullable
        @BindView(R.id.theme_check)
        View themeCheckView;
        @BindView(R.id.check)
        View checkView;
        @BindView(R.id.divider)
        View divider;

        public BaseViewHolder(View v) {
            super(v);
            binder = ButterKnife.bind(this, v);
            v.setTag(this);
            itemView = v;
        }

        @Override
        public void bindData(final int groupPosition, final int childPosition) {
            bindCheckState(groupPosition, childPosition);
            bindContent(getItem(groupPosition, childPosition), groupPosition, childPosition, itemView);
            bindDivider(childPosition);
        }

        /**
         * 绑定Item数据
         *
         * @param item           对象
         * @param groupPosition  所在组id
         * @param childPosition  在分组中的id
         * @param rootView 根View
         */
        protected abstract void bindContent(ContactItem item, int groupPosition, int childPosition, View rootView);

        /**
         * 修改状态
         *
         * @param groupPosition  所在组id
         * @param childPosition  在分组中的id
         */
        void bindCheckState(final int groupPosition, final int childPosition) {
            if (checkView == null) {
                throw new IllegalArgumentException("布局文件中必须有一个id为check的view。");
            }
            final ContactItem item = getItem(groupPosition, childPosition);
            if (isSelectable()) {
                checkView.setVisibility(View.VISIBLE);
                final String id = item.getName4();
                checkView.setClickable(true);
                // The id is captured at bind time, so the click acts on the item bound to this
                // row.
                checkView.setOnClickListener(view -> onCheckClicked(id, item, groupPosition, childPosition, view));

                // theme_check is optional. Only it shows the checked and disabled state, while
                // checkView just receives clicks.
                if (themeCheckView != null) {
                    themeCheckView.setSelected(selectedIds.contains(id));
                    if (selectedIds.contains(id)) {
                        Logger.debug("AbsGroupMixedAdapter", "choiceId----" + id);
                    }
                    themeCheckView.setEnabled(!isDisabled(id));
                }
            } else {
                checkView.setVisibility(View.GONE);
            }
        }

        private void onCheckClicked(String id, ContactItem item, int groupPosition, int childPosition, View view) {
            if (selectMode == 176) {
                boolean selected = !selectedIds.contains(id);
                MemberSelectEvent.post(selected, item);
                updateSelection(selected, groupPosition, childPosition);
            } else {
                // The limit applies only in mode 32 and only when adding a new id.
                if (!selectedIds.contains(id) && selectedIds.size() + 1 > maxSelectCount && (32 == selectMode)) {
                    MessageUtils.showToast(context, context.getString(R.string.cre, maxSelectCount));
                    return;
                }

                if (item instanceof CloudGroup) {
                    CloudGroup group = (CloudGroup) item;
                    // gid is set to cloudId before posting, so both the event and the sync carry
                    // this adapter's id.
                    group.setGid(cloudId);
                    ContactPickEvent.post(!selectedIds.contains(id), item);
                    syncGroupSelection(group);
                } else {
                    ContactPickEvent.post(!selectedIds.contains(id), item);
                }
            }
        }

        /**
         * 分割线
         *
         * @param childPosition  在分组中的id
         */
        void bindDivider(int childPosition) {
            if (divider != null) {
                if (childPosition == getCount() - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
