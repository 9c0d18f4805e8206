package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.DownloadFolderPathAdapter;
import com.melverel.cloudoffice.UI.File.utils.PictureBrowseHelper;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileExplorerActivity extends BaseActivity {
    private List<UploadInfo> fileList = new ArrayList();
    private TextView headerInfoText;
    private ListView listView;
    private TextView titleText;
    private FileListAdapter2 fileAdapter;
    private RecyclerView pathRecyclerView;
    private DownloadFolderPathAdapter pathAdapter;
    private LinearLayoutManager pathLayoutManager;
    private String rootPath = "/";
    private String currentPath = "";
    // Loaded listings per directory path, reused when navigating back
    private Map<String, List<UploadInfo>> fileListCache = new HashMap();
    private FileComparator fileComparator;
    // First visible list position per directory, restored when navigating back
    private Map<String, Integer> scrollPositions = new HashMap();
    /**
     * First visible position of the current list, updated only when scrolling stops (state 0,
     * idle).
     */
    private int scrollPosition = 0;
    private View emptyView;
    private FileFilter fileFilter = null;
    private ArrayList<String> pathSegments = new ArrayList<>();

    public FileExplorerActivity() {
        MethodBeat.i(47537);
        MethodBeat.o(47537);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ow;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47538);
        super.onCreate(savedInstanceState);
        // The root directory comes from the intent data string; an empty or missing value closes
        // the screen.
        this.rootPath = getIntent().getDataString();
        this.currentPath = this.rootPath;
        if (TextUtils.isEmpty(this.rootPath)) {
            ToastUtils.showResString(this, R.string.b4i, new Object[0]);
            finish();
            MethodBeat.o(47538);
            return;
        }
        File rootFile = new File(this.rootPath);
        this.rootPath = rootFile.getPath();
        this.currentPath = this.rootPath;
        // Closes the screen with a message if the root is not an existing directory.
        if (!rootFile.isDirectory() || !rootFile.exists()) {
            ToastUtils.show(this, getString(R.string.b4j, this.rootPath));
            finish();
            MethodBeat.o(47538);
        } else if (!isStorageAvailable(this.rootPath)) {
            ToastUtils.showResString(this, R.string.bl1, new Object[0]);
            finish();
            MethodBeat.o(47538);
        } else {
            setTitle(getString(R.string.ayk));
            this.fileComparator = new FileComparator();
            initFileFilter();
            initViewsAndData();
            MethodBeat.o(47538);
        }
    }

    private void initViewsAndData() {
        MethodBeat.i(47539);
        initViews();
        setupTitle();
        setupListeners();
        MethodBeat.o(47539);
    }

    private static boolean canReadFile(File file) {
        MethodBeat.i(47557);
        if (!file.exists() || !file.canRead()) {
            MethodBeat.o(47557);
            return false;
        }
        MethodBeat.o(47557);
        return true;
    }

    private void initFileFilter() {
        MethodBeat.i(47540);
        this.fileFilter = file -> canReadFile(file);
        MethodBeat.o(47540);
    }

    /**
     * Lists the current directory on a new thread and delivers the result on the main thread;
     * errors are passed to a handler that does nothing.
     */
    private void loadFiles() {
        MethodBeat.i(47541);
        Observable.create((Observable.OnSubscribe<List<UploadInfo>>) subscriber -> loadFilesInBackground(subscriber))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onFilesLoaded(list), e -> logError(e));
        MethodBeat.o(47541);
    }

    /**
     * Builds one entry per readable child. Name is stored as task id, absolute path as folder id,
     * upload type 0 for directories and 1 for files. The icon resource goes in the file count
     * field. A directory's readable child count goes in total count, and a file's formatted size
     * goes in file name.
     */
    private void loadFilesInBackground(Subscriber subscriber) {
        MethodBeat.i(47556);
        List<UploadInfo> newFileList = new ArrayList<>();
        File currentDir = new File(this.currentPath);
        // listFiles returns null when the directory cannot be read, and then an empty list is
        // delivered.
        File[] files = currentDir.listFiles(this.fileFilter);
        if (files != null) {
            for (File file : files) {
                UploadInfo fileInfo = new UploadInfo();
                fileInfo.setTaskId(file.getName());
                if (file.isDirectory()) {
                    fileInfo.setUploadType(0);
                    fileInfo.setFileCount(R.drawable.a4f);
                    File[] subFiles = file.listFiles(this.fileFilter);
                    if (subFiles != null) {
                        fileInfo.setTotalCount(subFiles.length);
                    } else {
                        fileInfo.setTotalCount(0);
                    }
                } else {
                    String extension = MimeTypes.getExtension(file.getName());
                    fileInfo.setUploadType(1);
                    fileInfo.setFileCount(FileUtils.getFileIconByType(1, extension, 1));
                    fileInfo.setFileName(ChannelInfo.formatFileSize(file.length()));
                }
                fileInfo.setFolderId(file.getAbsolutePath());
                newFileList.add(fileInfo);
            }
            Collections.sort(newFileList, this.fileComparator);
        }
        subscriber.onNext(newFileList);
        subscriber.onCompleted();
        MethodBeat.o(47556);
    }

    /**
     * Replaces the shown contents and caches the same list under the current path; the empty view
     * shows when nothing was found.
     */
    private void onFilesLoaded(List<UploadInfo> newFileList) {
        MethodBeat.i(47555);
        File currentDir = new File(this.currentPath);
        this.fileList.clear();
        this.fileList.addAll(newFileList);
        this.fileListCache.put(this.currentPath, newFileList);
        if (this.fileList == null || this.fileList.size() <= 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        this.fileAdapter.notifyDataSetChanged();
        this.pathAdapter.notifyDataSetChanged();
        MethodBeat.o(47555);
    }

    private void initViews() {
        MethodBeat.i(47542);
        this.listView = (ListView) findViewById(R.id.list);
        this.fileAdapter = new FileListAdapter2(this, this.fileList);
        this.listView.setAdapter(this.fileAdapter);
        this.emptyView = findViewById(R.id.empty_view);
        this.headerInfoText = (TextView) findViewById(R.id.header_info);
        this.titleText = (TextView) findViewById(R.id.tv_file);
        this.pathRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        this.pathAdapter = new DownloadFolderPathAdapter(this, this.pathSegments);
        this.pathLayoutManager = new LinearLayoutManager(this);
        // The path segments form a breadcrumb row.
        this.pathLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.pathRecyclerView.setLayoutManager(this.pathLayoutManager);
        this.pathRecyclerView.setAdapter(this.pathAdapter);
        MethodBeat.o(47542);
    }

    private void setupTitle() {
        MethodBeat.i(47543);
        this.titleText.setText(getFileName(this.rootPath));
        loadFiles();
        MethodBeat.o(47543);
    }

    private void setupListeners() {
        MethodBeat.i(47544);
        // Items are looked up through the adapter view, so anything that is not an UploadInfo is
        // ignored.
        this.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(48296);
                if (scrollState == 0) {
                    FileExplorerActivity.this.scrollPosition = view.getFirstVisiblePosition();
                }
                MethodBeat.o(48296);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        this.pathAdapter.setOnItemClickListener((view, position) -> onPathSegmentClick(view, position));
        this.titleText.setOnClickListener(view -> handleToolbarClick(view));
        MethodBeat.o(47544);
    }

    private void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MethodBeat.i(47554);
        Object item = adapterView.getItemAtPosition(position);
        if (item instanceof UploadInfo) {
            UploadInfo fileInfo = (UploadInfo) item;
            if (fileInfo.getUploadType() == 0) {
                // Saves where the current list was scrolled before entering the subdirectory, so
                // back navigation can restore it.
                this.scrollPositions.put(this.currentPath, Integer.valueOf(this.scrollPosition));
                this.currentPath = fileInfo.getFolderId();
                this.headerInfoText.setText(this.currentPath);
                // One breadcrumb segment is added per level entered; back navigation and
                // breadcrumb clicks rely on this count matching the depth below the root.
                this.pathSegments.add(getFileName(this.currentPath));
                loadFiles();
            } else if (ChannelInfo.isImageExtension(MimeTypes.getExtension(fileInfo.getTaskId()))) {
                // Collects every image in the current listing so the viewer can page through them,
                // starting at the tapped one. Example: with images at list indices 2 and 5,
                // tapping index 5 opens the viewer at 1.
                List<String> imagePathList = new ArrayList<>();
                int selectedIndex = 0;
                for (int i = 0; i < this.fileList.size(); i++) {
                    UploadInfo imageFileInfo = this.fileList.get(i);
                    if (!ChannelInfo.isImageExtension(MimeTypes.getExtension(imageFileInfo.getTaskId()))) {
                    } else {
                        imagePathList.add(imageFileInfo.getFolderId());
                    }
                }
                for (int j = 0; j < imagePathList.size(); j++) {
                    if (imagePathList.get(j).equals(fileInfo.getFolderId())) {
                        selectedIndex = j;
                    }
                }
                PictureBrowseHelper.showPictureList(this, imagePathList, selectedIndex);
            } else {
                FileUtils.openLocalFile(this, fileInfo.getFolderId(), "");
            }
        }
        MethodBeat.o(47554);
    }

    /**
     * Truncates the breadcrumb after the tapped segment and rebuilds the path from the root.
     * Example: root /sdcard with segments [a, b, c] and position 1 gives /sdcard/a/b.
     */
    private void onPathSegmentClick(View v, int position) {
        MethodBeat.i(47553);
        // Taps within 500 ms of the previous one are ignored.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(47553);
        } else if (this.pathSegments == null || this.pathSegments.size() <= 0 || position >= this.pathSegments.size()) {
            MethodBeat.o(47553);
        } else {
            for (int i = this.pathSegments.size() - 1; i > position; i--) {
                this.pathSegments.remove(i);
            }
            this.currentPath = this.rootPath;
            StringBuffer sb = new StringBuffer();
            for (int i2 = 0; i2 < this.pathSegments.size(); i2++) {
                sb.append("/").append(this.pathSegments.get(i2));
            }
            this.currentPath = this.rootPath + sb.toString();
            loadFiles();
            MethodBeat.o(47553);
        }
    }

    /**
     * Returns to the root and discards all breadcrumbs and cached listings before reloading.
     */
    private void handleToolbarClick(View v) {
        MethodBeat.i(47552);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(47552);
            return;
        }
        this.currentPath = this.rootPath;
        if (this.pathSegments != null) {
            this.pathSegments.clear();
        }
        if (this.fileListCache != null) {
            this.fileListCache.clear();
        }
        if (this.fileList != null) {
            this.fileList.clear();
        }
        loadFiles();
        MethodBeat.o(47552);
    }

    /**
     * At the root, or with no breadcrumbs, back leaves the screen; otherwise it moves to the
     * parent directory.
     */
    protected void onBackNavigate() {
        MethodBeat.i(47545);
        if (this.currentPath.equals(this.rootPath) || this.pathSegments == null || this.pathSegments.size() == 0) {
            this.scrollPositions.clear();
            finish();
            MethodBeat.o(47545);
            return;
        }
        // The directory being left is uncached, so entering it again reloads it from disk.
        this.fileListCache.remove(this.currentPath);
        File currentDir = new File(this.currentPath);
        this.currentPath = currentDir.getParent();
        File parentDir = new File(this.currentPath);
        this.headerInfoText.setText(this.currentPath);
        if (this.pathSegments != null && this.pathSegments.size() > 0) {
            this.pathSegments.remove(this.pathSegments.size() - 1);
        }
        this.pathAdapter.notifyDataSetChanged();
        this.fileList.clear();
        // Expects the parent's listing to be in the cache, which holds when the parent was loaded
        // on the way down.
        this.fileList.addAll(this.fileListCache.get(this.currentPath));
        if (this.fileList == null || this.fileList.size() <= 0) {
            showEmptyView();
            MethodBeat.o(47545);
            return;
        }
        hideEmptyView();
        this.fileAdapter.notifyDataSetChanged();
        // The saved position is used once and then removed.
        if (this.scrollPositions.containsKey(this.currentPath)) {
            int position = this.scrollPositions.get(this.currentPath).intValue();
            this.scrollPositions.remove(this.currentPath);
            this.listView.setSelection(position);
        }
        MethodBeat.o(47545);
    }

    /**
     * Returns the last path element, or an empty string for an empty path.
     */
    private String getFileName(String path) {
        MethodBeat.i(47546);
        if (TextUtils.isEmpty(path)) {
            MethodBeat.o(47546);
            return "";
        }
        String fileName = new File(path).getName();
        MethodBeat.o(47546);
        return fileName;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47547);
        onBackNavigate();
        MethodBeat.o(47547);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47548);
        if (this.scrollPositions != null) {
            this.scrollPositions.clear();
        }
        if (this.fileListCache != null) {
            this.fileListCache.clear();
        }
        if (this.fileList != null) {
            this.fileList.clear();
        }
        super.onDestroy();
        MethodBeat.o(47548);
    }

    private void showEmptyView() {
        MethodBeat.i(47549);
        this.emptyView.setVisibility(View.VISIBLE);
        MethodBeat.o(47549);
    }

    private void hideEmptyView() {
        MethodBeat.i(47550);
        this.emptyView.setVisibility(View.GONE);
        MethodBeat.o(47550);
    }

    // Paths on external storage are only usable while it is mounted; other paths are accepted
    public boolean isStorageAvailable(String path) {
        MethodBeat.i(47551);
        if (path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            String state = Environment.getExternalStorageState();
            if (state.equals("mounted") || state.equals("mounted_ro")) {
                MethodBeat.o(47551);
                return true;
            }
            MethodBeat.o(47551);
            return false;
        }
        MethodBeat.o(47551);
        return true;
    }

    // Directories first, then by name ignoring case
    private class FileComparator implements Comparator {
        public int compareFiles(UploadInfo lhs, UploadInfo rhs) {
            MethodBeat.i(47565);
            if (lhs.getUploadType() == rhs.getUploadType()) {
                int compareToIgnoreCase = lhs.getTaskId().compareToIgnoreCase(rhs.getTaskId());
                MethodBeat.o(47565);
                return compareToIgnoreCase;
            }
            int compareTo = lhs.getUploadType() - rhs.getUploadType();
            MethodBeat.o(47565);
            return compareTo;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            MethodBeat.i(47566);
            int compareFiles = compareFiles((UploadInfo) lhs, (UploadInfo) rhs);
            MethodBeat.o(47566);
            return compareFiles;
        }
    }

    private static class FileListAdapter2 extends BaseAdapter {
        private Context context;
        private List<UploadInfo> items;

        FileListAdapter2(Context context, List<UploadInfo> items2) {
            this.context = context;
            this.items = items2;
        }

        @Override
        public int getCount() {
            MethodBeat.i(47560);
            int size = this.items == null ? 0 : this.items.size();
            MethodBeat.o(47560);
            return size;
        }

        @Override
        public Object getItem(int position) {
            MethodBeat.i(47561);
            Object obj = this.items.get(position);
            MethodBeat.o(47561);
            return obj;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Rows are reused through the ViewHolder in the tag. Image files that still exist get a
         * thumbnail; other files get an extension icon. The check box and arrow are always hidden.
         */
        @Override
        public View getView(int position, View itemView, ViewGroup parent) {
            ViewHolder vh;
            MethodBeat.i(47562);
            if (itemView == null) {
                vh = new ViewHolder();
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pj, (ViewGroup) null);
                vh.icon = (ImageView) itemView.findViewById(R.id.img);
                vh.titleText = (TextView) itemView.findViewById(R.id.title);
                vh.infoText = (TextView) itemView.findViewById(R.id.info);
                vh.checkBox = (CheckBox) itemView.findViewById(R.id.check);
                vh.arrow = (ImageView) itemView.findViewById(R.id.right_arrows);
                itemView.setTag(vh);
            } else {
                vh = (ViewHolder) itemView.getTag();
            }
            UploadInfo itemInfo = this.items.get(position);
            vh.titleText.setText(itemInfo.getTaskId());
            vh.checkBox.setVisibility(View.GONE);
            if (itemInfo.getUploadType() == 1) {
                vh.infoText.setText(itemInfo.getFileName());
                vh.checkBox.setChecked(itemInfo.isCompleted());
                File file = new File(itemInfo.getFolderId());
                if (!isImageFile(itemInfo.getTaskId()) || !file.exists()) {
                    vh.icon.setImageResource(FileUtils.getIconByExtension(itemInfo.getTaskId()));
                } else {
                    loadThumbnail(itemInfo.getFolderId(), vh.icon);
                }
            } else {
                vh.checkBox.setVisibility(View.GONE);
                // Directory rows show the readable child count collected when the listing was
                // built.
                vh.infoText.setText(itemInfo.getTotalCount() + " " + parent.getContext().getString(R.string.bf9));
                vh.icon.setImageResource(R.drawable.a4f);
            }
            vh.arrow.setVisibility(View.GONE);
            MethodBeat.o(47562);
            return itemView;
        }

        public boolean isImageFile(String name) {
            MethodBeat.i(47563);
            boolean equals = "image".equals(MimeTypes.getCategory(name));
            MethodBeat.o(47563);
            return equals;
        }

        /**
         * Loads the file as a thumbnail and switches to center-crop once it is ready. Returning
         * false lets the image still be set on the view.
         */
        void loadThumbnail(String filePath, ImageView imageView) {
            MethodBeat.i(47564);
            imageView.setTag(filePath);
            GlideApp.with(this.context).load(filePath).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    MethodBeat.i(48147);
                    boolean onImageReady = onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    MethodBeat.o(48147);
                    return onImageReady;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                public boolean onImageReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    MethodBeat.i(48146);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    MethodBeat.o(48146);
                    return false;
                }
            }).into(imageView);
            MethodBeat.o(47564);
        }

        static class ViewHolder {
            public CheckBox checkBox;
            ImageView icon;
            ImageView arrow;
            public TextView infoText;
            public TextView titleText;
        }
    }

    private static void logError(Throwable th) {
    }
}
