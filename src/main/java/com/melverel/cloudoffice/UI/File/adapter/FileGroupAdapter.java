package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListResult4;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;

import java.util.HashMap;
import java.util.List;

public class FileGroupAdapter extends PinnedListAdapter {
    public interface OnItemOptionListener {
        void onOptionClick(View view, int position, FileModel2 item);

        void onMoreClick(String type, int position);
    }

    protected Context context;
    private List<String> groupNames;
    private HashMap<String, List<FileModel2>> childrenMap;
    class ViewHolder {
        // 主图标
        ImageView groupIcon;
        /* 加锁标记 **/
        ImageView lockIcon;
        // 文件图标
        ImageView fileIcon;
        // 文件名称
        TextView nameText;
        // 修改信息
        TextView infoText;
        ImageView optIcon;
        /* 被共享标记 */
        View shareMarkView;
        // 有未读通知的圆圈
        View redCircleView;
        /* 分组标示 */
        ImageView groupBadge;
        // 根布局
        View rootLayout;
        // 已下载标记
        View tickIcon;
        View starIcon;
        /* 视频圆形标记 文件类型，缩略图形 占位符 */
        TextView videoTagText;
        // 文件更多
        TextView moreText;
        TextView videoTimeText;
    }

    LayoutInflater inflater;
    TextView groupNameView;
    String currentGroupName;
    FileListResult4 operationListener;
    OnItemOptionListener itemListener;
    private boolean showMore;

    public void setItemListener(OnItemOptionListener itemListener) {
        this.itemListener = itemListener;
    }

    public FileGroupAdapter(Context context, List<String> groupNames, HashMap<String, List<FileModel2>> childrenMap, boolean showMore) {
        MethodBeat.i(48693);
        this.context = context;
        this.groupNames = groupNames;
        this.childrenMap = childrenMap;
        this.showMore = showMore;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MethodBeat.o(48693);
    }

    /**
     * Returns an empty string when the position is out of range or there are no groups, so callers
     * can compare the result without a null check.
     */
    public String getGroupName(int pos) {
        MethodBeat.i(48694);
        if (pos >= 0 && groupNames != null && pos < groupNames.size()) {
            String str = groupNames.get(pos);
            MethodBeat.o(48694);
            return str;
        }
        MethodBeat.o(48694);
        return "";
    }

    public void setOperationListener(FileListResult4 operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Empties the caller's own lists in place, since the adapter holds the references it was
     * given.
     */
    public void clearData() {
        MethodBeat.i(48695);
        if (groupNames != null) {
            groupNames.clear();
        }
        if (childrenMap != null) {
            childrenMap.clear();
        }
        notifyDataSetChanged();
        MethodBeat.o(48695);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(48696);
        int i = groupNames.size();
        MethodBeat.o(48696);
        return i;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MethodBeat.i(48697);
        // Throws if the group name has no entry in childrenMap; every name in groupNames needs a
        // list.
        int i = childrenMap.get(groupNames.get(groupPosition)).size();
        MethodBeat.o(48697);
        return i;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, View convertView, final ViewGroup parent) {
        MethodBeat.i(48698);
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.p7, null);
            holder.groupIcon = (ImageView) view.findViewById(R.id.group_icon);
            holder.lockIcon = (ImageView) view.findViewById(R.id.ic_commons_lock);
            holder.fileIcon = (ImageView) view.findViewById(R.id.file_icon);
            holder.nameText = (TextView) view.findViewById(R.id.file_name);
            holder.infoText = (TextView) view.findViewById(R.id.file_info);
            holder.optIcon = (ImageView) view.findViewById(R.id.iv_file_opt);
            holder.shareMarkView = view.findViewById(R.id.file_share_mark);
            holder.redCircleView = view.findViewById(R.id.red_circle);
            holder.groupBadge = (ImageView) view.findViewById(R.id.iv_group);
            holder.rootLayout = view.findViewById(R.id.ll_root);
            holder.tickIcon = view.findViewById(R.id.ic_commons_tick);
            holder.starIcon = view.findViewById(R.id.iv_star);
            holder.videoTagText = (TextView) view.findViewById(R.id.video_ico_text);
            holder.moreText = (TextView) view.findViewById(R.id.tv_more);
            holder.videoTimeText = (TextView) view.findViewById(R.id.file_video_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Assumes the group name has a list in childrenMap and the child index is within it.
        final FileModel2 item = childrenMap.get(groupNames.get(groupPosition)).get(childPosition);
        // Items with a grid id hide the option icon and the video tag text; all others show them.
        // Each branch sets visibility explicitly because rows are recycled.
        if (!TextUtils.isEmpty(item.getGridId())) {
            Optional.ofNullable(holder.optIcon).ifPresent(ImageView -> {
                hideImage(ImageView);
            });
            Optional.ofNullable(holder.videoTagText).ifPresent(TextView -> {
                hideText(TextView);
            });
        } else {
            Optional.ofNullable(holder.optIcon).ifPresent(ImageView -> {
                showImage(ImageView);
            });
            Optional.ofNullable(holder.videoTagText).ifPresent(TextView -> {
                showText(TextView);
            });
        }
        // Every visibility below is set in both directions so a recycled row never keeps a mark
        // from the item it showed before.
        if (item.getFpsFlag() == 1 && holder.lockIcon != null) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else if (holder.lockIcon != null) {
            holder.lockIcon.setVisibility(View.GONE);
        }
        holder.fileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.nameText.setText(item.getHighlightString() == null ? item.getName() : item.getHighlightString());
        if (item.isStarred()) {
            holder.nameText.setText(item.getHighlightString() == null ? item.getName() : item.getHighlightString());
            if (holder.starIcon != null) {
                holder.starIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.nameText.setText(item.getHighlightString() == null ? item.getName() : item.getHighlightString());
            if (holder.starIcon != null) {
                holder.starIcon.setVisibility(View.GONE);
            }
        }
        if (holder.redCircleView != null) {
            holder.redCircleView.setVisibility(View.GONE);
        }
        // The info line is reset to visible here because system directory rows of type 2 or 3 hide
        // it further down.
        holder.infoText.setVisibility(View.VISIBLE);
        if (holder.videoTagText != null) {
            // Cleared on every bind so a recycled row does not keep the extension text of an
            // earlier video item.
            holder.videoTagText.setText("");
        }
        if (item.isFolder()) {
            if (item.isDownloaded()) {
                if (holder.tickIcon != null) {
                    holder.tickIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.tickIcon != null) {
                    holder.tickIcon.setVisibility(View.GONE);
                }
            }
            String modifyTime = buildInfoText(item);
            DisplayUtil.showPlayTime(item.getPlaySeconds(), holder.videoTimeText);
            holder.infoText.setText(buildHighlightedName(item.getUserName(), modifyTime, item.isMember()));
            int resId = item.getIconResId();
            holder.fileIcon.setTag(resId);
            holder.fileIcon.setTag(R.id.tag_first, item);
            holder.fileIcon.setTag(R.id.tag_second, childPosition);
            holder.fileIcon.setImageResource(resId);
            if (holder.redCircleView != null) {
                holder.redCircleView.setVisibility(View.GONE);
            }
            if (item.isSystemDirType2() || item.isSystemDirType3()) {
                holder.infoText.setVisibility(View.GONE);
            }
            hideView(holder.shareMarkView, false, true);
        } else {
            String fileDetail = buildDetailText(item);
            DisplayUtil.showPlayTime(item.getPlaySeconds(), holder.videoTimeText);
            if (item.isDownloaded()) {
                if (holder.tickIcon != null) {
                    holder.tickIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.tickIcon != null) {
                    holder.tickIcon.setVisibility(View.GONE);
                }
            }
            holder.infoText.setText(buildHighlightedName(item.getUserName(), fileDetail, item.isMember()));
            // The icon field holds an extension without the dot, so one is prepended before
            // matching by extension.
            if (FileUtils.isImageFile("." + item.getIcon()) && !TextUtils.isEmpty(item.getPreviewUrl())) {
                boolean loadImage = true;
                // A recycled row whose icon already belongs to this item's key keeps its current
                // bitmap, so the placeholder is not flashed over a loaded thumbnail on rebind.
                if (holder.fileIcon.getTag(R.id.tag_third) != null && holder.fileIcon.getTag(R.id.tag_third).equals(item.getKey())) {
                    loadImage = false;
                }
                int defaultRes = FileUtils.getIconByExtension("." + item.getIcon());
                if (loadImage) {
                    holder.fileIcon.setImageResource(defaultRes);
                }
                holder.fileIcon.setTag(defaultRes);
                holder.fileIcon.setTag(R.id.tag_first, item);
                holder.fileIcon.setTag(R.id.tag_second, childPosition);
                holder.fileIcon.setTag(R.id.tag_third, item.getKey());
                hideView(holder.shareMarkView, false, false);
                // The plain tag is overwritten here with the preview URL, replacing the resource
                // id set a few lines above; only the keyed tags keep item, position and key.
                holder.fileIcon.setTag(item.getPreviewUrl());
                loadThumbnail(item, holder.fileIcon);
            } else if (item.isVideo() && item.getDefinition() > 0) {
                hideView(holder.shareMarkView, false, false);
                int resId = FileUtils.getStatusIcon(item.getDefinition());
                holder.fileIcon.setTag(resId);
                holder.fileIcon.setTag(R.id.tag_first, item);
                holder.fileIcon.setTag(R.id.tag_second, childPosition);
                holder.fileIcon.setImageResource(resId);
            } else {
                hideView(holder.shareMarkView, false, false);
                if (item.isVideo() && holder.videoTagText != null) {
                    int resId = R.drawable.a3v;
                    holder.fileIcon.setTag(resId);
                    holder.fileIcon.setTag(R.id.tag_first, item);
                    holder.fileIcon.setTag(R.id.tag_second, childPosition);
                    holder.fileIcon.setImageResource(resId);
                    if (holder.videoTagText != null) {
                        // With no icon extension, the tag text falls back to the extension taken
                        // from the file name.
                        if (TextUtils.isEmpty(item.getIcon())) {
                            holder.videoTagText.setText(FileUtils.getFileExtension(item.getName()));
                        } else {
                            holder.videoTagText.setText(item.getIcon());
                        }
                        holder.videoTagText.setVisibility(View.VISIBLE);
                    }
                } else {
                    int resId = FileUtils.getIconByExtension("." + item.getIcon());
                    holder.fileIcon.setTag(resId);
                    holder.fileIcon.setTag(R.id.tag_first, item);
                    holder.fileIcon.setTag(R.id.tag_second, childPosition);
                    holder.fileIcon.setImageResource(resId);
                }
            }
        }
        // The group badge appears only for type 4 system directories whose group id differs from
        // the current user code and whose group is found on the current user; otherwise it is
        // hidden.
        if (item.isSystemDirType4() && !(item.getGroupId().equals(YYWCloudOfficeApplication
                .getInstance().getCurrentUserCode())) && holder.groupBadge != null) {
            AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance()
                    .getCurrentUser().findGroup(item.getGroupId());
            if (group != null) {
                holder.groupBadge.setVisibility(View.VISIBLE);
                String logo = group.getAvatar();
                logo = UrlUtils.resolveUrl(logo);
                ImageLoader.loadImage(context, logo, holder.groupBadge);
            } else {
                holder.groupBadge.setVisibility(View.GONE);
            }
        } else if (holder.groupBadge != null) {
            holder.groupBadge.setVisibility(View.GONE);
        }
        // The share mark ends up hidden on every row, whatever the branches above did.
        if (holder.shareMarkView != null) {
            holder.shareMarkView.setVisibility(View.GONE);
        }
        if (holder.optIcon != null) {
            holder.optIcon.setImageResource(R.mipmap.ux);
            // Row position and item are captured per bind, so the listener is replaced each time a
            // row is reused.
            holder.optIcon.setTag(childPosition);
            holder.optIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MethodBeat.i(48692);
                    if (itemListener != null) {
                        itemListener.onOptionClick(v, childPosition, item);
                    }
                    MethodBeat.o(48692);
                }
            });
            holder.optIcon.setVisibility(View.VISIBLE);
            // The "more" link shows only on the last loaded row of a group, when the item's
            // listCount exceeds the rows loaded and the adapter was built with showMore. Example:
            // 20 rows loaded, listCount 35, so row 19 shows it.
            if (childPosition == childrenMap.get(groupNames.get(groupPosition)).size() - 1 && item.listCount > childrenMap.get(groupNames.get(groupPosition)).size() && showMore) {
                holder.moreText.setVisibility(View.VISIBLE);
            } else {
                holder.moreText.setVisibility(View.GONE);
            }
        }
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(48753);
                if (itemListener != null) {
                    itemListener.onMoreClick(groupNames.get(groupPosition), childPosition);
                }
                MethodBeat.o(48753);
            }
        });
        MethodBeat.o(48698);
        return view;
    }
    private static void hideImage(ImageView imageView) {
        MethodBeat.i(48710);
        imageView.setVisibility(View.GONE);
        MethodBeat.o(48710);
    }
    private static void hideText(TextView textView) {
        MethodBeat.i(48709);
        textView.setVisibility(View.GONE);
        MethodBeat.o(48709);
    }
    private static void showImage(ImageView imageView) {
        MethodBeat.i(48708);
        imageView.setVisibility(View.VISIBLE);
        MethodBeat.o(48708);
    }
    private static void showText(TextView textView) {
        MethodBeat.i(48707);
        textView.setVisibility(View.VISIBLE);
        MethodBeat.o(48707);
    }
    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(48699);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a1u, null);
        }
        groupNameView = (TextView) convertView.findViewById(R.id.groupname);
        currentGroupName = getGroupName(groupPosition);
        groupNameView.setText(currentGroupName);
        // Only the group whose name equals that string resource gets a leading drawable; others
        // are cleared because header views are reused.
        if (currentGroupName.equals(context.getString(R.string.b6o))) {
            groupNameView.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                    .getDrawable(R.drawable.a3r), null, null, null);
        } else {
            groupNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        MethodBeat.o(48699);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /** Keeps the latest search result that the shown sections came from. */
    public void addResult(FileListResult4 result) {
        this.operationListener = result;
    }

    /** Marks or clears the star of the file in every section that holds it. */
    public void setItemChecked(String fileId, boolean starred) {
        if (childrenMap == null) {
            return;
        }
        for (List<FileModel2> fileModel2List : childrenMap.values()) {
            for (FileModel2 fileModel2 : fileModel2List) {
                if (fileModel2.getFileId().equals(fileId)) {
                    fileModel2.setStar(starred ? 1 : 0);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setItemSelected(String fileId, boolean isFpsFlag) {
        MethodBeat.i(48700);
        setItemSelected(fileId, isFpsFlag, true);
        MethodBeat.o(48700);
    }

    /**
     * Updates the fps flag on the first match in each group's list, so a file id present in
     * several groups is updated in each. With isNotify set, the list refreshes once per match.
     */
    public void setItemSelected(String fileId, boolean isFpsFlag, boolean isNotify) {
        MethodBeat.i(48701);
        if (childrenMap.values() != null) {
            // 遍历Map的values
            for (List<FileModel2> fileModel2List : childrenMap.values()
            ) {
                for (FileModel2 fileModel2 : fileModel2List) {
                    if (fileModel2.getFileId().equals(fileId)) {
                        if (isFpsFlag) {
                            fileModel2.setFpsFlag(1);
                        } else {
                            fileModel2.setFpsFlag(0);
                        }
                        if(isNotify){
                            notifyDataSetChanged();
                        }
                        break;
                    }
                }

            }
        }
        MethodBeat.o(48701);
    }
    /**
     * Always hides the view; reverse and showAnim have no effect on the result.
     */
    public void hideView(View view, Boolean reverse, boolean showAnim) {
        MethodBeat.i(48702);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        MethodBeat.o(48702);
    }
    /**
     * The name prefix of the detail text is struck through when a user name is present and the
     * member flag is false; the range covers user.length() characters.
     */
    protected CharSequence buildHighlightedName(String user, String detail, boolean isVip2) {
        MethodBeat.i(48703);
        if (TextUtils.isEmpty(user) || isVip2) {
            MethodBeat.o(48703);
            return detail;
        }
        StrikethroughText spannableString = new StrikethroughText(detail);
        spannableString.setStrikethroughRange(true, user.length());
        MethodBeat.o(48703);
        return spannableString;
    }

    /**
     * Folders show only the modified time unless they have a grid id and a user name, in which
     * case the user name and two spaces come first.
     */
    protected String buildInfoText(FileModel2 item) {
        MethodBeat.i(48704);
        String infoText = item.getModifiedTimeString();
        if (!TextUtils.isEmpty(item.getGridId())) {
            if (TextUtils.isEmpty(item.getUserName())) {
                infoText = item.getModifiedTimeString();
            } else {
                infoText = item.getUserName() + "  " + item.getModifiedTimeString();
            }
        }
        MethodBeat.o(48704);
        return infoText;
    }

    /**
     * Files show size and modified time, with the user name first only for grid items that have a
     * user name, e.g. "alice  2 MB  <time>".
     */
    protected String buildDetailText(FileModel2 item) {
        MethodBeat.i(48705);
        String fileDetail = item.getSizeString() + "  " + item.getModifiedTimeString();
        if (!TextUtils.isEmpty(item.getGridId())) {
            if (TextUtils.isEmpty(item.getUserName())) {
                fileDetail = item.getSizeString() + "  " + item.getModifiedTimeString();
            } else {
                fileDetail = item.getUserName() + "  " + item.getSizeString() + "  " + item.getModifiedTimeString();
            }
        }
        MethodBeat.o(48705);
        return fileDetail;
    }

    protected void loadThumbnail(FileModel2 item, ImageView imageView) {
        MethodBeat.i(48706);
        // A locked item (fps flag 1) owned by another user gets a fixed image instead of its
        // preview; the owner's and unlocked items load the preview through Glide with cookie
        // headers and the item key.
        if (item.getFpsFlag() == 1 && imageView != null) {
            if (!AccountUtil.isCurrentUser(item.getUserId())) {
                imageView.setImageResource(R.mipmap.v6);
            }else {
                GlideApp.with(context)
                        .load(
                                new GlideCookieUrl(item.getPreviewUrl(), GlideCookieUrl.buildCookieHeaders(),item.getKey())
                        )
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.agz)
                        .error(R.drawable.agz)
                        .into(imageView);
            }
        } else {
            GlideApp.with(context)
                    .load(
                            new GlideCookieUrl(item.getPreviewUrl(), GlideCookieUrl.buildCookieHeaders(),item.getKey())
                    )
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.agz)
                    .error(R.drawable.agz)
                    .into(imageView);
        }
        MethodBeat.o(48706);
    }
}
