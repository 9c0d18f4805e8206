package com.melverel.cloudoffice.UI.Message.notify;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionFormatter {

    /**
     * Maximum text length kept by this formatter.
     */
    private final int maxLength = 636;
    private Context context;

    public MentionFormatter() {

    }

    public MentionFormatter(Context tcontext) {
        this.context = tcontext;
    }

    /**
     * If a draft exists for id, returns a red, non-underlined draft label, a space, and the draft
     * content. The span covers only the label. Otherwise it returns defaultValue, with null
     * treated as empty text.
     */
    public FlaggedSpannableText buildMentionLabel(String id, String defaultValue) {
        FlaggedSpannableText builder = new FlaggedSpannableText();
        FlaggedSpannableText mb = new FlaggedSpannableText();
        SavedMessage message = DraftStore.getInstance().findDraft(id);
        if (message != null) {
            mb.append(YYWCloudOfficeApplication.getInstance().getString(R.string.ayv) + " ");
            mb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#EA4F3F"));
                }

                @Override
                public void onClick(View widget) {
                }
            }, 0, mb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.append(mb).append(message.getContent());
        } else {
            if (defaultValue == null) {
                defaultValue = "";
            }
            builder.append(defaultValue);
        }
        return builder;
    }

    public boolean containsSelfMention(ChatMessage3 message, CharSequence text) {
        Pattern pattern = Pattern.compile("@[0-9]+");
        Matcher matcher = pattern.matcher(text);
        boolean found = matcher.find();
        boolean isMentioned = message != null && message.isMentionAll();
        if (found) {
            // Every match from "@[0-9]+" starts with "@", so find() advances on every pass and the
            // loop always ends.
            while (found) {
                String type = matcher.group();
                if (type.startsWith("@")) {
                    String uid = type.substring(1, type.length());
                    String userUid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
                    if (uid.equals(userUid)) {
                        isMentioned = true;
                        break;
                    }
                    found = matcher.find();
                }
            }
        }
        return isMentioned;
    }

    public String replaceMentions(String cid, String gid, CharSequence text, boolean isGroup) {
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("@[0-9]+");
        Matcher matcher = pattern.matcher(text);
        boolean isMentioned = matcher.find();
        if (isMentioned) {
            do {
                String type = matcher.group();
                if (type.startsWith("@")) {
                    String uid = type.substring(1, type.length());
                    String name = MessageUtils.resolveGroupName(cid, gid, uid, isGroup);
                    matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement("@" + name));
                }
                isMentioned = matcher.find();
            } while (isMentioned);
        }
        matcher.appendTail(stringBuffer);
        FlaggedSpannableText builder = new FlaggedSpannableText();
        builder.append(stringBuffer);
        return builder.toString();
    }
}
