package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.File.utils.GlobalSettingsHelper;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.GlideCookieUrl;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FileListAdapter extends SolidListAdapter<FileModel2> {
    protected boolean selectMode = false;
    protected ArrayList<FileModel2> selectedItems = new ArrayList();
    protected int viewMode = 0;
    protected String selectedFileId;
    protected OnItemActionListener itemActionListener;
    protected boolean readOnly;
    protected FileListParams folderInfo;
    private OnSelectionChangeListener selectionListener;
    private boolean showUnreadStyle;
    FileListAdapter.OnMenuCountListener menuCountListener;
    private View.OnClickListener optClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodBeat.i(49094);
            if (v.getTag() instanceof Integer) {
                int position = (Integer) v.getTag();
                if (selectionListener != null) {
                    if (FileListAdapter.this.viewMode == 1) {
                        selectionListener.onItemOptionClickInChoiceMode(v, position, getItem(position));
                    } else {
                        selectionListener.onItemOptionClick(v, position, getItem(position));
                    }
                }
            }
            MethodBeat.o(49094);
        }
    };

    public FileListAdapter(Context context, int viewMode, FileListAdapter.OnSelectionChangeListener l, boolean showUnreadStyle) {
        super(context);
        MethodBeat.i(49099);
        this.viewMode = viewMode;
        selectionListener = l;
        this.showUnreadStyle = showUnreadStyle;
        MethodBeat.o(49099);
    }

    public void setSelectionListener(FileListAdapter.OnSelectionChangeListener listener) {
        selectionListener = listener;
    }

    public void setItemActionListener(FileListAdapter.OnItemActionListener listener) {
        itemActionListener = listener;
    }

    public void setFolderInfo(FileListParams folderInfo) {
        this.folderInfo = folderInfo;
    }

    public FileListAdapter(Context context, FileListAdapter.OnSelectionChangeListener l) {
        this(context, 0, l);
    }

    public FileListAdapter(Context context, FileListAdapter.OnSelectionChangeListener l, String fileId) {
        this(context, 0, l);
        selectedFileId = fileId;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public FileListAdapter(Context context, int viewMode, FileListAdapter.OnSelectionChangeListener l) {
        this(context, viewMode, l, false);
    }

    public FileListAdapter(Context context, int viewMode, FileListAdapter.OnSelectionChangeListener l, String fileId) {
        this(context, viewMode, l, false);
        selectedFileId = fileId;
    }

    public void setFileStarred(String id, final boolean status) {
        MethodBeat.i(49095);
        updateFileCheckedState(id, status, true);
        MethodBeat.o(49095);
    }

    public void updateFileCheckedState(String id, boolean status, boolean checked) {
        MethodBeat.i(49096);
        for (FileModel2 f : getItems()) {
            if (f.getFileId().equals(id)) {
                if (status) {
                    f.setFpsFlag(1);
                } else {
                    f.setFpsFlag(0);
                }
                if (checked) {
                    notifyDataSetChanged();
                }
                break;
            }
        }
        MethodBeat.o(49096);
    }

    public void updateFileItem(FileModel2 file) {
        MethodBeat.i(49097);
        for (FileModel2 f : getItems()) {
            if (f.getFileId().equals(file.getFileId())) {
                f.setStar(file.getStar());
                break;
            }
        }

        MethodBeat.o(49097);
    }

    public void updateItems(List<FileModel2> fileModelList) {
        MethodBeat.i(49098);
        for (FileModel2 f : fileModelList) {
            updateFileItem(f);
        }
        MethodBeat.o(49098);
    }

    @Override
    public int getItemViewType(int position) {
        return this.selectMode ? 1 : 0;
    }

    @Override
    public BindableViewHolder createHolder(  View view, int viewType) {
        MethodBeat.i(49100);
        BindableViewHolder vh;
        switch(viewMode) {
            case 1:
                if (viewType == 1) {
                    vh = new FileListAdapter.FileChoiceViewHolder(view);
                } else {
                    vh = new FileListAdapter.FileDefaultViewHolder(view);
                }
                MethodBeat.o(49100);
                return vh;
            case 2:
                vh = new FileListAdapter.FileGroupViewHolder(view);
                MethodBeat.o(49100);
                return vh;
            default:
                if (viewType == 1) {
                    vh = new FileListAdapter.FileChoiceViewHolder(view);
                } else {
                    vh = new FileListAdapter.FileViewHolder(view);
                }
                MethodBeat.o(49100);
                return vh;
        }
    }

    public void setViewHidden(  View shareMark, Boolean isShow, boolean check) {
        MethodBeat.i(49101);
        if (shareMark != null) {
            shareMark.setVisibility(check ? View.GONE : View.GONE);
        }
        MethodBeat.o(49101);
    }

    public void markFileRead(  View itemView, FileModel2 fileModel2) {
        MethodBeat.i(49102);
        View view = itemView.findViewById(R.id.file_name);
        if (view instanceof TextView) {
            TextView v = (TextView)view;
            Typeface typeface = v.getTypeface();
            if (typeface == Typeface.DEFAULT_BOLD || "Typeface.DEFAULT_BOLD".equals(v.getTag())) {
                v.setTypeface(Typeface.DEFAULT);
                GlobalSettingsHelper.putSettingLong(fileModel2.getFileId(), (new Date()).getTime());
            }
        }
        MethodBeat.o(49102);
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        MethodBeat.i(49103);
        if (this.selectMode != selectMode) {
            this.selectMode = selectMode;
            this.selectedItems.clear();
            this.notifyDataSetChanged();
            if (this.selectionListener != null) {
                this.selectionListener.onSelectionChanged(this.selectedItems);
            }
        }

        MethodBeat.o(49103);
    }

    public void toggleSelectMode() {
        MethodBeat.i(49104);
        this.setSelectMode(!this.selectMode);
        MethodBeat.o(49104);
    }

    public void refreshList(FileModel2 fileModel2) {
        MethodBeat.i(49105);
        this.notifyDataSetChanged();
        MethodBeat.o(49105);
    }

    public void toggleItemSelection(FileModel2 fileModel2) {
        MethodBeat.i(49106);
        if (this.selectedItems.contains(fileModel2)) {
            this.selectedItems.remove(fileModel2);
        } else {
            this.selectedItems.add(fileModel2);
        }

        this.notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(this.selectedItems);
        }

        MethodBeat.o(49106);
    }

    public ArrayList<FileModel2> getSelectedItems() {
        return this.selectedItems;
    }

    public void selectAll(boolean selectAll) {
        MethodBeat.i(49107);
        if (selectAll) {
            this.selectedItems.clear();
            this.selectedItems.addAll(this.items);
            removeSystemDirs(selectedItems);
            removeInaccessibleItems(selectedItems);
        } else {
            this.selectedItems.clear();
        }

        this.notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(this.selectedItems);
        }

        MethodBeat.o(49107);
    }

    private void removeInaccessibleItems(  ArrayList<FileModel2> items) {
        MethodBeat.i(49108);
        if (items != null && !items.isEmpty()) {
            ArrayList<FileModel2> list = new ArrayList();

            for(FileModel2 item : items) {
                if (item.getFpsFlag() == 1 && !FileRequests.canAccessFile(item, folderInfo)) {
                    list.add(item);
                }
            }
            if (!list.isEmpty()) {
                items.removeAll(list);
            }
            MethodBeat.o(49108);
        } else {
            MethodBeat.o(49108);
        }
    }

    // Drops at most two system directories from the given list.
    protected void removeSystemDirs(  ArrayList<FileModel2> items) {
        MethodBeat.i(49109);
        if (items != null && !items.isEmpty()) {
            ArrayList<FileModel2> list = new ArrayList();
            Iterator<FileModel2> iterator = items.iterator();

            while(iterator.hasNext()) {
                FileModel2 item = iterator.next();
                if (item.isSystemDirType3() || item.isSystemDirType2()) {
                    list.add(item);
                    if (list.size() == 2) {
                        break;
                    }
                }
            }

            if (!list.isEmpty()) {
                items.removeAll(list);
            }
            MethodBeat.o(49109);
        } else {
            MethodBeat.o(49109);
        }
    }

    public void updateDownloaded(String fileId, boolean isDownloaded) {
        MethodBeat.i(49110);
        if (TextUtil.isBlank(fileId)) {
            MethodBeat.o(49110);
        } else {
            synchronized(this) {
                Iterator<FileModel2> iterator = this.items.iterator();

                while(iterator.hasNext()) {
                    FileModel2 fileModel2 = iterator.next();
                    if (fileModel2 != null && fileId.equals(fileModel2.getId())) {
                        fileModel2.setDownloaded(isDownloaded);
                    }
                }

                this.notifyDataSetChanged();
                MethodBeat.o(49110);
            }
        }
    }

    public boolean hasSelectableItems() {
        MethodBeat.i(49111);
        int systemDirCount = 0;
        Iterator<FileModel2> iterator = items.iterator();

        while(iterator.hasNext()) {
            FileModel2 item = iterator.next();
            if (item.isSystemDirType3() || item.isSystemDirType2()) {
                ++systemDirCount;
            }
        }
        boolean flag = items.size() > systemDirCount;
        MethodBeat.o(49111);
        return flag;
    }

    private void notifyMenuCount(ArrayList<FileModel2> items) {
        MethodBeat.i(49112);
        if (menuCountListener != null) {
            menuCountListener.setMenuCount(items == null ? 0 : items.size());
        }
        MethodBeat.o(49112);
    }

    public void setMenuCountListener(FileListAdapter.OnMenuCountListener menuCountListener) {
        this.menuCountListener = menuCountListener;
    }

    public static interface OnMenuCountListener {
        void setMenuCount(int count);
    }

    // ---- the names the file screens call ----

    public void setFileParams(FileListParams params) {
        setFolderInfo(params);
    }

    public void setOnItemActionListener(FileListAdapter.OnItemActionListener listener) {
        setItemActionListener(listener);
    }

    public void addAll(ArrayList<FileModel2> files) {
        addItems(files);
    }

    public ArrayList<FileModel2> getCheckedItems() {
        return getSelectedItems();
    }

    /** Passes the click on an item to the item listener, as a click on its row does. */
    public void handleItemClick(View view, FileModel2 model) {
        if (itemActionListener != null) {
            itemActionListener.onFileItemClick(view, items.indexOf(model), model);
        }
    }

    /** A password-locked file is checked with the server first; the reply asks for the password. */
    public void onLockedItemClick(FileModel2 model) {
        FileRequests.requestFileInfo(new com.melverel.cloudoffice.UI.File.callback.FileActionParams.FileActionParamsBuilder()
                .withFile(model).withContext(context).withMultiSelect(true).withIndex(1).build());
    }

    public static interface OnItemActionListener {
        void onFileItemClick(View view, int position, FileModel2 fileModel2);

        void onFileItemLongClick(View view, int position, FileModel2 fileModel2);
    }

    class FileChoiceViewHolder extends FileListAdapter.FileViewHolder {
        @BindView(R.id.check)
        ThemeCheckView checkView;
          View backgroundView;

        public FileChoiceViewHolder(  View itemView) {
            super(itemView);
            backgroundView = itemView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(48780);
            super.bindData(position);
            MethodBeat.o(48780);
        }

        @Override
        public void bindItem(int position, final FileModel2 fileModel2) {
            MethodBeat.i(48781);
            super.bindItem(position, fileModel2);
            if (fileModel2.getFpsFlag() == 1 && !FileRequests.canAccessFile(fileModel2, folderInfo)) {
                checkView.setEnabled(false);
                checkView.setChecked(false);
                resetBackground();
            } else if (!fileModel2.isSystemDirType2() && !fileModel2.isSystemDirType3()) {
                checkView.setEnabled(true);
                checkView.setChecked(selectedItems.contains(fileModel2));
                checkView.setOnClickListener((view) -> {
                    this.onCheckClicked(fileModel2, view);
                });

                if(checkView != null && backgroundView != null) {
                    backgroundView.setBackgroundColor(checkView.isChecked() && context instanceof FileActivity ? YYWCloudOfficeApplication.getInstance().
                            getResources().getColor(R.color.fx) : YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.ug));
                }
            } else {
                checkView.setChecked(true);
                checkView.setEnabled(false);
                resetBackground();
            }
            MethodBeat.o(48781);
        }

        private void onCheckClicked(FileModel2 fileModel2, View view) {
            MethodBeat.i(48783);
            toggleItemSelection(fileModel2);
            notifyMenuCount(selectedItems);
            MethodBeat.o(48783);
        }

        private void resetBackground() {
            MethodBeat.i(48782);
            if (backgroundView != null) {
                backgroundView.setBackgroundColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.ug));
            }
            MethodBeat.o(48782);
        }
    }

    class FileGroupViewHolder extends FileListAdapter.FileViewHolder {
        @BindView(R.id.group_icon)
        ImageView groupIcon;

        public FileGroupViewHolder(  View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int position, FileModel2 fileModel2) {
            MethodBeat.i(48764);
            super.bindItem(position, fileModel2);
            if (!TextUtils.isEmpty(fileModel2.getPreviewUrl())) {
                Logger.debug("url:" + fileModel2.getPreviewUrl());
                (new GlideImageBuilder(context)).setUrl(fileModel2.getPreviewUrl()).setSkipTransform(fileModel2.isTotalGroup()).load(groupIcon);
            } else {
                groupIcon.setImageResource(0);
            }
            MethodBeat.o(48764);
        }
    }

    class FileDefaultViewHolder extends FileListAdapter.FileViewHolder {
        public FileDefaultViewHolder(  View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(49048);
            super.bindData(position);
            if (fileOpt != null) {
                fileOpt.setImageResource(R.drawable.a3q);
            }
            MethodBeat.o(49048);
        }

        @Override
        public void bindItem(int position, FileModel2 fileModel2) {
            MethodBeat.i(49049);
            super.bindItem(position, fileModel2);
            if (showUnreadStyle) {
                fileNameTv.setTypeface(Typeface.DEFAULT);
                fileNameTv.setTag("Typeface.DEFAULT");
                String fileId = fileModel2.getFileId();
                if (GlobalSettingsHelper.getSettingBoolean(fileId)) {
                    long lastReadTime = GlobalSettingsHelper.getSettingLong(fileId, 0L);
                    if (lastReadTime < fileModel2.getModifiedTime()) {
                        fileNameTv.setTypeface(Typeface.DEFAULT_BOLD);
                        fileNameTv.setTag("Typeface.DEFAULT_BOLD");
                    }
                } else if (DateFormatUtil.getInstance().isWithinLastDay(fileModel2.getModifiedTime())) {
                    fileNameTv.setTypeface(Typeface.DEFAULT_BOLD);
                    fileNameTv.setTag("Typeface.DEFAULT_BOLD");
                }
            }
            MethodBeat.o(49049);
        }
    }

    class FileViewHolder extends BindableViewHolder {
        @BindView(R.id.group_icon)
        ImageView groupIcon;
        @BindView(R.id.ic_commons_lock)
        @Nullable
        ImageView fileLock;
        @BindView(R.id.file_icon)
        ImageView fileIcon;
        @BindView(R.id.file_name)
        TextView fileNameTv;
        @BindView(R.id.file_info)
        TextView fileInfoTv;
        @BindView(R.id.iv_file_opt)
        @Nullable
        ImageView fileOpt;
        @BindView(R.id.file_share_mark)
        @Nullable
        View shareMark;
        @BindView(R.id.red_circle)
        @Nullable
        View redCircle;
        @BindView(R.id.iv_group)
        @Nullable
        ImageView ivGroup;
        @BindView(R.id.ll_root)
        @Nullable
        View llRoot;
        @BindView(R.id.ic_commons_tick)
        @Nullable
        View ivDownload;
        @BindView(R.id.iv_star)
        @Nullable
        View ivStar;
        @BindView(R.id.video_ico_text)
        @Nullable
        TextView tvVideoIco;

        @BindView(R.id.file_video_time)
        @Nullable
        TextView file_video_time;

        public FileViewHolder(  View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(48734);
            FileModel2 fileModel2 = getItem(position);
            bindItem(position, fileModel2);
            MethodBeat.o(48734);
        }

        protected void loadThumbnail(FileModel2 fileModel2, ImageView fileIcon) {
            MethodBeat.i(48735);
            if(fileModel2.getFpsFlag() == 1 && fileIcon != null && !AccountUtil.isCurrentUser(fileModel2.getUserId())) {
                fileIcon.setImageResource(R.mipmap.v6);
            } else {
                GlideApp.with(context).load(new GlideCookieUrl(fileModel2.getPreviewUrl(), GlideCookieUrl.buildCookieHeaders(),fileModel2.getPickCode()))
                        .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(FileUtils.getIconByExtension("." + fileModel2.getIcon())).error(FileUtils.getIconByExtension("." + fileModel2.getIcon())).into(fileIcon);
            }
            MethodBeat.o(48735);
        }

        public void bindItem(int position, FileModel2 fileModel2) {
            MethodBeat.i(48736);
            if (readOnly) {
                Optional.ofNullable(fileOpt).ifPresent((view) -> {
                    hideImage(view);
                });
                Optional.ofNullable(tvVideoIco).ifPresent((view) -> {
                    hideText(view);
                });
                Optional.ofNullable(groupIcon).ifPresent((view) -> {
                    loadGroupIcon(fileModel2, view);
                });
            } else {
                Optional.ofNullable(fileOpt).ifPresent((view) -> {
                    showImage(view);
                });
                Optional.ofNullable(tvVideoIco).ifPresent((view) -> {
                    showText(view);
                });
                Optional.ofNullable(groupIcon).ifPresent((view) -> {
                    setImageGone(view);
                });
            }

            if (fileModel2.getFpsFlag() == 1 && fileLock != null) {
                fileLock.setVisibility(View.VISIBLE);
            } else {
                if(fileLock != null)
                fileLock.setVisibility(View.GONE);
            }
            fileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            fileNameTv.setText(fileModel2.getHighlightString() == null ? fileModel2.getName() : fileModel2.getHighlightString());


            if (llRoot != null) {
                if (selectedFileId != null) {
                    if (selectedFileId.equals(fileModel2.getFileId())) {
                        llRoot.setBackgroundResource(R.color.mk);
                    } else {
                        llRoot.setBackgroundResource(R.color.t5);
                    }
                } else {
                    llRoot.setBackgroundResource(R.color.t5);
                }
            }

            if (fileModel2.isStarred()) {
                fileNameTv.setText(fileModel2.getHighlightString() == null ? fileModel2.getName() : fileModel2.getHighlightString());
                if (ivStar != null) {
                    ivStar.setVisibility(View.VISIBLE);
                }
            } else {
                fileNameTv.setText(fileModel2.getHighlightString() == null ? fileModel2.getName() : fileModel2.getHighlightString());
                if (ivStar != null) {
                    ivStar.setVisibility(View.GONE);
                }
            }

            if (redCircle != null) {
                redCircle.setVisibility(View.GONE);
            }

            fileInfoTv.setVisibility(View.VISIBLE);
            if(tvVideoIco != null) {
                tvVideoIco.setText("");
            }
            if (fileModel2.isFolder()){
                if(fileModel2.isDownloaded()){
                    if(ivDownload != null) {
                        ivDownload.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(ivDownload != null) {
                        ivDownload.setVisibility(View.GONE);
                    }

                }

                CharSequence sb = getInfoPrefix(fileModel2);

                fileInfoTv.setText(buildInfoText(fileModel2.getUserName(),sb.toString(),fileModel2.isMember()));

                updateVideoTime(fileModel2);

                int resId = fileModel2.getIconResId();
                fileIcon.setTag(resId);
                fileIcon.setTag(R.id.tag_first, fileModel2);
                fileIcon.setTag(R.id.tag_second, position);
                fileIcon.setImageResource(resId);
                if (redCircle != null) {
                    redCircle.setVisibility(View.GONE);
                }

                if (fileModel2.isSystemDirType2() || fileModel2.isSystemDirType3()) {
                    fileInfoTv.setVisibility(View.GONE);
                }

                FileListAdapter.this.setViewHidden(shareMark, false, true);

            } else {
                CharSequence sb = getSubtitle(fileModel2);
                if(fileModel2.isDownloaded()){
                    if(ivDownload != null) {
                        ivDownload.setVisibility(View.VISIBLE);
                    }
                }else {

                    if(ivDownload != null) {
                        ivDownload.setVisibility(View.GONE);
                    }
                }

                fileInfoTv.setText(buildInfoText(fileModel2.getUserName(),sb.toString(),fileModel2.isMember()));

                updateVideoTime(fileModel2);

                fileIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                if (FileUtils.isImageFile("." + fileModel2.getIcon()) && !TextUtils.isEmpty(fileModel2.getPreviewUrl())) {
                    fileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Only reset the placeholder when the icon now shows a different file.
                    boolean changed = fileIcon.getTag(R.id.tag_third) == null || !fileIcon.getTag(R.id.tag_third).equals(fileModel2.getPickCode());
                    int defaultResId = FileUtils.getIconByExtension("." + fileModel2.getIcon());

                    if (changed) {
                        fileIcon.setImageResource(defaultResId);
                    }

                    fileIcon.setTag(defaultResId);
                    fileIcon.setTag(R.id.tag_first, fileModel2);
                    fileIcon.setTag(R.id.tag_second, position);
                    fileIcon.setTag(R.id.tag_third, fileModel2.getPickCode());
                    FileListAdapter.this.setViewHidden(shareMark, false, false);

                    fileIcon.setTag(fileModel2.getPreviewUrl());
                    loadThumbnail(fileModel2, fileIcon);

                } else if (fileModel2.isVideo() && fileModel2.getDefinition() > 0) {
                    FileListAdapter.this.setViewHidden(shareMark, false, false);
                    int resId = ChannelInfo.getFileIconResource(fileModel2.getDefinition());
                    fileIcon.setTag(resId);
                    fileIcon.setTag(R.id.tag_first, fileModel2);
                    fileIcon.setTag(R.id.tag_second, position);
                    fileIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                    fileIcon.setImageResource(resId);
                } else {
                    FileListAdapter.this.setViewHidden(shareMark, false, false);
                    int resId;
                    if (fileModel2.isVideo() && tvVideoIco != null) {
                        resId = R.drawable.a3v;
                        fileIcon.setTag(resId);
                        fileIcon.setTag(R.id.tag_first, fileModel2);
                        fileIcon.setTag(R.id.tag_second, position);
                        fileIcon.setImageResource(resId);
                        if (tvVideoIco != null) {
                            String s;
                            if(TextUtils.isEmpty(fileModel2.getIcon())){
                                s = FileUtils.getFileExtension(fileModel2.getName());
                                tvVideoIco.setText(s);
                            }else {
                                s = fileModel2.getIcon();
                                tvVideoIco.setText(s);
                            }
                        }

                    } else {
                        resId = FileUtils.getIconByExtension("." + fileModel2.getIcon());
                        fileIcon.setTag(resId);
                        fileIcon.setTag(R.id.tag_first, fileModel2);
                        fileIcon.setTag(R.id.tag_second, position);
                        fileIcon.setImageResource(resId);
                    }
                }
            }

            if (fileModel2.isSystemDirType4()) {
                if (!fileModel2.getGroupId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()) && ivGroup != null) {
                    AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(fileModel2.getGroupId());
                    if (group != null) {
                        ivGroup.setVisibility(View.VISIBLE);
                        String url = UrlUtils.resolveUrl(group.getUrl());
                        ImageLoader.loadImage(context, url, ivGroup);
                    } else {
                        ivGroup.setVisibility(View.GONE);
                    }
                } else if (ivGroup != null) {
                    ivGroup.setVisibility(View.GONE);
                }
            } else if (ivGroup != null) {
                ivGroup.setVisibility(View.GONE);
            }

            if (shareMark != null) {
                shareMark.setVisibility(View.GONE);
            }

            if (fileOpt != null && !FileListAdapter.this.readOnly) {
                fileOpt.setImageResource(R.mipmap.ux);
                fileOpt.setTag(position);
                fileOpt.setOnClickListener(optClickListener);
                fileOpt.setVisibility(!fileModel2.isSystemDirType2() && !fileModel2.isSystemDirType3() && viewMode != 3 && viewMode != 5 ? View.VISIBLE : View.GONE);
            }

            MethodBeat.o(48736);
        }

        private void hideImage(  ImageView iv) {
            MethodBeat.i(48746);
            iv.setVisibility(View.GONE);
            MethodBeat.o(48746);
        }

        private void hideText(  TextView tv) {
            MethodBeat.i(48745);
            tv.setVisibility(View.GONE);
            MethodBeat.o(48745);
        }

        private void loadGroupIcon(FileModel2 fileModel2, ImageView clickIv) {
            MethodBeat.i(48744);
            groupIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fileModel2.getPreviewUrl())) {
                Logger.debug("url:" + fileModel2.getPreviewUrl());
                (new GlideImageBuilder(context)).setUrl(fileModel2.getPreviewUrl()).setSkipTransform(fileModel2.isTotalGroup()).load(groupIcon);
            } else {
                groupIcon.setImageResource(0);
            }
            MethodBeat.o(48744);
        }

        private void showImage(  ImageView iv) {
            MethodBeat.i(48743);
            iv.setVisibility(View.VISIBLE);
            MethodBeat.o(48743);
        }

        private void showText(  TextView tv) {
            MethodBeat.i(48742);
            tv.setVisibility(View.VISIBLE);
            MethodBeat.o(48742);
        }

        private void setImageGone(  ImageView iv) {
            MethodBeat.i(48741);
            iv.setVisibility(View.GONE);
            MethodBeat.o(48741);
        }

        private void updateVideoTime(FileModel2 fileModel2) {
            MethodBeat.i(48737);
            if (fileModel2 != null && fileModel2.getPlaySeconds() > 0 && file_video_time != null) {
                file_video_time.setVisibility(View.VISIBLE);
                String playTime = DateFormatUtil.formatDurationWithPrefix(fileModel2.getPlaySeconds(),"");
                file_video_time.setText(playTime);
            } else {
                if(file_video_time != null) {
                    file_video_time.setVisibility(View.GONE);
                    file_video_time.setText("");
                }
            }
            MethodBeat.o(48737);
        }

        protected CharSequence buildInfoText(String userName, String modifiedTimeString, boolean isMember) {
            MethodBeat.i(48738);
            if (!TextUtils.isEmpty(userName) && !isMember) {
                StrikethroughText text = new StrikethroughText(modifiedTimeString);
                text.setStrikethroughRange(true, userName.length());
                CharSequence result = text;
                MethodBeat.o(48738);
                return result;
            } else {
                CharSequence result = modifiedTimeString;
                MethodBeat.o(48738);
                return result;
            }
        }

        protected String getInfoPrefix(FileModel2 fileModel2) {
            MethodBeat.i(48739);
            String info;
            if (FileListAdapter.this.viewMode != 1 && (FileListAdapter.this.viewMode != 4 || readOnly) && viewMode != 3) {
                info = fileModel2.getModifiedTimeString();
            } else if (TextUtils.isEmpty(fileModel2.getUserName())) {
                info = fileModel2.getModifiedTimeString();
            } else {
                info = fileModel2.getUserName() + "  " + fileModel2.getModifiedTimeString();
            }

            MethodBeat.o(48739);
            return info;
        }

        protected String getSubtitle(FileModel2 fileModel2) {
            MethodBeat.i(48740);
            String info = "";
            if (FileListAdapter.this.viewMode != 1 && (FileListAdapter.this.viewMode != 4 || readOnly)) {
                info = fileModel2.getSizeString() + "  " + fileModel2.getModifiedTimeString();
            } else if (!TextUtils.isEmpty(fileModel2.getUserName())) {
                info = fileModel2.getUserName() + "  " + fileModel2.getSizeString() + "  " + fileModel2.getModifiedTimeString();
            } else {
                info = fileModel2.getSizeString() + "  " + fileModel2.getModifiedTimeString();
            }

            MethodBeat.o(48740);
            return info;
        }
    }

    public interface OnSelectionChangeListener {
        void onItemOptionClick(View view, int position, FileModel2 fileModel2);

        void onItemOptionClickInChoiceMode(View view, int position, FileModel2 fileModel2);

        void onSelectionChanged(ArrayList<FileModel2> selected);
    }


    // Layout resource for the given view type: choice layout in select mode.
    @Override
    public int setLoadedCount(int viewType) {
        return viewType == 1 ? R.layout.p4 : R.layout.p7;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
