package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;
import android.graphics.Color;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.Util.TextUtil;

public class TagTextBuilder extends ResultBuilder {

    protected boolean atMe;
    protected boolean atAll;
    protected boolean mention;
    protected FlaggedSpannableText message;

    @Override
    public Object build() {
        return appendTags();
    }

    public TagTextBuilder setMessage(FlaggedSpannableText message) {
        this.message = message;
        return this;
    }

    public TagTextBuilder setAtMe(boolean atMe) {
        this.atMe = atMe;
        return this;
    }

    public TagTextBuilder setAtAll(boolean atAll) {
        this.atAll = atAll;
        return this;
    }

    public TagTextBuilder setMention(boolean mention) {
        this.mention = mention;
        return this;
    }

    /**
     * Appends red tags to the message and returns the same object, not a copy. atMe and atAll can
     * both be added. The mention tag is added only when neither of them is set.
     */
    public FlaggedSpannableText appendTags() {
        Context context = YYWCloudOfficeApplication.getInstance();
        if (atMe || atAll) {
            // at me
            if (atMe) {
                // Each tag ends with a space, so several tags appended one after another stay
                // apart.
                StringBuffer atBuff = new StringBuffer().append(context.getString(R.string.bfd)).append(" ");
                this.message.append(TextUtil.colorText(atBuff.toString(), Color.parseColor("#EA4F3F")));
            }
            // at all
            if (atAll) {
                StringBuffer atBuff = new StringBuffer().append(context.getString(R.string.tz)).append(" ");
                this.message.append(TextUtil.colorText(atBuff.toString(), Color.parseColor("#EA4F3F")));
            }

        } else if (mention) {
            StringBuffer sb = new StringBuffer().append(context.getString(R.string.ayv)).append(" ");
            this.message.append(TextUtil.colorText(sb.toString(), Color.parseColor("#EA4F3F")));
        }

        return this.message;
    }

}
