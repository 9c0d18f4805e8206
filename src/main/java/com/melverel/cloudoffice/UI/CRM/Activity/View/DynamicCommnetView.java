package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;
import com.melverel.cloudoffice.View.DynamicTextView;

import java.util.List;

/**
 * Vertical list that shows up to five comment rows.
 */
public class DynamicCommnetView extends LinearLayout {


    /**
     * 点击回调.
     *
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface LongItemClickListener {
        void onLongClick(View view, int position);
    }

    public ItemClickListener itemClickListener;
    public LongItemClickListener longClickListener;

    public void setOnCommentItemClickListner(ItemClickListener listener) {
        MethodBeat.i(51317);

        itemClickListener = listener;
        // Listeners are attached to the rows that exist now, so call this after showComments. Rows
        // added later get no listener.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    MethodBeat.i(51410);

                    Rect outRect = new Rect();
                    //得到被点击item在屏幕中的位置
                    view.getGlobalVisibleRect(outRect);
                    listener.onItemClick(view, position);

                    MethodBeat.o(51410);
                }
            });
        }

        MethodBeat.o(51317);
    }

    public void setOnLongItemClickListner(LongItemClickListener listener) {
        MethodBeat.i(51318);

        longClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    MethodBeat.i(51406);

                    // Rows never go past index 4, so this check always passes.
                    if (position <= 5)
                        longClickListener.onLongClick(view, position);

                    MethodBeat.o(51406);
                    return true;
                }
            });
        }

        MethodBeat.o(51318);
    }

    public DynamicCommnetView(Context context) {
        this(context, null);
    }

    public DynamicCommnetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        MethodBeat.i(51319);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);

        MethodBeat.o(51319);
    }

    public void showComments(List<DynamicCommentModel> datas, int commentCount) {
        MethodBeat.i(51320);

        removeAllViews();
        // Caps the rows at five, for example 8 comments give 5 rows. A row is only added when
        // datas has an entry at that index.
        int index = commentCount > 5 ? 5 : commentCount;
        for (int i = 0; i < index; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.nu, null);

            DynamicTextView commentContentView = (DynamicTextView) view.findViewById(R.id.friend_circle_comment_text);

            ImageView ivCommentIdentifier = (ImageView) view.findViewById(R.id.iv_comment_identifier);
            ivCommentIdentifier.setVisibility(GONE);

            if (i < datas.size()) {
                commentContentView.setText(datas.get(i).getSpannableBuilder());

                addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                view.setTag(0);
            }
        }

        MethodBeat.o(51320);
    }
}
