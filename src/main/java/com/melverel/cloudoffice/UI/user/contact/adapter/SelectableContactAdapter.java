package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.ColorPalette;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter for CombineGroup rows with a check toggle; selection state lives in selectedIds and
 * is driven by selection events, not by the click itself.
 */
public class SelectableContactAdapter extends BaseListAdapter<CombineGroup> implements GroupEntityView {

    /**
     * Avatar text code source, keyed by the group id.
     */
    protected com.amulyakhare.textdrawable.util.ColorGenerator avatarResolver = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;

    protected ColorPalette faceResolver = ColorPalette.accentPalette;

    /** 缓存已选的CombineGroup id */
    private Set<String> selectedIds = new HashSet<>();

    protected AvatarDrawable.AvatarDrawableBuilder avatarFactory;

    private EventRegistrar presenter;

    /**
     * Registers the presenter at construction, so each instance must later call releasePresenter
     * to unregister it.
     */
    public SelectableContactAdapter(Context context) {
        super(context);
        presenter = new ChoiceEventHandler(this);
        presenter.register();

        avatarFactory = AvatarDrawable.builder().configure().strokeWidth(0).bold().toShapeStep().rectangle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9l;
    }

    /**
     * A null list is ignored and keeps the current rows; an empty list clears them.
     */
    public void replaceItems(List<CombineGroup> value) {
        if (null != value) {
            items.clear();
            items.addAll(value);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the cached ids with the sections of the selection without calling
     * notifyDataSetChanged, so callers must refresh the list themselves; a null selection leaves
     * the cache unchanged.
     */
    public void loadSelection(ContactSelection contactSelection) {
        if (null != contactSelection) {
            selectedIds.clear();
            for (CombineGroup section : contactSelection.getSections()) {
                selectedIds.add(section.combineId);
            }
        }
    }

    /**
     * 执行选择按钮点击事件
     */
    public void performCheckClick(View view, int position) {
        // Rows without a holder tag have not been bound yet, so there is no check view to click.
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) view.getTag();
        if (null == holder) {
            return;
        }

        View checkView = holder.findView(R.id.check);
        checkView.performClick();
    }

    @Override
    public View getItemView(final int position, View view, ViewHolder holder) {

        final CombineGroup item = getItem(position);
        final String combineId = item.combineId;

        View checkView = holder.findView(R.id.check);
        TextView nameView = (TextView) holder.findView(R.id.name);
        ImageView faceView = (ImageView) holder.findView(R.id.face);

        // The listener is set again on every bind because recycled rows must point at the current
        // item.
        checkView.setOnClickListener(view1 -> onItemCheckChanged(combineId, item, view1));
        checkView.setSelected(isSelected(item));

        nameView.setText(item.combineName);
        Drawable avatarDrawable = buildAvatar(item);
        faceView.setImageDrawable(avatarDrawable);

        return view;
    }

    /**
     * Does not touch selectedIds; it only posts the requested new state, and the cache changes
     * when showOrganization reports it back.
     */
    private void onItemCheckChanged(String combineId, CombineGroup item, View view) {

        boolean selectedOld = selectedIds.contains(combineId);
        boolean selectedNew = !selectedOld;

        ContactPickEvent.post(selectedNew, item);
    }

    protected boolean isSelected(CombineGroup item) {
        return selectedIds.contains(item.combineId);
    }

    /**
     * Must be called when the adapter is discarded to undo the registration made in the
     * constructor.
     */
    public void releasePresenter() {
        presenter.unregister();
    }

    @Override
    public void showOrganization(ContactEntryList selectedContacts) {

        if (null == selectedContacts) {
            return;
        }

        // A set flag means clear all selections, whatever entries the list carries.
        if (selectedContacts.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            return;
        }

        // Only entries of type 8 concern this adapter; an empty result skips the refresh.
        List<ContactEntry> contactEntries = selectedContacts.filterByType(8);
        if (null == contactEntries || contactEntries.size() == 0) {
            return;
        }

        for (ContactEntry item : contactEntries) {
            if (null == item) {
                continue;
            }

            // The contact id of a type-8 entry is matched against combineId values in the cache.
            String combineId = item.contact.getName4();
            if (item.selected) {
                if (!selectedIds.contains(combineId)) {
                    selectedIds.add(combineId);
                }
            } else {
                if (selectedIds.contains(combineId)) {
                    selectedIds.remove(combineId);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * An empty name gives an empty avatar label; code and color both come from the id, so a group
     * keeps the same avatar across binds.
     */
    private Drawable buildAvatar(CombineGroup item) {
        String displayName = !TextUtils.isEmpty(item.combineName) ? DisplayUtil.getAvatarText(item.combineName) : "";

        String id = item.combineId;
        int code = avatarResolver.getColor(id);
        int faceColor = faceResolver.pickColor(id);
        return avatarFactory.build(displayName, code, faceColor);
    }
}
