package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.CRMDynamicItem;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.PinnedSectionListView;

/**
 * List adapter for watched users, with category header rows (type 0) and user rows (type 1) in one
 * list.
 */
public class DynamicWatchListAdapter extends SolidListAdapter<CRMDynamicItem> implements
        PinnedSectionListView.PinnedSectionAdapter {



    String groupId;

    public DynamicWatchListAdapter(Context context) {
        super(context);
    }
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    @Override
    public int getViewTypeCount() {
        // Must cover every value getType() can return; a type of 2 or more would break the list's
        // view recycling.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(52078);
        int type = getItem(position).getType();
        MethodBeat.o(52078);
        return type;

    }

    @Override
    public boolean isPinnedSection(int position) {
        // Only the first row is pinned, so the header is expected at position 0.
        return position==0;
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        MethodBeat.i(52079);
        BindableViewHolder bindableViewHolder;
        // Type 0 gets a header holder; any other type gets a user holder.
        if(type == 0){
            bindableViewHolder =  new CategoryItemViewHolder(view);
        }else{
            bindableViewHolder =  new ItemViewHolder(view);
        }
        MethodBeat.o(52079);
        return bindableViewHolder;
    }

    // Layout for the given view type: 0 is a category row, everything else a user row.
    @Override
    public int setLoadedCount(int loadType) {
        switch (loadType) {
            case 0:
                return R.layout.od;
            case 1:
                return R.layout.oe;
        }
        return R.layout.oe;
    }

    // Decides from the first item only; an empty list allows it.
    public boolean isNewCategoryAllowed(String wifName) {
        MethodBeat.i(52080);
        for (CRMDynamicItem item : getItems()) {
            // Allowed when the first item has no user id, or its id equals the name and it is
            // unchecked; && binds tighter than ||, so the checked state only matters in the second
            // case.
            boolean allow =  TextUtils.isEmpty(item.getUserId())|| (item.getUserId().equals(wifName))&&(!item.isChecked());
            MethodBeat.o(52080);
            return allow;
        }
        MethodBeat.o(52080);
        return true;
    }


    public class CategoryItemViewHolder extends BindableViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tv_item_name;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int pos) {
            MethodBeat.i(52096);
            CRMDynamicItem item = getItem(pos);
            tv_item_name.setText(item.getName());
            MethodBeat.o(52096);
        }

    }

    public class ItemViewHolder extends BindableViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        protected com.amulyakhare.textdrawable.util.ColorGenerator avatarColors;
        protected com.amulyakhare.textdrawable.TextDrawable.IBuilder avatarBuilder;

        public ItemViewHolder(View itemView) {
            super(itemView);

            MethodBeat.i(51847);
            avatarColors = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
            // Corner size is 4dp turned into pixels for the current screen density.
            avatarBuilder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().withBorder(0).endConfig().roundRect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics()));
            MethodBeat.o(51847);
        }

        @Override
        public void bindData(int pos) {
            MethodBeat.i(51848);
            CRMDynamicItem item = getItem(pos);
            // Only a null display name falls back to the name; an empty one is shown as is.
            if (item.getDisplayName()!=null){
                tv_user_name.setText(item.getDisplayName());
            }else{
                tv_user_name.setText(item.getName());
            }
            if(TextUtils.isEmpty(item.getAvatarUrl())){
                // With no name the drawable gets empty initials but keeps the colour picked from
                // the user id, so that user's colour stays the same on every bind.
                String initials = "";
                if (!TextUtils.isEmpty(item.getName())) {
                    initials = DisplayUtil.getInitials(item.getName());
                }
                com.amulyakhare.textdrawable.TextDrawable avatarDrawable = avatarBuilder.build(initials, avatarColors.getColor(item.getUserId()));
                avatarDrawable.getPaint().setAlpha(255);
                iv_avatar.setImageDrawable(avatarDrawable);
                // This user id draws the initials first, then loads an account image over them.
                if("-115".equals(item.getUserId())){
                    ImageLoader.loadImage(context, AccountUtil.getAccountName(groupId), iv_avatar, 3);
                }
            }else{
                ImageLoader.loadImage(context, UrlUtils.resolveUrl(item.getAvatarUrl()), iv_avatar, 3);
            }
            MethodBeat.o(51848);
        }

    }
}
