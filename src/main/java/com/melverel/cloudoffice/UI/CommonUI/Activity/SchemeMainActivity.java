/*
 * Routes intents that reach the app from outside to the matching screen, then closes itself: share
 * intents (plain text, images, files, in-app picture and link cards, file pick codes) and
 * oof.office scheme URIs. onCreate first checks the login state and whether MainActivity or
 * JoinGroupActivity is tracked. If the user is logged out or both are gone, it stores the intent,
 * its URI and any extracted images or files in static fields and hands off to SplashActivity.
 * openPendingShare later replays that stored share. Otherwise dispatchIntent runs
 * handleIncomingIntent, which tries the share types in turn, then UploadManager, then
 * handleSchemeUri.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.browserauth.BrowserAuthActivity;
import com.melverel.browserauth.Y114laAppAuthActivity;
import com.melverel.browserauth.Y114laAppAuthActivity2;
import com.melverel.browserauth.YywAppAuthActivity;
import com.melverel.browserauth.event.BrowserAuthHelper;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ShareSession;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.File.utils.FileOpenHelper;
import com.melverel.cloudoffice.UI.Me.Activity.OrganizeInfoActivity;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Message.activity.JoinTalkGroupActivity;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsEditorActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskNoticeNewActivity;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactReviewActivity;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UriPathResolver;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SchemeMainActivity extends AppCompatActivity {
    /**
     * Released and cleared by releaseShareSession before each new intent from onNewIntent is
     * dispatched.
     */
    private ShareSession shareSession;
    /**
     * Static so that it outlives this activity, which finishes right after stashing it. onCreate
     * sets it when the user must pass the splash screen first, and openPendingShare starts it if
     * no image or file stash exists.
     */
    private static Intent pendingIntent;
    /**
     * Images taken from an image share before login; openPendingShare checks this before any other
     * stash.
     */
    private static ArrayList<LocalPhoto> pendingImages;
    /**
     * Files resolved from EXTRA_STREAM by prepareShareFiles.
     */
    private static ArrayList<File> pendingFiles;
    /**
     * Scheme URI kept from a deferred launch; handleSchemeUri falls back to it when the current
     * intent carries no data.
     */
    private static Uri pendingUri;

    /**
     * Replays a share stashed by onCreate, and only the first non-null stash acts: images, then
     * files, then the raw intent. An image share fills both images and files, so images win there.
     */
    public static void openPendingShare(Context context) {
        // Most methods here bracket their bodies with MethodBeat.i and MethodBeat.o, and every
        // early return calls o first so that entries and exits stay paired.
        MethodBeat.i(73533);
        try {
            if (pendingImages != null) {
                openImagePreview(context, pendingImages);
            } else if (pendingFiles != null) {
                uploadSharedFiles(context, pendingFiles);
            } else if (pendingIntent != null) {
                context.startActivity(pendingIntent);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            // A SecurityException gets a cancelable one-button dialog instead of a toast; the
            // button handler is empty, so pressing it only closes the dialog.
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.su)
                    .setMessage(context.getString(R.string.cun))
                    .setPositiveButton(context.getString(R.string.bi0),
                            (dialogInterface, which) -> onPositiveClick(dialogInterface, which))
                    .create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure is reported with a toast on the given context.
            ToastUtils.show(context, context.getString(R.string.cua));
        } finally {
            // Runs on every path, failures included, so the image and file stashes are replayed at
            // most once; pendingIntent is not touched here.
            pendingImages = null;
            pendingFiles = null;
            MethodBeat.o(73533);
        }
    }

    /**
     * Has no body; AlertDialog dismisses itself on a button press, so that is all the button does.
     */
    private static void onPositiveClick(DialogInterface dialogInterface, int which) {
    }

    public static void uploadSharedFiles(Context context, ArrayList<File> files) {
        MethodBeat.i(73534);
        // Creates upload tasks for the files under the current session uid; the list is passed
        // through as given, even when it is empty.
        UploadManager.createTasks(context, files, AccountUtil.getSessionUid());
        MethodBeat.o(73534);
    }

    /**
     * Fills pendingFiles from the EXTRA_STREAM of a SEND or SEND_MULTIPLE intent. It returns true
     * for any such intent with a non-null MIME type, even when no stream exists or no path
     * resolves, and false otherwise. Example: SEND_MULTIPLE with three URIs, one of which resolves
     * to a null path, leaves a list of two files.
     */
    public static boolean prepareShareFiles(Context context, Intent intent) {
        MethodBeat.i(73535);
        if (intent == null) {
            MethodBeat.o(73535);
            return false;
        }
        String action = intent.getAction();
        String type = intent.getType();
        Logger.debug("checkShareFile type=" + type);
        // By precedence this reads as (neither send action) or (no type), and either one rejects
        // the intent.
        if (!Intent.ACTION_SEND.equals(action) && !Intent.ACTION_SEND_MULTIPLE.equals(action) || type == null) {
            MethodBeat.o(73535);
            return false;
        }
        if (Intent.ACTION_SEND.equals(action)) {
            Logger.debug("checkShareFile type=" + intent.toString());
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            Logger.debug("checkShareFile uri=" + (uri != null));
            if (uri != null) {
                // The list is replaced only when a stream exists. A URI whose path cannot be
                // resolved still leaves an empty, non-null list, which openPendingShare treats as
                // a file share.
                pendingFiles = new ArrayList<>();
                String filePath = UriPathResolver.getPath(context, uri);
                Logger.debug("checkShareFile filePath=" + filePath);
                if (filePath != null) {
                    pendingFiles.add(new File(filePath));
                }
            }
        } else {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            Logger.debug("checkShareFile uris=" + (uris != null));
            if (uris != null) {
                pendingFiles = new ArrayList<>();
                String filePath;
                for (Uri uri : uris) {
                    filePath = UriPathResolver.getPath(context, uri);
                    if (filePath != null) {
                        pendingFiles.add(new File(filePath));
                    }
                }
            }
        }
        MethodBeat.o(73535);
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73536);
        super.onCreate(savedInstanceState);
        // Asks AppManager to finish earlier instances of this class, then registers this one;
        // onDestroy removes it again.
        AppManager.getInstance().finishActivitiesOfClass(SchemeMainActivity.class);
        AppManager.getInstance().addActivity(this);
        boolean notLoggedIn = isNotLoggedIn();
        // The deferred path is taken when logged out, or when neither MainActivity nor
        // JoinGroupActivity is tracked. A diskauth login or cancel callback skips it and is
        // dispatched at once.
        if (notLoggedIn || isMainAndJoinClosed()) {
            if (!isLoginOrCancelUri(getIntent().getData())) {
                pendingUri = getIntent().getData();
                pendingIntent = getIntent();
                // Both collectors run on the same intent, so an image share fills pendingImages
                // and pendingFiles together.
                collectShareImages(this, pendingIntent);
                prepareShareFiles(this, pendingIntent);
                // Masks off only FLAG_ACTIVITY_CLEAR_TASK and keeps the other bits, so that
                // replaying the intent later with startActivity does not clear the task.
                int flags = pendingIntent.getFlags();
                flags &= ~Intent.FLAG_ACTIVITY_CLEAR_TASK;
                pendingIntent.setFlags(flags);
                if (pendingIntent != null && "http/plain".equals(pendingIntent.getType())) {
                    // An in-app link share sets a global flag that survives the detour through the
                    // splash screen.
                    SettingManager.getInstance().getGlobalSettings().setPlainTextShare(true);
                }
                // When logged out, auth URIs are dropped so the splash starts without them. They
                // are kept only when the user is logged in but the main screens are closed.
                if (notLoggedIn && isAuthUri(pendingUri)) {
                    pendingUri = null;
                    pendingIntent = null;
                }
                // The URI may be null here; SplashActivity receives it as is.
                SplashActivity.start(this, pendingUri);
                finish();
                MethodBeat.o(73536);
                return;
            }
        }

        // Zero resource ids turn off the enter and exit animations for this pass-through screen.
        overridePendingTransition(0, 0);
        dispatchIntent();
        // These are cleared only after dispatch, because handleSchemeUri may still read pendingUri
        // left by an earlier deferred launch.
        pendingUri = null;
        pendingIntent = null;
        pendingImages = null;
        MethodBeat.o(73536);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(73537);
        super.onNewIntent(intent);
        // handleIncomingIntent reads getIntent(), so the new intent must be set first; without
        // this the previous intent would be dispatched again.
        setIntent(intent);
        releaseShareSession();
        dispatchIntent();
        MethodBeat.o(73537);
    }


    @Override
    protected void onPause() {
        MethodBeat.i(73538);
        super.onPause();
        // Keeps leaving this screen unanimated as well.
        overridePendingTransition(0, 0);
        MethodBeat.o(73538);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(73539);
        super.onResume();
        MethodBeat.o(73539);
    }

    /**
     * Only the dialog button finishes the activity; cancelling by back or by touching outside just
     * closes the dialog. Other failures show a toast and finish at once.
     */
    private void dispatchIntent() {
        MethodBeat.i(73540);
        try {
            handleIncomingIntent();
        } catch (SecurityException e) {
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.su)
                    .setMessage(getString(R.string.cun))
                    .setPositiveButton(getString(R.string.bi0),
                            (dialogInterface, which) -> onDialogDismiss(dialogInterface, which))
                    .create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            ToastUtils.show(getBaseContext(), getString(R.string.cua));
            finish();
        }
        MethodBeat.o(73540);
    }

    private void onDialogDismiss(DialogInterface dialogInterface, int which) {
        MethodBeat.i(73557);
        finish();
        MethodBeat.o(73557);
    }

    private boolean isLoginOrCancelUri(Uri uri) {
        MethodBeat.i(73541);
        if (uri == null) {
            MethodBeat.o(73541);
            return false;
        }
        String uriString = uri.toString();
        boolean result = uriString.startsWith("oof.office://diskauth/login") || uriString.startsWith("oof.office://diskauth/cancel");
        MethodBeat.o(73541);
        return result;
    }

    /**
     * 处理外部分享或发送过来的Intent
     */
    protected void handleIncomingIntent() {
        MethodBeat.i(73542);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!TextUtils.isEmpty(sharedText)) {
                    // openNewsEditor finishes the activity itself.
                    openNewsEditor(sharedText);
                    MethodBeat.o(73542);
                    return;
                }
            } else if (type.startsWith("image/")) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    // A single image is wrapped in a list so that it takes the same path as a
                    // multi-image share.
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    // If the file does not exist, collectImageFiles returns an empty list and
                    // openImagePreview shows a toast instead.
                    openImagePreview(this, collectImageFiles(this, uris));
                    finish();
                    MethodBeat.o(73542);
                    return;
                }
            } else if (type.equals("http/image")) {
                String picUrl = getIntent().getStringExtra("url");
                String picName = getIntent().getStringExtra("name");
                String picSha1 = getIntent().getStringExtra("sha1");
                // The url and the sha1 are required; the name may be missing.
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(picSha1)) {
                    ToastUtils.show(getBaseContext(), getString(R.string.cuk));
                    finish();
                    MethodBeat.o(73542);
                    return;
                }

                // Size defaults to 0 by 0 and the GIF flag to false when the extras are absent.
                int width = getIntent().getIntExtra("width", 0);
                int height = getIntent().getIntExtra("height", 0);
                boolean isGif = getIntent().getBooleanExtra("isgif", false);
                openSharePic(picUrl, picName, picSha1, isGif, width, height);
            } else if (type.equals("http/plain")) {
                // The url and the title are required; the description may be null and the picture
                // url falls back to an empty string.
                if (getIntent().getExtras().getString("url") == null || getIntent().getExtras().getString("title") == null) {
                    ToastUtils.show(getBaseContext(), getString(R.string.cuk));
                    finish();
                    MethodBeat.o(73542);
                    return;
                }
                String url = getIntent().getExtras().getString("url");
                int type1 = getIntent().getIntExtra("type", 0);
                String picUrl = "";
                if (getIntent().getExtras().getString("picUrl") != null)
                    picUrl = getIntent().getExtras().getString("picUrl", "");
                openShare115Home(getIntent().getExtras().getString("title"),
                        getIntent().getExtras().getString("desc"),
                        picUrl, url, type1);
            } else if (type.equals("file/pickCode")) {
                handlePickCode(getIntent().getStringExtra("pick_code"),getIntent().getStringExtra("user_id"));
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (uris != null && uris.size() > 0) {
                    openImagePreview(this, collectImageFiles(this, uris));
                    finish();
                    MethodBeat.o(73542);
                    return;
                }
            }
        }
        // Anything not consumed above is offered to UploadManager, and a true result means it took
        // the intent.
        if (UploadManager.handleShareIntent(this, intent)) {
            finish();
            MethodBeat.o(73542);
            return;
        }
        handleSchemeUri(intent);
        MethodBeat.o(73542);
    }

    /**
     * The url parameter is the card's picture and linkUrl its target. With an empty link it
     * returns without finishing, and the later handleSchemeUri call still finishes the activity.
     */
    private void openShare115Home(String title, String desc, String url, String linkUrl, int type) {
        MethodBeat.i(73543);
        Logger.debug("zhangsan url=" + linkUrl);
        if (TextUtils.isEmpty(linkUrl)) {
            MethodBeat.o(73543);
            return;
        }
        ShareHelper.shareToContactChoice(this, R.id.share_115_home_url,
                MessageCard.create(title, desc, url, linkUrl, type),
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
        finish();
        MethodBeat.o(73543);
    }

    public void openNewsEditor(String sharedText) {
        MethodBeat.i(73544);
        if (!TextUtils.isEmpty(sharedText)) {
            // The text is trimmed before it goes to the editor, and the editor is opened for the
            // current user code.
            NewsEditorActivity.start(this, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), sharedText.trim(), true);
        }
        finish();
        MethodBeat.o(73544);
    }

    /**
     * Acts only when both values are non-empty and the userId equals the current uid; otherwise a
     * mismatch toast is shown. shareFileEntry is passed as the callback that receives the loaded
     * file.
     */
    public void handlePickCode(String pickCode,String userId) {
        MethodBeat.i(73545);
        if (!TextUtils.isEmpty(pickCode)&&!TextUtils.isEmpty(userId)) {
            if(!userId.equals(AccountUtil.getCurrentUid())){
                ToastUtils.show(this, "Acme用户与当前Acme组织用户不一致。");
                MethodBeat.o(73545);
                return;
            }
            FileOpenHelper.loadEntity(this, pickCode, this::shareFileEntry);
        }
        MethodBeat.o(73545);
    }

    private void shareFileEntry(FileModel2 file) {
        MethodBeat.i(73556);
        // The single file is wrapped in a list because the share helper takes a list.
        List<FileModel2> files = new ArrayList<>();
        files.add(file);
        ShareHelper.shareToContactChoiceWithOptions(this, R.id.share_file, R.string.cup, files,
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true,
                2, 2,false);
        MethodBeat.o(73556);
    }

    /**
     * 把 Uri 列表转换成存在的本地图片列表，列表为空时返回 null
     */
    private static ArrayList<LocalPhoto> collectImageFiles(Context context, ArrayList<Uri> uris) {
        // Null or empty input gives null. Otherwise the list holds only URIs whose path resolves
        // to an existing file, and it can be empty. Example: two URIs, one of them pointing to a
        // deleted file, give a list of one photo.
        MethodBeat.i(73546);
        if (uris == null || uris.isEmpty()) {
            MethodBeat.o(73546);
            return null;
        }
        ArrayList<LocalPhoto> photos = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            LocalPhoto photo = new LocalPhoto();
            // Uses the application context, not the caller's context, to resolve the path.
            String picturePath = UriPathResolver.getPath(context.getApplicationContext(), uris.get(i));
            if (picturePath != null) {
                File file = new File(picturePath);
                if (file.exists()) {
                    photo.setPath(picturePath);
                    photos.add(photo);
                }
            }
        }
        MethodBeat.o(73546);
        return photos;
    }

    public static void openImagePreview(Context context, ArrayList<LocalPhoto> photos) {
        MethodBeat.i(73547);
        if (photos != null && !photos.isEmpty()) {
            // The share starts on AppManager's top activity rather than on the context passed in;
            // the context is used only for the failure toast.
            new MessageUtils.PicShareBuilder(photos).share(AppManager.getInstance().getTopActivity());
        } else {
            ToastUtils.show(context, context.getString(R.string.cuk));
        }
        MethodBeat.o(73547);
    }

    private void openSharePic(String picUrl, String picName, String picSha1, boolean isGif, int width, int height) {
        MethodBeat.i(73548);
        // Builds a sized picture message from the extras and opens the contact chooser for the
        // current user code.
        ShareHelper.shareToContactChoice(this, R.id.share_pic, PictureMessage.createWithSize(picUrl, picName, picSha1, false, isGif, width, height),
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
        finish();
        MethodBeat.o(73548);
    }

    private void releaseShareSession() {
        MethodBeat.i(73549);
        // Only an active session has its listener detached before release; the field is cleared in
        // every case.
        if (shareSession != null && shareSession.isActive()) {
            shareSession.setListener(null);
            shareSession.release();
        }
        shareSession = null;
        MethodBeat.o(73549);
    }


    private void handleSchemeUri(Intent intent) {
        MethodBeat.i(73550);
        Uri uri = intent.getData();
        if (uri == null) {
            uri = pendingUri;
        }
        if (uri != null) {
            String scheme = uri.getScheme();
            Logger.info("oof", uri.toString());
            if (!TextUtils.isEmpty(scheme) && scheme.equals("oof.office")) {
                String urlString = uri.toString();
                List<String> list = uri.getPathSegments();
                if (urlString.startsWith("oof.office://wlinvite/")) {
                    if (list != null && list.size() > 0) {
                        JoinTalkGroupActivity.start(this, list.get(0));
                    }
                } else if (urlString.startsWith("oof.office://feed/")) {
                    String gId = list.get(0);
                    String feedId = list.get(1);
                    DynamicDetailsActivity.startWithSelectComment(this, feedId, gId);
                } else if (urlString.startsWith("oof.office://wlrtinvite/")) {
                    if (list != null && list.size() > 0) {
                        String token = list.get(0);
                        new TalkGroupPresenter().joinGroupWithToken(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), token, this);
                    }
                } else if (urlString.startsWith("oof.office://wl")) {
                    if (list != null && list.size() > 0) {
                        String connName = list.get(0);
                        // Opens a chat only with someone other than the current account.
                        if (!connName.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
                            MessageUtils.openChat(this, connName, 0);
                        }
                    }
                } else if (urlString.startsWith("oof.office://url/")) {
                    // Strips the prefix, then URL-decodes the rest; if decoding throws, the raw
                    // text is used. Example: a%2Fb becomes a/b.
                    String url = urlString.replace("oof.office://url/", "");
                    if (url.length() > 0) {
                        String newUrl = url;
                        try {
                            newUrl = URLDecoder.decode(url, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Intent linkIntent = new Intent(this, WebBrowserActivity.class);
                        linkIntent.putExtra("url", newUrl);
                        linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(linkIntent);
                    }
                } else if (urlString.startsWith("oof.office://task")) {
                    // The word notice anywhere in the URI opens the notice screen.
                    if (urlString.contains("notice")) {
                        TaskNoticeNewActivity.start(this, true);
                    } else {
                        if (list != null && list.size() > 1) {
                            if (!urlString.contains("/invite-")) {
                                String gId = list.get(0);
                                String taskInfo = list.get(1);
                                // Despite the variable name, this finds the first dash. For t77-3
                                // it gives task t77 at cursor 3; for a-b-4 the cursor text b-4
                                // fails to parse, the exception is caught and nothing opens. A
                                // dash at the start or end is skipped.
                                int lastIndexOf = taskInfo.indexOf("-");
                                if (lastIndexOf > 0 && lastIndexOf < taskInfo.length() - 1) {
                                    String taskId = taskInfo.substring(0, lastIndexOf);
                                    int taskCursor = 0;
                                    try {
                                        taskCursor = Integer.valueOf(taskInfo.substring(lastIndexOf + 1));
                                        TaskDetailsActivity.startDetail(this, gId, taskId, taskCursor);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // Fewer than two segments opens the main screen on tab 1, the same tab
                            // the me link uses.
                            MainActivity.startWithTab(this, 1);
                        }
                    }
                } else if (urlString.startsWith("oof.office://me")) {
                    MainActivity.startWithTab(this, 1);
                } else if (urlString.startsWith("oof.office://calendar")) {
                    // Needs four segments; a non-numeric fourth segment leaves the id at 0 and the
                    // detail still opens.
                    if (list != null && list.size() > 3) {
                        long id = 0L;
                        String cid = list.get(0);
                        String gid = list.get(1);
                        String calId = list.get(2);
                        try {
                            id = Long.valueOf(list.get(3));
                        } catch (Exception e) {
                        }
                        CalendarDetailWebActivity.start(this, cid, gid, calId, id);
                    }
                } else if (urlString.startsWith("oof.office://news")) {
                    if (list != null && list.size() > 1) {
                        String gId = list.get(0);
                        String newsId = list.get(1);
                        NewsDetailActivity.startNewsDetail(this, gId, newsId);
                    }
                } else if (urlString.startsWith("oof.office://admin/")) {
                    if (list != null && list.size() > 1) {
                        // Only the renewal action is handled. The optional third segment is a user
                        // id, and the organization screen opens only when it is the current user
                        // and that user is admin of the group; any other case opens the contact
                        // review builder with the group id.
                        String action = list.get(0);
                        if ("renewal".equals(action)) {
                            String gId = list.get(1);
                            String uId = null;
                            if (list.size() > 2) {
                                uId = list.get(2);
                            }
                            if (!TextUtils.isEmpty(uId) && AccountUtil.isCurrentUser(uId)
                                    && AccountUtil.isAdminOf(gId)) {
                                OrganizeInfoActivity.start(this, gId, 0L, uId, getResources()
                                        .getInteger(R.integer.u), false);
                            } else {
                                ContactReviewActivity.Builder builder = new ContactReviewActivity.Builder(this);
                                builder.setUserId(gId);
                                builder.setEditable(true);
                                builder.setTargetClass(ContactReviewActivity.class);
                                builder.start();
                            }
                        }
                    }
                } else if (urlString.startsWith("oof.office://brauth/")) {
                    if (list != null && list.size() > 0) {
                        BrowserAuthActivity.start(this, list.get(0));
                    }
                } else if (urlString.startsWith("oof.office://diskauth/")) {
                    if (list != null && list.size() > 0) {
                        String path = list.get(0);
                        // login hands the second segment to BrowserAuthHelper, cancel returns to
                        // LoginActivity, and any other first segment is passed to the auth screen
                        // as its argument.
                        if ("login".equals(path)) {
                            if (list.size() > 1) {
                                BrowserAuthHelper.handleLogin(list.get(1));
                            }
                        } else if ("cancel".equals(path)) {
                            LoginActivity.start(this);
                        } else {
                            YywAppAuthActivity.startAuthActivity(this, list.get(0));
                        }
                    }
                } else if (urlString.startsWith("oof.office://114la_auth/")) {
                    if (list != null && list.size() > 0) {
                        Y114laAppAuthActivity.start114la(this, list.get(0));
                    }
                } else if (urlString.startsWith("oof.office://114la_auth_ex/")) {
                    if (list != null && list.size() > 0) {
                        Y114laAppAuthActivity2.startEx(this, list.get(0));
                    }
                } else if (urlString.startsWith("oof.office://group")) {
                    if (list != null && list.size() > 0) {
                        String gId = list.get(0);
                        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gId);
                        // Switches only when the group exists, the account state check returns
                        // false and the group is not already the current user code.
                        if (group != null && !AccountUtil.checkAccountState(this, group)
                                && !group.getName().equals(
                                YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                            List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance()
                                    .getCurrentUser().getGroups();
                            AccountManager2.AccountGroup item;
                            // Marks the matching group current and all others not. Example: groups
                            // A and B, switching to B, leaves A false and B true, then saves,
                            // reloads the account and posts the switch event.
                            for (int i = 0; i < groups.size(); i++) {
                                item = groups.get(i);
                                if (item.getName().equals(group.getName())) {
                                    item.setCurrent(true);
                                    YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(item.getName());
                                    ThemeHelper.saveAccountInfo(item);
                                    new AccountActions(this).loadCurrentAccount();
                                } else {
                                    item.setCurrent(false);
                                }
                            }
                            EventBus.getDefault().post(new AccountEvent("scheme", group));
                        }

                    }
                } else {
                    // An unknown oof.office path starts the splash unless MainActivity is tracked
                    // and not finishing.
                    Activity activity = AppManager.getInstance().findActivity(MainActivity.class);
                    if (activity == null || activity.isFinishing()) {
                        startActivity(new Intent(this, SplashActivity.class));
                    }
                }
            }
        }
        finish();
        MethodBeat.o(73550);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73551);
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        MethodBeat.o(73551);
    }

    /**
     * 判断当前是否为未登录状态
     */
    private boolean isNotLoggedIn() {
        MethodBeat.i(73552);
        // Logged out means no current user, no cookies, or no stored account entity; the cast
        // selects the String overload of the lookup.
        boolean result = YYWCloudOfficeApplication.getInstance().getCurrentUser() == null
                || YYWCloudOfficeApplication.getInstance().getCurrentUser().getCookies() == null
                || AccountMetadataStore2.getInstance().getAccountEntityByUserId((String) null) == null;
        MethodBeat.o(73552);
        return result;
    }

    /**
     * 判断主页面和重新加入已被关闭
     */
    private boolean isMainAndJoinClosed() {
        MethodBeat.i(73553);
        // True only when neither MainActivity nor JoinGroupActivity is tracked by AppManager.
        boolean result = AppManager.getInstance().findActivity(MainActivity.class) == null
                && AppManager.getInstance().findActivity(JoinGroupActivity.class) == null;
        MethodBeat.o(73553);
        return result;
    }

    /**
     * 判断是否为认证相关的 URI
     *
     * @param uri URI
     * @return 是否为认证相关
     */
    private boolean isAuthUri(Uri uri) {
        MethodBeat.i(73554);
        if (uri == null) {
            MethodBeat.o(73554);
            return false;
        }
        String uriString = uri.toString();
        // These are the four prefixes of the auth branches in handleSchemeUri; onCreate drops such
        // URIs only when logged out.
        boolean result = uriString.startsWith("oof.office://brauth/")
                || uriString.startsWith("oof.office://diskauth/")
                || uriString.startsWith("oof.office://114la_auth/")
                || uriString.startsWith("oof.office://114la_auth_ex/");
        MethodBeat.o(73554);
        return result;
    }

    /**
     * 收集分享图片到 pendingImages（供登录后打开预览使用）。
     * 是图片分享的 Intent 时返回 true；否则返回 false。
     */
    private boolean collectShareImages(Context context, Intent intent) {
        // A SEND without a stream still returns true but leaves pendingImages unchanged. A
        // SEND_MULTIPLE with a missing list sets it to null, because collectImageFiles returns
        // null for that input.
        MethodBeat.i(73555);
        if (intent == null) {
            MethodBeat.o(73555);
            return false;
        }
        String action = intent.getAction();
        String type = intent.getType();
        if ((!Intent.ACTION_SEND.equals(action) && !Intent.ACTION_SEND_MULTIPLE.equals(action))
                || type == null
                || !type.startsWith("image/")) {
            MethodBeat.o(73555);
            return false;
        }

        if (Intent.ACTION_SEND.equals(action)) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(uri);
                pendingImages = collectImageFiles(context, uris);
            }
        } else {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            pendingImages = collectImageFiles(context, uris);
        }
        MethodBeat.o(73555);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards each focus change to the MethodBeat tracer.
        MethodBeat.at(this, hasFocus);
    }
}
