package com.melverel.cloudoffice.Util.spans;

import android.text.Spanned;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.WebUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spanner for parsing out link text, on top of the phone number links, and
 * routing click events to {@link WebUtils#handleUrl}. Falls back to
 * {@link WebUtils#linkPattern} when no http(s)/ftp link is found. Links are cut
 * at the first non-ASCII character.
 */
public class UrlLinker extends PhoneLinker {
    /**
     * Runs the phone linking in the superclass first, then adds URL spans on top.
     */
    public UrlLinker(CharSequence source) {
        super(source);
        MethodBeat.i(89735);
        Pattern httpPattern = Pattern.compile("((?i)(https?|ftp)://)([\\w\\d_-]{1,255}?:.{1,255}?@)?([a-zA-Z0-9_-]+\\.)+[a-zA-Z0-9_-]{2,}([a-zA-Z0-9_~/.\\*\\-?%&amp@;,=:#|!+]*)?");
        Matcher matcher = httpPattern.matcher(source);
        boolean found = matcher.find();
        // The fallback pattern is tried only when no http, https or ftp link exists anywhere in
        // the text.
        if (!found) {
            matcher = Pattern.compile(WebUtils.linkPattern).matcher(source);
            found = matcher.find();
        }
        while (found) {
            String url = matcher.group();
            // Matches that are email addresses are not turned into links.
            if (!WebUtils.isEmailAddress(url)) {
                int start = matcher.start();
                int end = matcher.end();
                int charLoc = -1;
                for (int subStart = 0, size = url.length(); subStart < size; subStart++) {
                    char current = url.charAt(subStart);
                    if (current >= 0x7f) {
                        charLoc = subStart;
                        break;
                    }
                }
                // A cut at index 0 is ignored, leaving the whole match linked.
                if (charLoc > 0) {
                    url = url.substring(0, charLoc);
                    end = start + url.length();
                }
                ColoredClickSpan clickSpan = new ColoredClickSpan(new UrlClickListener(url));
                setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            found = matcher.find();
        }
        MethodBeat.o(89735);
    }

    /**
     * Click listener class for routing url clicks to the appropriate context.
     */
    class UrlClickListener implements View.OnClickListener {

        private String url;

        public UrlClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(89743);
            WebUtils.handleUrl(YYWCloudOfficeApplication.getInstance(), url);
            MethodBeat.o(89743);
        }
    }
}
