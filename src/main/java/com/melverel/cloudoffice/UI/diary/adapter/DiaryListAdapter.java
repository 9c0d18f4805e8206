package com.melverel.cloudoffice.UI.diary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.util.DiaryIconIds;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.Calendar;

/**
 * Recycler adapter for the diary list: each item is shown as a header row, a diary row or, at the
 * end, the adapter's header view.
 */
public class DiaryListAdapter extends BaseRecyclerAdapter<DiaryItem> {

    OnItemClickListener itemClickListener;

    public DiaryListAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        MethodBeat.i(88383);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.abi, parent, false)) {
            @Override
            public void bindView(View view, int position) {
            }
        };
        MethodBeat.o(88383);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(88381);
        // When hasHeader is set, the last position is always type 3, whatever its total; this
        // check must come before the getTotal() reads.
        if (hasHeader && position == (items.size() - 1)) {
            MethodBeat.o(88381);
            return 3;
        }
        // A total of 0 gives type 1, a head row; any other total, including 1, gives type 2.
        if (items.get(position).getTotal() == 0) {
            MethodBeat.o(88381);
            return 1;
        }
        if (items.get(position).getTotal() == 1) {
            MethodBeat.o(88381);
            return 2;
        }
        MethodBeat.o(88381);
        return 2;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(88382);
        BaseViewHolder holder;
        // The view types here must match getItemViewType: 1 is a head row, 2 a diary row and 3 the
        // adapter's header view.
        switch (viewType) {
            case 1:
                holder = new DiaryListHeadViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.abk, parent, false));
                break;
            case 2:
                holder = new DiaryListViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.a0w, parent, false));
                break;
            case 3:
                holder = createHeaderViewHolder(viewType);
                break;
            default:
                // Any other view type returns a null holder.
                holder = null;
                break;
        }

        MethodBeat.o(88382);
        return holder;
    }

    class DiaryListViewHolder extends BaseRecyclerAdapter<DiaryItem>.BaseViewHolder {

        @BindView(R.id.info_num_tv)
        TextView num_tv;
        @BindView(R.id.info_day_tv)
        TextView day_tv;
        @BindView(R.id.content_text)
        TextView content_text;
        @BindView(R.id.feel_iv)
        ImageView feelImaview;
        @BindView(R.id.content_iv)
        ImageView iv;

        public DiaryListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(View view, int position) {
            MethodBeat.i(88414);
            // getUserTime() is in seconds, so it is multiplied by 1000L; the long literal keeps an
            // int seconds value from overflowing, since 1,700,000,000 * 1000 does not fit in an
            // int.
            final DiaryItem item = getItem(position);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getUserTime() * 1000L);
            String num = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            num_tv.setText(num);
            day_tv.setText(CalendarUtils.getWeekdayName(context, calendar));
            String content = item.getSubject();
            content_text.setText(content);
            // Mood values start at 1 and index iconIds from 0, so mood 3 picks iconIds[2]; a mood
            // above the array length throws. A mood of 0 leaves the icon GONE.
            if (item.getMood() != 0) {
                feelImaview.setVisibility(View.VISIBLE);
                feelImaview.setImageResource(DiaryIconIds.iconIds[item.getMood() - 1]);
            } else {
                feelImaview.setVisibility(View.GONE);
            }

            // Rows with no index image hide the image view, so a recycled holder does not keep
            // showing the last row's picture.
            if (!TextUtils.isEmpty(item.getIndexImage())) {
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().resolve(item.getIndexImage()))
                        .transform(new RoundedCornersTransform(context, DisplayUtil.dip2px(context, 4f), 0))
                        .dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(iv);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }

            // The click is registered again on every bind so it always refers to the item now at
            // this position.
            CalendarUtils.onThrottledClick(view, (Void v) -> onItemClicked(item, v));
            MethodBeat.o(88414);
        }

        private void onItemClicked(DiaryItem item, Void v) {
            MethodBeat.i(88415);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
            MethodBeat.o(88415);
        }
    }

    class DiaryListHeadViewHolder extends BaseRecyclerAdapter<DiaryItem>.BaseViewHolder {

        @BindView(R.id.head_text)
        TextView head_text;
        @BindView(R.id.count_tv)
        TextView count_tv;
        @BindView(R.id.lock_iv)
        TextView lock_iv;

        public DiaryListHeadViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This only hides the lock view when the total is 0 and never makes it visible again, so a
         * recycled holder keeps whatever visibility it had before.
         */
        @Override
        public void bindView(View view, int position) {
            MethodBeat.i(88371);
            if (items.get(position).getTotal() == 0) {
                lock_iv.setVisibility(View.GONE);
            }
            MethodBeat.o(88371);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DiaryItem item);
    }
}
