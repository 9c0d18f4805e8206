package com.melverel.cloudoffice.UI.Message.Adapter;

import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CornerRadiusTransform;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.GifDownloadStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.IconItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.UI.Message.event.NameEvent;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.text.link.ClickableLinkMovementMethod;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.schedulers.Schedulers;

public class ChatCollectMultiDetailListAdapter extends ChatCollectListAdapter {
    /**
     * Upper bound for view type ids. It must stay above the largest id returned by
     * getItemViewType, which is 8, so 9 is the smallest value that fits.
     */
    protected int viewTypeCount2 = 9;
    private String firstKey, secondKey;

    public ChatCollectMultiDetailListAdapter(Context context) {
        this(context, null, null);
    }

    /**
     * When both keys are non-empty, card type 8 is drawn as a plain text row (type 0) with a
     * bracketed label instead of as a grouped record (type 7).
     */
    public ChatCollectMultiDetailListAdapter(Context context, String firstKey, String secondKey) {
        super(context);
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.picSizeHelper = new PicSizeCalculator(context);
    }

    private final PicSizeCalculator picSizeHelper;


    @Override
    public int getViewTypeCount() {
        return viewTypeCount2;
    }


    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(58150);
        ChatMessage3 message = getItem(position);
        if (message.getMessageCard() != null) {
            // The card check comes before the picture check, so a message with both a matching
            // card and a picture is drawn as a card.
            if (message.getMessageCard().getCardType() == 0 || message.getMessageCard().getCardType() == 6 || message.getMessageCard().getCardType() == 12) {
                MethodBeat.o(58150);
                return 3;
            } else if (message.getMessageCard().getCardType() == 4) {//位置卡片
                MethodBeat.o(58150);
                return 4;
            }

        }
        if (message.getPicture() != null) {//普通图片
            MethodBeat.o(58150);
            return 1;
        } else if (message.getVoice() != null
                || (message.getMessageCard() != null && message.getMessageCard().getCardType() == 5)
                || (message.getMessageCard() != null && message.getMessageCard().getCardType() == 2)
                || message.getContactCard() != null
                || message.getVoiceCall() != null) {
            MethodBeat.o(58150);
            return 0;
        } else if (message.getMessageCard() != null && message.getMessageCard().getCardType() == 8) {
            // With both keys present, a type 8 card falls back to the text row. bindGifText then
            // gives it a bracketed label.
            if (!TextUtils.isEmpty(firstKey) && !TextUtils.isEmpty(secondKey)) {
                MethodBeat.o(58150);
                return 0;
            }
            MethodBeat.o(58150);
            return 7;

        } else if (message.getSmiley() != null) {//表情
            MethodBeat.o(58150);
            return 8;
        } else {
            MethodBeat.o(58150);
            return 0;
        }
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int type) {
        MethodBeat.i(58151);
        switch (type) {
            case 1:
                PicViewHolder holder = new PicViewHolder(itemView);
                MethodBeat.o(58151);
                return holder;

            case 2:
                VoiceViewHolder VoiceViewHolder = new VoiceViewHolder(itemView);
                MethodBeat.o(58151);
                return VoiceViewHolder;

            case 3:
                WebUrlCardViewHolder webUrlCardViewHolder = new WebUrlCardViewHolder(itemView);
                MethodBeat.o(58151);
                return webUrlCardViewHolder;
            case 4:
                LocationViewHolder locationViewHolder = new LocationViewHolder(itemView);
                MethodBeat.o(58151);
                return locationViewHolder;
            case 7:
                GroupViewHolder groupViewHolder = new GroupViewHolder(itemView);
                MethodBeat.o(58151);
                return groupViewHolder;
            case 8:
                SmileViewHolder smileViewHolder = new SmileViewHolder(itemView);
                MethodBeat.o(58151);
                return smileViewHolder;
            case 0:
            default:
                NormalViewHolder normalViewHolder = new NormalViewHolder(itemView);
                MethodBeat.o(58151);
                return normalViewHolder;
        }
    }


    @Override
    public void bindGifText(ChatMessage3 message, MsgGifTextView msgGifTextView) {
        MethodBeat.i(58152);
        if (message.getVoice() != null && TextUtils.isEmpty(message.getContent())) {
            FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
            flaggedSpannableText.append("[").append(context.getString(R.string.dem)).append("]");
            message.setSpannableContent(flaggedSpannableText);

        } else if (message.getContactCard() != null && TextUtils.isEmpty(message.getContent())) {
            FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
            flaggedSpannableText.append("[").append(context.getString(R.string.b3a)).append("]");
            message.setSpannableContent(flaggedSpannableText);

        } else if (message.getVoiceCall() != null && TextUtils.isEmpty(message.getContent())) {
            FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
            flaggedSpannableText.append("[").append(context.getString(R.string.dhx)).append("]");
            message.setSpannableContent(flaggedSpannableText);
        } else if (message.getMessageCard() != null && message.getMessageCard().getCardType() == 8 && !TextUtils.isEmpty(firstKey) && !TextUtils.isEmpty(secondKey)) {
            FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
            flaggedSpannableText.append("[").append(context.getString(R.string.a8o)).append("]");
            message.setSpannableContent(flaggedSpannableText);
        } else if (message.getMessageCard() != null && (message.getMessageCard().getCardType() == 5 || message.getMessageCard().getCardType() == 2)) {
            FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
            flaggedSpannableText.append("[").append(context.getString(R.string.dba)).append("]");
            message.setSpannableContent(flaggedSpannableText);
        } else if (message.getMessageCard() != null && message.getMessageCard().getCardType() == 10) {
            FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
            flaggedSpannableText.append("[").append(context.getString(R.string.a8i)).append("]");
            message.setSpannableContent(flaggedSpannableText);
        }
        super.bindGifText(message, msgGifTextView);
        msgGifTextView.setMovementMethod(ClickableLinkMovementMethod.getInstance());//让链接可以点击
        MethodBeat.o(58152);
    }

    /**
     * An empty name shows the placeholder directly and skips the network load. The name is also
     * used as the signature, so a new name forces a fresh load instead of reusing the cached
     * image.
     */
    protected void loadSmileImage(ImageView imageView, String imgName) {
        MethodBeat.i(58153);
        if (!TextUtils.isEmpty(imgName)) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().buildUrl(imgName))
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(imgName))
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 50), 0)
                    }).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.a08);
        }
        MethodBeat.o(58153);
    }

    /**
     * On a non-wifi connection, an uncached custom GIF shows a static image with a GIF badge
     * instead of the animation. Every other case loads the full image URL.
     */
    public void renderSmile(final GifImageView pic, final ChatMessage3 item, final ImageView smiley_progress, ImageView gif) {
        MethodBeat.i(58154);
        SmileyMessage smileyMessage = item.getSmiley();
        final String smileUrl;
        String bmpurl;
        boolean useGif = false;
        Logger.debug("renderSmileData isCache=" + smileyMessage.isCache() + " ,showGif=" + smileyMessage.isGif()
                + " iswifiConnnet=" + DisplayUtil.isWifiConnected(context));
        if (!DisplayUtil.isWifiConnected(context) && smileyMessage.getCode().equals("custom/")) {
            if (smileyMessage.isGif()) {
                if (!smileyMessage.isCache()) {
                    useGif = true;
                    //非wifi情况下显示静态图片
                    bmpurl = EmojiImageUrls.buildImageUrlForDetail(smileyMessage.getUseCode(), smileyMessage.getCode(), context);
                } else {
                    bmpurl = EmojiImageUrls.buildHdImageUrlForDetail(smileyMessage.getUseCode(), smileyMessage.getCode(), context);
                }
            } else {
                bmpurl = EmojiImageUrls.buildHdImageUrlForDetail(smileyMessage.getUseCode(), smileyMessage.getCode(), context);
            }
        } else {
            bmpurl = EmojiImageUrls.buildHdImageUrlForDetail(smileyMessage.getUseCode(), smileyMessage.getCode(), context);
        }
        gif.setVisibility(useGif ? View.VISIBLE : View.GONE);
        smileUrl = bmpurl;
        PictureMessage pictureMessage = new PictureMessage();

        pictureMessage.setWidth(smileyMessage.getWidth());
        pictureMessage.setHeight(smileyMessage.getHeight());
        picSizeHelper.applyPicRect(pic, picSizeHelper.calculateRect(pictureMessage));
        Logger.debug("renderSmileData smileyUrl=" + smileUrl);
        // The placeholder is reset first so a recycled view does not briefly show the previous
        // row's image.
        pic.setImageResource(R.mipmap.cv);
        if (!smileyMessage.getCode().equals("custom/")) {
            // A cached file is shown right away on the UI thread. A GIF is decoded as animated,
            // and a decode failure is only logged, which leaves the placeholder showing.
            if (imageCache.get(smileUrl) != null) {
                hideView(smiley_progress);
                pic.setTag(smileUrl);
                File bitmap = (File) imageCache.get(smileUrl);//本地图片
                if (DisplayUtil.isGif(bitmap)) {
                    try {
                        GifDrawable gifFromPath = new GifDrawable(bitmap);
                        pic.setImageDrawable(gifFromPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Bitmap bitmap1 = BitmapUtils.decodeFileLimited(bitmap);
                    pic.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap1));
                }

            } else {
                pic.setImageResource(R.mipmap.cv);
                // The tag records which URL this view is waiting for. The async callback compares
                // against it to drop results for rows that have since been recycled.
                pic.setTag(smileUrl);
                showView(smiley_progress);
                // The download and decode run on the io scheduler, and the result is delivered to
                // the main thread.
                Observable.just(smileUrl)
                        .map(url -> loadSmileDrawable(smileUrl, url))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(iconItem -> showSmileDrawable(pic, smiley_progress, iconItem), ChatCollectMultiDetailListAdapter::printSmileError);
            }


        } else {//自定义的表情和GIF
            pic.setTag(smileUrl);
            // A custom GIF goes through the async file path so it can be decoded as animated. A
            // custom static image goes straight through Glide with rounded corners.
            if (smileyMessage.isGif() && !useGif) {//GIF


                if (imageCache.get(smileUrl) != null) {
                    hideView(smiley_progress);
                    File file = (File) imageCache.get(smileUrl);
                    try {
                        pic.setImageDrawable(new GifDrawable(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showView(smiley_progress);

                    Observable.just(smileUrl)
                            .map(url -> decodeSmileDrawable(smileUrl, url))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(iconItem -> setSmileDrawable(pic, smiley_progress, iconItem), ChatCollectMultiDetailListAdapter::printError);
                }
            } else {//普通图片
                showView(smiley_progress);
                GlideApp.with(context)
                        .asBitmap().load(ImageUrlHelper.getInstance().buildUrl(smileUrl))
                        .dontAnimate()
                        .placeholder(R.drawable.a32)
                        .signature(new com.bumptech.glide.signature.ObjectKey(smileUrl))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .transform(new CornerRadiusTransform(DisplayUtil.dpToPx(context, 8), 0))
                        .listener(new com.bumptech.glide.request.RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target1, boolean isFirstResource) {
                                MethodBeat.i(57673);
                                hideView(smiley_progress);
                                MethodBeat.o(57673);
                                // Returning false lets Glide go on to show its error placeholder.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target1, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                MethodBeat.i(57675);
                                boolean _b = onBitmapReady((Bitmap) resource, model, target1, dataSource, isFirstResource);
                                MethodBeat.o(57675);
                                return _b;
                            }

                            public boolean onBitmapReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                MethodBeat.i(57674);
                                hideView(smiley_progress);
                                MethodBeat.o(57674);
                                return false;
                            }
                        })
                        .into(pic);
            }
        }
        pic.setOnClickListener(v -> showItemMenu(item, v));
        MethodBeat.o(58154);
    }

    //后台线程操作
    private IconItem loadSmileDrawable(String smileUrl, String url) {
        MethodBeat.i(58165);
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(ImageUrlHelper.getInstance().buildUrl(smileUrl))
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();

            Logger.debug("renderSmileData gif=" + DisplayUtil.isGif(file));
            Drawable res;
            if (DisplayUtil.isGif(file)) {//为GIF图
                res = new GifDrawable(file);


                //标记已经下载过并且发送已经下载到本地的消息
                GifDownloadStore.getInstance().saveDownloaded(smileUrl);
                NameEvent.postName(smileUrl);

            } else {//不是GIF
                Bitmap bitmap = BitmapUtils.decodeFileLimited(file);
                res = new BitmapDrawable(context.getResources(), bitmap);

            }
            imageCache.put(smileUrl, file);
            IconItem iconItem = new IconItem(smileUrl, res);
            MethodBeat.o(58165);
            return iconItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        IconItem iconItem = new IconItem(smileUrl, null);
        MethodBeat.o(58165);
        return iconItem;
    }

    /**
     * Applies the result only if the view is still tagged with the same URL, so a late result
     * never overwrites a recycled row.
     */
    private void showSmileDrawable(GifImageView pic, ImageView smiley_progress, IconItem iconItem) {
        MethodBeat.i(58164);
        if (iconItem.getName().equals(pic.getTag())) {
            if (iconItem.getIcon() != null) {
                pic.setImageDrawable(iconItem.getIcon());
            } else {
                pic.setImageResource(R.mipmap.cv);
            }
            hideView(smiley_progress);
        }
        MethodBeat.o(58164);
    }

    private static void printSmileError(Throwable throwable) {
        MethodBeat.i(58163);
        throwable.printStackTrace();
        MethodBeat.o(58163);
    }

    /**
     * Unlike loadSmileDrawable, this decodes only GIFs. A file that is not a GIF returns a null
     * drawable and is not cached.
     */
    private IconItem decodeSmileDrawable(String smileUrl, String url) {
        MethodBeat.i(58162);
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(ImageUrlHelper.getInstance().buildUrl(smileUrl))
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            Logger.debug("renderSmileData gif=" + DisplayUtil.isGif(file));
            if (DisplayUtil.isGif(file)) {//为GIF图
                GifDrawable gifFromPath = new GifDrawable(file);

                //标记已经下载过并且发送已经下载到本地的消息
                GifDownloadStore.getInstance().saveDownloaded(smileUrl);
                NameEvent.postName(smileUrl);
                imageCache.put(smileUrl, file);
                IconItem item = new IconItem(smileUrl, gifFromPath);
                MethodBeat.o(58162);
                return item;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        IconItem iconItem = new IconItem(smileUrl, null);
        MethodBeat.o(58162);
        return iconItem;
    }

    private void setSmileDrawable(GifImageView pic, ImageView smiley_progress, IconItem iconItem) {
        MethodBeat.i(58161);
        if (iconItem.getName().equals(pic.getTag())) {
            if (iconItem.getIcon() != null) {
                pic.setImageDrawable(iconItem.getIcon());
            } else {
                pic.setImageResource(R.mipmap.cv);
            }
            hideView(smiley_progress);
        }
        MethodBeat.o(58161);
    }

    private static void printError(Throwable throwable) {
        MethodBeat.i(58160);
        throwable.printStackTrace();
        MethodBeat.o(58160);
    }

    private void showItemMenu(ChatMessage3 item, View view) {
        MethodBeat.i(58159);
        if (smileyClickListener != null) {
            smileyClickListener.onSmileyClick(item);
        }
        MethodBeat.o(58159);
    }

    protected void showView(View view) {
        MethodBeat.i(58155);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.p));
        MethodBeat.o(58155);
    }

    protected void hideView(View view) {
        MethodBeat.i(58156);
        view.setVisibility(View.GONE);
        view.clearAnimation();
        MethodBeat.o(58156);
    }

    /**
     * The first row never matches the row before it. The comparison uses the uid values as
     * returned.
     */
    protected boolean isSameSender(int indexPrev, int index) {
        MethodBeat.i(58157);
        if (index == 0) {
            MethodBeat.o(58157);
            return false;
        }
        boolean result;
        result = getItem(indexPrev).getUid() == getItem(index).getUid();
        MethodBeat.o(58157);
        return result;

    }

    protected boolean isSameSenderNext(int indexNex, int index) {
        MethodBeat.i(58158);
        // The last row has no next row, so this returns false. Every other row compares against
        // indexNex.
        if (index >= getItems().size() - 1) {
            MethodBeat.o(58158);
            return false;
        }
        boolean result;


        result = getItem(indexNex).getUid() == getItem(index).getUid();
        MethodBeat.o(58158);
        return result;

    }


    @Override
    public int getLayoutIdForType(int type) {
        switch (type) {
            case 1:
                return R.layout.aiz;

            case 2:
                return R.layout.aj1;
            case 3:
                return R.layout.aj2;
            case 4:
                return R.layout.aix;
            case 7:
                return R.layout.aiw;
            case 8:
                return R.layout.aj0;

            case 0:
            default:
                return R.layout.aiy;

        }
    }

    abstract class AbsChatMultiDetailViewHolder extends BindableViewHolder {

        protected View itemView;
        @BindView(R.id.iv_author_icon)
        ImageView iv_author_icon;
        @BindView(R.id.tv_author_name)
        TextView tv_author_name;
        @BindView(R.id.tv_time_send)
        TextView tv_time_send;
        @BindView(R.id.tv_uid)
        TextView tv_uid;
        @BindView(R.id.cut_line)
        View cut_line;

        public AbsChatMultiDetailViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

        }

        protected void bindCommon(int pos, DetailedMessage message) {
            // When the previous row has the same sender, the avatar and uid are hidden. The
            // divider is indented to 65 units when the next row has the same sender, and to 15
            // otherwise.
            int index = pos;
            boolean isSameSender = (index >= 1) && isSameSender(index - 1, index);
            if (isSameSender) {
                iv_author_icon.setVisibility(View.GONE);
                tv_uid.setVisibility(View.GONE);
            } else {//头像和uid
                iv_author_icon.setVisibility(View.VISIBLE);
                loadSmileImage(iv_author_icon, message.getAvatar());
                tv_uid.setVisibility(View.VISIBLE);
                tv_uid.setText("" + message.getUid());

            }
            //线条
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(cut_line.getLayoutParams());
            index = pos + 1;
            boolean isNextSameSender = getItems().size() > 0 && isSameSenderNext(index, pos);

            if (isNextSameSender) {
                lp.leftMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 65);
            } else {
                lp.leftMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 15);
            }


            lp.topMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 15);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lp);
            cut_line.setLayoutParams(params);

            //名字
            tv_author_name.setText(message.getAuthorName());
            //如果时间不存在，使用当前时间
            if (message.getSendTime() == 0 && message.getSendState() == 2) {
                message.setSendTime(System.currentTimeMillis() / 1000);
            }
            //时间
            tv_time_send.setText(DateFormatUtil.getInstance().formatTimeAgo(context, message.getSendTime() * 1000, false));
        }
    }

    /**
     * 图片消息
     */

    public class PicViewHolder extends AbsChatMultiDetailViewHolder {

        @BindView(R.id.iv_pic)
        MsgRoundImageView iv_pic;

        public PicViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58136);
            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            renderPicData(itemView, iv_pic, item, false, true, position, true);
            itemView.setOnLongClickListener(v -> onPicLongClick(position, item, v));
            MethodBeat.o(58136);
        }

        private boolean onPicLongClick(int position, DetailedMessage item, View view) {
            MethodBeat.i(58137);
            if (longClickListener != null) {
                boolean result = longClickListener.onItemLongClick(view, position, item);
                MethodBeat.o(58137);
                return result;
            }
            MethodBeat.o(58137);
            return false;
        }
    }


    /**
     * 普通文本
     */
    public class NormalViewHolder extends AbsChatMultiDetailViewHolder {

        @BindView(R.id.tv_content)
        MsgGifTextView tv_content;

        public NormalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57831);
            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            bindGifText(item, tv_content);
            itemView.setOnClickListener(v -> onNormalClick(position, item, v));
            itemView.setOnLongClickListener(v -> onNormalLongClick(position, item, v));
            MethodBeat.o(57831);
        }

        private void onNormalClick(int position, DetailedMessage item, View v) {
            MethodBeat.i(57833);
            if (normalClickListener != null) {
                normalClickListener.onNormalClick(itemView, position, item);
            }
            MethodBeat.o(57833);
        }

        private boolean onNormalLongClick(int position, DetailedMessage item, View view) {
            MethodBeat.i(57832);
            if (longClickListener != null) {
                boolean result = longClickListener.onItemLongClick(view, position, item);
                MethodBeat.o(57832);
                return result;
            }
            MethodBeat.o(57832);
            return false;
        }
    }

    /**
     * 语音消息
     */
    public class VoiceViewHolder extends AbsChatMultiDetailViewHolder {

        @BindView(R.id.loading)
        ProgressBar loading;
        @BindView(R.id.user_message_item_content_layout)
        VoicePlayLinearLayout content_layout;

        public VoiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58048);
            DetailedMessage item = getItem(position);
            // Voice rendering and click binding happen before bindCommon. After that, the content
            // click is replaced by a handler that fires only when the message has voice.
            renderVoiceData(position, item, null, loading, content_layout, false);//播放语音
            bindVoiceClick(position, itemView, content_layout.getVoiceLineView(), item);
            bindCommon(position, item);
            content_layout.setOnClickListener(v -> onVoiceClick(item, position, v));
            MethodBeat.o(58048);
        }

        private void onVoiceClick(DetailedMessage item, int position, View view) {
            MethodBeat.i(58049);
            if (item.getVoice() != null && itemClickListener != null) {
                itemClickListener.onItemClick(position, item, content_layout.getVoiceLineView());

            }
            MethodBeat.o(58049);
        }
    }

    /**
     * 表情消息
     */
    public class SmileViewHolder extends AbsChatMultiDetailViewHolder {

        @BindView(R.id.img)
        GifImageView pic;
        @BindView(R.id.progress)
        ImageView smiley_progress;
        @BindView(R.id.gif)
        ImageView gif;

        public SmileViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57770);
            DetailedMessage item = getItem(position);
            renderSmile(pic, item, smiley_progress, gif);
            bindCommon(position, item);
            itemView.setOnClickListener(v -> onSmileClick(item, v));
            MethodBeat.o(57770);
        }

        private void onSmileClick(DetailedMessage item, View v) {
            MethodBeat.i(57771);
            // The smiley is read but nothing is done with it, so clicking a smiley row has no
            // effect.
            item.getSmiley();
            MethodBeat.o(57771);
        }
    }

    /**
     * 网页卡片
     */
    public class WebUrlCardViewHolder extends AbsChatMultiDetailViewHolder {

        @BindView(R.id.iv_title)
        ImageView iv_title;
        @BindView(R.id.tv_title)
        TextView tv_title;


        public WebUrlCardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57662);
            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            DetailedMessage message1 = item;
            MessageCard messageCard = message1.getMessageCard();
            iv_title.setImageResource(R.mipmap.cz);
            if (!TextUtils.isEmpty(messageCard.getRemark())) {
                ImageLoadHelper.loadImageWithContext(context, iv_title, messageCard.getRemark());
            } else if (messageCard.getCardType() == 5) {
                // The avatar string is read as a comma-separated list, and its second field is
                // parsed as an integer. It must have at least two fields, and the second must be
                // numeric. The name must not be empty.
                String[] strings = messageCard.getAvatar().split(",");
                String edgeName = messageCard.getName().charAt(0) + "";
                ImageLoadHelper.loadTextAvatar(iv_title, messageCard.getRemark(), edgeName, Integer.parseInt(strings[1]), 58, 58, 2);
            }
            tv_title.setText(messageCard.getName());
            itemView.setOnClickListener(v -> onWebCardClick(position, item, v));
            MethodBeat.o(57662);
        }

        private void onWebCardClick(int position, DetailedMessage item, View view) {
            MethodBeat.i(57663);
            if (webCardClickListener != null) {
                webCardClickListener.onWebCardClick(itemView, position, item);
            }
            MethodBeat.o(57663);
        }
    }

    /**
     * 位置卡片
     */
    public class LocationViewHolder extends AbsChatMultiDetailViewHolder {
        @BindView(R.id.iv_location)
        MsgLocationRoundImageView iv_location;//地图
        @BindView(R.id.tv_place_name)
        TextView tv_place_name;//地址
        @BindView(R.id.tv_address)
        TextView tv_address;//具体位置

        public LocationViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(58317);
            iv_location.setShowBottomBlackBackground(false);
            MethodBeat.o(58317);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58318);
            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            MessageCard card = item.getMessageCard();
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().buildUrl(card.getRemark()))
                    .dontAnimate()
                    .placeholder(R.drawable.a32)
                    .signature(new com.bumptech.glide.signature.ObjectKey(card.getRemark()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DensityUtil.dpToPx(context, 6), 0)
                    })

                    .into(iv_location);
            tv_place_name.setText(card.getName());
            tv_address.setText(card.getUrl());
            itemView.setOnClickListener(v -> onLocationClick(position, item, v));
            MethodBeat.o(58318);
        }

        private void onLocationClick(int position, DetailedMessage item, View view) {
            MethodBeat.i(58319);
            if (locationCardClickListener != null) {
                locationCardClickListener.onLocationCardClick(itemView, position, item);
            }
            MethodBeat.o(58319);
        }
    }

    /**
     * 群聊
     */
    public class GroupViewHolder extends AbsChatMultiDetailViewHolder {

        @BindView(R.id.tv_who_s_chat_record)
        TextView tv_who_s_chat_record;//xxx的聊天记录
        @BindView(R.id.tv_chat_record_first)
        TextView tv_chat_record_first;//第一条消息
        @BindView(R.id.tv_chat_record_second)
        TextView tv_chat_record_second;//第二条消息
        @BindView(R.id.tv_chat_record_third)
        TextView tv_chat_record_third;//第三条消息

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58306);
            // The second and third lines are hidden first so a recycled view does not show lines
            // left over from another record.
            tv_chat_record_second.setVisibility(View.GONE);
            tv_chat_record_third.setVisibility(View.GONE);
            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            MessageCard messageCard = item.getMessageCard();
            tv_who_s_chat_record.setText(messageCard.getName());
            // The card URL is split on newlines, and up to three lines are shown. The bottom
            // padding moves from the second line to the third when a third line exists.
            String[] content = messageCard.getUrl().split("\n");
            if (content.length > 0) {
                tv_chat_record_first.setText(content[0]);
                if (content.length > 1) {
                    tv_chat_record_second.setText(content[1]);
                    tv_chat_record_second.setVisibility(View.VISIBLE);
                    tv_chat_record_second.setPadding(0, 0, 0, DensityUtil.dpToPx(context, 10));
                }
                if (content.length > 2) {
                    tv_chat_record_third.setText(content[2]);
                    tv_chat_record_third.setVisibility(View.VISIBLE);
                    tv_chat_record_second.setPadding(0, 0, 0, 0);
                }
            }
            itemView.setOnClickListener(v -> onGroupClick(position, item, v));
            MethodBeat.o(58306);
        }

        private void onGroupClick(int position, DetailedMessage item, View view) {
            MethodBeat.i(58307);
            if (groupClickListener != null) {
                groupClickListener.onGroupClick(itemView, position, item);
            }
            MethodBeat.o(58307);
        }
    }
}
