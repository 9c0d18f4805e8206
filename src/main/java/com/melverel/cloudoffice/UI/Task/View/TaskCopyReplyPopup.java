package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class TaskCopyReplyPopup extends PopupWindow {

    CheckedTextView copyView;
    CheckedTextView replyView;

    CommentListener commentListener;

    CopyListener copyListener;

    public TaskCopyReplyPopup(Context context) {
        super(context);
        MethodBeat.i(83789);

        View contentView = LayoutInflater.from(context).inflate(R.layout.amp, null);
        setContentView(contentView);

        int w = DisplayUtil.dpToPxOffset(context, 280);
        int h = DisplayUtil.dpToPxOffset(context, 44);
        setWidth(w);
        setHeight(h);
        setTouchable(true);
        setFocusable(true);
        // A non-null background drawable lets touches outside the popup and the back key dismiss
        // it. The zero color keeps the popup itself transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(android.R.style.Animation_Translucent);

        copyView = (CheckedTextView) contentView.findViewById(R.id.tv_copy);
        replyView = (CheckedTextView) contentView.findViewById(R.id.tv_reply);

        copyView.setOnClickListener(this::onCopyClick);
        replyView.setOnClickListener(this::onCommentClick);

        MethodBeat.o(83789);
    }

    private void onCopyClick(View view) {
        MethodBeat.i(83792);
        // Dismisses before notifying, so a listener that opens another window or dialog does not
        // end up with this popup still on top.
        dismiss();
        if(copyListener !=null ) {
            copyListener.onCopy();
        }
        MethodBeat.o(83792);
    }

    private void onCommentClick(View view) {
        MethodBeat.i(83791);
        dismiss();
        // Either listener may be unset. A click then only closes the popup.
        if(commentListener != null) {
            commentListener.onComment();
        }
        MethodBeat.o(83791);
    }

    public void showAtAnchor(View anchorView) {
        MethodBeat.i(83790);
        int offsetX = DisplayUtil.dpToPxOffset(getContentView().getContext(), 35);
        // offsetY is computed but not passed to showAtLocation, so only offsetX shifts the popup.
        int offsetY = DisplayUtil.dpToPxOffset(getContentView().getContext(), -45);
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        // 垂直方向与锚点中线对齐
        showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, offsetX, rect.top + rect.height()/2 - getHeight()/2);
        MethodBeat.o(83790);
    }


    /**
     * 设置复制监听
     * @param listener
     */
    public void setCopyListener(CopyListener listener) {
        this.copyListener = listener;
    }

    public interface CopyListener {
        /**
         * 点击复制时调用此方法
         */
        void onCopy();
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public interface CommentListener {
        void onComment();
    }
}
