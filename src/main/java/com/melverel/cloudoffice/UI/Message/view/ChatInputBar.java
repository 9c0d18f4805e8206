/*
 * A horizontal bar that holds the conversation's reply text box and a local-album option that is
 * made up front. Callers reach both through the getters rather than building their own.
 */
package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

/**
 * 会话底部的输入条：包着会话的输入框 MsgReplyEditText，并带着"更多"里选图片时用的本机相册，
 * 打开图片选择时作为已选内容传过去。
 */
public class ChatInputBar extends LinearLayout {

    private MsgReplyEditText editText;
    /** 本机相册的图片，选图结果按此相册发到会话 */
    private AlbumGroup inputOption;

    public ChatInputBar(Context context) {
        super(context);
        init(context);
    }

    public ChatInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so each bar always has exactly one edit text and one album
     * option, whichever inflation path created it.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        editText = new MsgReplyEditText(context);
        // A zero width with weight 1 lets the text box take all the horizontal space the bar has
        // left.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputOption = new AlbumGroup("album_local_device");
    }

    public MsgReplyEditText getEditText() {
        return editText;
    }

    public AlbumGroup getInputOption() {
        return inputOption;
    }
}
