package com.melverel.cloudoffice.UI.File.video.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.transfer2.AbstractDownloadTask;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.ResultEvent;
import com.melverel.cloudoffice.UI.File.video.VideoRequests;
import com.melverel.cloudoffice.UI.File.video.VideoVitamioPlayActivity;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse;
import com.melverel.cloudoffice.UI.File.video.model.SelectableItem;
import com.melverel.cloudoffice.UI.File.video.model.VideoFile;
import com.melverel.cloudoffice.UI.File.video.model.VideoRequestParams;
import com.melverel.cloudoffice.UI.File.video.remote.VideoPlayInfoRequest;
import com.melverel.cloudoffice.UI.File.video.remote.VideoTimeRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fetches play info on a worker thread, then opens the player or shows an error on the main thread
 * through a weakly held handler.
 */
public class VideoPlayHelper extends AbstractDownloadTask {

    /**
     * Static, so each new helper replaces the user info seen by every instance and by the static
     * positive-button callback.
     */
    private static FileModel2 userInfo;
    private final String tag = "VideoPlay";
    private VideoFile videoFile;
    private ProgressDialog progressDialog;
    private VideoRequestParams mediaRequestParam = null;
    private Context context;
    private final int msgLoadDone = 111011;
    private final int msgLoadFail = 111012;
    /**
     * Holds this helper only weakly, so a result arriving after the helper is collected is
     * dropped.
     */
    private final Handler handler = new PlayHandler(this);

    private static class PlayHandler extends WeakHandler {
        public PlayHandler(VideoPlayHelper target) {
            super(target);
        }

        public void dispatchTo(Message msg, VideoPlayHelper target) {
            MethodBeat.i(47284);
            target.handleResult(msg);
            MethodBeat.o(47284);
        }

        @Override
        public void handleRef(Message msg, Object obj) {
            MethodBeat.i(47285);
            dispatchTo(msg, (VideoPlayHelper) obj);
            MethodBeat.o(47285);
        }
    }

    public VideoPlayHelper(Context context, final VideoFile videoFile, FileModel2 userInfo, VideoRequestParams mediaRequestParam) {
        this.context = context;
        this.videoFile = videoFile;
        VideoPlayHelper.userInfo = userInfo;
        this.mediaRequestParam = mediaRequestParam;
    }

    public void handleResult(Message msg) {
        MethodBeat.i(47286);
        // The result can arrive after the screen has closed; showing dialogs on a finishing or
        // destroyed activity would fail.
        if (!isContextValid()) {
            MethodBeat.o(47286);
            return;
        }
        hideProgress();

        if (msg.what == msgLoadFail) {
            ToastUtils.show(context, context.getString(R.string.dbu));
            MethodBeat.o(47286);
            return;
        }

        // Any other message type, and a null body, end in no action.
        final PlayResponse playResponse = (msg.what == msgLoadDone) ? (PlayResponse) msg.obj : null;
        if (playResponse != null) {
            // Queueing responses also open the player, which shows the queue state itself.
            if (playResponse.isPlayable() || playResponse.isQueueing()) {
                if (msg.what == msgLoadDone) {
                    openPlayer(playResponse);
                }
            } else {
                // Code 60030 gives a typed toast and also posts a result event so other screens
                // can react.
                if (playResponse.getCode() == 60030) {
                    ToastUtils.showWithType(context, playResponse.getMessage(), 2);
                    ResultEvent.post(playResponse.getCode(), playResponse.getMessage(), true);
                } else if (playResponse.getCode() == 405) {
                    String message = TextUtils.isEmpty(playResponse.getMessage()) ? context.getString(R.string.ze) : playResponse.getMessage();
                    ToastUtils.show(context, message);
                } else if (playResponse.getCode() != 0 || !TextUtils.isEmpty(playResponse.getMessage())) {
                    // Code 190023 only gets a toast when the context is an activity; otherwise it
                    // falls through to the dialog branch.
                    if (playResponse.getCode() == 190023 && context instanceof Activity) {
                        String message = TextUtils.isEmpty(playResponse.getMessage()) ? context.getString(R.string.bu) : playResponse.getMessage();
                        ToastUtils.show(context, message);
                    } else {
                        // With user info the dialog offers a positive action that starts a
                        // download; without it, only a dismiss button is shown.
                        if (userInfo != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setPositiveButton(R.string.ay5, (dialog, which) -> onPositiveClicked(dialog, which));
                            builder.setMessage(TextUtils.isEmpty(playResponse.getMessage()) ? context.getString(R.string.dbu) : playResponse.getMessage())
                                    .setNegativeButton(R.string.a6l, null).show();
                        } else {
                            new AlertDialog.Builder(context)
                                    .setMessage(TextUtils.isEmpty(playResponse.getMessage()) ? context.getString(R.string.dbu) : playResponse.getMessage())
                                    .setNegativeButton(R.string.bi0, null)
                                    .show();
                        }
                    }
                }
            }
        }
        MethodBeat.o(47286);
    }

    private boolean isContextValid() {
        MethodBeat.i(47296);
        if (context == null) {
            MethodBeat.o(47296);
            return false;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                MethodBeat.o(47296);
                return false;
            }
            // isDestroyed exists only from API 17, so older devices skip this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                MethodBeat.o(47296);
                return false;
            }
        }
        MethodBeat.o(47296);
        return true;
    }

    private static void onPositiveClicked(DialogInterface dialog, int which) {
        MethodBeat.i(47297);
        // Reads the static user info, so it uses whatever the most recent helper set.
        YYWCloudOfficeApplication.getInstance().getDownloader().download(userInfo, false);
        MethodBeat.o(47297);
    }

    public void loadPlayInfo() {
        MethodBeat.i(47288);
        showProgress(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(47298);
                PlayResponse playResponse = new PlayResponse();
                boolean failed = true;
                try {
                    // A failed play info request, including null user info, is sent as a load
                    // failure so the user sees an error message; a failed duration lookup is not.
                    playResponse = fetchPlayInfo(videoFile.getPickCode(), userInfo.toDownloadParams());
                    failed = false;
                    // The server duration is fetched only for type 0 files that returned at least
                    // one item.
                    if (playResponse != null && playResponse.getItems().size() > 0 && videoFile.getType() == 0) {
                        videoFile.setSeconds(getFileCategory(videoFile.getPickCode()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Message msg = handler.obtainMessage();
                msg.what = failed ? msgLoadFail : msgLoadDone;
                msg.obj = playResponse;
                // Posts the result to the main thread after 100 ms instead of touching UI from
                // this worker thread.
                handler.sendMessageDelayed(msg, 100);
                MethodBeat.o(47298);
            }
        }).start();
        MethodBeat.o(47288);
    }

    private void openPlayer(PlayResponse playResponse) {
        MethodBeat.i(47289);
        final Intent intent = new Intent(context, VideoVitamioPlayActivity.class);
        videoFile.setVideoPlayOnline(playResponse);
        // The player reads the video file and request params back from the session cache by these
        // keys, so the keys must match there.
        SessionCache.getInstance().put("videoFile", videoFile);
        if (mediaRequestParam != null) {
            SessionCache.getInstance().put("media_request_param", mediaRequestParam);
        }
        context.startActivity(intent);
        MethodBeat.o(47289);
    }

    /**
     * 显示进度条
     */
    private void showProgress(String message) {
        MethodBeat.i(47290);
        if (TextUtils.isEmpty(message)) {
            message = "正在处理...";
        }
        // The dialog is created once and reused, so repeated calls only update its message.
        if (progressDialog == null) {
            progressDialog = new FullWidthProgressDialog(context);
            // Cancelable, so the user can dismiss it; the worker thread keeps running and the
            // result is still handled.
            progressDialog.setCancelable(true);//设置按返回键或按空白处时，进度框消失
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) progressDialog.show();
        MethodBeat.o(47290);
    }

    /**
     * 隐藏进度条
     */
    private void hideProgress() {
        MethodBeat.i(47291);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(47291);
    }

    /**
     * 不在主线程调用
     */
    public static PlayResponse fetchPlayInfo(String pickCode, DownloadParams downloadParams) throws org.json.JSONException, java.io.IOException {
        MethodBeat.i(47292);
        VideoPlayInfoRequest request = new VideoPlayInfoRequest(YYWCloudOfficeApplication.getInstance(), pickCode);
        // Blocking network call; must run off the main thread.
        PlayResponse response = request.setDownloadListener(downloadParams);
        MethodBeat.o(47292);
        return response;
    }

    /**
     * 获取文件时长(服务端时长)
     */
    public int getFileCategory(String pickCode) {
        MethodBeat.i(47293);
        VideoTimeRequest videoTimeRequest = new VideoTimeRequest(YYWCloudOfficeApplication.getInstance());
        // Blocking request; called only from the worker thread in loadPlayInfo.
        int result = videoTimeRequest.toTestDomain(pickCode);
        MethodBeat.o(47293);
        return result;
    }

    public static void pushFid(PlayResponse.QueueInfo queueInfo) {
        MethodBeat.i(47294);
        try {
            JSONObject json = new JSONObject();
            json.put("fid", queueInfo.getFileId());
            // Posts the file id as JSON to the queue URL, then reads the queue status from the
            // reply into the same object.
            String response = RequestHelper.uploadFile(queueInfo.getUrl(), json.toString(), "text/json");
            queueInfo.parseQueueInfo(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47294);
    }

    public static SelectableItem pushVideo(String pickCode, String sha1, boolean isLoigstered) {
        MethodBeat.i(47295);
        SelectableItem result = new SelectableItem();
        try {
            HashMap<String, String> parameters = new HashMap<String, String>();
            String page = "https://proapi.example/android/files/video_push";
            parameters.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            parameters.put("pickcode", pickCode);
            parameters.put("sha1", sha1);
            // The flag picks "pay_push" when true and "vip_push" when false.
            parameters.put("op", isLoigstered ? "pay_push" : "vip_push");//区分vip_push 或者pay_push
            String response = VideoRequests.postWithParams(page, parameters);

            JSONObject json = new JSONObject(response);
            // On any failure, including a bad response, a default SelectableItem is returned,
            // indistinguishable from a reply with state false.
            result.setSelected(json.optBoolean("state"));
            result.setTag(json.optString("error"));
            result.setIndex(json.optInt("errno"));
        } catch (Exception e) {
        }
        MethodBeat.o(47295);
        return result;
    }

}
