package com.melverel.cloudoffice.UI.Message.builder;

import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Set;

/**
 * Base for builders whose output carries clickable link spans; the setters return this so options
 * can be chained before the build.
 */
public abstract class LinkSpanBuilder<T> extends ContentBuilder<T> {
    protected int colorRes = R.color.ug;
    protected boolean highlight;
    protected String prefix;
    protected String suffix;
    protected String keyword;
    protected Set<String> ignoredStrings;

    public LinkSpanBuilder<T> setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public LinkSpanBuilder<T> setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public LinkSpanBuilder<T> setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public LinkSpanBuilder<T> setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public LinkSpanBuilder<T> setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public LinkSpanBuilder<T> setIgnoredStrings(Set<String> ignoredStrings) {
        this.ignoredStrings = ignoredStrings;
        return this;
    }

    /**
     * True for the current account's own id, so a user is never linked to themself; a null or
     * empty ignore set skips nothing else.
     */
    protected boolean shouldSkip(String oid) {
        if (TextUtils.equals(oid, AccountUtil.getCurrentUid())) {
            return true;
        }
        if (ignoredStrings == null || ignoredStrings.isEmpty()) {
            return false;
        }
        return ignoredStrings.contains(oid);
    }

    protected void applyLinkSpan(FlaggedSpannableText result, String find, boolean highlight, int start, int end) {
        // The span tells a single tap from a double tap: the link opens only if no second tap
        // comes within 500 ms.
        result.setSpan(new URLSpan(find) {
            private int count;
            private long firClick, secClick;
            CountDownTimer timer;

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                if (highlight) {
                    int resFontColor = YYWCloudOfficeApplication.getInstance().getResources().getColor(colorRes);
                    ds.setColor(resFontColor);
                } else {
                    ds.setColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.cb));
                }
            }
            @Override
            public void onClick(View view) {
                // The count is per span object, so taps on two different links never pair up as a
                // double tap.
                count++;
                if (count == 1) {
                    firClick = System.currentTimeMillis();
                    timer = new CountDownTimer(500, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // A second tap has already reset count to 0 and cancelled the timer,
                            // so only an unanswered single tap reaches handleClick.
                            if (count == 1) {
                                handleClick(find, view);
                                count = 0;
                                firClick = 0;
                                secClick = 0;
                            }
                        }
                    };
                    timer.start();
                } else if (count == 2) {
                    secClick = System.currentTimeMillis();
                    count = 0;
                    firClick = 0;
                    secClick = 0;
                    // Cancelling stops onFinish, so a double tap opens nothing.
                    timer.cancel();
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    protected void handleClick(String find, View view) {
        Logger.debug("onSingleClick URLSpan find=" + find);
        //判断是否已经处理过一次点击事件
        if (view.getTag() != null) {
            view.setTag(null);
        } else {
            // With no network the link is not opened and a no-network toast is shown.
            if (NetworkUtil.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                WebUtils.handleUrl(YYWCloudOfficeApplication.getInstance(), find);
            } else {
                ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
            }
        }
    }

    private boolean mine;
    private String result;

    public String getResult() {
        return result;
    }

    public LinkSpanBuilder setMine(boolean mine) {
        this.mine = mine;
        return this;
    }

    private String mentionedIds;

    public void setMentionedIds(String mentionedIds) {
        this.mentionedIds = mentionedIds;
    }
}
