package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class CustomerDelSettingView extends CustomerEditTextSettingView {

    OnDeleteListener delListener;

    public CustomerDelSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDelButton(context, attrs);

    }

    private void setupDelButton(Context context, AttributeSet attrs) {
        // The delete icon sits left of the text, and a click anywhere on the label fires onDelete.
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_contact_item_del_normal, 0, 0, 0);
        // 8dp is converted to pixels so the icon gap scales with screen density.
        int leftPadding = DisplayUtil.dpToPx(context, 8.0f);
        titleView.setCompoundDrawablePadding(leftPadding);
        titleView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (delListener != null) {
                    delListener.onDelete();
                }

            }
        });
    }

    public void setDelListener(OnDeleteListener delListener) {
        this.delListener = delListener;
    }

    public interface OnDeleteListener {

        void onDelete();
    }

}
