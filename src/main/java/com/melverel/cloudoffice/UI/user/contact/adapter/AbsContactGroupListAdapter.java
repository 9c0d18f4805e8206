package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.toast.MessageUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Flat list adapter whose rows are contacts or groups. Check state is kept as a set of getName4
 * ids, so a checkbox follows its item's id and not its row position.
 */
public abstract class AbsContactGroupListAdapter extends BaseAdapter implements GroupEntityView {
    protected ContactActionListener listener;
    private Set<String> selectedIds = new HashSet<>();
    protected List<ContactItem> items;
    protected int headerSize;
    protected int footerSize;
    protected int mode;
    private int maxSelectCount;
    protected Context context;

    public AbsContactGroupListAdapter() {
    }

    public AbsContactGroupListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutRes(int type);


    protected abstract BaseViewHolder createViewHolder(View itemView, int type);

    /**
     * 联系人行为监听器
     */
    public interface ContactActionListener {
        void onContactSelected(CloudContact contact);

        void onContactUnselected(CloudContact contact);

        void onGroupSelected(CloudGroup group);

        /** The call button of a contact row; hosts without calls ignore it. */
        default void onCallClick(CloudContact contact) {
        }

        /** The chat button of a contact row; hosts without chat ignore it. */
        default void onChatClick(CloudContact contact) {
        }

        /** The arrow of a group row opens the group, as selecting it does. */
        default void onArrowClick(CloudGroup group) {
            onGroupSelected(group);
        }
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // type=0是group,type=1是item
        return 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 返回指定位置的数据
     *
     * @return 数据，位置越界时为null
     */
    public ContactItem getItemAt(int position) {
        // Out-of-range positions return null instead of throwing, so callers can probe any index.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 2 maps to view type 0 and every other type maps to 1. Results must stay below
        // getViewTypeCount() for row recycling to work. The position must be in range, because
        // getItemAt returns null otherwise.
        if (getItemAt(position).getType() == 2) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        BaseViewHolder holder;
        // Only fresh rows are inflated. A recycled row gets back the holder that the
        // BaseViewHolder constructor stored as its tag, so createViewHolder must return a
        // BaseViewHolder.
        if (convertView == null) {
            int type = getItemViewType(position);
            int layoutRes = getLayoutRes(type);
            // The row is inflated without a parent, so layout params on the XML root are not
            // applied.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            holder = createViewHolder(view, type);
        } else {
            view = convertView;
            holder = (BaseViewHolder) view.getTag();
        }
        holder.bind(position);
        return view;
    }


    /**
     * Every row layout must contain views with ids check and divider, because the binding fails
     * without them.
     */
    public abstract class BaseViewHolder {
        public Unbinder binder;
        public View itemView;
        @BindView(R.id.check)
        View checkView;
        @BindView(R.id.divider)
        View divider;

        public BaseViewHolder(View v) {
            binder = ButterKnife.bind(this, v);
            v.setTag(this);
            itemView = v;
        }

        /**
         * Check state is bound first, then content, then divider. bindItem therefore runs after
         * the check view is set up and can adjust it.
         */
        public void bind(final int position) {
            bindCheckState(position);
            bindItem(getItemAt(position), position, itemView);
            bindDivider(position);
        }

        /**
         * 绑定Item数据
         *
         * @param item     对象
         * @param position 对应的位置
         * @param rootView 根View
         */
        protected abstract void bindItem(ContactItem item, final int position, View rootView);

        /**
         * 修改状态
         *
         * @param position 位置
         */
        void bindCheckState(final int position) {
            // The binding already requires check, so this is null only after the holder has been
            // unbound.
            if (checkView == null) {
                throw new IllegalArgumentException("布局文件中必须有一个id为check的view。");
            }
            final ContactItem item = getItemAt(position);
            if (isSelectable()) {
                checkView.setVisibility(View.VISIBLE);
                final String id = item.getName4();
                checkView.setClickable(true);
                // The listener is reattached on every bind. Otherwise a recycled row would keep
                // the previous item and position.
                checkView.setOnClickListener(view -> onCheckClicked(item, position, view));
                checkView.setSelected(selectedIds.contains(id));
            } else {
                checkView.setVisibility(View.GONE);
            }
        }

        private void onCheckClicked(ContactItem item, int position, View view) {
            // In mode 176 the adapter updates its own set at once. Other modes only post an event,
            // and selectedIds changes later through onSelectionUpdate.
            if (mode == 176) {
                boolean selected = !selectedIds.contains(item.getName4());
                MemberSelectEvent.post(selected, item);
                updateSelection(selected, position);
            } else {
                // The limit applies only in mode 32 and only when adding; unchecking is always
                // allowed. For example, with maxSelectCount 5 and 5 ids selected, a sixth check
                // shows the toast and posts nothing.
                if (!selectedIds.contains(item.getName4()) && selectedIds.size() + 1 > maxSelectCount && (32 == mode)) {
                    MessageUtils.showToast(context, context.getString(R.string.cre, maxSelectCount));
                    return;
                }
                ContactPickEvent.post(!selectedIds.contains(item.getName4()), item);
                if (item instanceof CloudGroup) {
                    syncGroupSelection((CloudGroup) item);
                }
            }
        }

        /**
         * 分割线
         *
         * @param position 位置
         */
        void bindDivider(int position) {
            if (divider != null) {
                // The last row hides its divider.
                if (position == getCount() - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 同步群组选择状态
     *
     * @param group 群组
     */
    private void syncGroupSelection(CloudGroup group) {
        // This keeps the all-members and manager-only groups exclusive with other groups. When one
        // of them is selected, every other id is dropped; when another group is selected, those
        // two are dropped.
        String cateId = group.getCateId();
        String gid = group.getGid();
        if (CloudGroup.isAllGroup(group) || CloudGroup.isOnlyManagerVisibleGroup(group)) { // 全部成员分组和仅管理员可见
            // 取消之前所有群组选中状态
            if (selectedIds.contains(cateId)) {
                // Removal goes through the iterator, because removing from the set directly while
                // iterating would throw ConcurrentModificationException.
                Iterator<String> iter = selectedIds.iterator();
                while (iter.hasNext()) {
                    String id = iter.next();
                    if (!TextUtils.equals(id, cateId)) {
                        // Each dropped id is sent as a cancel on a placeholder group that carries
                        // only gid and the id as cateId.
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
                // Removing this id is followed by a cancel for the all-members group, and the next
                // one by a cancel for the manager-only group. An event is posted only if the id
                // was actually in the set.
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
     * 当前模式是否显示选择框
     *
     * @return true/false
     */
    private boolean isSelectable() {
        return mode == 160
                || mode == 128
                || mode == 32
                || mode == 176;
    }

    /**
     * Applies only in mode 176. Selecting adds the row's id; deselecting clears the whole set, and
     * so does an out-of-range position.
     */
    public final void updateSelection(boolean selected, int position) {
        if (mode == 176) {
            ContactItem contactItem = getItemAt(position);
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


    @Override
    public final void onSelectionUpdate(ContactEntryList event) {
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
}
