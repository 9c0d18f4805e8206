package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.bumptech.glide.load.Transformation;
import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Adapter for the list of collected chat messages; each row picks one of four holders by the card
 * type of its message.
 */
public class CollectionMessageListAdapter extends SolidListAdapter<DetailedMessage> {


    /**
     * Only the values 0, 3, 4 and 7 are returned as view types, and each must stay below this
     * count or the list rejects it.
     */
    protected int viewTypeCount = 8;  //0普通，3网页，4位置，7组合聊天

    private final String ownerId;
    private final PicSizeCalculator drawableCache;
    private final BitmapLruCache gifCache;
    private String searchKeyword;
    private final int highlightColor;
    private final int linkColor;

    public CollectionMessageListAdapter(Context context, String ownerId) {
        super(context);
        this.ownerId = ownerId;
        drawableCache = new PicSizeCalculator(context);
        // maxMemory is in bytes; dividing by 1024 gives kilobytes, so a 256 MB heap gives 262144
        // and a cache size of 65536.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/4th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 4;
        gifCache = new BitmapLruCache<>(cacheSize);
        highlightColor = context.getResources().getColor(R.color.jm);
        linkColor = context.getResources().getColor(R.color.nc);
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return getMessageViewType(getItem(position));

    }

    /**
     * Maps a card type to a row type: 0, 2, 5 and 6 give 3; 4 gives 4; 7 and 8 give 7; any other
     * type or no card gives 0.
     */
    public int getMessageViewType(ChatMessage3 message) {
        if (message.getCard() != null) {
            if (message.getCard().getType() == 0 || message.getCard().getType() == 5 || message.getCard().getType() == 2 || message.getCard().getType() == 6) {
                return 3;
            } else if (message.getCard().getType() == 4) {
                return 4;
            } else if (message.getCard().getType() == 7 || message.getCard().getType() == 8) {
                return 7;
            } else {
                return 0;
            }
        }
        return 0;

    }


    /**
     * A null keyword is stored as is and passed on to the highlighter for every later bind.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if (searchKeyword != null)
            Log.d("logkeywod", searchKeyword);
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int viewType) {
        switch (viewType) {
            case 3:
                return new WebViewHolder(itemView);
            case 4:
                return new LocationViewHolder(itemView);
            case 7:
                return new GroupViewHolder(itemView);
            default:
                return new NormalViewHolder(itemView);

        }
    }

    /**
     * Non-gif text is parsed for emotions asynchronously; gif messages show the text at once and
     * reuse a decoded drawable from the cache when one exists.
     */
    public void renderGifText(ChatMessage3 message, MsgGifTextView tv_content) {
        //gif表情处理
        tv_content.setLongClickable(true);
        final CharSequence txtStr = KeywordHighlighter.getInstance().highlight(
                null, message.getContent(), "" + message.getMessageId(), highlightColor, searchKeyword, null,
                linkColor, null);

        if (!message.isGif()) {
            tv_content.parseEmotions(txtStr, (text, results, gifBitmap) -> onGifDecoded(message, text, results, gifBitmap));
        } else {
            tv_content.setText(txtStr);
            // Items that are not in the cache show no drawable here; this branch never decodes
            // one.
            final GifDrawable gifFromCache = (GifDrawable) gifCache.get(message.getKey());
            if (gifFromCache != null) {
                tv_content.setDrawable(gifFromCache);
            }
        }
    }


    /**
     * Called back when emotion parsing finishes; stores the spannable on the message and caches
     * the gif only when both the key and the drawable are present.
     */
    private void onGifDecoded(ChatMessage3 messageItem, FlaggedSpannableText text, GifDrawable results, boolean gifBitmap) {
        Logger.debug("set gif complete");
        messageItem.setSpannableText(text);
        if (!TextUtils.isEmpty(messageItem.getKey()) && results != null) {
            gifCache.put(messageItem.getKey(), results);
        }
    }

    private GroupClickListener groupClickListener;
    private ChatCollectListAdapter.LocationCardClickListener locationCardClickListener;
    private NormalClickListener normalClickListener;
    private WebCardClickListener webCardClickListener;

    public interface GroupClickListener {
        void onGroupClick(View view, int position, DetailedMessage message);
    }

    public interface NormalClickListener {
        void onNormalClick(View view, int position, DetailedMessage message);
    }

    public interface WebCardClickListener {
        void onWebCardClick(View view, int position, DetailedMessage message);
    }


    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public void setLocationCardClickListener(ChatCollectListAdapter.LocationCardClickListener locationCardClickListener) {
        this.locationCardClickListener = locationCardClickListener;
    }


    public void setNormalClickListener(NormalClickListener normalClickListener) {
        this.normalClickListener = normalClickListener;
    }

    /**
     * Despite its name, this sets the web card listener, not the location one.
     */
    public void setLocationClickListener(WebCardClickListener webCardClickListener) {
        this.webCardClickListener = webCardClickListener;
    }

    /** A click on a message row: the same listener as setNormalClickListener. */
    public void setOnItemClickListener(NormalClickListener normalClickListener) {
        setNormalClickListener(normalClickListener);
    }

    /** A click on a link card: the same listener as setLocationClickListener. */
    public void setOnLinkClickListener(WebCardClickListener webCardClickListener) {
        setLocationClickListener(webCardClickListener);
    }

    @Override
    public int setLoadedCount(int viewType) {
        int layoutid;

        switch (viewType) {
            case 3:
                layoutid = R.layout.aj6;
                break;
            case 4:
                layoutid = R.layout.aiv;
                break;
            case 7:
                layoutid = R.layout.aiu;
                break;
            default:
                layoutid = R.layout.aj3;
                break;

        }
        return layoutid;
    }

    /**
     * Base holder for the name, time and source fields shared by every row type.
     */
    abstract class AbsChatCollectViewHolder extends BindableViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_from)
        TextView tv_from;

        View itemView;

        public AbsChatCollectViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Source starts hidden; bindCommonFields shows it only for group messages with a
            // non-empty source.
            tv_from.setVisibility(View.GONE);
        }

        /**
         * For combined records (type 7) the name line shows getLocalPath instead of the sender
         * name.
         */
        protected void bindCommonFields(DetailedMessage item) {

            tv_name.setText(item.getFromName());

            // A sent message (status 2) with no send time gets the current time in seconds so the
            // time label is not the epoch.
            if (item.getSendTime() == 0 && item.getStatus() == 2) {
                item.setSendTime(System.currentTimeMillis() / 1000L);
            }
            // Timestamps are in seconds, so they are scaled by 1000 for Date.
            tv_time.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(item.getSendTime() * 1000L)));//显示发送时间
            Logger.debug("renderTime time=" + DateFormatUtil.getInstance().formatDateSmartText(new Date(item.getTimestamp() * 1000L)));

            if (MessageUtils.getMessageType(item.getThumbnailUrl()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {

                if (getMessageViewType(item) == 7) {
                    tv_from.setVisibility(View.GONE);
                    tv_name.setText(item.getLocalPath());
                } else {

                    if (item.getLocalPath() != null && !"".equals(item.getLocalPath())) {
                        tv_from.setText(context.getString(R.string.a7o, item.getLocalPath()));
                        tv_from.setVisibility(View.VISIBLE);
                    } else {

                        tv_from.setVisibility(View.GONE);
                    }
                }

            } else {
                tv_from.setVisibility(View.GONE);
                if (getMessageViewType(item) == 7) {
                    tv_name.setText(item.getLocalPath());
                } else {
                    tv_name.setText(item.getFromName());
                }

            }

        }


    }

    protected class NormalViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.tv_title)
        MsgGifTextView tv_title;


        public NormalViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            final DetailedMessage item = getItem(position);

            bindCommonFields(item);

            renderGifText(item, tv_title);
            // Clicks within 2000 ms of an emitted click are dropped to avoid double taps.
            RxView.clicks(itemView)
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> notifyNormalClick(position, item, aVoid));
        }

        private void notifyNormalClick(int position, DetailedMessage item, Void aVoid) {

            if (normalClickListener != null) {
                normalClickListener.onNormalClick(itemView, position, item);
            }
        }
    }

    protected class GroupViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.tv_who_s_chat_record)
        TextView tv_who_s_chat_record;


        @BindView(R.id.tv_chat_record_first)
        TextView tv_chat_record_first;
        @BindView(R.id.tv_chat_record_second)
        TextView tv_chat_record_second;

        @BindView(R.id.tv_chat_record_third)
        TextView tv_chat_record_third;


        public GroupViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            // Rows are reused, so the extra lines are hidden first and shown again only when this
            // record has them.
            tv_chat_record_second.setVisibility(View.GONE);
            tv_chat_record_third.setVisibility(View.GONE);
            final DetailedMessage item = getItem(position);
            bindCommonFields(item);

            tv_who_s_chat_record.setText(KeywordHighlighter.getInstance().highlight(
                    null, item.getCard().getName(), "" + item.getMessageId(), highlightColor, searchKeyword, null,
                    linkColor, null));

            // The card URL holds the record preview as newline-separated lines; only the first
            // three are shown.
            String chatRecord = item.getCard().getUrl();

            String[] re = chatRecord.split("\n");

            // split always returns at least one element, so the first line is always set, possibly
            // empty.
            if (re.length > 0) {

                tv_chat_record_first.setText(KeywordHighlighter.getInstance().highlight(
                        null, re[0], "" + item.getMessageId(), highlightColor, searchKeyword, null,
                        linkColor, null));
                if (re.length > 1) {
                    tv_chat_record_second.setText(KeywordHighlighter.getInstance().highlight(
                            null, re[1], "" + item.getMessageId(), highlightColor, searchKeyword, null,
                            linkColor, null));
                    tv_chat_record_second.setVisibility(View.VISIBLE);
                    // The second line gets bottom padding only while it is the last line shown.
                    tv_chat_record_second.setPadding(0, 0, 0, DensityUtil.dp2px(context, 10.0F));
                }


                if (re.length > 2) {
                    tv_chat_record_third.setText(KeywordHighlighter.getInstance().highlight(
                            null, re[2], "" + item.getMessageId(), highlightColor, searchKeyword, null,
                            linkColor, null));
                    tv_chat_record_third.setVisibility(View.VISIBLE);
                    // Once a third line is shown, the second line's bottom padding is removed.
                    tv_chat_record_second.setPadding(0, 0, 0, 0);
                }
            }


            RxView.clicks(itemView)
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> notifyGroupClick(position, item, aVoid));
        }

        private void notifyGroupClick(int position, DetailedMessage item, Void aVoid) {

            if (groupClickListener != null) {
                groupClickListener.onGroupClick(itemView, position, item);
            }
        }
    }


    protected class WebViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.iv_title)
        ImageView iv_title;

        @BindView(R.id.tv_title)
        TextView tv_title;

        public WebViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            final DetailedMessage item = getItem(position);

            MessageCard card = item.getCard();

            // The placeholder is set first so a reused row never keeps the previous row's image
            // when this card has no remark.
            iv_title.setImageResource(R.mipmap.cz);
            if (!TextUtils.isEmpty(card.getRemark())) {
                ImageLoadHelper.loadImageWithContext(context, iv_title, card.getRemark());
            }
            tv_title.setText(KeywordHighlighter.getInstance().highlight(
                    null, card.getName(), "" + item.getMessageId(), highlightColor, searchKeyword, null,
                    linkColor, null));


            bindCommonFields(item);

            RxView.clicks(itemView)
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> notifyWebCardClick(position, item, aVoid));
        }

        private void notifyWebCardClick(int position, DetailedMessage item, Void aVoid) {

            if (webCardClickListener != null) {
                webCardClickListener.onWebCardClick(itemView, position, item);
            }
        }
    }


    protected class LocationViewHolder extends AbsChatCollectViewHolder {

        @BindView(R.id.iv_title)
        MsgLocationRoundImageView iv_title;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_address)
        TextView tv_address;


        public LocationViewHolder(View view) {
            super(view);
            iv_title.setShowBottomBlackBackground(false);
        }

        @Override
        public void bindData(int position) {
            final DetailedMessage item = getItem(position);
            bindCommonFields(item);


            MessageCard card = item.getCard();


            // For location cards the remark holds the map image address; the image is shown with 6
            // dp rounded corners and a fallback drawable.
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance()
                            .buildUrl(card.getRemark()))
                    .dontAnimate()
                    .placeholder(R.drawable.a32)
                    .signature(new com.bumptech.glide.signature.ObjectKey(card.getRemark()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DensityUtil.dp2px(context, 6.0F), 0)
                    })
                    .into(iv_title);

            tv_title.setText(KeywordHighlighter.getInstance().highlight(null, card.getName(), "" + item.getMessageId(), highlightColor, searchKeyword, null,
                    linkColor, null));
            tv_address.setText(KeywordHighlighter.getInstance().highlight(null, card.getUrl(), "" + item.getMessageId(), highlightColor, searchKeyword, null,
                    linkColor, null));

            RxView.clicks(itemView)
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> notifyLocationClick(position, item, aVoid));
        }

        private void notifyLocationClick(int position, DetailedMessage item, Void aVoid) {

            if (locationCardClickListener != null) {
                locationCardClickListener.onLocationCardClick(itemView, position, item);
            }
        }
    }

}
