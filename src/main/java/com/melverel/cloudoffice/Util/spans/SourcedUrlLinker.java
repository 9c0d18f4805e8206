package com.melverel.cloudoffice.Util.spans;

import android.text.Spanned;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.WebUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spanner for parsing out link text matching {@link WebUtils#linkPattern} and
 * routing click events, together with the source text, to
 * {@link WebUtils#handleUrlWithTitle}. Links are cut at the first non-ASCII
 * character.
 */
public class SourcedUrlLinker extends LinkSpannableString {

    /**
     * Null unless the two-argument constructor was used; it is handed as the title on click.
     */
    String source;

    public SourcedUrlLinker(CharSequence source, String sourceText) {
        // Spans are built before the source text is set, but the listener reads it only on click,
        // so it is set by then.
        this(source);
        this.source = sourceText;
    }

    public SourcedUrlLinker(CharSequence source) {
        super(source);
        MethodBeat.i(89719);
        Pattern p = Pattern.compile(WebUtils.linkPattern);

        Matcher m = p.matcher(source);
        boolean found = m.find();
        while (found) {
            String url = m.group();
            // Email addresses matched by the link pattern are skipped.
            if (!WebUtils.isEmailAddress(url)) {
                int start = m.start();
                int end = m.end();

                int charLoc = -1;
                for (int i = 0, len = url.length(); i < len; i++) {
                    char charCode = url.charAt(i);
                    // Same cut rule as UrlLinker: the link ends before its first non-ASCII
                    // character.
                    if (charCode >= 0x7f) {
                        charLoc = i;
                        break;
                    }
                }

                // A non-ASCII first character does not shorten the link.
                if (charLoc > 0) {
                    url = url.substring(0, charLoc);
                    end = start + url.length();
                }

                ColoredClickSpan clickSpan = new ColoredClickSpan(
                        new UrlClickListener(url));
                setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            found = m.find();
        }
        MethodBeat.o(89719);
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
            MethodBeat.i(89728);
            WebUtils.handleUrlWithTitle(YYWCloudOfficeApplication.getInstance(), url, source);
            MethodBeat.o(89728);
        }

    }
}
