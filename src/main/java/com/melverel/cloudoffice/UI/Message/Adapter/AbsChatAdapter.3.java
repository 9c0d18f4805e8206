package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.audio.MessageSender;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.DoubleTapTouchListener;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.CookieGlideUrl;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {
    public float offsetX = 0;
    public float offsetY = 0;
    protected int contentOffset = 33;
    protected int contentMargin = 16;
    protected Map<String, ChatMessage3> mMessageMap = new HashMap<>();//消息列表Map
    protected String groupId;
    protected PicSizeCalculator imageLoader;
    BitmapLruCache<String, Object> imageCache;
    protected MsgActionListener actionListener;
    protected MargeMsgLongClickListener margeMsgLongClickListener;
    protected FaceClickListener faceClickListener2;
    protected WithdrawClickListener withdrawClickListener;
    protected DoubleClickListener doubleClickListener;


    protected LongClickListener longClickListener;
    protected OnVoiceItemClickListener customerListener;//语音播放的 listener
    protected OnContentLongClickListener contentLongClickListener;
    protected OnResendMsgListener resendListener;
    protected VoiceLongClickListener voiceLongClickListener;
    protected VoiceLineView voiceLineView;
    protected VoicePlayLinearLayout voicePlayLayout;
    protected int playingPosition;
    protected PicItemClickListener picItemListener;
    protected PicLongClickListener picLongClickListener2;
    protected MsgNoticeManageListener msgNoticeManageListener;
    private int selectedPosition = -1;
    private MsgVoice playingMessage = null;
    private int clickedPosition = -1;

    class EmptyViewHolder extends AbsBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int pos) {

        }
    }

    public interface FaceClickListener {
        void onFaceClick(String faceId, String name);
    }

    protected static class DrawableInfo {
        Drawable icon;
        String text;

        DrawableInfo(Drawable icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }



    public interface OnResendMsgListener {
        void resendMsg(ChatMessage3 chatMessage, TextView failedTxt, View progressBar);
    }


    public interface OnUnreadClickListener {
        void onUnreadClick(ChatMessage3 chatMessage3);
    }

    public interface OnPicQuoteItemClickListener {
        void onPicQuoteItemClick(PictureMessage pictureMessage);
    }

    public interface OnContentLongClickListener {
        void onContentLongClick(TextView itemTextView, ChatMessage3 chatMessage, int pos);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 chatMessage3);
    }

    public interface LocationClickListener {
        void onLocationClick(ChatMessage3 chatMessage);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 chatMessage);
    }


    public interface FileClickListener {
        void onFileClick(ChatMessage3 chatMessage);
    }


    public interface OnCustomerLongClickListener {
        void onCustomerLongClick(View v, ChatMessage3 chatMessage);
    }


    public interface YywFileClickListener {
        void onYywFileClick(View v, ChatMessage3 chatMessage);
    }

    public interface FileLongClickListener {
        void onFileLongClickListener(View v, ChatMessage3 chatMessage);
    }

    public interface YywFileLongClickListener {
        void onYywFileLongClick(View v, ChatMessage3 chatMessage);
    }

    public interface OnVoiceItemClickListener {
        void onItemClick(int position, ChatMessage3 message, VoiceLineView voiceLineView);
    }

    public interface LongClickListener {
        void onLongClick(View v, String repoId, String entityId, Drawable mImgDrawable);
    }


    public interface MsgActionListener {
        void onItemAction(ChatMessage3 chatMessage);

        void onRetry();
    }

    public interface OnReplyDoubleClickListener {
        void onReplyDoubleClick(ChatMessage3 chatMessage, int position);
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 chatMessage3);
    }

    public interface ReplyLongClickListener {
        void onReplyLongClick(View view, ChatMessage3 chatMessage5);
    }

    public interface ItemEventListener {
        void onItemClick3(View view, ChatMessage3 message, int position);

        void onItemLongClick(View view, ChatMessage3 message, int position);

        void onItemDoubleClick(View view, ChatMessage3 message, int position);
    }

    public interface MsgNoticeManageListener {
        void onMsgNoticeManageClick(ChatMessage3 msg, boolean top);
    }

    protected void renderPicFromCache(MsgRoundImageView ivStickPicture, ChatMessage3 msg, boolean left, boolean showUserInfo, int pos, PictureMessage pic, String thumUrl, boolean typeOne, ThemeCheckView themeCheckView) {
        // Returns early when there is no message or no quoted picture; bindUploadPicData passes a
        // null message here, so from that caller this method always returns without loading
        // anything.
        if (msg == null || msg.getQuotedPicture() == null) {
            return;
        }
        // The target rectangle is computed from the picture's own width and height and is then
        // used as the crop size, so thumbnails keep the laid-out size rather than the source size.
        PicSizeCalculator.PicRect picRect = imageLoader.computePicRect(pic.getWidth(), pic.getHeight());
        int width = (int) picRect.getWidth();
        int height = (int) picRect.getHeight();
        if (msg.getQuotedPicture().isTypeOne()) {
            // The placeholder is set before the async load starts so a recycled view does not keep
            // showing the previous row's image while the new one downloads.
            ivStickPicture.setImageResource(R.drawable.a32);
            rx.f_2.b(thumUrl)
                    .f(url -> loadQuotedPicDrawable(typeOne, url))
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a())
                    .a(
                            drawable -> showDrawableInfo(ivStickPicture, drawable),
                            throwable -> {
                                logQuotedPicError(throwable);
                            }
                    );
        } else {
            GlideApp.with(context)
                    .m()
                    .b(new CookieGlideUrl(thumUrl))
                    .W()
                    .c(R.drawable.a32)
                    .d(R.mipmap.ga)
                    .b(com.bumptech.glide.load.b.j.a)
                    .b(new com.bumptech.glide.load.m[]{
                            new CropTransformation(context, width, height, CropTransformation.CropType.CENTER),
                            new RoundedCornersTransform(context, 8, 0, R.color.p1, 1f)
                    })
                    .c(new com.bumptech.glide.e.g<Bitmap>() {
                        @Override
                        public boolean a(@Nullable com.bumptech.glide.load.b.q e, Object model, com.bumptech.glide.e.a.i<Bitmap> target, boolean isFirstResource) {
                            // On failure the error bitmap is cached under the request's string
                            // key, so later lookups for that URL find the error image instead of
                            // retrying.
                            if (model instanceof com.bumptech.glide.load.c.g) {
                                Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ga);
                                imageCache.put(((com.bumptech.glide.load.c.g) model).d(), b);
                            }
                            // Returning false in both callbacks lets Glide continue with its
                            // normal handling, setting the error or loaded image on the target
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean a(Bitmap resource, Object model, com.bumptech.glide.e.a.i<Bitmap> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                            if (model instanceof com.bumptech.glide.load.c.g) {
                                imageCache.put(((com.bumptech.glide.load.c.g) model).d(), resource);
                            }
                            return false;
                        }
                    })
                    .a(ivStickPicture);

        }

    }

    private DrawableInfo loadQuotedPicDrawable(boolean typeOne, String url) {
        try {
            // Runs on the io scheduler, so the blocking get() is allowed here; calling it on the
            // main thread would block the UI.
            File file = (File) GlideApp.with(context)
                    .o()
                    .b(new CookieGlideUrl(url))
                    .b().get();
            Drawable result;
            // Only animated content that is allowed to play and is really a GIF file becomes a
            // GifDrawable; everything else is decoded as a still bitmap through decodeFileLimited.
            if (typeOne && DisplayUtil.isGif(file)) {
                result = new pl.droidsonroids.gif.GifDrawable(file);
            } else {
                result = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
            }
            // The downloaded file, not the decoded drawable, is cached under the request URL, so
            // later lookups by that URL get a File.
            imageCache.put(url, file);
            return new DrawableInfo(result, url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void showDrawableInfo(MsgRoundImageView ivStickPicture, DrawableInfo drawable) {
        // The view tag holds the URL this row currently wants; a load that finishes after the row
        // has been recycled for another message carries a different text and is dropped, so stale
        // images never land on a reused view.
        if (drawable != null && ivStickPicture.getTag(R.id.image_url_tag).equals(drawable.text)) {
            ivStickPicture.setImageDrawable(drawable.icon);
        }
    }

    private static void logQuotedPicError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Loads a picture whose URL is a local file; animated content goes through the async path so
     * it can become a GifDrawable, everything else through Glide with crop and rounded corners.
     */
    protected void renderPicFromUrl(MsgRoundImageView ivStickPicture, PictureMessage pic, String thumUrl, boolean typeOne) {
        if (pic.isTypeOne()) {
            rx.f_2.b(thumUrl)
                    .f(url -> loadPicDrawable(thumUrl, typeOne, url))
                    .b(Schedulers.io())
                    .a(rx.a.b.a_2.a())
                    .a(
                            drawable -> showPicDrawable(ivStickPicture, drawable),
                            throwable -> {
                                logPicError(throwable);
                            }
                    );
        } else {
            PicSizeCalculator.PicRect picRect = imageLoader.computePicRect(pic.getWidth(), pic.getHeight());
            int width = (int) picRect.getWidth();
            int height = (int) picRect.getHeight();
            GlideApp.with(context)
                    .m()
                    .b(thumUrl.contains("file://") ?
                            (Object) UrlUtils.formatUrl(thumUrl) : (Object) ImageUrlHelper.getInstance()
                            .buildModel(UrlUtils.formatUrl(thumUrl)))
                    .W()
                    .c(R.drawable.a32)
                    .b(new com.bumptech.glide.f.c_2(thumUrl))
                    .b(com.bumptech.glide.load.b.j.a)
                    .b(
                            new com.bumptech.glide.load.m[]{
                                    new CropTransformation(context, width, height, CropTransformation.CropType.CENTER),
                                    new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 8.0F), 0)
                            }
                    )
                    .a(ivStickPicture);
        }
    }

    private Drawable loadPicDrawable(String thumUrl, boolean typeOne, String url) {
        try {
            File file = (File) GlideApp.with(context)
                    .o()
                    .b(thumUrl.contains("file://") ?
                            (Object) UrlUtils.formatUrl(thumUrl) : (Object) ImageUrlHelper.getInstance()
                            .buildModel(UrlUtils.formatUrl(thumUrl)))
                    .b().get();
            Drawable result;
            if (typeOne && DisplayUtil.isGif(file)) {
                result = new pl.droidsonroids.gif.GifDrawable(file);
            } else {
                result = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike showDrawableInfo, there is no view-tag check here, so a late result can still be
     * shown on a recycled view.
     */
    private static void showPicDrawable(MsgRoundImageView ivStickPicture, Drawable drawable) {
        if (drawable != null) {
            ivStickPicture.setImageDrawable(drawable);
        }
    }

    private static void logPicError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Binds a picture message that may still be uploading; progress text and overlay come from the
     * picture's priority, used here as a percentage from 0 to 100.
     */
    protected void bindUploadPicData(View parent, TextView tvpercent, MsgUploadRoundImageView ivStickPicture, ChatMessage3 msg, int position, ThemeCheckView themeCheckView) {
        PictureMessage pic = msg.getPictureMessage();
        // Send status 0 or 2 forces the progress to 100, so those messages show no percentage text
        // and a full overlay.
        if (msg.getSendStatus() == 0
                || msg.getSendStatus() == 2) {
            pic.setPriority(100);
        }
        PicSizeCalculator.PicRect picRect = imageLoader.computePicRectFor(pic);
        imageLoader.applyRoundPicRect(ivStickPicture, picRect);

        String realPicUrl = "";
        if (pic.isTypeOne()) {
            // For animated pictures the GIF thumbnail is preferred, falling back to the still
            // thumbnail when the GIF URL is empty.
            realPicUrl = TextUtils.isEmpty(pic.getThumbGif()) ? pic.getThumbPicUrl() : pic.getThumbGif();

        } else {
            if (!TextUtils.isEmpty(pic.getThumbPicUrl())) {
                realPicUrl = pic.getThumbPicUrl();
            }
        }
        realPicUrl = UrlUtils.formatUrl(realPicUrl);
        boolean canPlayGif = canPlayGif(pic.isTypeOne(), pic);
        ivStickPicture.setGif(pic.isTypeOne());
        ivStickPicture.setGifRunning(canPlayGif);
        // The placeholder resource is set first so the view shows something while either loading
        // path runs.
        ivStickPicture.setBitmapResource(R.drawable.yt, true);
        if (pic.getPriority() == 100) {
            tvpercent.setVisibility(View.GONE);
        } else {
            tvpercent.setVisibility(View.VISIBLE);
            tvpercent.setText(pic.getPriority() + "%");
        }
        ivStickPicture.setUploadPercent(pic.getPriority());
        // Local files are rendered directly; anything else goes to the cache path, which returns
        // at once because the message argument is null.
        if (URLUtil.isFileUrl(realPicUrl)) {
            renderPicFromUrl(ivStickPicture, pic, realPicUrl, canPlayGif);
        } else {
            renderPicFromCache(ivStickPicture, null, false, false, position, pic, realPicUrl, canPlayGif(pic.isTypeOne(), pic), themeCheckView);
        }
        ivStickPicture.setOnClickListener(v -> onUploadPicClick(parent, themeCheckView, msg, pic, ivStickPicture, position, v));
        ivStickPicture.setOnLongClickListener(v -> onUploadPicLongClick(msg, v));
    }

    private void onUploadPicClick(View parent, ThemeCheckView themeCheckView, ChatMessage3 msg, PictureMessage pic, MsgUploadRoundImageView ivStickPicture, int position, View v) {
        if (getSelectMode()) {
            toggleCheck(parent, themeCheckView, msg);
        } else {
            if (picItemListener != null) {
                List<PictureMessage> allList = new ArrayList<>();
                allList.add(pic);
                // Only this one picture is handed to the viewer, so the index is always 0.
                picItemListener.onPicItemClick(allList, 0, ivStickPicture, position);
            }
        }
    }

    private boolean onUploadPicLongClick(ChatMessage3 msg, View v) {
        if (!getSelectMode()) {
            if (picLongClickListener2 != null) {
                picLongClickListener2.onPicLongClick(R.string.c5o, v, msg, 0);
            }
        }
        // Returns true even in select mode so the long press is consumed and does not also fire a
        // click.
        return true;
    }


    public VoiceLineView getVoiceLineView() {
        return voiceLineView;
    }

    public void setVoiceLineView(VoiceLineView voiceLineView) {
        System.out.println("setVisualizerView position=" + getPlayingPosition());
        this.voiceLineView = voiceLineView;
    }

    public VoicePlayLinearLayout getVoiceLayout() {
        return voicePlayLayout;
    }

    public void setVoicePlayLayout(VoicePlayLinearLayout voicePlayLayout) {
        this.voicePlayLayout = voicePlayLayout;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }


    /**
     * Restores the playing state after rebinding: if this row was the clicked one and its voice id
     * matches the message being played, it is marked playing again so the waveform and play layout
     * are reattached.
     */
    protected void renderVoiceData(int pos, ChatMessage3 msg, View ivNewVoice, ProgressBar pBarLoadVoice, VoicePlayLinearLayout llVoice, TextView tvVoiceTimeLenContent, boolean isLeft) {
        MsgVoice oldVoice = msg.getVoiceMessage();
        if (clickedPosition == pos) {
            if (playingMessage != null
                    && !TextUtils.isEmpty(playingMessage.voiceId)
                    && playingMessage.voiceId.equals(oldVoice.voiceId)) {
                if (oldVoice != null) {
                    oldVoice.setPlay(true);
                }
            }
        }

        // Every bind passes the message to MessageSender.
        MessageSender.getInstance(context).sendMessage(msg);

        // Preview voices show only the preview UI and return early, so the loading bar below is
        // not updated for them.
        if (DisplayUtil.isPreviewPath(msg.getVoicePath())) {
            llVoice.setPreviewMode(true, true);
            tvVoiceTimeLenContent.setVisibility(View.GONE);
            if (ivNewVoice != null) {
                ivNewVoice.setVisibility(View.GONE);
            }
            return;
        } else {
            tvVoiceTimeLenContent.setVisibility(View.VISIBLE);
            tvVoiceTimeLenContent.setText(msg.getVoiceMessage().getDuration() + "\"");
            llVoice.setVoice(oldVoice);
            // The row holding the playing voice registers its views and position with the adapter
            // so playback updates reach the visible views; other rows reset percent and volume so
            // a recycled view shows no stale progress.
            if (oldVoice.isPlay()) {
                setVoiceLineView(llVoice.getVoiceLineView());
                setVoicePlayLayout(llVoice);
                playingPosition = pos;
                System.out.println("renderVoiceData isPlay pos=" + pos);
            } else {
                oldVoice.setPercent(0f);
                oldVoice.setPlayVolume(0);
                System.out.println("renderVoiceData !isPlay pos=" + pos);
            }

            if (ivNewVoice != null) {
                // The unread marker shows until the voice has been read.
                if (msg.getVoiceMessage().isVoiceRead()) {
                    ivNewVoice.setVisibility(View.GONE);
                } else {
                    ivNewVoice.setVisibility(View.VISIBLE);
                }
            }
        }
        if (msg.getVoiceMessage().isLoading()) {
            pBarLoadVoice.setVisibility(View.VISIBLE);
        } else {
            pBarLoadVoice.setVisibility(View.GONE);
        }
    }

    protected void bindVoiceListeners(View parent, int position, VoicePlayLinearLayout llVoice, VoiceLineView voiceLineView, ChatMessage3 msg, RelativeLayout rlContent, TextView tvContent, ThemeCheckView themeCheckView) {
        llVoice.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onPlayButtonClick(View playerView) {

            }

            @Override
            public void onClick(View view) {
                Logger.debug("renderVoiceClick setOnClickListener");
                if (msg.getVoiceMessage() != null) {
                    if (getSelectMode()) {
                        VoicePlayLinearLayout voiceLayout = (VoicePlayLinearLayout) view;
                        voiceLayout.showStopped(true);
                        // 选择模式
                        toggleCheck(parent, themeCheckView, msg);
                    } else if (customerListener != null) {
                        // Clearing clickedPosition here means the playing state is no longer
                        // restored from it on later binds; the listener takes over handling
                        // playback.
                        clickedPosition = -1;
                        customerListener.onItemClick(position, msg, voiceLineView);
                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                Logger.debug("renderVoiceClick setOnLongClickListener");
                if (!getSelectMode()
                        && voiceLongClickListener != null) {
                    voiceLongClickListener.onVoiceLongClick(v, msg);
                }
                return true;
            }

        });

        rlContent.setOnTouchListener(new DoubleTapTouchListener() {

            @Override
            public void onSingleTap() {

            }

            @Override
            public void onDoubleTap() {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(msg);
                }
            }

        });
        rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!getSelectMode()) {
                    if (contentLongClickListener != null) {
                        ((View) tvContent.getParent()).setTag(R.id.voice_to_txt, "voice_to_txt");
                        contentLongClickListener.onContentLongClick(tvContent, msg, position);
                    }
                }
                // Returning false leaves the long press unconsumed, so other handlers on this view
                // can still receive it.
                return false;
            }
        });

    }

    protected void bindStatusView(ImageView statusImageView, TextView timestamp1View, ChatMessage3 message, View readStatusView, View statusView2, TextView readStatusTextView2, ImageView statusImageView1, TextView statusTextView2, TextView margeReplyerView2) {
        renderMsgStatus(statusImageView, timestamp1View, message, R.mipmap.cz, readStatusView, statusView2, readStatusTextView2, statusImageView1, statusTextView2, margeReplyerView2);
    }

}
