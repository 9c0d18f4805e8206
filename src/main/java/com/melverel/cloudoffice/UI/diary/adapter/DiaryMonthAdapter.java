package com.melverel.cloudoffice.UI.diary.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.DayModel;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Adapter for a month grid; the cells are either weekday-name cells (type 1) or day cells.
 */
public class DiaryMonthAdapter extends BaseRecyclerAdapter<DayModel> {
    /**
     * Creates a filled oval of one color: a gradient with the same color at both ends paints a
     * solid fill at any size.
     */
    private static Drawable createOvalDrawable(final int color) {
        MethodBeat.i(88408);
        final ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                MethodBeat.i(88399);
                // Because both ends use the same color, the zero-length gradient line has no
                // visible effect.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.REPEAT);
                MethodBeat.o(88399);
                return linearGradient;
            }
        });
        MethodBeat.o(88408);
        return shape;
    }

    /**
     * state and selectedPosition are never read in the shown code.
     */
    int state = 0;
    int selectedPosition = -1;
    CalendarDay calendar;
    String[] weekNames;
    boolean showEvents;

    int textSizeType;
    float textScale;

    OnDayClickListener dayClickListener;

    private String[] loadWeekNames() {
        MethodBeat.i(88409);
        String[] weeks = context.getResources().getStringArray(R.array.c6);
        MethodBeat.o(88409);
        return weeks;
    }

    public DiaryMonthAdapter(Context context, CalendarDay calendar) {
        super(context);
        MethodBeat.i(88407);
        this.calendar = calendar;
        weekNames = loadWeekNames();
        MethodBeat.o(88407);
    }

    @Override
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        // This adapter has no empty view, so it returns null.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the single holder type; weekday and day cells are told apart by the
        // model type when bound.
        return 2;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(88410);
        DiaryMonthHolder diaryMonthHolder = new DiaryMonthHolder(LayoutInflater.from(context)
                .inflate(R.layout.a44, parent, false));
        MethodBeat.o(88410);
        return diaryMonthHolder;
    }

    public interface OnDayClickListener {
        void onDayClick(DayModel model);
    }

    public DiaryMonthAdapter setOnDayClickListener(OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
        return this;
    }

    private Drawable createIndexedOvalDrawable(int color) {
        MethodBeat.i(88411);
        Drawable drawable = createOvalDrawable(color);
        MethodBeat.o(88411);
        return drawable;
    }

    /**
     * textSizeType is stored here, but bindView passes a fixed 12 to bindDayCell in its place.
     */
    public DiaryMonthAdapter setTextStyle(int textSizeType, float textScale) {
        this.textSizeType = textSizeType;
        this.textScale = textScale;
        return this;
    }

    public DiaryMonthAdapter setShowEvents(boolean showEvents) {
        this.showEvents = showEvents;
        return this;
    }

    class DiaryMonthHolder extends BaseRecyclerAdapter<DayModel>.BaseViewHolder {

        @BindView(R.id.bg_layout)
        RelativeLayout bg_layout;
        @BindView(R.id.solar_text)
        TextView solar_text;
        @BindView(R.id.info_text)
        TextView info_text;
        @BindView(R.id.circle_event_view)
        View circle_event_view;

        public DiaryMonthHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view, int position) {
            MethodBeat.i(88377);
            // Row heights are built from half of the R.dimen.im size.
            int scrollUnit = context.getResources().getDimensionPixelSize(R.dimen.im) / 2;
            final DayModel model = getItem(position);
            // More than 42 items means a seventh row is needed (6 rows of 7 is 42), so each row is
            // made shorter: 5 units rather than 6.
            boolean is6dayRow = getItemCount() > 42;//判断是不是7行
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = is6dayRow ? scrollUnit * 5 : scrollUnit * 6;
            if (model.getType() == 1) {
                // Weekday cells are 0.3 units shorter; for example, with a unit of 40px a cell is
                // 240 − 12 = 228px.
                params.height -= (0.3 * scrollUnit);
            }

            view.setLayoutParams(params);


            if (model.getType() == 1) {
                bg_layout.setVisibility(View.VISIBLE);
                ThemeDrawableUtils.setViewBackground(bg_layout, createOvalDrawable(Color.WHITE));
                circle_event_view.setVisibility(View.GONE);
                // weekNames is indexed by position, so the weekday cells must sit in the first
                // positions, within the array's length.
                info_text.setText(weekNames[position]);
                info_text.setVisibility(View.VISIBLE);
                solar_text.setVisibility(View.GONE);
            } else {
                info_text.setVisibility(View.GONE);
                solar_text.setVisibility(View.VISIBLE);
                bindDayCell(position, 12, model);
            }
            MethodBeat.o(88377);
        }

        private void bindDayCell(int position, int textSizeType, final DayModel model) {
            MethodBeat.i(88378);
            // When events are hidden, cells from another month are blanked, but they still get a
            // click handler below.
            if (!showEvents && model.getOther()) {
                bg_layout.setVisibility(View.GONE);
                circle_event_view.setVisibility(View.GONE);
            } else {
                bg_layout.setVisibility(View.VISIBLE);
                if (model.getToday()) {
                    ThemeDrawableUtils.setViewBackground(bg_layout, createIndexedOvalDrawable(ThemeDrawableUtils.themePrimaryColor(context)));
                    // Today uses the text scale times 12; other days use 12 × 1.3, whatever
                    // textScale is.
                    solar_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textScale * textSizeType);
                    solar_text.setTextColor(Color.WHITE);
                    ThemeDrawableUtils.setViewBackground(circle_event_view, ContextCompat.getDrawable(context, R.drawable.n5));
                } else {
                    if (model.getSelected()) {
                        solar_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeType * 1.3f);
                        solar_text.setTextColor(ContextCompat.getColor(context, R.color.ug));
                        ThemeDrawableUtils.setViewBackground(bg_layout, createOvalDrawable(Color.BLACK));
                        ThemeDrawableUtils.setViewBackground(circle_event_view, ContextCompat.getDrawable(context, R.drawable.n5));
                    } else {
                        solar_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeType * 1.3f);
                        if (model.getOther()) {
                            solar_text.setTextColor(ContextCompat.getColor(context, R.color.ni));
                        } else {
                            solar_text.setTextColor(ContextCompat.getColor(context, R.color.nk));

                        }
                        int color = ThemeDrawableUtils.themePrimaryColor(context);
                        StateListDrawable drawable = CalendarUtils.createStateDrawable(context, color, color, color,
                                color, 90, 0, color, color);
                        ThemeDrawableUtils.setViewBackground(circle_event_view, drawable);
                        ThemeDrawableUtils.setViewBackground(bg_layout, createOvalDrawable(Color.TRANSPARENT));
                    }
                }
                solar_text.setText(String.valueOf(model.getDay()));
                circle_event_view.setVisibility(model.getHasCircle() ? View.VISIBLE : View.GONE);
            }
            // The click handler is attached on every bind so it refers to this bind's model.
            RxView.clicks(bg_layout).subscribe(i -> onDayClicked(model, i));
            MethodBeat.o(88378);
        }

        private void onDayClicked(final DayModel day, Void i) {
            MethodBeat.i(88379);
            solar_text.setTextColor(ContextCompat.getColor(context, R.color.ug));
            ThemeDrawableUtils.setViewBackground(bg_layout, createOvalDrawable(Color.BLACK));
            ThemeDrawableUtils.setViewBackground(circle_event_view, ContextCompat.getDrawable(context, R.drawable.n5));
            // The 50 ms animation only serves to restore the unselected look when it ends, giving
            // the tap a short flash.
            bg_layout.animate().setDuration(50).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    MethodBeat.i(88390);
                    super.onAnimationEnd(animation);
                    if (day.getOther()) {
                        solar_text.setTextColor(ContextCompat.getColor(context, R.color.ni));
                    } else {
                        solar_text.setTextColor(ContextCompat.getColor(context, R.color.nk));

                    }
                    int color = ThemeDrawableUtils.themePrimaryColor(context);
                    StateListDrawable drawable = CalendarUtils.createStateDrawable(context, color, color, color,
                            color, 90, 0, color, color);
                    ThemeDrawableUtils.setViewBackground(circle_event_view, drawable);
                    ThemeDrawableUtils.setViewBackground(bg_layout, createOvalDrawable(Color.TRANSPARENT));
                    MethodBeat.o(88390);
                }
            }).start();

            // With no network the visual feedback still plays, but the listener is not called.
            if (!CalendarUtils.checkNetworkAvailable(context)) {
                MethodBeat.o(88379);
                return;
            }
            if (dayClickListener != null) {
                dayClickListener.onDayClick(day);
            }
            MethodBeat.o(88379);
        }
    }
}
