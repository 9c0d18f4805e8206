package com.melverel.cloudoffice.UI.Note.Adapter;


import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.engine.GlideException;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;
import com.melverel.cloudoffice.UI.Note.cache.NoteCategoryCache;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.UI.Task.event.ShareParams;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageTypeChecker;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.TagGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * List adapter for notes with six view types. Items whose cid is not CUSTOM_CARD always use the
 * default layout; custom cards pick a layout from their first message or forward card.
 */
public class NotePadListAdapter extends SolidListAdapter<NotePadListItem> {
    private static final int MULTI_MERGE_SOURCE_TYPE = 7;
    private static final int CUSTOM_CARD = -15;
    private WebCardClickListener webCardClickListener;
    private LocationClickListener locationClickListener;
    private MoreClickListener moreClickListener;
    //设置默认的tags，用来标示哪些tag是要高亮显示
    TopicTagList selectedTags = new TopicTagList();
    BitmapLruCache<String, Object> imageCache;
    String keyword;
    String sourceId = "";
    protected PicClickListener picClickListener;
    protected PicSizeCalculator imageLoader;
    private boolean showCategory;

    public NotePadListAdapter(Context context, boolean showCategory, String gid) {
        super(context);
        this.showCategory = showCategory;
        this.sourceId = gid;
        this.imageLoader = new PicSizeCalculator(context);

        // maxMemory is in bytes; dividing by 1024 sizes the cache in KB, so a 256 MB heap gives
        // 262144 KB and a cache of 65536.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        imageCache = new BitmapLruCache<>(cacheSize);
    }

    public void setSelectedTags(TopicTagList topicTags) {
        // This clears the old list before swapping in the new tags. Callers must not pass the same
        // TopicTagList, or its tags are emptied before they are copied.
        selectedTags.getTags().clear();
        selectedTags.setTags(topicTags.getTags());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Checks run in a fixed order: multi-merge, then location, then web card, then picture. An
     * item matching several tests takes the first one, and the numbers returned must match
     * createHolder and getLayoutRes.
     */
    @Override
    public int getItemViewType(int position) {
        NotePadListItem item = items.get(position);
        if (item.getCid() != CUSTOM_CARD) {
            return 0;
        }
        if (isMultiMergeItem(item)) {
            return 2;
        } else if (isLocationItem(item)) {
            return 3;
        } else if (isWebCardItem(item)) {
            return 4;
        } else if (hasPicMessage(item)) {
            return 5;
        }
        return 1;
    }

    /**
     * Only the first message counts. A null or empty message list gives false, and the item falls
     * back to the plain text type 1.
     */
    public static boolean hasPicMessage(NotePadListItem item) {
        return item.getMsgData() != null && item.getMsgData().getMessages() != null && !item.getMsgData().getMessages().isEmpty() && item.getMsgData().getMessages().get(0).getPicture() != null;
    }

    public static boolean isWebCardItem(NotePadListItem item) {
        // Card types 0, 5, 2, 6 and 13 all render as a web card. Type 4 is handled by
        // isLocationItem, which is tested first.
        return item.getMsgData() != null && item.getMsgData().getMessages() != null && !item.getMsgData().getMessages().isEmpty() && item.getMsgData().getMessages().get(0).getCard() != null && (item.getMsgData().getMessages().get(0).getCard().getType() == 0 || item.getMsgData().getMessages().get(0).getCard().getType() == 5 || item.getMsgData().getMessages().get(0).getCard().getType() == 2 || item.getMsgData().getMessages().get(0).getCard().getType() == 6 || item.getMsgData().getMessages().get(0).getCard().getType() == 13);//卡片消息
    }

    public static boolean isLocationItem(NotePadListItem item) {
        return item.getMsgData() != null && item.getMsgData().getMessages() != null && !item.getMsgData().getMessages().isEmpty() && item.getMsgData().getMessages().get(0).getCard() != null && item.getMsgData().getMessages().get(0).getCard().getType() == 4;//定位类型
    }

    public static boolean isMultiMergeItem(NotePadListItem item) {
        // This reads the forward info card, not the first message. A forward card of type 7 wins
        // over any message content.
        return item.getMsgData() != null && item.getMsgData().getForwardInfo() != null && item.getMsgData().getForwardInfo().getCard() != null && item.getMsgData().getForwardInfo().getCard().getType() == MULTI_MERGE_SOURCE_TYPE;
    }

    @Override
    public BindableViewHolder createHolder(View rootView, int type) {
        switch (type) {
            case 1:
                return new TextViewHolder(rootView);
            case 2:
                return new FromMsgMultiMergeCardViewHolder(rootView);
            case 3:
                return new LocationViewHolder(rootView);
            case 4:
                return new WebCardViewHolder(rootView);
            case 5:
                return new PicViewHolder(rootView);
            default:
                return new DefaultViewHolder(rootView);
        }
    }

    /**
     * Despite the parameter name, this removes by item id, not by position. Only the first match
     * is removed, and nothing happens if no item has that id.
     */
    @Override
    public void removeItemAt(int cardId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getId() == cardId) {
                getItems().remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * True only for custom cards with a non-empty source name. It decides whether the "from" line
     * is shown.
     */
    private boolean isNoteCardItem(NotePadListItem item) {
        return item != null && item.getMsgData() != null && !TextUtils.isEmpty(item.getMsgData().getFromName()) && item.getCid() == CUSTOM_CARD;
    }

    class DefaultViewHolder extends NoteBaseViewHolder {

        public DefaultViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
        }
    }

    class TextViewHolder extends NoteBaseViewHolder {

        public TextViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            final NotePadListItem item = getItem(position);
            if (item.getMsgData() != null && item.getMsgData().getMessages() != null && !item.getMsgData().getMessages().isEmpty()) {
                titleText.setText(KeywordHighlighter.getInstance().highlight(item.getMsgData().getMessages().get(0).getText(), item.getKeyword(), item.getSearchFlag()));
            }
        }
    }

    /**
     * Requires the item to have at least one message whose first message is a ChatMessage3 with a
     * picture; it is only called for type-5 items. The URL tag set here is compared again when
     * async loads finish, so a recycled view ignores stale images.
     */
    protected void bindPicItem(View view, final MsgRoundImageView pic, final NotePadListItem item, boolean needCutter,
                               boolean needGif, final int position, boolean coverUrl) {
        final ChatMessage3 msg = (ChatMessage3) item.getMsgData().getMessages().get(0);
        final PictureMessage pictureMessage = msg.getPicture();
        String picUrl = "";
        // Both branches of the ternary give the thumb URL, so type-one pictures always use
        // getThumbPicUrl even when it is empty.
        if (pictureMessage.isTypeOne()) {
            picUrl = !TextUtils.isEmpty(pictureMessage.getThumbGif()) ? pictureMessage.getThumbPicUrl()
                    : pictureMessage.getThumbPicUrl();
        } else if (!TextUtils.isEmpty(pictureMessage.getThumbPicUrl())) {
            picUrl = pictureMessage.getThumbPicUrl();
        }

        // Transition names exist only from API 21. The key joins the group id and message id so a
        // shared-element transition can find this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pic.setTransitionName(ActivityTransitions.joinKeyValue(msg.getGroupId(), msg.getMessageId()));
            pic.setTag(ActivityTransitions.joinKeyValue(msg.getGroupId(), msg.getMessageId()));
        }
        picUrl = UrlUtils.resolveImageUrl(picUrl);
        // This must be set before any load starts. showCachedPic and applyLoadedPic compare
        // against this tag.
        pic.setTag(R.id.image_url_tag, picUrl);
        Logger.debug("renderPicData picUrl=" + picUrl);
        boolean needPlay = isGifPlayable(pictureMessage.isTypeOne(), pictureMessage);
        if (coverUrl) {
            imageLoader.applyRoundPicRect(pic, imageLoader.getPicRect(pictureMessage));
        }
        pic.setGif(pictureMessage.isTypeOne());
        pic.setGifRunning(needPlay);
        final boolean needgif = (pictureMessage.isTypeOne() && needPlay);
        pic.setBitmapResource(R.mipmap.cy, needCutter);
        Logger.debug("imageCache get  url=" + picUrl + " cache cache=" + (imageCache.get(picUrl) != null));
        //使用缓存加载图片
        if (imageCache.get(picUrl) != null) {
            showCachedPic(pic, msg, needCutter, needGif, position, pictureMessage, picUrl, needgif);
        } else {
            loadPic(pic, msg, needCutter, needGif, position, pictureMessage, picUrl, needgif);
        }

        final PictureMessage pictureMessage1 = pictureMessage;
        final ChatMessage3 msg2 = msg;

        // Clicks are throttled to one per 1000 ms. The whole row and the picture both open the
        // same one-item list at index 0.
        com.jakewharton.rxbinding.view.RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((v) -> {
            if (picClickListener != null) {
                List<PictureMessage> mList = new ArrayList<>();
                mList.add(pictureMessage1);
                picClickListener.onPicItemClick(mList, 0, pic, position, msg2);
            }
        });


        com.jakewharton.rxbinding.view.RxView.clicks(pic).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((v) -> {
            if (picClickListener != null) {
                List<PictureMessage> mList = new ArrayList<>();
                mList.add(pictureMessage1);
                picClickListener.onPicItemClick(mList, 0, pic, position, msg2);
            }
        });
    }

    /**
     * The isGif argument is ignored. Playback is allowed on Wi-Fi or when a middle or source URL
     * is available.
     */
    protected boolean isGifPlayable(boolean isGif, PictureMessage picMessage) {
        return NetworkUtils.isWifiConnected(context) || UrlUtils.isUrlAvailable(picMessage.getMiddlePicUrl(), picMessage.getSrcPicUrl(), picMessage.getSha1());
    }

    protected void showCachedPic(MsgRoundImageView pic, ChatMessage3 msg, boolean needCutter, boolean needGif, int position, PictureMessage pictureMessage, String picUrl, boolean needgif) {
        try {
            // The placeholder is shown first so a recycled view does not flash the previous
            // picture while decoding.
            pic.setImageResource(R.drawable.a32);
            if (!pictureMessage.isTypeOne()) {
                Bitmap bitmap = (Bitmap) imageCache.get(picUrl);
                if (bitmap != null) {
                    // This skips the set if the view was rebound to another URL meanwhile.
                    if (pic.getTag(R.id.image_url_tag).equals(picUrl)) {
                        pic.setImageBitmap(bitmap);
                    }
                }
            } else {
                if (imageCache.get(picUrl) != null) {
                    File sourceFile = (File) imageCache.get(picUrl);

                    if (needgif && ImageTypeChecker.isGif(sourceFile)) {
                        //如果动图需要播放
                        try {
                            pl.droidsonroids.gif.GifDrawable mag = new pl.droidsonroids.gif.GifDrawable((sourceFile));
                            if (pic.getTag(R.id.image_url_tag).equals(picUrl)) {
                                pic.setImageDrawable(mag);
                            }
                        } catch (Exception e) {
                            //加载不成功
                            e.printStackTrace();

                            // If the GIF fails to decode, it falls back to a fresh download with
                            // needgif forced true.
                            loadPic(pic, msg, needCutter, needGif, position, pictureMessage, picUrl, true);
                        }
                    } else {
                        if (pic.getTag(R.id.image_url_tag).equals(picUrl)) {

                            pic.setImageDrawable(new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileSampled(sourceFile)));
                        }
                    }

                } else {
                    loadPic(pic, msg, needCutter, needGif, position, pictureMessage, picUrl, needgif);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-type-one pictures load as cropped, rounded bitmaps through Glide on the caller thread.
     * Type-one pictures are fetched as a file on the io scheduler and applied on the main thread.
     */
    protected void loadPic(MsgRoundImageView pic, ChatMessage3 msg, boolean needCutter, boolean needGif, int position, PictureMessage pictureMessage, String picUrl, boolean needgif) {
        if (msg == null || msg.getPicture() == null) {
            return;
        }

        // The size is computed from the picture's own width and height, but the crop below uses
        // the view's fixed layout size.
        imageLoader.computePicRect(pictureMessage.getWidth(), pictureMessage.getHeight());
        int fixedWidth = pic.getLayoutParams().width;
        int fixedHeight = pic.getLayoutParams().height;

        if (!msg.getPicture().isTypeOne()) {
            CropTransformation transformation = new CropTransformation(context, fixedWidth, fixedHeight, CropTransformation.CropType.CENTER);
            RoundedCornersTransform roundtransform = new RoundedCornersTransform(context, DensityUtil.dp2px(context, 20), 0, R.color.p1, 1);
            GlideApp.with(context)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().wrapUrl(picUrl))
                    .dontAnimate()
                    .placeholder(R.drawable.a32)
                    .error(R.mipmap.ga)
                    .signature(new com.bumptech.glide.signature.ObjectKey(picUrl))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{transformation, roundtransform})
                    .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // On success the bitmap is cached under the model's key. Returning
                            // false lets Glide still set the target itself.
                            if (model instanceof com.bumptech.glide.load.model.GlideUrl) {
                                imageCache.put(((com.bumptech.glide.load.model.GlideUrl) model).toStringUrl(), bitmap);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            if (model instanceof com.bumptech.glide.load.model.GlideUrl) {
                                // On failure the error image is cached under the URL, so later
                                // binds show the error image from the cache and do not retry the
                                // load.
                                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ga);
                                imageCache.put(((com.bumptech.glide.load.model.GlideUrl) model).toStringUrl(), bitmap);
                            }
                            return false;
                        }
                    }).into(pic);
        } else {
            //需要显示动图
            pic.setImageResource(R.drawable.a32);
            rx.Observable.just(picUrl).map(sourcePicUrl -> downloadPic(needgif, sourcePicUrl)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(picLoadResult -> applyLoadedPic(pic, picLoadResult), error -> logError(error));
        }
    }

    /**
     * This blocks, so it runs off the main thread. Integer.MIN_VALUE for both sizes asks for the
     * original size. It returns null on any failure, which applyLoadedPic ignores.
     */
    private PicLoadResult downloadPic(boolean needplay, String sourcePicUrl) {
        try {
            File file = GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(ImageUrlHelper.getInstance().wrapUrl(sourcePicUrl))
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            Drawable drawable = null;

            if (needplay && ImageTypeChecker.isGif(file)) {
                //动图 需要播放
                drawable = new pl.droidsonroids.gif.GifDrawable(file);
            } else {
                drawable = new BitmapDrawable(context.getResources(), BitmapUtils.decodeFileSampled(file));
            }
            // The File is cached, not the drawable, so each later bind decodes it again in
            // showCachedPic.
            imageCache.put(sourcePicUrl, file);
            return new PicLoadResult(drawable, sourcePicUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void applyLoadedPic(MsgRoundImageView pic, PicLoadResult val) {
        if (val != null) {
            // This drops the result if the view now shows a different URL.
            if (pic.getTag(R.id.image_url_tag).equals(val.url)) {
                pic.setImageDrawable(val.drawable);
            }
        }
    }

    private static void logError(Throwable error) {
        error.printStackTrace();
    }

    public void setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setLocationClickListener(LocationClickListener locationClickListener) {
        this.locationClickListener = locationClickListener;
    }

    public void setWebCardClickListener(WebCardClickListener webCardClickListener) {
        this.webCardClickListener = webCardClickListener;
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public int getLayoutRes(int type) {
        switch (type) {
            case 1:
                return R.layout.al4;
            case 2:
                return R.layout.al6;
            case 3:
                return R.layout.al5;
            case 4:
                return R.layout.al8;
            case 5:
                return R.layout.al7;
            default:
                return R.layout.alz;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct types returned by getItemViewType, which are 0 to 5.
        return 6;
    }

    /**
     * Binding shared by every row layout. titleText and iv_title are optional because some layouts
     * lack them.
     */
    class NoteBaseViewHolder extends BindableViewHolder {

        @BindView(R.id.note_title)
        @Nullable
        TextView titleText;

        @BindView(R.id.note_type)
        TextView note_type;

        @BindView(R.id.note_from)
        TextView note_from;

        @BindView(R.id.note_datetime)
        TextView dateText;

        @BindView(R.id.tv_public)
        TextView tv_public;

        @BindView(R.id.iv_title)
        @Nullable
        ImageView iv_title;

        @BindView(R.id.iv_more)
        ImageView iv_more;

        @BindView(R.id.v_line)
        View v_line;

        @BindView(R.id.tag_group)
        TagGroup tag_group;

        View rootView;

        public NoteBaseViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        @Override
        public void bindData(int position) {
            final NotePadListItem item = getItem(position);
            // getTime is in seconds, so it is multiplied to milliseconds. For example, 1000
            // becomes 1000000 ms.
            Date date = new Date(1000L * item.getTime());
            dateText.setText(DateFormatUtil.getInstance().formatShortDateTime(date));
            if (isNoteCardItem(item)) {
                //表示来自其他模块的
                note_from.setText(KeywordHighlighter.getInstance().highlight(context.getString(R.string.bry, item.getMsgData().getFromName()), item.getKeyword(), item.getSearchFlag()));
                note_from.setVisibility(View.VISIBLE);
            } else {
                note_from.setVisibility(View.GONE);
            }
            if (showCategory) {
                if (TextUtils.isEmpty(item.getCname())) {
                    note_type.setVisibility(View.GONE);

                    // With no category name on the item, the name is looked up in the cached
                    // category list. It stays hidden if nothing matches.
                    com.annimon.stream.Optional.ofNullable(NoteCategoryCache.getInstance().getCategoryList()).ifPresent(categories -> loadCategory(item, categories));
                } else {
                    note_type.setText(item.getCname());
                    note_type.setVisibility(View.VISIBLE);
                }
            } else {
                note_type.setVisibility(View.GONE);
            }
            if (titleText != null) {
                titleText.setText(KeywordHighlighter.getInstance().highlight(item.getTitle(), item.getKeyword(), item.getSearchFlag()));
            }

            if (moreClickListener != null) {
                // The listener is only wired when present. With no listener, a recycled row keeps
                // the old throttled click from earlier binds.
                com.jakewharton.rxbinding.view.RxView.clicks(iv_more).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((v -> {
                    moreClickListener.onMoreClick(position);
                }));
            }

            tv_public.setVisibility(View.GONE);

            if (iv_title != null) {
                if (item.getSrcs() != null && item.getSrcs().size() > 0) {
                    iv_title.setVisibility(View.VISIBLE);
                    loadImage(item.getSrcs().get(0).getSrc(), iv_title, 3, R.mipmap.ga);
                } else {
                    iv_title.setVisibility(View.GONE);
                }
            }

            tag_group.setTags(item.getTags().getTags(), false, false);
            // The shared selected tags are highlighted in every row.
            if (selectedTags.getTags().size() > 0) {
                tag_group.setSelectedTags(selectedTags.getTagNameArray(), true);
            }
            if (tag_group.getTagCount() > 0) {
                tag_group.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                // A tapped tag is added to the shared selection only once, by name. The whole list
                // is then posted on the event bus with sourceId as the title.
                tag_group.setOnTagClickListener((view, tagView, tag, text, selected) -> {
                    if (tag instanceof TopicTag) {
                        List<TopicTag> list = selectedTags.getTags();
                        if (!selectedTags.getTagNames().contains(text)) {
                            list.add((TopicTag) tag);
                            ShareParams shareParams = new ShareParams();
                            shareParams.setTitle(sourceId);
                            shareParams.setNewsList(list);
                            de.greenrobot.event.EventBus.getDefault().post(shareParams);
                        }
                    }
                });
            } else {
                v_line.setVisibility(View.GONE);
                tag_group.setVisibility(View.GONE);
            }

        }

        private void loadCategory(NotePadListItem item, List<NotePadCategory> categories) {
            com.annimon.stream.Stream.of(categories).filter(category -> isCategoryMatch(item, category)).findFirst().ifPresent(category -> showCategory(category));

        }

        private boolean isCategoryMatch(NotePadListItem item, NotePadCategory category) {
            // cid 0 never matches, so an item without a category shows none.
            return item.getCid() != 0 && item.getCid() == category.getCid();
        }

        private void showCategory(NotePadCategory category) {
            note_type.setText(category.getCname());
            note_type.setVisibility(View.VISIBLE);
        }

        protected void loadImage(String coverUrl, ImageView imageview, int round, int error) {
            GlideApp.with(context).asBitmap().load(ImageUrlHelper.getInstance().wrapUrl(coverUrl)).placeholder(R.drawable.a32)
                    .error(error).dontAnimate().transform(new com.bumptech.glide.load.Transformation[]{new CropTransformation(context, imageview.getLayoutParams().width,
                    imageview.getLayoutParams().height, CropTransformation.CropType.CENTER),
                    new RoundedCornersTransform(context, DensityUtil.dp2px(context, round), 0)}).into(imageview);
        }
    }

    class PicViewHolder extends NoteBaseViewHolder {

        MsgRoundImageView picView;

        public PicViewHolder(View rootView) {
            super(rootView);
            // Layout type 5 must provide iv_title as a MsgRoundImageView, or the cast fails.
            picView = (MsgRoundImageView) iv_title;
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            bindPicItem(rootView, picView, items.get(position), false, true, position, false);
            picView.setVisibility(View.VISIBLE);
        }
    }

    class FromMsgMultiMergeCardViewHolder extends NoteBaseViewHolder {

        @BindView(R.id.tv_who_s_chat_record)
        TextView tv_who_s_chat_record;

        @BindView(R.id.tv_chat_record_first)
        TextView tv_chat_record_first;

        @BindView(R.id.tv_chat_record_second)
        TextView tv_chat_record_second;

        @BindView(R.id.tv_chat_record_third)
        TextView tv_chat_record_third;

        public FromMsgMultiMergeCardViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            final NotePadListItem item = items.get(position);

            tv_who_s_chat_record.setText(KeywordHighlighter.getInstance().highlight(item.getMsgData().getForwardInfo().getCard().getName(), keyword, item.getSearchFlag()));
            // Card url holds up to three preview lines separated by newlines. Extra lines are
            // dropped.
            String str[] = item.getMsgData().getForwardInfo().getCard().getUrl().split("\n");

            tv_chat_record_first.setVisibility(View.GONE);
            tv_chat_record_second.setVisibility(View.GONE);
            tv_chat_record_third.setVisibility(View.GONE);
            tv_chat_record_first.setText(KeywordHighlighter.getInstance().highlight(str[0], keyword, item.getSearchFlag()));
            tv_chat_record_first.setVisibility(View.VISIBLE);

            // Bottom padding of 10 dp goes only on the last visible line. The lines above it get
            // zero padding.
            if (str.length > 1) {
                tv_chat_record_first.setPadding(0, 0, 0, 0);
                tv_chat_record_second.setText(KeywordHighlighter.getInstance().highlight(str[1], keyword, item.getSearchFlag()));
                tv_chat_record_second.setVisibility(View.VISIBLE);
                if (str.length > 2) {
                    tv_chat_record_second.setPadding(0, 0, 0, 0);
                    tv_chat_record_third.setText(KeywordHighlighter.getInstance().highlight(str[2], keyword, item.getSearchFlag()));
                    tv_chat_record_third.setVisibility(View.VISIBLE);
                } else {
                    tv_chat_record_second.setPadding(0, 0, 0, DensityUtil.dp2px(context, 10));
                }
            } else {
                tv_chat_record_first.setPadding(0, 0, 0, DensityUtil.dp2px(context, 10));
            }
        }
    }

    class LocationViewHolder extends NoteBaseViewHolder {

        MsgLocationRoundImageView locationView;

        @BindView(R.id.tv_address)
        TextView tv_address;

        public LocationViewHolder(View rootView) {
            super(rootView);
            // Layout type 3 must provide iv_title as a MsgLocationRoundImageView.
            locationView = (MsgLocationRoundImageView) iv_title;
            locationView.setShowBottomBlackBackground(false);
            locationView.setShowStroke(false);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            final NotePadListItem item = getItem(position);
            MessageCard mc = item.getMsgData().getMessages().get(0).getCard();
            loadImage(mc.getRemark(), locationView, 6, R.mipmap.ga);
            // This second Glide request targets the same view, so it replaces the load started by
            // loadImage just above.
            GlideApp.with(context).load(ImageUrlHelper.getInstance().wrapUrl(mc.getRemark())).dontAnimate().placeholder(R.drawable.a32)
                    .signature(new com.bumptech.glide.signature.ObjectKey(mc.getRemark())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DensityUtil.dp2px(context, 6), 0)})
                    .into(locationView);
            locationView.setVisibility(View.VISIBLE);
            titleText.setText(KeywordHighlighter.getInstance().highlight(mc.getName(), item.getKeyword(), item.getSearchFlag()));
            tv_address.setText(KeywordHighlighter.getInstance().highlight(mc.getUrl(), item.getKeyword(), item.getSearchFlag()));
            rootView.setOnClickListener(v -> onLocationTap(position, item, v));
        }

        private void onLocationTap(int position, NotePadListItem item, View v) {
            if (locationClickListener != null) {
                locationClickListener.onLocationCardClick(rootView, position, item);
            }
        }

    }

    class WebCardViewHolder extends NoteBaseViewHolder {

        public WebCardViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            final NotePadListItem item = getItem(position);
            String title = item.getMsgData().getMessages().get(0).getCard().getName();
            if (!TextUtils.isEmpty(item.getKeyword())) {
                titleText.setText(KeywordHighlighter.getInstance().highlight(title, item.getKeyword(), item.getSearchFlag()));
            } else {
                titleText.setText(title);
            }
            loadImage(item.getMsgData().getMessages().get(0).getCard().getRemark(), iv_title, 3, R.mipmap.cz);
            iv_title.setVisibility(View.VISIBLE);
            // Web card taps are throttled to one per 800 ms, not 1000 ms like the others.
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> onWebCardTap(position, item, v));
        }

        private void onWebCardTap(int position, NotePadListItem item, Void v) {
            com.annimon.stream.Optional.ofNullable(webCardClickListener)
                    .ifPresent(listener -> notifyWebCardClick(position, item, listener));
        }

        private void notifyWebCardClick(int position, NotePadListItem item, WebCardClickListener listener) {
            listener.onWebCardClick(rootView, position, item);
        }
    }

    /**
     * Pairs a decoded drawable with the URL it came from, so the result can be checked against the
     * view's current tag.
     */
    protected static class PicLoadResult {
        Drawable drawable;
        String url;

        PicLoadResult(Drawable drawable, String url) {
            this.drawable = drawable;
            this.url = url;
        }
    }

    public interface PicClickListener {
        void onPicItemClick(List<PictureMessage> pictureMessages, int pos, View target,
                            int position, ChatMessage3 msg);
    }

    public interface MoreClickListener {
        void onMoreClick(int position);
    }

    public interface LocationClickListener {
        void onLocationCardClick(View view, int position, NotePadListItem notePadListItem);
    }

    public interface WebCardClickListener {
        void onWebCardClick(View view, int position, NotePadListItem notePadListItem);
    }

}
