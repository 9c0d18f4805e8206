package com.melverel.cloudoffice.UI.Task.Util;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.melverel.cloudoffice.Util.WebUtils;

/**
 * 修改链接文字颜色
 */
public class DefensiveUrlSpan extends URLSpan {
    public DefensiveUrlSpan(String url) {
        super(url);
    }

    /**
     * 把显示的链接文字颜色设置成画笔的链接颜色，并去掉下划线
     *
     * @param paint TextPaint
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        // Link text keeps the paint's link colour but draws without the underline URLSpan normally
        // adds.
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // URL opening goes through WebUtils instead of the default intent-based behaviour of
        // URLSpan.
        WebUtils.handleOpenUrl(widget.getContext(), getURL());
    }
}
