package com.melverel.cloudoffice.UI.Message.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.UpdateTgroupHeaderImageBusiness;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.UI.Message.model.ShareLinkResponse;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for group option lists, link and image sharing, and group header image upload.
 */
public class ShareMessagePresenter extends MvpPresenter {


    /**
     * 更多操作选择
     */
    public List<GroupOption> buildGroupOptions(Tgroup group) {
        List<GroupOption> list = new ArrayList<>();
        boolean isCreator = MessageUtils.isCreator(group.getTid());
        boolean isCurrentUserManager = MessageUtils.isCurrentUserManager(group.getTid());
        list.add(new GroupOption(GroupOption.GroupOptionType.OPT_TOP, getContext().getString(R.string.d5i), group.isTop()));
        list.add(new GroupOption(GroupOption.GroupOptionType.OPT_NEW, getContext().getString(R.string.d2d), group.isImNotify()));
        boolean contactHidden = RecentContactManager.getInstance().isContactHidden(getContext(), group.getTid());
        list.add(new GroupOption(GroupOption.GroupOptionType.OPT_SECRET, getContext().getString(R.string.d2f), contactHidden));
        // 跨企业的两人聊天
        if (!(group.isCross() && group.getMembers() != null && group.getMembers().size() <= 2)
                && (isCurrentUserManager || isCreator)) {
            list.add(new GroupOption(GroupOption.GroupOptionType.OPT_VOICE, getContext().getString(R.string.d2n), group.isSendVoice()));
            list.add(new GroupOption(GroupOption.GroupOptionType.OPT_DPT, getContext().getString(R.string.baj), group.isShowDpt()));
        }
        list.add(new GroupOption(GroupOption.GroupOptionType.OPT_REMARK, getContext().getString(R.string.d2o), group.getTgroupRemark()));
        list.add(new GroupOption(GroupOption.GroupOptionType.OPT_CLEAR, getContext().getString(R.string.adn)));
        return list;
    }

    /**
     * The action is the string resource id of the chosen menu entry; unknown ids do nothing.
     */
    public void onOptionClicked(Tgroup group, int action, ShareLinkResponse response) {
        switch (action) {
            case R.string.ap7: {
                // 复制
                DisplayUtil.copyText(response.getDisplayText(), getContext());
                break;
            }
            case R.string.arq: {
                // 短信分享
                sendSms(response.getDisplayText());
                break;
            }
            case R.string.arr: {
                downloadAvatarAndShare(response, group);
                break;
            }
            case R.string.cup: {
                // 应用内分享
                shareLink(
                        AccountUtil.getSessionUid(),
                        response.getTitle(), group.getFace(),
                        response.getUrl(),
                        response.getToken());
                break;
            }
        }
    }

    /**
     * The number 5 is passed as the card type argument to MessageCard.create.
     */
    private void shareLink(String uid, String title, String face, String localUrl, String shareToken) {
        MessageCard card = MessageCard.create(title, face, localUrl, 5, shareToken);
        // Casts the context to Activity, so this presenter must be attached to an Activity view.
        ShareHelper.share((android.app.Activity) getContext(), R.id.share_url, card, uid, true, true, true);
    }

    private void downloadAvatarAndShare(ShareLinkResponse response, Tgroup group) {
        String url = group.getFace();
        GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        saveBitmap(resource, response);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        saveBitmap(
                                BitmapUtils.loadLauncherIcon(getContext()),
                                response);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        saveBitmap(
                                BitmapUtils.loadLauncherIcon(getContext()),
                                response);
                    }

                });

    }

    /**
     * Does nothing when response is null. The delay lock is set before handing off to the external
     * share.
     */
    private void saveBitmap(Bitmap imgFile, ShareLinkResponse response) {
        if (response != null) {
            YYWCloudOfficeApplication.getInstance().setDelayLock(true);
            new ActivityHelper(getContext()).shareWebpageBitmap(response.getUrl(), imgFile, response.getTitle(), response.getDesc(), 0);
        }
    }


    /**
     * 短信分享
     */
    private void sendSms(String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        sendIntent.putExtra("sms_body", text);
        getContext().startActivity(sendIntent);
    }


    public void handleShareAction(int action, String value) {
        switch (action) {
            case R.string.cup:
                // 文件
                shareFile(value);
                break;
            case R.string.arr:
                new ActivityHelper(getContext()).shareImage(value, "", 0);
                break;
            case R.string.cph: {
                // 保存图片
                FileUtils.saveImage((Activity) getContext(), "", new File(value.replace("file://", "")), null);
                break;
            }
            case R.string.cue: {
                // 分享
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File imgFile = new File(value);
                // From Android N a provider URI is used, because file URIs cannot be passed to
                // other apps there; the read grant flag lets the receiver open it.
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ShareHelper.getShareFileUri(getContext(), "image/*", imgFile) :
                                Uri.fromFile(imgFile));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                getContext().startActivity(Intent.createChooser(shareIntent, ""));
                break;
            }
        }
    }

    /**
     * 分享文件
     */
    protected void shareFile(String path) {
        new MessageUtils.PicShareBuilder(buildFileList(path)).share(AppManager.getInstance().getTopActivity(), R.id.share_file_pic);
    }

    private ArrayList<LocalPhoto> buildFileList(String filePath) {
        ArrayList<LocalPhoto> arrayList = new ArrayList<>();
        LocalPhoto photo = new LocalPhoto();
        photo.setPath(filePath);
        arrayList.add(photo);
        return arrayList;
    }

    /**
     * Returns 1 for a manageable cross group with more than two members, 2 for a manageable normal
     * group with more than two, and 0 otherwise, including when members are null.
     */
    public int getGroupType(Tgroup group) {
        if (group != null && MessageUtils.isManagerOrCreator(group.getTid())) {
            if (group.isCross) {
                if (group.getMembers() != null && group.getMembers().size() > 2)
                    return 1;
                if (group.getMembers() != null && group.getMembers().size() <= 2)
                    return 0;
            } else {
                if (group.getMembers() != null && group.getMembers().size() > 2)
                    return 2;
                else
                    return 0;
            }
        }
        return 0;
    }

    /**
     * 上传图片
     */
    public void uploadPicture(String path, String tid, String uid) {
        // Builds the result inside map, so the synchronous upload runs on the thread that
        // subscribes; only delivery moves to the main scheduler.
        addSubscription(Observable.just(new File(path))
                .map(file -> this.buildUploadResult(path, tid, uid, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    this.onUploadResult(path, result);
                }, e -> {
                    this.onUploadError(e);
                }));
    }

    /**
     * Reports any failure as a state 0 result through onTargetRemoved, unless the view is already
     * gone.
     */
    private void onUploadError(Throwable throwable) {
        throwable.printStackTrace();
        if (getView() == null) {
            return;
        }
        HeaderImageResult result = new HeaderImageResult();
        result.setState(false);
        result.setMessage(getContext().getString(R.string.c26));
        ((MessageActionCallback) getView()).onTargetRemoved(result);
    }

    private void onUploadResult(String path, HeaderImageResult result) {
        MessageActionCallback callback = (MessageActionCallback) getView();
        if (callback != null) {
            if (result.isSuccess()) {
                // 仅在更新成功的时候才需要把本地图片路径绑定到返回的对象
                result.setHeaderImage(path);
                callback.onTargetSelected(result);
            } else {
                callback.onTargetRemoved(result);
            }
        }
    }

    private HeaderImageResult buildUploadResult(String path, String tid, String uid, File file) {
        HeaderImageResult result = new HeaderImageResult();
        if (!file.exists()) {
            result.setState(false);
            result.setMessage(getContext().getString(R.string.d_d));
        } else if (file.length() >= 20 * 1024 * 1024) {
            result.setState(false);
            result.setMessage(getContext().getString(R.string.d_e));
        } else {
            try {
                String fileMd5 = FileHasher.md5(path);
                // 上传图片
                RequestParams params = new RequestParams();
                params.put("tid", tid);
                params.putFile("img", file);
                params.put("md5", fileMd5);
                UpdateTgroupHeaderImageBusiness business = new UpdateTgroupHeaderImageBusiness(
                        params, getContext(), uid);
                // Synchronous post; the response replaces the empty result.
                result = business.executeSync(HttpMethod.Post);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private String contextProvider;

    public String getContextProvider() {
        return contextProvider;
    }
}
