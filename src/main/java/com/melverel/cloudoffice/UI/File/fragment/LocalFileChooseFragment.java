package com.melverel.cloudoffice.UI.File.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FilePublicChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileInfo;
import com.melverel.cloudoffice.UI.File.callback2.Checkable2;
import com.melverel.cloudoffice.UI.File.callback2.SelectionCounter;
import com.melverel.cloudoffice.UI.File.video.model.MediaCollection;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地文件选择Fragment，以列表显示本地文件和目录。
 */
public class LocalFileChooseFragment extends BaseFragment implements SelectionCounter {

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar bar;
    @BindView(R.id.header_info)
    TextView pathInfo;

    @BindView(R.id.loading_layout)
    View loadingView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;
    @BindView(R.id.divider)
    View divider;

    /**
     * 文件加载完成后的回调，用于更新 UI.
     */
    interface FileListCallback {
        void onFilesLoaded(List<UploadInfo> files);
    }

    // 列表项的视图缓存
    public final class FileItemViewHolder {
        public ImageView imageView;
        public ImageView rightArrowView;
        public TextView titleView;
        public TextView infoView;
        public CheckBox checkBox;
        public TextView typeMaskView;
        public ImageView dividerView;
        public ImageView dividerCheckView;
        public TextView videoTimeView;
    }
    /**
     * 显示当前目录文件列表的适配器。
     */
    class FileChooseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            MethodBeat.i(49741);
            int count = currentFiles == null ? 0 : currentFiles.size();
            MethodBeat.o(49741);
            return count;
        }

        @Override
        public Object getItem(int position) {
            MethodBeat.i(49742);
            Object item = currentFiles.get(position);
            MethodBeat.o(49742);
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodBeat.i(49743);
            View view = null;
            FileItemViewHolder holder = null;

            if (convertView == null) {
                holder = new FileItemViewHolder();
                view = inflater.inflate(R.layout.ak5, null);
                holder.imageView = (ImageView) view.findViewById(R.id.img);
                holder.titleView = (TextView) view.findViewById(R.id.title);
                holder.infoView = (TextView) view.findViewById(R.id.info);
                holder.videoTimeView = (TextView) view.findViewById(R.id.file_video_time);
                holder.checkBox = (CheckBox) view.findViewById(R.id.check);
                holder.rightArrowView = (ImageView) view.findViewById(R.id.right_arrows);
                holder.typeMaskView = (TextView) view.findViewById(R.id.file_type_tv_mask);
                holder.dividerView = (ImageView) view.findViewById(R.id.divider_line);
                holder.dividerCheckView = (ImageView) view.findViewById(R.id.divider_line_check);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (FileItemViewHolder) convertView.getTag();
            }

            final FileItemViewHolder holderRef = holder;

            UploadInfo currentFile = currentFiles.get(position);
            // The mask is reset for every row because recycled views may still show it from a
            // video row.
            holder.typeMaskView.setVisibility(View.GONE);
            // Hidden flag means image: the real file path is loaded as the thumbnail, starting
            // centred inside and switching to centre-crop only once the bitmap arrives, so the
            // icon placeholder is not cropped.
            if (currentFile.isHidden()) {
                //显示正方形图片

                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideApp.with(LocalFileChooseFragment.this).asBitmap()
                        .load(currentFile.getFolderId())
                        .thumbnail(0.1F)
                        .placeholder(currentFile.getFileCount())
                        .error(currentFile.getFileCount())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                MethodBeat.i(49438);
                                holderRef.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                MethodBeat.o(49438);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                MethodBeat.i(49437);
                                holderRef.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                MethodBeat.o(49437);
                                return false;
                            }
                        }).into(holder.imageView);
            } else if (currentFile.isLocked()) {
                // 显示文档图标
                holder.typeMaskView.setVisibility(View.VISIBLE);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                String fileType = FileUtils.getFileExtension(currentFile.getTaskId());
                holder.typeMaskView.setText(fileType);
                GlideApp.with(LocalFileChooseFragment.this).asBitmap()
                        .load(Integer.valueOf(R.drawable.a3v))
                        .thumbnail(0.1F)
                        .placeholder(currentFile.getFileCount())
                        .error(currentFile.getFileCount())
                        .into(holder.imageView);
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideApp.with(LocalFileChooseFragment.this).asBitmap()
                        .load(Integer.valueOf(currentFile.getFileCount()))
                        .thumbnail(0.1F)
                        .placeholder(currentFile.getFileCount())
                        .error(currentFile.getFileCount())
                        .into(holder.imageView);
            }

            holder.titleView.setText(currentFile.getTaskId());
            // Only files get a checkbox, size text and video duration; directories show their
            // visible item count and a zero duration so a recycled row does not keep an old value.
            if (currentFile.getUploadType() == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
                DisplayUtil.showVideoTime(ChannelInfo.getMediaDurationSeconds(currentFile.getFolderId()), holder.videoTimeView);
                String fileSize = currentFile.getFileName();
                holder.infoView.setText(fileSize);
                holder.checkBox.setChecked(currentFile.isCompleted());
            } else {
                DisplayUtil.showVideoTime(0, holder.videoTimeView);
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.infoView.setText(currentFile.getTotalCount() + " " + getString(R.string.bf9));
            }
            holder.dividerView.setVisibility(View.GONE);
            holder.dividerCheckView.setVisibility(View.VISIBLE);
            holder.rightArrowView.setVisibility(View.GONE);
            // A limit of 0 or 1 means single-pick mode: checkboxes are hidden and tapping a file
            // submits it at once.
            if (chooseOptions.getCount() == 1) {
                holder.checkBox.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.dividerCheckView.setVisibility(View.GONE);
            }
            if (chooseOptions.getCount() == 0) {
                holder.checkBox.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.dividerCheckView.setVisibility(View.GONE);
            }
            MethodBeat.o(49743);
            return view;
        }
    }
    /**
     * 这个类的作用是根据文件类型（目录或文件）进行排序，并且按名称的字典顺序进行排序。
     *
     */
    class FileComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            MethodBeat.i(50103);
            int result = compareFiles((UploadInfo) arg0, (UploadInfo) arg1);
            MethodBeat.o(50103);
            return result;
        }

        public int compareFiles(UploadInfo file0, UploadInfo file1) {
            MethodBeat.i(50102);
            int result;
            if (file0.getUploadType() == file1.getUploadType()) {
                // Same type: names are compared ignoring case, so "a.txt" and "B.txt" sort as a, B
                // rather than B, a.
                result = file0.getTaskId().compareToIgnoreCase(file1.getTaskId());
            } else {
                // Types differ, so the difference orders type 0 (directory) ahead of type 1
                // (file), e.g. 0 - 1 = -1.
                result = file0.getUploadType() - file1.getUploadType();
            }
            MethodBeat.o(50102);
            return result;
        }
    }

    private FileChooseAdapter fileAdapter;
    private LayoutInflater inflater;
    FilePathAdapter pathAdapter;
    LinearLayoutManager pathLayoutManager;
    private FileComparator sortComparator;
    private FileChoiceParams chooseLimit;
    private FileInfo chooseOptions;
    private String rootDir = "/";
    private MediaCollection pathHolder;
    private FileFilter fileFilter;

    // 存储当前的文件列表
    private List<UploadInfo> currentFiles = new ArrayList<UploadInfo>();
    private String currentDir = "";

    // 上传相关的字段
    private String uploadDir = UploadTaskCache.defaultSchId;
    private String extraId = "";

    // 已选择的文件
    protected ArrayList<UploadInfo> selectedFiles = new ArrayList<UploadInfo>();
    private ArrayList<UploadInfo> checkedFiles;
    private ArrayList<UploadInfo> initialChecked = new ArrayList<UploadInfo>();

    // 缓存之前加载的目录
    private Map<String, List<UploadInfo>> dirCache = new HashMap<String, List<UploadInfo>>();
    private Map<String, Integer> scrollPositions = new HashMap<String, Integer>();
    private int scrollPosition = 0;

    MessageItem.SourceType sourceType = MessageItem.SourceType.CIRCLE;

    // 加载完成后显示文件列表并缓存当前目录的内容
    private FileListCallback resultCallback = new FileListCallback() {
        @Override
        public void onFilesLoaded(List<UploadInfo> files) {
            MethodBeat.i(50120);
            currentFiles = files;
            dirCache.put(currentDir, currentFiles);
            fileAdapter.notifyDataSetChanged();
            if (fileAdapter.getCount() > 0) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
            MethodBeat.o(50120);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(49443);
        super.onCreate(savedInstanceState);
        // Without readable external storage the fragment stops setup here, leaving chooseOptions
        // and the filter null.
        if (!isStorageAvailable()) {
            ToastUtils.showResString(getActivity(), R.string.bl1);
            MethodBeat.o(49443);
            return;
        }
        checkedFiles = new ArrayList<UploadInfo>();


        if (getActivity() instanceof FileListChoicePagerActivity) {
            chooseOptions = new FileInfo();
            FileListChoicePagerActivity curActivity = (FileListChoicePagerActivity) getActivity();
            if (curActivity.localFiles == null) {
                curActivity.localFiles = new ArrayList<UploadInfo>();
            }
            if (curActivity.choiceParams == null) {
                curActivity.choiceParams = new FileChoiceParams();
            }

            chooseOptions.setThumb(curActivity.currentDirectory);
            rootDir = chooseOptions.getThumb();
            currentDir = rootDir;
            sortComparator = new FileComparator();
            initFileFilter();
            initialChecked = curActivity.localFiles;
            // Pre-checked files from the activity are put at the front of both the local checked
            // list and the activity's selected list, which this fragment shares and changes in
            // place.
            checkedFiles.addAll(0, initialChecked);
            Logger.debug("fileDirs init:" + curActivity.localFiles);
            selectedFiles = curActivity.selectedFiles;
            selectedFiles.addAll(0, initialChecked);
            chooseLimit = curActivity.choiceParams;
            chooseOptions.setCount(chooseLimit.getSelectLimit());
            uploadDir = curActivity.schId;
            extraId = curActivity.groupId;
        }
        if (getActivity() instanceof FilePublicChoicePagerActivity) {
            chooseOptions = new FileInfo();
            FilePublicChoicePagerActivity curActivity = (FilePublicChoicePagerActivity) getActivity();
            if (curActivity.localFiles == null) {
                curActivity.localFiles = new ArrayList<UploadInfo>();
            }
            if (curActivity.choiceParams == null) {
                curActivity.choiceParams = new FileChoiceParams();
            }

            chooseOptions.setThumb(curActivity.rootPath);
            rootDir = chooseOptions.getThumb();
            currentDir = rootDir;
            sortComparator = new FileComparator();
            initFileFilter();
            initialChecked = curActivity.localFiles;
            checkedFiles.addAll(0, initialChecked);
            Logger.debug("fileDirs init:" + curActivity.localFiles);
            selectedFiles = curActivity.selectedFiles;
            selectedFiles.addAll(0, initialChecked);
            chooseLimit = curActivity.choiceParams;
            chooseOptions.setCount(chooseLimit.getSelectLimit());
            uploadDir = curActivity.schId;
            extraId = curActivity.groupId;
        }
        MethodBeat.o(49443);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(49444);
        super.onSaveInstanceState(outState);
        MethodBeat.o(49444);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(49445);
        super.onViewCreated(view, savedInstanceState);
        initViews();
        MethodBeat.o(49445);
    }

    // 初始化视图
    public void initViews() {
        MethodBeat.i(49446);
        initAdapters();
        initPathAndLoad();
        initListeners();
        setupPathBar();
        MethodBeat.o(49446);
    }

    /**
     * 根据当前目录刷新路径栏
     */
    void refreshPathBar() {
        MethodBeat.i(49447);
        tvFile.setText(getString(R.string.b3_));
        pathHolder.getEntries().clear();
        if (currentDir.equals(rootDir)) {
            ivArrow.setVisibility(View.GONE);
        } else {
            // currentDir is expected to be rootDir plus "/" plus a relative path; the +1 skips
            // that separator. Example: root "/sdcard", current "/sdcard/DCIM/Camera" gives
            // "DCIM/Camera" and the entries DCIM, Camera.
            String app = currentDir.substring(rootDir.length() + 1, currentDir.length());
            String[] apps1 = app.split("/");
            if (apps1.length > 0) {
                for (int i = 0; i < apps1.length; i++) {
                    FilePathModel pathItem = new FilePathModel();
                    pathItem.setName(apps1[i]);
                    pathHolder.getEntries().add(pathItem);
                }
            }
        }
        if (pathHolder.getEntries().size() > 0) {
            ivArrow.setVisibility(View.VISIBLE);
        }
        // With more than one segment the bar is scrolled to the last entry so the deepest folder
        // stays visible.
        if (pathHolder.getEntries().size() > 1) {
            pathLayoutManager.scrollToPosition(pathHolder.getEntries().size() - 1);
        }
        pathAdapter.notifyDataSetChanged();
        MethodBeat.o(49447);
    }

    /**
     * 为路径设置水平滚动的列表。
     */
    void setupPathBar() {
        MethodBeat.i(49448);

        change_edit_view.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        tvFile.setText(getString(R.string.b3_));
        ivArrow.setVisibility(View.GONE);
        if (ivArrow != null) {
            ivArrow.setImageResource(R.mipmap.ut);
        }
        if (pathHolder == null) {
            pathHolder = new MediaCollection();
            pathHolder.setEntries(new ArrayList<FilePathModel>());
        } else {
            pathHolder.getEntries().clear();
        }
        if (currentDir.equals(rootDir) || currentDir.length() <= rootDir.length()) {
            pathHolder.getEntries().clear();
        } else {
            String app = currentDir.substring(rootDir.length() + 1, currentDir.length());
            String[] apps1 = app.split("/");
            if (apps1.length > 0) {
                for (int i = 0; i < apps1.length; i++) {
                    FilePathModel pathItem = new FilePathModel();
                    pathItem.setName(apps1[i]);
                    pathHolder.getEntries().add(pathItem);
                }
            }
        }
        tvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(49797);
                currentDir = rootDir;
                refreshPathBar();

                loadFiles(resultCallback);
                MethodBeat.o(49797);
            }
        });
        pathAdapter = new FilePathAdapter(getActivity(), pathHolder.getEntries());
        pathLayoutManager = new LinearLayoutManager(getActivity());
        pathLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(pathLayoutManager);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(new FilePathAdapter.OnPathItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MethodBeat.i(49642);
                // Rebuilds the path from root up to the tapped segment. Example: root "/sdcard",
                // entries DCIM, Camera, tap position 0 gives "/sdcard/DCIM/" and the trailing
                // slash is cut to "/sdcard/DCIM".
                String curPath = rootDir + "/";
                for (int i = 0; i <= position; i++) {
                    curPath = curPath + pathHolder.getEntries().get(i).getName() + "/";
                }
                curPath = curPath.substring(0, curPath.length() - 1);
                currentDir = curPath;

                // Loading runs in the background while the entries are rebuilt right away, so the
                // bar changes before the list does.
                loadFiles(resultCallback);
                pathHolder.getEntries().clear();
                if (!currentDir.equals(rootDir)) {
                    String app = currentDir.substring(rootDir.length() + 1, currentDir.length());
                    String[] apps1 = app.split("/");
                    if (apps1.length > 0) {
                        for (int i = 0; i < apps1.length; i++) {
                            FilePathModel pathItem = new FilePathModel();
                            pathItem.setName(apps1[i]);
                            pathHolder.getEntries().add(pathItem);
                        }
                    }
                }

                refreshPathBar();
                MethodBeat.o(49642);
            }
        });
        if (pathHolder.getEntries().size() > 0) {
            pathLayoutManager.scrollToPosition(pathHolder.getEntries().size() - 1);
        }
        MethodBeat.o(49448);
    }


    /**
     * 设置文件筛选，以确定显示哪些文件和文件夹。
     */
    private void initFileFilter() {
        MethodBeat.i(49449);

        // Flags 1 keeps only images, 2 keeps only videos, anything else keeps every file;
        // directories pass in all three so the user can still browse into them.
        if (chooseOptions.getFlags() == 1) {
            fileFilter = new FileFilter() {
                public boolean accept(File file) {
                    MethodBeat.i(50114);
                    if (!file.exists() || !file.canRead() || file.isHidden()) {
                        MethodBeat.o(50114);
                        return false;
                    }
                    if (file.isDirectory()) {
                        MethodBeat.o(50114);
                        return true;
                    }
                    // Size cap is 1024*1024*1024*1024L, i.e. 2^40 bytes (1 TiB); the trailing L
                    // makes the last multiplication long, so the product does not overflow int.
                    // Zero-length files are rejected, so empty files never appear in the list.
                    if (file.isFile() && file.length() > 0 && file.length() <= 1024 * 1024 * 1024 * 1024L && MimeTypes.isImage(file.getName())) {
                        MethodBeat.o(50114);
                        return true;
                    }
                    MethodBeat.o(50114);
                    return false;
                }
            };
        } else if (chooseOptions.getFlags() == 2) {
            fileFilter = new FileFilter() {
                public boolean accept(File file) {
                    MethodBeat.i(49750);
                    if (!file.exists() || !file.canRead() || file.isHidden()) {
                        MethodBeat.o(49750);
                        return false;
                    }
                    if (file.isDirectory()) {
                        MethodBeat.o(49750);
                        return true;
                    }
                    if (file.isFile() && file.length() > 0 && file.length() <= 1024 * 1024 * 1024 * 1024L && MimeTypes.isVideo(file.getName())) {
                        MethodBeat.o(49750);
                        return true;
                    }
                    MethodBeat.o(49750);
                    return false;
                }
            };
        } else {
            fileFilter = new FileFilter() {
                public boolean accept(File file) {
                    MethodBeat.i(50196);
                    if (!file.exists() || !file.canRead() || file.isHidden()) {
                        MethodBeat.o(50196);
                        return false;
                    }
                    // Same rules as the image and video filters but with no type check: readable,
                    // non-hidden directories always pass, and files pass only when 1 to 2^40 bytes
                    // long.
                    if (file.isDirectory() || (file.isFile() && file.length() > 0 && file.length() <= 1024 * 1024 * 1024 * 1024L)) {
                        MethodBeat.o(50196);
                        return true;
                    } else {
                        MethodBeat.o(50196);
                        return false;
                    }
                }
            };
        }
        MethodBeat.o(49449);
    }

    /**
     * Load files in a background task and invoke the callback when finished.
     */
    private void loadFiles(final FileListCallback callback) {
        MethodBeat.i(49450);
        final String loadDir = currentDir;
        new AsyncTask<Void, Void, List<UploadInfo>>() {

            @Override
            protected List<UploadInfo> doInBackground(Void... params) {
                MethodBeat.i(49767);
                List<UploadInfo> files = new ArrayList<UploadInfo>();
                File parentFile = new File(loadDir);
                // listFiles returns null when the path is not a directory or cannot be read; the
                // list then stays empty and the empty view is shown.
                File[] filesList = parentFile.listFiles(fileFilter);

                if (filesList != null) {
                    for (int i = 0; i < filesList.length; i++) {
                        File currentFile = filesList[i];
                        UploadInfo file = new UploadInfo();
                        file.setTaskId(currentFile.getName());

                        if (currentFile.isDirectory()) {
                            file.setUploadType(0);
                            // For a directory the file-count field holds a drawable resource id,
                            // not a count; getView passes it to Glide as the image to load and as
                            // its placeholder.
                            file.setFileCount(R.drawable.a4f);
                            // The folder's item count is computed with the same filter as the
                            // listing, so it counts only entries the user could actually see or
                            // pick in that folder; an unreadable folder reports 0.
                            File[] folderFiles = currentFile.listFiles(fileFilter);
                            if (folderFiles != null) {
                                file.setTotalCount(folderFiles.length);
                            } else {
                                file.setTotalCount(0);
                            }
                        } else {
                            // Upload type 0 marks a directory and 1 a file; the comparator sorts
                            // by this value first, so directories always come before files.
                            file.setUploadType(1);
                            String extension = currentFile.getName();
                            // Image files are flagged with the hidden field and video files with
                            // the locked field; getView reads these flags to choose the thumbnail
                            // style, not to hide or lock anything.
                            if (FileUtils.isImageFile(extension)) {
                                file.setHidden(true);
                            }
                            if (FileUtils.isVideoFile(extension))
                                file.setLocked(true);
                            // For files the file-count field again holds an icon resource id, used
                            // by getView as the placeholder/error image and, for files that are
                            // neither image nor video, as the image itself.
                            file.setFileCount(FileUtils.getIconByExtension(currentFile.getName()));
                            file.setFileName(FileUtils.formatFileSize(currentFile.length()));
                            file.setFilePtime(ChannelInfo.getMediaDurationSeconds(currentFile.getAbsolutePath()));
                        }
                        // The folder-id field holds the absolute path; it is the key used to match
                        // selections, to navigate into directories and to load thumbnails.
                        file.setFolderId(currentFile.getAbsolutePath());

                        // Files already chosen when the screen opened are shown pre-checked by
                        // matching on absolute path.
                        if (isInitiallyChecked(file)) {
                            file.setCompleted(true);
                        }
                        files.add(file);
                    }
                    // 按名称排序文件，先放目录
                    Collections.sort(files, sortComparator);
                }
                MethodBeat.o(49767);
                return files;
            }

            @Override
            protected void onPreExecute() {
                MethodBeat.i(49766);
                super.onPreExecute();
                showLoading();
                MethodBeat.o(49766);
            }

            @Override
            protected void onPostExecute(List<UploadInfo> files) {
                MethodBeat.i(49769);
                showFiles(files);
                MethodBeat.o(49769);
            }


            protected void showFiles(List<UploadInfo> files) {
                MethodBeat.i(49768);
                // Runs on the UI thread after loading; a result for a directory that is no longer
                // current is dropped.
                if (!loadDir.equals(currentDir)) {
                    hideLoading();
                    MethodBeat.o(49768);
                    return;
                }
                if (currentDir.equals(rootDir)) {
                    updateTitleBar(false);
                } else {
                    updateTitleBar(true);
                }
                callback.onFilesLoaded(files);
                hideLoading();
                MethodBeat.o(49768);
            }
        }.execute();
        MethodBeat.o(49450);
    }

    // 已选择的文件数量
    @Override
    public int getSelectedCount() {
        MethodBeat.i(49451);
        int count = checkedFiles != null ? checkedFiles.size() : 0;
        MethodBeat.o(49451);
        return count;
    }

    /**
     * 初始化文件列表的适配器。
     */
    private void initAdapters() {
        MethodBeat.i(49452);
        inflater = LayoutInflater.from(getActivity());
        fileAdapter = new FileChooseAdapter();
        mListView.setAdapter(fileAdapter);
        MethodBeat.o(49452);
    }

    /**
     * 显示当前路径并加载其中的文件。
     */
    private void initPathAndLoad() {
        MethodBeat.i(49453);
        pathInfo.setText(currentDir);
        bar.setVisibility(View.GONE);
        loadFiles(resultCallback);
        MethodBeat.o(49453);
    }

    // 根据当前路径设置标题
    public void updateTitleBar(boolean canGoBack) {
        MethodBeat.i(49454);
        if (getActivity() instanceof FileListChoicePagerActivity) {
            FileListChoicePagerActivity wxFileChoiceActivity = (FileListChoicePagerActivity) getActivity();
            if (pathHolder != null&&pathHolder.getEntries()!=null) {
                // The depth passed on is the number of path segments plus one for the root level.
                wxFileChoiceActivity.updateTitleLayout(canGoBack, getString(R.string.a9k), pathHolder.getEntries().size() + 1);
            } else {
                wxFileChoiceActivity.updateTitleLayout(canGoBack, getString(R.string.a9k), 1);
            }
        }if (getActivity() instanceof FilePublicChoicePagerActivity) {
            FilePublicChoicePagerActivity wxFileChoiceActivity = (FilePublicChoicePagerActivity) getActivity();
            if (pathHolder != null&&pathHolder.getEntries()!=null) {
                wxFileChoiceActivity.updateTitleBar(canGoBack, getString(R.string.a9k), pathHolder.getEntries().size() + 1);
            } else {
                wxFileChoiceActivity.updateTitleBar(canGoBack, getString(R.string.a9k), 1);
            }
        }
        MethodBeat.o(49454);
    }

    // 初始化列表的监听器
    private void initListeners() {
        MethodBeat.i(49455);


        mListView.setOnItemClickListener((parent, view, position, id) -> onFileItemClick(parent, view, position, id));

        // 滚动停止时保存ListView的滚动位置
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(49333);
                // The first visible row is stored only when scrolling stops, so the value saved on
                // entering a folder is the last resting position.
                if (scrollState == SCROLL_STATE_IDLE) {
                    scrollPosition = view.getFirstVisiblePosition();
                }
                MethodBeat.o(49333);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        MethodBeat.o(49455);
    }


    private void onFileItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(49467);
        // A directory tap saves the current scroll position, then uses the cached listing if it is
        // non-empty and otherwise reloads; an empty cached listing is always loaded again.
        if (currentFiles.get(position).getUploadType() == 0) {

            scrollPositions.put(currentDir, scrollPosition);
            currentDir = currentFiles.get(position).getFolderId();
            pathInfo.setText(currentDir);
            List<UploadInfo> dirFiles = dirCache.get(currentDir);
            refreshPathBar();
            if (dirFiles == null || dirFiles.size() == 0) {

                loadFiles(resultCallback);
            } else {
                resultCallback.onFilesLoaded(dirFiles);
                updateTitleBar(true);
            }
        } else {
            UploadInfo formerFile = currentFiles.get(position);
            if (chooseOptions.getCount() == 1 || chooseOptions.getCount() == 0) {
                // 如果只选择一个文件，直接提交
                if (getActivity() instanceof FileListChoicePagerActivity) {
                    FileListChoicePagerActivity activity = (FileListChoicePagerActivity) getActivity();
                    checkedFiles.clear();
                    checkedFiles.add(formerFile);

                    activity.finishActivity();
                }
                if (getActivity() instanceof FilePublicChoicePagerActivity) {
                    FilePublicChoicePagerActivity activity = (FilePublicChoicePagerActivity) getActivity();
                    checkedFiles.clear();
                    checkedFiles.add(formerFile);

                    activity.finishActivity();
                }
            } else {
                // 如果允许选择多个文件
                if (!formerFile.isCompleted() && ((getActivity() instanceof Checkable2 && ((Checkable2) getActivity()).isChecked()) || checkedFiles.size() + 1 + chooseLimit.getSelectedFiles().size() > chooseLimit.getSelectLimit())) {
                    ToastUtils.show(getActivity(), getString(R.string.b6i, chooseLimit.getSelectLimit()));
                } else {
                    formerFile.setCompleted(!formerFile.isCompleted());
                    if (formerFile.isCompleted()) {
                        checkedFiles.add(formerFile);
                        selectedFiles.add(formerFile);
                    } else {
                        Logger.debug("checkedData:" + checkedFiles);
                        // Removal matches on absolute path, not object identity, because
                        // pre-checked entries come from the activity and are different objects
                        // from the listed ones.
                        removeCheckedByName(checkedFiles, formerFile.getFolderId());
                        Logger.debug("checkedData remove:" + checkedFiles);
                        removeCheckedByName(selectedFiles, formerFile.getFolderId());
                    }
                    fileAdapter.notifyDataSetChanged();
                }
            }

        }
        MethodBeat.o(49467);
    }

    /**
     * Remove the first file whose path equals the given path.
     */
    public void removeCheckedByName(List<UploadInfo> checkedFiles, String toRemoveFile) {
        MethodBeat.i(49456);
        if (checkedFiles != null) {
            int defaultPosition = -1;
            for (int i = 0; i < checkedFiles.size(); i++) {
                if (checkedFiles.get(i).getFolderId().equals(toRemoveFile)) {
                    defaultPosition = i;
                    break;
                }
            }
            if (defaultPosition > -1) {
                checkedFiles.remove(defaultPosition);
            }
        }
        MethodBeat.o(49456);
    }

    /**
     * Navigate to the parent path if possible.
     *
     * @return true if navigate up is successful; false otherwise
     */
    public boolean navigateUp() {
        MethodBeat.i(49457);
        if (currentDir.equals(rootDir)) {

            // At the root the back press is not handled here (returns false), and all saved scroll
            // positions are dropped.
            scrollPositions.clear();
            MethodBeat.o(49457);
            return false;
        }
        // getParent drops one segment; since navigation only goes down from rootDir, walking up
        // reaches rootDir before leaving it.
        currentDir = new File(currentDir).getParent();
        refreshPathBar();
        // 更新UI
        if (currentDir.equals(rootDir)) {
            updateTitleBar(false);
        } else {
            updateTitleBar(true);
        }
        pathInfo.setText(currentDir);
        // The parent's listing is taken from the cache filled when it was shown earlier; if it was
        // never cached, currentFiles becomes null and getCount returns 0, showing the empty view.
        currentFiles = dirCache.get(currentDir);
        fileAdapter.notifyDataSetChanged();
        if (fileAdapter.getCount() > 0) {
            hideEmptyView();
            // A saved scroll position is used once and then removed, so a later visit starts from
            // the top unless saved again.
            if (scrollPositions.containsKey(currentDir)) {
                int scrollPos = scrollPositions.get(currentDir);
                scrollPositions.remove(currentDir);
                mListView.setSelection(scrollPos);
            }
        } else {
            showEmptyView();
        }
        MethodBeat.o(49457);
        return true;
    }


    /**
     * 返回上一级
     */
    public boolean onBackPressed() {
        MethodBeat.i(49458);
        boolean isSuccess = navigateUp();
        MethodBeat.o(49458);
        return isSuccess;
    }


    ArrayList<MessageItem> resultItems = new ArrayList<MessageItem>();

    public void submitChecked(final String cid, final String schId, final int schType, ArrayList<UploadInfo> checkedFiles, final String folderId,
                              final String folderName) {
        MethodBeat.i(49459);
        Logger.debug("checkedFiles:" + checkedFiles);
        if (checkedFiles != null && checkedFiles.size() > 0) {
            // A copy is processed so the background task is not affected by later changes to the
            // caller's list; the copy is cleared when done.
            final ArrayList<UploadInfo> checked = new ArrayList<UploadInfo>();
            checked.addAll(checkedFiles);

            new AsyncTask<Object, ArrayList<String>, ArrayList<String>>() {

                @Override
                protected ArrayList<String> doInBackground(Object... params) {
                    MethodBeat.i(49145);
                    resultItems.clear();
                    ArrayList<String> exitPaths = new ArrayList<String>();
                    Logger.debug("schType:" + schType);
                    Logger.debug("schID:" + schId);
                    // A schType of -1 asks the upload cache to drop entries missing from the
                    // chosen files before new items are built.
                    if (schType == -1) {
                        UploadTaskCache.removeMissingFiles(schId, checked);
                    }
                    // When the target is the note key, each item is marked as a disk source with
                    // fixed disk flag and folder values.
                    boolean isNote = UploadTaskCache.tagNoteKey.equals(schId);
                    for (UploadInfo selectedFile : checked) {

                        MessageItem resultItem = new MessageItem(cid, "-1", selectedFile.getFolderId(), selectedFile.getTaskId(), selectedFile.getUploadedCount());

                        if (isNote) {
                            resultItem.setSourceType(MessageItem.SourceType.DISK);
                            resultItem.setDiskFlag("1");
                            resultItem.setDiskFolderId("-11");
                        }
                        if (TextUtils.isEmpty(resultItem.getFileSize())) {
                            resultItem.setFileSize(FileUtils.getFileSizeText(resultItem.getFilePath()));
                        }
                        // 已在上传队列中的文件不再重复添加
                        if (!UploadTaskCache.containsFile(schId, resultItem.getFilePath())) {
                            resultItems.add(resultItem);
                        } else {
                            exitPaths.add(selectedFile.getTaskId());
                        }
                    }
                    checked.clear();
                    MethodBeat.o(49145);
                    return exitPaths;
                }

                @Override
                protected void onPostExecute(ArrayList<String> exitPaths) {
                    MethodBeat.i(49147);
                    startUpload(exitPaths);
                    MethodBeat.o(49147);
                }

                protected void startUpload(ArrayList<String> exitPaths) {
                    MethodBeat.i(49146);
                    Logger.debug("exitPaths:" + exitPaths);
                    UploadTaskCache.startUpload(getActivity(), resultItems, extraId, schId, schType, folderId, folderName);
                    MethodBeat.o(49146);
                }
            }.execute();

        } else if (checkedFiles != null && checkedFiles.size() == 0) {
            if (schType == -1) {
                UploadTaskCache.removeMissingFiles(schId, checkedFiles);
            }
        } else {
            ToastUtils.show(getActivity(), getString(R.string.boy));
        }
        MethodBeat.o(49459);
    }

    public ArrayList<UploadInfo> getCheckedFiles() {
        return checkedFiles;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49460);
        if (dirCache != null)
            dirCache.clear();
        if (currentFiles != null)
            currentFiles.clear();
        if (checkedFiles != null)
            checkedFiles.clear();
        if (initialChecked != null)
            initialChecked.clear();
        super.onDestroy();
        MethodBeat.o(49460);
    }

    private void showEmptyView() {
        MethodBeat.i(49461);
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        MethodBeat.o(49461);
    }

    private void hideEmptyView() {
        MethodBeat.i(49462);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        MethodBeat.o(49462);
    }

    public boolean isStorageAvailable() {
        MethodBeat.i(49463);
        boolean readability = false;
        String state = Environment.getExternalStorageState();
        // Mounted and read-only mounted both count as readable, since files are only read here;
        // every other state counts as unavailable.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            readability = true;
        } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            readability = true;
        } else if (state.equals(Environment.MEDIA_UNMOUNTED)) {
            readability = false;
        }
        boolean isStorageAvailable = readability;
        MethodBeat.o(49463);
        return isStorageAvailable;
    }

    public void showLoading() {
        MethodBeat.i(49464);
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        MethodBeat.o(49464);
    }

    public void hideLoading() {
        MethodBeat.i(49465);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        MethodBeat.o(49465);
    }


    // 判断文件是否在初始选中的列表中
    public boolean isInitiallyChecked(UploadInfo toCheck) {
        MethodBeat.i(49466);
        if (initialChecked != null) {
            for (UploadInfo formerFile : initialChecked) {
                if (formerFile.getFolderId().equals(toCheck.getFolderId())) {
                    MethodBeat.o(49466);
                    return true;
                }
            }
            MethodBeat.o(49466);
            return false;
        }
        MethodBeat.o(49466);
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ak4;
    }

}
