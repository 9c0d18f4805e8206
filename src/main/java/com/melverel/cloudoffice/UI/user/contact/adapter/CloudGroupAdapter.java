package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.Util.ColorPalette;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists groups with an icon, drag handle, edit and delete actions, and optional indentation by
 * grade.
 */
public class CloudGroupAdapter extends BaseListAdapter<CloudGroup> {

    protected com.amulyakhare.textdrawable.util.ColorGenerator avatarResolver = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;

    protected ColorPalette faceResolver = ColorPalette.accentPalette;

    protected AvatarDrawable.AvatarDrawableBuilder avatarFactory;

    private boolean showIndent = true;
    protected int indentStep;
    protected int basePadding;

    public interface GroupActionListener {
        void onEdit(CloudGroup groupEntity);
        void onDelete(CloudGroup groupEntity);
    }

    private GroupActionListener listener;

    public CloudGroupAdapter(Context context, boolean showIndent) {
        super(context);

        this.showIndent = showIndent;
        // 32 dp per level of indentation and a 16 dp base, turned into pixels for the current
        // display density.
        indentStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        basePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        avatarFactory = AvatarDrawable.builder().configure().strokeWidth(0).bold().toShapeStep().rectangle();
    }

    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a55;
    }

    @Override
    public View getItemView(final int position, View view, ViewHolder holder) {

        final CloudGroup item = getItem(position);

        View rootView = holder.findView(R.id.root);
        ImageView headerView = (ImageView) holder.findView(android.R.id.icon);
        TextView nameView = (TextView) holder.findView(R.id.title);
        View dragHandleView = holder.findView(R.id.drag_handle);
        View deleteView = holder.findView(R.id.delete);
        View editView = holder.findView(R.id.edit);

        Drawable groupIcon = ContactHelper.getInstance().createGroupIcon(item);
        headerView.setImageDrawable(groupIcon);

        nameView.setText(item.getCateName());

        // There is nothing to reorder with fewer than two rows, so the handle is hidden.
        if (getCount() < 2) {
            dragHandleView.setVisibility(View.GONE);
        } else {
            dragHandleView.setVisibility(View.VISIBLE);
        }

        // 调整一级分组的缩进(没有父分组的分组就是一级分组)
        int rootGrade = item.getParent() == null ? 1 : item.getGrade();

        if (showIndent) {
            // Left padding = base + step × (grade − 1). For example, at grade 3 it is 16 + 64 = 80
            // dp; when showIndent is false the padding from the layout stays as it is.
            rootView.setPadding(basePadding + indentStep * (rootGrade - 1), rootView.getPaddingTop(), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        deleteView.setOnClickListener(v -> onDeleteClick(item, v));
        editView.setOnClickListener(v -> onEditClick(item, v));
        return view;
    }

    private void onDeleteClick(CloudGroup groupEntity, View view) {
        if (listener != null) {
            listener.onDelete(groupEntity);
        }
    }

    private void onEditClick(CloudGroup groupEntity, View view) {
        if (listener != null) {
            listener.onEdit(groupEntity);
        }
    }

    /**
     * Copy of the items taken when a drag may start; drags move rows in this copy only.
     */
    private List<CloudGroup> backupItems;

    public void backupItems() {
        backupItems = new ArrayList<>(items);
    }

    public void swapBackup(int from, int to) {
        if (backupItems == null || from < 0 || to < 0 || from >= backupItems.size() || to >= backupItems.size()) {
            return;
        }
        backupItems.add(to, backupItems.remove(from));
    }

    /**
     * Puts the dragged order of the copy into the list.
     */
    public void restoreBackup() {
        if (backupItems != null) {
            items.clear();
            items.addAll(backupItems);
            backupItems = null;
        }
    }

    public void moveItem(int from, int to, boolean notify) {
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        items.add(to, items.remove(from));
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<CloudGroup> getGroups() {
        return items;
    }
}
