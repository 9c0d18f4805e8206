package com.melverel.cloudoffice.UI.recruit.adapter;

import com.jakewharton.rxbinding.view.RxView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;

import java.util.concurrent.TimeUnit;

/**
 * Timeline list of calendar events. The last row can show a "show all" footer controlled by
 * setShowAll.
 */
public class RecruitTimelineAdapter extends BaseListAdapter<CalendarEventList2.CalendarEvent> {

    private OnItemClickListener itemClickListener;
    private OnShowAllClickListener showAllListener;
    private String emptyText;

    public RecruitTimelineAdapter(Context context) {
        super(context);
        MethodBeat.i(39202);
        emptyText = context.getString(R.string.a39);
        MethodBeat.o(39202);
    }

    private boolean showAll;

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39203);
        TextView time = (TextView) holder.findView(R.id.tv_time);
        TextView content = (TextView) holder.findView(R.id.tv_content);
        ImageView image = (ImageView) holder.findView(R.id.iv_image);
        View rootLayout = holder.findView(R.id.root_layout);
        LinearLayout show_all = (LinearLayout) holder.findView(R.id.ll_show_all);
        final CalendarEventList2.CalendarEvent recruit_time_result = getItem(position);
        // All-day events show a fixed text from resources instead of a start–end range.
        if (recruit_time_result.getAllDay()) {
            time.setText(emptyText);
        } else {
            time.setText(recruit_time_result.getStartText() + " ～ " + recruit_time_result.getEndText());
        }
        content.setText(recruit_time_result.getTitle());

        // Row clicks are throttled to 800 ms, so a quick double tap only opens the event once.
        RxView.clicks(rootLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aPackage -> onItemClicked(recruit_time_result, aPackage));


        // Only the last row may show the footer; every other row hides it so recycled views do not
        // repeat it.
        if (position == getCount() - 1) {
            show_all.setVisibility(showAll ? View.VISIBLE : View.GONE);
        } else {
            show_all.setVisibility(View.GONE);
        }
        show_all.setOnClickListener(view -> onShowAllClicked(view));

        MethodBeat.o(39203);
        return convertView;
    }

    private void onItemClicked(CalendarEventList2.CalendarEvent recruit_time_result, Void aPackage) {
        MethodBeat.i(39205);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(recruit_time_result);
        }
        MethodBeat.o(39205);
    }

    private void onShowAllClicked(View view) {
        MethodBeat.i(39204);
        if (showAllListener != null) {
            showAllListener.onShowAllClick();
        }
        MethodBeat.o(39204);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aey;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setShowAllListener(OnShowAllClickListener showAllListener) {
        this.showAllListener = showAllListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CalendarEventList2.CalendarEvent item);
    }

    public interface OnShowAllClickListener {
        void onShowAllClick();
    }
}
