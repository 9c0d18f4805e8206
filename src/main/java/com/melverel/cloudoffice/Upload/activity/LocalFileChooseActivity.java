package com.melverel.cloudoffice.Upload.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.YYWGlideModule;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.File.activity.FileMultiSDChooseActivity;
import com.melverel.cloudoffice.UI.File.adapter.FilePathAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileInfo;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.UI.File.video.model.MediaCollection;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model.UploadBatchEvent;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckBox;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFileChooseActivity extends BaseActivity{
    private ListView listView;
    private FileListAdapter2 fileAdapter;
    private LayoutInflater inflater;
    private TextView headerInfo;
    private View loadingLayout;
    private View emptyView;


    private List<UploadInfo> currentFiles = new ArrayList();
    private ArrayList<UploadInfo> selectedFiles = new ArrayList();
    private String rootPath = "/"; //- 默认根路径
    private String currentPath =  "";
    private Map<String,List<UploadInfo>> pathFileCache = new HashMap<>();
    private Map<String, Integer> scrollPositions = new HashMap<>();
    private int scrollPosition = 0;
    private FileNameComparator sortComparator;
    private FileFilter fileFilter;
    private MediaCollection pathList;

    View toolbarClose;
    View titleDivider;
    //路径导航栏
    FilePathAdapter pathAdapter;
    private RecyclerView recyclerView;
    LinearLayoutManager pathLayoutManager;
    //根目录标签
    TextView fileNameText;
    ImageView arrowImage;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.change_edit_view)
    ImageView change_edit_view;

    private FileInfo fileParams;
    private boolean englishLocale = false;
    MessageItem.SourceType sourceType = MessageItem.SourceType.CIRCLE;
    @BindView(R.id.tv_upload)
    TextView tvUpload;


    /**
     * Leaves at once when external storage is neither mounted nor mounted read-only, because every
     * listing below reads from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!isExternalStorageReady()){
            ToastUtils.showResString(this,R.string.bl1);
            this.finish();
            return;
        }
        englishLocale = LocaleManager.getInstance(this).isEnglishLocale();
        // The parcel under "key_file_params" is required. Its thumb is the root directory, flags
        // pick the file filter, count caps the selection, and url picks queueing over direct
        // upload.
        fileParams = getIntent().getParcelableExtra("key_file_params");
        //-获取根文件目录-
        rootPath =  fileParams.getThumb();
        // Browsing starts at the root. The path bar and the back handling treat currentPath equal
        // to rootPath as the top level.
        currentPath = rootPath;
        setTitle(getString(R.string.a9l));
        sortComparator = new FileNameComparator();
        initFileFilter();
        setupViews();

        //- 初始化底部上传按钮监听
        tvUpload.setVisibility(View.VISIBLE);
        // Multi-select uploads go through this button and skip the mobile-network prompt
        // (isOneUpload false). Nothing happens with an empty selection.
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedFiles.size()>0){
                    uploadSelected(false);
                }
            }
        });

    }

    /**
     * Order matters here. findViews must bind the list, header and path bar views before the first
     * load and before the listeners and the path bar use them.
     */
    private void setupViews() {
        findViews();
        setHeaderAndLoad();
        bindListeners();
        initPathBar();
    }

    /**
     * 刷新路径导航栏
     */
    void updatePathBar(){
        fileNameText.setText(getString(R.string.b3_));
        arrowImage.setVisibility(View.VISIBLE);
        pathList.getEntries().clear();
        String path;
        // currentPath is always rootPath plus "/" plus segments. So skipping rootPath.length()+1
        // characters leaves only the relative part. For example, root "/storage/emulated/0" and
        // current "/storage/emulated/0/DCIM/Camera" give "DCIM/Camera", split into ["DCIM",
        // "Camera"].
        if(!currentPath.equals(rootPath)){
            path =  currentPath.substring(rootPath.length()+ 1,  currentPath.length());
            String[] aNames =path.split("/");
            if( aNames.length > 0){
                for(int i = 0 ; i < aNames.length; i++){
                    FilePathModel filePathModel = new FilePathModel();
                    filePathModel.setName(aNames[i]);
                    pathList.getEntries().add(filePathModel);
                }
            }
        }
        // Keeps the deepest segment in view once the horizontal bar has more than one entry.
        if(pathList.getEntries().size() > 1){
             pathLayoutManager.scrollToPosition(pathList.getEntries().size()-1);
        }
        pathAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the path bar once. It creates the shared entry list that the adapter holds, so
     * updatePathBar later only clears and refills that same list.
     */
    void initPathBar(){
        divider.setVisibility(View.GONE);
        change_edit_view.setVisibility(View.GONE);
        fileNameText.setText(getString(R.string.b3_));
        arrowImage.setVisibility(View.VISIBLE);
        //-0.初始目录数据的创建过程-
        if(pathList == null ){
            pathList = new MediaCollection();
            pathList.setEntries(new ArrayList<FilePathModel>());
        }else {
            pathList.getEntries().clear();
        }
        if(arrowImage !=  null){
            arrowImage.setImageResource(R.mipmap.ut);
        }
        String path;
        if(currentPath.equals(rootPath)){
            pathList.getEntries().clear();
        }else {
            path =  currentPath.substring(rootPath.length()+ 1, currentPath.length());
            String[] aNames =path.split("/");
            if( aNames.length > 0){
                for(int i = 0 ; i < aNames.length; i++){
                    FilePathModel filePathModel = new FilePathModel();
                    filePathModel.setName(aNames[i]);
                    pathList.getEntries().add(filePathModel);
                }
            }
        }

        //-1.初始化文件陈列目录首页UI监听-
        fileNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /***返回根目录*/
                currentPath = rootPath;
                updatePathBar();
                loadFileList(folderCallback);
            }
        });
        pathAdapter = new FilePathAdapter(this, pathList.getEntries());
        pathLayoutManager = new LinearLayoutManager(this);
        pathLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(pathLayoutManager);
        recyclerView.setAdapter(pathAdapter);

        // Rebuilds the absolute path from the root up to the tapped segment. For example, with
        // entries ["DCIM", "Camera"] and position 0, "root/" + "DCIM/" is trimmed to "root/DCIM".
        pathAdapter.setOnItemClickListener(new FilePathAdapter.OnPathItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String currentPath1 = rootPath + "/";
                for(int i = 0 ;i <= position; i++){
                    currentPath1 += pathList.getEntries().get(i).getName() +"/";
                }
                // Drops the trailing "/" added after the last segment, so the path matches the
                // form used as a cache key.
                currentPath1 = currentPath1.substring(0,currentPath1.length()-1);
                currentPath = currentPath1;
                loadFileList(folderCallback);
                // Refills the segments from the new currentPath, dropping every entry after the
                // tapped one.
                pathList.getEntries().clear();
                if(!currentPath.equals(rootPath)){
                    currentPath1 =  currentPath.substring(rootPath.length()+ 1, currentPath.length());
                    String[] aNames =currentPath1.split("/");
                    if( aNames.length > 0){
                        for(int j = 0 ; j < aNames.length; j++){
                            FilePathModel filePathModel = new FilePathModel();
                            filePathModel.setName(aNames[j]);
                            pathList.getEntries().add(filePathModel);
                        }
                    }
                }
                updatePathBar();
            }
        });
        if(pathList.getEntries().size() > 0){
            pathLayoutManager.scrollToPosition(pathList.getEntries().size()-1);
        }
    }

    /**
     * flags picks the filter: 1 keeps images only, 2 keeps videos only, and anything else keeps
     * all files. Directories always pass so the user can keep browsing. Missing, unreadable and
     * hidden entries never pass.
     */
    private void initFileFilter() {
        if(fileParams.getFlags() == 1){
            fileFilter = new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if(pathname.exists() &&  pathname.canRead() && !pathname.isHidden()){
                        if(pathname.isDirectory()){
                            return true;
                        }else if(pathname.isFile() && pathname.length() >0 && pathname.length()<= 1024*1024*1024*1024L){
                            if(MimeTypes.isImage(pathname.getName()))
                                return true;
                        }
                    }
                    return false;
                }
            };
        }else if(fileParams.getFlags() == 2){
            fileFilter = new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if(pathname.exists() &&  pathname.canRead() && !pathname.isHidden()){
                        if(pathname.isDirectory()){
                            return true;
                        }else if(pathname.isFile() && pathname.length() >0 && pathname.length()<= 1024*1024*1024*1024L){
                            if(MimeTypes.isVideo(pathname.getName()))
                                return true;
                        }
                    }
                    return false;
                }
            };
        }else{
            fileFilter = new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if(pathname.exists() &&  pathname.canRead() && !pathname.isHidden()){
                        if(pathname.isDirectory()){
                            return true;
                        }else if(pathname.isFile() && pathname.length() >0 && pathname.length()<= 1024*1024*1024*1024L){
                            return true;
                        }
                    }
                    return false;
                }
            };
        }
    }

    interface FileListCallback {
        public void onFilesLoaded(List<UploadInfo> files);
    }

    /**
     * Lists currentPath off the main thread. The callback runs on the main thread in
     * onPostExecute, and the loading layout stays visible until then.
     */
    private void loadFileList(final FileListCallback callback) {
         new AsyncTask<Void, Void, List<UploadInfo>>() {
            private final String loadPath = currentPath;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            protected List<UploadInfo> doInBackground(Void ... params) {
                // Trims the Glide cache directory before listing this folder, on the background
                // thread.
                if(currentPath.endsWith("/AcmeSuite")){
                    YYWGlideModule.trimCacheDir();
                }
                List<UploadInfo> files = new ArrayList<UploadInfo>();

                  // listFiles returns null when the directory can't be read. The result is then an
                  // empty list, which leads to the empty view.
                  File[]fileList = new File(  currentPath).listFiles(fileFilter);
                  if(fileList != null){
                      for (int i = 0; i < fileList.length; i++) {
                          File f = fileList[i];
                          // UploadInfo fields are reused for listing rows. taskId is the file
                          // name, folderId the absolute path, uploadType is 0 for a folder and 1
                          // for a file, fileCount is the icon resource, and totalCount is the
                          // number of children that pass the filter.
                          UploadInfo uploadInfo = new UploadInfo();
                          uploadInfo.setTaskId(f.getName());
                          if(f.isDirectory()){
                              uploadInfo.setUploadType(0);
                              uploadInfo.setFileCount(R.drawable.a4f);
                              File [] tmp = f.listFiles(fileFilter);
                              if(tmp!=null)
                                  uploadInfo.setTotalCount(tmp.length);
                              else
                                  uploadInfo.setTotalCount(0);
                          }else{
                              // For files, hidden marks an image (drawn as a thumbnail), locked
                              // marks a video (drawn with an extension mask), and fileName holds
                              // the formatted size text.
                              uploadInfo.setUploadType(1);
                              String sFileName = f.getName();
                              if (FileUtils.isImageFile(sFileName)) {
                                  uploadInfo.setHidden(true);
                              }
                              if (FileUtils.isVideoFile(sFileName)) {
                                  uploadInfo.setLocked(true);
                              }
                              int fileIcon = FileUtils.getIconByExtension(sFileName);
                              uploadInfo.setFileCount(fileIcon);
                              uploadInfo.setFileName(FileUtils.formatFileSize(f.length()));
                              uploadInfo.setFileType(ChannelInfo.getFileType(f.getAbsolutePath()));
                          }
                          uploadInfo.setFolderId(f.getAbsolutePath());
                          files.add(uploadInfo);
                      }
                      // Sorting puts folders first, then names in case-insensitive order.
                      Collections.sort(files,sortComparator);
                  }
                return files;
            }

            @Override
            protected void onPostExecute(List<UploadInfo> result) {
                onLoaded(result);
            }

            protected void onLoaded(List<UploadInfo> result) {
                if(!loadPath.equals(currentPath)){
                    hideLoading();
                    return;
                }
                // The close button and divider only show below the root.
                if(currentPath.equals(rootPath)){
                    setNavVisible(false);
                }else{
                    setNavVisible(true);
                }
                callback.onFilesLoaded(result);
                hideLoading();
            }

        }.execute();
    }

    /**
     * Each loaded list is cached under its path. navigateUp takes the parent's list from this
     * cache instead of reading the disk again.
     */
    private FileListCallback folderCallback = new FileListCallback() {
        @Override
        public void onFilesLoaded(List<UploadInfo> files) {
            currentFiles = files;
            // The key is currentPath at delivery time, so currentPath must not change between
            // starting a load and this callback.
            pathFileCache.put(currentPath, currentFiles);
            fileAdapter.notifyDataSetChanged();
            if(fileAdapter.getCount() > 0)
                hideEmptyView();
            else
                showEmptyView();
            refreshMenu();
        }
    };

    private void findViews() {
        inflater = LayoutInflater.from(this);
        listView = (ListView) findViewById(R.id.list);
        fileAdapter = new FileListAdapter2();
        listView.setAdapter(fileAdapter);
        emptyView = findViewById(R.id.empty_view);
        headerInfo = (TextView) findViewById(R.id.header_info);
        loadingLayout = findViewById(R.id.loading_layout);
        toolbarClose = findViewById(R.id.toolbar_close);
        toolbarClose.setVisibility(View.GONE);
        titleDivider = findViewById(R.id.title_divider);
        titleDivider.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.id_recyclerview);
        fileNameText = findViewById(R.id.tv_file);
        arrowImage = findViewById(R.id.iv_arrow);
    }

    private void setHeaderAndLoad() {
        headerInfo.setText(currentPath);
        loadFileList(folderCallback);
    }


    /**
     * Shows or hides the toolbar close action together with its divider.
     */
    public void setNavVisible(boolean show) {
        toolbarClose.setVisibility(show ? View.VISIBLE : View.GONE);
        titleDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        toolbarClose.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Close ends the whole chooser, not just one level, and reports RESULT_OK without
                // uploading anything.
                scrollPositions.clear();
                setResult(RESULT_OK);
                finish();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateUp();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A folder row saves this folder's scroll position before currentPath changes, so
                // returning here can restore it. It also drops the selection, because selection
                // only covers the folder on screen.
                if (currentFiles.get(position).getUploadType()==0) {
                    scrollPositions.put(currentPath, scrollPosition);
                    clearSelection();
                    currentPath = currentFiles.get(position).getFolderId();
                    headerInfo.setText(currentPath);
                    loadFileList(folderCallback);
                    //-添加切换目录的代码-
                    updatePathBar();

                } else {
                    // File rows can't be selected offline. The check comes before any selection
                    // change.
                    if(!NetworkUtils.isNetworkAvailable(LocalFileChooseActivity.this)){
                        ToastUtils.showNoNetwork(LocalFileChooseActivity.this);
                        return;
                    }
                    UploadInfo uploadInfo = currentFiles.get(position);
                    // With a limit set, only adding is checked. Unchecking an already selected
                    // file is always allowed. For example, with count 3 and 3 selected, a fourth
                    // tap shows the limit toast and nothing changes.
                    if (fileParams.hasCount() && !uploadInfo.isCompleted()) {
                        if (selectedFiles.size()+1 > fileParams.getCount()) {
                            ToastUtils.show(LocalFileChooseActivity.this, getString(R.string.b6i, fileParams.getCount()));
                        } else {
                            uploadInfo.setCompleted(!uploadInfo.isCompleted());
                            if (uploadInfo.isCompleted()) {
                                selectedFiles.add(uploadInfo);
                            } else {
                                selectedFiles.remove(uploadInfo);
                            }
                            fileAdapter.notifyDataSetChanged();
                            refreshMenu();
                        }
                    } else {
                        uploadInfo.setCompleted(!uploadInfo.isCompleted());
                        if (uploadInfo.isCompleted()) {
                            selectedFiles.add(uploadInfo);
                        } else {
                            selectedFiles.remove(uploadInfo);
                        }
                        fileAdapter.notifyDataSetChanged();
                        refreshMenu();
                    }

                    //-处理使用上传按钮-
                    if(fileParams.getCount() ==1){
                        selectedFiles.remove(uploadInfo);
                        uploadInfo.setCompleted(true);
                        if (uploadInfo.isCompleted()) {
                            selectedFiles.add(uploadInfo);
                        }
                        uploadSelected(true);
                    }

                }
            }

        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Records the first visible row only when scrolling stops (state 0, idle). This is
                // the value saved when entering a subfolder.
                if (scrollState==0) {
                    scrollPosition = view.getFirstVisiblePosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
    }

    /**
     * Back at the root leaves the chooser. Below it, back goes to the parent using the cached
     * listing, with no reload.
     */
    protected void navigateUp() {
        if (currentPath.equals(rootPath)) {
            scrollPositions.clear();
            finish();
        } else {
            clearSelection();
            // Drops this folder's cached list, so opening it again reads the disk again.
            if ( pathFileCache.containsKey(currentPath)) {
                pathFileCache.remove(currentPath);
            }

            // getParent strips one segment. The parent's list must already be in pathFileCache,
            // because every folder reached by descent was loaded and cached on the way down.
            currentPath  = new File( currentPath).getParent();
            if(currentPath.equals(rootPath)){
                setNavVisible(false);
            }else{
                setNavVisible(true);
            }
            headerInfo.setText(currentPath);
            currentFiles = pathFileCache.get(currentPath);
            fileAdapter.notifyDataSetChanged();
            if (fileAdapter.getCount()>0){
                hideEmptyView();
                // The saved position is used only once, then removed.
                boolean hasScroll = scrollPositions.containsKey(currentPath);
                if (hasScroll){
                    int scrollpos = scrollPositions.get(currentPath);
                    scrollPositions.remove(currentPath);
                    listView.setSelection(scrollpos);
                }
            } else {
                showEmptyView();
            }
            refreshMenu();
            //-处理目录变化-
            updatePathBar();
        }
    }


    @Override
    public void onBackPressed() {
        navigateUp();
    }

     /**
      * Renders currentFiles. The checkbox state comes from the reused completed flag, and rows are
      * recycled through ViewHolder tags.
      */
     class FileListAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            return currentFiles == null ? 0 : currentFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return currentFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                holder  = new ViewHolder();
                view = inflater.inflate(R.layout.ak5, null);
                holder.thumbView = (ImageView) view.findViewById(R.id.img);
                holder.titleView = (TextView) view.findViewById(R.id.title);
                holder.infoView = (TextView) view.findViewById(R.id.info);
                holder.checkBox = (ThemeCheckBox) view.findViewById(R.id.check);
                holder.arrowView = (ImageView) view.findViewById(R.id.right_arrows);
                holder.fileTypeMask = (TextView)view.findViewById(R.id.file_type_tv_mask);
                holder.dividerLine = (ImageView) view.findViewById(R.id.divider_line);
                holder.dividerLineCheck = (ImageView) view.findViewById(R.id.divider_line_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The rows share a holder, so every branch sets the scale type and the mask visibility
            // again. Otherwise a recycled row would keep another file's look.
            final UploadInfo uploadInfo = currentFiles.get(position);

              holder.fileTypeMask.setVisibility(View.GONE);
              if (uploadInfo.isHidden()) {
                  holder.thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  //-加载图片-
                  ViewHolder finalHolder = holder;
                  // Image rows load the file itself from its absolute path. A real thumbnail is
                  // cropped to fill the view, and a failed load falls back to centre-inside.
                  GlideApp.with(LocalFileChooseActivity.this)
                          .asBitmap()
                          .load(uploadInfo.getFolderId())
                          .thumbnail(0.1f)
                          .placeholder(uploadInfo.getFileCount())
                          .error(uploadInfo.getFileCount())
                          .listener(new RequestListener<Bitmap>() {

                              @Override
                              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                  finalHolder.thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                  finalHolder.thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    return false;
                              }
                          })
                          .into(holder.thumbView);

              } else if (uploadInfo.isLocked()) {
                  //-设置可见-
                  holder.fileTypeMask.setVisibility(View.VISIBLE);
                  holder.thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  // Video rows show a fixed drawable with the file extension written over it.
                  holder.fileTypeMask.setText(FileUtils.getFileExtension(uploadInfo.getTaskId()));
                  GlideApp.with(LocalFileChooseActivity.this)
                          .asBitmap()
                          .load(Integer.valueOf(R.drawable.a3v))
                          .thumbnail(0.1f)
                          .placeholder(uploadInfo.getFileCount())
                          .error(uploadInfo.getFileCount())
                          .into(holder.thumbView);

              } else {
                  holder.thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  GlideApp.with(LocalFileChooseActivity.this)
                          .asBitmap()
                          .load(Integer.valueOf(uploadInfo.getFileCount()))
                          .thumbnail(0.1f)
                          .placeholder(uploadInfo.getFileCount())
                          .error(uploadInfo.getFileCount())
                          .into(holder.thumbView);
              }
              holder.titleView.setText(uploadInfo.getTaskId());

            // Only files get a checkbox and a size line. Folders show their filtered child count
            // and keep the checkbox space as INVISIBLE.
            if (uploadInfo.getUploadType() == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.infoView.setText(uploadInfo.getFileName());
                holder.checkBox.setChecked(uploadInfo.isCompleted());
            } else {
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.infoView.setText(uploadInfo.getTotalCount() + " " + getString(R.string.bf9));
            }


            holder.dividerLine.setVisibility(View.GONE);
            holder.dividerLineCheck.setVisibility(View.VISIBLE);
            //-隐藏箭头样式-
            holder.arrowView.setVisibility(View.GONE);
            // Single-choice mode hides checkboxes entirely and switches to the plain divider.
            if(LocalFileChooseActivity.this.fileParams.getCount()==1){
                holder.checkBox.setVisibility(View.GONE);
                holder.dividerLine.setVisibility(View.VISIBLE);
                holder.dividerLineCheck.setVisibility(View.GONE);
            }

            return view;
        }
    }

    public final class ViewHolder{
        public ImageView thumbView;
        public TextView titleView;
        public TextView infoView;
        public ThemeCheckBox checkBox;
        public  ImageView arrowView;
        public TextView fileTypeMask;
        public ImageView dividerLine;
        public ImageView dividerLineCheck;
    }

    /**
     * Starts uploads directly. Files that UploadManager can already retry are not queued again.
     * The chooser finishes with RESULT_OK either way.
     */
    protected void uploadFiles(final ArrayList<UploadInfo> files) {

        if (files != null && files.size() > 0) {
            // Works on a copy, because selectedFiles can be cleared by the dialog dismiss listener
            // while this task is still running.
            final ArrayList<UploadInfo> copy = new ArrayList<UploadInfo>();
            copy.addAll(files);
            new AsyncTask<Object, Void, ArrayList<String>>() {

                @Override
                protected ArrayList<String> doInBackground(Object... params) {
                    // The counter and task list are fields, reset at the start of each run so
                    // tasks from an earlier call are not sent again.
                    uploadCount = 0;
                    uploadTasks.clear();
                    ArrayList<String> existsFilesNames = new ArrayList<String>();
                    for (UploadInfo uploadInfo : copy) {
                        MessageItem messageItem = new MessageItem(fileParams.getName(), //群组ID
                                                                  fileParams.getSummary(), // 需要上传的目录ID
                                                                  uploadInfo.getFolderId(), // 文件路径
                                                                  uploadInfo.getTaskId(), //文件名
                                                                  uploadInfo.getFileType());
                        messageItem.setPath(fileParams.getPath());
                        // When retryTask returns true, the key already belongs to a known task.
                        // That file is only counted as existing and is not added to the new batch.
                        if (!UploadManager.retryTask(messageItem.getTaskKey())) {
                            messageItem.setSourceType(sourceType);
                            uploadCount++;
                            uploadTasks.add(messageItem);
                        } else {
                            existsFilesNames.add(uploadInfo.getTaskId());
                        }
                    }
                    copy.clear();
                    return existsFilesNames;
                }

                protected void onPostExecute(ArrayList<String> result) {
                    if(result.size() > 0){
                        int size = result.size();
                    }
                    // Uploads are started only if at least one new task was built.
                    if(uploadCount>0)
                        UploadManager.uploadTasks(LocalFileChooseActivity.this, uploadTasks, true);

                    setResult(RESULT_OK);
                    finish();
                };
            }.execute();
        } else {
            ToastUtils.show(this, getString(R.string.boy));
        }
    }

    int uploadCount = 0;
    ArrayList <MessageItem> uploadTasks = new ArrayList <MessageItem>();
    /**
     * Used when the params carry a url. Items are not uploaded here: they are marked queued and
     * posted as one batch event with that url. The file type comes from the path at this point.
     */
    protected void queueFiles(ArrayList<UploadInfo> files) {
        if (files != null && files.size() > 0) {
            ArrayList<MessageItem> res = new ArrayList<>();
            for (UploadInfo uploadInfo : files) {
                int type = ChannelInfo.getFileType(uploadInfo.getFolderId());
                MessageItem messageItem = new MessageItem(fileParams.getName(), //群组ID
                        fileParams.getSummary(), // 需要上传的目录ID
                        uploadInfo.getFolderId(), // 文件路径
                        uploadInfo.getTaskId(), type); //文件名
                messageItem.setChatGroupId(fileParams.getPath());
                messageItem.setSourceType(sourceType);
                messageItem.setQueued(true);
                messageItem.setSizeText(uploadInfo.getFileName());
                messageItem.setFileName(uploadInfo.getTaskId());
                messageItem.setFilePath(uploadInfo.getFolderId());
                res.add(messageItem);
            }
            UploadBatchEvent.post(res, fileParams.getUrl());
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show(this, getString(R.string.boy));
        }

    }

    private ArrayList <UploadInfo> getSelectedFiles() {
        ArrayList <UploadInfo> tmp = selectedFiles;
        return tmp;
    }


    /**
     * Sorts by uploadType first, so folders (0) come before files (1). Ties compare names
     * case-insensitively.
     */
    class FileNameComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareFiles((UploadInfo)obj1, (UploadInfo)obj2);
        }

        public int compareFiles(UploadInfo file1, UploadInfo file2) {
            if (file1.getUploadType() == file2.getUploadType()) {
                return file1.getTaskId().compareToIgnoreCase(file2.getTaskId());
            } else {
                return file1.getUploadType() - file2.getUploadType();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (pathFileCache != null)
            pathFileCache.clear();
        if (currentFiles != null)
            currentFiles.clear();
        if (selectedFiles !=  null)
            selectedFiles.clear();
            super.onDestroy();
    }

    /**
     * Selects every file row (never folders) in the current folder, replacing any earlier
     * selection. It is refused when the limit check fails.
     */
    private boolean selectAll() {
        if(!checkSelectLimit()) {
            return false;
        }
        if (currentFiles != null && currentFiles.size() > 0) {
            selectedFiles.clear();
            for (UploadInfo uploadInfo : currentFiles) {
                if (uploadInfo.getUploadType() == 1) {
                    uploadInfo.setCompleted(true);
                    selectedFiles.add(uploadInfo);
                }
            }
            fileAdapter.notifyDataSetChanged();
            refreshMenu();
            return true;
        } else {
            ToastUtils.show(this, getString(R.string.b9k));
            return false;
        }
    }

    private void deselectAll() {
        if (selectedFiles.size() > 0) {
            for(UploadInfo uploadInfo : selectedFiles) {
                uploadInfo.setCompleted(false);
            }
            selectedFiles.clear();
            fileAdapter.notifyDataSetChanged();
            refreshMenu();
        }
    }

    /**
     * Resets the completed flag on the rows themselves as well. The same UploadInfo objects stay
     * in pathFileCache and would still look checked otherwise.
     */
    private void clearSelection() {
        for(UploadInfo uploadInfo : selectedFiles) {
            uploadInfo.setCompleted(false);
        }
        selectedFiles.clear();
        refreshMenu();
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }


    /**
     * A read-only mount also counts as ready, since the chooser only reads. Every other state
     * returns false.
     */
    public boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        int i = -1;
        if (state.equals(Environment.MEDIA_MOUNTED)){
            i = 1;
        } else if(state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
            i = 0;
        } else if(state.equals(Environment.MEDIA_UNMOUNTED)){
            i = -1;
        }

        return i > -1;
    }

    /**
     * Offline does nothing beyond a toast. Only single-choice uploads ask first on a non-Wi-Fi
     * network, and only when the mobile-network prompt setting is on.
     */
    private void uploadSelected(boolean isOneUpload) {
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if(isOneUpload){
                if (!NetworkChecker.isWifi(this) && SettingManager.getInstance().getFileSettings().isMobileNetworkPromptEnabled()) {
                    ChoiceDialog.DialogType type = ChoiceDialog.DialogType.upload;
                    ChoiceDialog dialog = new ChoiceDialog(this);
                    dialog.setButtons(type, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (fileParams.hasUrl()) {
                                        queueFiles(getSelectedFiles());
                                    } else {
                                        uploadFiles(getSelectedFiles());
                                    }
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedFiles.clear();
                                }
                            }

                    );
                    // Any dismissal clears the selection. The upload paths have already read it,
                    // and uploadFiles works on its own copy.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            selectedFiles.clear();
                        }
                    });
                    dialog.show();

                } else if (fileParams.hasUrl()) {
                    queueFiles(getSelectedFiles());
                } else {
                    uploadFiles(getSelectedFiles());
                }
            }else{
                if (fileParams.hasUrl()) {
                    queueFiles(getSelectedFiles());
                } else {
                    uploadFiles(getSelectedFiles());
                }
            }

        }else{
            ToastUtils.showNoNetwork(this);
        }
    }

    /**
     * The menu is inflated again on every invalidate. This is also where the upload button's
     * enabled state and colour follow the selection.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.g, menu);
        MenuItem allCheckItem = menu.findItem(R.id.menu_all_checked);
        if( currentFiles == null || currentFiles.size() == 0 )
            allCheckItem.setEnabled(false);
        else
            allCheckItem.setEnabled(true);

        if(tvUpload == null){
            return super.onPrepareOptionsMenu(menu);
        }
        if( selectedFiles == null || selectedFiles.size() == 0){
            tvUpload.setEnabled(false);
            tvUpload.setBackgroundColor(getResources().getColor(R.color.ml));
        }else{
            tvUpload.setEnabled(true);
            int bgColor = DisplayUtil.getThemeColor(this);
            tvUpload.setBackgroundColor(bgColor);
        }

        if(selectedFiles != null && selectedFiles.size() > 0) {
            // The English locale keeps the plain title. Other locales show the selected count.
            String title = englishLocale ? getString(R.string.a9l) : getString(R.string.beq, selectedFiles.size());
            setTitle(title);
            if (isAllChecked()) {
                allCheckItem.setTitle(R.string.bxz);
            }
        } else {
            setTitle(getString(R.string.a9l));
            allCheckItem.setTitle(R.string.fb);
        }

        // Single-choice mode selects by tapping, so both select-all and the upload button are
        // hidden.
        if (1 == fileParams.getCount()) {
            allCheckItem.setVisible(false);
            tvUpload.setVisibility(View.GONE);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public void refreshMenu() {
        supportInvalidateOptionsMenu();
    }

    /**
     * Counts as all checked when every file row in the current folder is selected. A folder with
     * only subfolders counts as all checked.
     */
    protected boolean isAllChecked() {
        for(int i=0; i<currentFiles.size(); i++) {
            UploadInfo file = currentFiles.get(i);
            if (file.getUploadType() == 1) {
                if (!selectedFiles.contains(file))
                    return false;
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_all_checked) {
            CharSequence title = item.getTitle();
            if (title == getString(R.string.fb)) {
                boolean all = selectAll();
                if (all)
                    item.setTitle(R.string.bxz);
            } else if (title == getString(R.string.bxz)) {
                deselectAll();
                item.setTitle(R.string.fb);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ak4;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void showLoadingDialog() {
        if(loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if(null != loadingLayout){
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With no limit, select-all is always allowed. With a limit, it fails when one more would
     * exceed it, or when this folder alone has more files than the limit. For example, count 5
     * with 6 files here is refused.
     */
    private boolean checkSelectLimit() {
        if(!fileParams.hasCount())
            return true;

        if (selectedFiles.size() + 1 > fileParams.getCount()) {
            ToastUtils.show(this, getString(R.string.b6i, fileParams.getCount()));
            return false;
        }
        if(currentFiles!=null && currentFiles.size()>0){
            int nCounter = 0;
            for(UploadInfo uploadInfo : currentFiles) {
                if (uploadInfo.getUploadType() == 1) {
                    nCounter++;
                    if(nCounter > fileParams.getCount()){
                        ToastUtils.show(this, getString(R.string.b6i, fileParams.getCount()));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The count argument ends up in flags, which is the filter type (1 images, 2 videos), not a
     * limit. A non-empty name sets the summary to "-6" instead of the folder id. The root is
     * always the primary external storage.
     */
    public static void launchFromActivity(Context paramContext, String groupId, String folderId, int count, String name, String path) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setName(groupId);
        if (!TextUtils.isEmpty(name))
            fileInfo.setSummary("-6");
        else
            fileInfo.setSummary(folderId);
        fileInfo.setFlags(count);
        fileInfo.setPath(name);
        fileInfo.setUrl(path);
        fileInfo.setThumb(Environment.getExternalStorageDirectory().getAbsolutePath());
        // With more than one storage root, the user is sent to FileMultiSDChooseActivity instead
        // of opening this chooser directly.
        if(StorageUtils.getExternalStorageRoots(paramContext).size() > 1)
            FileMultiSDChooseActivity.launch(paramContext, fileInfo);
        else
            start(paramContext, fileInfo);
    }

    /**
     * Single choice: count 1 turns on tap-to-upload, and the url is set, so the chosen file goes
     * through queueFiles.
     */
    public static void launchSingleChoice(Activity activity, String groupId, String folderId) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setName(groupId);
        fileInfo.setSummary("-6");
        fileInfo.setFlags(0);
        fileInfo.setPath(null);
        fileInfo.setCount(1);
        fileInfo.setUrl(folderId);
        fileInfo.setThumb(Environment.getExternalStorageDirectory().getAbsolutePath());
        if(StorageUtils.getExternalStorageRoots(activity).size() > 1)
            FileMultiSDChooseActivity.launch(activity, fileInfo);
        else
            start(activity, fileInfo);
    }

    public static void start(Context context, FileInfo fileInfo) {
        Intent intent = new Intent(context, LocalFileChooseActivity.class);
        intent.putExtra("key_file_params", fileInfo);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, FileInfo fileInfo) {
        Intent intent = new Intent(activity, LocalFileChooseActivity.class);
        intent.putExtra("key_file_params", fileInfo);
        activity.startActivityForResult(intent, 0);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
