package com.melverel.cloudoffice.UI.recruit.adapter;

import com.annimon.stream.Optional;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for a resume's attachment rows. Each row shows name, formatted size and an icon, and
 * reports open and download taps to one listener.
 */
public class RecruitAttachmentsAdapter extends RecyclerView.Adapter<RecruitAttachmentsAdapter.ViewHolder> {

    private List<Resume.Attachment> attachments;
    private OnAttachmentClickListener listener;

    public RecruitAttachmentsAdapter() {
        MethodBeat.i(39519);
        attachments = new ArrayList<>();
        MethodBeat.o(39519);
    }

    /**
     * Passing false lets a caller clear and refill with a single notifyDataSetChanged, which is
     * how replaceItems uses it.
     */
    public void clearItems(boolean notifyUpdate) {
        MethodBeat.i(39520);
        attachments.clear();
        if (notifyUpdate) {
            notifyDataSetChanged();
        }
        MethodBeat.o(39520);
    }

    /**
     * Appends to the existing rows rather than replacing them. A null list throws from addAll,
     * because unlike the channel adapter there is no null check here.
     */
    public void addItems(List<Resume.Attachment> attachments) {
        MethodBeat.i(39521);
        this.attachments.addAll(attachments);
        notifyDataSetChanged();
        MethodBeat.o(39521);
    }

    /**
     * Clears without notifying, then addItems refreshes once, so the list is never shown empty in
     * between.
     */
    public void replaceItems(List<Resume.Attachment> newAttachments) {
        MethodBeat.i(39522);
        clearItems(false);
        addItems(newAttachments);
        MethodBeat.o(39522);
    }

    public void setListener(OnAttachmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39527);
        ViewHolder holder = inflateViewHolder(parent, viewType);
        MethodBeat.o(39527);
        return holder;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39523);
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ajh, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        MethodBeat.o(39523);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MethodBeat.i(39526);
        bindItem(holder, position);
        MethodBeat.o(39526);
    }

    /**
     * Binding sets text, icon and both click streams again on every rebind, so a recycled holder
     * never keeps a previous attachment's data.
     */
    public void bindItem(ViewHolder holder, int position) {
        MethodBeat.i(39524);
        final Resume.Attachment attachment = attachments.get(position);
        holder.tv_file_name.setText(attachment.getName());
        holder.tv_file_size.setText(FileUtils.formatFileSize(attachment.getSize()));

        String uri = attachment.getUrl();
        if (!FileUtils.isImageFile(attachment.getName()) || TextUtils.isEmpty(uri)) {
            uri = "drawable://" + FileUtils.getIconByExtension(attachment.getName());
        }

        GlideApp.with(holder.iv_icon.getContext())
                .load(uri)
                .error(R.drawable.ahn)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        MethodBeat.i(39326);
                        holder.iv_icon.setImageResource(FileUtils.getIconByExtension(attachment.getName()));
                        MethodBeat.o(39326);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        boolean r = false;
                        MethodBeat.i(39327);
                        MethodBeat.o(39327);
                        return r;
                    }
                })
                .into(holder.iv_icon);

        // Taps are throttled to 800 ms per view, so a double tap does not open or download twice.
        RxView.clicks(holder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(voidBlock -> openAttachment(attachment, voidBlock));
        RxView.clicks(holder.tv_download)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(voidBlock -> downloadAttachment(attachment, voidBlock));
        MethodBeat.o(39524);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39525);
        int count = attachments.size();
        MethodBeat.o(39525);
        return count;
    }

    /**
     * Does nothing when no listener is set. The wrapper around listener only runs the callback for
     * a present value.
     */
    private void downloadAttachment(Resume.Attachment attachment, Void aVoid) {
        MethodBeat.i(39528);
        Optional.ofNullable(listener)
                .ifPresent(onItemClickListener -> notifyDownload(attachment, onItemClickListener));
        MethodBeat.o(39528);
    }

    /**
     * The true flag marks a download. notifyOpen passes false for the same callback.
     */
    private static void notifyDownload(Resume.Attachment attachment, OnAttachmentClickListener onAttachmentClickListener) {
        MethodBeat.i(39529);
        onAttachmentClickListener.onItemClick(true, attachment);
        MethodBeat.o(39529);
    }

    private void openAttachment(Resume.Attachment attachment, Void aVoid) {
        MethodBeat.i(39530);
        Optional.ofNullable(listener)
                .ifPresent(onItemClickListener -> notifyOpen(attachment, onItemClickListener));
        MethodBeat.o(39530);
    }

    private static void notifyOpen(Resume.Attachment attachment, OnAttachmentClickListener onAttachmentClickListener) {
        MethodBeat.i(39531);
        onAttachmentClickListener.onItemClick(false, attachment);
        MethodBeat.o(39531);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_file_name)
        TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        TextView tv_file_size;
        @BindView(R.id.tv_download)
        TextView tv_download;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(39606);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(39606);
        }
    }

    /**
     * A single callback for both actions, told apart by isDownload.
     */
    public interface OnAttachmentClickListener {
        void onItemClick(boolean isDownload, Resume.Attachment attachment);
    }
}
