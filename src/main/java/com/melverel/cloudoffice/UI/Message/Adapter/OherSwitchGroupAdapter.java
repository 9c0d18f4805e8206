package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.SelectableContactItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.List;

/**
 * 其他切换单位
 */
public class OherSwitchGroupAdapter extends RecyclerView.Adapter<OherSwitchGroupAdapter.GroupViewHolder> {

    public interface OnGroupClickListener {
        void onGroupClick(SelectableContactItem item);
    }

    private LayoutInflater inflater;
    private Context context;
    private List<SelectableContactItem> groups;
    private OnGroupClickListener listener;

    public void setListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list without copying and does not notify; the caller must refresh the
     * view.
     */
    public void setGroups(List<SelectableContactItem> groups) {
        this.groups = groups;
    }

    public OherSwitchGroupAdapter(Context context) {
        MethodBeat.i(57837);
        this.context = context;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(57837);
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(57838);
        View view = inflater.inflate(R.layout.a34, viewGroup, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        MethodBeat.o(57838);
        return holder;
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int i) {
        MethodBeat.i(57839);
        final SelectableContactItem item = groups.get(i);
        // An item whose subtitle equals the ff string gets a fixed avatar and no id row; any other
        // item loads its icon and shows its id. A null subtitle throws here.
        if (item.getSubtitle().equals(context.getResources().getString(R.string.ff))) {
            holder.avatarView.setImageResource(R.drawable.a31);
            holder.idLayout.setVisibility(View.GONE);
        } else {
            // The icon string also serves as the signature, so a changed icon string reloads the
            // image. Corners are rounded with a 50dp radius.
            GlideApp.with(context).load(ImageUrlHelper.getInstance().formatUrl(item.getIcon())).placeholder(R.drawable.a32).dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(item.getIcon()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 50.0F), 0)
                    })
                    .into(holder.avatarView);
            // Both branches set idLayout visibility, because recycled holders may carry the state
            // of an earlier row.
            holder.idLayout.setVisibility(View.VISIBLE);
            holder.idView.setText(item.getTitle4());
        }
        holder.nameView.setText(item.getSubtitle());

        // The mask overlay marks the selected item.
        holder.maskView.setVisibility(item.isSelected2() ? View.VISIBLE : View.GONE);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(58273);
                // No null check: a tap before setListener is called throws NullPointerException.
                listener.onGroupClick(item);
                MethodBeat.o(58273);
            }
        });
        MethodBeat.o(57839);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57840);
        // A null list shows zero rows.
        int count = groups == null ? 0 : groups.size();
        MethodBeat.o(57840);
        return count;
    }

    static class GroupViewHolder extends BaseRecycleViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        TextView idView;
        ImageView maskView;
        RelativeLayout itemLayout;
        LinearLayout idLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(58054);
            avatarView = (CircleImageView) itemView.findViewById(R.id.drawee_group);
            nameView = (TextView) itemView.findViewById(R.id.tv_group_name);
            idView = (TextView) itemView.findViewById(R.id.tv_group_id);
            maskView = (ImageView) itemView.findViewById(R.id.drawee_group_mask);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ll_item_layout);
            idLayout = (LinearLayout) itemView.findViewById(R.id.ll_group_id);
            MethodBeat.o(58054);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OherSwitchGroupAdapter.GroupViewHolder holder, int position) {
        MethodBeat.i(57841);
        bindGroupViewHolder(holder, position);
        MethodBeat.o(57841);
    }

    @Override
    public OherSwitchGroupAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(57842);
        OherSwitchGroupAdapter.GroupViewHolder holder = createGroupViewHolder(parent, viewType);
        MethodBeat.o(57842);
        return holder;
    }
}
