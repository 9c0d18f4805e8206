package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * Despite the type parameter, onBindViewHolder casts every element to TagInfo, so data must hold
 * TagInfo objects.
 */
public class TaskRemindAdapter<T> extends RecyclerView.Adapter<TaskRemindAdapter.ViewHolder> {

    private List<T> data;
    private RemindClickListener listener;
    private Context context;

    /**
     * Color index of the checked item, -1 when nothing is checked.
     */
    private int selectedPosition = -1;

    public TaskRemindAdapter(Context context) {
        this.context = context;
    }

    public interface RemindClickListener {
        void onItemClick(int position, TagInfo tagInfo);
    }

    public void setOnItemClickListener(RemindClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<T> data) {
        MethodBeat.i(81221);
        this.data = data;
        notifyDataSetChanged();
        MethodBeat.o(81221);
    }

    /**
     * The value is compared with each tag's color index, not its list position; -1 checks nothing.
     */
    public void setSelectedPosition(int position) {
        MethodBeat.i(81222);
        selectedPosition = position;
        notifyDataSetChanged();
        MethodBeat.o(81222);
    }

    @Override
    public TaskRemindAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(81223);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.afy, parent, false);
        ViewHolder vh = new ViewHolder(view);
        MethodBeat.o(81223);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MethodBeat.i(81224);
        // data must be set before binding; a null list throws here and in getItemCount.
        final TagInfo info = (TagInfo) data.get(position);

        holder.title.setText(info.getName());
        // A match on color index means several rows can show as checked if they share an index.
        if (selectedPosition == info.getColorIndex()) {
            holder.checkIcon.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.a21));
        } else {
            holder.checkIcon.setImageResource(R.drawable.tc);
        }
        // The position captured at bind time is reported, so listeners see the index the row had
        // when last bound.
        holder.container.setOnClickListener(v -> {
            notifyItemClicked(position, info, v);
        });
        MethodBeat.o(81224);
    }

    private void notifyItemClicked(int position, TagInfo info, View v) {
        MethodBeat.i(81228);
        if (listener != null) {
            listener.onItemClick(position, info);
        }
        MethodBeat.o(81228);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(81225);
        // Throws if setData has not been called yet.
        int n = data.size();
        MethodBeat.o(81225);
        return n;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public ImageView checkIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(81055);
            container = (LinearLayout) itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.text);
            checkIcon = (ImageView) itemView.findViewById(R.id.check);
            MethodBeat.o(81055);
        }
    }
}
