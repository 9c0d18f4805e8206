package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.util.TypedValue;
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
import com.melverel.cloudoffice.UI.Message.model.CommonCenterModel;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.List;

/**
 * Header row of centre entries; every item view is forced to itemWidth when it is set.
 */
public class ChatMainHeadAdapter extends RecyclerView.Adapter<ChatMainHeadAdapter.VH> {

    private List<CommonCenterModel> items;
    private Context context;
    private ItemClickListener listener;
    /**
     * Never set within this class, so it stays 0 unless assigned elsewhere before views are
     * created.
     */
    private float itemWidth;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center_name)
        TextView mName;
        @BindView(R.id.iv_center_icon)
        ImageView mIcon;
        @BindView(R.id.red_circle)
        RedCircleView mRedCircleView;

        public VH(View itemView) {
            super(itemView);
            MethodBeat.i(57626);
            ButterKnife.bind(this, itemView);
            // English labels run longer, so the text shrinks to 12dp and the icon to 34dp square.
            if (LocaleManager.getInstance(context).isEnglishLocale()) {
                mName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                ViewGroup.LayoutParams params = mIcon.getLayoutParams();
                params.width = DensityUtil.dp2px(context, 34.0F);
                params.height = DensityUtil.dp2px(context, 34.0F);
                mIcon.setLayoutParams(params);
            }
            MethodBeat.o(57626);
        }
    }

    @Override
    public ChatMainHeadAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57971);
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.a03, parent, false);
        RelativeLayout mRlContent = view.findViewById(R.id.rl_content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlContent.getLayoutParams();
        // The params object is changed in place; the view is inflated but not yet laid out, so the
        // new width applies on first layout.
        if (itemWidth > 0) {
            params.width = (int) itemWidth;
        }
        ChatMainHeadAdapter.VH holder = new VH(view);
        MethodBeat.o(57971);
        return holder;
    }


    @Override

    public void onBindViewHolder(ChatMainHeadAdapter.VH holder, final int position) {
        MethodBeat.i(57972);
        if (listener != null) {
            // The click is bound only when a listener exists; a holder reused after the listener
            // is removed keeps its old click handler.
            holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
        }
        CommonCenterModel model = items.get(position);
        holder.mName.setText(model.getCenterName());
        int resId = model.getIconResource();
        holder.mIcon.setImageResource(resId);
        // INVISIBLE rather than GONE keeps the badge's space, so items stay aligned.
        holder.mRedCircleView.setVisibility(model.isHasNotice() ? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(57972);
    }


    private void onItemClicked(int position, View view) {
        MethodBeat.i(57976);
        listener.onItemClick(view, position);
        MethodBeat.o(57976);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57973);
        int size = items == null ? 0 : items.size();
        MethodBeat.o(57973);
        return size;
    }
}
