package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.Draft;
import com.melverel.cloudoffice.UI.Message.Model.MsgSpannableStringBuilder;
import com.melverel.cloudoffice.UI.Message.db.DraftsDao;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PhoneUtils;
import com.melverel.cloudoffice.Util.Utils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageParser {
    private final int typeId;

    public MessageParser() {
        this.typeId = 636;
    }

    public MessageParser(Context context) {
        this.typeId = 636;
        this.context = context;
    }

    private String urlPattern = "([hH][tT][tT][pP]([sS])?://|)([a-zA-Z0-9_-]+\\.)+[a-zA-Z0-9_-]{2,}([a-zA-Z0-9_/.\\-?%&amp;=]*)?";

    Context context;

    CharSequence processedText;

    public MsgSpannableStringBuilder parseMessage(CharSequence text, BaseMessage message) {
        return parseMessageContent(text, message, message != null ? message.isSelf() : false);
    }

    /**
     * 将 @ 的 id 转换为名字，并为链接和手机号添加可点击样式
     */
    public MsgSpannableStringBuilder parseMessageContent(CharSequence text, BaseMessage message, final boolean isReceived) {

        // Inserts a space before every {type:content} token so it is not glued to the preceding
        // word; e.g. "ab{f:x}" becomes "ab {f:x}". The pattern forbids '{' and ':' inside each
        // half, so nested or multi-colon braces are left as they are.
        this.processedText = text.toString().replaceAll("\\{[^{:]*?:[^{:]*?\\}", " $0");

        StringBuffer sb = new StringBuffer();

        Pattern pattern = Pattern.compile("@[0-9]+");
        Matcher matcher = pattern.matcher(processedText);
        boolean hasFound = matcher.find();

        if (hasFound) {
            do {
                String src = matcher.group();
                if (src.startsWith("@")) {
                    // message is dereferenced here, so a non-null message is required whenever the
                    // text contains an @ followed by digits; parseMessage passes a null message
                    // through unchecked.
                    String dst = "@" + MsgUtil.getContactName(message.getMessageId(), src.substring(1, src.length()));
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(dst));
                }
                hasFound = matcher.find();
            } while (hasFound);

        }
        matcher.appendTail(sb);

        MsgSpannableStringBuilder builder = new MsgSpannableStringBuilder();

        // One alternation covers web addresses, magnet links and mainland mobile numbers; the
        // phone part is repeated below to tell which branch matched.
        Pattern webUrlOrTelPattern = Pattern.compile(urlPattern + '|' + "[mM][aA][gG][nN][eE][tT]:\\?[\\w\\+\\?\\.&=:%-]+[a-zA-Z0-9]" + '|' + "(0|(\\+86)|(86))?((13[0-9])|(15[^4,\\D])|(18[0-9])|(147)|(170))[-| ]?\\d{4}[-| ]?\\d{4}");
        matcher = webUrlOrTelPattern.matcher(sb);

        // The mention-resolved text is appended before matching, so matcher offsets line up with
        // builder offsets only because builder starts empty.
        builder.append(sb);
        while (matcher.find()) {
            final String group = matcher.group();
            // A digit run such as "13812345678" can also satisfy the URL branch's host shape, so
            // phone detection is checked first by re-matching the whole group.
            if (group.matches("(0|(\\+86)|(86))?((13[0-9])|(15[^4,\\D])|(18[0-9])|(147)|(170))[-| ]?\\d{4}[-| ]?\\d{4}")) {
                // 手机号：点击拨号
                builder.setSpan(new URLSpan(group) {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        super.updateDrawState(tp);
                        tp.setUnderlineText(true);
                        tp.setColor(context.getResources().getColor(2131558489));
                    }

                    @Override
                    public void onClick(View widget) {
                        ((TextView) widget).setHighlightColor(widget.getContext().getResources().getColor(2131558500));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("tel:" + group));
                        widget.getContext().startActivity(intent);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (!group.matches("[0-9]+\\.[0-9a-zA-Z]+")) {
                builder.setSpan(new URLSpan(group) {
                    // Click state lives in the span instance, so each link keeps its own counter
                    // and timer.
                    CountDownTimer timer;
                    long secondClickTime;
                    long firstClickTime;
                    int clickCount;

                    @Override
                    public void updateDrawState(TextPaint tp) {
                        super.updateDrawState(tp);
                        tp.setUnderlineText(true);
                        if (isReceived) {
                            tp.setColor(context.getResources().getColor(2131558594));
                        } else {
                            tp.setColor(context.getResources().getColor(2131558441));
                        }
                    }

                    // 单击时延迟打开链接，250ms 内再次点击则取消
                    @Override
                    public void onClick(final View widget) {
                        clickCount++;
                        if (clickCount == 1) {
                            firstClickTime = System.currentTimeMillis();
                            // Opening waits 250 ms so a quick second tap can cancel it before the
                            // link is opened.
                            timer = new CountDownTimer(250L, 10L) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    if (clickCount == 1) {
                                        handleLinkClick(group, widget);
                                        clickCount = 0;
                                        firstClickTime = 0L;
                                        secondClickTime = 0L;
                                    }
                                }
                            }.start();
                        } else if (clickCount == 2) {
                            secondClickTime = System.currentTimeMillis();
                            if (secondClickTime - firstClickTime < 250L) {
                            }
                            // Counters are reset here and in onFinish so the next tap starts a new
                            // single-click cycle.
                            clickCount = 0;
                            firstClickTime = 0L;
                            secondClickTime = 0L;
                            timer.cancel();
                        }
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * A non-null view tag consumes this click and is cleared, so the link is not opened for that
     * tap; otherwise the link opens only when the network is available.
     */
    private void handleLinkClick(String uri, View widget) {
        Logger.debug("textview URLSpan ");
        if (widget.getTag() != null) {
            widget.setTag(null);
        } else {
            if (!PhoneUtils.isNetworkAvailable(context)) {
                ToastUtils.showNoNetwork(context);
                return;
            }
            WebUtils.handleOpenUrl(context, uri);
        }
    }

    /**
     * 将 {类型:内容} 转换为 [内容]，并将 @ 的 id 转换为名字
     */
    public MsgSpannableStringBuilder convertRecentContactContent(String gid, String tid, CharSequence content, String lastSender, int lastUnreadCount, boolean atMe) {
        StringBuffer str = new StringBuffer();
        Pattern pattern = Pattern.compile("\\{[^{:]*?:[^{:]*?\\}");
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            String group = matcher.group();
            // Keeps only the content after the first colon; "{img:photo}" becomes "[photo]".
            String replace = group.replaceAll("\\{[^{:]*?:", "").replace("}", "");
            replace = "[" + replace + "]";
            matcher.appendReplacement(str, Matcher.quoteReplacement(replace));
        }

        matcher.appendTail(str);
        MsgSpannableStringBuilder builder = new MsgSpannableStringBuilder();

        String sender = "";
        if (MsgUtil.getMsgType(tid) == BaseMessage.MsgType.MSG_TYPE_GROUP) {
            // lastSender must be non-null for group conversations; a sender of "0" leaves the
            // prefix empty.
            if (!lastSender.equals("0"))    //发送者为 0 时不显示
                sender = MsgUtil.getContactName(gid, lastSender) + ": ";
        } else {
            sender = "";
        }

        StringBuffer ret = new StringBuffer();
        // 解析群内 @的人
        Pattern mentionPattern = Pattern.compile("@[0-9]+");
        Matcher mentionMatcher = mentionPattern.matcher(str);
        boolean hasFound = mentionMatcher.find();
        if (hasFound) {
            do {
                String src = mentionMatcher.group();
                if (src.startsWith("@")) {
                    // Only the check runs here; every mention, including the current user's, is
                    // replaced by a name.
                    if (src.substring(1, src.length()).equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) {
                    }
                    String dst = "@" + MsgUtil.getContactName(gid, src.substring(1, src.length()));
                    mentionMatcher.appendReplacement(ret, Matcher.quoteReplacement(dst));
                }
                hasFound = mentionMatcher.find();
            } while (hasFound);
        }
        mentionMatcher.appendTail(ret);
        MsgSpannableStringBuilder tagBuilder = new MsgSpannableStringBuilder();

        // Unread messages that mention the user take priority over a draft; with no unread count,
        // a saved draft is shown instead, and the mention tag is used only when no draft exists.
        if (atMe) {
            if (lastUnreadCount > 0) {
                appendStatusTag(tagBuilder, true);
                builder.append(tagBuilder).append(sender).append(ret);
            } else {
                if (DraftsDao.getInstance().findDraftByTid(tid) != null) {
                    appendStatusTag(tagBuilder, false);
                    // The draft is looked up a second time; between the two lookups it is assumed
                    // to still exist.
                    StringBuffer str1 = new StringBuffer(DraftsDao.getInstance().findDraftByTid(tid).getShowContent());
                    builder.append(tagBuilder).append(str1);
                } else {
                    appendStatusTag(tagBuilder, true);
                    builder.append(tagBuilder).append(sender).append(ret);
                }
            }
        } else {
            //有草稿
            if (DraftsDao.getInstance().findDraftByTid(tid) != null) {
                appendStatusTag(tagBuilder, false);
                StringBuffer str1 = new StringBuffer(DraftsDao.getInstance().findDraftByTid(tid).getShowContent());
                builder.append(tagBuilder).append(str1);
            } else {
                builder.append(tagBuilder).append(sender).append(ret);
            }
        }
        Logger.debug("convertRecentContactContent  text=" + builder.toString());
        return builder;
    }

    /**
     * The span covers the whole builder from 0, so the builder should hold only the tag when this
     * is called, as every caller here passes a fresh one.
     */
    public void appendStatusTag(MsgSpannableStringBuilder builder, boolean atMe) {
        builder.append(atMe ? "[有人@我] " : "[草稿] ");
        // The empty ClickableSpan exists only to restyle the tag in red at 14dp without an
        // underline; tapping it does nothing.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setUnderlineText(false);
                tp.setTextSize(Utils.dpToPx(YYWCloudOfficeApplication.getInstance().getApplicationContext(), 14f));
                tp.setColor(Color.parseColor("#AB0404"));
            }
        }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }



    /**
     * Builds a preview of the draft with a red tag when one is stored for tid; otherwise it falls
     * back to oldContent, with null shown as empty text.
     */
    public MsgSpannableStringBuilder buildDraftPreview(String tid, String oldContent) {

        MsgSpannableStringBuilder draftBuilder = new MsgSpannableStringBuilder();
        MsgSpannableStringBuilder tagBuilder = new MsgSpannableStringBuilder();

        if (DraftsDao.getInstance().findDraftByTid(tid) != null) {
            tagBuilder.append("[草稿] ");
            tagBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint tp) {
                    super.updateDrawState(tp);
                    tp.setUnderlineText(false);
                    tp.setTextSize(Utils.dpToPx(YYWCloudOfficeApplication.getInstance().getApplicationContext(), 14f));
                    tp.setColor(Color.parseColor("#AB0404"));
                }
            }, 0, tagBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Draft draft = DraftsDao.getInstance().findDraftByTid(tid);
            draftBuilder.append(tagBuilder).append(draft.getContent());
        } else {
            draftBuilder.append(oldContent == null ? "" : oldContent);
        }
        return draftBuilder;
    }

    public boolean mentionsCurrentUser(CharSequence newText) {
        Pattern mentionPattern = Pattern.compile("@[0-9]+");
        Matcher mentionMatcher = mentionPattern.matcher(newText);
        boolean hasFound = mentionMatcher.find();

        if (hasFound) {
            do {
                String src = mentionMatcher.group();
                if (src.startsWith("@")) {
                    if (src.substring(1, src.length()).equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) {
                        return true;
                    }
                    // The next find is inside the startsWith branch, which always holds for this
                    // pattern, so the loop advances on every match.
                    hasFound = mentionMatcher.find();
                }
            } while (hasFound);
        }
        return false;
    }

    public String replaceMentionIds(String gid, CharSequence newText) {
        StringBuffer ret = new StringBuffer();
        // 解析群内 @的人
        Pattern mentionPattern = Pattern.compile("@[0-9]+");
        Matcher mentionMatcher = mentionPattern.matcher(newText);
        boolean hasFound = mentionMatcher.find();
        if (hasFound) {
            do {
                String src = mentionMatcher.group();
                if (src.startsWith("@")) {
                    String dst = "@" + MsgUtil.getContactName(gid, src.substring(1, src.length()));
                    mentionMatcher.appendReplacement(ret, Matcher.quoteReplacement(dst));
                }
                hasFound = mentionMatcher.find();
            } while (hasFound);
        }
        mentionMatcher.appendTail(ret);

        MsgSpannableStringBuilder builder = new MsgSpannableStringBuilder();
        builder.append(ret);
        return builder.toString();
    }
}
