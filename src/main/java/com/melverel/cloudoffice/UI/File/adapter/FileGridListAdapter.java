package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Grid adapter that packs three files into each list row, so a row position p maps to items p*3,
 * p*3+1 and p*3+2, and each of those three slots has its own set of views.
 */
public class FileGridListAdapter extends FileListAdapter {

    public FileGridListAdapter(Context context, OnSelectionChangeListener listener) {
        this(context, listener, null);
    }

    /**
     * id is the file id drawn with the selected background while not in select mode; null means no
     * file is highlighted that way.
     */
    public FileGridListAdapter(Context context, OnSelectionChangeListener listener, String id) {
        super(context, listener);
        selectedFileId = id;
    }

    @Override
    public int getCount() {
        MethodBeat.i(49070);

        // 每行显示三个文件
        int i = items != null ? (items.size() % 3 == 0 ? items.size() / 3 : (items.size() / 3) + 1) : 0;

        MethodBeat.o(49070);
        return i;
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(49071);

        int viewTypeCount = super.getViewTypeCount();

        MethodBeat.o(49071);
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(49072);

        int itemViewType = super.getItemViewType(position);

        MethodBeat.o(49072);
        return itemViewType;
    }

    @Override
    public int setLoadedCount(int viewType) {
        // View mode 2 uses a single layout for every view type, so a view type of 1 has no effect
        // in that mode.
        if (viewMode == 2) {
            return R.layout.oz;
        } else {
            return viewType == 1 ? R.layout.ox : R.layout.oy;
        }
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int viewType) {
        MethodBeat.i(49073);

        // View type 1 gets the holder with check boxes, and its layout has to hold the check_1..3
        // views, because that binding requires them.
        FileGridViewHolder fileGridViewHolder = viewType == 1 ? new FileChoiceGridViewHolder(itemView) : new FileGridViewHolder(itemView);

        MethodBeat.o(49073);
        return fileGridViewHolder;
    }

    /**
     * Holds the views for three grid slots. Most of them are optional, because the three layouts
     * picked by getItemLayout do not all contain them, so every nullable field has to be
     * null-checked before use.
     */
    class FileGridViewHolder extends BindableViewHolder {
        @BindView(R.id.ic_commons_lock_1)
        @Nullable
        ImageView fileLock_1;

        @BindView(R.id.ic_commons_lock_2)
        @Nullable
        ImageView fileLock_2;

        @BindView(R.id.ic_commons_lock_3)
        @Nullable
        ImageView fileLock_3;

        @BindView(R.id.file_icon_1)
        ImageView fileIcon_1;

        @BindView(R.id.file_icon_2)
        ImageView fileIcon_2;

        @BindView(R.id.file_icon_3)
        ImageView fileIcon_3;

        @BindView(R.id.file_name_1)
        TextView fileNameTv_1;

        @BindView(R.id.file_name_2)
        TextView fileNameTv_2;

        @BindView(R.id.file_name_3)
        TextView fileNameTv_3;

        @BindView(R.id.file_video_time_1)
        @Nullable
        TextView file_video_time_1;

        @BindView(R.id.file_video_time_2)
        @Nullable
        TextView file_video_time_2;

        @BindView(R.id.file_video_time_3)
        @Nullable
        TextView file_video_time_3;

        @BindView(R.id.file_info_1)
        TextView fileInfoTv_1;

        @BindView(R.id.file_info_2)
        TextView fileInfoTv_2;

        @BindView(R.id.file_info_3)
        TextView fileInfoTv_3;

        @BindView(R.id.file_share_mark_1)
        @Nullable
        View shareMark_1;

        @BindView(R.id.file_share_mark_2)
        @Nullable
        View shareMark_2;

        @BindView(R.id.file_share_mark_3)
        @Nullable
        View shareMark_3;

        @BindView(R.id.red_circle_1)
        @Nullable
        View redCircle_1;

        @BindView(R.id.red_circle_2)
        @Nullable
        View redCircle_2;

        @BindView(R.id.red_circle_3)
        @Nullable
        View redCircle_3;

        @BindView(R.id.iv_image_1)
        @Nullable
        ImageView iv_image_1;

        @BindView(R.id.iv_image_2)
        @Nullable
        ImageView iv_image_2;

        @BindView(R.id.iv_image_3)
        @Nullable
        ImageView iv_image_3;

        @BindView(R.id.iv_group_1)
        @Nullable
        ImageView ivGroup_1;

        @BindView(R.id.iv_group_2)
        @Nullable
        ImageView ivGroup_2;

        @BindView(R.id.iv_group_3)
        @Nullable
        ImageView ivGroup_3;

        @BindView(R.id.ll_root_1)
        @Nullable
        View llRoot_1;

        @BindView(R.id.ll_root_2)
        @Nullable
        View llRoot_2;

        @BindView(R.id.ll_root_3)
        @Nullable
        View llRoot_3;

        @BindView(R.id.ic_commons_tick_1)
        @Nullable
        View ivDownload_1;

        @BindView(R.id.ic_commons_tick_2)
        @Nullable
        View ivDownload_2;

        @BindView(R.id.ic_commons_tick_3)
        @Nullable
        View ivDownload_3;

        @BindView(R.id.iv_star_1)
        @Nullable
        View ivStar_1;

        @BindView(R.id.iv_star_2)
        @Nullable
        View ivStar_2;

        @BindView(R.id.iv_star_3)
        @Nullable
        View ivStar_3;

        @BindView(R.id.video_ico_text_1)
        @Nullable
        TextView tvVideoIco_1;

        @BindView(R.id.video_ico_text_2)
        @Nullable
        TextView tvVideoIco_2;

        @BindView(R.id.video_ico_text_3)
        @Nullable
        TextView tvVideoIco_3;

        public FileGridViewHolder(View view) {
            super(view);
        }

        /**
         * 一个cell绑定三个数据,所以顺序不能打乱
         *
         * @param position 需要乘以3, 拿 i,i+1,i+2进行绑定
         */
        @Override
        public void bindData(final int position) {
            MethodBeat.i(49075);

            // A slot whose index is past the end of the list is set to GONE, so the last row can
            // show one or two cells. Views get reused, so a cell that was hidden before has to be
            // made VISIBLE again here.
            final int row0 = position * 3;
            if (row0 < items.size()) {
                llRoot_1.setVisibility(View.VISIBLE);
                bindItem(row0, items.get(row0), fileLock_1, fileNameTv_1, llRoot_1, ivStar_1, redCircle_1, fileInfoTv_1, tvVideoIco_1, ivDownload_1, fileIcon_1, shareMark_1, ivGroup_1, iv_image_1, file_video_time_1);
                llRoot_1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        MethodBeat.i(49093);

                        // Shows a pressed color on ACTION_DOWN and clears it on up or cancel; MOVE
                        // leaves it as it is. Returning false lets the click and long-click
                        // listeners still get the event. This also replaces the background that
                        // bindItem set for the selected file.
                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.setBackgroundColor(context.getResources().getColor(R.color.iq));
                        }else if(event.getAction()!=MotionEvent.ACTION_MOVE){
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }

                        MethodBeat.o(49093);
                        return false;
                    }
                });
                // The listener captures the row position, not the item index, and the handler
                // works out the index again when clicked. If the list changes before rebinding,
                // the click goes to whatever item is at that index then.
                llRoot_1.setOnClickListener(view -> onFirstClick(position, view));
                llRoot_1.setOnLongClickListener(view -> onFirstLongClick(position, view));
            } else {
                llRoot_1.setVisibility(View.GONE);
            }
            int row1 = row0 + 1;
            if (row1 < items.size()) {
                llRoot_2.setVisibility(View.VISIBLE);
                bindItem(row1, items.get(row1), fileLock_2, fileNameTv_2, llRoot_2, ivStar_2, redCircle_2, fileInfoTv_2, tvVideoIco_2, ivDownload_2, fileIcon_2, shareMark_2, ivGroup_2, iv_image_2, file_video_time_2);
                llRoot_2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        MethodBeat.i(49050);
                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.setBackgroundColor(context.getResources().getColor(R.color.iq));
                        }else if(event.getAction()!=MotionEvent.ACTION_MOVE){
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }

                        MethodBeat.o(49050);
                        return false;
                    }
                });
                llRoot_2.setOnClickListener(view -> onSecondClick(position, view));
                llRoot_2.setOnLongClickListener(view -> onSecondLongClick(position, view));
            } else {
                llRoot_2.setVisibility(View.GONE);
            }

            int row2 = row0 + 2;
            if (row2 < items.size()) {
                llRoot_3.setVisibility(View.VISIBLE);
                bindItem(row2, items.get(row2), fileLock_3, fileNameTv_3, llRoot_3, ivStar_3, redCircle_3, fileInfoTv_3, tvVideoIco_3, ivDownload_3, fileIcon_3, shareMark_3, ivGroup_3, iv_image_3, file_video_time_3);
                llRoot_3.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        MethodBeat.i(49092);
                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.setBackgroundColor(context.getResources().getColor(R.color.iq));
                        }else if(event.getAction()!=MotionEvent.ACTION_MOVE){
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }

                        MethodBeat.o(49092);
                        return false;
                    }
                });
                llRoot_3.setOnClickListener(view -> onThirdClick(position, view));
                llRoot_3.setOnLongClickListener(view -> onThirdLongClick(position, view));
            } else {
                llRoot_3.setVisibility(View.GONE);
            }

            MethodBeat.o(49075);
        }

        /**
         * Click handlers rebuild the item index from the row: slot 1 is position*3, slot 2 is +1
         * and slot 3 is +2. Only onSecondClick checks the index against the list size.
         */
        private void onFirstClick(int position, View view) {
            MethodBeat.i(49091);

            if (itemActionListener != null) {
                int i = position * 3;
                itemActionListener.onFileItemClick(view, i, items.get(i));
            }

            MethodBeat.o(49091);
        }

        private boolean onFirstLongClick(int position, View view) {
            MethodBeat.i(49090);

            if (itemActionListener != null) {
                int i = position * 3;
                itemActionListener.onFileItemLongClick(view, i, items.get(i));
            }

            MethodBeat.o(49090);
            // Returning false from a long-click means the event is not consumed, so a normal click
            // can follow it.
            return false;
        }


        private void onSecondClick(int position, View view) {
            MethodBeat.i(49089);

            int i = position * 3 + 1;
            if (itemActionListener != null && i <= items.size() - 1) {
                itemActionListener.onFileItemClick(view, i, items.get(i));
            }

            MethodBeat.o(49089);
        }

        private boolean onSecondLongClick(int position, View view) {
            MethodBeat.i(49088);

            if (itemActionListener != null) {
                int i = position * 3 + 1;
                itemActionListener.onFileItemLongClick(view, i, items.get(i));
            }

            MethodBeat.o(49088);
            return false;
        }

        private void onThirdClick(int position, View view) {
            MethodBeat.i(49087);

            if (itemActionListener != null) {
                int i = position * 3 + 2;
                itemActionListener.onFileItemClick(view, i, items.get(i));
            }

            MethodBeat.o(49087);
        }

        private boolean onThirdLongClick(int position, View view) {
            MethodBeat.i(49086);

            if (itemActionListener != null) {
                int i = position * 3 + 2;
                itemActionListener.onFileItemLongClick(view, i, items.get(i));
            }

            MethodBeat.o(49086);
            return false;
        }

        protected void loadThumbnail(FileModel2 fileModel, ImageView imageView) {
            MethodBeat.i(49076);

            // A file with fps flag 1 that belongs to another user gets a fixed placeholder in
            // place of its preview, and no network load happens.
            if (fileModel.getFpsFlag() == 1 && imageView != null && !AccountUtil.isCurrentUser(fileModel.getUserId())) {
                imageView.setImageResource(R.mipmap.v6);
            } else {
                // The thumbnail is requested with cookie headers, and thumbKey is passed along
                // with the preview URL. The same drawable is shown as placeholder and on error.
                GlideApp.with(context)
                        .load(new GlideCookieUrl(fileModel.getPreviewUrl(), GlideCookieUrl.buildCookieHeaders(), fileModel.getThumbKey()))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.agz)
                        .placeholder(R.drawable.agz)
                        .into(imageView);
            }

            MethodBeat.o(49076);
        }

        public void bindSize(FileModel2 fileModel2, TextView tvPlaySeconds) {
            MethodBeat.i(49077);

            // Shows the play duration only when it is greater than 0. Otherwise the text is
            // cleared and hidden, so a recycled view does not keep the previous file's duration.
            if (fileModel2 != null && fileModel2.getPlaySeconds() > 0 && tvPlaySeconds != null) {
                tvPlaySeconds.setVisibility(View.VISIBLE);
                tvPlaySeconds.setText(DateFormatUtil.formatDurationWithPrefix(fileModel2.getPlaySeconds(), ""));
            } else {
                if (tvPlaySeconds != null) {
                    tvPlaySeconds.setVisibility(View.GONE);
                    tvPlaySeconds.setText("");
                }
            }

            MethodBeat.o(49077);
        }

        /**
         * Binds one file into one slot. Every optional view is null-checked, because it may be
         * missing from the current layout. Each visual state is set on both branches, because the
         * views are recycled across files.
         */
        public void bindItem(int position, FileModel2 fileModel, ImageView ivLock, TextView tvFileName, View llRoot, View ivStar, View fileRedCircle, TextView fileInfoTv, TextView tvVideoIco, View ivDownload, ImageView iconView, View shareMarkView, ImageView ivGroup, ImageView iv_image, TextView file_video_time) {
            MethodBeat.i(49078);

            // The scale type is reset first, because the image and video branches change it to
            // CENTER_CROP or FIT_XY, and a recycled view would keep that.
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            if (fileModel.getFpsFlag() == 1 && ivLock != null) {
                ivLock.setVisibility(View.VISIBLE);
            } else if (ivLock != null) {
                ivLock.setVisibility(View.GONE);
            }

            // highlightString, if present, is shown in place of the plain name.
            tvFileName.setText(fileModel.getHighlightString() == null ? fileModel.getName() : fileModel.getHighlightString());

            if (llRoot != null) {
                // In select mode the selected-file highlight is off, and every cell uses the
                // unselected background.
                if (selectedFileId != null && !isSelectMode()) {
                    if (selectedFileId.equals(fileModel.getFileId())) {
                        llRoot.setBackgroundResource(R.color.mk);// 选中背景
                    } else {
                        llRoot.setBackgroundResource(R.color.t5);// 非选中背景
                    }
                } else {
                    llRoot.setBackgroundResource(R.color.t5);// 非选中背景
                }
            }

            bindSize(fileModel, file_video_time);

            if (fileModel.isStarred()) {
                tvFileName.setText(fileModel.getHighlightString() == null ? fileModel.getName() : fileModel.getHighlightString());
                if (ivStar != null) {
                    ivStar.setVisibility(View.VISIBLE);
                }
            } else {
                tvFileName.setText(fileModel.getHighlightString() == null ? fileModel.getName() : fileModel.getHighlightString());
                if (ivStar != null) {
                    ivStar.setVisibility(View.GONE);
                }
            }


            if (fileRedCircle != null) {
                fileRedCircle.setVisibility(View.GONE);
            }

            fileInfoTv.setVisibility(View.VISIBLE);

            if (tvVideoIco != null) {
                tvVideoIco.setText("");
            }

            if (fileModel.isFolder()) {
                if (fileModel.isDownloaded()) {
                    if (ivDownload != null) {
                        ivDownload.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivDownload != null) {
                        ivDownload.setVisibility(View.GONE);
                    }
                }

                String line2 = getFirstLine(fileModel);
                fileInfoTv.setText(highlightName(fileModel.getUserName(), line2, fileModel.isMember()));
                int resId = FileUtils.getFileIcon(fileModel);
                // Icon tags: the default tag holds the resource id, tag_first the model and
                // tag_second the adapter index. The image branch later replaces the default tag
                // with the preview URL.
                iconView.setTag(resId);
                iconView.setTag(R.id.tag_first, fileModel);
                iconView.setTag(R.id.tag_second, position);
                iconView.setImageResource(resId);
                if (fileRedCircle != null) {
                    fileRedCircle.setVisibility(View.GONE);
                }
                // System directories of type 2 and 3 do not show an info line.
                if (fileModel.isSystemDirType2() || fileModel.isSystemDirType3()) {
                    fileInfoTv.setVisibility(View.GONE);
                }
                setViewHidden(shareMarkView, false, true);
            } else {
                boolean needLoad = false;
                String line2 = getSecondLine(fileModel);
                if (fileModel.isDownloaded()) {
                    if (ivDownload != null) {
                        ivDownload.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivDownload != null) {
                        ivDownload.setVisibility(View.GONE);
                    }
                }
                fileInfoTv.setText(highlightName(fileModel.getUserName(), line2, fileModel.isMember()));
                // icon holds the extension without a dot, so a "." is added before checking the
                // type. An image needs a non-empty preview URL before a thumbnail is used.
                if (FileUtils.isImageFile("." + fileModel.getIcon()) && !TextUtils.isEmpty(fileModel.getPreviewUrl())) {
                    iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // tag_third records the thumbKey already on this view. When it matches, the
                    // fallback icon is not set again, so the thumbnail that is showing does not
                    // flicker before Glide reloads it.
                    if (iconView.getTag(R.id.tag_third) != null && iconView.getTag(R.id.tag_third).equals(fileModel.getThumbKey())) {
                        needLoad = false;
                    } else {
                        needLoad = true;
                    }
                    int resId = FileUtils.getIconByExtension("." + fileModel.getIcon());
                    if (needLoad) {
                        iconView.setImageResource(resId);
                    }

                    iconView.setTag(resId);
                    iconView.setTag(R.id.tag_first, fileModel);
                    iconView.setTag(R.id.tag_second, position);
                    iconView.setTag(R.id.tag_third, fileModel.getThumbKey());
                    setViewHidden(shareMarkView, false, false);

                    iconView.setTag(fileModel.getPreviewUrl());

                    loadThumbnail(fileModel, iconView);
                } else if (fileModel.isVideo() && fileModel.getDefinition() > 0) {
                    setViewHidden(shareMarkView, false, false);

                    int resId = FileUtils.getStatusIcon(fileModel.getDefinition());
                    iconView.setTag(resId);
                    iconView.setTag(R.id.tag_first, fileModel);
                    iconView.setTag(R.id.tag_second, position);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setImageResource(resId);
                } else {
                    setViewHidden(shareMarkView, false, false);
                    // Other videos get a generic icon with the extension written on it. The name's
                    // extension is used when icon is empty.
                    if (fileModel.isVideo() && tvVideoIco != null) {
                        int resId = R.mipmap.gq;
                        iconView.setTag(resId);
                        iconView.setTag(R.id.tag_first, fileModel);
                        iconView.setTag(R.id.tag_second, position);
                        iconView.setImageResource(resId);
                        if (tvVideoIco != null) {
                            if (TextUtils.isEmpty(fileModel.getIcon())) {
                                tvVideoIco.setText(FileUtils.getFileExtension(fileModel.getName()));
                            } else {
                                tvVideoIco.setText(fileModel.getIcon());
                            }

                        }
                    } else {
                        int resId = FileUtils.getIconByExtension("." + fileModel.getIcon());
                        iconView.setTag(resId);
                        iconView.setTag(R.id.tag_first, fileModel);
                        iconView.setTag(R.id.tag_second, position);
                        iconView.setImageResource(resId);
                    }
                }
            }
            // A type-4 system directory whose group is not the current user code shows that
            // group's avatar, if the current user has a group with that id.
            if (fileModel.isSystemDirType4() && !fileModel.getGroupId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()) && ivGroup != null) {
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(fileModel.getGroupId());
                if (group != null) {
                    ivGroup.setVisibility(View.VISIBLE);
                    String groupUrl = UrlUtils.resolveUrl(group.getUrl());
                    ImageLoader.loadImage(context, groupUrl, ivGroup);
                } else {
                    ivGroup.setVisibility(View.GONE);
                }
            } else if (ivGroup != null) {
                ivGroup.setVisibility(View.GONE);
            }

            // The share mark is always hidden at this point, whatever bindShareMark set in the
            // branches above.
            if (shareMarkView != null) {
                shareMarkView.setVisibility(View.GONE);
            }

            // Read-only mode hides the extension text and loads a preview into iv_image. Otherwise
            // the text is shown and iv_image is hidden. The wrapped calls run only when the view
            // is present in the layout.
            if (readOnly) {
                com.annimon.stream.Optional.ofNullable(tvVideoIco).ifPresent(aVoid -> {
                    FileGridViewHolder.hideText(tvVideoIco);
                });

                com.annimon.stream.Optional.ofNullable(iv_image).ifPresent(aVoid -> {
                    loadPreview(iv_image, fileModel, iv_image);
                });
            } else {
                com.annimon.stream.Optional.ofNullable(tvVideoIco).ifPresent(aVoid -> {
                    FileGridViewHolder.showText(tvVideoIco);
                });

                com.annimon.stream.Optional.ofNullable(iv_image).ifPresent(aVoid -> {
                    FileGridViewHolder.hideImage(iv_image);
                });
            }
            MethodBeat.o(49078);
        }

        private static void hideText(TextView tvVideoIco) {
            MethodBeat.i(49085);

            tvVideoIco.setVisibility(View.GONE);

            MethodBeat.o(49085);
        }

        private void loadPreview(ImageView iv_image, FileModel2 fileModel, ImageView clickedView) {
            MethodBeat.i(49084);

            iv_image.setVisibility(View.VISIBLE);
            // With no preview URL the image is cleared with resource 0, so a recycled view does
            // not show the previous file's preview.
            if (!TextUtils.isEmpty(fileModel.getPreviewUrl())) {

                Logger.debug("url:" + fileModel.getPreviewUrl());
                new GlideImageBuilder(context).setUrl(fileModel.getPreviewUrl()).setSkipTransform(fileModel.isTotalGroup()).load(iv_image);
            } else {
                iv_image.setImageResource(0);
            }

            MethodBeat.o(49084);
        }

        private static void showText(TextView tvVideoIco) {
            MethodBeat.i(49083);

            tvVideoIco.setVisibility(View.VISIBLE);

            MethodBeat.o(49083);
        }

        private static void hideImage(ImageView iv_image) {
            MethodBeat.i(49082);

            iv_image.setVisibility(View.GONE);

            MethodBeat.o(49082);
        }

        /**
         * Strikes through the user name at the start of line2 when the user is not a member. For
         * example, name "bob" in "bob  2MB" strikes the first 3 characters. An empty name or a
         * member returns line2 as it is.
         */
        protected CharSequence highlightName(String userName, String line2, boolean isMember) {
            MethodBeat.i(49079);

            if (TextUtils.isEmpty(userName) || isMember) {
                MethodBeat.o(49079);
                return line2;
            }
            if (line2.startsWith(userName)) {
                StrikethroughText spanText = new StrikethroughText(line2);
                spanText.setStrikethroughRange(true, userName.length());
                MethodBeat.o(49079);
                return spanText;
            }

            MethodBeat.o(49079);
            return line2;
        }

        protected String getFirstLine(FileModel2 fileModel) {
            MethodBeat.i(49080);

            // Folder info line: in view modes 1, 3 and 4 it is the user name, two spaces, then the
            // modified time. Otherwise, or when the name is empty, it is just the time.
            String str = viewMode == 1 || viewMode == 4 || viewMode == 3 ? !TextUtils.isEmpty(fileModel.getUserName()) ? fileModel.getUserName() + "  " + fileModel.getModifiedTimeString() : fileModel.getModifiedTimeString() : fileModel.getModifiedTimeString();

            MethodBeat.o(49080);
            return str;
        }

        protected String getSecondLine(FileModel2 fileModel) {
            MethodBeat.i(49081);

            // File info line: in view modes 1 and 4 only, it is the user name, two spaces, then
            // the size. Mode 3 shows only the size here, unlike folders.
            String str = viewMode == 1 || viewMode == 4 ? !TextUtils.isEmpty(fileModel.getUserName()) ? fileModel.getUserName() + "  " + fileModel.getSizeString() : fileModel.getSizeString() : fileModel.getSizeString();

            MethodBeat.o(49081);
            return str;

        }
    }

    /**
     * Adds one check box to each slot for choosing files. Layouts for this view type have to
     * contain check_1..3.
     */
    class FileChoiceGridViewHolder extends FileGridViewHolder {
        @BindView(R.id.check_1)
        ThemeCheckView check_1;

        @BindView(R.id.check_2)
        ThemeCheckView check_2;

        @BindView(R.id.check_3)
        ThemeCheckView check_3;

        public FileChoiceGridViewHolder(View view) {
            super(view);
        }

        /**
         * A locked file (fps flag 1) that folderInfo cannot access shows unchecked and disabled,
         * and no click listener is set, so a reused view can keep an old listener.
         */
        public void bindCheck(ThemeCheckView themeCheckView, FileModel2 fileModel) {
            MethodBeat.i(48724);

            if (fileModel.getFpsFlag() == 1 && !FileRequests.canAccessFile(fileModel, folderInfo)) {//不显示选中
                themeCheckView.setChecked(false);
                themeCheckView.setEnabled(false);
                MethodBeat.o(48724);
                return;
            }
            // System directories of type 2 and 3 always show checked and cannot be toggled.
            if (fileModel.isSystemDirType2() || fileModel.isSystemDirType3()) {
                themeCheckView.setChecked(true);
                themeCheckView.setEnabled(false);
            } else {
                themeCheckView.setEnabled(true);
                themeCheckView.setChecked(selectedItems.contains(fileModel));
                themeCheckView.setOnClickListener(ck -> toggleSelect(fileModel, ck));

            }
            MethodBeat.o(48724);
        }

        private void toggleSelect(FileModel2 fileModel, View check) {
            MethodBeat.i(48732);

            toggleItemSelection(fileModel);

            MethodBeat.o(48732);
        }

        /**
         * Same three-slot binding as the parent, plus a check box bound for each visible slot.
         */
        @Override
        public void bindData(final int position) {
            MethodBeat.i(48725);

            final int row0 = position * 3;
            if (row0 < items.size()) {
                llRoot_1.setVisibility(View.VISIBLE);
                bindItem(row0, items.get(row0), fileLock_1, fileNameTv_1, llRoot_1, ivStar_1, redCircle_1, fileInfoTv_1, tvVideoIco_1, ivDownload_1, fileIcon_1, shareMark_1, ivGroup_1, iv_image_1, file_video_time_1);
                llRoot_1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        MethodBeat.i(49063);
                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.setBackgroundColor(context.getResources().getColor(R.color.iq));
                        }else if(event.getAction()!=MotionEvent.ACTION_MOVE){
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }

                        MethodBeat.o(49063);
                        return false;
                    }
                });
                llRoot_1.setOnClickListener(view -> onFirstClick(position, view));
                llRoot_1.setOnLongClickListener(view -> onFirstLongClick(position, view));
                bindCheck(check_1, items.get(row0));
            } else {
                llRoot_1.setVisibility(View.GONE);
            }
            int row1 = row0 + 1;
            if (row1 < items.size()) {
                llRoot_2.setVisibility(View.VISIBLE);
                bindItem(row1, items.get(row1), fileLock_2, fileNameTv_2, llRoot_2, ivStar_2, redCircle_2, fileInfoTv_2, tvVideoIco_2, ivDownload_2, fileIcon_2, shareMark_2, ivGroup_2, iv_image_2, file_video_time_2);
                llRoot_2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        MethodBeat.i(49118);
                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.setBackgroundColor(context.getResources().getColor(R.color.iq));
                        }else if(event.getAction()!=MotionEvent.ACTION_MOVE){
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }

                        MethodBeat.o(49118);
                        return false;
                    }
                });
                llRoot_2.setOnClickListener(view -> onSecondClick(position, view));
                llRoot_2.setOnLongClickListener(view -> onSecondLongClick(position, view));
                bindCheck(check_2, items.get(row1));
            } else {
                llRoot_2.setVisibility(View.GONE);
            }

            int row2 = row0 + 2;
            if (row2 < items.size()) {
                llRoot_3.setVisibility(View.VISIBLE);
                bindItem(row2, items.get(row2), fileLock_3, fileNameTv_3, llRoot_3, ivStar_3, redCircle_3, fileInfoTv_3, tvVideoIco_3, ivDownload_3, fileIcon_3, shareMark_3, ivGroup_3, iv_image_3, file_video_time_3);
                llRoot_3.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        MethodBeat.i(49053);
                        if(event.getAction()==MotionEvent.ACTION_DOWN){
                            v.setBackgroundColor(context.getResources().getColor(R.color.iq));
                        }else if(event.getAction()!=MotionEvent.ACTION_MOVE){
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }

                        MethodBeat.o(49053);
                        return false;
                    }
                });
                llRoot_3.setOnClickListener(view -> onThirdClick(position, view));
                llRoot_3.setOnLongClickListener(view -> onThirdLongClick(position, view));
                bindCheck(check_3, items.get(row2));
            } else {
                llRoot_3.setVisibility(View.GONE);
            }
            MethodBeat.o(48725);

        }

        private void onFirstClick(int position, View view) {
            MethodBeat.i(48731);

            if (itemActionListener != null) {
                int i = position * 3;
                itemActionListener.onFileItemClick(view, i, items.get(i));
            }

            MethodBeat.o(48731);
        }

        private boolean onFirstLongClick(int position, View view) {
            MethodBeat.i(48730);

            if (itemActionListener != null) {
                int i = position * 3;
                itemActionListener.onFileItemLongClick(view, i, items.get(i));
            }

            MethodBeat.o(48730);
            return false;
        }


        /**
         * Unlike the parent version, this one does not check the index against the list size.
         */
        private void onSecondClick(int position, View view) {
            MethodBeat.i(48729);

            if (itemActionListener != null) {
                int i = position * 3 + 1;
                itemActionListener.onFileItemClick(view, i, items.get(i));
            }

            MethodBeat.o(48729);
        }

        private boolean onSecondLongClick(int position, View view) {
            MethodBeat.i(48728);

            if (itemActionListener != null) {
                int i = position * 3 + 1;
                itemActionListener.onFileItemLongClick(view, i, items.get(i));
            }

            MethodBeat.o(48728);
            return false;
        }

        private void onThirdClick(int position, View view) {
            MethodBeat.i(48727);

            if (itemActionListener != null) {
                int i = position * 3 + 2;
                itemActionListener.onFileItemClick(view, i, items.get(i));
            }

            MethodBeat.o(48727);
        }

        private boolean onThirdLongClick(final int position, View view) {
            MethodBeat.i(48726);

            if (itemActionListener != null) {
                int i = position * 3 + 2;
                itemActionListener.onFileItemLongClick(view, i, items.get(i));
            }

            MethodBeat.o(48726);
            return false;
        }
    }
}
