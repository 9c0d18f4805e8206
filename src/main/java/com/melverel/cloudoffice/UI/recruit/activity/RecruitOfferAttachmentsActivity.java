package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.Adapter.AttachmentAdapter;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an offer's attachments and opens each one by type: image, video, audio, document or other.
 */
public class RecruitOfferAttachmentsActivity extends RecruitBaseActivity {

    @BindView(R.id.recycler_view)
    ListView recycler_view;
    PlaybackLauncher playbackLauncher;

    private AttachmentAdapter attachmentAdapter;
    private String offerId;
    private List<AttachFile> attachments;

    public RecruitOfferAttachmentsActivity() {
        MethodBeat.i(39120);
        // This empty list is replaced in onCreate by whatever SessionCache holds, which may be
        // null.
        attachments = new ArrayList<>();
        MethodBeat.o(39120);
    }

    public static void launch(Context context, String offerId) {
        MethodBeat.i(39121);
        Intent intent = new Intent(context, RecruitOfferAttachmentsActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("offer_id",offerId);
        context.startActivity(intent);
        MethodBeat.o(39121);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(39122);
        super.onCreate(savedInstanceState);
        offerId = getIntent().getStringExtra("offer_id");
        playbackLauncher = new PlaybackLauncher(this);
        attachmentAdapter = new AttachmentAdapter(this);
        recycler_view.setAdapter(attachmentAdapter);

        // The list is not passed in the Intent. It is read from SessionCache under
        // "RecruitNewOfferDetailActivity", so the caller must store it there before launching. The
        // cast is unchecked. If nothing was stored, the adapter stays empty.
        attachments = (List<AttachFile>) SessionCache.getInstance().get("RecruitNewOfferDetailActivity");
        if (attachments != null && !attachments.isEmpty()) {
            attachmentAdapter.setItems(attachments);
        }

        attachmentAdapter.setItemClickListener(index ->{
            MethodBeat.i(38367);
            RecruitOfferAttachmentsActivity.this.onAttachmentClick(attachmentAdapter, index);
            MethodBeat.o(38367);
        });

        // An empty list shows the bare title and a list of 3 shows "title(3)". When attachments is
        // null, neither branch runs and the title comes from getTitleResId().
        if(attachments != null && attachments.size()<=0){
            this.setTitle(getString(R.string.ay6));
        }else if (attachments != null){
            this.setTitle(getString(R.string.ay6) + "(" + attachments.size() + ")");
        }
        MethodBeat.o(39122);
    }

    private void onAttachmentClick(AttachmentAdapter adapter, int position) {
        MethodBeat.i(39123);
        // Clicks that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            MethodBeat.o(39123);
            return;
        }

        AttachFile attach = adapter.getItem(position);
        if(attach==null){
            MethodBeat.o(39123);
            return;
        }
        // The checks run in order. A file that matches several, such as an image, is handled by
        // the first match.
        if (FileUtils.isImageFile(attach.fileName)) {
            startDownload(adapter.getItem(position));
        } else if (FileUtils.isPlayableVideo(attach.isVideo(), attach.fileName)) {
            FileModel2 fileModel = new FileModel2();
            fileModel.setName(attach.fileName);
            fileModel.setPickCode(attach.pickCode);
            fileModel.setSize(attach.fileSize);
            // 8 is the same value openMusicPlayer passes as the request's "from".
            fileModel.applyDownloadParams(DownloadParams.ofScheduledFile(fileModel,
                    attach.gid,
                    8,
                    attach.offer_id,
                    attach.sha1,
                    attach.pid,
                    attach.fileId));

            // An already-downloaded file, looked up by pick code, opens from local storage without
            // any network check.
            if(YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().isDownloaded(attach.getPickCode(), "0")){
                FileUtils.openLocalFile(this, YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getLocalPath(fileModel.getName(), "0"), fileModel.getName());
                MethodBeat.o(39123);
                return ;
            }
            // With no connection, an error toast is shown and nothing plays.
            if (!NetworkChecker.isNetworkConnected(this)) {
                ToastUtils.showDefaultError(this);
                MethodBeat.o(39123);
                return;
            }
            // The choice dialog appears only off Wi-Fi and only when mobile downloads are not
            // allowed. In every other connected case the clicked item plays directly.
            if (!NetworkChecker.isWifiConnected(this)
                    && !SettingManager.getInstance().getFileSettings().isAllowMobileDownload()) {
                ChoiceDialog.DialogType videoType = ChoiceDialog.DialogType.video;
                ChoiceDialog choiceDialog = new ChoiceDialog(this);
                choiceDialog.show(videoType, (di, i) -> {
                    playFromChoice(fileModel, adapter,di, i);
                }, null);
                choiceDialog.show();
            } else {
                playbackLauncher.playAdapterItemAt(fileModel, adapter, position,attach.offer_id);
            }
        } else if (FileUtils.isCommonAudio(MimeTypes.getExtension(attach.fileName))) {
            openMusicPlayer(attach);
        } else if (FileUtils.isDocumentFile(attach.fileName)) {
            // A document already present in the cloud is downloaded straight away. Otherwise a
            // menu offers a download or a queued downloader task.
            if (FileUtils.isCloudFileExists(attach.pickCode)) {
                startDownload(adapter.getItem(position));
            } else {
                FileUtils.showFileActionMenu(recycler_view, this, new FileUtils.FileMenuCallback() {
                    @Override
                    public void onPrimaryAction() {
                        MethodBeat.i(38992);
                        startDownload(adapter.getItem(position));
                        MethodBeat.o(38992);
                    }

                    @Override
                    public void onSecondaryAction() {
                        MethodBeat.i(38993);
                        YYWCloudOfficeApplication.getInstance()
                                .getDownloader()
                                .download(toFileModel(attach), false, RecruitOfferAttachmentsActivity.this, false);

                         MethodBeat.o(38993);
                    }
                });
            }
        }else {
            startDownload(adapter.getItem(position));
        }
        MethodBeat.o(39123);
    }

    /**
     * The dialog and the chosen button index are not used. The whole adapter list is handed to the
     * player.
     */
    private void playFromChoice(FileModel2 fileModel, AttachmentAdapter adapter, DialogInterface di, int i) {
        MethodBeat.i(39127);
        playbackLauncher.playAdapterList(fileModel, adapter);
        MethodBeat.o(39127);
    }

    private void openMusicPlayer(AttachFile attach) {
        MethodBeat.i(39124);
        MusicRequest musicRequest = new MusicRequest();
        musicRequest.setPickCode(attach.pickCode);
        musicRequest.setFrom(8);
        musicRequest.setMusicName(attach.fileName);
        musicRequest.setGid(attach.getGid());
        musicRequest.setOfferId(String.valueOf(attach.offer_id));
        MusicPlayDetailActivity.start(this, musicRequest);
        MethodBeat.o(39124);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fd;
    }

    @Override
    protected int getTitleResId() {
        return R.string.ay6;
    }

    /**
     * Sets allowNetwork to 0 on the adapter's own item before starting the download, so the change
     * remains on that item.
     */
    protected void startDownload(AttachFile item) {
        MethodBeat.i(39125);
        new AttachFile();
        item.setAllowNetwork(0);
        DownloadActivity.startDownloadWithMode(this, false, AccountUtil.getSessionUid(), item, Integer.MIN_VALUE);
        MethodBeat.o(39125);
    }

    /**
     * Builds the model used by the downloader's "secondary action" path, with the session uid as
     * group id.
     */
    private FileModel2 toFileModel(AttachFile file) {
        MethodBeat.i(39126);
        FileModel2 fileModel = new FileModel2();
        fileModel.setPickCode(file.pickCode);
        fileModel.setSize(file.fileSize);
        fileModel.setName(file.fileName);
        fileModel.setGroupId(AccountUtil.getSessionUid());
        fileModel.setDownloadFrom(1);
        fileModel.setSearchId(file.schId);
        fileModel.setFileId(file.fileId);
        fileModel.setSearchType(file.schType);
        fileModel.setSha1(file.sha1);
        fileModel.setParentId(file.pid);
        fileModel.setDownloadFrom(file.from);
        MethodBeat.o(39126);
        return fileModel;
    }

    /**
     * Reports window focus changes to the tracer after the normal handling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
