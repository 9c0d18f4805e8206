package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactOrGroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.PinnedSectionListView;

public class CustomerGroupAuthorityListAdapter extends SolidListAdapter<Object>
        implements PinnedSectionListView.PinnedSectionAdapter {

    String groupId;

    public CustomerGroupAuthorityListAdapter(Context context) {
        super(context);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(52132);
        // String entries are section headers (type 0); anything else is treated as a
        // ContactOrGroup row (type 1). The types here must match the ones in createHolder and
        // setLoadedCount.
        if (getItem(position) instanceof String) {
            MethodBeat.o(52132);
            return 0;
        } else {
            MethodBeat.o(52132);
            return 1;
        }
    }

    @Override
    public BindableViewHolder createHolder(View convertView, int viewType) {
        MethodBeat.i(52133);
        BindableViewHolder holder;
        if (viewType == 0)
            holder = new CategoryItemViewHolder(convertView);
        else
            holder = new ItemViewHolder(convertView);
        MethodBeat.o(52133);
        return holder;
    }

    @Override
    public int setLoadedCount(int viewType) {
        if (viewType == 0) {
            return R.layout.od;
        } else if (viewType == 1) {
            return R.layout.oe;
        }

        return R.layout.oe;
    }


    @Override
    public boolean isItemViewPinned(int position) {
        return position == 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public class ItemViewHolder extends BindableViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        protected com.amulyakhare.textdrawable.util.ColorGenerator avatarBuilder;
        protected com.amulyakhare.textdrawable.TextDrawable.IBuilder avatarOptions;

        public ItemViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(51820);
            avatarBuilder = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
            avatarOptions = com.amulyakhare.textdrawable.TextDrawable.builder()
                    .beginConfig()
                    .withBorder(0)
                    .endConfig()
                    .roundRect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            MethodBeat.o(51820);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51821);
            ContactOrGroup item = (ContactOrGroup) getItem(position);
            tv_user_name.setText(item.getName());

            // type 1 is a user, type 2 is a group
            switch (item.getType()){
                case 1:
                    ImageLoader.loadImage(context, UrlUtils.resolveUrl(item.getAvatar()), iv_avatar, 3);
                    break;
                case 2:
                    // Id "-115" draws the account group's image, looked up by groupId. If no group
                    // is found the ImageView is left unchanged, so a recycled view can keep an old
                    // image.
                    if("-115".equals(item.getId())){
                        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(groupId);
                        if (group != null) {
                            ImageLoader.loadImage(context, group.getUrl(), iv_avatar, 3);
                        }
                    }else{
                        // The first character of the avatar string becomes the drawable's text. An
                        // empty avatar string throws here.
                        char av = item.getAvatar().charAt(0);
                        String avTemp = "" + av;
                        // groupId must be set and be an integer string, or parseInt throws.
                        com.amulyakhare.textdrawable.TextDrawable drawable = avatarOptions.build(avTemp, avatarBuilder.getColor(Integer.parseInt(groupId)));
                        iv_avatar.setImageDrawable(drawable);
                    }
                    break;
            }
            MethodBeat.o(51821);
        }
    }

    public class CategoryItemViewHolder extends BindableViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51849);
            String item = (String) getItem(position);
            tv_item_name.setText(item);
            MethodBeat.o(51849);
        }
    }
}
