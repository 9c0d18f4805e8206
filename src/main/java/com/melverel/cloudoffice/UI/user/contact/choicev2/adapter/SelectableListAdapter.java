package com.melverel.cloudoffice.UI.user.contact.choicev2.adapter;

import android.content.Context;
import android.view.View;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsChatGroupChoiceActivityV3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用于可选择的列表布局
 */

public class SelectableListAdapter extends GroupSimpleAdapter implements GroupEntityView {
    /**
     * Ids of the groups currently shown as checked; clicks only post events, and the set changes
     * when those events come back.
     */
    private Set<String> selectedIds;
    private String groupId;
    private EventRegistrar presenter;

    public SelectableListAdapter(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
        selectedIds = new HashSet<>();
        // Registers at once for selection events; detach must be called to unregister it.
        presenter = new ChoiceEventHandler(this);
        presenter.register();
    }

    /**
     * A null selection keeps the current set; otherwise the set is replaced by the type-16
     * choices.
     */
    public void loadSelection(ContactSelection selection) {
        if (selection != null) {
            selectedIds.clear();
            List<ContactItem> items = selection.getChoicesOfType(16);
            for (ContactItem item : items) {
                selectedIds.add(item.getName4());
            }
        }
    }

    /**
     * Does nothing when the row has no view holder tag yet.
     */
    public void clickCheck(View itemView, int position) {
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) itemView.getTag();
        if (holder == null) {
            return;
        }
        holder.findView(R.id.check).performClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a94;
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        final ContactGroup item = getItem(position);
        View checkView = holder.findView(R.id.check);
        // Rebound on each bind so a recycled row never acts on an earlier item.
        checkView.setOnClickListener(v -> onItemCheckClick(item, v));
        checkView.setSelected(isSelected(item));
        return super.getItemView(position, convertView, holder);
    }

    private void onItemCheckClick(ContactGroup item, View checkView) {
        int selectedCount = getSelectedCount();

        // The limit only blocks adding; unchecking at maxCount still goes through.
        if (!selectedIds.contains(item.id) && selectedCount >= maxCount) {
            ToastUtils.show(context, context.getString(R.string.crg, maxCount));
            return;
        }
        boolean checked = !selectedIds.contains(item.id);
        ContactPickEvent.postNamed(groupId, checked, item);
    }

    /**
     * Prefers the host activity's total count, which may cover other lists; otherwise counts only
     * this adapter's set.
     */
    private int getSelectedCount() {
        int selectedCount;
        if (context instanceof AbsChatGroupChoiceActivityV3) {
            selectedCount = ((AbsChatGroupChoiceActivityV3) context).getSelectedCount();
        } else {
            selectedCount = selectedIds.size();
        }
        return selectedCount;
    }


    public void detach() {
        presenter.unregister();
    }

    protected boolean isSelected(ContactGroup item) {
        return selectedIds.contains(item.id);
    }

    @Override
    public void showOrganization(ContactEntryList entries) {
        if (entries == null) {
            return;
        }
        // A flagged list clears all selections.
        if (entries.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            return;
        }
        // An empty type-16 result returns without a redraw.
        List<ContactEntry> entities = entries.filterByType(16);
        if (entities == null || entities.size() == 0) {
            return;
        }
        for (ContactEntry entry : entities) {
            if (entry == null) {
                continue;
            }
            // getName4 must match the item id used by isSelected.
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
