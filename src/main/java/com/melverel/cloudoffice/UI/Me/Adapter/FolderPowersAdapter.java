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

public class FolderPowersAdapter extends PinnedSectionAdapter<FolderPower> {

    public class ContactHolder extends ButterViewHolder {

        @InjectView(R.id.face)
        RoundedImageView face;

        @InjectView(R.id.tv_name)
        TextView name;

        @InjectView(R.id.divider)
        View divider;

        public ContactHolder(View itemView) {
            super(itemView);
            FolderPowersAdapter$ContactHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int groupPos, int childPos) {
            CloudContact contact = getSectionItem(groupPos, childPos).getContact();
            UrlUtils.loadImage(face, contact.getFaceUrl());
            name.setText(contact.getUserName());
            // The divider is hidden on the last row of a section so no line sits against the next
            // section header.
            divider.setVisibility(isLastInSection(groupPos, childPos) ? View.GONE : View.VISIBLE);
        }
    }

    public class GroupHolder extends ButterViewHolder {

        @InjectView(android.R.id.icon)
        ImageView icon;

        @InjectView(android.R.id.title)
        TextView title;

        @InjectView(R.id.divider)
        View divider;

        public GroupHolder(View itemView) {
            super(itemView);
            FolderPowersAdapter$GroupHolder$$ViewInjector.inject(Finder.VIEW, this, itemView);
        }

        @Override
        public void bindData(int groupPos, int childPos) {
            CloudGroup group = getSectionItem(groupPos, childPos).getGroup();
            // A contact group carries no face, so it gets a generated drawable.
            icon.setImageDrawable(DisplayUtils.createGroupDrawable(group));
            title.setText(group.getCateName());
            divider.setVisibility(isLastInSection(groupPos, childPos) ? View.GONE : View.VISIBLE);
        }
    }

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    private String folderName;

    public FolderPowersAdapter(Context context, String folderName) {
        super(context);

        this.folderName = folderName;
        // The corner radius for group faces comes from a dimension resource, in pixels.
        int imageRadius = context.getResources().getDimensionPixelSize(R.dimen.contact_choice_viewer_image_corner);
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnFail(R.drawable.face_default).showImageOnLoading(R.drawable.face_default)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(imageRadius)).build();
    }

    /**
     * Rebuilds the sections from scratch; a null list leaves the adapter cleared. Type 1 items go under their contact's index letter, type 2 under the shared group
     * title, and any other type throws.
     */
    public final void setItems(List<FolderPower> items) {
        clear();

        if (items != null) {
            sections.clear();
            sectionItems.clear();

            final String groupGroup = context.getString(R.string.folder_group);

            String groupTitle;
            for (FolderPower power : items) {
                switch (power.getType()) {
                    case 1:
                        groupTitle = power.getContact().getHeaderCharacter();
                        break;
                    case 2:
                        groupTitle = groupGroup;
                        break;
                    default:
                        // Any type outside 1 and 2 aborts the whole rebuild, so the adapter stays
                        // half filled and is not refreshed.
                        throw new RuntimeException("type=" + power.getType() + " is wrong.");
                }
                // Sections may arrive in any order, so a title is added only the first time it is
                // seen, keeping section titles unique.
                if (!sections.contains(groupTitle)) {
                    sections.add(groupTitle);
                }
                if (sectionItems.get(groupTitle) == null) {
                    sectionItems.put(groupTitle, new ArrayList<FolderPower>());
                }
                sectionItems.get(groupTitle).add(power);
            }
            // Sorting first and then moving "#" and the group title keeps the contact letters in
            // order between them. For example, letters B, #, A plus groups end up as groups, A, B,
            // #.
            Collections.sort(sections);

            // The "#" section goes last and the group section first
            if (sectionItems.containsKey("#")) {
                sections.remove("#");
                sections.add("#");
            }

            // This runs after the "#" move, so the group section is first even when "#" also
            // exists.
            if (sectionItems.containsKey(groupGroup)) {
                sections.remove(groupGroup);
                sections.add(0, groupGroup);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    protected ButterViewHolder createViewHolder(int groupPos, int childPos, View itemView, int viewType) {
        // The view types here are 1 and 2, matching getItemViewType below, not 0 and 1 as in the
        // other adapters.
        ButterViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new ContactHolder(itemView);
                break;
            case 2:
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
        int viewType;
        switch (power.getType()) {
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            default:
                throw new RuntimeException(power.getType() + " is wrong.");
        }
        return viewType;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        int resId;
        switch (viewType) {
            case 1:
                resId = R.layout.fragment_folder_contact_item;
                break;
            case 2:
                resId = R.layout.fragment_folder_group_item;
                break;
            default:
                throw new RuntimeException(viewType + " is wrong.");
        }
        return resId;
    }

    @Override
    public int getChildViewTypeCount() {
        // This count must match the number of distinct values getItemViewType can return, here 1
        // and 2.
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
     * True for the last row of a section.
     */
    public boolean isLastInSection(int groupPos, int childPos) {
        return childPos == getChildCount(groupPos) - 1;
    }

    /**
     * The section titles, in list order, for the index bar.
     */
    public List<String> getCharacters() {
        return sections;
    }

    /**
     * The flat list position of the header of the section with this title (case ignored), or -1.
     */
    public int getSectionPosition(String section) {
        int position = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).equalsIgnoreCase(section)) {
                return position;
            }
            position += 1 + getChildCount(i);
        }
        return -1;
    }

}
