package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CornerRadiusTransform;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.GifDownloadStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.IconItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.UI.Message.event.NameEvent;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    BitmapLruCache<String, Object> imageCache;
    protected LongClickListener longClickListener;
    protected MsgActionListener actionListener;
    protected PicItemClickListener picItemListener;
    protected PicLongClickListener picLongClickListener;
    protected SmileyClickListener smileyClickListener;
    protected FaceClickListener faceClickListener2;
    protected SmileyLongClickListener smileyLongClickListener;
    protected MargeMsgClickListener margeMsgClickListener;
    protected MargeMsgLongClickListener margeMsgLongClickListener;
    protected String groupId;
    protected OnResendMsgListener resendListener;
    private boolean accessible;
    public float offsetX = 0;
    public float offsetY = 0;
    protected int contentOffset = 33;
    protected int contentMargin = 16;
    protected PicSizeCalculator imageLoader;
    private int selectedPosition = -1;

    protected static class DrawableLabel {
        Drawable drawable;
        String label;

        DrawableLabel(Drawable drawable, String label) {
            this.drawable = drawable;
            this.label = label;
        }
    }

    public interface MsgActionListener {
        void onItemAction(ChatMessage3 chatMessage);

        void onRetry();
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 chatMessage);
    }

    public interface FaceClickListener {
        void onFaceClick(String code, String text);
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    public interface MsgNoticeManageListener {
        void onMsgNoticeManageClick(ChatMessage3 chatMessage, boolean isDenied);
    }

    public interface LongClickListener {

        /**
         * 长按操作
         */
        void onLongClick(View view, String message, String flag, Drawable name);
    }

    public interface PicItemClickListener {
        void onPicItemClick(List<PictureMessage> pics, int index, View v, int unreadNumber);
    }

    public interface OnUnreadClickListener {
        void onUnreadClick(ChatMessage3 chatMessage);
    }

    public interface OnCustomerLongClickListener {
        void onCustomerLongClick(View view, ChatMessage3 chatMessage);
    }

    public interface OnResendMsgListener {
        void resendMsg(ChatMessage3 chatMessage, TextView sendState, View view);

    }

    public interface DoubleClickListener {
        public void onDoubleClick(ChatMessage3 chatMessage);
    }

    public interface OnVoiceItemClickListener {
        void onItemClick(int position, ChatMessage3 chatMessage, VoiceLineView voiceLineView);
    }

    public interface FileClickListener {
        public void onFileClick(ChatMessage3 msg);

    }

    public interface YywFileClickListener {
        public void onYywFileClick(View view, ChatMessage3 msg);

    }

    public interface FileLongClickListener {
        public void onFileLongClickListener(View view, ChatMessage3 msg);

    }

    public interface CustomerClickListener {
        public void onCustomerClick(ChatMessage3 msg);

    }

    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }

    public void renderSmiley(final View root,
                             final GifImageView messageSmileyIv,
                             final ChatMessage3 chatMessage,
                             final ImageView messageSmileyPv,
                             final ImageView gifSign, ThemeCheckView checkIcon) {
        final SmileyMessage smiley = chatMessage.getSmileyMessage();
        String smileyUrl;
        boolean needGif = false;
        Logger.debug("renderSmileData isCache=" + smiley.isCache() + " ,showGif=" + smiley.isGif() + " iswifiConnnet=" + DisplayUtil.isWifiConnected(context));
        // needGif becomes true only for a custom gif that is not cached while off Wi-Fi. In that
        // case the non-HD detail URL is used, the gif badge is shown, and the gif branch below is
        // skipped, so the image is loaded as a still bitmap through Glide.
        if (!DisplayUtil.isWifiConnected(context) && smiley.getCode().equals("custom/")) {
            if (smiley.isGif()) {
                //未缓存到本地
                if (!smiley.isCache()) {
                    smileyUrl = EmojiImageUrls.buildImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
                    needGif = true;
                } else {
                    smileyUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
                }
            } else {
                smileyUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
            }
        } else {
            smileyUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getUseCode(), smiley.getCode(), context);
        }
        //gif标记
        gifSign.setVisibility(needGif ? View.VISIBLE : View.GONE);

        PictureMessage pc = new PictureMessage();
        pc.setHeight(smiley.getHeightOrDefault());
        pc.setWidth(smiley.getWidthOrDefault());
        imageLoader.applyPicRect(messageSmileyIv, imageLoader.calculateRect(pc));
        Logger.debug("renderSmileData smileyUrl=" + smileyUrl);
        messageSmileyIv.setImageResource(R.mipmap.cv);
        if (!smiley.getCode().equals("custom/")) {

            if (imageCache.get(smileyUrl) != null) {
                fadeOut(messageSmileyPv);
                messageSmileyIv.setTag(smileyUrl);
                // For smileys the cache always stores the downloaded File, not a decoded image, so
                // this cast matches what loadSmileyIcon and loadGifSmileyIcon put.
                File f = (File) imageCache.get(smileyUrl);
                if (DisplayUtil.isGifFile(f)) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        messageSmileyIv.setImageDrawable(gifDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //非gif
                    messageSmileyIv.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(f)));
                }
            } else {
                messageSmileyIv.setImageResource(R.mipmap.cv);
                // The tag is set before the async load so that showSmileyIcon can tell whether
                // this view still shows the same message when the result arrives.
                messageSmileyIv.setTag(smileyUrl);
                //显示转圈
                fadeIn(messageSmileyPv);
                final String finalSmileyUrl = smileyUrl;
                Observable.just(smileyUrl)
                        .map(s -> loadSmileyIcon(finalSmileyUrl, s))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(iconItem -> showSmileyIcon(messageSmileyIv, messageSmileyPv, iconItem),
                                e -> printSmileyLoadError(e));
            }
        } else {
            messageSmileyIv.setTag(smileyUrl);
            // A custom gif is animated only when needGif is false. Every other custom smiley goes
            // through the Glide bitmap path below.
            if (smiley.isGif() && !needGif) {
                if (imageCache.get(smileyUrl) != null) {
                    fadeOut(messageSmileyPv);
                    File f = (File) imageCache.get(smileyUrl);
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        messageSmileyIv.setImageDrawable(gifDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fadeIn(messageSmileyPv);
                    final String finalSmileyUrl = smileyUrl;
                    Observable.just(smileyUrl)
                            .map(s -> loadGifSmileyIcon(finalSmileyUrl, s))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(iconItem -> showGifSmileyIcon(messageSmileyIv, messageSmileyPv, iconItem),
                                    e -> printGifSmileyLoadError(e));
                }


            } else {
                fadeIn(messageSmileyPv);
                GlideApp.with(context)
                        .asBitmap()
                        .load(ImageUrlHelper.getInstance().resolve(smileyUrl))
                        .dontAnimate()
                        .placeholder(R.drawable.a32)
                        .signature(new ObjectKey(smileyUrl))
                        .diskCacheStrategy(DiskCacheStrategy.c)
                        .transform(new CornerRadiusTransform(DisplayUtil.dipToPx(context, 8.0F), 0))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                fadeOut(messageSmileyPv);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                fadeOut(messageSmileyPv);
                                return false;
                            }
                        })
                        .into(messageSmileyIv);


            }
        }


        // The long-click handler always returns true, so the click listener below never fires
        // after a long press, even when no listener is set.
        messageSmileyIv.setOnLongClickListener(v -> handleSmileyLongClick(chatMessage, v));

        messageSmileyIv.setOnClickListener(v -> handleSmileyClick(root, checkIcon, chatMessage, v));


    }

    // Runs off the main thread: downloads the smiley and decodes it as gif or bitmap
    private IconItem loadSmileyIcon(String smileyUrl, String emittedUrl) {
        try {
            File f = GlideApp.with(context).asFile().load(ImageUrlHelper.getInstance().resolve(smileyUrl)).submit().get();
            Logger.debug("renderSmileData gif=" + DisplayUtil.isGifFile(f));
            Drawable drawable;

            if (DisplayUtil.isGifFile(f)) {

                drawable = new GifDrawable(f);
                // Only gif files are recorded in GifDownloadStore and announced through NameEvent;
                // a still image is cached but not recorded.
                GifDownloadStore.getInstance().saveDownloaded(smileyUrl);
                NameEvent.postName(smileyUrl);
            } else {
                //非gif
                drawable = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(f));
            }


            // The File, not the drawable, is cached, so each later bind decodes a fresh
            // GifDrawable or bitmap from it.
            imageCache.put(smileyUrl, f);
            return new IconItem(smileyUrl, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return new IconItem(smileyUrl, null);
    }

    private void showSmileyIcon(GifImageView messageSmileyIv, ImageView messageSmileyPv, IconItem iconItem) {
        // List rows are recycled, so a download can finish after the view has been rebound to
        // another smiley. The result is applied only when the view's tag still equals the URL it
        // was loaded for; otherwise it is dropped and the spinner is left to the newer load.
        if (iconItem.getName().equals(messageSmileyIv.getTag())) {
            if (iconItem.getIcon() != null) {
                messageSmileyIv.setImageDrawable(iconItem.getIcon());
            } else {
                messageSmileyIv.setImageResource(R.mipmap.cv);
            }
            fadeOut(messageSmileyPv);
        }
    }

    private static void printSmileyLoadError(Throwable e) {
        e.printStackTrace();
    }

    // Runs off the main thread: downloads the smiley and keeps it only when it is a gif
    private IconItem loadGifSmileyIcon(String smileyUrl, String emittedUrl) {
        try {
            File f = GlideApp.with(context).asFile().load(ImageUrlHelper.getInstance().resolve(smileyUrl)).submit().get();
            Logger.debug("renderSmileData gif=" + DisplayUtil.isGifFile(f));
            if (DisplayUtil.isGifFile(f)) {
                GifDrawable drawable = new GifDrawable(f);
                GifDownloadStore.getInstance().saveDownloaded(smileyUrl);
                NameEvent.postName(smileyUrl);
                imageCache.put(smileyUrl, f);

                return new IconItem(smileyUrl, drawable);
            }
            // A null icon makes showGifSmileyIcon fall back to the placeholder.
            return new IconItem(smileyUrl, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new IconItem(smileyUrl, null);
        }
    }

    private void showGifSmileyIcon(GifImageView messageSmileyIv, ImageView messageSmileyPv, IconItem iconItem) {
        // Same recycled-view guard as showSmileyIcon: the result is used only if the view's tag
        // still holds this URL.
        if (iconItem.getName().equals(messageSmileyIv.getTag())) {
            if (iconItem.getIcon() != null) {
                messageSmileyIv.setImageDrawable(iconItem.getIcon());
            } else {
                messageSmileyIv.setImageResource(R.mipmap.cv);
            }
            fadeOut(messageSmileyPv);
        }
    }

    private static void printGifSmileyLoadError(Throwable e) {
        e.printStackTrace();
    }

    private boolean handleSmileyLongClick(ChatMessage3 chatMessage, View v) {
        // Long press is ignored while selecting.
        if (!getSelectMode() && smileyLongClickListener != null) {
            smileyLongClickListener.onSmileyLongClick(v, chatMessage);
        }
        return true;
    }

    private void handleSmileyClick(View root, ThemeCheckView checkIcon, ChatMessage3 chatMessage, View v) {
        // In select mode a tap toggles the row's check state instead of opening the smiley.
        if (getSelectMode()) {
            toggleCheck(root, checkIcon, chatMessage);
        } else if (smileyClickListener != null) {
            smileyClickListener.onSmileyClick(chatMessage);
        }
    }

    /**
     * The spinner is made visible before its animation starts; fadeOut must clear the animation,
     * or it keeps running on a gone view.
     */
    protected void fadeIn(View progress) {
        progress.setVisibility(View.VISIBLE);
        progress.startAnimation(AnimationUtils.loadAnimation(context, R.anim.p));
    }


    protected void fadeOut(View progress) {
        progress.setVisibility(View.GONE);
        progress.clearAnimation();
    }


    protected void renderLocationData(MsgLocationRoundImageView messageCardIcon, ChatMessage3 chatMessage, TextView messageCardName, TextView messageCardUrl, int messageViewStyle) {
        MessageCard card = chatMessage.getMessageCard();
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().resolve(card.getRemark()))
                .dontAnimate()
                .placeholder(R.drawable.a32)
                .signature(new ObjectKey(card.getRemark()))
                .diskCacheStrategy(DiskCacheStrategy.a)
                .transform(
                        new com.bumptech.glide.load.resource.a.g(),
                        new RoundedCornersTransform(context, DisplayUtil.dipToPx(context, 8.0F), 0))
                .into(messageCardIcon);
        // Style 0 uses one stroke colour; every other style uses the other.
        if (messageViewStyle == 0) {
            messageCardIcon.setStrokeColor(context.getResources().getColor(R.color.fe));
        } else {

            messageCardIcon.setStrokeColor(context.getResources().getColor(R.color.di));
        }

        messageCardName.setText(card.getName());
        messageCardUrl.setText(card.getUrl());
    }

    protected void renderFileData(ImageView msgFileIcon, ChatMessage3 chatMessage, TextView fileTypeDescription, TextView fileSize, View targetFileHintLayout, TextView targetFileName, View clickMask, LinearLayout fileContentLayout) {
        OfficeFolder folder = chatMessage.getOfficeFolder();

        List<MsgFileModel> list = folder.getFileModels();
        // The click mask is hidden first and shown again only for a single entry, so multi-entry
        // bubbles never show it.
        clickMask.setVisibility(View.GONE);
        // A single entry shows that entry's own name, icon and size. Any other count shows folder
        // totals. The else branch reads list.get(0), so the list must not be empty.
        if (list.size() == 1) {
            MsgFileModel fileItem = list.get(0);

            // 更新文件信息
            fileTypeDescription.setText(fileItem.getName());
            if (fileItem.isFolder()) {
                msgFileIcon.setImageResource(R.drawable.a27); // use folder icon
                fileSize.setVisibility(View.GONE);
                fileContentLayout.setVisibility(View.GONE);
            } else {
                // A positive definition picks a status icon; otherwise the icon comes from the
                // extension, built by prefixing "." to getIcon().
                if (fileItem.getDefinition() > 0) {
                    msgFileIcon.setImageResource(FileUtils.getStatusIcon(fileItem.getDefinition()));
                } else {
                    msgFileIcon.setImageResource(FileUtils.getIconByExtension("." + fileItem.getIcon()));
                }
                fileSize.setVisibility(View.VISIBLE);
                fileContentLayout.setVisibility(View.VISIBLE);
            }
            fileSize.setText(fileItem.getFormattedSize());

            clickMask.setVisibility(View.VISIBLE);
        } else {
            // When the folder has no name, the first entry's name is written back into the folder
            // object, so later binds see it as set.
            if (TextUtils.isEmpty(folder.getName())) {
                folder.setName(list.get(0).getName());
            }
            fileTypeDescription.setText(folder.getName());
            fileSize.setVisibility(View.VISIBLE);
            // Icon and summary text depend on the mix: files and folders, files only (count with
            // total size), or folders only.
            if (folder.getFileCount() > 0 && folder.getFolderCount() > 0) {
                msgFileIcon.setImageResource(R.drawable.ah7);
                fileSize.setText(context.getString(R.string.bsn, folder.getFileCount(), folder.getFolderCount()));
            } else if (folder.getFileCount() > 0) {
                msgFileIcon.setImageResource(R.drawable.ah7);
                fileSize.setText(context.getString(R.string.bsl, folder.getFileCount(), folder.getSize()));
            } else {
                msgFileIcon.setImageResource(R.drawable.a27);
                fileSize.setText(context.getString(R.string.bsm, folder.getFolderCount()));
            }
        }
        // These views are optional per layout; null means the layout lacks them.
        if (targetFileHintLayout != null) {
            targetFileHintLayout.setVisibility(View.GONE);
        }
        if (targetFileName != null) {
            targetFileName.setVisibility(View.GONE);
        }
    }

    protected void renderPicData(View root, MsgRoundImageView picImage, ChatMessage3 chatMessage, boolean isThird, boolean isModePartner, int unreadNumber, ThemeCheckView checkIcon) {
        PictureMessage picture = chatMessage.getPictureMessage();
        String picUrl = "";
        if (picture.isTypeOne()) {
            picUrl = TextUtils.isEmpty(picture.getThumbGif()) ? picture.getThumbPicUrl() : picture.getThumbPicUrl();
        } else {
            picUrl = TextUtils.isEmpty(picture.getThumbPicUrl()) ? "" : picture.getThumbPicUrl();
        }
        // Transition names exist only from Lollipop. The plain tag carries the same key; the URL
        // goes under a separate tag id, so the two do not overwrite each other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            picImage.setTransitionName(ActivityTransitions.joinKeyValue(chatMessage.getMsgKey(), chatMessage.getMsgId()));
            picImage.setTag(ActivityTransitions.joinKeyValue(chatMessage.getMsgKey(), chatMessage.getMsgId()));
        }
        String resolve = UrlUtils.resolveImageUrl(picUrl);
        // renderPicFromCache compares against this URL tag before setting an image, so it must be
        // set before either render path runs.
        picImage.setTag(R.id.image_url_tag, resolve);
        Logger.debug("renderPicData picUrl=" + resolve);

        // The gif flag handed on is true only for a type-one picture that may play. For example, a
        // type-one picture with playGifFlag false is drawn as a still bitmap from its cached file.
        boolean playGifFlag = canPlayGif(picture.isTypeOne(), picture);
        imageLoader.applyPicRect(picImage, imageLoader.calculateRect(picture));
        picImage.setGif(picture.isTypeOne());
        picImage.setGifRunning(playGifFlag);
        picImage.setBitmapResource(R.drawable.yt, true);
        Logger.debug("imageCache get " + " url=" + resolve + " cache cache=" + (imageCache.get(resolve) != null));
        if (imageCache.get(resolve) != null) {
            // 图片本地缓存已存在
            renderPicFromCache(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, picture.isTypeOne() && playGifFlag, checkIcon);
        } else {
            renderPicFromNetwork(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, picture.isTypeOne() && playGifFlag, checkIcon);
        }
        // throttleFirst keeps only the first tap within 300 ms, so a double tap opens the viewer
        // once. Long presses are throttled to one per 800 ms.
        RxView.clicks(picImage).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handlePicClick(root, checkIcon, chatMessage, picture, picImage, unreadNumber, aVoid));
        RxView.longClicks(picImage).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> handlePicLongClick(picImage, chatMessage, aVoid));
    }

    private void handlePicClick(View root, ThemeCheckView checkIcon, ChatMessage3 chatMessage, PictureMessage picture, MsgRoundImageView picImage, int unreadNumber, Void aVoid) {
        if (getSelectMode()) {
            toggleCheck(root, checkIcon, chatMessage);
        } else if (picItemListener != null) {
            // The viewer gets a one-item list holding just this picture, at index 0.
            List<PictureMessage> pics = new ArrayList<PictureMessage>();
            pics.add(picture);
            picItemListener.onPicItemClick(pics, 0, picImage, unreadNumber);
        }
    }

    private void handlePicLongClick(MsgRoundImageView picImage, ChatMessage3 chatMessage, Void aVoid) {
        if (!getSelectMode() && picLongClickListener != null) {
            picLongClickListener.onPicLongClick(R.string.c5o, picImage, chatMessage, 0);
        }
    }

    protected boolean canPlayGif(boolean isGif, PictureMessage picture) {
        // When accessible is set, gifs always play; otherwise playing depends on
        // UrlUtils.isUrlAvailable for the middle URL, source URL and sha1.
        return accessible
                ? true : UrlUtils.isUrlAvailable(picture.getMiddlePicUrl(),
                picture.getSrcPicUrl(),
                picture.getSha1());
    }

    /**
     * Each image is applied only if the view's URL tag still matches resolve, because the view may
     * have been rebound meanwhile.
     */
    protected void renderPicFromCache(MsgRoundImageView picImage, ChatMessage3 chatMessage, boolean isThird, boolean isModePartner, int unreadNumber, PictureMessage picture, String resolve, boolean playGifFlag, ThemeCheckView checkIcon) {
        try {
            picImage.setImageResource(R.drawable.a32);
            if (!picture.isTypeOne()) {
                // For non-type-one pictures this cache entry is read as a Bitmap, while type-one
                // entries are read as a File. Storing the other kind under a URL makes the cast
                // throw, which the outer catch swallows and leaves the placeholder showing.
                Bitmap bitmap = (Bitmap) imageCache.get(resolve);

                if (bitmap != null) {
                    Object tag = picImage.getTag(R.id.image_url_tag);
                    if (tag.equals(resolve)) {
                        picImage.setImageBitmap(bitmap);
                    }
                }
            } else if (imageCache.get(resolve) != null) {
                File f = (File) imageCache.get(resolve);
                if (playGifFlag && DisplayUtil.isGifFile(f)) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        if (picImage.getTag(R.id.image_url_tag).equals(resolve)) {
                            picImage.setImageDrawable(gifDrawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //加载网络
                        renderPicFromNetwork(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, true, checkIcon);
                    }
                } else {
                    if (picImage.getTag(R.id.image_url_tag).equals(resolve)) {

                        picImage.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(f)));
                    }
                }
            } else {
                renderPicFromNetwork(picImage, chatMessage, isThird, isModePartner, unreadNumber, picture, resolve, playGifFlag, checkIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
