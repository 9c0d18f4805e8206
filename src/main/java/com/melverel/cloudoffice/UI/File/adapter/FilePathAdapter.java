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
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;

import java.util.ArrayList;
import java.util.List;

public class FilePathAdapter extends RecyclerView.Adapter {
    Context context;

    List<FilePathModel> paths;

    private OnPathItemClickListener listener;

    private boolean selectable = false;

    public FilePathAdapter(Context context, ArrayList<FilePathModel> paths) {
        this.context = context;
        this.paths = paths;
    }

    public List<FilePathModel> getPaths() {
        return paths;
    }

    public void setOnItemClickListener(OnPathItemClickListener onPathItemClickListener) {
        this.listener = onPathItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(48761);
        FilePathViewHolder viewHolder = createPathHolder(parent, viewType);
        MethodBeat.o(48761);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(48760);
        bindPathHolder((FilePathViewHolder) holder, position);
        MethodBeat.o(48760);
    }

    public void setSelectable(boolean can){
        MethodBeat.i(48756);
        selectable = can;
        notifyDataSetChanged();
        MethodBeat.o(48756);
    }


    /** The last crumb shows its arrow only while the folder holds files. */
    public void setHasFiles(boolean hasFiles) {
        setSelectable(hasFiles);
    }

    public FilePathViewHolder createPathHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(48757);
        FilePathViewHolder viewHolder = new FilePathViewHolder(LayoutInflater.from(context).inflate(R.layout.z_, parent, false));
        MethodBeat.o(48757);
        return viewHolder;
    }

    public void bindPathHolder(FilePathViewHolder holder, final int position) {
        MethodBeat.i(48758);
        TextPaint tp = holder.title.getPaint();
        if (holder.getAdapterPosition() == paths.size() - 1) {
            holder.title.setText(paths.get(position).getName().replaceAll("[\t\r\n]", ""));
            holder.arrow.setVisibility(selectable ? View.VISIBLE : View.GONE);
            tp.setFakeBoldText(true);
        } else {
            holder.title.setText(paths.get(position).getName().replaceAll("[\t\r\n]", ""));
            holder.arrow.setVisibility(View.VISIBLE);
            tp.setFakeBoldText(false);
        }
        holder.title.setOnClickListener(view -> onPathClick(position, view));
        MethodBeat.o(48758);
    }

    private void onPathClick(int position, View view) {
        MethodBeat.i(48762);
        com.annimon.stream.Optional.ofNullable(listener).ifPresent(l -> l.onItemClick(view, position));
        MethodBeat.o(48762);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(48759);
        int size = paths.size();
        MethodBeat.o(48759);
        return size;
    }

    static class FilePathViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ImageView arrow;

        public FilePathViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(49051);
            title = (TextView) itemView.findViewById(R.id.title);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            MethodBeat.o(49051);
        }
    }

    public interface OnPathItemClickListener {
        void onItemClick(View view, int position);
    }
}
