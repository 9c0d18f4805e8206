package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.util.TypedValue;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsContactGroupListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

public class OraganizationListAdapter extends AbsContactGroupListAdapter {

    @Override
    protected BaseViewHolder createViewHolder(View view, int type) {
        MethodBeat.i(64217);
        GroupViewHolder holder = new GroupViewHolder(view);
        MethodBeat.o(64217);
        return holder;
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.aeg;
    }

    /**
     * Row holder for one organization group; fields are filled by the generated binding class
     * before bind runs.
     */
    protected class GroupViewHolder extends BaseViewHolder {
        @BindView(R.id.root)
        View root;
        @BindView(android.R.id.title)
        TextView cateName;
        @BindView(android.R.id.icon)
        ImageView cateIcon;
        @BindView(R.id.count)
        TextView countTv;
        @BindView(R.id.all_count)
        TextView allCountTv;
        @BindView(R.id.arrow_icon)
        View arrow;
        /** 16 dp base and 32 dp per level of indentation, in pixels. */
        final int basePaddingLeft;
        final int levelIndent;

        public GroupViewHolder(View itemView) {
            super(itemView);
            basePaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getResources().getDisplayMetrics());
            levelIndent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, itemView.getResources().getDisplayMetrics());
        }

        @Override
        protected void bindItem(ContactItem entity, int position, View convertView) {
            MethodBeat.i(64201);
            // Only CloudGroup items are drawn; null or any other ContactItem leaves the recycled
            // row showing its previous content.
            if (entity == null || !(entity instanceof CloudGroup)) {
                MethodBeat.o(64201);
                return;
            }

            CloudGroup group = (CloudGroup) entity;
            cateName.setText(group.getCateName());
            // Top-level groups (grade 1) write the count into allCountTv and deeper groups into
            // countTv; the other view is cleared so a recycled row shows no leftover count.
            if (group.getGrade() == 1) {
                allCountTv.setText(context.getString(R.string.yz, group.getCount() + ""));
                countTv.setText("");
            } else {
                countTv.setText(String.valueOf(group.getCount()));
                allCountTv.setText("");
            }

            Drawable drawable = ContactHelper.getInstance().createGroupIcon(group);
            cateIcon.setImageDrawable(drawable);
            // Indent deeper levels of the organization tree
            int padding = basePaddingLeft + levelIndent * (group.getGrade() - 1);

            // Only the left padding changes; top, right and bottom are read back so the layout's
            // own values survive each rebind.
            int padding2 = root.getPaddingTop();
            int padding3 = root.getPaddingRight();
            int padding4 = root.getPaddingBottom();
            root.setPadding(padding, padding2, padding3, padding4);
            MethodBeat.o(64201);
        }
    }
}
