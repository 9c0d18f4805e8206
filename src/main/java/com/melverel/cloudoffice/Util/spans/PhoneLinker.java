package com.melverel.cloudoffice.Util.spans;

import android.text.Spanned;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.NetworkUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spanner for parsing out mobile and landline phone numbers and routing click
 * events to {@link NetworkUtil#callNumber}.
 */
public class PhoneLinker extends LinkSpannableString {

    /**
     * Never used by the matchers below.
     */
    Pattern phonePattern = Pattern
            .compile("1(\\d{12})|(\\d+)(-\\d+)+|(\\d{7,23})");
    private final String linkColor = "#4F74AA";

    public PhoneLinker(CharSequence source) {
        super(source);
        MethodBeat.i(89737);
        // Mobiles are linked first; where a landline match overlaps, both spans remain on the
        // text.
        linkifyMobiles(source);
        linkifyLandlines(source);
        MethodBeat.o(89737);
    }

    public void linkifyLandlines(CharSequence source) {
        MethodBeat.i(89738);
        // 固定电话
        Matcher matcher = Pattern.compile("^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)").matcher(source);
        for (boolean found = matcher.find(); found; found = matcher.find()) {
            String number = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            LinkSpannableString.ColoredClickSpan clickSpan = new LinkSpannableString.ColoredClickSpan(
                    new PhoneClickListener(number), linkColor);
            // Marked removable so a mention span can replace it.
            clickSpan.removable = true;
            this.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MethodBeat.o(89738);
    }

    private void linkifyMobiles(CharSequence source) {
        MethodBeat.i(89739);
        // 手机号码 11位数
        Pattern usPhonePattern = Pattern.compile("(?<![\\d])(0|(\\+86)|(86))?((13[0-9])|(15[^4,\\D])|(18[0-9])|(147)|(170))[-| ]?\\d{4}[-| ]?\\d{4}(?!\\d)");
        Matcher matcher = usPhonePattern.matcher(source);
        for (boolean found = matcher.find(); found; found = matcher.find()) {
            String number = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            LinkSpannableString.ColoredClickSpan clickSpan = new LinkSpannableString.ColoredClickSpan(
                    new PhoneClickListener(number), linkColor);
            clickSpan.removable = true;
            this.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MethodBeat.o(89739);
    }

    /**
     * Click listener class for routing phone number clicks to the appropriate
     * context.
     */
    class PhoneClickListener implements View.OnClickListener {

        private String phoneNumber;

        public PhoneClickListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(final View widget) {
            MethodBeat.i(89730);
            NetworkUtil.callNumber(phoneNumber, widget.getContext());
            MethodBeat.o(89730);
        }

    }
}
