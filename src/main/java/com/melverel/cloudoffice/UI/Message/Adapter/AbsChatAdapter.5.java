package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.transform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ChatLogActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedText;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.factory.ChatMessageFactory;
import com.melverel.cloudoffice.UI.Message.factory.FlaggedTextFactory;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息adapter
 */

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    public static int PAGE_SIZE = 50;
    public float offsetX = 0, offsetY = 0;
    protected OnReplyDoubleClickListener replyDoubleClickListener;
    protected WebUrlClickListener webUrlClickListener;
    protected CustomerClickListener customerClickListener;
    protected LocationClickListener locationClickListener;
    protected FaceClickAllListener faceClickListener;
    protected MargeMsgClickListener margeMsgClickListener;
    protected MsgActionListener actionListener;
    protected OnUnreadClickListener unreadListener;
    protected VoiceLineView voiceLineView;
    protected int playingPosition;
    protected LongClickListener longClickListener;
    protected FileLongClickListener fileLongClickListener;
    protected OnCustomerLongClickListener customerLongClickListener;
    protected WebUrlAndGiftLongClickListener webUrlAndGiftLongClickListener;
    protected LocationLongClickListener locationLongClickListener;
    protected MargeMsgLongClickListener margeMsgLongClickListener;
    protected int contentOffset = 33;
    protected int contentMargin = 16;
    protected Map<String, ChatMessage3> mMessageMap = new HashMap<>();
    protected boolean editable, editMode2 = false;
    protected ItemEventListener itemEventListener;
    protected OnResendMsgListener resendListener;
    private int selectedPosition = -1;
    private List<String> dataStrings = new ArrayList<>();
    protected PicLongClickListener2 picLongClickListener2;

    public void setLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    protected void bindLayoutClicks(final LinearLayout targetLayout, final LinearLayout itemLayout,
                                    final LinearLayout itemFile, final ChatMessage3 messageObj, final int position) {
        if (targetLayout != null) {
            // Each of the three layouts throttles clicks to one per 800 ms, and a null layout is
            // skipped. Every handler is given targetLayout, not the view that was clicked.
            com.f.a.b.c_2.a(targetLayout)
                    .d(800L, TimeUnit.MILLISECONDS)
                    .d(aVoid -> handleTargetLayoutClick(targetLayout, messageObj, position, aVoid));
        }
        if (itemLayout != null) {
            com.f.a.b.c_2.a(itemLayout)
                    .d(800L, TimeUnit.MILLISECONDS)
                    .d(aVoid -> handleItemLayoutClick(targetLayout, messageObj, position, aVoid));
        }
        if (itemFile != null) {
            com.f.a.b.c_2.a(itemFile)
                    .d(800L, TimeUnit.MILLISECONDS)
                    .d(aVoid -> handleItemFileClick(targetLayout, messageObj, position, aVoid));
        }
    }

    private void handleTargetLayoutClick(LinearLayout targetLayout, ChatMessage3 messageObj, int position, Void aVoid) {
        if (itemEventListener != null) {
            itemEventListener.onItemClick3(targetLayout, messageObj, position);
        }
    }

    /**
     * Despite the method name, a click on itemLayout reports onItemLongClick.
     */
    private void handleItemLayoutClick(LinearLayout targetLayout, ChatMessage3 messageObj, int position, Void aVoid) {
        if (itemEventListener != null) {
            itemEventListener.onItemLongClick(targetLayout, messageObj, position);
        }
    }

    /**
     * A click on itemFile reports onItemDoubleClick.
     */
    private void handleItemFileClick(LinearLayout targetLayout, ChatMessage3 messageObj, int position, Void aVoid) {
        if (itemEventListener != null) {
            itemEventListener.onItemDoubleClick(targetLayout, messageObj, position);
        }
    }

    protected void bindClickListeners(final View root, final ChatMessage3 message, final View target,
                                      final ThemeCheckView checkView) {

        target.setOnClickListener(v -> handleCustomerClick(root, checkView, message, v));

        target.setOnLongClickListener(v -> handleCustomerLongClick(target, message, v));
    }

    /**
     * In select mode a tap only toggles the check mark, and the customer listener is not called.
     */
    private void handleCustomerClick(View root, ThemeCheckView checkView, ChatMessage3 message, View clicked) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (customerClickListener != null) {
            customerClickListener.onCustomerClick(message);
        }
    }

    /**
     * The long click is consumed only when it has been forwarded. In select mode it returns false
     * so other handlers can see it.
     */
    private boolean handleCustomerLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && customerLongClickListener != null) {
            customerLongClickListener.onCustomerLongClick(target, message);
            return true;
        }
        return false;
    }

    /**
     * 显示云平台的公众号
     */
    protected void bindOfficialAccount(final ImageView logo, ChatMessage3 message,
                                       final TextView tvAccountName, final TextView tvAccountDesc,
                                       final TextView tvOfficialDesc, final View vLine,
                                       final View llOfficial, TextView tvAction, ImageView icOfficial) {
        MessageCard card = message.getCard();
        tvAccountName.setText(card.getName());

        try {
            // The card url field holds a JSON object here. Key c fills the account description and
            // key p fills the official description. A missing or empty value hides its view. A
            // parse error is only printed, and the rest of the binding still runs.
            JSONObject jsonObject = new JSONObject(card.getUrl());
            if (jsonObject.has("c") && !TextUtils.isEmpty(jsonObject.optString("c"))) {
                tvAccountDesc.setVisibility(View.VISIBLE);

                tvAccountDesc.setText(jsonObject.optString("c"));

            } else {
                tvAccountDesc.setVisibility(View.GONE);
            }

            if (jsonObject.has("p") && !TextUtils.isEmpty(jsonObject.optString("p"))) {
                tvOfficialDesc.setVisibility(View.VISIBLE);
                tvOfficialDesc.setText(jsonObject.optString("p"));

            } else {
                tvOfficialDesc.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The avatar string is split on commas. With three parts, the third part is the color for
        // a colored text avatar. With two parts, the second part is either a color string
        // containing # or an integer color value. With one part, no avatar is loaded here.
        String[] vals = card.getAvatar().split(",");
        // Only the first character of the card name is drawn on the text avatar, so an empty name
        // throws here.
        String visitorName = card.getName().charAt(0) + "";
        if (vals.length == 3) {
            ImageLoadHelper.loadColoredTextAvatar(logo, card.getRemark(), visitorName, vals[2], 36, 36, 50, true);
        } else if (vals.length > 1) {
            if (vals[1].contains("#")) {
                int mBgColor = Color.parseColor(vals[1]);
                ImageLoadHelper.loadTextAvatar(logo, card.getRemark(), visitorName, mBgColor, 36, 36, PAGE_SIZE);
            } else {
                // An entry without # must be a number, or parseInt throws NumberFormatException.
                int colorId = Integer.parseInt(vals[1]);
                ImageLoadHelper.loadTextAvatar(logo, card.getRemark(), visitorName, colorId, 36, 36, PAGE_SIZE);

            }
        }
        llOfficial.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        icOfficial.setImageResource(R.mipmap.cl);
        tvAction.setText(R.string.as3);
    }

    /**
     * 位置被点击的事件
     */
    protected void bindLocationClick(final View root, final ChatMessage3 message,
                                     final View target, final ThemeCheckView checkView) {
        target.setOnClickListener(v -> handleLocationClick(root, checkView, message, v));
        target.setOnLongClickListener(v -> handleLocationLongClick(target, message, v));
    }

    private void handleLocationClick(View root, ThemeCheckView checkView, ChatMessage3 message, View clicked) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (locationClickListener != null) {
            locationClickListener.onLocationClick(message);
        }
    }

    /**
     * The long click is always consumed, even in select mode or when no listener is set.
     */
    private boolean handleLocationLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && locationLongClickListener != null) {
            locationLongClickListener.onLocationLongClick(target, message);
        }
        return true;
    }

    /**
     * 网页链接被点击的事件
     */
    protected void bindWebUrlClick(final View root, final ChatMessage3 message,
                                   final View target, final ThemeCheckView checkView) {
        // Web link taps are throttled to one per 800 ms. Merged message taps, by contrast, use a
        // 300 ms window.
        com.f.a.b.c_2.a(target)
                .d(800L, TimeUnit.MILLISECONDS)
                .d(aVoid -> handleWebUrlClick(root, checkView, message, aVoid));
        target.setOnLongClickListener(v -> handleWebUrlLongClick(target, message, v));
    }

    private void handleWebUrlClick(View root, ThemeCheckView checkView, ChatMessage3 message, Void aVoid) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (webUrlClickListener != null) {
            webUrlClickListener.onWebUrlClick(message);
        }
    }

    /**
     * The long click is always consumed. The listener receives a fixed string resource id together
     * with the message.
     */
    private boolean handleWebUrlLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && webUrlAndGiftLongClickListener != null) {
            webUrlAndGiftLongClickListener.onWebUrlAndGiftLongClick(target, R.string.bjd, message);
        }
        return true;
    }

    // 卡片标题及最多三行内容
    private void bindCardLines(ChatMessage3 message, TextView tvTitle, TextView tvLine1, TextView tvLine2,
                               TextView tvLine3) {
        if (message != null && message.getCard() != null) {
            tvTitle.setText(message.getCard().getName());
            // The card url field holds newline-separated text here. At most three lines are shown,
            // and unused line views are hidden. Each line is trimmed, and double ideographic
            // spaces are removed.
            String[] lines = message.getCard().getUrl().split("\n");
            if (lines.length > 2) {
                tvLine1.setText(lines[0].trim().replace("\u3000\u3000", ""));
                tvLine2.setText(lines[1].trim().replace("\u3000\u3000", ""));
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setText(lines[2].trim().replace("\u3000\u3000", ""));
                tvLine3.setVisibility(View.VISIBLE);
            } else if (lines.length > 1) {
                tvLine1.setText(lines[0].trim().replace("\u3000\u3000", ""));
                tvLine2.setText(lines[1].trim().replace("\u3000\u3000", ""));
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setVisibility(View.GONE);
            } else if (lines.length > 0) {
                tvLine1.setText(lines[0].trim().replace("\u3000\u3000", ""));
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
            }
        }
    }

    private void bindMargeMsgClick(final View root, final ChatMessage3 message,
                                   final View target, final ThemeCheckView checkView) {
        com.f.a.b.c_2.a(target)
                .d(300L, TimeUnit.MILLISECONDS)
                .d(aVoid -> handleMargeMsgClick(root, checkView, message, aVoid));
        target.setOnLongClickListener(v -> handleMargeMsgLongClick(target, message, v));
    }

    private void handleMargeMsgClick(View root, ThemeCheckView checkView, ChatMessage3 message, Void aVoid) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (margeMsgClickListener != null) {
            margeMsgClickListener.onMargeMsgClick(message);
        }
    }

    private boolean handleMargeMsgLongClick(View target, ChatMessage3 message, View clicked) {
        if (!getSelectMode() && margeMsgLongClickListener != null) {
            margeMsgLongClickListener.onMargeMsgLongClick(target, message);
        }
        return true;
    }

    /**
     * An empty url shows the placeholder without making a Glide request. PAGE_SIZE also serves as
     * the corner radius in dp for the rounded transform.
     */
    protected void loadAvatar(ImageView imageView, String userFaceUrl) {
        if (!TextUtils.isEmpty(userFaceUrl)) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().toUrl(userFaceUrl))
                    .placeholder(R.drawable.a08)
                    .fitCenter()
                    .listener(new com.bumptech.glide.f.c_2(userFaceUrl))
                    .transform(new com.bumptech.glide.load.m[]{new com.bumptech.glide.load.resource.a.g(),
                            new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, PAGE_SIZE), 0)})
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.a08);
        }
    }

    protected void bindMsgStatus(int position, View root, ImageView player, ChatMessage3 message,
                                 TextView tvStatus, TextView tvSendStatus, TextView msgCount,
                                 ImageView reviewIcon, View line, ThemeCheckView themeCheckView) {

        // The current user's face is loaded but the view is hidden right away, and its click still
        // routes through select mode.
        loadAvatar(player, YYWCloudOfficeApplication.getInstance().getCurrentUser().getFaceUrl());
        player.setVisibility(View.GONE);
        player.setOnClickListener(view -> handleFaceClick(root, themeCheckView, message, view));
        // Send status 0 means delivered, 1 means in flight, and any other value is treated as a
        // failed send that offers a resend icon.
        if (message.getSendStatus() == 0) {//已经发送成功了
            if (message.isSent()) {//成功，来自服务端

                // The status text shows only under the last row of the list, and every other row
                // uses tvSendStatus instead, so exactly one of the two views is visible for each
                // row.
                tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                if (tvSendStatus != null) {
                    tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                    tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                }
                // The session id decides whether this is a group chat. handleStatusClick makes the
                // same check on the sender id instead.
                ChatMessage3.MessageType messageType = MessageUtils.getMessageType(message.getSessionId());
                if (messageType == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    if (editable) {
                        tvStatus.setText(context.getString(R.string.a82));
                        if (tvSendStatus != null) {
                            tvSendStatus.setText(context.getString(R.string.a82));
                        }
                    } else {
                        // A read count of zero shows the plain unread text. Any positive count is
                        // formatted into the string resource as its argument.
                        int readCount = message.getReadCount();
                        if (readCount == 0) {
                            tvStatus.setText(context.getString(R.string.brd));
                            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                            if (tvSendStatus != null) {
                                tvSendStatus.setText(context.getString(R.string.brd));
                                tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                            }

                        } else {
                            tvStatus.setText(context.getString(R.string.bs3, readCount));
                            if (tvSendStatus != null) {
                                tvSendStatus.setText(context.getString(R.string.bs3, readCount));
                            }
                            // Group messages with a nonzero read count are kept in mMessageMap by
                            // id, so a later entry with the same id replaces the earlier one.
                            cacheMessage(message);
                        }
                    }
                } else {
                    tvStatus.setText(context.getString(R.string.a82));
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                    if (tvSendStatus != null) {
                        tvSendStatus.setText(context.getString(R.string.a82));
                        tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.os));
                    }
                }

            } else {
                if (message.isWithdrawn()) {//撤回
                    cacheMessage(message);

                    tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
                    tvStatus.setText(R.string.a83);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.de));
                    if (tvSendStatus != null) {
                        tvSendStatus.setText(R.string.a83);
                        tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                        tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.de));
                    }
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
            tvStatus.setOnClickListener(null);
            reviewIcon.setVisibility(View.GONE);
            fadeOut(line);
            // In ChatLogActivity the status text is always hidden for delivered messages, whatever
            // the visibility steps above set.
            if (context instanceof ChatLogActivity) {
                tvStatus.setVisibility(View.GONE);
            }
        } else if (message.getSendStatus() == 1) {//正在发送
            tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            tvStatus.setText(String.format(" %s ", context.getString(R.string.bak)));
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.ca));
            if (tvSendStatus != null) {
                tvSendStatus.setText(String.format(" %s ", context.getString(R.string.bak)));
                tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.ca));
                tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }

            reviewIcon.setVisibility(View.GONE);
            fadeIn(line);
            tvStatus.setOnClickListener(null);

        } else {//发送失败
            tvStatus.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.r4));
            tvStatus.setText(context.getString(R.string.a8m));
            if (tvSendStatus != null) {
                tvSendStatus.setTextColor(ContextCompat.getColor(context, R.color.r4));
                tvSendStatus.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                tvSendStatus.setText(context.getString(R.string.a8m));
            }
            // The line view fades in only while a message is sending. Both the delivered and the
            // failed branches fade it out.
            fadeOut(line);
            reviewIcon.setVisibility(View.GONE);
            // The icon is first hidden and then made visible at once, so on a failed send it ends
            // up visible.
            reviewIcon.setVisibility(View.VISIBLE);
            reviewIcon.setOnClickListener(v -> handleResendClick(message, themeCheckView, tvStatus, reviewIcon, v));
        }
        // For messages sent by the current user, the count and status views are hidden last. This
        // overrides every branch above.
        if (AccountUtil.isCurrentUser(message.getSenderId())) {
            msgCount.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
        // Status clicks are throttled to one per 800 ms, and errors in the click stream are only
        // printed.
        com.f.a.b.c_2.a(tvStatus).d(800L, TimeUnit.MILLISECONDS)
                .a(aVoid -> handleStatusClick(message, aVoid), Throwable::printStackTrace);
    }

    private void handleFaceClick(View root, ThemeCheckView checkView, ChatMessage3 message, View clicked) {
        if (getSelectMode()) {
            toggleCheck(root, checkView, message);
        } else if (faceClickListener != null) {
            faceClickListener.onFaceClick();
        }
    }

    private void handleResendClick(ChatMessage3 message, ThemeCheckView checkView, TextView tvStatus,
                                   ImageView reviewIcon, View clicked) {
        // The sending flag and the check view are reset before the listener is notified. The
        // listener gets the status text and the icon so it can update them itself.
        message.setSending(false);
        checkView.setSelected(false);
        if (resendListener != null) {
            resendListener.resendMsg(message, tvStatus, reviewIcon);
        }
    }

    private void handleStatusClick(ChatMessage3 message, Void aVoid) {
        // The unread list opens only for a delivered group message that has been read at least
        // once and is shown outside edit mode.
        boolean unreadClickable = message.getSendStatus() == 0
                && MessageUtils.getMessageType(message.getSenderId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP
                && !editable && message.getReadCount() > 0;
        if (unreadListener != null && unreadClickable) {
            unreadListener.onUnreadClick(message);
        }
    }

    protected void cacheMessage(ChatMessage3 tempMsg) {
        mMessageMap.put(tempMsg.getId(), tempMsg);
    }

    public void addMessage(ChatMessage3 message) {
        // Duplicates are skipped according to the equals of ChatMessage3. Even so, the message is
        // marked cached and the list is refreshed every time.
        if (!items.contains(message)) {
            if (TextUtils.isEmpty(message.getContentText())) {
                ChatMessageFactory<FlaggedText> flaggedTextBuilder = new FlaggedTextFactory();
                // setPrefix is called a second time at the end of the chain, with the sender id.
                flaggedTextBuilder.setPrefix(message.getSourceText())
                        .setKeyword(message.getKeyword())
                        .setSuffix(message.getSuffix())
                        .setPrefix(message.getSenderId());
                message.setFlaggedText(flaggedTextBuilder.build());
            }
            items.add(message);
        }
        message.setCached(true);
        notifyDataSetChanged();
        Logger.debug("MsgTalkAdapter notifyDataSetChanged");
    }

    /**
     * The whole list is replaced, and handlerShow runs on the new items before the refresh.
     */
    public void setMessages(ArrayList<ChatMessage3> messages) {
        items.clear();
        items.addAll(messages);
        handlerShow(items);
        notifyDataSetChanged();
        Logger.debug("MsgTalkAdapter notifyDataSetChanged");
    }

    public void addTag(String string) {
        // dataStrings is created lazily so that adding a tag never fails on a null list.
        if (dataStrings == null) {
            dataStrings = new ArrayList<>();
        }
        dataStrings.add(string);
    }


    public interface LongClickListener {
        void onLongClick(View view, String msgId, String content, Drawable drawable);
    }

    public interface MsgActionListener {

        void onItemAction(ChatMessage3 chatMessage);

        void onRetry();
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    public interface OnResendMsgListener {
        void resendMsg(ChatMessage3 msg, TextView target, View view);
    }

    public interface WebUrlAndGiftLongClickListener {
        void onWebUrlAndGiftLongClick(View v, int stringId, ChatMessage3 message);
    }

    public interface LocationClickListener {
        void onLocationClick(ChatMessage3 messageObj);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 message);
    }

    public interface CheckedListener {
        void onChecked(boolean checked);
    }

    public interface ReplyLongClickListener {
        void onReplyLongClick(View root, ChatMessage3 message);
    }

    public interface MargeMsgLongClickListener {
        void onMargeMsgLongClick(View root, ChatMessage3 message);
    }

    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 message);
    }

    public interface YywFileClickListener {
        void onYywFileClick(View itemLayout, ChatMessage3 messageObj);
    }

    public interface ItemEventListener {
        void onItemClick3(View v, ChatMessage3 message3, int position);

        void onItemLongClick(View v, ChatMessage3 message3, int position);

        void onItemDoubleClick(View v, ChatMessage3 message3, int position);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 message3);
    }

    public interface SmileyLongClickListener {
        void onSmileyLongClick(View v, ChatMessage3 message);
    }
}
