package com.melverel.cloudoffice.Util.popupmenu.v2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Adapter for popup menu rows; each row's look depends on its position, so rows must be re-bound
 * whenever the item count changes.
 */
public class MenuAdapter extends BaseListAdapter<MenuItem2> {
    private boolean compact = false;

    public MenuAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    private int mainHeight = 0;

    public void setMainHeight(int mainHeight) {
        this.mainHeight = mainHeight;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(89630);
        // Zero (the default) keeps the height set by the layout; a positive value is in dp and is
        // turned into pixels.
        if (mainHeight > 0) {
            convertView.findViewById(R.id.main).getLayoutParams().height = DisplayUtil.dpToPx(convertView.getContext(), mainHeight);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_menu);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_menu);
        RedCircleView redPoint = (RedCircleView) convertView.findViewById(R.id.red_dot);
        View divider = convertView.findViewById(R.id.divider);

        MenuItem2 item = items.get(position);

        // Any icon id below 1 hides the icon, so 0 means "no icon".
        if (item.getIconRes() < 1) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(item.getIconRes());
        }

        tvTitle.setText(item.getTitle());

        if (item.isBadgeVisible()) {
            // The count is shown as text, so the badge view decides how a number such as 0 or 150
            // is drawn.
            redPoint.setText("" + item.getBadgeCount());
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }


        // The last row never shows a divider below it.
        if (position == (getCount() - 1)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        int count = getCount();
        // A single row gets its own background; with two or more rows, the first, last and middle
        // rows each get a different drawable.
        if (count > 1) {
            if (position == 0) {
                convertView.setBackgroundResource(R.drawable.ix);
            } else if (position == getCount() - 1) {
                convertView.setBackgroundResource(R.drawable.iv);
            } else {
                convertView.setBackgroundResource(R.drawable.iu);
            }
        } else {
            convertView.setBackgroundResource(R.drawable.iw);
        }

        MethodBeat.o(89630);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        // The compact flag picks the row layout, and it is fixed once the adapter is built.
        return compact ? R.layout.aku : R.layout.akt;
    }
}
