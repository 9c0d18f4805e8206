package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.internal.Finder;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.util.DisplayUtils;

/**
 * A grid of avatars with optional names. Any contact-row item that is not type 1 is drawn as the
 * update entry in the theme color rather than as a contact.
 */
public class UpdatePowersAdapter extends SolidListAdapter<FolderPower> {

    public class ContactHolder extends BindableViewHolder {

        @InjectView(R.id.face)
        ImageView face;

        @InjectView(R.id.tv_name)
        TextView name;

        public ContactHolder(View itemView) {
            super(itemView);
            UpdatePowersAdapter$ContactHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int position) {
            // The size is set on every bind, because recycled views keep whatever layout params
            // they had before.
            ViewGroup.LayoutParams lp = face.getLayoutParams();
            lp.width = lp.height = imageSize;

            FolderPower item = getItem(position);
            if (item.getType() != 1) {
                // Not a contact: the entry for updating the powers
                int addColor = DisplayUtils.getThemeColor(context);
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_file_add).mutate();
                drawable.setColorFilter(addColor, PorterDuff.Mode.SRC_IN);
                face.setImageDrawable(drawable);
                name.setText(R.string.folder_powers_update);
                // The text color is reset in both branches, so a recycled row never keeps the
                // theme color from the update entry.
                name.setTextColor(addColor);
            } else {
                CloudContact contact = item.getContact();
                UrlUtils.loadImage(face, contact.getFaceUrl());
                name.setText(contact.getUserName());
                name.setTextColor(context.getResources().getColor(R.color.item_title_color));
            }
            // Names are shown or hidden for the whole adapter, as set in the constructor.
            name.setVisibility(showName ? View.VISIBLE : View.GONE);
        }
    }

    public class GroupHolder extends BindableViewHolder {

        @InjectView(R.id.face)
        ImageView face;

        @InjectView(R.id.tv_name)
        TextView name;

        public GroupHolder(View itemView) {
            super(itemView);
            UpdatePowersAdapter$GroupHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int position) {
            ViewGroup.LayoutParams lp = face.getLayoutParams();
            lp.width = lp.height = imageSize;

            FolderPower item = getItem(position);
            CloudGroup group = item.getGroup();
            // A contact group carries no face, so it gets a generated drawable, sized by the
            // layout params set above.
            face.setImageDrawable(DisplayUtils.createGroupDrawable(group));
            name.setText(group.getCateName());
            name.setVisibility(showName ? View.VISIBLE : View.GONE);
        }
    }

    private boolean showName;

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    private int imageSize;

    public UpdatePowersAdapter(Context context, boolean showName, int imageSize) {
        super(context);

        this.showName = showName;
        this.imageSize = imageSize;

        int imageRadius = context.getResources().getDimensionPixelSize(R.dimen.contact_choice_viewer_image_corner);
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnFail(R.drawable.face_default).showImageOnLoading(R.drawable.face_default)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(imageRadius)).build();
    }

    @Override
    public int getItemViewType(int position) {
        FolderPower item = getItem(position);
        int itemViewType;
        switch (item.getType()) {
            // Types 0 and 1 share the contact row, which draws type 0 as the update entry.
            case 0:
            case 1:
                itemViewType = 0;
                break;
            case 2:
                itemViewType = 1;
                break;
            default:
                throw new RuntimeException(item.getType() +" is wrong.");
        }
        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of view types getItemViewType returns.
        return 2;
    }

    @Override
    public int getLayoutRes(int viewType) {
        int resId;
        switch (viewType) {
            case 0:
                resId = R.layout.fragment_update_powers_contact_item;
                break;
            case 1:
                resId = R.layout.fragment_update_powers_group_item;
                break;
            default:
                throw new RuntimeException(viewType + " is wrong.");
        }
        return resId;
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int viewType) {
        BindableViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new ContactHolder(itemView);
                break;
            case 1:
                viewHolder = new GroupHolder(itemView);
                break;
            default:
                throw new RuntimeException(viewType + " is wrong.");
        }
        return viewHolder;
    }

}
