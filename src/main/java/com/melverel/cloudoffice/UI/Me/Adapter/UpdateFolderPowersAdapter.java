package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.internal.Finder;

import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.Base.PinnedSectionAdapter;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPower;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.RoundedImageView;
import com.melverel.cloudoffice.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a managers section and then a relevancers section, in that order, each sorted by the
 * natural order of FolderPower and titled with a caller-given suffix.
 */
public class UpdateFolderPowersAdapter extends PinnedSectionAdapter<FolderPower> {

    public class ContactHolder extends ButterViewHolder {

        @InjectView(R.id.face)
        RoundedImageView face;

        @InjectView(R.id.tv_name)
        TextView name;

        public ContactHolder(View itemView) {
            super(itemView);
            UpdateFolderPowersAdapter$ContactHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int groupPos, int childPos) {
            CloudContact contact = getSectionItem(groupPos, childPos).getContact();
            UrlUtils.loadImage(face, contact.getFaceUrl());
            name.setText(contact.getUserName());
        }
    }

    public class GroupHolder extends ButterViewHolder {

        @InjectView(android.R.id.icon)
        ImageView icon;

        @InjectView(android.R.id.title)
        TextView title;

        public GroupHolder(View itemView) {
            super(itemView);
            UpdateFolderPowersAdapter$GroupHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int groupPos, int childPos) {
            CloudGroup group = getSectionItem(groupPos, childPos).getGroup();
            // A contact group carries no face, so it gets a generated drawable.
            icon.setImageDrawable(DisplayUtils.createGroupDrawable(group));
            title.setText(group.getCateName());
        }
    }

    private List<FolderPower> managers;

    private List<FolderPower> relevancers;

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    private String folderName;

    private int mode = 0;

    private int checkedCount;

    public UpdateFolderPowersAdapter(Context context, String folderName) {
        super(context);

        this.folderName = folderName;
        int imageRadius = context.getResources().getDimensionPixelSize(R.dimen.contact_choice_viewer_image_corner);
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnFail(R.drawable.face_default).showImageOnLoading(R.drawable.face_default)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(imageRadius)).build();
    }

    /**
     * Only stores the mode and refreshes; none of the shown binding reads it.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Both lists must be non-null, because isEmpty is called on them. An empty list adds no
     * section. Both lists are sorted in place, so the caller sees the new order.
     */
    public final void setPowerLists(List<FolderPower> managers, String managersSuffix,
                                    List<FolderPower> relevancers, String relevancersSuffix) {
        clear();

        if (!managers.isEmpty()) {
            Collections.sort(managers);
            String managerTitle = context.getString(R.string.folder_managers) + managersSuffix;
            sections.add(managerTitle);
            // If both titles come out equal, the items share one list and the title is added to
            // sections twice.
            if (sectionItems.get(managerTitle) == null) {
                sectionItems.put(managerTitle, new ArrayList<FolderPower>());
            }
            sectionItems.get(managerTitle).addAll(managers);
        }
        if (!relevancers.isEmpty()) {
            Collections.sort(relevancers);
            String relevancerTitle = context.getString(R.string.folder_relevancers) + relevancersSuffix;
            sections.add(relevancerTitle);
            if (sectionItems.get(relevancerTitle) == null) {
                sectionItems.put(relevancerTitle, new ArrayList<FolderPower>());
            }
            sectionItems.get(relevancerTitle).addAll(relevancers);
        }

        // The adapter keeps the caller's lists, not copies, so later changes to them are not
        // mirrored in the sections until setPowerLists is called again.
        this.managers = managers;
        this.relevancers = relevancers;
        notifyDataSetChanged();
    }

    @Override
    protected ButterViewHolder createViewHolder(int groupPos, int childPos, View itemView, int viewType) {
        ButterViewHolder viewHolder;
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

    @Override
    public int getItemViewType(int groupPos, int childPos) {
        FolderPower power = getSectionItem(groupPos, childPos);
        int itemViewType;
        // Item types 1 and 2 map to view types 0 and 1. Type 0 has no row here and throws.
        switch (power.getType()) {
            case 1:
                itemViewType = 0;
                break;
            case 2:
                itemViewType = 1;
                break;
            default:
                throw new RuntimeException(power.getType() + " is wrong.");
        }
        return itemViewType;
    }

    @Override
    protected int getLayoutRes(int viewType) {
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
    public int getChildViewTypeCount() {
        // Must equal the number of view types getItemViewType returns.
        return 2;
    }


    @Override
    protected int getGroupLayoutId() {
        return R.layout.a61;
    }

    @Override
    protected void bindGroupView(int section, View convertView, ViewGroup parent) {
        TextView header = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        header.setText(sections.get(section));
    }

    /**
     * Unchecks every item and refreshes the rows.
     */
    public void clearChecked() {
        checkedCount = 0;
        notifyDataSetChanged();
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

}
