package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 适配器基类。
 *
 */
public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {
    LayoutInflater inflater;
    protected String ownerId;
    protected String chatId;

    /**
     * This is the position of the row whose voice is playing. Any code that inserts or removes
     * rows must keep it in step with the list.
     */
    protected int playingPosition;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    protected DoubleClickListener doubleClickListener;
    protected LongClickListener longClickListener;
    protected CustomerClickListener customerClickListener;
    protected OnCustomerLongClickListener customerLongClickListener;
    protected PicLongClickListener picLongClickListener2;
    protected LocationLongClickListener locationLongClickListener;
    protected SmileyLongClickListener smileyLongClickListener;
    protected FileClickListener fileClickListener;
    protected OnUnreadClickListener unreadListener;
    protected VoicePlayLinearLayout voicePlayLayout;
    protected MsgActionListener msgActionListener;

    protected boolean selectable;

    BitmapLruCache<String, Object> imageCache;
    Map<String, Integer> countMap;

    public float offsetX = 0;
    // 缓存的原始字号，用于按 mSpacing 缩放
    public float offsetY = 0;

    /**
     * These are offset and margin values for laying out the content. Subclasses may override them.
     */
    protected int contentOffset = 33;
    protected int contentMargin = 16;
    protected boolean editMode2 = false;

    // 文字缩放倍数，为 0 时不缩放
    protected float mSpacing = 0f;

    /**
     * This holder shows a plain text message from another user.
     */
    class FriendNormalViewHolder extends FriendBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;

        public FriendNormalViewHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {

            // MethodBeat.i and MethodBeat.o must carry the same id and enclose the whole method
            // body. A new early return would need its own matching o call.
            MethodBeat.i(57530);

            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            // The content spannable is built once and stored on the message, so rebinding the same
            // row while scrolling reuses it. It is rebuilt only when it is missing or its text is
            // empty.
            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings()).setKeyword(item.getGroupId())
                        .setSuffix(item.getContentText()).setPrefix(item.getMessageType());
                item.setContentSpannable(linkSpanBuilder.build());
            }

            bindItem(item, contentView);

            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());
            // An mSpacing of 0 means no scaling, and the view keeps the size from its layout.
            if (mSpacing != 0) {
                // offsetY is captured once, from the first view bound, and is shared by every
                // holder in this adapter. Each new size is computed from that fixed base rather
                // than from the view's current size. Otherwise each rebind would multiply an
                // already scaled size and compound the growth.
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                // getTextSize returns pixels, but the size is set in dip. The cached base is
                // converted first and then multiplied, so a converted base of 16 with mSpacing 1.5
                // gives 24 dip.
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.d.b_2.c(context, offsetY) * mSpacing);
            }
            bindBaseViews(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(57530);

        }

    }

    /**
     * This holder shows another user's message that quotes an earlier message.
     */
    class FriendReplyViewHolder extends FriendBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;
        @BindView(R.id.fl_quote_message)
        FrameLayout quoteMessageLayout;

        @BindView(R.id.reply_last_uid)
        TextView replyLastUid;
        @BindView(R.id.reply_last_name)
        TextView replyLastName;
        @BindView(R.id.ll_quote_message_voice)
        LinearLayout llQuoteMessageVoice;
        @BindView(R.id.ll_quote_message_file)
        LinearLayout llQuoteMessageFile;
        @BindView(R.id.ll_quote_message_file_115)
        LinearLayout llQuoteMessageFile115;
        @BindView(R.id.ll_quote_message_normal)
        LinearLayout llQuoteMessageNormal;

        private String quoteName;

        public FriendReplyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {

            MethodBeat.i(57600);

            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            // Reply fields are parsed from the raw body on every bind and written back onto the
            // message, so they always reflect bodyJson.
            if (!TextUtils.isEmpty(item.bodyJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(item.bodyJson);
                    if (jsonObject.has("ex")) {
                        JSONObject ex_json = jsonObject.optJSONObject("ex");
                        if (ex_json.has("reply")) {
                            // "reply" is read as a string and then parsed again. optString returns
                            // an object's JSON text, so this accepts both a nested object and an
                            // encoded JSON string.
                            JSONObject reply_json = new JSONObject(ex_json.optString("reply"));
                            item.setReplyMid(reply_json.optString("mid"));
                            item.setReplyUserId(reply_json.optString("user_id"));
                            item.setReplyUserName(reply_json.optString("user_name"));

                            // When the reply user name matches either of the two resource strings,
                            // the reply text is not filled from "text". Any reply text already on
                            // the message stays as it was.
                            if (!TextUtils.isEmpty(item.getReplyUserName())
                                    && (context.getString(R.string.c8x).equals(item.getReplyUserName())
                                    || context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                            } else {
                                item.setReplyText(reply_json.optString("text"));
                            }

                            JSONObject jsonObject1 = reply_json.optJSONObject("message");
                            if (jsonObject1 != null && jsonObject1.has("b")) {
                                // This is the same name check, inverted. For other senders,
                                // message.b replaces the "text" value set above, so "b" takes
                                // precedence when both exist.
                                if (TextUtils.isEmpty(item.getReplyUserName())
                                        || (!context.getString(R.string.c8x).equals(item.getReplyUserName())
                                        && !context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                                    item.setReplyText(jsonObject1.optString("b"));
                                }
                                // A quoted body containing the "{/:source" marker is flagged so
                                // the quote can be rendered with animated content.
                                item.setReplyHasGif(jsonObject1.optString("b").contains("{/:source"));
                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(item.getReplyMid())) {
                quoteMessageLayout.setVisibility(View.VISIBLE);
                // Quote name precedence: the contact name, but only in selectable mode and only
                // when it is non-empty. Then the member card name. Without a card, the reply name,
                // falling back to the reply user id.
                GroupMemberCard memberCard = item.getMemberCard();
                if (memberCard != null) {
                    CloudContact linkman = memberCard.getContact();
                    if (linkman != null) {
                        if (!TextUtils.isEmpty(linkman.getName()) && selectable) {
                            quoteName = linkman.getName();
                        } else {
                            quoteName = memberCard.getName();
                        }
                    } else {
                        quoteName = memberCard.getName();
                    }

                } else {
                    quoteName = item.getReplyName();
                    if (TextUtils.isEmpty(quoteName))
                        quoteName = item.getReplyUserId();
                }

                // Holders are recycled, so all four quote layouts are hidden first. Exactly one is
                // then shown for this message.
                llQuoteMessageFile115.setVisibility(View.GONE);
                llQuoteMessageFile.setVisibility(View.GONE);
                llQuoteMessageVoice.setVisibility(View.GONE);
                llQuoteMessageNormal.setVisibility(View.GONE);

                // Only one quote kind is shown, in this order: 115 file, then file, then voice,
                // then plain text.
                if (item.getReplyFile115() != null) {// 115文件赋值
                    bindQuoteFile115(llQuoteMessageFile115, chk, contentView, item, quoteName);
                } else if (item.getReplyFile() != null) {//文件赋值
                    bindQuoteFile(llQuoteMessageFile, chk, contentView, item, quoteName, position);
                } else if (item.getReplyVoice() != null) {//语音赋值
                    bindQuoteVoice(llQuoteMessageVoice, chk, contentView, item, quoteName, position);
                } else {
                    bindQuoteNormal(llQuoteMessageNormal, chk, contentView, item, quoteName, position);
                }
            }

            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings()).setKeyword(item.getGroupId())
                        .setSuffix(item.getContentText()).setPrefix(item.getMessageType());
                item.setContentSpannable(linkSpanBuilder.build());
            }

            bindItem(item, contentView);

            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());

            if (mSpacing != 0) {
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.d.b_2.c(context, offsetY) * mSpacing);
            }

            bindBaseViews(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(57600);
        }

    }

    /**
     * This holder shows a plain text message sent by the current user.
     */
    class MeNormalViewHolder extends MeBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;

        public MeNormalViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {

            MethodBeat.i(58018);

            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            // A group message is rebuilt on every bind when it has ignored strings, the user is a
            // member and there are mentioned ids. This applies even if a spannable is already
            // cached, so the mentions can be highlighted.
            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString()) ||
                    (com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(item.getMessageType()) == ChatMessage3.MessageType.MSG_TYPE_GROUP &&
                            item.getIgnoredStrings() && item.isGroupMember() && !item.getMentionedIds().isEmpty())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings()).setKeyword(item.getGroupId()).setSuffix(item.getContentText()).setMentionedIds(item.getMentionedIds())
                        .setPrefix(item.getMessageType());
                item.setContentSpannable(linkSpanBuilder.build());
                // The refresh flag is cleared only here, after a rebuild.
                item.setNeedRefresh(false);
            }
            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());

            bindItem(item, contentView);

            if (mSpacing != 0) {
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.d.b_2.c(context, offsetY) * mSpacing);
            }

            bindBaseViews(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(58018);

        }

    }

    /**
     * This holder shows a message sent by the current user that quotes an earlier message. Its
     * quote views are public so code outside the holder can reach them.
     */
    class MeReplyViewHolder extends MeBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        MsgGifTextView contentView;
        @BindView(R.id.fl_quote_message)
        FrameLayout quoteMessageLayout;

        @BindView(R.id.reply_last_uid)
        TextView replyLastUid;
        @BindView(R.id.reply_last_name)
        TextView replyLastName;
        @BindView(R.id.ll_quote_message_voice)
        public LinearLayout llQuoteMessageVoice;
        @BindView(R.id.ll_quote_message_file)
        public LinearLayout llQuoteMessageFile;
        @BindView(R.id.ll_quote_message_file_115)
        public LinearLayout llQuoteMessageFile115;
        @BindView(R.id.ll_quote_message_normal)
        public LinearLayout llQuoteMessageNormal;

        private String quoteName;

        public MeReplyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {

            MethodBeat.i(57873);
            super.bindData(position);
            final ChatMessage3 item = getItem(position);

            if (!TextUtils.isEmpty(item.bodyJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(item.bodyJson);
                    if (jsonObject.has("ex")) {
                        JSONObject ex_json = jsonObject.optJSONObject("ex");
                        if (ex_json.has("reply")) {
                            JSONObject reply_json = new JSONObject(ex_json.optString("reply"));
                            item.setReplyMid(reply_json.optString("mid"));
                            item.setReplyUserId(reply_json.optString("user_id"));
                            item.setReplyUserName(reply_json.optString("user_name"));

                            if (!TextUtils.isEmpty(item.getReplyUserName())
                                    && (context.getString(R.string.c8x).equals(item.getReplyUserName())
                                    || context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                            } else {
                                item.setReplyText(reply_json.optString("text"));
                            }

                            // In this holder, message.b also overrides "text" unless the name
                            // matches. Unlike the friend reply holder, it never sets the gif flag.
                            JSONObject jsonObject1 = reply_json.optJSONObject("message");
                            if (jsonObject1 != null && jsonObject1.has("b")) {
                                if (!TextUtils.isEmpty(item.getReplyUserName())
                                        && (context.getString(R.string.c8x).equals(item.getReplyUserName())
                                        || context.getString(R.string.c8w).equals(item.getReplyUserName()))) {
                                } else {
                                    item.setReplyText(jsonObject1.optString("b"));
                                }
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // hasQuote selects the text colour of the content below, so it must be set before the
            // spannable is built.
            boolean hasQuote = false;
            if (!TextUtils.isEmpty(item.getReplyMid())) {
                hasQuote = true;
                quoteMessageLayout.setVisibility(View.VISIBLE);
                GroupMemberCard memberCard = item.getMemberCard();
                if (memberCard != null) {
                    CloudContact linkman = memberCard.getContact();
                    if (linkman != null) {
                        if (!TextUtils.isEmpty(linkman.getName())
                                && selectable) {
                            quoteName = linkman.getName();
                        } else {
                            quoteName = memberCard.getName();
                        }
                    } else {
                        quoteName = memberCard.getName();
                    }

                } else {
                    quoteName = item.getReplyName();
                    if (TextUtils.isEmpty(quoteName))
                        quoteName = item.getReplyUserId();
                }

                llQuoteMessageFile115.setVisibility(View.GONE);
                llQuoteMessageFile.setVisibility(View.GONE);
                llQuoteMessageVoice.setVisibility(View.GONE);
                llQuoteMessageNormal.setVisibility(View.GONE);
                if (item.getReplyFile115() != null) {// 115文件赋值
                    bindQuoteFile115(llQuoteMessageFile115, chk, contentView, item, quoteName);
                } else if (item.getReplyFile() != null) {//文件赋值
                    bindQuoteFile(llQuoteMessageFile, chk, contentView, item, quoteName, position);
                } else if (item.getReplyVoice() != null) {//语音赋值
                    bindQuoteVoice(llQuoteMessageVoice, chk, contentView, item, quoteName, position);
                } else {
                    bindQuoteNormal(llQuoteMessageNormal, chk, contentView, item, quoteName, position);
                }
            }

            // A cached spannable keeps whichever colour it was built with. A change to the quote
            // state alone does not trigger a rebuild.
            if (item.getContentSpannable() == null || TextUtils.isEmpty(item.getContentSpannable().toString()) ||
                    (com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(item.getMessageType()) == ChatMessage3.MessageType.MSG_TYPE_GROUP &&
                            item.getIgnoredStrings() && item.isGroupMember() && !item.getMentionedIds().isEmpty())) {
                LinkSpanBuilder<FlaggedSpannableText> linkSpanBuilder = new ChatContentBuilder();
                linkSpanBuilder.setIgnoredStrings(item.getIgnoredStrings())
                        .setColorRes(hasQuote ? R.color.cb : R.color.ug)
                        .setKeyword(item.getGroupId())
                        .setSuffix(item.getContentText()).setPrefix(item.getMessageType());
                // Mentioned ids are passed only in the group-with-mentions case. Other messages
                // are built without mention spans.
                if (com.melverel.cloudoffice.UI.Message.notify.MessageUtils.getMessageType(item.getMessageType()) == ChatMessage3.MessageType.MSG_TYPE_GROUP &&
                        item.getIgnoredStrings() && item.isGroupMember() && !item.getMentionedIds().isEmpty()) {
                    linkSpanBuilder.setMentionedIds(item.getMentionedIds());
                }
                item.setContentSpannable(linkSpanBuilder.build());
            }

            Logger.debug("set gif isRenderNormalMsg=" + item.getRenderNormalMsg());

            bindItem(item, contentView);

            if (mSpacing != 0) {
                if (offsetY == 0) {
                    offsetY = contentView.getTextSize();
                }
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        androidwheelview.dusunboy.github.com.library.d.b_2.c(context, offsetY) * mSpacing);
            }

            bindBaseViews(root_view_ll, contentView, item, position, chk);

            MethodBeat.o(57873);
        }

    }

    /**
     * 长按监听接口
     */
    public interface LongClickListener {
        /**
         * 消息内容长按回调
         */
        void onLongClick(View view, String messageId, String sessionKey, Drawable drawable);
    }

    /**
     * 重新发送消息接口
     */
    public interface OnResendMsgListener {
        /**
         * 重新发送消息
         *
         * @param message  消息实体
         * @param reSend   重新发送
         * @param failView 失败时View
         */
        void resendMsg(ChatMessage3 message, TextView reSend, View failView);

    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View view, ChatMessage3 chatMessage3);
    }

    /**
     * 点击接口
     */
    public interface CustomerClickListener {
        /**
         * 成员点击回调
         */
        void onCustomerClick(ChatMessage3 message);
    }

    public interface PicItemClickListener {
        /**
         * 点击时回调
         */
        void onPicItemClick(List<PictureMessage> pictureMessages, int position, View view, int w);
    }

    public interface WebUrlClickListener {
        /**
         * 点击URL时候回调
         */
        void onWebUrlClick(ChatMessage3 chatMessage3);
    }
    public interface ReplyLongClickListener {
        void onReplyLongClick(View v,ChatMessage3 chatMessage3);
    }

    public interface PicLongClickListener {
        /**
         * 图片长按回调
         */
        void onPicLongClick(int position, View view, ChatMessage3 message, int w);
    }

    public interface WithdrawClickListener {
        /**
         * 撤回消息事件
         */
        void onWithdrawClick(ChatMessage3 message);
    }


    public interface Callback {
        void onDone();
    }

    public interface OnCheckedListener {
        void onChecked(boolean checked);
    }

    public interface FaceClickListener {
        void onFaceClick(String msg, String title);
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    public interface MsgNoticeManageListener {
        void onMsgNoticeManageClick(ChatMessage3 chatMessage3, boolean visible);
    }

    /**
     * Yyw 文件点击接口
     */
    public interface YywFileClickListener {
        void onYywFileClick(View v, ChatMessage3 message);
    }

    public interface OnUnreadClickListener {

        /**
         * 未读点击回调
         */
        void onUnreadClick(ChatMessage3 message);

    }

    /**
     * 合并转发消息
     */
    public interface MargeMsgClickListener {

        /**
         * 消息合并转发点击回调
         */
        void onMargeMsgClick(ChatMessage3 chatMessage3);
    }

    public interface MargeMsgLongClickListener {

        /**
         * 消息合并转发长按点击回调
         */
        void onMargeMsgLongClick(View v, ChatMessage3 chatMessage3);
    }

    public interface ReceiveListener {
        void onReceive(ChatMessage3 message);
    }

    /**
     * 语音条目点击回调
     */
    public interface OnVoiceItemClickListener {
        /**
         * voiceLineView is passed along so the listener can drive the waveform for the item at
         * that position.
         */
        void onItemClick(int position, ChatMessage3 item, VoiceLineView voiceLineView);
    }

    public interface OnReplyDoubleClickListener {
        void onReplyDoubleClick(ChatMessage3 chatMessage3, int position);

    }

}
