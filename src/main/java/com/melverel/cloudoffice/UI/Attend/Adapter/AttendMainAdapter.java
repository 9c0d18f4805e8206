package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule;
import com.melverel.cloudoffice.UI.Attend.model.DayRecord;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one attendance day as a list mixing three row kinds: detail rows, a divider row showing
 * the current time, and apply rows. The view-type constants are distinct values, so RecyclerView
 * keeps separate holder pools for each.
 */
public class AttendMainAdapter extends RecyclerView.Adapter {

    private List<DayRecord> dayRecords;

    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_LINE = 5;
    private static final int TYPE_APPLY = 4;
    private ActionListener listener;
    /**
     * Static, so every instance shares it and the most recently constructed adapter's context sets
     * the color.
     */
    private static int highlightColor;
    private Context context;

    public AttendMainAdapter(Context context) {
        MethodBeat.i(69610);
        this.context = context;
        dayRecords = new ArrayList<>();
        highlightColor = ContextCompat.getColor(context, R.color.d9);
        MethodBeat.o(69610);
    }

    public void setItems(List<DayRecord> records) {
        MethodBeat.i(69611);
        if (dayRecords != records) dayRecords.clear();
        // The caller's list is stored itself, not copied. Later changes the caller makes to it
        // show up here, and the earlier clear() empties the previous list, which may still be the
        // caller's own.
        this.dayRecords = records;
        notifyDataSetChanged();
        MethodBeat.o(69611);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(69612);
        int count = dayRecords.size();
        MethodBeat.o(69612);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(69613);
        // Mode 0, and any unknown mode, maps to a detail row; 1 maps to the divider; 2 maps to an
        // apply row.
        switch (dayRecords.get(position).getMode()) {

            case 0:
                MethodBeat.o(69613);
                return TYPE_NORMAL;

            case 1:
                MethodBeat.o(69613);
                return TYPE_LINE;

            case 2:
                MethodBeat.o(69613);
                return TYPE_APPLY;

            default:
                MethodBeat.o(69613);
                return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(69614);
        switch (viewType) {
            // Default is placed with TYPE_NORMAL so an unexpected view type still gets a detail
            // holder, matching the default in getItemViewType.
            default:
            case TYPE_NORMAL: {
                DetailHolder viewHolder = new DetailHolder(LayoutInflater.from(context).inflate(R.layout.hs, parent, false));
                MethodBeat.o(69614);
                return viewHolder;
            }

            case TYPE_APPLY: {
                DetailTypeApply detailTypeApply = new DetailTypeApply(LayoutInflater.from(context).inflate(R.layout.hr, parent, false));
                MethodBeat.o(69614);
                return detailTypeApply;
            }
            case TYPE_LINE: {
                DetailDividerHolder detailDividerHolder = new DetailDividerHolder(LayoutInflater.from(context).inflate(R.layout.ht, parent, false));
                MethodBeat.o(69614);
                return detailDividerHolder;
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(69615);
        DayRecord dayRecord = null;
        switch (getItemViewType(position)) {
            // This covers TYPE_NORMAL. The cast holds because onCreateViewHolder builds a
            // DetailHolder for this type and for any unknown type.
            default:
                dayRecord = dayRecords.get(position);
                DetailHolder detailHolder = (DetailHolder) holder;
                detailHolder.tvContent.setText(dayRecord.getCount() == 1 ?
                        R.string.vp : R.string.vs);
                bindStatus(detailHolder, dayRecord);
                setTime(detailHolder.tvShowTime, dayRecord.getTimestamp());
                // Must run after the text and status are bound, because the item's measured height
                // depends on that content.
                fitDividerHeight(detailHolder);
                break;
            case TYPE_APPLY:
                List<AttendSchedule.ApplyItem> items = dayRecords.get(position).getItems();
                DetailTypeApply typeApply = (DetailTypeApply) holder;
                typeApply.btnAction.setOnClickListener(this::onActionClicked);
                // The action button shows only when more than one apply item exists. The click
                // listener is set either way.
                typeApply.btnAction.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
                typeApply.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // With an empty item list, the text, icon and click listener keep whatever a
                // recycled holder last had.
                if (items.size() > 0) {
                    typeApply.tvContent.setText(buildHighlight(items.get(0), highlightColor));
                    bindIconState(items.get(0).getCheckStatus(), typeApply.tvIconState);
                    typeApply.tvContent.setOnClickListener(view -> {
                        onApplyTextClicked(items, view);
                    });
                }

                break;
            case TYPE_LINE:
                // The divider shows the time of binding, not a record time, so it refreshes only
                // when the row is rebound.
                setTime(((DetailDividerHolder) holder).tvShowTime, System.currentTimeMillis());
                break;
        }
        MethodBeat.o(69615);
    }

    private void onActionClicked(View view) {
        MethodBeat.i(69624);
        if (listener != null) listener.onAction();
        MethodBeat.o(69624);
    }

    private void onApplyTextClicked(List<AttendSchedule.ApplyItem> items, View view) {
        MethodBeat.i(69623);
        if (listener != null) {
            listener.onApply(items.get(0).getApplyId());
        }
        MethodBeat.o(69623);
    }

    /**
     * Measures the whole row unconstrained and sets vLine to that height, so the timeline line
     * spans the row's content.
     */
    private void fitDividerHeight(DetailHolder detailHolder) {
        MethodBeat.i(69616);
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        detailHolder.itemView.measure(specW, specH);
        int height = detailHolder.itemView.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = detailHolder.vLine.getLayoutParams();
        layoutParams.height = height;
        detailHolder.vLine.setLayoutParams(layoutParams);
        MethodBeat.o(69616);
    }

    private void bindIconState(int status, TextView tvIconState) {
        MethodBeat.i(69617);
        int bgDrawable = R.drawable.t7;
        int color = R.color.jc;
        int stringId = R.string.tq;
        // Status 0 and 1 keep background t7. Status 3 sets its own text and then falls into
        // default for t8, keeping color jc. Any other status gets t8, jc and the default text tq.
        // Status 4 uses t4.
        switch (status) {
            case 0:
                color = R.color.hv;
                stringId = R.string.tq;
                break;

            case 1:
                color = R.color.j7;
                stringId = R.string.cht;
                break;
            case 3:
                stringId = R.string.tu;
                // falls through to take the default background
            default:
                bgDrawable = R.drawable.t8;
                break;
            case 4:
                bgDrawable = R.drawable.t4;
                color = R.color.hs;
                stringId = R.string.cz1;
                break;
        }
        tvIconState.setText(stringId);
        tvIconState.setBackgroundResource(bgDrawable);
        tvIconState.setTextColor(ContextCompat.getColor(context, color));
        MethodBeat.o(69617);
    }

    // Colors the part of the subject from the first '[' to the last ']'.
    private CharSequence buildHighlight(AttendSchedule.ApplyItem applyItem, int colorHighlight) {
        MethodBeat.i(69618);
        SpannableStringBuilder builder = new SpannableStringBuilder(applyItem.getSubject());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorHighlight);
        int startIdx = 0;
        int endIdx = 0;
        char[] charArray = applyItem.getSubject().toCharArray();
        boolean hasStart = false;
        // The start is the first '['. The end is the last ']' anywhere, even one that comes before
        // the '['.
        for (int idx = 0; idx < charArray.length; idx++) {
            if (charArray[idx] == '[' && !hasStart) {
                startIdx = idx;
                hasStart = true;
            }
            if (charArray[idx] == ']') {
                endIdx = idx;
            }

        }
        // Makes the span include the ']' itself. For "ab[cd]" the start is 2 and the end is 5,
        // giving the span 2..6. With no brackets both indices stay 0 and the span is empty. If the
        // end falls before the start, the end is moved to the start and the span is empty.
        if (startIdx != 0 || endIdx != 0) {
            endIdx += 1;
        }
        if (endIdx < startIdx) {
            endIdx = startIdx;
        }
        builder.setSpan(colorSpan, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MethodBeat.o(69618);
        return builder;
    }

    private void setTime(TextView tvShowTime, long timestamp) {
        MethodBeat.i(69619);
        if (tvShowTime == null) {
            MethodBeat.o(69619);
            return;
        }
        tvShowTime.setText(CalendarDateFormatter.formatTimeMillis(timestamp));
        MethodBeat.o(69619);
    }

    private void bindStatus(DetailHolder detailHolder, DayRecord dayRecord) {
        MethodBeat.i(69620);
        if (detailHolder.tvIconState == null) {
            MethodBeat.o(69620);
            return;
        }
        // The view is made visible first because a recycled holder may have been hidden by level 0
        // or level 4.
        detailHolder.tvIconState.setVisibility(View.VISIBLE);
        detailHolder.tvContent.setTextColor(detailHolder.defaultContentColors);
        detailHolder.tvAction.setVisibility(detailHolder.defaultActionVisibility);
        // Levels outside 0 to 4 leave the texts, colors and backgrounds from the previous bind in
        // place.
        switch (dayRecord.getLevel()) {
            case 0:
                detailHolder.tvIconState.setVisibility(View.GONE);
                detailHolder.ivStatePoint.setBackgroundResource(R.mipmap.ne);
                break;
            case 1:
                detailHolder.tvIconState.setText(R.string.d87);
                detailHolder.tvIconState.setTextColor(context.getResources().getColor(R.color.hq));
                detailHolder.tvIconState.setBackgroundResource(R.drawable.m4);
                detailHolder.ivStatePoint.setBackgroundResource(R.mipmap.nf);
                break;
            case 2:
                detailHolder.tvIconState.setText(R.string.d9p);
                detailHolder.tvIconState.setTextColor(context.getResources().getColor(R.color.hq));
                detailHolder.tvIconState.setBackgroundResource(R.drawable.m4);
                detailHolder.ivStatePoint.setBackgroundResource(R.mipmap.nf);
                break;
            case 3:
                detailHolder.tvIconState.setText(R.string.biw);
                detailHolder.tvIconState.setTextColor(context.getResources().getColor(R.color.hq));
                detailHolder.tvIconState.setBackgroundResource(R.drawable.m4);
                detailHolder.ivStatePoint.setBackgroundResource(R.mipmap.nf);
                break;
            case 4:
                // Replaces the text set in onBindViewHolder. tvContent's color and tvAction's
                // visibility are restored to the layout's values above for other levels.
                detailHolder.tvContent.setText(R.string.bya);
                detailHolder.tvIconState.setVisibility(View.GONE);
                detailHolder.tvContent.setTextColor(context.getResources().getColor(R.color.hq));
                detailHolder.tvAction.setVisibility(View.VISIBLE);
                detailHolder.ivStatePoint.setBackgroundResource(R.mipmap.nf);
                // Kind 0 opens details. Any other kind starts an apply, and the kind is passed as
                // a string.
                if (dayRecord.getKind() == 0) {
                    detailHolder.tvAction.setBackgroundResource(R.drawable.m0);
                    detailHolder.tvAction.setTextColor(context.getResources().getColor(R.color.i6));
                    detailHolder.tvAction.setText(R.string.um);
                    detailHolder.tvAction.setOnClickListener(view -> {
                        onDetailClicked(dayRecord, view);
                    });
                } else {
                    detailHolder.tvAction.setBackgroundResource(R.drawable.lz);
                    detailHolder.tvAction.setTextColor(context.getResources().getColor(R.color.n1));
                    detailHolder.tvAction.setText(R.string.u8);
                    detailHolder.tvAction.setOnClickListener(view -> {
                        onApplyClicked(dayRecord, view);
                    });
                }

                break;
        }
        MethodBeat.o(69620);
    }

    private void onDetailClicked(DayRecord dayRecord, View view) {
        MethodBeat.i(69622);
        if (listener != null) listener.onDetail(dayRecord);
        MethodBeat.o(69622);
    }

    private void onApplyClicked(DayRecord dayRecord, View view) {
        MethodBeat.i(69621);
        if (listener != null) {
            listener.onApply(dayRecord.getKind() + "");
        }
        MethodBeat.o(69621);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onDetail(DayRecord dayRecord);

        void onApply(String type);

        void onAction();
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_show_time)
        TextView tvShowTime;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.iv_state_point)
        ImageView ivStatePoint;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_icon_state)
        TextView tvIconState;
        @BindView(R.id.tv_action)
        TextView tvAction;
        @BindView(R.id.ll_sign_detail)
        LinearLayout llSignDetail;
        ColorStateList defaultContentColors;
        int defaultActionVisibility;

        /**
         * Binds the fields to views found in itemView. Any of them being absent from the layout
         * fails here.
         */
        DetailHolder(View itemView) {
            super(itemView);
            MethodBeat.i(69669);
            ButterKnife.bind(this, itemView);
            defaultContentColors = tvContent.getTextColors();
            defaultActionVisibility = tvAction.getVisibility();
            MethodBeat.o(69669);
        }
    }

    static class DetailTypeApply extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_sign_detail)
        View ll_sign_detail;
        @BindView(R.id.tv_icon_state)
        TextView tvIconState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_action)
        Button btnAction;

        DetailTypeApply(View itemView) {
            super(itemView);
            MethodBeat.i(69667);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(69667);
        }
    }

    static class DetailDividerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_show_time)
        TextView tvShowTime;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.v_line_divider)
        View v_line_divider;

        public DetailDividerHolder(View view) {
            super(view);
            MethodBeat.i(69647);
            ButterKnife.bind(this, view);
            MethodBeat.o(69647);
        }
    }
}
