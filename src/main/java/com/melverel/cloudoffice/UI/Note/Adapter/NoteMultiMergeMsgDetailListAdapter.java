package com.melverel.cloudoffice.UI.Note.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectListAdapter;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.spans.links.LinkMovementHelper;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;
import com.melverel.cloudoffice.View.MsgRoundImageView;

import java.util.Date;

/**
 * List adapter for the messages inside a merged chat record shown in a note, with one view holder
 * per message kind.
 */
public class NoteMultiMergeMsgDetailListAdapter extends ChatCollectListAdapter {
    /**
     * Six view types are reported, so the type values returned by getItemViewType must stay below
     * 6.
     */
    protected int viewTypeCount3 = 6;

    public NoteMultiMergeMsgDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount3;
    }

    /**
     * Card types 0, 2 and 6 map to type 3 and card type 4 maps to type 4. A card type 4 item is
     * therefore shown as a card even when it also has picture info.
     */
    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(35260);
        ChatMessage3 item = getItem(position);
        if (item.getCard() != null) {
            if (item.getCard().getType() == 0 || item.getCard().getType() == 2 || item.getCard().getType() == 6) {
                MethodBeat.o(35260);
                return 3;
            }
            if (item.getCard().getType() == 4) {
                MethodBeat.o(35260);
                return 4;
            }
        }
        // Picture info is only checked after the card checks, so any card type other than 0, 2, 4
        // and 6 falls through to here.
        if (item.getPicInfo() != null) {
            MethodBeat.o(35260);
            return 1;
        }
        // Voice, file, emoji, card types 5 and 8 and custom faces all fall back to type 0, the
        // same as every other item, so this branch changes nothing in the result.
        if (item.getVoice() != null || (item.getCard() != null && item.getCard().getType() == 5) || item.getFile() != null || item.getEmoji() != null || (item.getCard() != null && item.getCard().getType() == 8) || (item.getSmiley() != null && "custom/".equals(item.getSmiley().getCode()))) {
            MethodBeat.o(35260);
            return 0;
        }

        MethodBeat.o(35260);
        return 0;
    }

    /**
     * Builds the holder for a view type. Types 2 and 7 have holders here, but getItemViewType
     * never returns them.
     */
    @Override
    public BindableViewHolder createHolder(View convertView, int type) {
        MethodBeat.i(35261);
        switch (type) {
            case 1:
                NoteMultiMergeMsgDetailListAdapter.PicViewHolder picViewHolder = new NoteMultiMergeMsgDetailListAdapter.PicViewHolder(convertView);
                MethodBeat.o(35261);
                return picViewHolder;
            case 2:
                NoteMultiMergeMsgDetailListAdapter.VoiceViewHolder voiceViewHolder = new NoteMultiMergeMsgDetailListAdapter.VoiceViewHolder(convertView);
                MethodBeat.o(35261);
                return voiceViewHolder;
            case 3:
                NoteMultiMergeMsgDetailListAdapter.WebUrlCardViewHolder webUrlCardViewHolder = new NoteMultiMergeMsgDetailListAdapter.WebUrlCardViewHolder(convertView);
                MethodBeat.o(35261);
                return webUrlCardViewHolder;
            case 4:
                NoteMultiMergeMsgDetailListAdapter.LocationViewHolder locationViewHolder = new NoteMultiMergeMsgDetailListAdapter.LocationViewHolder(convertView);
                MethodBeat.o(35261);
                return locationViewHolder;
            case 7:
                NoteMultiMergeMsgDetailListAdapter.GroupViewHolder groupViewHolder = new NoteMultiMergeMsgDetailListAdapter.GroupViewHolder(convertView);
                MethodBeat.o(35261);
                return groupViewHolder;
            // Type 0 and any unknown type get the plain text holder.
            default:
                NoteMultiMergeMsgDetailListAdapter.NormalViewHolder normalViewHolder = new NoteMultiMergeMsgDetailListAdapter.NormalViewHolder(convertView);
                MethodBeat.o(35261);
                return normalViewHolder;
        }
    }


    /**
     * Holder for text-like messages. Voice, file, emoji and card messages routed here show a
     * bracketed placeholder label through bindGifText.
     */
    public class NormalViewHolder extends NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder {
        @BindView(R.id.tv_content)
        MsgGifTextView tv_content;

        public NormalViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(35253);

            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            bindGifText(item, tv_content);
            itemView.setOnClickListener(v -> handleNormalClick(position, item, v));
            MethodBeat.o(35253);
        }

        private void handleNormalClick(int position, DetailedMessage item, View v) {
            MethodBeat.i(35254);
            if (normalClickListener != null) {
                normalClickListener.onNormalClick(itemView, position, item);
            }
            MethodBeat.o(35254);
        }
    }

    /**
     * Holder for voice messages. Playback is started through itemClickListener with the voice line
     * view.
     */
    public class VoiceViewHolder extends NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        VoicePlayLinearLayout content_layout;
        @BindView(R.id.loading)
        ProgressBar loading;

        public VoiceViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(35153);

            DetailedMessage item = getItem(position);
            renderVoiceData(position, item, null, loading, content_layout, false);
            bindVoiceClick(position, itemView, content_layout.getVoiceLineView(), item);
            bindCommon(position, item);
            // This listener is set after bindVoiceClick, so it replaces any click listener that
            // call put on content_layout.
            content_layout.setOnClickListener(v -> handleVoiceClick(item, position, v));
            MethodBeat.o(35153);
        }

        private void handleVoiceClick(DetailedMessage item, int position, View v) {
            MethodBeat.i(35154);
            // Taps on a voice holder whose item has no voice are ignored.
            if (item.getVoice() != null) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item, content_layout.getVoiceLineView());
                }
            }
            MethodBeat.o(35154);
        }
    }

    /**
     * Holder for a nested chat record. The card name is the record title and the card url holds up
     * to three preview lines separated by newlines.
     */
    public class GroupViewHolder extends NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder {
        @BindView(R.id.tv_chat_record_first)
        TextView tv_chat_record_first;
        @BindView(R.id.tv_chat_record_second)
        TextView tv_chat_record_second;
        @BindView(R.id.tv_chat_record_third)
        TextView tv_chat_record_third;
        @BindView(R.id.tv_who_s_chat_record)
        TextView tv_who_s_chat_record;

        public GroupViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(35224);

            // Both optional lines are hidden first, because a recycled view may still show lines
            // from an earlier item.
            tv_chat_record_second.setVisibility(View.GONE);
            tv_chat_record_third.setVisibility(View.GONE);

            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            tv_who_s_chat_record.setText(item.getCard().getName());
            // The split keeps at most three preview lines. For example "a\nb\nc\nd" shows a, b and
            // c and drops d.
            String[] tv = item.getCard().getUrl().split("\n");
            if (tv.length > 0) {
                tv_chat_record_first.setText(tv[0]);
                if (tv.length > 1) {
                    tv_chat_record_second.setText(tv[1]);
                    tv_chat_record_second.setVisibility(View.VISIBLE);
                    // The second line only gets bottom padding when it is the last line shown. The
                    // padding is cleared below when a third line exists.
                    tv_chat_record_second.setPadding(0, 0, 0, DensityUtil.dpToPx(context, 10.0F));
                }
                if (tv.length > 2) {
                    tv_chat_record_third.setText(tv[2]);
                    tv_chat_record_third.setVisibility(View.VISIBLE);
                    tv_chat_record_second.setPadding(0, 0, 0, 0);
                }
            }

            itemView.setOnClickListener(v -> handleGroupClick(position, item, v));
            MethodBeat.o(35224);
        }

        private void handleGroupClick(int position, DetailedMessage item, View v) {
            MethodBeat.i(35225);
            if (groupClickListener != null) {
                groupClickListener.onGroupClick(itemView, position, item);
            }
            MethodBeat.o(35225);
        }

    }

    /**
     * Holder for picture messages. Only a long press is handled here.
     */
    public class PicViewHolder extends NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder {

        @BindView(R.id.iv_pic)
        MsgRoundImageView iv_pic;

        public PicViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(35190);

            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            renderPicData(itemView, iv_pic, item, false, true, position, true);
            itemView.setOnLongClickListener(v -> handlePicLongClick(position, item, v));
            MethodBeat.o(35190);
        }

        /**
         * Returns false when no listener is set, so the long press is left unconsumed.
         */
        private boolean handlePicLongClick(int position, DetailedMessage item, View v) {
            MethodBeat.i(35191);
            if (longClickListener != null) {
                boolean result = longClickListener.onItemLongClick(v, position, item);
                MethodBeat.o(35191);
                return result;
            }
            MethodBeat.o(35191);
            return false;
        }
    }

    /**
     * Holder for link-style cards. The remark is taken as an image source, with a text avatar for
     * card type 5.
     */
    public class WebUrlCardViewHolder extends NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder {

        @BindView(R.id.iv_title)
        ImageView iv_title;
        @BindView(R.id.tv_title)
        TextView tv_title;


        public WebUrlCardViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(35267);

            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            MessageCard card = item.getCard();

            // The default icon is set first, so a recycled view never keeps an older image when
            // neither branch below loads one.
            iv_title.setImageResource(R.mipmap.cz);
            if (!TextUtils.isEmpty(card.getRemark())) {
                ImageLoadHelper.loadImageWithContext(context, iv_title, card.getRemark());
            } else if (card.getType() == 5) {
                // For card type 5, the avatar string must contain a comma and an integer after it.
                // Otherwise sex[1] or parseInt throws.
                String[] sex = card.getAvatar().split(",");
                // The first character of the card name becomes the avatar text, so an empty name
                // throws.
                String name = card.getName().charAt(0) + "";
                ImageLoadHelper.loadTextAvatar(iv_title, card.getRemark(), name, Integer.parseInt(sex[1]),
                        58, 58, 5);
            }
            tv_title.setText(card.getName());
            itemView.setOnClickListener(v -> handleWebCardClick(position, item, v));
            MethodBeat.o(35267);
        }

        private void handleWebCardClick(int position, DetailedMessage item, View v) {
            MethodBeat.i(35268);
            if (webCardClickListener != null) {
                webCardClickListener.onWebCardClick(itemView, position, item);
            }
            MethodBeat.o(35268);
        }

    }

    /**
     * Holder for location cards. The card remark is the map image, the name is the place and the
     * url is the address.
     */
    public class LocationViewHolder extends NoteMultiMergeMsgDetailListAdapter.AbsChatMultiDetailViewHolder {

        @BindView(R.id.iv_location)
        MsgLocationRoundImageView iv_location;
        @BindView(R.id.tv_place_name)
        TextView tv_place_name;
        @BindView(R.id.tv_address)
        TextView tv_address;


        public LocationViewHolder(View convertView) {
            super(convertView);
            MethodBeat.i(35269);
            // Set once in the constructor because every bind shows the image the same way.
            iv_location.setShowBottomBlackBackground(false);
            MethodBeat.o(35269);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(35270);

            DetailedMessage item = getItem(position);
            bindCommon(position, item);
            MessageCard card = item.getCard();
            // The remark is used both as the image address and as the cache signature, so a
            // changed remark loads a new image. Corners are rounded by 6 dp.
            GlideApp.with(context).load(ImageUrlHelper.getInstance().resolve(card.getRemark()))
                    .dontAnimate().placeholder(R.drawable.a32).signature(new com.bumptech.glide.signature.ObjectKey(card.getRemark()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCornersTransform(context, DensityUtil.dpToPx(context, 6.0F), 0)}).into(iv_location);

            tv_place_name.setText(card.getName());
            tv_address.setText(card.getUrl());
            itemView.setOnClickListener(v -> handleLocationClick(position, item, v));
            MethodBeat.o(35270);
        }

        private void handleLocationClick(int position, DetailedMessage item, View v) {
            MethodBeat.i(35271);
            if (locationCardClickListener != null) {
                locationCardClickListener.onLocationCardClick(itemView, position, item);
            }
            MethodBeat.o(35271);
        }

    }


    /**
     * Base holder that binds the author, time and divider shared by every message kind.
     */
    abstract class AbsChatMultiDetailViewHolder extends BindableViewHolder {

        @BindView(R.id.iv_author_icon)
        ImageView iv_author_icon;
        @BindView(R.id.tv_author_name)
        TextView tv_author_name;
        @BindView(R.id.tv_time_send)
        TextView tv_time_send;
        @BindView(R.id.cut_line)
        View v_line;
        @BindView(R.id.tv_uid)
        TextView tv_uid;

        protected View itemView;

        public AbsChatMultiDetailViewHolder(View convertView) {
            super(convertView);
            itemView = convertView;
        }


        /**
         * Rebuilds the item content on every bind and lays out the sender header and divider from
         * the neighbouring items.
         */
        protected void bindCommon(int position, DetailedMessage item) {
            LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
            builder.setHighlight(false).setKeyword(item.getKeyword()).setSuffix(item.getSuffix()).setPrefix(item.getThumbnailUrl());
            item.setContentSpan(builder.build());
            loadAvatar(iv_author_icon, item.getExtraInfo());
            StringBuilder authorName = new StringBuilder(item.getNickName());
            if (!TextUtils.isEmpty(item.getAlias())) {
                authorName.append("(");
                authorName.append(item.getAlias());
                authorName.append(")");
            }
            tv_author_name.setText(authorName.toString());
            tv_uid.setText(item.getUid() + "");
            // An item with no create time and status 2 is stamped with the current time in
            // seconds. The stamp is kept on the item, so later binds show the same time.
            if (item.getCreateTime() == 0 && item.getStatus() == 2) {
                item.setCreateTime(System.currentTimeMillis() / 1000);
            }
            // Create time is in seconds and is multiplied by 1000 for Date. The long literal keeps
            // the multiplication from overflowing an int.
            tv_time_send.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(item.getCreateTime() * 1000L)));

            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) v_line.getLayoutParams());
            // indent the divider while the next message comes from the same sender
            if (position != items.size() - 1 && (position >= items.size() - 1 || item.getUid().equals(items.get(position + 1).getUid()))) {
                // A same-sender divider starts at 65 dp, which leaves the avatar column clear.
                // Otherwise the divider is inset 15 dp on both sides.
                layoutParams.setMargins(DensityUtil.dpToPx(context, 65.0F), DensityUtil.dpToPx(context, 15.0F), 0, 0);
            } else {
                layoutParams.setMargins(DensityUtil.dpToPx(context, 15.0F), DensityUtil.dpToPx(context, 15.0F), DensityUtil.dpToPx(context, 15.0F), 0);
            }
            // The avatar is hidden when the previous message has the same uid, so a run of
            // messages shows it once.
            if (position > 0 && item.getUid().equals(items.get(position - 1).getUid())) {
                iv_author_icon.setVisibility(View.GONE);
            } else {
                iv_author_icon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills empty content with a bracketed label for voice, file and emoji messages. For card
     * types 8, 5 and 10 and for custom faces, the label replaces any existing content.
     */
    @Override
    public void bindGifText(ChatMessage3 messageItem, MsgGifTextView textView) {
        MethodBeat.i(35262);
        // Order matters: the first matching kind wins. An item with a voice and an empty content
        // gets the voice label even if it also has a card.
        if (messageItem.getVoice() != null && TextUtils.isEmpty(messageItem.getContent())) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[" ).append(context.getString(R.string.dem)).append("]");
            messageItem.setSpannableContent(o);
        } else if (messageItem.getFile() != null && TextUtils.isEmpty(messageItem.getContent())) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[").append(context.getString(R.string.b3a)).append("]");
            messageItem.setSpannableContent(o);
        } else if (messageItem.getEmoji() != null && TextUtils.isEmpty(messageItem.getContent())) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[").append(context.getString(R.string.dhx)).append("]");
            messageItem.setSpannableContent(o);
        } else if (messageItem.getCard() != null && messageItem.getCard().getType() == 8) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[").append(context.getString(R.string.a86)).append("]");
            messageItem.setSpannableContent(o);
        } else if (messageItem.getSmiley() != null && "custom/".equals(messageItem.getSmiley().getCode())) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[").append(context.getString(R.string.crb)).append("]");
            messageItem.setSpannableContent(o);
        } else if (messageItem.getCard() != null && messageItem.getCard().getType() == 5) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[").append(context.getString(R.string.dba)).append("]");
            messageItem.setSpannableContent(o);
        } else if (messageItem.getCard() != null && messageItem.getCard().getType() == 10) {
            FlaggedSpannableText o = new FlaggedSpannableText();
            o.append("[").append(context.getString(R.string.a8i)).append("]");
            messageItem.setSpannableContent(o);
        }
        // The base class renders the content only after the placeholder is in place, so the label
        // is what gets drawn.
        super.bindGifText(messageItem,textView);
        textView.setMovementMethod(LinkMovementHelper.getInstance());
        MethodBeat.o(35262);
    }


    /**
     * Loads a rounded avatar from a resolvable address. On an empty value it shows the default
     * drawable right away, so a recycled image is replaced.
     */
    protected void loadAvatar(ImageView avatarImageView, String userInfoResult) {
        MethodBeat.i(35263);
        if (!TextUtils.isEmpty(userInfoResult)) {
            GlideApp.with(context).load(ImageUrlHelper.getInstance().resolve(userInfoResult))
                    .placeholder(R.drawable.a08).dontAnimate().signature(new com.bumptech.glide.signature.ObjectKey(userInfoResult))
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCornersTransform(context, DisplayUtil.getDimensionPx(context, AbsChatAdapter.PAGE_SIZE), 0)}).into(avatarImageView);
        } else {
            avatarImageView.setImageResource(R.drawable.a08);
        }
        MethodBeat.o(35263);
    }


    /**
     * The layout ids must match the holder chosen in createHolder for the same type. Type 0 and
     * any other value use the default layout.
     */
    @Override
    public int getLayoutId(int itemViewType) {
        switch (itemViewType) {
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
        }
        return R.layout.aiy;
    }

}
