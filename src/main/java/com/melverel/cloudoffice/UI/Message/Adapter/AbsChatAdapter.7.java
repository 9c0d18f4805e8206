package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.MsgReadingActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.UI.listener.ThrottledClickListener;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 抽象adapter
 * </p>
 */
public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {
    public static int PAGE_SIZE = 50;

    protected CustomerClickListener customerClickListener;
    protected OnPicQuoteItemClickListener picQuoteListener;
    private int selectedPosition = -1;
    private MsgVoice playingMessage = null;


    protected OnContentLongClickListener contentLongClickListener;


    protected FileClickListener fileClickListener;

    protected YywFileClickListener yywFileClickListener;
    protected WebUrlClickListener webUrlClickListener;
    protected WithdrawClickListener withdrawClickListener;
    protected SmileyClickListener smileyClickListener;
    protected OnReplyDoubleClickListener replyDoubleClickListener;
    protected MargeMsgClickListener margeMsgClickListener;
    protected ReplyLongClickListener replyLongClickListener;
    protected LongClickListener longClickListener;

    protected String groupId;
    protected OnVoiceItemClickListener customerListener;
    protected MsgActionListener actionListener;
    private int clickedPosition = -1;

    public float offsetX = 0f;
    public float offsetY = 0f;

    protected Callback mSystemCardClickListener;

    protected int contentOffset = 33;
    protected int contentMargin = 16;

    public interface Callback {
        void onDone();
    }

    public interface SmileyClickListener {
        void onSmileyClick(ChatMessage3 message);
    }

    public interface LongClickListener {
        void onLongClick(View v, String content, String title, Drawable imgDrawable);
    }

    public interface FaceClickListener {
        void onFaceClick(String face, String faceId);
    }

    public interface OnFaceClickListener {
        void onFaceClick();
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View v, ChatMessage3 msg);
    }

    public interface WebUrlAndGiftLongClickListener {
        void onWebUrlAndGiftLongClick(View v, int position, ChatMessage3 message);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 msg);
    }

    public interface YywFileClickListener {
        void onYywFileClick(View fileView, ChatMessage3 message);
    }

    public interface YywFileLongClickListener {
        void onYywFileLongClick(View fileView, ChatMessage3 message);
    }

    public interface FileClickListener {
        void onFileClick(ChatMessage3 message);
    }

    public interface OnUnreadClickListener {
        void onUnreadClick(ChatMessage3 msg);
    }

    private List<String> dataStrings = new ArrayList<>();
    LayoutInflater inflater;
    BitmapLruCache<String, Object> imageCache;
    BitmapLruCache<String, CloudContact> contactCache;
    Map<String, Integer> countMap;


    /**
     * In select mode a tap only toggles the item's check state; otherwise it goes to the listener,
     * and nothing happens when no listener is set.
     */
    private void handleYywFileItemClick(LinearLayout ll, ThemeCheckView checkView, ChatMessage3 message, View v) {

        if (getSelectMode()) {
            toggleCheck(ll, checkView, message);
        } else {
            if (yywFileClickListener != null) {
                yywFileClickListener.onYywFileClick(ll, message);
            }
        }
    }

    private void bindWebUrlPreview(View preView, ThemeCheckView checkView, View layoutChat, ChatMessage3 message, String name, int position) {
        preView.setVisibility(View.VISIBLE);
        TextView replyNameTv = (TextView) preView.findViewById(R.id.reply_last_name);
        TextView replyUidTv = (TextView) preView.findViewById(R.id.reply_last_uid);
        LinearLayout ll = (LinearLayout) preView.findViewById(R.id.web_url_content);
        ImageView img = (ImageView) preView.findViewById(R.id.img);
        TextView title = (TextView) preView.findViewById(R.id.title);
        TextView content = (TextView) preView.findViewById(R.id.content);
        RelativeLayout layoutPreViewAndDownload = (RelativeLayout) preView.findViewById(R.id.layout_preview_and_download);
        LinearLayout previewLayout = (LinearLayout) preView.findViewById(R.id.ll_preview);
        LinearLayout downloadLayout = (LinearLayout) preView.findViewById(R.id.ll_download);
        LinearLayout catalogLayout = (LinearLayout) preView.findViewById(R.id.ll_catalog);
        RoundedButton receiveBtn = (RoundedButton) preView.findViewById(R.id.receive_btn);
        TextView receiveTV = (TextView) preView.findViewById(R.id.receive_tv);
        replyNameTv.setText(name);
        replyUidTv.setText(context.getString(R.string.bsc, message.getUid()));

        // Works on a copy so that marking the file as received below never changes the message
        // held in the list.
        final ChatMessage3 msg = new ChatMessage3();
        msg.copyFrom(message);

        if (msg.getFileInfo() != null && !TextUtils.isEmpty(msg.getFileInfo().getFileId())) {
            // A file counts as received only when its id is in dataStrings; an empty list or a
            // missing file id leaves the received flag as the copy carries it.
            if (dataStrings != null && dataStrings.size() > 0) {
                if (dataStrings.contains(msg.getFileInfo().getFileId())) {
                    msg.getFileInfo().setReceived(true);
                }
            }
        }

        // Compares the signed-in user's code with the sender uid; for the user's own file the
        // receive button is hidden and null is passed to renderFileData in its place.
        boolean isMineOption = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(msg.getFromUid());
        receiveBtn.setVisibility(isMineOption ? View.GONE : View.VISIBLE);
        renderFileData(img, msg, title, content, isMineOption ? null : receiveBtn, receiveTV, layoutPreViewAndDownload, previewLayout);
        bindLayoutClicks(previewLayout, downloadLayout, catalogLayout, msg, position);
        // Returns false, so the long press is not consumed and other long-click handling on the
        // same view can still run.
        ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (replyLongClickListener != null) {
                    replyLongClickListener.onReplyLongClick(layoutChat, message);
                }
                return false;
            }
        });
        // The click handler gets the copy with the received flag applied, while the long-click
        // handler above gets the original message.
        ll.setOnClickListener(v -> handleFileItemClick(ll, checkView, msg, v));

    }

    /**
     * Same rule as the other file click handler: selection takes priority over opening the file.
     */
    private void handleFileItemClick(LinearLayout ll, ThemeCheckView checkView, ChatMessage3 message, View v) {
        if (getSelectMode()) {
            toggleCheck(ll, checkView, message);
        } else {
            if (fileClickListener != null) {
                fileClickListener.onFileClick(message);
            }
        }
    }


    /**
     * Binds the quoted voice preview inside a reply; the read marker is passed on only for voice
     * messages the current user did not send.
     */
    private void bindVoiceItem(View previewView, ThemeCheckView checkView, View layoutChat, ChatMessage3 message, String name, int position) {
        previewView.setVisibility(View.VISIBLE);
        TextView replyNameTv = (TextView) previewView.findViewById(R.id.reply_last_name);
        TextView replyUidTv = (TextView) previewView.findViewById(R.id.reply_last_uid);
        VoicePlayLinearLayout voiceLayout = (VoicePlayLinearLayout) previewView.findViewById(R.id.user_message_item_content_layout);
        TextView timeTv = (TextView) previewView.findViewById(R.id.tv_duration);
        ImageView voiceRead = (ImageView) previewView.findViewById(R.id.voice_read);
        ProgressBar loading = (ProgressBar) previewView.findViewById(R.id.loading);
        replyNameTv.setText(name);
        replyUidTv.setText(context.getString(R.string.bsc, message.getUid()));

        final ChatMessage3 msg = new ChatMessage3();
        msg.copyFrom(message);
        // Stays null for the user's own voice messages, so renderVoice gets no read marker to
        // update for them.
        ImageView readVoice = null;
        if (!YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(msg.getFromUid())) {
            readVoice = voiceRead;
        }
        renderVoice(position, msg, readVoice, loading, voiceLayout, timeTv, false);
        previewView.setOnLongClickListener(v -> handleReplyLongClick(layoutChat, message, v));
        voiceLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onPlayButtonClick(View view) {
            }

            @Override
            public void onClick(View v) {
                Logger.debug("renderVoiceClick setOnClickListener");
                // A tap does nothing when the copy carries no voice data, whether or not select
                // mode is on.
                if (msg.getVoice() != null) {
                    if (getSelectMode()) {
                        ((VoicePlayLinearLayout) v).showStopped(true);
                        toggleCheck(previewView, checkView, message);
                    } else {
                        if (customerListener != null) {
                            // Records which row started playback before the listener runs.
                            clickedPosition = position;
                            customerListener.onItemClick(position, msg, voiceLayout.getVoiceLineView());
                        }

                    }
                }
            }

            @Override
            public boolean onLongClick(View v) {
                if (!getSelectMode()) {
                    if (replyLongClickListener != null) {
                        replyLongClickListener.onReplyLongClick(layoutChat, message);
                    }
                }
                // Returns true, consuming the long press so it does not also reach the parent's
                // long-click handler.
                return true;
            }
        });
    }

    /**
     * Reply long presses are ignored in select mode; returns false so the event is not consumed.
     */
    private boolean handleReplyLongClick(View layoutChat, ChatMessage3 message, View v) {
        if (!getSelectMode()) {
            if (replyLongClickListener != null) {
                replyLongClickListener.onReplyLongClick(layoutChat, message);
            }
        }
        return false;
    }

    /**
     * Fills the quoted-message preview: sender name, uid line and a one-line summary chosen from
     * the quoted card type, then the media kind, then the plain text.
     */
    private void bindReplyText(View preView, ThemeCheckView checkView, View layoutChat, ChatMessage3 message, String name, int position) {
        preView.setVisibility(View.VISIBLE);
        TextView replyNameTv = (TextView) preView.findViewById(R.id.reply_last_name);
        TextView replyUidTv = (TextView) preView.findViewById(R.id.reply_last_uid);
        TextView replyContent = (TextView) preView.findViewById(R.id.reply_last_content);
        replyNameTv.setText(name);
        replyUidTv.setText(context.getString(R.string.bsc, message.getUid()));

        // The summary is based on getReplyCard, but handleReplyContentClick picks its target from
        // getCard, so the two checks can pick different types.
        if (message.getReplyCard() != null) {

            // label the quoted card by its type and sub type
            switch (message.getReplyCard().getType()) {
                case 2:
                case 5:
                    replyContent.setText("[名片]" + message.getReplyCard().title);
                    break;
                case 0:
                    switch (message.getReplyCard().getSubType()) {
                        case 1:
                            replyContent.setText("[资讯]" + message.getReplyCard().title);
                            break;
                        case 2:
                            replyContent.setText("[事务]" + message.getReplyCard().title);
                            break;
                        case 3:
                            replyContent.setText("[日程]" + message.getReplyCard().title);
                            break;
                        case 6:
                            replyContent.setText("[帖子]" + message.getReplyCard().title);
                            break;
                        case 7:
                            replyContent.setText("[简历]" + message.getReplyCard().title);
                            break;
                        case 10:
                            replyContent.setText("[职位]" + message.getReplyCard().title);
                            break;
                        // Sub types 7 and 14 both show the same label.
                        case 14:
                            replyContent.setText("[简历]" + message.getReplyCard().title);
                            break;
                    }
                    break;
                case 6:
                    replyContent.setText("[动态]" + message.getReplyCard().title);
                    break;
                case 12:
                    replyContent.setText("[试卷]" + message.getReplyCard().title);
                    break;
                case 13:
                    replyContent.setText("[入职邀请函]" + message.getReplyCard().title);
                    break;
                // Only this case leaves out the card title.
                case 8:
                    replyContent.setText("[聊天记录]");
                    break;
            }
        } else if (message.isPicture()) {
            replyContent.setText("[图片]");
        } else if (message.isSmiley()) {
            replyContent.setText("[表情]");
        } else if (message.isContactCard()) {
            replyContent.setText("[名片]");
        } else {
            // Display text, when present, comes before the raw content.
            if (message.getDisplayText() != null) {
                replyContent.setText(message.getDisplayText());
            } else {
                replyContent.setText(message.getContent());
            }
        }

        replyContent.setOnClickListener(view -> handleReplyContentClick(message, replyContent, view));
        // Uses a throttled listener so a fast double tap runs the callback only once.
        preView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (replyDoubleClickListener != null) {
                    replyDoubleClickListener.onReplyDoubleClick(message, position);
                }
            }
        });
        preView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (replyLongClickListener != null) {
                    replyLongClickListener.onReplyLongClick(layoutChat, message);
                }
                return false;
            }
        });

    }

    /**
     * Routes a tap on the quoted content by the copy's card type and sub type, then by picture,
     * smiley or plain text; card types with no matching case do nothing.
     */
    private void handleReplyContentClick(ChatMessage3 message, TextView replyContent, View view) {
        final ChatMessage3 msg = new ChatMessage3();
        msg.copyFrom(message);
        if (msg.getCard() != null) {
            switch (msg.getCard().getType()) {
                case 0:
                    // Only these sub types open as a web link; other sub types of type 0 do
                    // nothing.
                    switch (msg.getCard().getSubType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                        case 7:
                        case 10:
                        case 14:
                            if (webUrlClickListener != null) {
                                webUrlClickListener.onWebUrlClick(msg);
                            }
                            break;
                    }
                    break;
                case 5:
                    if (customerClickListener != null) {
                        customerClickListener.onCustomerClick(msg);
                    }
                    break;
                case 2:
                case 6:
                case 12:
                case 13:
                    if (webUrlClickListener != null) {
                        webUrlClickListener.onWebUrlClick(msg);
                    }
                    break;
                case 8:
                    if (margeMsgClickListener != null) {
                        margeMsgClickListener.onMargeMsgClick(msg);
                    }
                    break;
                default:
                    break;
            }
        } else if (msg.getPicture() != null) {
            if (picQuoteListener != null) {
                picQuoteListener.onPicQuoteItemClick(msg.getPicture());
            }
        } else if (msg.getSmiley() != null) {
            if (smileyClickListener != null) {
                smileyClickListener.onSmileyClick(msg);
            }
        } else {
            // For plain text the reader is given the text as shown in the preview, not the raw
            // content field.
            msg.setContent(replyContent.getText().toString());
            // The group id comes from the original message; the copy is what gets opened.
            MsgReadingActivity.launch(context, message.getGid(), msg);
        }
    }


    /**
     * Expects the preview view's layout params to be LinearLayout params, or the cast fails. The
     * isRecentSort flag has no effect here. Example: at density 2.0 the margins are 32px to the
     * left (contentMargin 16dp) and 20px on top (10dp).
     */
    protected void setPreviewMargins(boolean isRecentSort, ThemeCheckView previewView, TextView timeSort) {
        if (previewView == null || timeSort == null) return;
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) previewView.getLayoutParams();
        ll.setMargins(DensityUtil.dp2px(context, contentMargin), DensityUtil.dp2px(context, 10.0f), 0, 0);
        previewView.setLayoutParams(ll);
    }

    /**
     * Expects RelativeLayout params. In recent-sort mode the top margin also clears the time
     * header: 20dp plus the header's measured height, so 40px plus 30px gives 70px at density 2.0.
     */
    protected void setRelativeMargins(boolean isRecentSort, ThemeCheckView previewView, TextView timeSort) {
        if (previewView == null || timeSort == null) return;
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) previewView.getLayoutParams();
        if (isRecentSort) {
            // measure(0, 0) measures the header unconstrained, because it may not have been laid
            // out yet and getMeasuredHeight would otherwise be 0.
            timeSort.measure(0, 0);
            ll.setMargins(DensityUtil.dp2px(context, contentMargin), DensityUtil.dp2px(context, 20.0f) + timeSort.getMeasuredHeight(), 0, 0);
        } else {
            ll.setMargins(DensityUtil.dp2px(context, contentMargin), DensityUtil.dp2px(context, 10.0f), 0, 0);
        }
        previewView.setLayoutParams(ll);
    }

    protected abstract void bindItemViews(View holder, TextView unreadCount, TextView readCount, TextView countLine, ImageView avatar, ChatMessage3 message, ThemeCheckView checkView);

    /**
     * Clears selectedPosition so the highlight is applied once, then restores the background
     * colour 2 seconds later. The pos argument is not used.
     */
    private void highlightView(int pos, View view) {
        selectedPosition = -1;
        view.setBackgroundColor(context.getResources().getColor(R.color.fx));
        // The delayed reset is posted on the view itself, so if the view is recycled before it
        // runs, the new row has its colour reset.
        view.postDelayed(() -> resetBackground(view), 2000);
    }

    private void resetBackground(View view) {
        if (view != null) {
            view.setBackgroundColor(context.getResources().getColor(R.color.t5));
        }
    }


    /**
     * View holder that binds nothing.
     */
    class EmptyViewHolder extends AbsBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override

        public void bindData(int position) {

        }
    }


    /**
     * Returns null when the cache is missing or has no entry for the user id.
     */
    public String getContactName(String userId) {
        if (contactCache != null && contactCache.get(userId) != null) {
            return contactCache.get(userId).getUserName();
        }
        return null;
    }


    /**
     * Only the contact cache is cleared here; the list items themselves are left as they are.
     */
    @Override
    public void clearItems() {
        if (contactCache != null) {
            contactCache.clear();
        }
    }


    public void setSystemCardListener(Callback listener) {
        this.mSystemCardClickListener = listener;
    }


    /**
     * Maps a view type to its row layout. Several types share one layout (2, 18 and 20; 3, 19 and
     * 21), and any type not listed falls back to the default layout set first.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int layoutResource = R.layout.aqk;
        switch (viewType) {
            case 1:
                layoutResource = R.layout.aqx;
                break;
            case 2:
            case 18:
            case 20:
                layoutResource = R.layout.aqq;
                break;
            case 3:
            case 19:
            case 21:
                layoutResource = R.layout.ar4;
                break;
            case 4:
                layoutResource = R.layout.aqp;
                break;
            case 5:
                layoutResource = R.layout.ar3;
                break;
            case 6:
                layoutResource = R.layout.aqs;
                break;
            case 7:
                layoutResource = R.layout.ar2;
                break;
            case 8:
                layoutResource = R.layout.ar0;
                break;
            case 9:
                layoutResource = R.layout.aqn;
                break;
            case 10:
                layoutResource = R.layout.aql;
                break;
            case 11:
                layoutResource = R.layout.aqy;
                break;
            case 12:
                layoutResource = R.layout.aqi;
                break;
            case 13:
                layoutResource = R.layout.aqv;
                break;
            case 14:
                layoutResource = R.layout.aqh;
                break;
            case 15:
                layoutResource = R.layout.aqu;
                break;
            case 16:
                layoutResource = R.layout.aqr;
                break;
            case 17:
                layoutResource = R.layout.ar5;
                break;
            case 22:
                layoutResource = R.layout.aqo;
                break;
            case 23:
                layoutResource = R.layout.ar1;
                break;
            case 24:
                layoutResource = R.layout.aqg;
                break;
            case 25:
                layoutResource = R.layout.aqm;
                break;
            case 26:
                layoutResource = R.layout.aqz;
                break;
            case 27:
                layoutResource = R.layout.aqj;
                break;
            case 28:
                layoutResource = R.layout.aqw;
                break;
            case 29:
                layoutResource = R.layout.alj;
                break;
            case 30:
                layoutResource = R.layout.aqt;
                break;
            case 31:
                layoutResource = R.layout.arb;
                break;
            case 32:
                layoutResource = R.layout.ara;
                break;
            default:
                break;
        }
        return layoutResource;
    }

}
