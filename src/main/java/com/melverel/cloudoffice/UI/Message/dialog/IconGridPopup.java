package com.melverel.cloudoffice.UI.Message.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.TrigonView;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Same wrapping and arrow placement as IconMenuPopup, but with a different item layout and
 * placement below the anchor that ignores moreItems.
 */
public class IconGridPopup extends PopupWindow {

    private LinearLayout tabGroup;
    private TrigonView topArrow;
    private TrigonView bottomArrow;

    private int arrowOffset;

    private List<Integer> tabOffsets = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    private int edgeMargin;

    public IconGridPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.a6g, null), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        MethodBeat.i(58493);
        edgeMargin = DensityUtil.dp2px(context, 20);
        topArrow = getContentView().findViewById(R.id.trigon_view_top);
        bottomArrow = getContentView().findViewById(R.id.trigon_view_bottom);

        tabGroup = getContentView().findViewById(R.id.layout_tab_group);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets touches outside the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        MethodBeat.o(58493);
    }

    private LinearLayout createRowLayout() {
        MethodBeat.i(58494);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout rowLayout = new LinearLayout(getContentView().getContext());
        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        MethodBeat.o(58494);
        return rowLayout;
    }

    /**
     * Both arrays must be non-null, non-empty and equal in length, or it throws. Each call clears
     * the rows and rebuilds them.
     */
    public void setItems(Integer[] iconRes, Integer[] textRes) {
        MethodBeat.i(58495);
        if (iconRes == null || textRes == null || (iconRes != null && iconRes.length == 0) || (textRes != null && textRes.length == 0)) {
            NullPointerException e = new NullPointerException("图标/文本 不能为空，iconRes is null = " + (iconRes == null) + "，textRes is null = " + (textRes == null));
            MethodBeat.o(58495);
            throw e;
        }
        if (iconRes.length != textRes.length) {
            IllegalArgumentException e = new IllegalArgumentException("图标和文本的数目不匹配，图标列表长度：" + iconRes.length + "， 文本列表长度：" + textRes.length);
            MethodBeat.o(58495);
            throw e;
        }
        tabGroup.removeAllViews();
        LinearLayout currentRowLayout = createRowLayout();
        // The row width limit is the screen width minus edgeMargin on both sides.
        int maxWidth = DensityUtil.getScreenSize(getContentView().getContext()).x - edgeMargin * 2;
        int rowWidth = 0;

        for (int i = 0; i < iconRes.length; i++) {
            final int position = i;
            LinearLayout tabView = (LinearLayout) LayoutInflater.from(getContentView().getContext())
                    .inflate(R.layout.a60, tabGroup, false);
            ImageView iconView = tabView.findViewById(R.id.iv_icon);
            TextView textView = tabView.findViewById(R.id.tv_text);

            iconView.setImageResource(iconRes[i]);
            textView.setText(textRes[i]);
            tabView.setOnClickListener(v -> dispatchItemClick(position, v));
            tabView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int w = tabView.getMeasuredWidth();
            int x = rowWidth + w;
            // An overflowing item starts a new row; an item wider than maxWidth still sits alone
            // in its own row.
            if (x > maxWidth) {
                // 超过一行了, 那就重新来过
                tabGroup.addView(currentRowLayout);
                currentRowLayout = createRowLayout();
                currentRowLayout.addView(tabView);
                // tabOffsets keeps growing across calls because it is never cleared.
                tabOffsets.add(rowWidth);
                rowWidth = 0;
                rowWidth += w;
            } else {
                // 还在一行内，继续添加就好啦
                currentRowLayout.addView(tabView);
                rowWidth = x;
            }
            // The last row is flushed here, since rows are otherwise added only when an item
            // overflows.
            if (i == (iconRes.length - 1)) {
                tabGroup.addView(currentRowLayout);
                tabOffsets.add(rowWidth);
            }
        }

        tabGroup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = tabGroup.getLayoutParams();
        params.width = tabGroup.getMeasuredWidth() + DensityUtil.dp2px(getContentView().getContext(), 0.5f); // 额外留出 0.5dp 的宽度余量
        tabGroup.setLayoutParams(params);
        getContentView().invalidate();
        MethodBeat.o(58495);
    }

    private void dispatchItemClick(int position, View v) {
        MethodBeat.i(58497);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
        MethodBeat.o(58497);
    }

    public void showAtAnchor(View anchor, boolean moreItems, boolean showInRight) {
        MethodBeat.i(58496);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int screenPosition[] = new int[2];
        int anchorPosition[] = new int[2];
        anchor.getLocationOnScreen(anchorPosition);
        int height = DensityUtil.getScreenSize(anchor.getContext()).y;
        int width = DensityUtil.getScreenSize(anchor.getContext()).x;
        topArrow.reset();
        bottomArrow.reset();

        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = getContentView().getMeasuredWidth();
        int h = getContentView().getMeasuredHeight();
        // Wrapped content is detected by its width approaching the screen width; the last row's
        // height is then added to h.
        if (w >= width - edgeMargin) {
            // 超过一行时，高度再加上最后一行的高度
            View lastRow = tabGroup.getChildAt(tabGroup.getChildCount() - 1);
            lastRow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            lastRow.getMeasuredWidth();
            h += lastRow.getMeasuredHeight();
        }

        // Called with x 0 before the real position is known; the chosen arrow is set again below.
        topArrow.setArrowPosition(anchorWidth, anchorPosition[0], w, screenPosition[0], showInRight);
        bottomArrow.setArrowPosition(anchorWidth, anchorPosition[0], w, screenPosition[0], showInRight);
        // 考虑到周围空间位置，尽量将IconTab放置得靠近anchor的中心
        arrowOffset = showInRight ? anchorPosition[0] + anchorWidth - w : edgeMargin;
        // Centres the popup on the anchor when the default start would leave the anchor centre
        // uncovered.
        if ((!showInRight && arrowOffset + w < anchorPosition[0] + (anchorWidth / 2) + edgeMargin)
                || (showInRight && arrowOffset > anchorPosition[0] + anchorWidth / 2)) {
            // 当前计算的起始位置不能改变Arrow的位置，即Arrow必须在anchor上方或者下方，那就尽量让它在中心位置
            arrowOffset = anchorPosition[0] + anchorWidth / 2 - w / 2;
        }
        // Unlike IconMenuPopup, moreItems does not affect this choice; the popup goes below only
        // when it does not fit above but fits below.
        boolean inBottomOfAnchor = anchorPosition[1] - h - edgeMargin <= 0
                && anchorPosition[1] + anchorHeight <= height - h ? false : true;

        if (inBottomOfAnchor) {
            screenPosition[0] = arrowOffset;
            // If there is no room above either, it falls back to the screen centre, lifted by the
            // top tab height when moreItems is true.
            if (anchorPosition[1] - h - edgeMargin > 0) {
                //在Anchor的上方
                screenPosition[1] = anchorPosition[1] - h;
            } else {
                //在Anchor的下方放不下了，那就将其放置在屏幕中间
                if (moreItems) {
                    //下方至少要保证有个topTab的高度
                    screenPosition[1] = (height - SettingManager.getInstance().getGlobalSettings().getKeyboardHeight()) / 2 - h / 2;
                } else {
                    screenPosition[1] = height / 2 - h / 2;
                }
            }
            topArrow.setVisibility(View.GONE);
            bottomArrow.setVisibility(View.VISIBLE);
            bottomArrow.setArrowPosition(anchorWidth, anchorPosition[0], w, screenPosition[0], showInRight);
            bottomArrow.setDirection(TrigonView.Direction.BELOW);
        } else {
            screenPosition[0] = arrowOffset;
            // top offset
            screenPosition[1] = anchorPosition[1] + anchorHeight;
            topArrow.setVisibility(View.VISIBLE);
            bottomArrow.setVisibility(View.GONE);
            // 修正Arrow位置
            topArrow.setArrowPosition(anchorWidth, anchorPosition[0], w, screenPosition[0], showInRight);
            topArrow.setDirection(TrigonView.Direction.ABOVE);
        }
        tabGroup.setVisibility(View.VISIBLE);
        showAtLocation(anchor, Gravity.NO_GRAVITY, screenPosition[0], screenPosition[1]);
        MethodBeat.o(58496);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
