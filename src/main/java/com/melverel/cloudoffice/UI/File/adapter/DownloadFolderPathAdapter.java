package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Breadcrumb adapter for a download folder path: one row per path segment, the last segment drawn
 * in bold.
 */
public class DownloadFolderPathAdapter extends RecyclerView.Adapter {
    Context context;

    List<String> paths;

    private OnDownloadItemClickListener listener;

    private boolean selectable = false;

    /**
     * The list is kept by reference, not copied, so changes the caller makes show up after a
     * notify call.
     */
    public DownloadFolderPathAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setOnItemClickListener(OnDownloadItemClickListener onDownloadItemClickListener) {
        this.listener = onDownloadItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(48791);
        DownloadPathViewHolder viewHolder = createPathHolder(parent, viewType);
        MethodBeat.o(48791);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(48790);
        bindPathHolder((DownloadPathViewHolder) holder, position);
        MethodBeat.o(48790);
    }


    public DownloadPathViewHolder createPathHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(48787);
        DownloadPathViewHolder viewHolder = new DownloadPathViewHolder(LayoutInflater.from(context).inflate(R.layout.z9, parent, false));
        MethodBeat.o(48787);
        return viewHolder;
    }

    /**
     * Both branches show the arrow, so the only difference between the last row and the others is
     * the bold text.
     */
    public void bindPathHolder(DownloadPathViewHolder holder, final int position) {
        MethodBeat.i(48788);
        TextPaint tp = holder.title.getPaint();
        // Compares the holder's adapter position, not the bound position, so during a pending
        // layout change the bold choice can use a different index than the text.
        if (holder.getAdapterPosition() == paths.size() - 1) {
            holder.title.setText(paths.get(position));
            holder.arrow.setVisibility(View.VISIBLE);
            tp.setFakeBoldText(true);
        } else {
            holder.title.setText(paths.get(position));
            holder.arrow.setVisibility(View.VISIBLE);
            tp.setFakeBoldText(false);
        }
        // The click captures the position passed at bind time; a holder that is reused is rebound
        // and gets a new listener.
        holder.title.setOnClickListener(view -> onPathClick(position, view));
        MethodBeat.o(48788);
    }

    private void onPathClick(int position, View view) {
        MethodBeat.i(48792);
        // The listener is wrapped so that a click with no listener set does nothing instead of
        // throwing.
        com.annimon.stream.Optional.ofNullable(listener).ifPresent(l -> l.onItemClick(view, position));
        MethodBeat.o(48792);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(48789);
        int size = paths.size();
        MethodBeat.o(48789);
        return size;
    }

    static class DownloadPathViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ImageView arrow;

        public DownloadPathViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(49052);
            title = (TextView) itemView.findViewById(R.id.title);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow_left);
            MethodBeat.o(49052);
        }
    }

    public interface OnDownloadItemClickListener {
        void onItemClick(View view, int position);
    }
}
