package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Four-step progress indicator: each step has a label, a dot image and connector bars; steps are
 * advanced or rolled back only by the explicit show/reset calls, which do not check the current
 * step.
 */
public class FlowTipsView extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.v_first_right)
    View vFirstRight;
    @BindView(R.id.iv_dot_first)
    ImageView ivDotFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.v_second_left)
    View vSecondLeft;
    @BindView(R.id.v_second_right)
    View vSecondRight;
    @BindView(R.id.iv_dot_second)
    ImageView ivDotSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.v_third_left)
    View vThirdLeft;
    @BindView(R.id.v_third_right)
    View vThirdRight;
    @BindView(R.id.iv_dot_third)
    ImageView ivDotThird;
    @BindView(R.id.tv_fourth)
    TextView tvFourth;
    @BindView(R.id.v_fourth_left)
    View vFourthLeft;
    @BindView(R.id.iv_dot_fourth)
    ImageView ivDotFourth;
    @BindView(R.id.ll_fourth)
    LinearLayout llFourth;

    public FlowTipsView(Context context) {
        this(context, null);
    }

    public FlowTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(41916);
        init(context, attrs);
        MethodBeat.o(41916);
    }

    private void setViewVisible(View view, boolean visible) {
        MethodBeat.i(41917);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(41917);
    }

    private void init(Context context, AttributeSet attrs) {
        MethodBeat.i(41918);
        this.context = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the returned view is this FlowTipsView itself and
        // the bound fields are looked up under it.
        View layout = mLayoutInflater.inflate(R.layout.a5o, this, true);
        // Binds with the inflated root as both target and source; must run before any field below
        // is touched, or they stay null.
        ButterKnife.bind(layout);
        // Indexes 0 to 2 map to the first three labels; the fourth label has no attribute and is
        // only set through setFourthText.
        TypedArray a = context.obtainStyledAttributes(attrs, com.melverel.cloudoffice.ViewAttrs.Styleable.FlowTipsView);
        tvFirst.setText(a.getString(0));
        tvSecond.setText(a.getString(1));
        tvThird.setText(a.getString(2));
        // Recycle only after all getString calls; reading the TypedArray afterwards is not
        // allowed.
        a.recycle();
        // Layout here is this view, so this forces the whole indicator visible even if the XML
        // declared it gone.
        setViewVisible(layout, true);
        MethodBeat.o(41918);
    }

    public void setFirstText(int id) {
        MethodBeat.i(41919);
        tvFirst.setText(id);
        MethodBeat.o(41919);
    }

    public void setSecondText(int id) {
        MethodBeat.i(41920);
        tvSecond.setText(id);
        MethodBeat.o(41920);
    }

    public void setThirdText(int id) {
        MethodBeat.i(41921);
        tvThird.setText(id);
        MethodBeat.o(41921);
    }

    public void setFourthText(int id) {
        MethodBeat.i(41922);
        tvFourth.setText(id);
        MethodBeat.o(41922);
    }

    public void showStepOne() {
        MethodBeat.i(41923);
        // Mutate gives this dot its own drawable state so tinting it cannot leak into other users
        // of the same resource.
        setDotActive(tvFirst, ivDotFirst, ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f0).mutate());
        MethodBeat.o(41923);
    }

    public void showStepTwo() {
        MethodBeat.i(41924);
        // Step one is marked finished with the f2 image while step two becomes the active f0 dot;
        // both bars between them take the theme color.
        ivDotFirst.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f2).mutate());
        setDotActive(tvSecond, ivDotSecond, ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f0).mutate());
        vFirstRight.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(context));
        vSecondLeft.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(context));
        MethodBeat.o(41924);
    }

    public void resetToStepOne() {
        MethodBeat.i(41925);
        // Undoes showStepTwo: step one goes back to the active image and step two plus its bars
        // return to gray.
        ivDotFirst.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f0).mutate());
        setDotGray(tvSecond, ivDotSecond);
        vFirstRight.setBackgroundColor(getGrayColor());
        vSecondLeft.setBackgroundColor(getGrayColor());
        MethodBeat.o(41925);
    }


    public void resetToStepTwo() {
        MethodBeat.i(41926);
        // Undoes showStepThree the same way for steps two and three.
        ivDotSecond.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f0).mutate());
        setDotGray(tvThird, ivDotThird);
        vSecondRight.setBackgroundColor(getGrayColor());
        vThirdLeft.setBackgroundColor(getGrayColor());
        MethodBeat.o(41926);
    }

    private int getGrayColor() {
        MethodBeat.i(41927);
        // Read on every call so a changed context or theme is reflected.
        int grayColor = ContextCompat.getColor(getContext(), R.color.d_);
        MethodBeat.o(41927);
        return grayColor;
    }

    private void setDotGray(TextView textView, ImageView imageView) {
        MethodBeat.i(41928);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.e1));
        imageView.setImageResource(R.mipmap.f1);
        MethodBeat.o(41928);
    }

    private void setDotActive(TextView textView, ImageView imageView, @Nullable Drawable drawable) {
        MethodBeat.i(41929);
        textView.setTextColor(ThemeDrawableUtils.themePrimaryColor(context));
        imageView.setImageDrawable(drawable);
        MethodBeat.o(41929);
    }

    public void showStepThree() {
        MethodBeat.i(41930);
        ivDotSecond.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f2).mutate());
        setDotActive(tvThird, ivDotThird, ThemeDrawableUtils.loadThemedDrawable(getContext(), R.mipmap.f0).mutate());
        vSecondRight.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(context));
        vThirdLeft.setBackgroundColor(ThemeDrawableUtils.themePrimaryColor(context));
        MethodBeat.o(41930);
    }

    /**
     * 显示第4步
     */
    public void showStepFour() {
        MethodBeat.i(41931);
        // The fourth step is revealed by visibility alone; its text and dot are not recolored
        // here.
        llFourth.setVisibility(View.VISIBLE);
        vThirdRight.setVisibility(View.VISIBLE);
        MethodBeat.o(41931);
    }
}
