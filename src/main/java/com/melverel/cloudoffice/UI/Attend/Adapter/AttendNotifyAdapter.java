package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.PunchRecordList;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists punch notifications, all sharing one row layout. Records only grow through appendRecords
 * until clearRecords empties the list.
 */
public class AttendNotifyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PunchRecordList.PunchRecord> records;

    private ItemListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(69641);
        bindHolder((NotifyHolder) holder, position);
        MethodBeat.o(69641);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(69642);
        NotifyHolder notifyHolder = createHolder(parent, viewType);
        MethodBeat.o(69642);
        return notifyHolder;
    }

    public AttendNotifyAdapter(Context context) {
        MethodBeat.i(69635);
        this.context = context;
        this.records = new ArrayList<>();
        MethodBeat.o(69635);
    }

    public NotifyHolder createHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(69636);
        View view = LayoutInflater.from(context).inflate(R.layout.a4_, parent, false);
        NotifyHolder notifyHolder = new NotifyHolder(view);
        MethodBeat.o(69636);
        return notifyHolder;
    }

    public void bindHolder(NotifyHolder holder, int position) {
        MethodBeat.i(69637);
        final PunchRecordList.PunchRecord item = records.get(position);
        holder.timeView.setVisibility(View.VISIBLE);
        // item.time is in seconds and is multiplied into milliseconds for Date. For example, 1,000
        // becomes 1,000,000 ms. The long literal makes the multiplication happen in long
        // arithmetic, so large second values do not overflow int.
        holder.timeView.setText(DateFormatUtil.getInstance().formatDate(new Date(item.time * 1000L)));
        holder.titleView.setText(item.title);
        holder.subTitleView.setText(item.subject);
        holder.contentView.setText(item.content);
        // Empty or null content hides the view, so rows with no body take no space.
        holder.contentView.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        // Loads the avatar with placeholder and error images and rounds its corners to a 20 dp
        // radius.
        GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(item.avatar))
                .placeholder(R.drawable.a32).error(R.mipmap.ga)
                .transform(new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 20.0F), 0)).into(holder.avatarView);
        // The lambdas capture the position at bind time. After later inserts without a rebind,
        // that value can differ from the row's current adapter position.
        holder.rootView.setOnLongClickListener(v -> {
            return onItemLongClicked(position, item, v);
        });
        holder.rootView.setOnClickListener(v -> {
            onItemClicked(position, item, v);
        });
        MethodBeat.o(69637);
    }

    private boolean onItemLongClicked(int position, PunchRecordList.PunchRecord item, View v) {
        MethodBeat.i(69644);
        if (listener != null) {
            listener.onItemLongClick(position, item);
        }
        MethodBeat.o(69644);
        // Returning true consumes the long press even with no listener, so the click handler never
        // fires for it.
        return true;
    }

    private void onItemClicked(int position, PunchRecordList.PunchRecord item, View v) {
        MethodBeat.i(69643);
        if (listener != null) {
            listener.onItemClick(position, item);
        }
        MethodBeat.o(69643);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(69638);
        int count = records.size();
        MethodBeat.o(69638);
        return count;
    }

    /**
     * Appends rather than replaces. The whole list is notified as changed, so every visible row
     * rebinds.
     */
    public void appendRecords(List<PunchRecordList.PunchRecord> records) {
        MethodBeat.i(69639);
        this.records.addAll(records);
        notifyDataSetChanged();
        MethodBeat.o(69639);
    }


    public void clearRecords() {
        MethodBeat.i(69640);
        this.records.clear();
        notifyDataSetChanged();
        MethodBeat.o(69640);
    }

    static class NotifyHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView timeView;
        private TextView titleView;
        private TextView subTitleView;
        private TextView contentView;
        private ImageView avatarView;

        /**
         * Views are looked up by id. A missing id leaves the field null, and the failure only
         * appears later in bindHolder.
         */
        NotifyHolder(View itemView) {
            super(itemView);
            MethodBeat.i(69634);
            rootView = itemView.findViewById(R.id.root_view);
            timeView = (TextView) itemView.findViewById(R.id.time);
            titleView = (TextView) itemView.findViewById(R.id.title);
            subTitleView = (TextView) itemView.findViewById(R.id.sub_title);
            contentView = (TextView) itemView.findViewById(R.id.content);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            MethodBeat.o(69634);
        }
    }

    public interface ItemListener {
        void onItemLongClick(int position, PunchRecordList.PunchRecord record);

        void onItemClick(int position, PunchRecordList.PunchRecord record);
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }
}
