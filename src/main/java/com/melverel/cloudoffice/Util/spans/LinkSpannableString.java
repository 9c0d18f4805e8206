package com.melverel.cloudoffice.Util.spans;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Base for the spannable linkers; ColoredClickSpan is the clickable span all of them attach.
 */
public abstract class LinkSpannableString extends SpannableString {
    public LinkSpannableString(CharSequence source) {
        super(source);
    }

    /**
     * Clickable span drawn in a fixed color with no underline, forwarding clicks to the given
     * listener.
     */
    public static class ColoredClickSpan extends ClickableSpan implements
            View.OnClickListener {

        private final View.OnClickListener listener;
        /**
         * Set by the phone linkers so MentionLinker can strip these spans before placing a mention
         * span.
         */
        public boolean removable = false;
        private String color = "#596d94";

        public ColoredClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }
        
        public ColoredClickSpan(View.OnClickListener listener, String color) {
            this.listener = listener;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(89726);
            listener.onClick(widget);
            MethodBeat.o(89726);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            MethodBeat.i(89727);
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // The color must be a string Color.parseColor accepts, or drawing throws
            // IllegalArgumentException.
            ds.setColor(Color.parseColor(color));
            MethodBeat.o(89727);
        }
    };
}
