package com.melverel.cloudoffice.Upload.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileMultiSDChooseActivity;
import com.melverel.cloudoffice.UI.File.model.FileParams;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem.SourceType;
import com.melverel.cloudoffice.Upload.model.UploadFileItem;
import com.melverel.cloudoffice.util.NetworkUtils;
import com.melverel.cloudoffice.util.toast.ToastUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件管理器
 */
public class FileManageActivity extends BaseActivity {

    /**
     * 排序显示内容
     */
    class FileComparator implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            return compareFiles((UploadFileItem) arg0, (UploadFileItem) arg1);
        }

        /**
         * Orders by item type first, ascending, then by title ignoring case, so every item of a
         * lower type comes before any item of a higher type. For example, types 0 and 1 give 0 - 1
         * = -1, so the type 0 item sorts first.
         */
        public int compareFiles(UploadFileItem lhs, UploadFileItem rhs) {
            if (lhs.getItemType() == rhs.getItemType()) {
                return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
            } else {
                // Subtraction is only safe while item types stay small; two values far apart could
                // overflow int and flip the order.
                return lhs.getItemType() - rhs.getItemType();
            }
        }
    }

    public final class ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView infoView;
        public CheckBox checkBox;
        public ImageView rightArrow;
    }

    /**
     * 显示内容
     */
    class FileAdapter extends BaseAdapter {

        public int getCount() {
            return files == null ? 0 : files.size();
        }

        public Object getItem(int position) {
            return files.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its ViewHolder tag, so every field set below must also be
         * reset in the other branch or stale values from the previous row remain.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.filemangage_item, null);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.img);
                holder.titleView = (TextView) convertView.findViewById(R.id.title);
                holder.infoView = (TextView) convertView.findViewById(R.id.info);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
                holder.rightArrow = (ImageView) convertView.findViewById(R.id.right_arrows);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            UploadFileItem album = files.get(position);
            // Local or remote items load a thumbnail and are cropped to fill the view; other items
            // show a fixed icon scaled to fit inside.
            if (album.isLocal() || album.isRemote()) {
                holder.thumbnail.setScaleType(ScaleType.CENTER_CROP);
                Glide.with(FileManageActivity.this).load(album.getThumbnailUrl()).placeholder(0).into(holder.thumbnail);
            } else {
                holder.thumbnail.setScaleType(ScaleType.CENTER_INSIDE);
                holder.thumbnail.setImageResource(album.getIconResId());
            }
            holder.titleView.setText(album.getTitle());
            // Only type 1 items are selectable and show their own info; every other type shows a
            // count of contained files and hides the checkbox.
            if (album.getItemType() == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.infoView.setText(album.getInfo());
                holder.checkBox.setChecked(album.isChecked());
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.infoView.setText(album.getFileCount() + " " + getString(R.string.include_file_num_tip));
            }
            holder.rightArrow.setVisibility(View.GONE);
            return convertView;
        }
    }

    /**
     * 缓冲已读取文件夹下文件列表
     */
    Map<String, List<UploadFileItem>> folderCache = new HashMap<>();
    /**
     * 保存文件夹滚动位置
     */
    Map<String, Integer> scrollPositions = new HashMap<>();

    /**
     * 当前文件目录
     */
    String currentPath = "";

    /**
     * 显示文件列表
     */
    List<UploadFileItem> files = new ArrayList<>();

    /**
     * 选中的文件列表
     */
    ArrayList<UploadFileItem> selectedFiles = new ArrayList<>();
    /**
     * 排序器
     */
    FileComparator comparator;

    /**
     * 文件夹
     */
    private String rootPath = "/";

    /**
     * 顶部目录
     */
    TextView headerInfo;

    /**
     * 上次点击的位置
     */
    int selectedIndex = 0;

    /**
     * 正常文件列表
     */
    private ListView listView;
    /**
     * 传递参数
     */
    FileParams fileParams;

    /**
     * 适配器
     */
    FileAdapter adapter;

    /**
     * 数据填充器
     */
    private LayoutInflater inflater;

    /**
     * 上传来源
     */
    SourceType circleType = SourceType.CIRCLE;
    /**
     * 过滤文件类型
     */
    FileFilter fileFilter = null;
    /**
     * 空文件夹的提示 view
     */
    private View emptyView;

    /**
     * Default callback for loadFiles; initData passes its own FileLoadCallbackImpl instead.
     */
    FileLoadCallback loadCallback = new FileLoadCallbackAdapter(this);

    /**
     * 选择路径之后加载回调
     */
    interface FileLoadCallback {
        void onFilesLoaded(List<UploadFileItem> loadedFiles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no usable external storage the activity finishes at once, so fileParams and all
        // views stay null; nothing may touch them in this case.
        if (!isSdCardMounted()) {
            ToastUtils.showToast(FileManageActivity.this, R.string.login_no_sd_prompty);
            finish();
        } else {
            // The caller must pass FileParams under "key_file_params"; a missing extra makes the
            // next line throw.
            fileParams = getIntent().getParcelableExtra("key_file_params");

            rootPath = fileParams.getRootPath();
            currentPath = rootPath;

            setTitle(getString(R.string.choose_file_upload));

            comparator = new FileComparator();
            setupFileFilter();
            setupViews();
        }
    }

    /**
     * 获取适配类型
     */
    private void setupFileFilter() {
        // Type 1 picks the local storage filter, type 2 the image filter, and any other value
        // accepts all files.
        if (fileParams.getType() == 1) {
            fileFilter = new LocalStorageFileFilter(this);
        } else if (fileParams.getType() == 2) {
            fileFilter = new ImageFileFilter(this);
        } else {
            fileFilter = new AllFileFilter(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.filemangage;
    }

    @Override
    protected int getTitleResId() {
        return R.string.choose_file_upload;
    }

    /**
     * 装载数据
     */
    private void setupViews() {
        // Views must exist before initData writes the header and before listeners are attached.
        initViews();
        initData();
        initListeners();
    }

    /**
     * callback 加载文件/文件夹
     *
     * @param callback
     */
    private void loadFiles(FileLoadCallback callback) {
        new FolderLoadTask(this, callback).execute();
    }

    /**
     * 初始化数据显示层
     */
    private void initViews() {
        inflater = LayoutInflater.from(this);
        listView = (ListView) findViewById(R.id.list);
        adapter = new FileAdapter();
        listView.setAdapter(adapter);

        emptyView = findViewById(R.id.empty_view);
        headerInfo = (TextView) findViewById(R.id.header_info);
    }

    /**
     * 加载完成回调
     */
    private void initData() {
        headerInfo.setText(currentPath);
        loadFiles(new FileLoadCallbackImpl(this));
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        listView.setOnItemClickListener(new FileItemClickListener(this));

        listView.setOnScrollListener(new FileScrollListener(this));
    }

    /**
     * 取消选择,返回父路径
     */
    protected void navigateUp() {
        // Going back from the root closes the activity; deeper paths drop their own cache entry
        // and show the parent's cached list.
        if (currentPath.equals(rootPath)) {
            scrollPositions.clear();
            finish();
        } else {
            clearSelection();
            if (folderCache.containsKey(currentPath)) {
                folderCache.remove(currentPath);
            }
            currentPath = new File(currentPath).getParent();
            headerInfo.setText(currentPath);
            // The parent list comes only from folderCache; if the parent was never cached, files
            // becomes null and the empty view shows.
            files = folderCache.get(currentPath);
            refreshOptionsMenu();
            if (files != null && files.size() > 0) {
                hideEmptyView();
                adapter.notifyDataSetChanged();
                // A saved scroll position is restored once and then removed, so a later return to
                // this folder starts from the top.
                if (scrollPositions.containsKey(currentPath)) {
                    int position = scrollPositions.get(currentPath);
                    // scroll the list only once.
                    scrollPositions.remove(currentPath);
                    listView.setSelection(position);
                }
            } else {
                showEmptyView();
            }
        }
    }

    @Override
    public void onBackPressed() {
        navigateUp();

    }

    /**
     * 上传选中文件
     *
     * @param fileItem 上传文件
     */
    protected void uploadFiles(ArrayList<UploadFileItem> fileItem) {
        if (fileItem != null && fileItem.size() > 0) {
            // Copies the selection before handing it to the upload task, because onDestroy,
            // triggered by finish() below, clears selectedFiles.
            ArrayList<UploadFileItem> fileItemCache = new ArrayList<>();
            fileItemCache.addAll(fileItem);
            UploadFilesTask uploadFilesTask = new UploadFilesTask(this, fileItemCache);
            uploadFilesTask.execute();
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(FileManageActivity.this, getString(R.string.message_no_select_file));
        }

    }

    /**
     * 上传开始
     */
    public void onUploadStart() {

    }

    /**
     * 上传完成
     */
    public void onUploadEnd() {

    }

    /**
     * 获取选中的文件列表
     */
    private ArrayList<UploadFileItem> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    protected void onDestroy() {
        if (folderCache != null) {
            folderCache.clear();
        }
        if (files != null) {
            files.clear();
        }
        if (selectedFiles != null) {
            selectedFiles.clear();
        }
        super.onDestroy();
    }

    /**
     * 全选文件
     */
    private void selectAll() {
        // Only type 1 items are selected; folders are never added even though the list is not
        // empty.
        selectedFiles.clear();
        if (files != null && files.size() > 0) {
            for (UploadFileItem item : files) {
                if (item.getItemType() == 1) {
                    item.setChecked(true);
                    selectedFiles.add(item);
                }
            }
            adapter.notifyDataSetChanged();
            refreshOptionsMenu();
        } else {
            ToastUtils.showToast(FileManageActivity.this, getString(R.string.folder_has_no_file));
        }
    }

    /**
     * 全不选
     */
    private void deselectAll() {
        if (selectedFiles.size() > 0) {
            for (UploadFileItem item : selectedFiles) {
                item.setChecked(false);
            }
            selectedFiles.clear();
            adapter.notifyDataSetChanged();
            refreshOptionsMenu();
        }
    }

    /**
     * 取消选择项
     */
    final void clearSelection() {
        // Unlike deselectAll, this does not notify the adapter; callers that keep the same list
        // must refresh it themselves.
        for (UploadFileItem item : selectedFiles) {
            item.setChecked(false);
        }
        selectedFiles.clear();
        refreshOptionsMenu();

    }

    /**
     * 设置文件列表空时的视图
     */
    final void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示文件列表
     */
    final void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 判断SD卡是否安装
     *
     * @return 当状态为mounted或mounted_ro时为true
     */
    public boolean isSdCardMounted() {
        int status = -1;
        String sdstatus = Environment.getExternalStorageState();

        // Mounted and read-only both count as available; any other state, not just unmounted,
        // leaves status at -1.
        if (sdstatus.equals(Environment.MEDIA_MOUNTED)) {
            status = 1;
        } else if (sdstatus.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            status = 0;
        } else if (sdstatus.equals(Environment.MEDIA_UNMOUNTED)) {
            status = -1;
        }
        return status > -1;
    }

    private void startUpload() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            uploadFiles(getSelectedFiles());
        } else {
            ToastUtils.showNoNetwork(FileManageActivity.this);
        }
    }

    /*
     * 创建OptionsMenu
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflated on every prepare; the menu is rebuilt through supportInvalidateOptionsMenu
        // whenever the selection changes.
        getMenuInflater().inflate(R.menu.file_manage_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_all_checked);
        MenuItem itemUpload = menu.findItem(R.id.menu_upload);
        if (files == null || files.size() == 0) {
            menuItem.setEnabled(false);
        } else {
            menuItem.setEnabled(true);
        }
        if (selectedFiles == null || selectedFiles.size() == 0) {
            itemUpload.setEnabled(false);
        } else {
            itemUpload.setEnabled(true);
        }

        if (selectedFiles != null && selectedFiles.size() > 0) {
            setTitle(getString(R.string.hotspot_selected_count, selectedFiles.size()));
            // Selecting all only marks type 1 items, so when the list also has folders the counts
            // differ and the label stays unchanged.
            if (files != null && files.size() == selectedFiles.size()) {
                menuItem.setTitle(R.string.none_checked);
            }
        } else {
            setTitle(getString(R.string.choose_file_upload));
            menuItem.setTitle(R.string.all_checked);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 重新装载
     */
    public void refreshOptionsMenu() {
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_all_checked) {
            // The action is chosen from the item's current title, so its title text is the only
            // select-all state.
            if (TextUtils.equals(item.getTitle(), getString(R.string.all_checked))) {
                selectAll();
                item.setTitle(R.string.none_checked);
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.none_checked))) {
                deselectAll();
                item.setTitle(R.string.all_checked);
            }
        }
        if (item.getItemId() == R.id.menu_upload && selectedFiles.size() > 0) {
            startUpload();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context, String rootPath, String currentPath, int type,String title) {
        FileParams fileParams = new FileParams();
        fileParams.setRootPath(rootPath);
        fileParams.setCurrentPath(currentPath);
        fileParams.setType(type);
        fileParams.setTitle(title);
        fileParams.setStorageRoot(Environment.getExternalStorageDirectory().getAbsolutePath());
        // With more than one storage volume the user first chooses a volume; with one, the file
        // list opens directly.
        if (StorageUtils.getExternalStorageRoots(context).size() > 1) {
            FileMultiSDChooseActivity.start(context, fileParams);
        } else {
            FileManageActivity.start(context, fileParams);
        }
    }

    public static void start(Context context, FileParams params) {
        Intent intent = new Intent(context, FileManageActivity.class);
        intent.putExtra("key_file_params", params);
        // A non-Activity context has no task to join, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start the activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Use this overload when the caller needs the RESULT_OK that uploadFiles sets; request code is
     * always 0.
     */
    public static void start(Activity activity, FileParams params) {
        Intent intent = new Intent(activity, FileManageActivity.class);
        intent.putExtra("key_file_params", params);
        activity.startActivityForResult(intent, 0);
    }

}
