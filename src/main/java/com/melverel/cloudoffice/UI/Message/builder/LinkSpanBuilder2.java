package com.melverel.cloudoffice.UI.Message.builder;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;

public class LinkSpanBuilder2 extends ChatContentBuilder {

    @Override
    protected void applyLinkSpan(FlaggedSpannableText message, final String url, final boolean highlight, int start, int end) {
        message.setSpan(new URLSpan(url) {

            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets the default link color. The calls after it replace that color, so the
                // order matters.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);

                if (highlight) {
                    // Highlighted links use colorRes. Other links use a fixed color resource.
                    ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(colorRes));
                } else {
                    ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.cb));
                }
            }

            @Override
            public void onClick(View widget) {
                handleClick(url, widget);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
