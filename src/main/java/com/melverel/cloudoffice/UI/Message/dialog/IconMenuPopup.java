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
 * Popup showing icon-plus-text items wrapped into rows no wider than the screen minus twice
 * edgeMargin, with an arrow pointing at the anchor view.
 */
public class IconMenuPopup extends PopupWindow {

    private LinearLayout tabGroup;
    private TrigonView topArrow;
    private TrigonView bottomArrow;

    private int arrowOffset;

    private List<Integer> tabOffsets = new ArrayList<>();

    private IconMenuPopup.OnItemClickListener itemClickListener;
    private int edgeMargin;

    public IconMenuPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.a6g, null), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        MethodBeat.i(58542);
        edgeMargin = DensityUtil.dp2px(context, 20);
        topArrow = getContentView().findViewById(R.id.trigon_view_top);
        bottomArrow = getContentView().findViewById(R.id.trigon_view_bottom);

        tabGroup = getContentView().findViewById(R.id.layout_tab_group);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background is what lets outside touches dismiss the popup on older platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        MethodBeat.o(58542);
    }

    private LinearLayout createRowLayout() {
        MethodBeat.i(58543);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout rowLayout = new LinearLayout(getContentView().getContext());
        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        MethodBeat.o(58543);
        return rowLayout;
    }

    /**
     * Both arrays must be non-null, non-empty and the same length; otherwise it throws before
     * touching the views. Calling again rebuilds the rows from scratch.
     */
    public void setItems(Integer[] iconRes, Integer[] textRes) {
        MethodBeat.i(58544);
        if (iconRes == null || textRes == null || (iconRes != null && iconRes.length == 0) || (textRes != null && textRes.length == 0)) {
            NullPointerException e = new NullPointerException("图标/文本 不能为空，iconRes is null = " + (iconRes == null) + "，textRes is null = " + (textRes == null));
            MethodBeat.o(58544);
            throw e;
        }
        if (iconRes.length != textRes.length) {
            IllegalArgumentException e = new IllegalArgumentException("图标和文本的数目不匹配，图标列表长度：" + iconRes.length + "， 文本列表长度：" + textRes.length);
            MethodBeat.o(58544);
            throw e;
        }
        tabGroup.removeAllViews();
        LinearLayout currentRowLayout = createRowLayout();
        // With a 1080 px screen and edgeMargin of 60 px, a row holds items until their total width
        // would pass 960 px.
        int maxWidth = DensityUtil.getScreenSize(getContentView().getContext()).x - edgeMargin * 2;
        int rowWidth = 0;

        for (int i = 0; i < iconRes.length; i++) {
            final int position = i;
            LinearLayout tabView = (LinearLayout) LayoutInflater.from(getContentView().getContext())
                    .inflate(R.layout.a5z, tabGroup, false);
            ImageView iconView = tabView.findViewById(R.id.iv_icon);
            TextView textView = tabView.findViewById(R.id.tv_text);

            iconView.setImageResource(iconRes[i]);
            textView.setText(textRes[i]);
            tabView.setOnClickListener(v -> dispatchItemClick(position, v));
            tabView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int w = tabView.getMeasuredWidth();
            int x = rowWidth + w;
            // An item that overflows starts a new row; the finished row's width is recorded in
            // tabOffsets. A single item wider than maxWidth still gets a row of its own.
            if (x > maxWidth) {
                // 超过一行了, 那就重新来过
                tabGroup.addView(currentRowLayout);
                currentRowLayout = createRowLayout();

                currentRowLayout.addView(tabView);
                // tabOffsets is never cleared, so repeated setItems calls keep appending row
                // widths.
                tabOffsets.add(rowWidth);
                rowWidth = 0;
                rowWidth += w;
            } else {
                // 还在一行内，继续添加就好啦
                currentRowLayout.addView(tabView);
                rowWidth = x;
            }
            // The last row is added here because the loop only adds a row when the next item
            // overflows.
            if (i == (iconRes.length - 1)) {
                tabGroup.addView(currentRowLayout);
                tabOffsets.add(rowWidth);
            }
        }

        tabGroup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = tabGroup.getLayoutParams();
        // The extra 0.5 dp guards against rounding that could wrap the last item in a row.
        params.width = tabGroup.getMeasuredWidth() + DensityUtil.dp2px(getContentView().getContext(), 0.5f); // 额外留出 0.5dp 的宽度余量
        tabGroup.setLayoutParams(params);
        getContentView().invalidate();
        MethodBeat.o(58544);
    }

    private void dispatchItemClick(int position, View v) {
        MethodBeat.i(58546);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
        MethodBeat.o(58546);
    }

    /**
     * moreItems pushes placement above the anchor and offsets centring by the top tab height;
     * showInRight aligns the popup's right edge with the anchor's right edge instead of the left
     * screen margin.
     */
    public void showAtAnchor(View anchor, boolean moreItems, boolean showInRight) {
        MethodBeat.i(58545);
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
        // A measured width near the screen width means the rows wrapped, and the last row's height
        // is added to h to allow for it.
        if (w >= width - edgeMargin) {
            // 超过一行时，高度再加上最后一行的高度
            View lastRow = tabGroup.getChildAt(tabGroup.getChildCount() - 1);
            lastRow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            lastRow.getMeasuredWidth();
            h += lastRow.getMeasuredHeight();
        }

        // screenPosition[0] is still 0 here; the arrows are positioned again once the real x is
        // known.
        topArrow.setArrowPosition(anchorWidth, anchorPosition[0], w, screenPosition[0], showInRight);
        bottomArrow.setArrowPosition(anchorWidth, anchorPosition[0], w, screenPosition[0], showInRight);
        // 考虑到周围空间位置，尽量将IconTab放置得靠近anchor的中心
        arrowOffset = showInRight ? anchorPosition[0] + anchorWidth - w : edgeMargin;
        // If the chosen start would leave the anchor's centre outside the popup, the popup is
        // centred on the anchor. Example: anchor at x=500, width 100, popup 300 wide gives x=400.
        if ((!showInRight && arrowOffset + w < anchorPosition[0] + (anchorWidth / 2) + edgeMargin)
                || (showInRight && arrowOffset > anchorPosition[0] + anchorWidth / 2)) {
            // 当前计算的起始位置不能改变Arrow的位置，即Arrow必须在anchor上方或者下方，那就尽量让它在中心位置
            arrowOffset = anchorPosition[0] + anchorWidth / 2 - w / 2;
        }
        // Goes below the anchor only when there is no room above, it fits below, and moreItems is
        // false; in every other case the above/centred branch is used.
        boolean inBottomOfAnchor = anchorPosition[1] - h - edgeMargin <= 0
                && anchorPosition[1] + anchorHeight <= height - h && !moreItems ? false : true;

        if (inBottomOfAnchor) {
            screenPosition[0] = arrowOffset;
            // If there is no room above either, the popup is vertically centred on the screen
            // instead of pointing at the anchor.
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
        MethodBeat.o(58545);
    }

    public void setOnItemClickListener(IconMenuPopup.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
