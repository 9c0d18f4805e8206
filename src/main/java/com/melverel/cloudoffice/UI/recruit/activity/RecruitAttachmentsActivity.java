package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitAttachmentsAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Lists resume attachments. Tapping the body downloads through the app downloader, and other taps
 * go through downloadAttachment, with a menu first for document files.
 */
public class RecruitAttachmentsActivity extends RecruitBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private RecruitAttachmentsAdapter adapter;
    private List<Resume.Attachment> attachments;

    public static void launch(Activity activity, List<Resume.Attachment> attachments) {
        MethodBeat.i(39106);
        Intent intent = new Intent(activity, RecruitAttachmentsActivity.class);
        // The cast requires a Serializable list implementation. A list that is not serializable
        // throws ClassCastException here.
        intent.putExtra("list", (Serializable) attachments);
        activity.startActivity(intent);
        MethodBeat.o(39106);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(39107);
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new RecruitAttachmentsAdapter();
        recycler_view.setAdapter(adapter);
        // An unchecked cast of the "list" extra. A null or empty list leaves the adapter empty and
        // does not fail.
        attachments = (List<Resume.Attachment>) getIntent().getSerializableExtra("list");

        if (null != attachments && !attachments.isEmpty()) {
            adapter.replaceItems(attachments);
        }
        adapter.setListener((body, attachment) -> handleAttachment(body, attachment));
        MethodBeat.o(39107);
    }

    private void handleAttachment(boolean body, Resume.Attachment attachment) {
        MethodBeat.i(39110);
        if (body) {
            YYWCloudOfficeApplication.getInstance().getDownloader().download(buildFileModel(attachment.toTaskFile(new AttachFile())), false, this, false);
        } else {

            if (FileUtils.isDocumentFile(attachment.getFileName())) {

                // A document file that is not already present gets a menu. The primary action
                // opens it through downloadAttachment, and the secondary action queues a download
                // in the downloader.
                if (!FileUtils.isCloudFileExists(attachment.getFilePath())) {
                    FileUtils.showFileActionMenu(recycler_view, this, new FileUtils.FileMenuCallback() {
                        @Override
                        public void onPrimaryAction() {
                            MethodBeat.i(38122);
                            downloadAttachment(attachment);
                            MethodBeat.o(38122);
                        }

                        @Override
                        public void onSecondaryAction() {
                            MethodBeat.i(38123);
                            YYWCloudOfficeApplication.getInstance().getDownloader().download(buildFileModel(attachment.toTaskFile(new AttachFile())), false, RecruitAttachmentsActivity.this, false);
                            MethodBeat.o(38123);
                        }
                    });
                } else {
                    downloadAttachment(attachment);
                }
            } else {
                downloadAttachment(attachment);
            }
        }
        MethodBeat.o(39110);
    }

    protected void downloadAttachment(Resume.Attachment attachment) {
        MethodBeat.i(39108);
        AttachFile file = new AttachFile();
        // Network use is set to 0 before toTaskFile fills the file, so the attachment fields do
        // not reset it. Integer.MIN_VALUE is passed as the download mode.
        file.setAllowNetwork(0);
        attachment.toTaskFile(file);
        DownloadActivity.startDownloadWithMode(this, false, AccountUtil.getSessionUid(), file, Integer.MIN_VALUE);
        MethodBeat.o(39108);
    }

    private FileModel2 buildFileModel(AttachFile file) {
        MethodBeat.i(39109);
        FileModel2 fileModel = new FileModel2();
        fileModel.setPickCode(file.pickCode);
        fileModel.setSize(file.fileSize);
        fileModel.setName(file.fileName);
        fileModel.setGroupId(AccountUtil.getSessionUid());
        // This value is overwritten by setDownloadFrom(file.from) below, so the file's own source
        // is the one that applies.
        fileModel.setDownloadFrom(1);
        fileModel.setSearchId(file.schId);
        fileModel.setFileId(file.fileId);
        fileModel.setSearchType(file.schType);
        fileModel.setSha1(file.sha1);
        fileModel.setParentId(file.pid);
        fileModel.setDownloadFrom(file.from);
        MethodBeat.o(39109);
        return fileModel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f5;
    }

    @Override
    protected int getTitleResId() {
        return R.string.u4;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
