package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.Base.PinnedSectionAdapter;
import com.melverel.cloudoffice.Base.ViewHolderHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsGroupList;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.BaseGifImageView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Sectioned list of viewed news items, grouped under date headers, with an edit mode in which
 * items can be selected.
 */
public class NewsViewHistoryAdapter extends PinnedSectionAdapter<NewsItem> {
    /**
     * When true, every row shows its check box; changing it through setEditMode always clears the
     * selection.
     */
    protected boolean editMode = false;
    protected ArrayList<NewsItem> selectedItems = new ArrayList<>();
    private SelectionListener listener;
    private String currentUid;

    public NewsViewHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Every thumbnail and badge is loaded as a still bitmap, with the same placeholder shown until
     * it arrives.
     */
    public void loadImage(ImageView iv_image, String url) {
        GlideApp.with(context)
                .asBitmap()
                .load(ImageUrlHelper.getInstance().resolve(url))
                .placeholder(R.drawable.a35)
                .into(iv_image);
    }

    /**
     * The uid is stored only when it is empty; a non-empty uid leaves currentUid as it was, but
     * the list is still redrawn.
     */
    public void setUid(String uid) {
        if (uid.isEmpty()) {
            currentUid = uid;
        }
        notifyDataSetChanged();
    }

    /**
     * An empty uid falls back to the application's current user code, and a null uid throws here
     * before any group is read.
     */
    public void addGroups(List<NewsGroupList.NewsGroup> groups, String uid) {
        if (!uid.isEmpty()) {
            currentUid = uid;
        } else {
            currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        if (groups != null && groups.size() > 0) {
            for (NewsGroupList.NewsGroup group : groups) {
                // Groups with a count of zero or less get no section at all.
                if (group.getNum() > 0) {
                    // Group times are in seconds; for example 1700000000 becomes 1700000000000
                    // milliseconds.
                    Spanned date = DateFormatUtil.getInstance().formatGroupDate(context, group.getCtime() * 1000L);
                    String title = context.getString(R.string.bwj, date, group.getNum());
                    // items of a date that already has a section are merged into it
                    boolean merged = false;
                    for (int i = 0; i < sectionTitles.size(); i++) {
                        String sectionTitle = sectionTitles.get(i);
                        // Matching is by substring of the formatted date, so every existing title
                        // that contains it receives the items, not just the first.
                        if (sectionTitle.contains(date)) {
                            // The appended title keeps the count it was created with, so merged
                            // items do not change the number shown in the header.
                            sectionMap.get(sectionTitle).addAll(group.getItems());
                            merged = true;
                        }
                    }
                    if (!merged) {
                        sectionTitles.add(title);
                        // The group's own list is stored, so later merges add into that list
                        // object.
                        sectionMap.put(title, group.getItems());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getChildViewTypeCount() {
        // Five child types are declared, though getChildViewType only returns 0, 1 or 2.
        return 5;
    }

    @Override
    public int getChildViewType(int section, int position) {
        NewsItem item = getItem(section, position);
        // One or two pictures use the single-image row and none uses the text-only row; for
        // example 2 pictures give type 1, 3 or more give type 2.
        int itemViewType = item.getPics().size() == 1 || item.getPics().size() == 2 ? 1 : 0;
        itemViewType = item.getPics().size() > 2 ? 2 : itemViewType;
        return itemViewType;
    }

    @Override
    protected void bindGroupView(int i, View convertView, ViewGroup parent) {
        ((TextView) ViewHolderHelper.ViewHolderFinder.findViewCached(convertView, R.id.header_text)).setText(sectionTitles.get(i));
    }

    @Override
    protected ButterViewHolder createChildHolder(int section, int position, View v, int viewType) {
        ButterViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new ViewHolderNoImage(v);
                break;
            case 1:
                viewHolder = new ViewHolderOneImage(v);
                break;
            case 2:
                viewHolder = new ViewHolderMoreImage(v);
                break;
            // Type 3 leaves the holder null, unlike the default case, which falls back to the
            // text-only holder.
            case 3:
                break;
            default:
                viewHolder = new ViewHolderNoImage(v);
                break;
        }
        return viewHolder;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.adk;
    }

    @Override
    protected int getChildLayoutId(int viewType) {
        int layout = 0;
        switch (viewType) {
            case 0:
                layout = R.layout.zu;
                break;
            case 1:
                layout = R.layout.zv;
                break;
            case 2:
                layout = R.layout.zt;
                break;
            case 3:
                layout = R.layout.yy;
                break;
            default:
                layout = R.layout.zw;
                break;
        }
        return layout;
    }

    private void bindOrganizationBadge(String groupBadge, View tv_space_occupy, ImageView iv_organization_icon, boolean needShow) {
        // The spacer takes the icon's current measured height, which is 0 if the icon has not been
        // laid out yet.
        tv_space_occupy.setMinimumHeight(iv_organization_icon.getHeight());
        tv_space_occupy.setVisibility(needShow ? View.VISIBLE : View.GONE);
        iv_organization_icon.setVisibility(needShow ? View.VISIBLE : View.GONE);
        // The badge image is requested even when it is hidden.
        loadImage(iv_organization_icon, groupBadge);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Nothing is cleared or reported when the mode does not change.
        if (this.editMode != editMode) {
            this.editMode = editMode;
            selectedItems.clear();
            notifyDataSetChanged();
            if (listener != null) {
                // The listener always gets the live selection list, not a copy.
                listener.onSelectionChanged(selectedItems);
            }
        }
    }

    public void toggleEditMode() {
        setEditMode(!editMode);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void toggleSelection(NewsItem item) {
        // Membership and removal go through NewsItem equality, so two equal items count as one
        // selection.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedItems);
        }
    }

    /**
     * Returns a new list in sectionMap iteration order, which need not match the order of
     * sectionTitles.
     */
    public ArrayList<NewsItem> getAllItems() {
        Collection<List<NewsItem>> values = sectionMap.values();
        ArrayList<NewsItem> all = new ArrayList<>();
        for (List<NewsItem> value : values) {
            all.addAll(value);
        }
        return all;
    }

    public void selectAll(boolean select) {
        if (select) {
            selectedItems.clear();
            // Clearing first keeps select-all from adding items that are already selected a second
            // time.
            selectedItems.addAll(getAllItems());
        } else {
            selectedItems.clear();
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedItems);
        }
    }

    /**
     * Returns the live list, so changes made by the caller alter the adapter's selection without
     * any redraw or callback.
     */
    public ArrayList<NewsItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Builds "source·sender·time", leaving out an empty source or sender; a reply shows the
     * replier and reply time instead of the author and update time.
     */
    protected void bindInfoLine(TextView tv_user_name, NewsItem item) {
        StringBuilder dateTime = new StringBuilder();

        long date;
        String sender;

        if (!TextUtils.isEmpty(item.getSourceContent())) {
            dateTime.append(item.getSourceContent());
            dateTime.append("·");
        }

        if (!TextUtils.isEmpty(item.getReplyUname())) {
            sender = item.getReplyUname();
            // Reply and update times are in seconds and are scaled to milliseconds.
            date = item.getReplyTime() * 1000L;
        } else {
            sender = item.getUserName();
            date = item.getUpdateTime() * 1000L;
        }

        if (!TextUtils.isEmpty(item.getReplyUname())) {
            // Only a reply sender is wrapped in the bva string; the author name is shown as it is.
            sender = context.getString(R.string.bva, sender);
        }

        if (!TextUtils.isEmpty(sender)) {
            dateTime.append(sender);
            dateTime.append("·");
        }
        dateTime.append(DateFormatUtil.getInstance().formatDateTimeSpan(date));

        tv_user_name.setText(dateTime.toString());
    }

    public interface SelectionListener {
        void onSelectionChanged(ArrayList<NewsItem> selectedItems);
    }

    class ViewHolderNoImage extends ButterViewHolder {
        NewsItem item;
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        @BindView(R.id.tv_space_occupy)
        Space occupy;

        @BindView(R.id.iv_organization_icon)
        CircleImageView iv_organization_icon;

        @BindView(R.id.check)
        ThemeCheckView checkView;

        private ViewHolderNoImage(View view) {
            super(view);
        }

        @Override
        public void bindData(int section, int position) {
            item = getItem(section, position);
            tv_title.setText(item.getSubject());
            checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkView.setChecked(selectedItems.contains(item));

            // The badge is hidden only when the item's gid equals the current user code; the
            // currentUid field is not used here.
            boolean isCurrentUser = YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(item.getGid());
            bindOrganizationBadge(item.getGroupPic(), occupy, iv_organization_icon, !isCurrentUser);

            // This name and the time field set below are replaced or hidden, because bindInfoLine
            // rewrites tv_user_name at the end.
            tv_user_name.setText(item.getUserName());
            datetimeTv.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getUpdateTime() * 1000L));

            datetimeTv.setVisibility(View.GONE);
            // Read items are drawn in a lighter gray than unread ones.
            tv_title.setTextColor(item.isRead() ? 0xFF999999 : 0xFF333333);
            bindInfoLine(tv_user_name, item);
        }
    }

    class ViewHolderOneImage extends ButterViewHolder {
        NewsItem item;
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.iv_thumbnail)
        BaseGifImageView imageView;

        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        @BindView(R.id.tv_space_occupy)
        Space occupy;

        @BindView(R.id.video_duration)
        TextView videoDuration;

        @BindView(R.id.top_linear)
        LinearLayout bgLayout;

        @BindView(R.id.iv_organization_icon)
        CircleImageView iv_organization_icon;

        @BindView(R.id.check)
        ThemeCheckView checkView;

        public ViewHolderOneImage(View view) {
            super(view);
        }

        @Override
        public void bindData(int section, int position) {
            item = getItem(section, position);
            tv_title.setText(item.getSubject());
            tv_user_name.setText(item.getUserName());
            checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkView.setChecked(selectedItems.contains(item));

            boolean isCurrentUser = YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(item.getGid());
            bindOrganizationBadge(item.getGroupPic(), occupy, iv_organization_icon, !isCurrentUser);

            ArrayList<NewsItem.NewsPic> pics = item.getPics();
            // An empty picture list leaves the thumbnail and duration label with whatever an
            // earlier item bound.
            NewsItem.NewsPic pic = pics.isEmpty() ? null : pics.get(0);
            if (pic != null) {
                imageView.setIsGif(pic.isVideo());
                // The duration label is shown only for audio with a non-empty duration text, while
                // the GIF flag follows isVideo.
                if (pic.isAudio() && !TextUtils.isEmpty(pic.getDurationText())) {
                    videoDuration.setVisibility(View.VISIBLE);
                    videoDuration.setText(pic.getDurationText());
                } else {
                    videoDuration.setVisibility(View.GONE);
                }
                loadImage(imageView, pic.getSrc());
            }
            datetimeTv.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getUpdateTime() * 1000L));
            datetimeTv.setVisibility(View.GONE);

            tv_title.setTextColor(item.isRead() ? 0xFF999999 : 0xFF333333);
            bindInfoLine(tv_user_name, item);
        }
    }

    class ViewHolderMoreImage extends ButterViewHolder {
        NewsItem item;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindViews({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3})
        List<BaseGifImageView> iv_image;

        @BindViews({R.id.video_duration1, R.id.video_duration2, R.id.video_duration3})
        List<TextView> video_duration;

        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;

        @BindView(R.id.tv_space_occupy)
        Space occupy;

        @BindView(R.id.iv_organization_icon)
        CircleImageView iv_organization_icon;

        @BindView(R.id.check)
        ThemeCheckView checkView;

        public ViewHolderMoreImage(View view) {
            super(view);
        }

        @Override
        public void bindData(int section, int position) {
            item = getItem(section, position);
            tv_title.setText(item.getSubject());
            checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkView.setChecked(selectedItems.contains(item));

            // All three slots are hidden first so a reused row shows no pictures from an earlier
            // item.
            for (ImageView iv : iv_image) {
                iv.setVisibility(View.GONE);
            }
            ArrayList<NewsItem.NewsPic> pics = item.getPics();
            int picWithVideo = pics.size();
            // At most three pictures are shown; for example 5 pictures fill slots 0 to 2.
            int size = Math.min(picWithVideo, iv_image.size());
            boolean isCurrentUser = YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(item.getGid());
            bindOrganizationBadge(item.getGroupPic(), occupy, iv_organization_icon, !isCurrentUser);
            for (int i = 0; i < size; i++) {
                NewsItem.NewsPic pic = item.getPics().get(i);
                // Because size is never above picWithVideo, this is always true and the INVISIBLE
                // branch is never reached.
                if (i < picWithVideo) {
                    iv_image.get(i).setVisibility(View.VISIBLE);
                    iv_image.get(i).setIsGif(pic.isVideo());
                    if (pic.isAudio() && !TextUtils.isEmpty(pic.getDurationText())) {
                        video_duration.get(i).setVisibility(View.VISIBLE);
                        video_duration.get(i).setText(pic.getDurationText());
                    } else {
                        video_duration.get(i).setVisibility(View.GONE);
                    }
                    loadImage(iv_image.get(i), pic.getSrc());

                } else {
                    iv_image.get(i).setVisibility(View.INVISIBLE);
                }
            }


            tv_user_name.setText(item.getUserName());
            datetimeTv.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getUpdateTime() * 1000L));
            datetimeTv.setVisibility(View.GONE);
            tv_title.setTextColor(item.isRead() ? 0xFF999999 : 0xFF333333);
            bindInfoLine(tv_user_name, item);
        }
    }
}
