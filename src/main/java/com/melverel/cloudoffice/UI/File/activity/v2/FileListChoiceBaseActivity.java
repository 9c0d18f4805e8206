package com.melverel.cloudoffice.UI.File.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileBaseActivity;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileDetail;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback2.FileSelectListener;
import com.melverel.cloudoffice.UI.File.request.ShareFileLoader;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FileListChoiceBaseActivity extends FileBaseActivity implements FileSelectListener {
    protected String createUserId;
    protected String calId;
    protected boolean showPlusOption;
    protected boolean showMainOption;
    protected boolean showHistory = false; //是否显示历史文件

    protected boolean showLocalFile = true;
    public String groupId;
    protected FileListParams fileParams;
    public FileChoiceParams choiceParams;
    public ArrayList<UploadInfo> localFiles;
    protected ArrayList<FileModel2> selectedItems = new ArrayList<>();
    public String schId = UploadTaskCache.taskKey;
    public int schType = -1;
    public String id = PublicUploadTaskExecutor.tagType;
    public String type = "";

    protected boolean showConfirmDialog;
    protected String nid;

    @Override
    protected int getTitleResId() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47639);
        super.onCreate(savedInstanceState);

        groupId = getIntent().getStringExtra("key_common_gid");
        fileParams = getIntent().getParcelableExtra("key_file_params");
        choiceParams = getIntent().getParcelableExtra("key_file_choice_params");
        localFiles = (ArrayList<UploadInfo>) getIntent().getSerializableExtra("key_file_local");
        schId = getIntentExtra("schId");
        id = getIntentExtra("Id");
        type = getIntentExtra("Type");
        calId = getIntent().getStringExtra("key_cal_id");
        createUserId = getIntent().getStringExtra("key_create_user_id");

        showPlusOption = getIntent().getBooleanExtra("key_show_115_plus", true);
        showMainOption = getIntent().getBooleanExtra("key_show_yyw", true);
        showConfirmDialog = getIntent().getBooleanExtra("show_confirm_dialog", false);
        showLocalFile = getIntent().getBooleanExtra("key_show_local_file", true);
        nid = getIntent().getStringExtra("key_nid");
        showHistory = getIntent().getBooleanExtra("key_show_history", false);

        // A non-empty nid overrides any key_cal_id passed in.
        if (nid != null && nid.length() > 0) {
            calId = nid;
        }
        if (localFiles == null) {
            localFiles = new ArrayList<UploadInfo>();
        }
        // An empty or missing schId falls back to the shared cache key, so the limit check reads
        // the default queue.
        if (schId == null || "".equals(schId)) {
            schId = UploadTaskCache.taskKey;
        }
        if (id == null || "".equals(id)) {
            id = PublicUploadTaskExecutor.tagType;
        }

        if (choiceParams == null) {
            choiceParams = new FileChoiceParams();
        }
        // choiceParams always carries the final schId, even when it was built here because no
        // extra was passed.
        choiceParams.setSchId(schId);
        schType = getIntent().getIntExtra("schType", -1);

        if (choiceParams.getSelectedFiles().size() > 0) {
            selectedItems.addAll(choiceParams.getSelectedFiles());
        }

        // After recreation the saved fileParams replace the ones from the intent, keeping any
        // changes made since launch.
        if (savedInstanceState != null) {
            fileParams = savedInstanceState.getParcelable("file_list_param");
        }
        MethodBeat.o(47639);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(47640);
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_list_param", fileParams);
        MethodBeat.o(47640);
    }


    @Override
    public void onSelectionChanged(ArrayList<FileModel2> files, FileModel2 file, boolean selected) {
        MethodBeat.i(47641);
        // In multi-select mode any change replaces the whole selection with the given list and
        // closes the screen at once, so the limit check below never runs.
        if (choiceParams.isMultiSelect()) {
            selectedItems.clear();
            selectedItems.addAll(files);
            finishActivity();
            MethodBeat.o(47641);
            return;
        }

        if (selected) {
            int limit = choiceParams.getSelectLimit();
            List<MessageItem> list = UploadTaskCache.fileLists.get(schId);
            // Files already queued in UploadTaskCache for this schId count toward the limit, so
            // with limit 9, 5 queued and 4 picked, a new pick is refused. A limit of 0 or below
            // means no limit.
            if (limit > 0 && (selectedItems.size() + (list == null ? 0 : list.size())) >= limit) {
                // The rejected file is taken out of the caller's list so its selection state
                // matches selectedItems.
                files.remove(file);
                if (choiceParams.isChoiceImage()) {
                    ToastUtils.showWithType(this, getString(R.string.bjy, limit), 3);
                } else {
                    ToastUtils.showWithType(this, getString(R.string.b3b, limit), 3);
                }
            } else {
                selectedItems.add(file);
            }
        } else {
            selectedItems.remove(file);
        }

        MethodBeat.o(47641);
    }

    public void checkFiles(List<FileModel2> fileModels) {
        MethodBeat.i(47642);
        // Nothing is checked on the server when the list is null or empty, or when every item has
        // an empty file id; the screen just closes.
        if (fileModels == null || fileModels.size() <= 0 || Stream.of(fileModels).filter((Predicate<FileModel2>) FileListChoiceBaseActivity::isNameEmpty).count() >= fileModels.size()) {
            finishActivity();
        } else {
            showLoadDialogWithMessage("检测中");
            final ShareFileLoader loader = new ShareFileLoader(this, groupId);
            loader.submitShareFiles(fileModels);
            // The listener is set after the submit, so this assumes the loader delivers its result
            // asynchronously.
            loader.setCallback(result -> handleCheckResult(loader, result));
        }

        MethodBeat.o(47642);
    }

    private static boolean isNameEmpty(FileModel2 item) {
        MethodBeat.i(47646);
        boolean ret = TextUtils.isEmpty(item.getFileId());
        MethodBeat.o(47646);
        return ret;
    }

    private void handleCheckResult(ShareFileLoader loader, FileDetail result) {
        MethodBeat.i(47645);
        dismissLoadDialog();
        // The screen closes only on success; a known error code gets the loader's own dialog, and
        // any other failure gets a toast with the server message.
        if (result.isSuccess()) {
            finishActivity();
        } else if (loader.isErrorCode(result.getCode())) {
            loader.showDialog(result);
        } else {
            ToastUtils.showWithType(this, result.getMessage(), 2);
        }
        MethodBeat.o(47645);
    }

    protected void finishActivity() {
        MethodBeat.i(47643);
        finish();
        MethodBeat.o(47643);
    }

    /**
     * Sends only gid and the two parameter objects; the other extras read in onCreate take their
     * defaults.
     */
    public static void start(Activity ctx, String gid, FileListParams fileListParams, FileChoiceParams choiceParams, Class<? extends FileListChoiceBaseActivity> cls, int requestCode) {
        MethodBeat.i(47644);
        Intent intent = new Intent(ctx, cls);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("key_file_params", fileListParams);
        intent.putExtra("key_file_choice_params", choiceParams);
        ctx.startActivityForResult(intent, requestCode);
        MethodBeat.o(47644);
    }

    public static class Builder {
        private String gid;
        private FileListParams fileParams;
        private FileChoiceParams choiceParams;
        private Activity activity;
        private Class targetClass;
        private String schId;
        private int schType;
        private ArrayList<UploadInfo> localFiles;
        private String id, type, calId;
        private String createUserId;
        private boolean showPlusOption = true;
        private boolean showMainOption = true;
        protected boolean showLocalFile = true;
        private String nid;
        private boolean showConfirmDialog;
        protected boolean showHistory = false; //是否显示历史文件

        /**
         * New builders show system folders by default (setShowSysdir(1)).
         */
        public Builder(Activity activity) {
            MethodBeat.i(47925);
            this.activity = activity;
            this.fileParams = new FileListParams();
            this.choiceParams = new FileChoiceParams();
            this.fileParams.setShowSysdir(1); // 显示系统目录
            MethodBeat.o(47925);
        }

        public Builder setShowConfirmDialog(boolean showConfirmDialog) {
            this.showConfirmDialog = showConfirmDialog;
            return this;
        }

        public Builder setShowLocalFile(boolean showLocalFile) {
            this.showLocalFile = showLocalFile;
            return this;
        }

        public Builder setShowPlusOption(boolean showPlusOption) {
            this.showPlusOption = showPlusOption;
            return this;
        }

        public Builder setShowMainOption(boolean showMainOption) {
            this.showMainOption = showMainOption;
            return this;
        }

        public Builder setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
            return this;
        }

        public <A extends FileListChoiceBaseActivity> Builder setTargetActivity(Class<A> cls) {
            this.targetClass = cls;
            return this;
        }

        public Builder setFileType(int fileType) {
            MethodBeat.i(47926);
            fileParams.setType(fileType);
            MethodBeat.o(47926);
            return this;
        }

        /**
         * Passing false leaves any earlier stdir value as it was.
         */
        public Builder enableFileFlag(boolean flag) {
            MethodBeat.i(47927);
            if (flag) {
                this.fileParams.setStdir(1);
            }
            MethodBeat.o(47927);
            return this;
        }

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setSchId(String schId) {
            this.schId = schId;
            return this;
        }

        public Builder setSchType(int schType) {
            this.schType = schType;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Note that this sets the choice mode, while setChoiceMode sets the select limit that
         * onSelectionChanged checks.
         */
        public Builder setChoiceLimit(int count) {
            MethodBeat.i(47928);
            choiceParams.setChoiceMode(count);
            MethodBeat.o(47928);
            return this;
        }

        public Builder setChoiceMaxSize(long size) {
            MethodBeat.i(47929);
            choiceParams.setFileSizeLimit(size);
            MethodBeat.o(47929);
            return this;
        }

        public Builder setLocalFiles(ArrayList<UploadInfo> localFiles) {
            this.localFiles = localFiles;
            return this;
        }

        public Builder setChoiceMode(int mode) {
            MethodBeat.i(47930);
            choiceParams.setSelectLimit(mode);
            MethodBeat.o(47930);
            return this;
        }

        public Builder setChoiceCategory(String clsName) {
            MethodBeat.i(47931);
            choiceParams.setEventBusFlag(clsName);
            MethodBeat.o(47931);
            return this;
        }

        public Builder setChoiceSelected(ArrayList<FileModel2> list) {
            MethodBeat.i(47932);
            choiceParams.setSelectedFiles(list);
            MethodBeat.o(47932);
            return this;
        }

        /**
         * This sets the save-last-cid flag, not multi-select.
         */
        public Builder setChoiceMultiple(boolean flag) {
            MethodBeat.i(47933);
            choiceParams.setSaveLastCid(flag);
            MethodBeat.o(47933);
            return this;
        }

        /**
         * The flag is ignored; any call sets show-sysdir to 3.
         */
        public Builder setFileParamsMode(boolean flag) {
            MethodBeat.i(47934);
            fileParams.setShowSysdir(3);
            MethodBeat.o(47934);
            return this;
        }

        public Builder setCalId(String calId) {
            this.calId = calId;
            return this;
        }

        public Builder setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
            return this;
        }

        public Builder setNid(String nid) {
            this.nid = nid;
            return this;
        }

        /**
         * The extra keys must match those read in onCreate. Unset strings are sent as null and
         * take the defaults there. schType is sent as 0, not -1, when never set.
         */
        protected Intent buildIntent() {
            MethodBeat.i(47935);
            Intent intent = new Intent(activity, targetClass);
            intent.putExtra("key_common_gid", gid);
            intent.putExtra("key_file_params", fileParams);
            intent.putExtra("key_file_choice_params", choiceParams);
            intent.putExtra("schId", schId);
            intent.putExtra("schType", schType);
            intent.putExtra("key_file_local", localFiles);
            intent.putExtra("Id", id);
            intent.putExtra("Type", type);
            intent.putExtra("key_cal_id", calId);
            intent.putExtra("key_create_user_id", createUserId);
            intent.putExtra("key_show_115_plus", showPlusOption);
            intent.putExtra("key_nid", nid);
            intent.putExtra("key_show_yyw", showMainOption);
            intent.putExtra("show_confirm_dialog", showConfirmDialog);
            intent.putExtra("key_show_local_file", showLocalFile);
            intent.putExtra("key_show_history", showHistory);
            MethodBeat.o(47935);
            return intent;
        }

        /**
         * targetClass must be set through setTargetActivity before this call.
         */
        public final void start() {
            MethodBeat.i(47936);
            activity.startActivity(buildIntent());
            MethodBeat.o(47936);
        }

        public final void startForResult(int requestCode) {
            MethodBeat.i(47937);
            activity.startActivityForResult(buildIntent(), requestCode);
            MethodBeat.o(47937);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
