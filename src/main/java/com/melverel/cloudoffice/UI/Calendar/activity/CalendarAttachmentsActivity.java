package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.AttachmentAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarAttachmentMoveItemFragment;
import com.melverel.cloudoffice.UI.Calendar.attachment.AttachmentListener;
import com.melverel.cloudoffice.UI.Calendar.attachment.AttachmentManager;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarFileItem;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.File.fragment.TaskUploadBarFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 日历附件集合页面
 */

public class CalendarAttachmentsActivity extends BaseActivity implements AttachmentListener, FileOperationListener {
    /**
     * Attachment list for one calendar entry: open, move and delete existing files, and pick new
     * files or uploads to attach.
     */
    @BindView(R.id.list_attachment)
    ListView mListView;

    @BindView(R.id.attachment_info)
    TextView mInfoTv;

    TaskUploadBarFragment uploadBarFragment;
    @BindView(R.id.upload_bar)
    View uploadBar;

    @BindView(R.id.tv_empty_file)
    View mEmpty;

    private String calendarId;
    private String gid;
    private AttachmentManager dataManager;
    private AttachmentAdapter adapter;

    /**
     * Both extras are read back in onCreate; a null calendarId is passed through to the manager
     * unchanged.
     */
    public static void start(Activity context, String gid, String calendarId) {
        MethodBeat.i(43064);
        Intent i = new Intent(context, CalendarAttachmentsActivity.class);
        i.putExtra("key_gid", gid);
        i.putExtra("key_calendar_id", calendarId);
        context.startActivity(i);
        MethodBeat.o(43064);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43065);
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("key_gid");
        calendarId = getIntent().getStringExtra("key_calendar_id");
        EventBusUtil.register(this);
        // The manager is fetched per group and calendar pair; this screen listens to it until
        // onDestroy removes the listener.
        dataManager = AttachmentManager.getInstance(gid, calendarId);
        dataManager.addListener(this);
        initView();
        MethodBeat.o(43065);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(43066);
        super.onResume();
        // The upload observer is added in onResume and removed in onPause, so upload events are
        // only handled while the screen is in the foreground.
        UploadTaskCache.registerObserver((FileOperationListener) this, UploadTaskCache.taskKey);
        // With no active upload tasks the bar is hidden; otherwise it is shown and refreshed with
        // no particular message.
        if (UploadTaskCache.getActiveFiles(UploadTaskCache.taskKey).size() <= 0) {
            uploadBar.setVisibility(View.GONE);
        } else {
            uploadBar.setVisibility(View.VISIBLE);
            uploadBarFragment.updateUploadBar((MessageItem) null);
        }
        MethodBeat.o(43066);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(43067);
        super.onPause();
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
        MethodBeat.o(43067);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(43068);
        super.onDestroy();
        EventBusUtil.unregister(this);
        dataManager.removeListener(this);
        MethodBeat.o(43068);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(43069);
        // Item id 111 must match the check in onOptionsItemSelected.
        MenuItem addMenu = menu.add(0, 111, 0, R.string.dj);
        addMenu.setIcon(R.drawable.a5n);
        MenuItemCompat.setShowAsAction(addMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean rst = super.onCreateOptionsMenu(menu);
        MethodBeat.o(43069);
        return rst;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(43070);
        int id = item.getItemId();
        if (id == 111) {
            // Choosing new files is blocked while any upload under the shared task key is still
            // running; a toast is shown instead.
            if (UploadTaskCache.isAllFinished(UploadTaskCache.taskKey)) {
                chooseFiles();
            } else {
                ToastUtils.showWithType(this, getString(R.string.u5), 3);
                boolean rst = super.onOptionsItemSelected(item);
                MethodBeat.o(43070);
                return rst;
            }
        }
        boolean rst = super.onOptionsItemSelected(item);
        MethodBeat.o(43070);
        return rst;
    }

    private void initView() {
        MethodBeat.i(43071);
        adapter = new AttachmentAdapter(this);
        mListView.setAdapter(adapter);
        adapter.replaceItems(dataManager.getAttachments());
        prepareTimes(dataManager.getAttachments());
        updateTitle(dataManager.getAttachments().size());
        // The upload bar fragment is found after the adapter is set up; onResume dereferences it,
        // so the layout must contain a fragment with id detail.
        uploadBarFragment = (TaskUploadBarFragment) getSupportFragmentManager().findFragmentById(R.id.detail);
        mListView.setOnItemLongClickListener(this::onItemLongClick);
        mListView.setVerticalScrollBarEnabled(false);
        MethodBeat.o(43071);
    }

    private boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        MethodBeat.i(43090);
        // The order of these labels must match the case numbers in onActionSelected: 0 opens, 1
        // moves, 2 deletes.
        String[] items = {getString(R.string.ay5), getString(R.string.bqu), getString(R.string.au7)};
        MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(this);
        // The position is captured when the long click happens; if the list changes while the
        // dialog is open, it may point at a different row.
        builder.setItems(items, (dialog, which) -> onActionSelected(position, dialog, which));
        builder.buildListDialog().show();
        MethodBeat.o(43090);
        return true;
    }

    private void onActionSelected(int position, DialogInterface dialog, int which) {
        MethodBeat.i(43091);
        switch (which) {
            case 0:
                openAttachment(position);
                break;
            case 1:
                moveItem(position);
                break;
            case 2:
                confirmDelete(position);
                break;
        }
        MethodBeat.o(43091);
    }

    private void openAttachment(final int position) {
        MethodBeat.i(43072);
        final CalendarFileItem item = adapter.getItem(position);
        FileModel2 fileModel2 = toFileModel(item);
        YYWCloudOfficeApplication.getInstance().getDownloader().download(fileModel2, false, this, false);
        MethodBeat.o(43072);
    }

    private FileModel2 toFileModel(CalendarFileItem item) {
        MethodBeat.i(43073);
        FileModel2 fileModel2 = new FileModel2();
        fileModel2.setPickCode(item.pickCode);
        fileModel2.setSize(item.fileSize);
        fileModel2.setName(item.fileName);
        fileModel2.setGroupId(gid);
        // Download source 1 and the group id tie the opened file to the calendar's group.
        fileModel2.setDownloadFrom(1);
        fileModel2.setSearchId(item.schId);
        fileModel2.setFileId(item.fileId);
        fileModel2.setSearchType(item.schType);
        fileModel2.setSha1(item.sha1);
        fileModel2.setParentId(item.pid);
        MethodBeat.o(43073);
        return fileModel2;
    }

    private void moveItem(final int position) {
        MethodBeat.i(43074);
        // The move fragment receives the whole list and the start position, and on finish the
        // returned list replaces the manager's attachments.
        CalendarAttachmentMoveItemFragment fragment = CalendarAttachmentMoveItemFragment.newInstance(dataManager.getAttachments(), position);
        fragment.setOnFinishListener((folderId, list) -> {
            onMoveCompleted(folderId, list);
        });
        getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, "dialog_move")
                .commitAllowingStateLoss();
        MethodBeat.o(43074);
    }

    private void onMoveCompleted(String folderId, List list) {
        MethodBeat.i(43089);
        dataManager.setAttachments(list);
        MethodBeat.o(43089);
    }

    private void confirmDelete(final int position) {
        MethodBeat.i(43075);
        new AlertDialog.Builder(this)
                .setMessage(R.string.avm)
                .setPositiveButton(R.string.c0_, (dialog, which) -> deleteItem(position, dialog, which))
                .setNegativeButton(R.string.a6l, (dialog, which) -> ignoreAction(dialog, which))
                .show();
        MethodBeat.o(43075);
    }

    private static void ignoreAction(DialogInterface dialog, int which) {
    }

    private void deleteItem(int position, DialogInterface dialog, int which) {
        MethodBeat.i(43088);
        // Removal goes through the manager, and the list refreshes when the manager calls
        // onAttachmentsLoaded back.
        dataManager.removeAttachment(position);
        MethodBeat.o(43088);
    }

    private void updateTitle(int count) {
        MethodBeat.i(43076);
        // A zero count shows the bare title; for example, 3 files shows the title followed by
        // "(3)".
        setTitle(count == 0 ? getString(R.string.ay6) :
                getString(R.string.ay6) + "(" + count + ")");
        String contains = "包含" + count + "个文件";
        mInfoTv.setText(contains);
        MethodBeat.o(43076);
    }

    private void chooseFiles() {
        MethodBeat.i(43077);
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(this);
        builder
                .setChoiceLimit(3)
                .setChoiceCategory(getClass().getSimpleName())
                .setGid(gid)
                .setSchId(UploadTaskCache.taskKey)
                .setChoiceSelected(dataManager.getAllFileItems())
                .setLocalFiles(dataManager.getUploadItems())
                .setChoiceMaxSize(1024 * 1024 * 1024 * 1024L)
                .setChoiceMode(115)
                .setSchType(-1)
                .setFileParamsMode(true)
                .setTargetActivity(FileListChoicePagerActivity.class);
        builder.start();
        MethodBeat.o(43077);
    }

    @Override
    public void onAttachmentsChanged(List<CalendarFileItem> data, int count) {
        MethodBeat.i(43078);
        adapter.replaceItems(data);
        updateTitle(count);
        prepareTimes(data);
        updateEmptyView();
        MethodBeat.o(43078);
    }

    private void prepareTimes(List<CalendarFileItem> data) {
        MethodBeat.i(43079);
        // An empty or null list skips formatting, so refreshAdapter never runs for it.
        if (data != null && data.size() > 0) {
            Observable.from(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CalendarAttachmentsActivity::formatTime, CalendarAttachmentsActivity::ignoreError, this::refreshAdapter);
        }
        MethodBeat.o(43079);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void formatTime(CalendarFileItem item) {
        MethodBeat.i(43087);
        // Items with no positive timestamp keep whatever timeStr they already have.
        if (item != null && item.thisTime > 0) {
            item.timeStr = "" + DateFormatUtil.getInstance().formatTimeAgoShort(item.thisTime);
        }
        MethodBeat.o(43087);
    }

    private void refreshAdapter() {
        MethodBeat.i(43086);
        adapter.notifyDataSetChanged();
        MethodBeat.o(43086);
    }

    @Override
    public void onFileRenamed(MessageItem messageItem, String fromPath) {
        MethodBeat.i(43080);
        TaskUploadBarFragment.showUploadBar(this, UploadTaskCache.taskKey, uploadBar, uploadBarFragment, messageItem);
        MethodBeat.o(43080);
    }

    @Override
    public void onFileDeleted(MessageItem messageItem, String fromPath) {
        MethodBeat.i(43081);
        TaskUploadBarFragment.showUploadBar(this, UploadTaskCache.taskKey, uploadBar, uploadBarFragment, messageItem);
        MethodBeat.o(43081);
    }

    @Override
    public void onUploadTaskCreated(MessageItem item, UploadInfo uploadInfo, String pid) {
        MethodBeat.i(43082);
        TaskUploadBarFragment.showUploadBar(this, UploadTaskCache.taskKey, uploadBar, uploadBarFragment, item);
        dataManager.addUploadedItem(item, uploadInfo, pid);
        MethodBeat.o(43082);
    }

    @Override
    public void onFileMoved(MessageItem messageItem, String fromFolderId) {
        MethodBeat.i(43083);
        TaskUploadBarFragment.showUploadBar(this, UploadTaskCache.taskKey, uploadBar, uploadBarFragment, messageItem);
        MethodBeat.o(43083);
    }

    @Override
    public void onFileCopied(MessageItem messageItem, String fromFolderId) {
        MethodBeat.i(43084);
        dataManager.removeUploadedItem(messageItem, fromFolderId);
        // Copy events remove the matching uploaded item from the manager and do not touch the
        // upload bar.
        MethodBeat.o(43084);
    }

    public void updateEmptyView() {
        MethodBeat.i(43085);
        // The list and the empty placeholder are always shown one at a time, never both.
        if (adapter.getCount() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        MethodBeat.o(43085);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gx;
    }

    @Override
    protected int getTitleResId() {
        // Zero means no title resource; the title is set at runtime by updateTitle.
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
