package com.melverel.cloudoffice.Util.spans;

import android.text.Spannable;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.regex.Matcher;

/**
 * Spanner for parsing out email links using Android's pattern matching and
 * routing click events to an email composer.
 *
 */
public class EmailLinker extends SpannableString {

    /**
     * Every address found by the platform email pattern gets a span in the given color.
     */
    public EmailLinker(CharSequence source, String linkColor) {
        super(source);
        MethodBeat.i(89729);
        Matcher m = Patterns.EMAIL_ADDRESS.matcher(source);

        String address;

        for (boolean found = m.find(); found; found = m.find()) {
            address = m.group();

            int start = m.start();
            int end = m.end();

            EmailClickListener clickListener;

            clickListener = new EmailClickListener(address);
            // The color must be parseable by Color.parseColor when drawn.
            setSpan(new LinkSpannableString.ColoredClickSpan(clickListener, linkColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MethodBeat.o(89729);
    }

    /**
     * Click listener class for routing email clicks to the appropriate context.
     */
    class EmailClickListener implements View.OnClickListener {

        private String email;

        public EmailClickListener(String email) {
            this.email = email;
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(89723);
            // Opens a composer with this address and empty subject and body.
            DisplayUtil.composeEmail(YYWCloudOfficeApplication.getInstance(), email, "", "");
            MethodBeat.o(89723);
        }

    }
}
