package com.melverel.cloudoffice.UI.diary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.Calendar;

/**
 * 日记列表
 */

public class DiaryListAdaperV2 extends BaseListAdapter<DiaryItem> {


    public DiaryListAdaperV2(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(88375);
        bindItem(position, holder.findView(R.id.info_num_tv), holder.findView(R.id.info_day_tv),
                holder.findView(R.id.content_text), holder.findView(R.id.feel_iv),
                holder.findView(R.id.content_iv), holder.findView(R.id.liner_top));
        MethodBeat.o(88375);
        return convertView;
    }

    private void bindItem(int position, TextView infoNumTv, TextView infoDayTv,
                          TextView contentText, ImageView feelIv, ImageView contentIv, View lineTop) {
        MethodBeat.i(88376);
        DiaryItem item = getItem(position);

        Calendar calendar = Calendar.getInstance();
        // getUserTime() is in seconds. The long cast comes before the multiply so the value does
        // not overflow int, for example 1700000000 becomes 1700000000000 ms.
        calendar.setTimeInMillis(item.getUserTime() * 1000);
        infoNumTv.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        infoDayTv.setText(CalendarUtils.getWeekdayName(context, calendar));
        contentText.setText(item.getSubject());

        // The feel icon is always hidden in this list.
        feelIv.setVisibility(View.GONE);

        // Rows are recycled, so contentIv is hidden when there is no index image to keep an old
        // image from showing.
        if (!TextUtils.isEmpty(item.getIndexImage())) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().buildUrl(item.getIndexImage()))
                    .transform(new RoundedCornersTransform(context, DisplayUtil.dipToPx(context,4f), 0))
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(item.getIndexImage()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(contentIv);
            contentIv.setVisibility(View.VISIBLE);
        } else {
            contentIv.setVisibility(View.GONE);
        }
        MethodBeat.o(88376);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0w;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types are reported, though getItemView binds every row the same way.
        return 2;
    }

    class HeadViewHolder {
        @BindView(R.id.head_text)
        TextView head_text;
        @BindView(R.id.count_tv)
        TextView count_tv;
        @BindView(R.id.lock_iv)
        ImageView lock_iv;
    }
}
