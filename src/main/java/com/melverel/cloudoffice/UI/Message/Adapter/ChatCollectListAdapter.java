package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.UI.Message.audio.MessageSender;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.CropRoundImageView;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * List adapter for collected chat messages. It picks one of six holder layouts per row from the
 * message's card, picture or voice content, and keeps one in-memory cache shared by all rows for
 * bitmaps, GIF files and parsed GIF drawables.
 */
public class ChatCollectListAdapter extends SolidListAdapter<DetailedMessage> {
    /**
     * Position of the row whose voice was last bound while playing; set only in renderVoiceData.
     */
    protected int position;
    protected VoiceItemClickListener itemClickListener;
    protected NormalClickListener normalClickListener;
    protected WebCardClickListener webCardClickListener;
    protected LocationCardClickListener locationCardClickListener;
    protected GroupClickListener groupClickListener;
    protected PicItemClickListener picClickListener;
    protected SmileyClickListener smileyClickListener;
    protected ItemLongClickListener longClickListener;
    protected MenuListener menuListener;
    protected VoiceLineView voiceLineView;
    protected VoicePlayLinearLayout voicePlayLayout;
    protected PicSizeCalculator imageLoader;
    /**
     * Keys are either an image URL or a message id, and values may be a Bitmap, a File or a
     * GifDrawable. Readers must cast to the type that matches how the key was stored.
     */
    BitmapLruCache<String, Object> imageCache;
    /**
     * Must stay at least one above the largest type returned by getMessageType (7), or the list
     * rejects a view type that is out of range.
     */
    protected int viewTypeCount = 8;

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(57909);
        int messageType=getMessageType((ChatMessage3) getItem(position));
        MethodBeat.o(57909);
        return messageType;
    }

    /**
     * Maps a message to a view type: 3 for web-like cards (card types 0, 2, 5, 6, 12), 4 for
     * location cards (card type 4), 7 for group records (card types 7, 8), 1 for pictures, 2 for
     * voice and 0 otherwise. Card checks come first, so a card message that also has a picture
     * still shows as a card. A card of any other type falls through to the picture and voice
     * checks. The same numbers drive createHolder and setLoadedCount, so all three must change
     * together.
     */
    public int getMessageType(ChatMessage3 message) {
        MethodBeat.i(57910);
        if (message.getCard() != null) {
            if (message.getCard().getType() == 0 || message.getCard().getType() == 5 || message.getCard().getType() == 2 || message.getCard().getType() == 6 || message.getCard().getType() == 12) {
                MethodBeat.o(57910);
                return 3;
            }
            if (message.getCard().getType() == 4) {
                MethodBeat.o(57910);
                return 4;
            }
            if (message.getCard().getType() == 7||message.getCard().getType() == 8) {
                MethodBeat.o(57910);
                return 7;
            }
        }
        if (message.getPicture() != null) {
            MethodBeat.o(57910);
            return 1;
        }
        if (message.getVoice() != null) {
            MethodBeat.o(57910);
            return 2;
        }
        MethodBeat.o(57910);
        return 0;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(57911);
        switch (viewType) {
            case 1:
                PicViewHolder picViewHolder = new PicViewHolder(view);
                MethodBeat.o(57911);
                return picViewHolder;
            case 2:
                VoiceViewHolder voiceViewHolder = new VoiceViewHolder(view);
                MethodBeat.o(57911);
                return voiceViewHolder;
            case 3:
                WebViewHolder webViewHolder = new WebViewHolder(view);
                MethodBeat.o(57911);
                return webViewHolder;
            case 4:
                LocationViewHolder locationViewHolder = new LocationViewHolder(view);
                MethodBeat.o(57911);
                return locationViewHolder;
            case 7:
                GroupViewHolder groupViewHolder = new GroupViewHolder(view);
                MethodBeat.o(57911);
                return groupViewHolder;
            default:
                NormalViewHolder normalViewHolder = new NormalViewHolder(view);
                MethodBeat.o(57911);
                return normalViewHolder;
        }
    }

    public ChatCollectListAdapter(Context context) {
        super(context);
        MethodBeat.i(57908);
        imageLoader = new PicSizeCalculator(context);
        // maxMemory is in bytes, so this gives kilobytes. A 256 MB heap gives 262144 KB and a
        // cache of 65536 KB, assuming BitmapLruCache measures its size in the same unit.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/4 of the available memory for this memory cache.
        final int cacheSize = maxMemory / 4;
        imageCache = new BitmapLruCache<>(cacheSize);
        MethodBeat.o(57908);
    }

    /**
     * Shows a forwarded chat record: a title plus up to three lines taken from the card content.
     */
    protected class GroupViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.tv_who_s_chat_record)
        TextView tv_who_s_chat_record;

        @BindView(R.id.tv_chat_record_first)
        TextView tv_chat_record_first;

        @BindView(R.id.tv_chat_record_second)
        TextView tv_chat_record_second;
        @BindView(R.id.tv_chat_record_third)
        TextView tv_chat_record_third;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58325);
            // Rows are recycled, so the optional second and third lines are hidden first and shown
            // again only when content for them exists.
            tv_chat_record_second.setVisibility(View.GONE);
            tv_chat_record_third.setVisibility(View.GONE);
            final DetailedMessage chatMessage = getItem(position);
            bindCommonInfo(chatMessage);
            tv_who_s_chat_record.setText(chatMessage.getCard().getTitle());
            // Splitting always yields at least one element for non-empty text, but content made
            // only of newlines yields an empty array and leaves every line unset.
            final String[] strings = chatMessage.getCard().getContent().split("\n");
            if (strings.length > 0) {
                tv_chat_record_first.setText(strings[0]);
                // Only the last visible line keeps the 10 dp bottom padding. Each later line that
                // appears takes the padding and clears it from the line before.
                tv_chat_record_first.setPadding(0, 0, 0, DensityUtil.dp2px(context, 10.0F));
                if (strings.length > 1) {
                    tv_chat_record_second.setText(strings[1]);
                    tv_chat_record_second.setVisibility(View.VISIBLE);
                    tv_chat_record_second.setPadding(0, 0, 0, DensityUtil.dp2px(context, 10.0F));
                    tv_chat_record_first.setPadding(0, 0, 0, 0);
                }
                if (strings.length > 2) {
                    tv_chat_record_third.setText(strings[2]);
                    tv_chat_record_third.setVisibility(View.VISIBLE);
                    tv_chat_record_second.setPadding(0, 0, 0, 0);
                }
            }
            // throttleFirst drops repeat taps within one second. Each bind adds a new subscription
            // to the same view, and none of them is ever unsubscribed here.
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        MethodBeat.i(58327);
                        if (groupClickListener != null) {
                            groupClickListener.onGroupClick(itemView, position, chatMessage);
                        }
                        MethodBeat.o(58327);
                    });
            // Returning the listener's result lets it decide whether the long press is consumed.
            // With no listener the press falls through to normal handling.
            itemView.setOnLongClickListener(v -> {
                MethodBeat.i(58326);
                if (longClickListener != null) {
                    boolean onItemLongClick = longClickListener.onItemLongClick(v, position, chatMessage);
                    MethodBeat.o(58326);
                    return onItemLongClick;
                }
                MethodBeat.o(58326);
                return false;
            });
            MethodBeat.o(58325);
        }
    }

    protected class LocationViewHolder extends AbsChatCollectViewHolder {
        @BindView(R.id.iv_title)
        MsgLocationRoundImageView iv_title;
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_address)
        TextView tv_address;

        public LocationViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(58032);
            // Set once per holder, because the setting does not depend on which message is bound.
            iv_title.setShowBottomBlackBackground(false);
            MethodBeat.o(58032);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58033);
            final DetailedMessage chatMessage = getItem(position);
            bindCommonInfo(chatMessage);
            MessageCard messageCard = chatMessage.getCard();
            // The signature ties the cached image to the raw card URL, so a change of URL is not
            // served from a stale disk entry.
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().resolve(messageCard.getImageUrl()))
                    .centerCrop()
                    .placeholder(R.drawable.a32)
                    .signature(new ObjectKey(messageCard.getImageUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DensityUtil.dp2px(context, 6.0F), 0))
                    .into(iv_title);
            tv_title.setText(messageCard.getTitle());
            tv_address.setText(messageCard.getContent());

            itemView.setOnClickListener(view -> {
                MethodBeat.i(58035);
                if (locationCardClickListener != null) {
                    locationCardClickListener.onLocationCardClick(itemView, position, chatMessage);
                }
                MethodBeat.o(58035);
            });
            itemView.setOnLongClickListener(v -> {
                MethodBeat.i(58034);
                if (longClickListener != null) {
                    boolean onItemLongClick = longClickListener.onItemLongClick(v, position, chatMessage);
                    MethodBeat.o(58034);
                    return onItemLongClick;
                }
                MethodBeat.o(58034);
                return false;
            });
            MethodBeat.o(58033);
        }
    }

    protected class PicViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.iv_title)
        MsgRoundImageView iv_title;

        @BindView(R.id.tv_title)
        TextView tv_title;

        /**
         * The picture row never shows the title text, so it is hidden here once rather than on
         * each bind.
         */
        public PicViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(57669);
            tv_title.setVisibility(View.GONE);
            iv_title.setRoundRadius(40.0F);
            MethodBeat.o(57669);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57670);
            final DetailedMessage chatMessage = getItem(position);
            bindCommonInfo(chatMessage);
            // Arguments are: no downloading icon, sender true, and no re-sizing of the image rect.
            renderPicData(itemView, iv_title, chatMessage, false, true, position, false);
            itemView.setOnLongClickListener(v -> {
                MethodBeat.i(57671);
                if (longClickListener != null) {
                    boolean onItemLongClick = longClickListener.onItemLongClick(v, position, chatMessage);
                    MethodBeat.o(57671);
                    return onItemLongClick;
                }
                MethodBeat.o(57671);
                return false;
            });
            MethodBeat.o(57670);
        }
    }

    /**
     * Shows message text with inline emotions. Once the content has been parsed, the cached GIF
     * drawable for this message id is reused. Until then, parsing runs and its callback stores the
     * parsed content and the drawable.
     */
    public void bindGifText(ChatMessage3 message, MsgGifTextView textView) {
        MethodBeat.i(57912);
        textView.setLongClickable(true);
        if (message.isContentParsed()) {
            textView.setText(message.getContent());
            GifDrawable drawable = (GifDrawable) imageCache.get(message.getMessageId());
            // The cache may have evicted the drawable or never received it, so in that case only
            // the text is shown.
            if (drawable != null) {
                textView.setDrawable(drawable);
            }
        } else {
            textView.parseEmotions(message.getContent(), (spannable, gifDrawable, bool) -> {
                MethodBeat.i(57927);
                Logger.debug("set gif complete");
                message.setParsedContent(spannable);
                // Only messages with a non-empty id are cached, because the id is the cache key.
                if (!TextUtils.isEmpty(message.getMessageId()) && gifDrawable != null) {
                    imageCache.put(message.getMessageId(), gifDrawable);
                }
                MethodBeat.o(57927);

            });

        }
        MethodBeat.o(57912);

    }

    protected class NormalViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.tv_title)
        MsgGifTextView tv_title;

        public NormalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58281);
            final DetailedMessage chatMessage = getItem(position);
            bindCommonInfo(chatMessage);
            bindGifText((ChatMessage3) chatMessage, tv_title);
            // Both the row and the text view forward to the same listener. The text view gets its
            // own handler because it is long-clickable and can take the tap itself.
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        MethodBeat.i(58284);
                        if (normalClickListener != null) {
                            normalClickListener.onNormalClick(itemView, position, chatMessage);
                        }
                        MethodBeat.o(58284);
                    });
            RxView.clicks(tv_title).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        MethodBeat.i(58283);
                        if (normalClickListener != null) {
                            normalClickListener.onNormalClick(itemView, position, chatMessage);
                        }
                        MethodBeat.o(58283);
                    });
            itemView.setOnLongClickListener(v -> {
                MethodBeat.i(58282);
                if (longClickListener != null) {
                    boolean onItemLongClick = longClickListener.onItemLongClick(v, position, chatMessage);
                    MethodBeat.o(58282);
                    return onItemLongClick;
                }
                MethodBeat.o(58282);
                return false;
            });
            MethodBeat.o(58281);
        }
    }

    protected class WebViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.iv_title)
        CropRoundImageView iv_title;

        @BindView(R.id.tv_title)
        TextView tv_title;

        public WebViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows the fallback image first, so a recycled row does not keep the previous card's
         * picture when this card has no URL or its load is still pending.
         */
        @Override
        public void bindData(final int position) {
            MethodBeat.i(58276);
            final DetailedMessage chatMessage = getItem(position);
            MessageCard messageCard = chatMessage.getCard();
            iv_title.setImageResource(R.mipmap.cz);
            if (!TextUtils.isEmpty(messageCard.getImageUrl())) {
                ImageLoadHelper.loadImageWithContext(context, iv_title, messageCard.getImageUrl());
            }
            tv_title.setText(messageCard.getTitle());
            bindCommonInfo(chatMessage);
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        MethodBeat.i(58278);
                        if (webCardClickListener != null) {
                            webCardClickListener.onWebCardClick(itemView, position, chatMessage);
                        }
                        MethodBeat.o(58278);
                    });
            itemView.setOnLongClickListener(v -> {
                MethodBeat.i(58277);
                if (longClickListener != null) {
                    boolean b = longClickListener.onItemLongClick(v, position, chatMessage);
                    MethodBeat.o(58277);
                    return b;
                }
                MethodBeat.o(58277);
                return false;
            });
            MethodBeat.o(58276);
        }
    }

    /**
     * Binds a picture row. The resolved URL is stored as a tag on the image view, and every
     * asynchronous load checks that tag before setting an image. This stops a recycled view from
     * showing a result meant for a different message. The choice between cache and network depends
     * on whether the URL is already in imageCache.
     */
    protected void renderPicData(View itemView, MsgRoundImageView iv_title, DetailedMessage message, boolean hasShowDownloading, boolean sender,
                                 int position, boolean afterPositionChange) {
        MethodBeat.i(57913);
        final PictureMessage pic = message.getPicture();
        String url = "";
        // Both branches for GIFs pick the full URL, so a preview URL is never used.
        if (pic.isGif()) {
            if (!TextUtils.isEmpty(pic.getPreviewUrl())) {
                url = pic.getUrl();
            } else {
                url = pic.getUrl();
            }
        } else {
            if (!TextUtils.isEmpty(pic.getUrl())) {
                url = pic.getUrl();
            }
        }

        // Transition names exist only from API 21 on. The same key is also kept as the view tag
        // for lookup.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            String transitionName = ActivityTransitions.joinKeyValue(message.getMessageId(), message.getSequenceId());
            iv_title.setTransitionName(transitionName);
            iv_title.setTag(transitionName);
        }
        url = UrlUtils.resolveImageUrl(url);

        // Must be set before any load starts, because the load callbacks compare against this tag.
        iv_title.setTag(R.id.image_url_tag, url);

        Logger.debug("renderPicData picUrl=" + url );

        boolean loadGifAnim = shouldLoadPic(pic.isGif(), pic);
        // Only a caller that passes afterPositionChange re-applies the size rect; this adapter
        // itself always passes false.
        if (afterPositionChange) {
            imageLoader.applyRoundPicRect(iv_title, imageLoader.calculateRect(pic));
        }
        iv_title.setGif(pic.isGif());
        iv_title.setGifRunning(loadGifAnim);
        iv_title.setBitmapResource(R.mipmap.cy, hasShowDownloading);
        Logger.debug("imageCache get  url=" + url + " cache cache=" + (imageCache.get(url) != null));

        if (imageCache.get(url) != null) {
            loadPicFromCache(iv_title, message, hasShowDownloading, sender, position, pic, url, pic.isGif() && loadGifAnim);
        } else {
            loadPicFromNetwork(iv_title, message, hasShowDownloading, sender, position, pic, url, pic.isGif() && loadGifAnim);
        }
        // Both the row and the image open the viewer with a one-item list, index 0.
        RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            MethodBeat.i(57926);
            if (picClickListener != null) {
                List<PictureMessage> picList = new ArrayList<>();
                picList.add(pic);
                picClickListener.onPicItemClick(picList, 0, iv_title, position, message);
            }
            MethodBeat.o(57926);
        });

        RxView.clicks(iv_title).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    MethodBeat.i(57925);
                    if (picClickListener != null) {
                        List<PictureMessage> picList = new ArrayList<>();
                        picList.add(pic);
                        picClickListener.onPicItemClick(picList, 0, iv_title, position, message);
                    }
                    MethodBeat.o(57925);
                });
        // Always consumes the long press, even when no menu listener is set.
        iv_title.setOnLongClickListener(v -> {
            MethodBeat.i(57924);
            if (menuListener != null) {
                menuListener.onMenuRequested(R.string.c5o,v, message, 0);
            }
            MethodBeat.o(57924);
            return true;
        });
        MethodBeat.o(57913);
    }

    /**
     * On Wi-Fi GIF animation is always allowed. Otherwise the decision rests on
     * UrlUtils.isUrlAvailable for the file's size, name and extension. The sender parameter is not
     * read.
     */
    protected boolean shouldLoadPic(boolean sender, PictureMessage item) {
        MethodBeat.i(57914);
        boolean loadGifAnim;

        if (NetworkUtils.isWifi(context)) {
            loadGifAnim = true;
        } else {
            loadGifAnim = UrlUtils.isUrlAvailable(item.getFileSize(), item.getFileName(), item.getFileExt());
        }
        MethodBeat.o(57914);
        return loadGifAnim;
    }

    /**
     * Shows a picture whose URL is already cached. Non-GIF entries are read as Bitmap and GIF
     * entries as File, matching how loadPicFromNetwork stores them. Any exception, including a
     * wrong cast, is caught and printed, so the row may be left on the placeholder.
     */
    protected void loadPicFromCache(MsgRoundImageView iv_title, ChatMessage3 message, boolean hasShowDownloading, boolean sender, int position, PictureMessage pic, String url, boolean isGif) {
        MethodBeat.i(57915);
        try {
            iv_title.setImageResource(R.drawable.a32);
            if (!pic.isGif()) {
                final Bitmap bitmap = (Bitmap) imageCache.get(url);
                // getTag returns null if the tag was never set, and equals would then throw into
                // the outer catch. The tag check drops results for a view that has been rebound to
                // another URL.
                if (bitmap != null && iv_title.getTag(R.id.image_url_tag).equals(url)) {
                    iv_title.setImageBitmap(bitmap);
                }
            } else if (imageCache.get(url) != null) {
                File file = (File) imageCache.get(url);
                // A GIF that is not animating, or a file that is not really a GIF, is decoded as a
                // still bitmap.
                if (isGif && DisplayUtil.isGifFile(file)) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(file);
                        if (iv_title.getTag(R.id.image_url_tag).equals(url)) {
                            iv_title.setImageDrawable(gifDrawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the cached file can no longer be decoded as a GIF, the picture is
                        // fetched again.
                        loadPicFromNetwork(iv_title, message, hasShowDownloading, sender, position, pic, url, true);
                    }
                } else {
                    if (iv_title.getTag(R.id.image_url_tag).equals(url)) {
                        iv_title.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file)));
                    }
                }
            } else {
                loadPicFromNetwork(iv_title, message, hasShowDownloading, sender, position, pic, url, isGif);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(57915);
    }

    protected void loadPicFromNetwork(MsgRoundImageView iv_title, ChatMessage3 message, boolean hasShowDownloading, boolean sender, int position, PictureMessage pic, String url, boolean isGif) {
        MethodBeat.i(57916);
        // Returns quietly when there is no picture to load.
        if (message == null || message.getPicture() == null) {
            MethodBeat.o(57916);
            return;
        }
        // The computed size goes into the layout params read on the next lines, which then drive
        // the crop size.
        imageLoader.applyPicRect(iv_title, imageLoader.computePicRect(pic.getWidth(), pic.getHeight()));
        final int imageWidth = iv_title.getLayoutParams().width;
        final int imageHeight = iv_title.getLayoutParams().height;
        if (!message.getPicture().isGif()) {

            GlideApp.with(context)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().resolve(url))
                    .centerCrop()
                    .placeholder(R.drawable.a32)
                    .error(R.mipmap.ga)
                    .signature(new ObjectKey(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CropTransformation(context,
                                    imageWidth, imageHeight, CropTransformation.CropType.CENTER),
                            new RoundedCornersTransform(context, DensityUtil.dp2px(context, 20.0F), 0, R.color.p1, 1.0F))
                    .listener(new RequestListener<Bitmap>() {
                        // On failure the error bitmap is cached under the URL, so later binds of
                        // this URL show the error image from the cache without trying the network
                        // again.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            MethodBeat.i(58265);
                            if (model instanceof GlideUrl) {
                                Bitmap drawable = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ga);
                                imageCache.put(((GlideUrl) model).toStringUrl(), drawable);
                            }
                            MethodBeat.o(58265);
                            // Returning false lets Glide still apply the error drawable and the
                            // loaded image to the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            MethodBeat.i(58266);
                            if (model instanceof GlideUrl) {
                                imageCache.put(((GlideUrl) model).toStringUrl(), resource);

                            }
                            MethodBeat.o(58266);
                            return false;
                        }
                    })
                    .into(iv_title);
        } else {
            iv_title.setImageResource(R.drawable.a32);
            // GIFs are downloaded to a file on the io scheduler and decoded there, then set on the
            // main thread. The File, not the decoded drawable, is cached so each bind can build
            // its own drawable from it.
            Observable.just(url)
                    .map(url1 -> {
                        File file = null;
                        Drawable drawable = null;
                        try {
                            file = GlideApp.with(context)
                                    .downloadOnly()
                                    .load(ImageUrlHelper.getInstance().resolve(url1))
                                    .submit().get();
                            if (isGif && DisplayUtil.isGifFile(file)) {
                                drawable = new GifDrawable(file);
                            } else {
                                drawable = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileLimited(file));
                            }
                            // Caching happens only after a successful decode, so a failed download
                            // leaves no entry and the next bind retries.
                            imageCache.put(url1, file);
                            return new DrawableResult(drawable, url1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any exception makes the map return null. RxJava 1 passes this null to
                        // onNext, which is why the subscriber checks for null.
                        return null;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(drawableResult -> {
                                MethodBeat.i(57922);
                                // The tag check drops a result whose view has since been bound to
                                // another URL.
                                if (drawableResult != null && iv_title.getTag(R.id.image_url_tag).equals(drawableResult.url)) {
                                    iv_title.setImageDrawable(drawableResult.drawable);
                                }
                                MethodBeat.o(57922);
                            }
                            , throwable -> {
                                MethodBeat.i(57921);
                                throwable.printStackTrace();
                                MethodBeat.o(57921);
                            });

        }
        MethodBeat.o(57916);
    }

    public void setVoiceLineView(VoiceLineView voiceLineView) {
        MethodBeat.i(57917);
        System.out.println("setVisualizerView position=" + getPosition());
        this.voiceLineView = voiceLineView;
        MethodBeat.o(57917);
    }

    public void setVoicePlayLayout(VoicePlayLinearLayout voicePlayLayout) {
        this.voicePlayLayout = voicePlayLayout;
    }

    public int getPosition() {
        return position;
    }

    protected class VoiceViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        VoicePlayLinearLayout content_layout;
        @BindView(R.id.loading)
        ProgressBar loading;


        public VoiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58104);
            final DetailedMessage chatMessage = getItem(position);
            renderVoiceData(position, chatMessage, null, loading, content_layout, false);
            bindVoiceClick(position, itemView, content_layout.getVoiceLineView(), chatMessage);
            bindCommonInfo(chatMessage);
            RxView.clicks(content_layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                MethodBeat.i(58106);
                if (chatMessage.getVoice() == null) {
                    MethodBeat.o(58106);
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, chatMessage, content_layout.getVoiceLineView());
                }
                MethodBeat.o(58106);
            });
            itemView.setOnLongClickListener(v -> {
                MethodBeat.i(58105);
                if (longClickListener != null) {
                    boolean onItemLongClick = longClickListener.onItemLongClick(v, position, chatMessage);
                    MethodBeat.o(58105);
                    return onItemLongClick;
                }
                MethodBeat.o(58105);
                return false;
            });
            MethodBeat.o(58104);
        }
    }

    /**
     * Binds a voice row. Note that it also passes the message to MessageSender on every bind. A
     * playing voice becomes the adapter's tracked voice views and position. A voice that is not
     * playing has its progress and play position reset to zero.
     */
    protected void renderVoiceData(int position, DetailedMessage model, View statusLabel, ProgressBar progressBar, VoicePlayLinearLayout voicePlayLayout, boolean afterPositionChange) {
        MethodBeat.i(57918);
        MsgVoice voice = model.getVoice();
        MessageSender.getInstance(context).sendMessage(model);
        voicePlayLayout.bindVoice(voice);
        if (voice.isPlaying()) {
            setVoiceLineView(voicePlayLayout.getVoiceLineView());
            setVoicePlayLayout(voicePlayLayout);
            this.position = position;

            System.out.println("renderVoiceData isPlay pos=" + position);
        } else {
            voice.setProgress(0f);
            voice.setPlayPosition(0);
            System.out.println("renderVoiceData !isPlay pos=" + position);
        }
        // Callers may pass no status label; this adapter's holder always passes null.
        if (statusLabel != null) {
            if (model.getVoice().isListened()) {
                statusLabel.setVisibility(View.GONE);
            } else {
                statusLabel.setVisibility(View.VISIBLE);
            }
        }

        if (model.getVoice().isLoading()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        MethodBeat.o(57918);
    }

    /**
     * Sends taps on the whole row to the voice listener, dropping repeats within one second and
     * ignoring messages that have no voice.
     */
    protected void bindVoiceClick(final int position, View itemView, final VoiceLineView voiceLineView, final DetailedMessage chatMessage) {
        MethodBeat.i(57919);
        RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            MethodBeat.i(57920);
            if (chatMessage.getVoice() == null) {
                MethodBeat.o(57920);
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, chatMessage, voiceLineView);
            }
            MethodBeat.o(57920);
        });
        MethodBeat.o(57919);
    }


    /**
     * Base holder for all rows. It binds the sender name, time and source views that every layout
     * must contain.
     */
    abstract class AbsChatCollectViewHolder extends BindableViewHolder {
        View itemView;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_from)
        TextView tv_from;

        public AbsChatCollectViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        protected void bindCommonInfo(DetailedMessage chatMessage) {
            tv_name.setText(chatMessage.getFromName());
            // For a message with sequence id 0 and status 2, the send time is overwritten with the
            // current time in seconds. The time is stored in seconds, so it is multiplied by 1000
            // for Date.
            if (chatMessage.getSequenceId() == 0 && chatMessage.getStatus() == 2) {
                chatMessage.setSendTime(System.currentTimeMillis() / 1000);
            }
            tv_time.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(chatMessage.getSendTime() * 1000)));
            Logger.debug("renderTime time=" + DateFormatUtil.getInstance().formatDateSmartText(new Date(chatMessage.getSendTime() * 1000)));
        }
    }

    public void setItemClickListener(VoiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setNormalClickListener(NormalClickListener itemClickListener) {
        this.normalClickListener = itemClickListener;
    }

    public void setWebCardClickListener(WebCardClickListener webCardClickListener) {
        this.webCardClickListener = webCardClickListener;
    }

    public void setLocationCardClickListener(LocationCardClickListener locationCardClickListener) {
        this.locationCardClickListener = locationCardClickListener;
    }

    public void setGroupClickListener(GroupClickListener historyClickListener) {
        this.groupClickListener = historyClickListener;
    }

    public void setPicClickListener(PicItemClickListener picItemClickListener) {
        this.picClickListener = picItemClickListener;
    }

    public interface WebCardClickListener {
        void onWebCardClick(View itemView, int position, DetailedMessage message);
    }

    public interface LocationCardClickListener {
        void onLocationCardClick(View itemView, int position, DetailedMessage message);
    }

    public interface GroupClickListener {
        void onGroupClick(View itemView, int position, DetailedMessage message);
    }

    public interface PicItemClickListener {
        void onPicItemClick(List<PictureMessage> pictures, int index, View clickView, int itemPosition, DetailedMessage message);
    }

    protected static class DrawableResult {
        Drawable drawable;
        String url;

        DrawableResult(Drawable drawable, String url) {
            this.drawable = drawable;
            this.url = url;
        }
    }

    public void setSmileyClickListener(SmileyClickListener smileyClickListener) {
        this.smileyClickListener = smileyClickListener;
    }

    @Override
    public int setLoadedCount(int itemViewType) {
        switch (itemViewType) {
            case 4:
                return R.layout.aiv;
            case 1:
                return R.layout.aj4;
            case 2:
                return R.layout.aj5;
            case 3:
                return R.layout.aj6;
            case 7:
                return R.layout.aiu;
            default:
                return R.layout.aj3;
        }
    }

    public interface NormalClickListener {
        void onNormalClick(View itemView, int position, DetailedMessage message);
    }

    public interface VoiceItemClickListener {
        void onItemClick(int position, DetailedMessage chatMessage, VoiceLineView voiceLineView);
    }

    public interface SmileyClickListener {
        void onSmileyClick(ChatMessage3 chatMessage);
    }

    public interface MenuListener {
        void onMenuRequested(int resId,View itemView, DetailedMessage message, int groupId);
    }

    public interface ItemLongClickListener {
        boolean onItemLongClick(View itemView, int position, DetailedMessage message);
    }
}
