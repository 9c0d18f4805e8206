package com.melverel.cloudoffice.Util.spans;

import android.text.Spanned;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.NetworkUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spanner for parsing out landline and mobile phone numbers, when enabled, and
 * routing click events to {@link NetworkUtil#callNumber}.
 */
public class PhoneNumberLinker extends LinkSpannableString {

    private final String linkColor = "#FF00a8ff";
    private Pattern phonePattern = Pattern
            .compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)|(?<![\\d])(0|(\\+86)|(86))?((13[0-9])|(15[^4,\\D])|(18[0-9])|(147)|(170))[-| ]?\\d{4}[-| ]?\\d{4}(?!\\d)");

    /**
     * When the flag is false the text is kept without any spans.
     */
    public PhoneNumberLinker(CharSequence source, boolean linkifyPhoneNumbers) {
        super(source);
        MethodBeat.i(89732);
        if (!linkifyPhoneNumbers) {
            MethodBeat.o(89732);
            return;
        }
        Matcher matcher = phonePattern.matcher(source);
        for (boolean found = matcher.find(); found; found = matcher.find()) {
            String number = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            ColoredClickSpan clickSpan = new ColoredClickSpan(new PhoneClickListener(number), linkColor);
            clickSpan.removable = true;
            setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MethodBeat.o(89732);
    }

    private static class PhoneClickListener implements View.OnClickListener {
        private String phoneNumber;

        PhoneClickListener(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(final View widget) {
            MethodBeat.i(89716);
            NetworkUtil.callNumber(phoneNumber, widget.getContext());
            MethodBeat.o(89716);
        }
    }
}
