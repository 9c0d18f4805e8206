package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.MemberCenterModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the member-center entry grid with four columns. Item width is fixed once in the
 * constructor from the screen width.
 */
public class MemberHeadAdapter extends RecyclerView.Adapter<MemberHeadAdapter.VH> {
    private Context context;
    private List<MemberCenterModel> items;
    private final int screenWidth;
    private final int screenHeight;
    private final float itemWidth;
    private int columnCount = 4;
    private final int minItemWidth;

    private OnItemClickListener itemClickListener = null;

    public MemberHeadAdapter(Context context) {
        MethodBeat.i(57960);
        this.context = context;
        items = new ArrayList<>();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Screen width minus twice the side margin, divided by columnCount. For example, (1080 -
        // 2*24) / 4 = 258 px. Changing columnCount later does not recompute this.
        itemWidth = (screenWidth - context.getResources().getDimension(R.dimen.ix) * 2) / columnCount;
        minItemWidth= DisplayUtil.dp2px(context,23);
        MethodBeat.o(57960);
    }

    public List<MemberCenterModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        MethodBeat.i(57964);
        bindItem(holder, position);
        MethodBeat.o(57964);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57965);
        VH holder = buildViewHolder(parent, viewType);
        MethodBeat.o(57965);
        return holder;
    }

    public VH buildViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57961);
        View view = LayoutInflater.from(context).inflate(R.layout.a1n, parent, false);
        // The computed width is applied only when it exceeds 23 dp. Otherwise the layout's own
        // width is kept.
        if(itemWidth>minItemWidth) {
            RelativeLayout ll_content = (RelativeLayout) view.findViewById(R.id.layout_content);
            // The cast assumes the content view's layout params are RecyclerView.LayoutParams,
            // which means it must be the root of the inflated layout.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)ll_content.getLayoutParams();
            params.width=(int) itemWidth;
            ll_content.setLayoutParams(params);
        }
        VH holder = new VH(view);
        MethodBeat.o(57961);
        return holder;
    }

    public void bindItem(VH holder, final int position) {
        MethodBeat.i(57962);
        // Clicks are wired only if a listener was set before binding. The captured position is the
        // one at bind time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
        }

        final MemberCenterModel item = items.get(position);
        final int drawableRes = item.getIconRes();
        holder.mIcon.setImageResource(drawableRes);
        holder.mRedCircleView.setVisibility(item.isShowRedCircle() ? View.VISIBLE : View.INVISIBLE);
        // For pending reviews, the title's tail after item.name is shown at 11 and in grey. This
        // assumes the title starts with name and is at least as long.
        if ("waitReview".equals(item.getType()) && item.getCount() > 0) {
            String waitReviewStr = item.getTitle();
            SpannableString spannableString = new SpannableString(waitReviewStr);
            AbsoluteSizeSpan memberNumSpan = new AbsoluteSizeSpan(androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 11));
            spannableString.setSpan(memberNumSpan, item.name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), item.name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mName.setText(spannableString);
        } else {
            holder.mName.setText(item.getTitle());
        }

        // Counts of 10 or more widen the badge from 15 dp to 27 dp to fit two digits. A count of
        // zero or less hides the badge.
        holder.tv_count_bottom.setText(item.getCount() + "");
        if (item.getCount() > 0) {
            holder.tv_count_bottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_count_bottom.getLayoutParams();
            params.width = DensityUtil.dp2px(context, item.getCount() > 9 ? 27 : 15);
            holder.tv_count_bottom.setLayoutParams(params);
        } else {
            holder.tv_count_bottom.setVisibility(View.GONE);
        }
        MethodBeat.o(57962);
    }

    private void dispatchItemClick(int position, View v) {
        MethodBeat.i(57966);
        itemClickListener.onItemClick(v , position);
        MethodBeat.o(57966);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57963);
        int size = items.size();
        MethodBeat.o(57963);
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_center_name)
        TextView mName;
        @BindView(R.id.iv_center_icon)
        ImageView mIcon;
        @BindView(R.id.red_circle)
        RedCircleView mRedCircleView;
        @BindView(R.id.tv_count)
        TextView mCount;
        @BindView(R.id.tv_count_bottom)
        TextView tv_count_bottom;

        public VH(View view) {
            super(view);
            MethodBeat.i(58108);
            ButterKnife.bind(this, view);
            MethodBeat.o(58108);
        }
    }
}
