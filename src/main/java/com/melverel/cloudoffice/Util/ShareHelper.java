package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils.PicShareBuilder;
import com.melverel.cloudoffice.UI.News.Activity.NewsEditorActivity;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.ShareContactChoiceMainActivity;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Static entry points for sharing: in-app editors, the contact picker, WeChat via ActivityHelper,
 * other apps, and URIs for files to be shared.
 */
public class ShareHelper {

    /**
     * When offline, only the no-network toast is shown and the editor is not opened.
     */
    public static void shareToNewsEditor(Context context, String content) {
        MethodBeat.i(89173);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            MethodBeat.o(89173);
            return;
        }
        NewsEditorActivity.start(context, YYWCloudOfficeApplication.getInstance().
                getCurrentUserCode(), content, false);
        MethodBeat.o(89173);
    }

    /**
     * Targets one fixed package and activity. If that app isn't installed, startActivity throws,
     * and the catch shows a toast and opens a web page instead.
     */
    public static void shareTextToExternalApp(Context context, String shareText) {
        MethodBeat.i(89174);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setClassName("com.ylmf.androidclient",
                    "com.ylmf.androidclient.UI.MainBossActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showResString(context, R.string.a6x, new Object[0]);
            WebUtils.openUrl(context, "http://m.example");
        }
        MethodBeat.o(89174);
    }

    /**
     * Short name of shareToContactChoice.
     */
    public static void share(Activity context, int shareId, Object shareResult, String shareSource,
                             boolean selectFamily, boolean showGroupContact, boolean isFirstSend) {
        shareToContactChoice(context, shareId, shareResult, shareSource, selectFamily, showGroupContact, isFirstSend);
    }

    /**
     * Short name of shareToContactChoiceWithTitle.
     */
    public static void share(Activity context, int shareId, int titleRes, Object shareResult, String shareSource,
                             boolean selectFamily, boolean showGroupContact, boolean isFirstSend) {
        shareToContactChoiceWithTitle(context, shareId, titleRes, shareResult, shareSource, selectFamily, showGroupContact, isFirstSend);
    }

    /**
     * Short name of shareToContactChoiceWithText.
     */
    public static void share(Activity context, int shareId, int titleRes, Object shareResult, String shareSource,
                             boolean selectFamily, boolean showGroupContact, boolean isFirstSend, String shareTxt, String shareGid) {
        shareToContactChoiceWithText(context, shareId, titleRes, shareResult, shareSource, selectFamily, showGroupContact, isFirstSend, shareTxt, shareGid);
    }

    /**
     * Same as shareToContactChoiceWithTitle, with R.string.cup as the title resource.
     */
    public static void shareToContactChoice(Activity context, int shareId, Object shareResult, String shareSource,
                                            boolean selectFamily, boolean showGroupContact, boolean isFirstSend) {
        MethodBeat.i(89175);
        shareToContactChoiceWithTitle(context, shareId, R.string.cup, shareResult, shareSource,
                selectFamily, showGroupContact, isFirstSend);
        MethodBeat.o(89175);
    }

    /**
     * Opens the share contact picker, carrying shareResult as the tag of a BaseItem. Groups and
     * org are always hidden and self is always shown. selectFamily drives both multi-select and
     * the filter, showGroupContact the friends list, and isFirstSend the recent list.
     */
    public static void shareToContactChoiceWithTitle(Activity context, int shareId, int titleRes, Object shareResult, String shareSource,
                                                     boolean selectFamily, boolean showGroupContact, boolean isFirstSend) {
        MethodBeat.i(89176);
        BaseItem item = new BaseItem();
        item.setTag(shareResult);
        ShareContactChoiceMainActivity.Builder builder = new ShareContactChoiceMainActivity.Builder(context);
        builder.setShareSourceName(shareSource);
        builder.setChoiceMode(selectFamily ? 32 : 16)
                .setShowChatGroup(false)
                .setShowFilterAccounts(selectFamily)
                .setToolBarTitleRes(titleRes, new Object[0])
                .setTargetClass(ShareContactChoiceMainActivity.class);
        builder.setShareId(shareId)
                .setShareModel(item);
        builder.start();
        MethodBeat.o(89176);
    }

    /**
     * As shareToContactChoiceWithTitle, plus chatResultLimit passed through setResumeId.
     */
    public static void shareToContactChoiceWithLimit(Activity context, int shareId, int titleRes, Object shareResult, String shareSource,
                                                     boolean selectFamily, boolean showGroupContact, boolean isFirstSend, int chatResultLimit) {
        MethodBeat.i(89177);
        BaseItem item = new BaseItem();
        item.setTag(shareResult);
        ShareContactChoiceMainActivity.Builder builder = new ShareContactChoiceMainActivity.Builder(context);
        builder.setShareSourceName(shareSource);
        builder.setChoiceMode(selectFamily ? 32 : 16)
                .setShowChatGroup(false)
                .setShowFilterAccounts(selectFamily)
                .setToolBarTitleRes(titleRes, new Object[0])
                .setTargetClass(ShareContactChoiceMainActivity.class);
        builder.setShareId(shareId)
                .setShareModel(item)
                .setResumeId(chatResultLimit);
        builder.start();
        MethodBeat.o(89177);
    }

    /**
     * Unlike the title and limit variants, the filter here follows showGroupContact, not
     * selectFamily. shareTxt becomes the source name and shareGid the gid.
     */
    public static void shareToContactChoiceWithText(Activity context, int shareId, int titleRes, Object shareResult, String shareSource,
                                                    boolean selectFamily, boolean showGroupContact, boolean isFirstSend, String shareTxt, String shareGid) {
        MethodBeat.i(89178);

        BaseItem item = new BaseItem();
        item.setTag(shareResult);
        ShareContactChoiceMainActivity.Builder builder = new ShareContactChoiceMainActivity.Builder(context);
        builder.setShareSourceName(shareSource);
        builder.setChoiceMode(selectFamily ? 32 : 16)
                .setShowChatGroup(false)
                .setShowFilterAccounts(showGroupContact)
                .setToolBarTitleRes(titleRes, new Object[0])
                .setTargetClass(ShareContactChoiceMainActivity.class);
        builder.setShareId(shareId)
                .setShareModel(item)
                .setShareSourceName(shareTxt)
                .setShareGid(shareGid);
        builder.start();
        MethodBeat.o(89178);
    }

    /**
     * As shareToContactChoiceWithText, plus chatResultLimit passed through setResumeId.
     */
    public static void shareToContactChoiceWithTextLimit(Activity context, int shareId, int titleRes, Object shareResult, String shareSource,
                                                         boolean selectFamily, boolean showGroupContact, boolean isFirstSend, String shareTxt, String shareGid,
                                                         int chatResultLimit) {
        MethodBeat.i(89179);

        BaseItem item = new BaseItem();
        item.setTag(shareResult);
        ShareContactChoiceMainActivity.Builder builder = new ShareContactChoiceMainActivity.Builder(context);
        builder.setShareSourceName(shareSource);
        builder.setChoiceMode(selectFamily ? 32 : 16)
                .setShowChatGroup(false)
                .setShowFilterAccounts(showGroupContact)
                .setToolBarTitleRes(titleRes, new Object[0])
                .setTargetClass(ShareContactChoiceMainActivity.class);
        builder.setShareId(shareId)
                .setShareModel(item)
                .setShareSourceName(shareTxt)
                .setShareGid(shareGid)
                .setResumeId(chatResultLimit);
        builder.start();
        MethodBeat.o(89179);
    }

    /**
     * As shareToContactChoiceWithTitle, plus the max selection count and the allow-cross flag (the picker has no min count).
     */
    public static void shareToContactChoiceWithOptions(
            Activity context, int shareId, int titleRes, Object shareResult,
            String shareSource, boolean selectFamily, boolean showGroupContact,
            boolean isFirstSend, int maxCount, int minCount, boolean isAllowCross) {
        MethodBeat.i(89180);
        BaseItem item = new BaseItem();
        item.setTag(shareResult);
        ShareContactChoiceMainActivity.Builder builder = new ShareContactChoiceMainActivity.Builder(context);
        builder.setShareSourceName(shareSource);
        builder.setChoiceMode(selectFamily ? 32 : 16)
                .setShowChatGroup(false)
                .setMaxSelectCount(maxCount)
                .setShowFilterAccounts(selectFamily)
                .setToolBarTitleRes(titleRes, new Object[0])
                .setShowCrossGroup(isAllowCross)
                .setTargetClass(ShareContactChoiceMainActivity.class);
        builder.setShareId(shareId)
                .setShareModel(item);
        builder.start();
        MethodBeat.o(89180);
    }

    /**
     * type is the string resource id of the chosen menu item. Unknown ids do nothing.
     */
    public static void shareByType(Context context, int type, String filepath) {
        MethodBeat.i(89181);
        switch (type) {
            case R.string.cup:
                // The picture share opens on the top activity, not on context, and follows the
                // global original-image setting.
                ArrayList<LocalPhoto> images = buildSelectedImages(filepath, SettingManager.getInstance().getGlobalSettings().isOriginalImage());
                new PicShareBuilder(images, YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid())
                        .share(AppManager.getInstance().getTopActivity(), R.id.share_upload_pic_screen_shot);
                break;
            case R.string.ad8:
                //朋友圈
                new ActivityHelper(context).shareImage(filepath, "", 1);
                break;
            case R.string.arr:
                //微信好友
                new ActivityHelper(context).shareImage(filepath, "", 0);
                break;
            case R.string.bcy:
                //微圈
                new com.melverel.cloudoffice.UI.circle.utils.ShareHelper(context).shareToChannel("", "", com.melverel.cloudoffice.UI.circle.utils.ShareHelper.TYPE_IMAGE,
                        new BitmapDrawable(filepath));
                break;
            default:
                break;
        }
        MethodBeat.o(89181);
    }

    /**
     * itemId is the string resource id of the chosen share target; unknown ids do nothing.
     * pageTitle is the page name plus a fixed suffix, so "Sales" gives "Sales-招聘首页".
     */
    public static void shareRecruitJob(Activity activity, int itemId, String shareUrl, GroupHeadResult.PageHead pageHead) {
        MethodBeat.i(89182);
        String title = activity.getString(R.string.bh6);
        String url = shareUrl;
        String pageTitle = pageHead.getGroupName() + "-招聘首页";
        String description = buildJobDescription(pageHead);
        switch (itemId) {
            case R.string.a_q:
                // The page title is carried in the fragment after "#".
                openUrl(url + "#" + pageTitle, activity);
                break;
            case R.string.abj:
                com.melverel.cloudoffice.UI.circle.utils.ShareHelper shareHelper = new com.melverel.cloudoffice.UI.circle.utils.ShareHelper(activity);
                shareHelper.shareToChannel(title, url, com.melverel.cloudoffice.UI.circle.utils.ShareHelper.TYPE_APP, null);
                break;
            case R.string.ad7:
                // The last argument picks chat (0) or timeline (1), as in the next case.
                CircleShareUtils.saveImageWithDialog(activity, pageTitle, description, url, pageHead.getGroupFace(), 0);
                break;
            case R.string.ad8:
                CircleShareUtils.saveImageWithDialog(activity, pageTitle, description, url, pageHead.getGroupFace(), 1);
                break;
            case R.string.bd0:
                CircleShareUtils.shareToCommonApp(activity, title, title, url);
                break;
            // Both ids open the URL in a browser.
            case R.string.c19:
            case R.string.c18:
                ChannelInfo.openUrlInBrowser(activity, url);
                break;
            case R.string.cu4:
                DynamicUrlInfo info = new DynamicUrlInfo();
                info.setTitle(pageTitle);
                info.setUrl(url);
                info.setIcon(AccountUtil.getContact(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()).getAvatar());
                CRMDynamicWriteActivity.startWithShareLink(activity, info, "", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                break;
            case R.string.cup:
                int color = Color.parseColor("#801A2535");
                TextUtil.colorText(description, color);
                // The picker opens with multi-select, friends and recent all enabled.
                shareToContactChoice(activity, R.id.share_url,
                        MessageCard.buildCard(pageTitle, pageHead.getGroupFace(), url, 10, description),
                        YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
                break;
            default:
                break;
        }
        MethodBeat.o(89182);
    }

    /**
     * Joins the parts with " | ", treating an empty category or a count of "0" as absent. For
     * example, "Tech","5","Shanghai" gives "Tech | 5 | Shanghai", "","5" gives "5 | Shanghai",
     * "Tech","0" gives "Tech | Shanghai", and "","0" gives "Shanghai".
     */
    private static String buildJobDescription(GroupHeadResult.PageHead pageHead) {
        MethodBeat.i(89183);
        String description;
        if (TextUtils.isEmpty(pageHead.getIndustry()) || TextUtils.equals(pageHead.getNumber(), "0")) {
            if (!TextUtils.isEmpty(pageHead.getIndustry())) {
                description = pageHead.getIndustry() + " | " + pageHead.getType();
            } else if (!TextUtils.equals(pageHead.getNumber(), "0")) {
                description = pageHead.getNumber() + " | " + pageHead.getType();
            } else {
                description = pageHead.getType();
            }
        } else {
            description = pageHead.getIndustry() + " | " + pageHead.getNumber() + " | " + pageHead.getType();
        }
        MethodBeat.o(89183);
        return description;
    }

    /**
     * Wraps the single path in a one-item list, since PicShareBuilder takes a list.
     */
    private static ArrayList<LocalPhoto> buildSelectedImages(String filepath, boolean isOriginImage) {
        MethodBeat.i(89184);
        ArrayList<LocalPhoto> selectedImages = new ArrayList<>();
        LocalPhoto image = new LocalPhoto();
        image.setPath(filepath);
        image.original = isOriginImage;
        selectedImages.add(image);
        MethodBeat.o(89184);
        return selectedImages;
    }

    private static void openUrl(String url, Context context) {
        MethodBeat.i(89185);
        DisplayUtil.openLink(url, context, true);
        MethodBeat.o(89185);
    }

    public static Uri getShareFileUri(Context context, String type, File file) {
        MethodBeat.i(89186);
        Uri fileUri = null;
        if (context == null) {
            Logger.error("ShareUtils", "getFileUri current activity is null.");
            MethodBeat.o(89186);
            return null;
        }

        if (file == null || !file.exists()) {
            Logger.error("ShareUtils", "getFileUri file is null or not exists.");
            MethodBeat.o(89186);
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(file);
        } else {
            // An empty type is treated as any file.
            if (TextUtils.isEmpty(type)) {
                type = "*/*";
            }

            switch (type) {
                case "audio/*":
                    fileUri = queryAudioUri(context, file);
                    break;
                case "video/*":
                    fileUri = queryVideoUri(context, file);
                    break;
                case "image/*":
                    fileUri = queryImageUri(context, file);
                    break;
                case "*/*":
                    fileUri = queryFileUri(context, file);
                    break;
            }

        }

        if (fileUri == null) {
            fileUri = buildFileUri(file);
        }

        MethodBeat.o(89186);
        return fileUri;
    }

    /**
     * Looks up the Files table by exact absolute path and returns a content URI for the first
     * match, or null. Unlike the media variants, it never inserts a row.
     */
    private static Uri queryFileUri(Context context, File file) {
        MethodBeat.i(89187);
        String filePath = file.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID};

        Uri queryUri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Files.FileColumns._ID));
                queryUri = MediaStore.Files.getContentUri("external", id);
            }
            cursor.close();
        }

        MethodBeat.o(89187);
        return queryUri;
    }

    private static Uri queryImageUri(Context context, File file) {
        MethodBeat.i(89188);
        String filePath = file.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};

        Uri queryUri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.ImageColumns.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                queryUri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
            }
            cursor.close();
        }

        if (queryUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
            queryUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        MethodBeat.o(89188);
        return queryUri;
    }

    /**
     * Same lookup-then-insert as queryImageUri, against the video table.
     */
    private static Uri queryVideoUri(Context context, File file) {
        MethodBeat.i(89189);
        String filePath = file.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Video.VideoColumns._ID};

        Uri queryUri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.VideoColumns.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                queryUri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + id);
            }
            cursor.close();
        }

        if (queryUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.VideoColumns.DATA, filePath);
            queryUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        MethodBeat.o(89189);
        return queryUri;
    }

    /**
     * Same lookup-then-insert as queryImageUri, against the audio table.
     */
    private static Uri queryAudioUri(Context context, File file) {
        MethodBeat.i(89190);
        String filePath = file.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Audio.AudioColumns._ID};

        Uri queryUri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.AudioColumns.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                queryUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/media"), "" + id);
            }
            cursor.close();
        }

        if (queryUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.AudioColumns.DATA, filePath);
            queryUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }

        MethodBeat.o(89190);
        return queryUri;
    }

    private static Uri buildFileUri(File file) {
        MethodBeat.i(89191);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // allow exposing file:// uris on newer platforms
            try {
                Method m = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                // A failed reflective call is only printed, and the URI is still returned.
                e.printStackTrace();
            }
        }

        Uri fileUri = Uri.parse("file://" + file.getAbsolutePath());

        MethodBeat.o(89191);
        return fileUri;
    }

}
