package com.melverel.cloudoffice.UI.Message.Adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ClickableNameSpan;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.model.detail.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.log.DebugLog;
import com.melverel.cloudoffice.View.FadeInTextView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract base adapter for chat message lists.
 * Handles listener management and common binding logic.
 */
public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    /**
     * Number of messages per page. It is public, static and not final, so any class can change it
     * for every adapter at once.
     */
    public static int PAGE_SIZE = 50;

    protected boolean editMode;
    protected LongClickListener longClickListener;
    protected SmileyClickListener smileyClickListener;
    protected SmileyLongClickListener smileyLongClickListener;
    protected WebUrlAndGiftLongClickListener webUrlAndGiftLongClickListener;
    protected LocationLongClickListener locationLongClickListener;
    protected FileLongClickListener fileLongClickListener;
    protected String groupId;
    protected String chatId;
    protected String ownerId;

    /**
     * Messages still waiting for a read update, keyed by string. setReadStatus removes an entry
     * once it is marked read. setMembersRead never removes entries.
     */
    protected Map<String, ChatMessage3> mMessageMap = new HashMap<>();

    protected boolean editMode2 = false;

    protected WebUrlClickListener webUrlClickListener;
    protected YywFileClickListener yywFileClickListener;
    protected OnContentLongClickListener contentLongClickListener;
    protected FileClickListener fileClickListener;
    protected FaceClickAllListener faceClickListener;
    protected MsgActionListener actionListener;
    protected MsgNoticeManageListener msgNoticeManageListener;
    protected CheckedListener checkedListener;
    protected MargeMsgClickListener margeMsgClickListener;
    protected MargeMsgLongClickListener margeMsgLongClickListener;
    protected WithdrawClickListener withdrawClickListener;
    protected FaceClickListener faceClickListener2;
    protected ReceiveListener receiveListener;
    protected LocationClickListener locationClickListener;

    protected VoiceLongClickListener voiceLongClickListener;
    protected PicLongClickListener picLongClickListener2;
    protected PicItemClickListener picItemListener;
    protected OnPicQuoteItemClickListener picQuoteListener;
    protected OnVoiceItemClickListener voiceItemClickListener;
    protected OnResendMsgListener resendListener;
    protected OnUnreadClickListener unreadListener;
    protected ReplyLongClickListener replyLongClickListener;
    protected ItemEventListener itemEventListener;
    protected DoubleClickListener doubleClickListener;
    protected CustomerClickListener customerClickListener;
    protected OnCustomerLongClickListener customerLongClickListener;
    protected YywFileLongClickListener yywFileLongClickListener;

    protected PicSizeCalculator imageLoader;

    public float offsetX = 0;

    protected float textSize = 0.0F;

    /**
     * -1 means no position is selected.
     */
    private int selectedPosition = -1;

    BitmapLruCache<String, Object> imageCache;

    Map<String, Integer> indexMap;

    private MsgVoice playingMessage = null;
    /**
     * -1 means no item was clicked. setVoiceRead resets it to -1 when playback stops.
     */
    private int clickedPosition = -1;

    /** 不绑定任何数据的 ViewHolder */
    class EmptyViewHolder extends AbsBaseViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(int position) {}
    }

    public void setSmileyLongClickListener(SmileyLongClickListener smileyLongClickListener) {
        this.smileyLongClickListener = smileyLongClickListener;
    }

    public void setSmileyClickListener(SmileyClickListener smileyClickListener) {
        this.smileyClickListener = smileyClickListener;
    }

    public void setVoiceItemClickListener(OnVoiceItemClickListener voiceItemClickListener) {
        this.voiceItemClickListener = voiceItemClickListener;
    }

    public void setVoiceLongClickListener(VoiceLongClickListener voiceLongClickListener) {
        this.voiceLongClickListener = voiceLongClickListener;
    }

    public interface SmileyClickListener {
        void onSmileyClick(ChatMessage3 msg);
    }

    public interface SmileyLongClickListener {
        void onSmileyLongClick(View view, ChatMessage3 msg);
    }

    public interface MsgNoticeManageListener {
        void onMsgNoticeManageClick(ChatMessage3 message, boolean needClearStatue);
    }

    public interface OnVoiceItemClickListener {
        void onItemClick(int position, ChatMessage3 message, VoiceLineView lineView);
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View view, ChatMessage3 message);
    }

    /**
     * Makes at most one voice message show as playing. Pass isPlay false to stop; this also clears
     * the remembered message and clicked position. A null voice just clears every flag.
     */
    public void setVoiceRead(MsgVoice voice, boolean isPlay) {
        if (isPlay) {
            playingMessage = voice;
        } else {
            playingMessage = null;
            clickedPosition = -1;
        }
        // Clears the play flag on every voice and the state flag on every picture before the given
        // voice is set. If the order were reversed, this loop would switch the new voice off
        // again.
        for (ChatMessage3 message : items) {
            if (message.getVoice() != null) {
                message.getVoice().setPlay(false);
            }
            if (message.getPicture() != null) {
                message.getPicture().setState(false);
            }
        }
        if (voice != null) {
            voice.setPlay(isPlay);
        }
        // Refreshes the whole list, because any row may have changed its playing state.
        notifyDataSetChanged();
    }

    public interface OnResendMsgListener {

        void resendMsg(ChatMessage3 message, TextView sendStatus, View errorIndicator);
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    /**
     * 点击超链接
     */
    public interface WebUrlClickListener {
        void onWebUrlClick(ChatMessage3 message);
    }

    public interface YywFileClickListener {
        void onYywFileClick(View content, ChatMessage3 message);
    }

    public interface MsgActionListener {

        /**
         * 点击事件
         */
        void onItemAction(ChatMessage3 msg);

        void onRetry();

    }

    public interface CheckedListener {

        /**
         * 事件选中
         */
        void onChecked(boolean checked);
    }

    public interface ReceiveListener {
        void onReceive(ChatMessage3 message);
    }

    public interface FaceClickListener {
        void onFaceClick(String cid, String uid);
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 item);
    }

    public interface MargeMsgLongClickListener {
        void onMargeMsgLongClick(View view, ChatMessage3 item);
    }

    public interface OnContentLongClickListener {
        void onContentLongClick(TextView contentText, ChatMessage3 message, int position);
    }

    /**
     * 点击位置消息
     */
    public interface LocationClickListener {
        void onLocationClick(ChatMessage3 item);
    }

    public interface LocationLongClickListener {
        void onLocationLongClick(View view, ChatMessage3 item);
    }

    public interface YywFileLongClickListener {
        void onYywFileLongClick(View v, ChatMessage3 message);
    }

    public interface FileClickListener {
        void onFileClick(ChatMessage3 message);
    }

    public interface FileLongClickListener {
        void onFileLongClickListener(View view, ChatMessage3 item);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 message);
    }

    public interface OnCustomerLongClickListener {
        void onCustomerLongClick(View view, ChatMessage3 message);
    }

    public interface WebUrlAndGiftLongClickListener {
        void onWebUrlAndGiftLongClick(View contentTextView, int position, ChatMessage3 message);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 message);
    }

    public interface OnPicQuoteItemClickListener {
        void onPicQuoteItemClick(PictureMessage picture);
    }

    public interface PicItemClickListener {
        void onPicItemClick(List<PictureMessage> pictures, int position, View view, int type);
    }

    public interface PicLongClickListener {
        void onPicLongClick(int position, View view, ChatMessage3 message, int type);
    }

    public void setResendListener(OnResendMsgListener resendListener) {
        this.resendListener = resendListener;
    }

    public void setPicLongClickListener(PicLongClickListener picLongClickListener) {
        this.picLongClickListener2 = picLongClickListener;
    }

    public void setPicItemClickListener(PicItemClickListener picItemListener) {
        this.picItemListener = picItemListener;
    }

    public void setPicQuoteItemClickListener(OnPicQuoteItemClickListener picQuoteListener) {
        this.picQuoteListener = picQuoteListener;
    }

    public void setContentLongClickListener(OnContentLongClickListener contentLongClickListener) {
        this.contentLongClickListener = contentLongClickListener;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public void setWebUrlAndGiftLongClickListener(
            WebUrlAndGiftLongClickListener webUrlAndGiftLongClickListener) {
        this.webUrlAndGiftLongClickListener = webUrlAndGiftLongClickListener;
    }

    public void setLocationLongClickListener(LocationLongClickListener locationLongClickListener) {
        this.locationLongClickListener = locationLongClickListener;
    }

    public void setLocationClickListener(LocationClickListener locationClickListener) {
        this.locationClickListener = locationClickListener;
    }

    public void setCustomerClickListener(CustomerClickListener customerClickListener) {
        this.customerClickListener = customerClickListener;
    }

    public void setCustomerLongClickListener(
            OnCustomerLongClickListener customerLongClickListener) {
        this.customerLongClickListener = customerLongClickListener;
    }

    public void setFileClickListener(FileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    public void setFileLongClickListener(FileLongClickListener fileLongClickListener) {
        this.fileLongClickListener = fileLongClickListener;
    }

    public void setYywFileLongClickListener(
            YywFileLongClickListener yywFileLongClickListener) {
        this.yywFileLongClickListener = yywFileLongClickListener;
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public void setYywFileClickListener(YywFileClickListener yywFileClickListener) {
        this.yywFileClickListener = yywFileClickListener;
    }

    public void setWebUrlClickListener(WebUrlClickListener webUrlClickListener) {
        this.webUrlClickListener = webUrlClickListener;
    }

    public void setFaceClickListener(FaceClickListener faceClickListener2) {
        this.faceClickListener2 = faceClickListener2;
    }

    public void setActionListener(MsgActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMsgNoticeManageListener(MsgNoticeManageListener msgNoticeManageListener) {
        this.msgNoticeManageListener = msgNoticeManageListener;
    }

    public void setSimpleFaceClickListener(FaceClickAllListener faceClickAllListener) {
        this.faceClickListener = faceClickAllListener;
    }

    public void setMargeMsgClickListener(MargeMsgClickListener margeMsgClickListener) {
        this.margeMsgClickListener = margeMsgClickListener;
    }

    public void setMargeMsgLongClickListener(
            MargeMsgLongClickListener margeMsgLongClickListener) {
        this.margeMsgLongClickListener = margeMsgLongClickListener;
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setUnreadClickListener(OnUnreadClickListener unreadClickListener) {
        this.unreadListener = unreadClickListener;
    }

    public void setWithdrawClickListener(
            WithdrawClickListener withdrawClickListener) {
        this.withdrawClickListener = withdrawClickListener;
    }

    public void setReplyDoubleClickListener(
            OnReplyDoubleClickListener replyDoubleClickListener) {
        this.replyDoubleClickListener = replyDoubleClickListener;
    }

    public void setReplyLongClickListener(
            ReplyLongClickListener replyLongClickListener) {
        this.replyLongClickListener = replyLongClickListener;
    }

    public void setItemEventListener(ItemEventListener eventListener) {
        this.itemEventListener = eventListener;
    }

    /**
     * Only time and readcount are passed on. needKeepStatue is always false here, so only the time
     * rule applies.
     */
    public void setReadTime(long time, String friend_id, int readcount) {
        setReadStatus(time, readcount, false);
    }

    /**
     * Marks read every pending message whose time is at or after the given time. When
     * needKeepStatue is true, every incoming message is also marked read. Marked messages leave
     * mMessageMap, so later calls skip them. This method does not refresh the list; the caller
     * must do that.
     */
    public void setReadStatus(long time, int readCount, boolean needKeepStatue) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged setRead");
        Iterator<Map.Entry<String, ChatMessage3>> it = mMessageMap.entrySet().iterator();
        while (it.hasNext()) {
            Log.i("bin", "setRead time=" + time);
            ChatMessage3 msg = it.next().getValue();
            if (msg.getTime() >= time || (msg.isIncoming() && needKeepStatue)) {
                Logger.debug("setFriend_read setRead");
                msg.setReadState(1);
                msg.setReadTime(time);
                msg.setReadCount(readCount);
                Log.i("bin", "setFriend_read(1)");
                // The removal goes through the iterator. Calling remove on the map inside this
                // loop would throw ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /**
     * @param readMap 发送者 id 对应的已读成员
     */
    public void updateFriendRead(Map<String, Set<String>> readMap) {
        // readMap is keyed by sender id. A message whose sender has no entry keeps the read
        // members it already had.
        for (ChatMessage3 message : items) {
            if (readMap.containsKey(message.getSenderId())) {
                message.setReadMembers(readMap.get(message.getSenderId()));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same test as setReadStatus, but by sender id instead of time. Entries stay in mMessageMap,
     * so one message can be updated many times. The list is not refreshed here.
     */
    public void setMembersRead(String cid, int readCount, boolean needKeepStatue) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged setMembersRead");
        for (Map.Entry<String, ChatMessage3> entry : mMessageMap.entrySet()) {
            ChatMessage3 msg = entry.getValue();
            if (msg.getSenderId().equals(cid) || (msg.isIncoming() && needKeepStatue)) {
                Logger.debug("setFriend_read setMembersRead");
                msg.setReadState(1);
                msg.setMemberReadCount(readCount);
                Log.i("bin", "setFriend_read(1)");
            }
        }
    }

    /**
     * For every message without a notice, turns on the time display. It also sets the need-read
     * flag when the message needs a read receipt. The flags are set on the passed objects
     * directly.
     */
    public void handlerShow(List<ChatMessage3> list) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged handlerShow");
        List<ChatMessage3> messages = new ArrayList<>();
        for (ChatMessage3 msg : list) {
            if (null == msg.getNotice()) {
                msg.setShowTime(true);
                if (msg.needsReadReceipt()) {
                    msg.setNeedRead(true);
                }
            }
        }
    }

    //已读状态
    public void handlerSetRead(String cid, String name) {
        handlerSetReadStatus(cid, false);
    }

    /**
     * Two passes. The first marks only the first matching message in list order and saves it to
     * MessageStore. The second flags every incoming message that needs a read receipt and has no
     * notice.
     */
    public void handlerSetReadStatus(String cid, boolean needKeepStatue) {
        Logger.debug("MsgTalkAdapter notifyDataSetChanged handlerSetRead");
        for (int i = 0; i < items.size(); i++) {
            ChatMessage3 msg = items.get(i);
            if (msg.getSenderId().equals(cid) || (needKeepStatue && msg.isIncoming())) {
                Logger.debug("handlerSetRead content=" + msg.getContent());
                msg.setReadState(1);
                MessageStore.getInstance().saveMessage(msg);

                if (msg.getVoice() != null) {
                    // Only a voice message gets the changing-read-state flag, which lets its row
                    // react to the read change.
                    msg.getVoice().setChangingReadState(true);
                }
                // Stops after the first match, so at most one message is saved per call.
                break;
            }
        }
        // Runs from the end of the list to the start and does not stop early. Every qualifying
        // message is flagged, not just the newest one.
        for (int j = items.size() - 1; j >= 0; j--) {
            ChatMessage3 msg = items.get(j);
            if (msg.isIncoming() && msg.needsReadReceipt() && null == msg.getNotice()) {
                msg.setNeedRead(true);
                Logger.debug("handlerSetRead content=" + msg.getContent() + "  i=" + j + "  ,size="
                        + items.size());
            }
        }

        // One refresh at the end covers the changes from both passes.
        notifyDataSetChanged();
    }

    /**
     * 绑定卡片item数据
     */
    public void bindCardView(ChatMessage3 message, ImageView cardImageView, TextView cardNameView,
                             TextView cardCompanyName, TextView cardPhoneView, TextView cardEmailView) {
        MessageCard card = message.getCard();
        String remark = card.getRemark();
        // A card with no remark gets the placeholder image and no network load.
        if (!TextUtils.isEmpty(remark)) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().resolve(UrlUtils.resolveImageUrl(remark)))
                    .placeholder(com.melverel.cloudoffice.R.mipmap.cz)
                    .W()
                    .b(new com.bumptech.glide.f.c_2(UrlUtils.resolveImageUrl(remark)))
                    .b(com.bumptech.glide.load.b.j.a)
                    .into(cardImageView);
        } else {
            cardImageView.setImageResource(com.melverel.cloudoffice.R.mipmap.cz);
        }
        if (!TextUtils.isEmpty(card.getFieldN())) {
            cardNameView.setText(card.getFieldN());
        } else {
            cardNameView.setText("");
        }
        if (!TextUtils.isEmpty(card.getName())) {
            cardCompanyName.setText(card.getName());
        } else {
            cardCompanyName.setText("");
        }
        if (!TextUtils.isEmpty(card.getUrl())) {
            String[] contents = card.getUrl().split("\n");
            cardPhoneView.setText(contents[0]);
            if (contents.length > 1) {
                cardEmailView.setText(contents[1]);
            }
        } else {
            cardPhoneView.setText("");
            cardEmailView.setText("");
        }
    }

    /**
     * Marks the file of the first message from this sender that has a file as downloaded, and
     * saves it. Messages from that sender without a file are passed over and the search goes on.
     * The list is refreshed even when nothing matched.
     */
    public void handlerReceiveFile(String cid) {
        DebugLog.print((Object) "MsgTalkAdapter notifyDataSetChanged handlerReceiveFile");
        for (int i = 0; i < getItems().size(); i++) {
            ChatMessage3 msg = getItem(i);
            if (msg.getSenderId().equals(cid)) {
                DebugLog.print((Object) ("handlerReceiveFile content=" + msg.getContent()));
                if (msg.getFile() != null) {
                    msg.getFile().setDownloaded(true);
                    MessageStore.getInstance().saveMessage(msg);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    /*
    * 构建点击用户名的的链接
    * */
    protected SpannableString buildSpannable(final ChatMessage3 message, String text) {

        if (message == null) {
            return null;
        }

        MsgNotice msgNotice = message.getNotice();
        if (msgNotice == null) {
            return null;
        }

        HashMap<String, String> memberInfo = msgNotice.getMemberInfo();
        HashMap<String, String> remarkInfo = msgNotice.getRemarkMemberInfo();

        if (memberInfo == null) {
            return null;
        }

        // Remark names are used only when both maps are present and not empty. Entries whose name
        // or remark name is empty are skipped.
        if (remarkInfo != null && memberInfo != null && !memberInfo.isEmpty() && !remarkInfo.isEmpty()) {
            Set<String> keySet = memberInfo.keySet();
            for (String key : keySet) {
                String memberName = memberInfo.get(key);
                String memberRemarkName = remarkInfo.get(key);
                if (TextUtils.isEmpty(memberName) || TextUtils.isEmpty(memberRemarkName)) {
                    continue;
                }
                // 只替换第一个出现在文本中的成员名
                if (text.contains(memberName)) {
                    // String.replace changes every occurrence of that one member's name. The loop
                    // then stops, so the names of other members stay as they are.
                    text = text.replace(memberName, memberRemarkName);
                    break;
                }
            }
        }
        SpannableString spannableString = new SpannableString(text);
        // Remark spans are added before member spans. Both searches run on the text after
        // replacement, so a member name that was replaced will usually not be found again.
        addNameSpans(message, remarkInfo, text, spannableString);
        addNameSpans(message, memberInfo, text, spannableString);

        return spannableString;
    }

    /**
     * 构造Span对象
     *
     * @param message    消息对象
     * @param memberInfo 用户信息
     * @param text       文本
     * @param s          文本对象
     */
    private void addNameSpans(ChatMessage3 message, HashMap<String, String> memberInfo, String text, SpannableString s) {
        if (memberInfo == null) {
            return;
        }
        for (Map.Entry<String, String> entry : memberInfo.entrySet()) {
            String userName = entry.getValue();
            int start = text.indexOf(userName);
            if (start >= 0) {
                // All spans carry the message's gid, not the adapter's groupId.
                final String cid = message.getGid();

                ClickableNameSpan span = new ClickableNameSpan.SpanBuilder().withCid(cid).withUserId(entry.getKey()).withText(entry.getValue()).withUserName(message.getUserName()).withColor(context.getResources().getColor(com.melverel.cloudoffice.R.color.ug)).build();

                span.setListener((clickCid, clickUid, clickUserName) -> handleFaceClick(clickCid, clickUid, clickUserName));

                // The span ends after span.getText(), which was built from entry.getValue(), the
                // same string that indexOf found. So the range covers exactly the name, for
                // example start 4 and a 3-character name give end 7.
                int end = start + span.getText().length();
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not added to the
                // span.
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Does nothing when no face listener is set. The listener receives the adapter's groupId and
     * the clicked user name.
     */
    private void handleFaceClick(String cid, String uid, String userName) {
        if (faceClickListener2 != null) {
            faceClickListener2.onFaceClick(groupId, userName);
        }
    }

    /**
     * Rebuilds the notice's member info from scratch, so earlier entries are discarded. It prefers
     * the resolved group member card. If there is no card, it falls back to the operator's contact
     * name. If both are empty, the map stays empty.
     */
    private ChatMessage3 fillMemberInfo(ChatMessage3 message) {
        if (message == null) {
            return null;
        }

        MsgNotice notice = message.getNotice();
        HashMap<String, String> memberInfo = new HashMap<>();
        // An empty user name falls back to getThumbnailUrl(). That branch requires the message to
        // be a DetailedMessage, or the cast throws ClassCastException.
        String thunderId = TextUtils.isEmpty(message.getUserName()) ? ((DetailedMessage) message).getThumbnailUrl() : message.getUserName();
        GroupMemberCard memberCard = new ContactTitleResolver().setTid(thunderId).setUid(message.getUid()).setGid(message.getGid()).build();

        if (memberCard != null) {
            memberInfo.put(message.getUid(), memberCard.getName());
        } else if (!TextUtils.isEmpty(getContactName(notice.getOperator()))) {
            memberInfo.put(notice.getOperator(), getContactName(notice.getOperator()));
        }
        notice.setMemberInfo(memberInfo);

        return message;
    }

    /**
     * Binds the speech-to-text area of a voice row. tvVoiceContent must be a FadeInTextView. A
     * message without a voice hides the whole area.
     */
    private void updateVoiceState(final ChatMessage3 message, RelativeLayout rlVoiceContent, final TextView tvVoiceContent, final TextView tvVoiceWarn, ProgressBar pbLoading) {
        FadeInTextView tv = (FadeInTextView) tvVoiceContent;
        final MsgVoice voice = message.getVoice();
        if (voice == null) {
            rlVoiceContent.setVisibility(View.GONE);
            return;
        }

        // 0：隐藏，1：加载中，2：显示文字
        if (voice.getShowContent() == 0) {
            rlVoiceContent.setVisibility(View.GONE);
        } else if (voice.getShowContent() == 1) {
            rlVoiceContent.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tvVoiceWarn.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
        } else if (voice.getShowContent() == 2) {
            if (!TextUtils.isEmpty(voice.getContent())) {
                rlVoiceContent.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
                if (voice.isShowAnimationOneByOne()) {
                    // Returns while the fade-in is still running, so rebinding the row does not
                    // restart it from the beginning.
                    if (tv.isAnimating()) {
                        return;
                    }
                    tv.animateText(voice.getContent()).restart().setOnFinishedListener(new FadeInTextView.OnAnimationFinishedListener() {
                        @Override
                        public void onAnimationFinished() {
                            MethodBeat.i(57616);
                            tvVoiceWarn.setVisibility(View.VISIBLE);
                            // Clears the one-by-one flag after the first full animation. Later
                            // binds then set the text directly and show the warning at once.
                            voice.setShowAnimationOneByOne(false);
                            MethodBeat.o(57616);
                        }
                    });
                } else {
                    // Without animation, the text and the warning appear together.
                    tv.setText(voice.getContent());
                    tvVoiceWarn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the reply area and fills it with the replied-to name, the sender line and card content
     * taken from a copy of the message.
     */
    private void bindReplyView(final View replyView, ThemeCheckView cbOption, final View root1, final ChatMessage3 message, String replyName) {
        replyView.setVisibility(View.VISIBLE);
        final TextView replyLastName = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.reply_last_name);
        final TextView replyLastUid = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.reply_last_uid);
        final LinearLayout webUrlContent = (LinearLayout) replyView.findViewById(com.melverel.cloudoffice.R.id.web_url_content);
        ImageView webImg = (ImageView) replyView.findViewById(com.melverel.cloudoffice.R.id.img);
        TextView webTitle = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.title);
        TextView webContent = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.content);
        final RoundedButton receiveBtn = (RoundedButton) replyView.findViewById(com.melverel.cloudoffice.R.id.receive_btn);
        TextView receiveTv = (TextView) replyView.findViewById(com.melverel.cloudoffice.R.id.receive_tv);
        replyLastName.setText(replyName);
        replyLastUid.setText(context.getString(com.melverel.cloudoffice.R.string.bsc, message.getSenderName()));

        // Works on a fresh ChatMessage3 filled by copyFrom. The downloaded mark below is set on
        // myMessage.
        ChatMessage3 myMessage = new ChatMessage3();
        myMessage.copyFrom(message);
        if (myMessage.getFile() != null) {
            // The file counts as downloaded only when its name is in dataStrings. A null or empty
            // dataStrings or an empty file name leaves the flag alone.
            if (!TextUtils.isEmpty(myMessage.getFile().getFileName()) && dataStrings != null && dataStrings.size() > 0 && dataStrings.contains(myMessage.getFile().getFileName())) {
                myMessage.getFile().setDownloaded(true);
            }
        }

        // Compares the current user's code with the sender's code. For your own messages the
        // receive button is hidden, and bindCardContent gets receiveTv instead of the button.
        boolean isSelf = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(myMessage.getSenderCode());

        receiveBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        bindCardContent(webImg, myMessage, webTitle, webContent, isSelf ? null : receiveBtn, isSelf ? receiveTv : null);

        webUrlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MethodBeat.i(57742);
                if (replyLongClickListener != null) {
                    replyLongClickListener.onReplyLongClick(root1, message);
                }
                MethodBeat.o(57742);
                // Returning false leaves the long click unconsumed, so Android does not treat the
                // gesture as fully handled.
                return false;
            }
        });

        // The click handler gets the copy, myMessage, while the long-click handler above gets the
        // original message.
        webUrlContent.setOnClickListener(v -> onLocationClick2(webUrlContent, cbOption, myMessage, v));
    }
}
