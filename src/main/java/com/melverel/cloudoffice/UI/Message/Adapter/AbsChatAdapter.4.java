package com.melverel.cloudoffice.UI.Message.Adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.transform.CircleTransform;
import com.melverel.cloudoffice.Application.transform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.DoubleTapTouchListener;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    public float offsetX = 0f;

    public float offsetY = 0f;

    protected int contentOffset = 33;


    protected int contentMargin = 16;

    protected CustomerClickListener customerClickListener;
    protected FileClickListener fileClickListener;
    protected FileLongClickListener fileLongClickListener;
    protected LongClickListener longClickListener;
    protected ReceiveListener receiveListener;
    protected DoubleClickListener doubleClickListener;
    protected OnContentLongClickListener contentLongClickListener;
    protected CheckedListener checkedListener;
    protected YywFileClickListener yywFileClickListener;

    protected OnResendMsgListener resendListener;
    protected boolean editMode;

    protected Map<String, ChatMessage3> mMessageMap = new HashMap<>();

    private int selectedPosition = -1;

    Map<String, Integer> countMap;
    public static int PAGE_SIZE = 50;

    public interface MessageEventListener {
        void onEvent();

        void onEvent(ChatMessage3 message);
    }

    public interface OnFaceClickListener {
        void onFaceClick(String first, String second);
    }

    public interface OnFaceViewClickListener {
        void onFaceClick();
    }

    public interface YywFileClickListener {
        void onYywFileClick(View view, ChatMessage3 message);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 message);
    }

    public interface LocationClickListener {
        void onLocationClick(ChatMessage3 message);
    }

    public interface LocationLongClickListener {
        void onLocationLongClick(View view, ChatMessage3 message);
    }

    public interface WebUrlAndGiftLongClickListener {
        void onWebUrlAndGiftLongClick(View view, int position, ChatMessage3 message);
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View view, ChatMessage3 message);
    }

    /**
     * 渲染卡片消息的头像、标题、图标和状态提示
     */
    protected void renderMsgStatus(ImageView nameImageView, TextView nameTextView, final ChatMessage3 msg, final int defaultIcon, final View cardView, final View flComplete, final TextView godComplete, final ImageView iconImageView, final TextView actionTextView, final TextView msgTextView) {
        MessageCard card = msg.getCard();


        //头像处理
        if (!TextUtils.isEmpty(card.getRemark())) {
            // In the remark branch, fieldA 12 always gets the fixed icon, so its remark is never
            // loaded here; it is loaded later into iconImageView instead.
            if (card.getFieldA() == 12) {
                nameImageView.setImageResource(R.mipmap.a1l);
            } else {
                // Status 7 falls back to a different placeholder than the caller's default when
                // the remark image fails to load.
                int errorIconRes = card.getStatus() == 7 ? R.mipmap.ub : defaultIcon;

                com.bumptech.glide.j request = GlideApp.with(context)
                        .b(ImageUrlHelper.getInstance().toLoadUrl(UrlUtils.resolveImageUrl(card.getRemark())))
                        .c(errorIconRes)
                        .W()
                        .b(new com.bumptech.glide.f.c_2(UrlUtils.resolveImageUrl(card.getRemark())));
                ((com.bumptech.glide.j) ((com.bumptech.glide.j) (card.getRemark().contains("/round_table/face") ?
                        request.a(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 3.0F), 0)) :
                        (card.getStatus() != 2 && card.getStatus() != 3 && card.getFieldA() != 2) ?
                                request.a(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 3.0F), 0)) :
                                request.a(new CircleTransform(context))))
                        .a(com.bumptech.glide.load.b.j.a))
                        .a(nameImageView);
            }
        } else if (card.getStatus() == 7) {
            nameImageView.setImageResource(R.mipmap.ub);
        } else {
            nameImageView.setImageResource(defaultIcon);
        }
        nameTextView.setText(card.getName());
        Optional.ofNullable(msgTextView).ifPresent(textView -> {
            hideMessageView(textView);
        });

        actionTextView.setBackgroundResource(R.drawable.me);

        nameTextView.setMaxLines(3);

        int fieldA = card.getFieldA();
        int text = 0;
        int icon = R.mipmap.bj;
        int actionTip = 0;

        if (fieldA == 0) {
            switch (card.getStatus()) {
                case 1:
                    text = R.string.btt;
                    icon = R.mipmap.cq;
                    break;
                case 2:
                    text = R.string.cya;
                    icon = R.mipmap.cr;
                    switch (card.getCardStatus()) {
                        case 200:
                            actionTip = R.string.cza;
                            break;
                        case 203:
                            actionTip = R.string.cz6;
                            break;
                        case 205:
                            actionTip = R.string.czm;
                            break;
                        case 213:
                            actionTip = R.string.cys;
                            break;
                        case 300:
                            actionTip = R.string.cmm;
                            break;
                        case 301:
                            actionTip = R.string.cml;
                            break;
                        case 306:
                            actionTip = R.string.cz_;
                            break;
                        case 400:
                            actionTip = R.string.t_;
                            break;
                        case 403:
                            actionTip = R.string.t7;
                            break;
                        case 404:
                            actionTip = R.string.b80;
                            break;
                        case 407:
                            actionTip = R.string.t9;
                            break;
                        case 408:
                            actionTip = R.string.ta;
                            break;
                        case 409:
                            actionTip = R.string.t6;
                            break;
                        case 417:
                            actionTip = R.string.td;
                            break;
                    }
                    break;
                case 3:
                    text = R.string.zg;
                    icon = R.mipmap.cm;

                    // Must run before the card is shown so the rewritten open link and content are
                    // in place for status 3 cards.
                    replaceChatGid(msg, card);
                    switch (card.getCardStatus()) {
                        case 1:
                            actionTip = R.string.a3h;
                            break;
                        case 2:
                            actionTip = R.string.a1m;
                            break;
                        case 3:
                            actionTip = R.string.a25;
                            break;
                    }
                    break;
                case 4:
                    text = R.string.bhj;
                    icon = R.mipmap.cn;
                    break;
                case 5:
                    text = R.string.dhw;
                    icon = R.mipmap.cp;
                    break;
                case 6:
                    text = R.string.a8_;
                    icon = R.mipmap.d4;
                    break;
                case 7:
                    icon = R.mipmap.bp;
                    // Without a remark the avatar is replaced with the status 7 placeholder again,
                    // overriding whatever was set above.
                    if (TextUtils.isEmpty(card.getRemark())) {
                        nameImageView.setImageResource(R.mipmap.ub);
                    }
                    bindSubtitle(msgTextView, card);
                    text = R.string.a88;
                    break;
                case 8:
                    text = R.string.c9u;
                    icon = R.mipmap.d1;
                    break;
                case 10:
                    if (TextUtils.isEmpty(card.getRemark())) {
                        nameImageView.setImageResource(R.mipmap.ub);
                    }
                    bindSubtitle(msgTextView, card);
                    text = R.string.a89;
                    break;
                case 12:
                    if (TextUtils.isEmpty(card.getRemark())) {
                        nameImageView.setImageResource(R.mipmap.ub);
                    }
                    bindSubtitle(msgTextView, card);
                    // Icon 0 with text 0 sends status 12 to the collapsed layout at the end, which
                    // rebinds the subtitle a second time.
                    icon = 0;
                    break;
                case 14:
                    text = R.string.cgn;
                    bindSubtitle(msgTextView, card);
                    break;
                case 15:
                    text = R.string.biv;
                    icon = R.mipmap.ln;
                    bindSubtitle(msgTextView, card);
                    break;
                default:
                    icon = 0;
                    break;
            }
        } else if (card.getFieldA() == 6) {
            text = R.string.a9v;
            icon = R.mipmap.co;
        } else if (card.getFieldA() == 13) {
            icon = R.mipmap.vs;
            switch (card.getCardStatus()) {
                case 0:
                    actionTip = R.string.cmq;
                    break;
                case 1:
                    actionTip = R.string.bbj;
                    break;
                case 2:
                    actionTip = R.string.bh4;
                    break;
            }
            if (TextUtils.isEmpty(card.getRemark())) {
                nameImageView.setImageResource(R.mipmap.ub);
            }
            nameTextView.setText(card.getName());
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                hideLocationMessageView(textView);
            });
            text = R.string.c01;
        } else if (card.getFieldA() == 12) {
            nameImageView.setImageResource(R.mipmap.a1l);
            icon = R.mipmap.a1l;
        } else if (card.getFieldA() == 2) {
            text = R.string.as3;
            icon = R.drawable.yl;
        } else {
            icon = 0;
        }


        // A non-zero text means the status block is shown; otherwise fieldA 12 gets its own
        // layout, and every other card hides the block.
        if (text != 0) {
            flComplete.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(icon);
            godComplete.setText(text);

            if (actionTip != 0) {
                actionTextView.setText(actionTip);
                actionTextView.setVisibility(View.VISIBLE);
            } else {
                actionTextView.setVisibility(View.GONE);
            }
        } else if (card.getFieldA() == 12) {
            flComplete.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .b(ImageUrlHelper.getInstance().toLoadUrl(card.getRemark()))
                    .c(R.mipmap.a1l)
                    .W()
                    .b(new com.bumptech.glide.load.m[]{new com.bumptech.glide.load.resource.a.g(),
                            new RoundedCornersTransform(context, DisplayUtil.dp2px(context, PAGE_SIZE), 0)})
                    .a(iconImageView);
            // The c6y string is expected to contain one format placeholder that receives
            // card.detail.
            godComplete.setText(String.format(godComplete.getContext().getResources().getString(R.string.c6y), card.detail));
            if (actionTip != 0) {
                actionTextView.setText(actionTip);
                actionTextView.setVisibility(View.VISIBLE);
            } else {
                actionTextView.setVisibility(View.GONE);
            }
        } else {
            // Cards without a status block keep the name to two lines, replacing the three set
            // above.
            nameTextView.setMaxLines(2);
            nameTextView.setEllipsize(TextUtils.TruncateAt.END);

            bindSubtitle(msgTextView, card);
            flComplete.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    private static void hideMessageView(TextView msgTextView) {
        msgTextView.setVisibility(View.GONE);
    }

    private static void hideLocationMessageView(TextView msgTextView) {
        msgTextView.setVisibility(View.GONE);
    }

    private void bindSubtitle(TextView msgTextView, MessageCard card) {
        // The subtitle shows the card URL only for statuses 7, 10, 12, 14 and 15, and only when
        // the URL is non-empty; in every other case it is hidden.
        boolean keyStatus = card.getStatus() == 7 || card.getStatus() == 12 || card.getStatus() == 10 ||
                card.getStatus() == 14 || card.getStatus() == 15;
        if (!TextUtils.isEmpty(card.getUrl()) && keyStatus) {
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                showView(textView);
            });
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                setSubtitleText(card, textView);
            });
        } else {
            Optional.ofNullable(msgTextView).ifPresent(textView -> {
                hideSubtitle(textView);
            });
        }
    }

    private static void showView(TextView msgTextView) {
        msgTextView.setVisibility(View.VISIBLE);
    }

    private static void setSubtitleText(MessageCard card, TextView textView) {
        textView.setText(card.getUrl());
    }

    private static void hideSubtitle(TextView msgTextView) {
        msgTextView.setVisibility(View.GONE);
    }

    // 当前用户发出的卡片：若链接带有 chat_gid 且与地址中的 gid 不同，则用 chat_gid 替换地址和消息内容中的 gid
    private void replaceChatGid(ChatMessage3 msg, MessageCard card) {
        // The open link defaults to the raw link, so when no chat_gid rewrite applies, the card
        // still opens the unmodified address.
        card.setOpenUrl(card.getAvatar());
        if (TextUtils.equals(AccountUtil.getCurrentUid(), msg.getFromUid())) {
            // Only a sender's own card is rewritten; cards from others keep the link as received,
            // and getOpenUrl stays equal to getAvatar.
            Pattern pattern = Pattern.compile("((?i)(https?)://)?office\\.example/(\\d+)/(\\d+)/(\\d+)/[Cc](-?\\d+).*");
            Matcher mer = pattern.matcher(card.getAvatar());

            if (mer.find()) {
                // Group 3 is the first numeric path segment after the host; in
                // "office.example/5/6/7/C1?chat_gid=9" it is "5", and a chat_gid of "9" turns the
                // link into "office.example/9/6/7/C1?chat_gid=9".
                String gid = mer.group(3);

                int cardChatIndex = card.getAvatar().indexOf("?");
                // A "?" as the last character means an empty query, so parsing is skipped; without
                // any "?" there is no chat_gid to read.
                if (cardChatIndex > -1 && cardChatIndex < (card.getAvatar().length() - 1)) {
                    Uri uri = Uri.parse(card.getAvatar());
                    String chatGid = uri.getQueryParameter("chat_gid");
                    // 比较gid,不等则替换
                    if (!TextUtils.isEmpty(chatGid) && !TextUtils.equals(gid, chatGid)) {
                        String replacedUrl = card.getAvatar().substring(0, mer.start(3)) + chatGid + card.getAvatar().substring(mer.end(3));
                        card.setOpenUrl(replacedUrl);
                        // The content is cut at the offsets matched in the avatar link, so this
                        // only lines up when the content begins with that same link text; a
                        // shorter content makes substring throw.
                        String replacedContent = msg.getContent().substring(0, mer.start(3)) + chatGid + msg.getContent().substring(mer.end(3));
                        msg.setContent(replacedContent);
                    }
                }
            }
        }
    }

    protected void bindCheckBox(View checkLayer, ThemeCheckView check, View message, ChatMessage3 msg, TextView tvStatus, View ivRetry) {
        Logger.debug("renderChkData chk=" + msg.isChecked());
        check.setSelected(msg.isChecked());
        message.setClickable(true);

        if (editMode) {
            check.setVisibility(View.VISIBLE);
            check.setSelected(msg.isChecked());
            message.setOnClickListener((view) -> this.onCheckClick(checkLayer, check, msg, view));
        } else {
            // Leaving edit mode copies the checkbox state back onto the message, not the other way
            // round.
            msg.setChecked(check.isChecked());
            check.setVisibility(View.GONE);
            // Only the user's own messages with send state 2 become clickable for resend; every
            // other message has clicks fully disabled, so the list row gets the touch instead.
            if (msg.getSendState() == 2 && msg.isMine()) {
                message.setOnClickListener((view) -> this.onResendClick(tvStatus, ivRetry, msg, view));
            } else {
                message.setOnClickListener(null);
                message.setClickable(false);
            }
        }
    }

    private void onCheckClick(View checkLayer, ThemeCheckView check, ChatMessage3 msg, View view) {
        toggleCheck(checkLayer, check, msg);
    }

    private void onResendClick(TextView tvStatus, View ivRetry, ChatMessage3 msg, View view) {
        // Resend is silently ignored unless both status views and a listener are present.
        if (tvStatus != null && ivRetry != null && resendListener != null) {
            resendListener.resendMsg(msg, tvStatus, ivRetry);
        }
    }

    protected void toggleCheck(View checkLayer, ThemeCheckView check, ChatMessage3 msg) {
        // The view's selected state is the source of truth; the message flag is set from it after
        // the toggle.
        check.setSelected(!check.isSelected());
        msg.setChecked(check.isSelected());
        if (null != checkLayer) {
            if (check.isSelected()) {
                checkLayer.setBackgroundColor(context.getResources().getColor(R.color.fx));
            } else {
                checkLayer.setBackgroundColor(context.getResources().getColor(R.color.t5));
            }
        }

        if (null != checkedListener) {
            checkedListener.onChecked(check.isSelected());
        }
    }

    public void clearSelection2() {
        // Only the message flags are cleared; visible checkboxes keep their state until they are
        // bound again.
        for (ChatMessage3 msg : list) {
            msg.setChecked(false);
        }
    }

    protected void bindContentTouch(View container, TextView contentLayout, ChatMessage3 message, int position, ThemeCheckView checker) {
        if (getSelectMode()) {
            contentLayout.setOnTouchListener(null);
            contentLayout.setOnClickListener((view) -> this.onContentClick(container, checker, message, view));

            // Link handling is removed in select mode so a tap on a link toggles the selection
            // instead of opening the link.
            contentLayout.setMovementMethod(null);
        } else {
            contentLayout.setOnClickListener(null);
            contentLayout.setOnTouchListener(new DoubleTapTouchListener() {
                @Override
                public void onDoubleTap() {
                    if (doubleClickListener != null) {
                        doubleClickListener.onDoubleClick(message);
                    }
                }

                @Override
                public void onSingleTap() {
                }
            });
            // Restores link tapping that select mode had removed, because views are recycled
            // between both modes.
            contentLayout.setMovementMethod(LinkMovementMethod.getInstance());
        }

        contentLayout.setOnLongClickListener((view) -> this.onContentLongClick2(contentLayout, message, position, view));
    }

    private void onContentClick(View container, ThemeCheckView checker, ChatMessage3 message, View view) {
        toggleCheck(container, checker, message);
    }

    private boolean onContentLongClick2(TextView contentLayout, ChatMessage3 message, int position, View view) {
        System.out.println("contentView onLongCLick");
        if (!getSelectMode() && contentLongClickListener != null) {
            // The tag marks the view as long-pressed before the listener runs, so the listener can
            // read it.
            view.setTag(1);
            contentLongClickListener.onContentLongClick(contentLayout, message, position);
        }
        // The long press is always consumed, even in select mode, so no outer long-click handler
        // fires.
        return true;
    }

    public int getPosition(String acc_id) {
        // Unknown ids map to position 0; countMap must be set before this is called.
        if (countMap.containsKey(acc_id)) {
            return countMap.get(acc_id);
        } else {
            return 0;
        }
    }

    protected boolean renderTime(ChatMessage3 msg, TextView dateTime) {
        if (msg.isShowTime()) {
            dateTime.setVisibility(View.VISIBLE);
            // A failed message with no timestamp is stamped with the current time in seconds, so
            // it is shown once and then keeps that value.
            if (msg.getTime() == 0 && msg.getSendState() == 2) {
                msg.setTime(System.currentTimeMillis() / 1000);
            }
            // Message time is stored in seconds, so it is multiplied by 1000 for Date.
            dateTime.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(msg.getTime() * 1000)));
            Logger.debug("renderTime time=" + DateFormatUtil.getInstance().formatDateSmartText(new Date(msg.getTime() * 1000)));
            return true;
        } else {
            dateTime.setVisibility(View.GONE);
            return false;
        }
    }

    protected void bindItemClicks(View contianer, ChatMessage3 msg, View clickableView, View avatar, ThemeCheckView checker) {
        clickableView.setOnClickListener((view) -> this.onFileClick2(contianer, checker, msg, view));
        clickableView.setOnLongClickListener((view) -> this.onFileLongClick(clickableView, msg, view));

        if (avatar != null) {
            avatar.setOnClickListener((view) -> this.onReceiveClick(msg, view));
        }

    }

    private void onFileClick2(View contianer, ThemeCheckView checker, ChatMessage3 msg, View view) {
        if (getSelectMode()) {
            toggleCheck(contianer, checker, msg);
        } else {
            if (fileClickListener != null) {
                fileClickListener.onFileClick(msg);
            }
        }
    }

    private boolean onFileLongClick(View clickableView, ChatMessage3 msg, View view) {
        if (!getSelectMode()) {
            if (fileLongClickListener != null) {
                fileLongClickListener.onFileLongClickListener(clickableView, msg);
                return true;
            }
        }
        // Returning false in select mode or without a listener lets the long press reach other
        // handlers.
        return false;
    }

    private void onReceiveClick(ChatMessage3 msg, View view) {
        if (receiveListener != null) {
            receiveListener.onReceive(msg);
        }
    }
}
