package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Utils;

/**
 * Fixed-size 280x44dp popup offering copy and comment actions for a reply.
 */
public class ReplyPopupMenu extends PopupWindow {
    public interface OnCopyListener { void onCopy();}
    public interface OnCommentListener { void onComment();}
    OnCopyListener copyListener;
    OnCommentListener commentListener;
    CheckedTextView copyItem;
    CheckedTextView commentItem;

    public ReplyPopupMenu(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(2130903303, null);
        setContentView(rootView);
        int width = Utils.dp2px(context, 280);
        int height = Utils.dp2px(context, 44);
        setWidth(width);
        setHeight(height);
        setTouchable(true);
        setFocusable(true);
        // A background drawable is set so that touches outside the popup dismiss it; 0x000000 has
        // zero alpha, so it is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        setAnimationStyle(android.R.style.Animation_Translucent);

        copyItem = (CheckedTextView)rootView.findViewById(R.id.tv_reply_copy);
        commentItem = (CheckedTextView)rootView.findViewById(R.id.tv_reply_comment);

        copyItem.setOnClickListener(this::onCopyClicked);
        commentItem.setOnClickListener(this::onCommentClicked);
    }

    final void onCopyClicked(View v) {
        // Dismissing before calling the listener means the listener can open another popup without
        // this one still showing.
        dismiss();
        if (null != copyListener) {
            copyListener.onCopy();
        }
    }

    final void onCommentClicked(View v) {
        dismiss();
        if (null != commentListener) {
            commentListener.onComment();
        }
    }

    public void showAtAnchor(View anchorView) {
        int dx = Utils.dp2px(getContentView().getContext(), 35);
        // dy is computed but not used in the placement below.
        int dy = Utils.dp2px(getContentView().getContext(), -45);

        Rect anchorRect = new Rect();
        anchorView.getGlobalVisibleRect(anchorRect);

        int marginRight = anchorRect.top;
        // Anchored to the screen's top-right corner, 35dp in from the right, with the popup
        // vertically centred on the anchor's visible rectangle.
        showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, dx, marginRight + anchorRect.height()/2 - getHeight()/2);
    }

    public void setOnCopyListener(OnCopyListener listener) {
        this.copyListener = listener;
    }

    public void setOnCommentListener(OnCommentListener listener) {
        this.commentListener = listener;
    }
}
