package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.ResourceIds;

/**
 * A list row built in code: an optional icon, a title with an optional subtitle, right-hand text,
 * an arrow, and top and bottom divider lines. All of these sit in a RelativeLayout that fills this
 * FrameLayout.
 */
public class MaterialRippleWithoutItem extends FrameLayout {

    private Drawable iconDrawable;
    private Drawable rightBackground;

    private int iconMarginLeft;
    private int iconFixedSize;
    private int iconMarginRight;

    private int titleColor;
    private int subtitleColor;

    private int topLineMarginLeft;
    private int topLineHidden;

    private int bottomLineMarginLeft;
    private int bottomLineHidden;

    private String titleText;
    private float titleTextSizeWithSubtitle;
    private float titleTextSizeAlone;

    private String subtitleText;
    private float subtitleTextSize;

    private int rightTextColor;
    private float rightTextSize;
    private String rightText;

    private int defaultRightMargin;
    private RelativeLayout contentLayout;

    private TextView titleView;
    private TextView subtitleView;
    private TextView rightTextView;
    private ImageView iconView;
    private ImageView arrowView;

    private LinearLayout textContainer;

    private View topLine, bottomLine;

    /**
     * This constructor delegates to the two-argument one, so init creates the child views with
     * the default style attribute.
     */
    public MaterialRippleWithoutItem(Context context) {
        this(context, null);


    }

    public MaterialRippleWithoutItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tb);
    }

    public MaterialRippleWithoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(93835);
        init(context, attrs, defStyleAttr);
        MethodBeat.o(93835);
    }

    /**
     * readAttributes must run first, and createViews must run before the setup steps, because
     * those steps use the ids it assigns. RelativeLayout resolves LEFT_OF and RIGHT_OF by id, so
     * the order of adds does not affect placement. The divider lines are added last and therefore
     * draw above the other children.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(93836);

        readAttributes(context, attrs, defStyleAttr);
        createViews(context);

        setupIcon(context);
        setupTitle(context);
        setupArrow(context);
        setupRightText(context);

        setupLines(context);

        ViewGroup.MarginLayoutParams contentParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(contentLayout, contentParams);

        MethodBeat.o(93836);

    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(93837);

        // The indices are positions in ResourceIds.Styleable.MaterialRippleItem and must follow
        // that array's order.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.MaterialRippleItem, defStyleAttr, 0);

        iconMarginLeft = attributes.getDimensionPixelSize(8, context.getResources().getDimensionPixelSize(R.dimen.io));
        iconDrawable = attributes.getDrawable(3);
        // This value is only tested against zero. Any non-zero value gives the icon R.dimen.h6 in
        // both dimensions; the value itself never becomes the size.
        iconFixedSize = (attributes.getDimensionPixelSize(4, 0));
        iconMarginRight = attributes.getDimensionPixelSize(9, context.getResources().getDimensionPixelSize(R.dimen.ip));

        defaultRightMargin = attributes.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.bh));

        titleText = attributes.getString(15);

        // The title uses 19sp when a subtitle is present and 16sp when it is alone. The sizes are
        // kept as pixels and applied with COMPLEX_UNIT_PX.
        titleTextSizeWithSubtitle = attributes.getDimensionPixelSize(17, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, context.getResources().getDisplayMetrics()));
        titleTextSizeAlone = attributes.getDimensionPixelSize(18, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        titleColor = attributes.getColor(16, context.getResources().getColor(R.color.nk));

        subtitleText = attributes.getString(5);
        subtitleTextSize = attributes.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        subtitleColor = attributes.getColor(6, context.getResources().getColor(R.color.ni));

        rightText = attributes.getString(12);
        rightTextSize = attributes.getDimensionPixelSize(14, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        rightTextColor = attributes.getColor(13, context.getResources().getColor(R.color.ni));
        rightBackground = attributes.getDrawable(11);

        topLineMarginLeft = (attributes.getDimensionPixelSize(19, 0));
        // Only 0 means visible. The top line defaults to 1, hidden, while the bottom line defaults
        // to 0, shown.
        topLineHidden = attributes.getInt(20, 1);

        bottomLineMarginLeft = (attributes.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.hz)));
        bottomLineHidden = attributes.getInt(2, 0);

        attributes.recycle();
        MethodBeat.o(93837);

    }

    private void createViews(Context context) {
        MethodBeat.i(93838);
        contentLayout = new RelativeLayout(context);
        textContainer = new LinearLayout(context);

        iconView = new ImageView(context);
        // These fixed ids let the RelativeLayout rules of the title and right text refer to the
        // icon and the arrow.
        iconView.setId(android.R.id.icon);

        titleView = new TextView(context);
        subtitleView = new TextView(context);
        rightTextView = new TextView(context);
        arrowView = new ImageView(context);
        arrowView.setId(android.R.id.icon1);

        topLine = new View(context);
        bottomLine = new View(context);

        MethodBeat.o(93838);

    }

    private void setupLines(Context context) {
        MethodBeat.i(93839);

        topLine.setBackgroundColor(context.getResources().getColor(R.color.nw));
        topLine.setVisibility(topLineHidden == 0 ? VISIBLE : GONE);
        RelativeLayout.LayoutParams topLineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.gi));
        topLineParams.leftMargin = topLineMarginLeft;
        topLineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLayout.addView(topLine, topLineParams);

        bottomLine.setBackgroundColor(context.getResources().getColor(R.color.nw));
        bottomLine.setVisibility(bottomLineHidden == 0 ? VISIBLE : GONE);
        RelativeLayout.LayoutParams bottomLineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.gi));
        bottomLineParams.leftMargin = bottomLineMarginLeft;
        bottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(bottomLine, bottomLineParams);

        MethodBeat.o(93839);

    }

    private void setupRightText(Context context) {
        MethodBeat.i(93840);

        if (rightBackground != null) {
            rightTextView.setBackgroundDrawable(rightBackground);
        }

        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.LEFT_OF, arrowView.getId());
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // R.dimen.ip is also the default for iconMarginRight, so this gap matches the one
        // setRightArrowsVisibility uses when the arrow is shown.
        rightParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.ip);
        contentLayout.addView(rightTextView, rightParams);

        MethodBeat.o(93840);

    }

    private void setupArrow(Context context) {
        MethodBeat.i(93841);
        arrowView.setImageDrawable(context.getResources().getDrawable(R.mipmap.fy));
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(arrowView, arrowParams);
        // INVISIBLE rather than GONE, so the arrow still takes up its width and the right text
        // stays left of it.
        arrowView.setVisibility(INVISIBLE);
        MethodBeat.o(93841);

    }

    private void setupTitle(Context context) {
        MethodBeat.i(93842);

        textContainer.setOrientation(LinearLayout.VERTICAL);
        titleView.setMaxLines(1);

        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        // The size is chosen once from subtitleText. setTitleText later changes only the text, not
        // the size.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextUtils.isEmpty(subtitleText) ? titleTextSizeAlone : titleTextSizeWithSubtitle);

        subtitleView.setText(subtitleText);
        subtitleView.setTextColor(subtitleColor);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitleText) ? GONE : VISIBLE);

        titleView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        textContainer.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 4 here is raw pixels, not dp.
        subtitleParams.topMargin = 4;
        textContainer.addView(subtitleView, subtitleParams);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // When the icon is GONE, RelativeLayout places the title from the parent's left edge. The
        // left margin below then gives it the same indent the icon would have had.
        titleParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (iconDrawable == null) {
            titleParams.leftMargin = iconMarginLeft;
        }

        contentLayout.addView(textContainer, titleParams);

        MethodBeat.o(93842);

    }

    private void setupIcon(Context context) {
        MethodBeat.i(93843);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                iconFixedSize == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : context.getResources().getDimensionPixelSize(R.dimen.h6),
                iconFixedSize == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : context.getResources().getDimensionPixelSize(R.dimen.h6));

        // The vertical margins of 12 are raw pixels. They set the row's padding around the icon.
        iconParams.setMargins(iconMarginLeft, 12, iconMarginRight, 12);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setImageDrawable(iconDrawable);
        iconView.setVisibility(iconDrawable == null ? GONE : VISIBLE);

        contentLayout.addView(iconView, iconParams);
        MethodBeat.o(93843);

    }


    public ImageView getIconIv() {
        return iconView;
    }

    public void setTitleText(CharSequence title) {
        MethodBeat.i(93844);

        titleView.setText(title);

        MethodBeat.o(93844);

    }


    public void setRightText(CharSequence right) {
        MethodBeat.i(93845);

        rightTextView.setText(right);

        MethodBeat.o(93845);

    }

    /**
     * These setters override the visibility that readAttributes took from XML.
     */
    public void setBottomLineVisibility(boolean visible) {
        MethodBeat.i(93846);
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
        MethodBeat.o(93846);

    }

    public void setTopLineVisibility(boolean visible) {
        MethodBeat.i(93847);
        topLine.setVisibility(visible ? VISIBLE : GONE);
        MethodBeat.o(93847);

    }

    /**
     * Rebuilds the right text's params from scratch. With the arrow shown, the text sits left of
     * it with an iconMarginRight gap. Otherwise the arrow becomes GONE and the text is pinned to
     * the parent's right edge with an R.dimen.bh margin.
     */
    public void setRightArrowsVisibility(boolean visibility) {
        MethodBeat.i(93848);

        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visibility) {
            arrowView.setVisibility(VISIBLE);
            rightParams.rightMargin = iconMarginRight;
            rightParams.addRule(RelativeLayout.LEFT_OF, arrowView.getId());
        } else {
            arrowView.setVisibility(GONE);
            rightParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.bh);
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);

        rightTextView.setLayoutParams(rightParams);
        MethodBeat.o(93848);

    }


}
