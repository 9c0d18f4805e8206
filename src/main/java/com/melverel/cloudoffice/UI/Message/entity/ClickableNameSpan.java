package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Clickable span for a name inside message text. Tapping it reports the conversation id, user name
 * and user id to the listener, and it draws in a fixed color with no underline.
 */
public class ClickableNameSpan extends ClickableSpan {

    private String userName, userId, text;
    private int color;
    private String cid;
    private NameClickListener listener;

    /**
     * With a null builder every field stays at its default, so color is 0 and the click passes
     * three nulls.
     */
    public ClickableNameSpan(SpanBuilder builder) {
        MethodBeat.i(56580);
        if (builder != null) {
            this.userId = builder.userId;
            this.text = builder.text;
            this.userName = builder.userName;
            this.color = builder.color;
            this.cid = builder.cid;
        }
        MethodBeat.o(56580);
    }

    public void setListener(NameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {
        MethodBeat.i(56581);
        // Until setListener is called, a click does nothing.
        if (listener != null) {
            listener.onClickName(cid, userName, userId);
        }
        MethodBeat.o(56581);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        MethodBeat.i(56582);
        // The base call applies the link color and underline first, so the two lines below must
        // follow it to override both.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
        MethodBeat.o(56582);
    }

    /**
     * This is the displayed text, which can differ from userName; the click callback never passes
     * it.
     */
    public String getText() {
        return text;
    }

    public interface NameClickListener {
        /**
         * 点击name 回调
         *
         * @param cid      群id
         * @param userName 名字
         * @param userId   用户id
         */
        void onClickName(String cid, String userName, String userId);
    }

    /**
     * Any value not set here keeps its default; an unset color is 0.
     */
    public static final class SpanBuilder {
        private String cid;
        private String userId;
        private String text;
        private String userName;
        private int color;

        //  会话id
        public SpanBuilder withCid(String cid) {
            this.cid = cid;
            return this;
        }

        //  用户id
        public SpanBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        //  @的显示的名字
        public SpanBuilder withText(String text) {
            this.text = text;
            return this;
        }

        // @的人的名字
        public SpanBuilder withUserName(String userName) {
            this.userName = userName;
            return this;
        }

        //  color
        public SpanBuilder withColor(int color) {
            this.color = color;
            return this;
        }


        public ClickableNameSpan build() {
            MethodBeat.i(56753);
            ClickableNameSpan span =  new ClickableNameSpan(this);
            MethodBeat.o(56753);
            return span;
        }
    }
}
