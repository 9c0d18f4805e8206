package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.CommonCenterModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录选择中心位置适配器
 *
 */
public class ContactChoiceHeadCenterAdapter extends RecyclerView.Adapter {

    private Context context;
    private final int screenWidth;
    private final int screenHeight;
    private final float itemWidth;
    private final int minItemWidth;
    private int columnCount = 4;
    private List<CommonCenterModel> items;
    private ContactChoiceHeadCenterAdapter.OnItemClickListener itemClickListener = null;

    public ContactChoiceHeadCenterAdapter(Context context) {
        MethodBeat.i(64612);
        this.context = context;
        this.items = new ArrayList<>();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Splits the screen width, less the R.dimen.fu padding on both sides, into columnCount
        // columns; e.g. a 1080 px screen with 30 px padding gives (1080 - 60) / 4 = 255 px.
        itemWidth = (screenWidth - context.getResources().getDimension(R.dimen.fu) * 2) / columnCount;
        minItemWidth = DisplayUtil.dp2px(context, 23.0F);
        MethodBeat.o(64612);
    }

    /**
     * Returns the live list, not a copy; callers who change it must notify the adapter.
     */
    public List<CommonCenterModel> getItems() {
        return items;
    }

    public VH createHeadViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(64613);
        View itemView = LayoutInflater.from(context).inflate(R.layout.a0b, parent, false);
        // The computed width is applied only when it exceeds the 23dp minimum; on narrower screens
        // the layout's own width is kept.
        if (itemWidth > minItemWidth) {
            RelativeLayout rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            // The cast assumes rl_content sits inside a LinearLayout in R.layout.a0b.
            LinearLayout.LayoutParams rlLayoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
            // The float width is truncated to whole pixels.
            rlLayoutParams.width = (int) itemWidth;
        }

        VH viewHolder = new VH(itemView);
        MethodBeat.o(64613);
        return viewHolder;
    }

    public void bindItem(VH holder, final int position) {
        MethodBeat.i(64614);
        // The listener is read at bind time, so a listener set after binding only reaches rows
        // bound later, and a row bound with no listener keeps any click handler set on it before.
        if (itemClickListener != null) {
            // The lambda captures the bind-time position, which can be stale after inserts or
            // removals that skip a rebind.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
        }
        CommonCenterModel item = items.get(position);
        holder.mName.setText(item.getCenterName());
        int res;
        res = item.getIconResource();

        holder.mIcon.setImageResource(res);
        // INVISIBLE rather than GONE, so the dot still holds its space and the row layout does not
        // shift.
        holder.mRedCircleView.setVisibility(item.isHasNotice() ? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(64614);
    }

    private void dispatchItemClick(int position, View v) {
        MethodBeat.i(64618);
        this.itemClickListener.onItemClick(v, position);
        MethodBeat.o(64618);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(64615);
        int count = items.size();
        MethodBeat.o(64615);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(64616);
        bindItem((VH) holder, position);
        MethodBeat.o(64616);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(64617);
        RecyclerView.ViewHolder viewHolder = createHeadViewHolder(parent, viewType);
        MethodBeat.o(64617);
        return viewHolder;
    }

    /**
     * 中心项点击回调
     */
    public static interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(ContactChoiceHeadCenterAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center_name)
        TextView mName;
        @BindView(R.id.iv_center_icon)
        ImageView mIcon;
        @BindView(R.id.red_circle)
        RedCircleView mRedCircleView;

        public VH(View itemView) {
            super(itemView);
            MethodBeat.i(64462);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(64462);
        }

    }

}
