package com.melverel.cloudoffice.UI.Message.builder;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.view.CenteredImageSpan;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 构建聊天内容，高亮和连接
 *
 */
public class ChatContentBuilder extends LinkSpanBuilder {
    @Override public Object build() {
        MethodBeat.i(61849);
        FlaggedSpannableText result = buildContent();
        MethodBeat.o(61849);
        return result;
    }

    public FlaggedSpannableText buildContent() {
        MethodBeat.i(61847);
        String input = keyword;
        if (!TextUtils.isEmpty(input)) {
            // Puts a space before each {name:value} token so it is kept apart from the text before
            // it, e.g. "a{x:1}" becomes "a {x:1}".
            input = input.replaceAll("\\{[^{:]*?:[^{:]*?\\}", " $0");     // put a space before each {name:value} token
        } else {
            input = "";
        }
        List<GroupMemberCard> groupMemberCards = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        Matcher atMatcher = Pattern.compile("@[0-9]+").matcher(input);
        boolean atMatched = atMatcher.find();

        // A mention that cannot be resolved is left as the raw "@123" text, because appendTail
        // copies it unchanged.
        if (atMatched) {
            while (atMatched) {
                String atString = atMatcher.group();
                if (atString.startsWith("@")) {
                    ContactTitleResolver resolver = new ContactTitleResolver()
                            .setGroupId(suffix)
                            .setTeam(prefix)
                            .setUserId(atString.substring(1, atString.length()));
                    GroupMemberCard groupMemberCard = resolver.build();
                    Logger.debug("ChatContentBuilder info=" + (groupMemberCard != null) + " id=" + atString.substring(1, atString.length()));
                    if (groupMemberCard != null) {
                        // Names are quoted so that '$' or '\' in a name is not read as a group
                        // reference; the trailing non-breaking space keeps the icon next to the
                        // name.
                        atMatcher.appendReplacement(buffer, "@" + Matcher.quoteReplacement(groupMemberCard.getName()) + "\u00A0");
                        groupMemberCards.add(groupMemberCard);
                    }
                }
                atMatched = atMatcher.find();
            }
        }


        atMatcher.appendTail(buffer);

        Logger.debug("EMAIL_ADDRESS " + Patterns.EMAIL_ADDRESS.toString());

        FlaggedSpannableText info = new FlaggedSpannableText();
        List<Integer> starts = new ArrayList<>();
        List<Integer> ends = new ArrayList<>();
        // info copies the buffer once, and every later offset is an index into buffer; this holds
        // only while the text appended to info stays at the end.
        info.append(buffer);
        if (highlight) {
            for (GroupMemberCard groupMemberCard : groupMemberCards) {
                int from = 0;
                // Finds every occurrence of each resolved name, so the same name in ordinary text
                // also gets an icon after it.
                while (from >= 0 && from < buffer.length()) {
                    from = buffer.indexOf(groupMemberCard.getName(), from);
                    if (from > 0) {
                        CenteredImageSpan span;
                        if (shouldSkip(groupMemberCard.getUid())) {
                            span = new CenteredImageSpan(YYWCloudOfficeApplication.getInstance(), R.drawable.yo);

                        } else {
                            span = new CenteredImageSpan(YYWCloudOfficeApplication.getInstance(), R.drawable.yp);
                        }
                        int end = from + groupMemberCard.getName().length();
                        // When the name ends the text, a space is appended so the one-character
                        // image span has a character to cover.
                        if (end == info.length()) {
                            info.append(" ");
                        }
                        // The span covers the single character after the name, which is the
                        // non-breaking space added during replacement.
                        from = end + 1;
                        info.setSpan(span, end, from, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (from == 0) {
                        // a name at the very start is not preceded by '@', skip it
                        from = 1;
                    }
                }
            }
        }


        Matcher urlMatcher = Pattern.compile("((?i)(https?|ftp)://)([\\w\\d_-]{1,255}?:.{1,255}?@)?([a-zA-Z0-9_-]+\\.)+[a-zA-Z0-9_-]{2,}([a-zA-Z0-9_~/.\\*\\-?%&amp@;,=:#|!+]*)?").matcher(buffer);
        boolean matched = urlMatcher.find();
        while (matched) {
            String link = urlMatcher.group();
            int to = urlMatcher.end();
            while (WebUtils.endsWithPunctuation(link)) {
                link = link.substring(0, link.length() - 1);
                to--;
            }

            // The untrimmed match range is recorded so the second pass skips anything that
            // overlaps a URL already linked.
            starts.add(urlMatcher.start());
            ends.add(urlMatcher.end());

            applyLinkSpan(info, link, highlight, urlMatcher.start(), to);
            matched = urlMatcher.find();

        }

        Matcher matcher = Pattern.compile(WebUtils.URL_PATTERN
                + "|"
                + "((?i)((ed2k|thunder)://)|(magnet):\\?)[^\\s]+"
                + "|"
                + "(0\\d{2}-\\d{8}(-\\d{1,4})?)" + "|" + "(0\\d{3}-\\d{7,8}(-\\d{1,4})?)" + "|"
                + "(?<![\\d])(0|(\\+86)|(86))?((13[0-9])|(15[^4,\\D])|(18[0-9])|(147)|(170))[-| ]?\\d{4}[-| ]?\\d{4}(?!\\d)"
                + "|"
                + Patterns.EMAIL_ADDRESS.toString()).matcher(buffer);
        boolean startFind = matcher.find();
        while (startFind) {
            // Overlap is tested with inclusive bounds, so a match that only touches a recorded URL
            // is skipped as well.
            if (isInRange(starts, ends, matcher.start(), matcher.end())) {
                startFind = matcher.find();
                continue;
            }

            final String link = matcher.group();

            // Phone forms: 3-digit area code with 8 digits, 4-digit area code with 7 or 8 digits,
            // or a mainland mobile number, each with an optional extension or prefix.
            if (link.matches("(0\\d{2}-\\d{8}(-\\d{1,4})?)" + "|" + "(0\\d{3}-\\d{7,8}(-\\d{1,4})?)" + "|"
                    + "(?<![\\d])(0|(\\+86)|(86))?((13[0-9])|(15[^4,\\D])|(18[0-9])|(147)|(170))[-| ]?\\d{4}[-| ]?\\d{4}(?!\\d)")) {
                info.setSpan(new URLSpan(link) {
                    @Override public void updateDrawState(TextPaint ds) {
                        MethodBeat.i(61831);
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        if (highlight) {
                            ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(colorRes));
                        } else {
                            ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.cb));
                        }
                        MethodBeat.o(61831);
                    }

                    @Override public void onClick(View view) {
                        MethodBeat.i(61832);
                        System.out.println("contentView onClick");
                        // A non-null tag marks a tap that was already handled elsewhere; the tag
                        // is always cleared afterwards so the next tap counts.
                        if (view != null && view.getTag() == null) {
                            ((TextView) view).setHighlightColor(view.getContext().getResources().getColor(R.color.n6));
                            NetworkUtil.showContactActionDialog(link, view.getContext());
                        }

                        if (view != null) {
                            view.setTag(null);
                        }
                        MethodBeat.o(61832);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Anything that is neither a phone number nor an email goes to the else branch and
            // receives a link span.
            else if (link.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$")) {
                info.setSpan(new URLSpan(link) {
                    @Override public void updateDrawState(TextPaint ds) {
                        MethodBeat.i(61843);
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        if (highlight) {
                            ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(colorRes));
                        } else {
                            ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.cb));
                        }
                        MethodBeat.o(61843);
                    }

                    @Override public void onClick(View view) {
                        MethodBeat.i(61844);
                        System.out.println("contentView onClick");
                        if (view != null && view.getTag() == null) {
                            ((TextView) view).setHighlightColor(view.getContext().getResources().getColor(R.color.n6));
                            DisplayUtil.handleEmail(view.getContext(), link, (String) null, null);
                        }

                        if (view != null) {
                            view.setTag(null);
                        }
                        MethodBeat.o(61844);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int to = matcher.end();
                String content = link;
                while (WebUtils.endsWithPunctuation(content)) {
                    content = content.substring(0, content.length() - 1);
                    to--;

                }
                applyLinkSpan(info, content, highlight, matcher.start(), to);

            }
            startFind = matcher.find();

        }
        MethodBeat.o(61847);
        return info;
    }


    boolean isInRange(List<Integer> starts, List<Integer> ends, int start, int end) {
        MethodBeat.i(61848);
        // Empty or unequal lists mean nothing is recorded, so no match is skipped.
        if (starts.size() == 0 || ends.size() == 0 || starts.size() != ends.size()) {
            MethodBeat.o(61848);
            return false;
        }
        for (int i = 0; i < starts.size(); i++) {
            int tempStart = starts.get(i);
            int tempEnd = ends.get(i);
            if (start <= tempEnd && end >= tempStart) {
                MethodBeat.o(61848);
                return true;
            }

        }
        MethodBeat.o(61848);
        return false;
    }

    private boolean replyPicture;

    public ChatContentBuilder setReplyPicture(boolean replyPicture) {
        this.replyPicture = replyPicture;
        return this;
    }

    private int color;

    public ChatContentBuilder setColor(int color) {
        this.color = color;
        return this;
    }
}
