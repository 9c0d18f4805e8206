package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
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
import com.melverel.cloudoffice.View.RoundedImageView;
import com.melverel.cloudoffice.util.DisplayUtils;

/**
 * A flat list of powers with two row kinds: types 0 and 1 both show as a contact row, type 2 as a
 * group row.
 */
public class PowersAdapter extends SolidListAdapter<FolderPower> {

    public class ContactHolder extends BindableViewHolder {

        @InjectView(R.id.face)
        RoundedImageView face;

        @InjectView(R.id.tv_name)
        TextView name;

        public ContactHolder(View itemView) {
            super(itemView);
            PowersAdapter$ContactHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int position) {
            // The contact row is used for type 0 as well, and it reads getContact() for every item
            // it shows.
            FolderPower item = getItem(position);
            CloudContact contact = item.getContact();
            UrlUtils.loadImage(face, contact.getFaceUrl());
            name.setText(contact.getUserName());
        }
    }

    public class GroupHolder extends BindableViewHolder {

        @InjectView(android.R.id.icon)
        ImageView icon;

        @InjectView(android.R.id.title)
        TextView title;

        public GroupHolder(View itemView) {
            super(itemView);
            PowersAdapter$GroupHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int groupPos) {
            FolderPower item = getItem(groupPos);
            CloudGroup group = item.getGroup();
            // A contact group carries no face, so it gets a generated drawable.
            icon.setImageDrawable(DisplayUtils.createGroupDrawable(group));
            title.setText(group.getCateName());
        }
    }

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    public PowersAdapter(Context context) {
        super(context);

        int imageRadius = context.getResources().getDimensionPixelSize(R.dimen.contact_choice_viewer_image_corner);
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnFail(R.drawable.face_default).showImageOnLoading(R.drawable.face_default)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(imageRadius)).build();
    }

    @Override
    public int getItemViewType(int position) {
        FolderPower item = getItem(position);
        int itemViewType;
        switch (item.getType()) {
            // Types 0 and 1 share the contact row. View types must stay 0 and 1 to fit the count
            // of 2.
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
                resId = R.layout.fragment_update_folder_contact_item;
                break;
            case 1:
                resId = R.layout.fragment_update_folder_group_item;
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
