package com.melverel.cloudoffice.Util.spans;

import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicMyPageActivity;
import com.melverel.cloudoffice.UI.Task.Model.ReplyLinkModel;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将链接标记替换为@成员超链接
 *
 */
public class MentionLinker {
    public CharSequence text;
    public static Pattern linkPattern;
    private List<ReplyLinkModel> contacts;

    static {
        MethodBeat.i(89722);
        // Matches markers such as "{:/link idx=3}", capturing the index digits.
        linkPattern = Pattern.compile("\\{:/link idx=(\\d)+\\}");
        MethodBeat.o(89722);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    /**
     * Replaces each link marker with the matching contact's name, then adds URL and phone links
     * and puts a mention span over each name.
     */
    public SpannableStringBuilder linkifyMentions(List<ReplyLinkModel> contacts, CharSequence name, int gid) {
        MethodBeat.i(89721);
        this.contacts = contacts;
        ArrayList<MentionRange> ranges = new ArrayList<MentionRange>();
        SpannableStringBuilder builder = new SpannableStringBuilder();

        CharSequence text = name.toString().trim();
        Matcher matcher = linkPattern.matcher(text);
        // replace each link marker with the member's name
        while (matcher.find()) {
            int startPos = matcher.start();
            String linkMatch = matcher.group();
            int linkId = 0;
            try {
                String[] split = linkMatch.split("=");
                // Drops the closing brace: from "3}" it parses 3; on failure the index stays 0.
                linkId = Integer.parseInt(split[1].substring(0, split[1].length() - 1));
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }
            // With an empty contact list the loop only stops because find advances; markers remain
            // in the text.
            if (contacts.size() > 0) {
                String at_id = contacts.get(linkId).getAt();
                CloudContactHelper.getInstance().findOrFetchContact(String.valueOf(gid), at_id);
                String userName = contacts.get(linkId).getText().trim();
                // The range uses offsets in the current text, which stay valid because earlier
                // markers were already replaced before this position.
                ranges.add(new MentionRange(userName, at_id, startPos, startPos + userName.length()));
                // replaceFirst replaces the first marker left, which is this match, so a fresh
                // matcher must scan the new text.
                text = matcher.replaceFirst(Matcher.quoteReplacement(userName));
                matcher = linkPattern.matcher(text);
            }
        }
        UrlLinker textLinker = new UrlLinker(text);
        for (MentionRange range : ranges) {
            // Ranges past the text end are skipped rather than letting setSpan throw.
            if(range.end <= text.length()) {
                LinkSpannableString.ColoredClickSpan[] links = textLinker.getSpans(0, text.length(), LinkSpannableString.ColoredClickSpan.class);
                for (int i = 0; i < links.length; i++) {
                    // Phone spans are removed so a name containing digits is not also dialable.
                    if (links[i]. removable) {
                        textLinker.removeSpan(links[i]);
                    }
                }
                textLinker.setSpan(new MentionClickSpan(new MentionClickListener(range.uid, range.text, gid)),
                        range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(textLinker);
        builder.append(textLinker);
        // The trailing space ends the text outside the last span.
        builder.append(" ");
        MethodBeat.o(89721);
        return builder;
    }

    // the passed text is not kept
    public MentionLinker(CharSequence text) {}

    class MentionClickSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public MentionClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(89733);
            listener.onClick(widget);
            MethodBeat.o(89733);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            MethodBeat.i(89734);
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#596d94"));
            MethodBeat.o(89734);
        }
    }

    class MentionClickListener implements View.OnClickListener {

        private String userId;
        private String displayName;
        private int position;

        public MentionClickListener(String userId, String displayName, int position) {
            this.userId = userId;
            this.displayName = displayName;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(89731);
            TextView textView = (TextView) widget;
            if (textView != null) {
                // Clearing the selection keeps the tapped link from staying highlighted.
                Selection.removeSelection((Spannable)textView.getText());
            }
            if (!TextUtils.isEmpty(userId)) {
                // The first character of the display name is dropped before it is passed on;
                // userId must be numeric or parseInt throws.
                DynamicMyPageActivity.start(AppManager.getInstance().getTopActivity(), Integer.parseInt(userId), position +"", displayName.substring(1, displayName.length()));
            }
            MethodBeat.o(89731);
        }
    }

    public static class MentionRange {
        public String text;
        public String uid;
        public int start;
        public int end;

        public MentionRange(String text, String uid, int start, int end) {
            this.text = text;
            this.uid = uid;
            this.start = start;
            this.end = end;
        }
    }
}
