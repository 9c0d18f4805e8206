package com.melverel.cloudoffice.UI.Task.entity;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.WebUtils;

/**
 * A URL span drawn in link color without an underline, which opens its URL through
 * WebUtils.handleUrl.
 */
public class LinkSpan extends URLSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        MethodBeat.i(79254);

        // Keeps the link color but drops the default underline that URLSpan would draw.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);

        MethodBeat.o(79254);
    }

    @Override
    public void onClick(View widget) {
        MethodBeat.i(79255);

        WebUtils.handleUrl(widget.getContext(), getURL());

        MethodBeat.o(79255);
    }

    public LinkSpan(String url) {
        super(url);
    }
}
