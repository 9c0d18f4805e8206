package com.melverel.cloudoffice.UI.user.contact.choicev2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupListAdapter2;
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
 * 用于可选择的树状列表布局
 */

public class SelectableTreeAdapter extends GroupListAdapter2 implements GroupEntityView {
    /**
     * Ids of the groups currently shown as checked; it changes only through loadSelection and
     * onSelectionEvent, never directly on a click.
     */
    private Set<String> selectedIds;
    private String groupId;
    private EventRegistrar presenter;

    public SelectableTreeAdapter(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
        selectedIds = new HashSet<>();
        // Registers at once so selection events reach this adapter; detach must be called to
        // unregister it.
        presenter = new ChoiceEventHandler(this);
        presenter.register();
    }

    /**
     * Replaces the checked set with the type-16 choices of the given selection; a null selection
     * leaves the current set untouched.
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
     * Forwards a row tap to the check view, so the row and the check box share the same limit and
     * event path.
     */
    public void clickCheck(View itemView) {
        View checkView = SectionAdapter.ViewHolderFinder.findViewCached(itemView, R.id.check);
        if (checkView != null) {
            checkView.performClick();
        }
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a95;
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        super.bindChildView(groupPosition, childPosition, convertView, parent);
        final ContactGroup item = getItem(groupPosition, childPosition);
        final View checkView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.check);
        final View dividerView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.divider);
        // The listener is rebound on each bind because recycled views would otherwise keep the
        // item from an earlier row.
        checkView.setOnClickListener(v -> onItemCheckClick(item, v));
        checkView.setSelected(isSelected(item));
        dividerView.setVisibility(isLastInSection(groupPosition, childPosition) ? View.GONE : View.VISIBLE);
    }

    private void onItemCheckClick(ContactGroup item, View checkView) {
        int selectedCount = getSelectedCount();

        // The limit only blocks adding; unchecking an item already selected is allowed even at
        // maxCount.
        if (!isSelected(item) && selectedCount >= maxCount) {
            ToastUtils.show(context, context.getString(R.string.crg, maxCount));
            return;
        }
        // The set is not updated here; the posted event comes back through onSelectionEvent, which
        // updates it and redraws.
        boolean checked = !selectedIds.contains(item.id);
        ContactPickEvent.postNamed(groupId, checked, item);
    }

    /**
     * The hosting choice activity may hold selections from other lists as well, so its count is
     * used when available; otherwise only this adapter's set is counted.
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

    @Override
    public void showOrganization(ContactEntryList entries) {
        if (entries == null) {
            return;
        }
        // A flagged list clears every selection, whatever entries it carries.
        if (entries.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            return;
        }
        // Only type-16 entries concern this adapter; an empty result returns without a redraw.
        List<ContactEntry> entities = entries.filterByType(16);
        if (entities == null || entities.size() == 0) {
            return;
        }
        for (ContactEntry entry : entities) {
            if (entry == null) {
                continue;
            }
            // Entries are keyed by getName4, which must match the group id that isSelected checks.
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

    protected boolean isSelected(ContactGroup item) {
        return selectedIds.contains(item.id);
    }
}
