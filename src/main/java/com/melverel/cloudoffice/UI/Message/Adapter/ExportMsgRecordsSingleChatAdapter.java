package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ContactInfo;
import com.melverel.cloudoffice.UI.Message.model.ExportRecord;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RecyclerView adapter listing contacts for exporting single-chat records; selection state lives
 * on each ContactInfo, so it survives rebinding and is read back by getCheckedCount and
 * getCheckedRecords.
 */
public class ExportMsgRecordsSingleChatAdapter extends RecyclerView.Adapter {

    public interface SelectionListener {
        void onSelectionChanged();

    }

    private List<ContactInfo> items = new ArrayList<>();

    private SelectionListener listener;

    private Context context;

    public ExportMsgRecordsSingleChatAdapter(Context context, SelectionListener listener) {
        MethodBeat.i(57879);
        this.listener = listener;
        this.context = context;
        MethodBeat.o(57879);
    }


    /**
     * Pass false when more items will be added right after, so the list is redrawn once instead of
     * twice.
     */
    public void clearItems(boolean notifyDataSetChanged) {
        MethodBeat.i(57880);
        items.clear();
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
        MethodBeat.o(57880);
    }

    /**
     * A null list adds nothing but still triggers a full refresh, so the view always matches the
     * items.
     */
    public void addItems(List<ContactInfo> newsItems) {
        MethodBeat.i(57881);
        if (newsItems != null) {
            items.addAll(newsItems);
        }
        notifyDataSetChanged();
        MethodBeat.o(57881);
    }

    /**
     * Clears without notifying, then addItems notifies once; an empty or null list leaves an empty
     * adapter.
     */
    public void reloadItems(List<ContactInfo> newsitems) {
        MethodBeat.i(57882);
        clearItems(false);
        addItems(newsitems);
        MethodBeat.o(57882);
    }

    /**
     * Counts items whose selected flag is true; the stream count is narrowed to int, which holds
     * for any list an adapter can show.
     */
    public int getCheckedCount() {
        MethodBeat.i(57883);
        int count = (int) com.annimon.stream.Stream
                .of(items)
                .filter((com.annimon.stream.function.Predicate<ContactInfo>) contactInfo -> contactInfo.getSelected())
                .count();
        MethodBeat.o(57883);
        return count;
    }

    /**
     * Resets every flag and redraws all rows so checkboxes match; the listener is not called here.
     */
    public void clearSelection() {
        MethodBeat.i(57884);
        com.annimon.stream.Stream.of(items).forEach(contactInfo -> contactInfo.setSelected(false));
        notifyDataSetChanged();
        MethodBeat.o(57884);
    }

    /**
     * 获取选中的消息记录
     */
    public SerializableItemList getCheckedRecords() {
        // Builds one ExportRecord per selected contact, keeping list order; with nothing selected
        // the result wraps an empty list.
        MethodBeat.i(57885);
        List<ExportRecord> records = new ArrayList<>();
        com.annimon.stream.Stream.of(items).filter((com.annimon.stream.function.Predicate<ContactInfo>) contactInfo -> contactInfo.getSelected()).forEach(contactInfo -> {
                records.add(new ExportRecord(contactInfo.getContactId(), contactInfo.getContactName()));
        });
        SerializableItemList exportRecords = new SerializableItemList(records);
        MethodBeat.o(57885);
        return exportRecords;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57886);
        ViewHolder viewHolder = new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.aj_, parent, false)
        );
        MethodBeat.o(57886);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        MethodBeat.i(57887);
        ContactInfo info = items.get(position);
        // Set on every bind because holders are recycled and would otherwise show another row's
        // state.
        holder.checked_view.setSelected(info.getSelected());
        holder.tv_user_name.setText(info.getContactName());


        // The group badge is hidden for the session's own group and shown only for another group
        // with a non-empty logo URL.
        if (AccountUtil.getSessionUid().equals(info.getGid())) {
            holder.logo.setVisibility(View.GONE);

        } else {
            AccountManager2.AccountGroup accountGroup = AccountUtil.getAccountInfo(info.getGid());
            if (accountGroup != null && !TextUtils.isEmpty(accountGroup.getUrl())) {
                holder.logo.setVisibility(View.VISIBLE);
                GlideApp.with(holder.logo.getContext()).load(ImageUrlHelper.getInstance().buildUrl(accountGroup.getUrl()))
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(0)).placeholder(R.drawable.a08).dontAnimate()
                        .signature(new com.bumptech.glide.signature.ObjectKey(accountGroup.getUrl())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(holder.logo);
            } else {
                // Also needed on recycle so a badge from a previous row does not stay visible.
                holder.logo.setVisibility(View.GONE);
            }
        }

        //成员分组
        CloudContact contact = CloudContactHelper.getInstance().findContact(info.getGid(), info.getContactId());
        // Category label only when the contact is found and has a non-empty name; hidden otherwise
        // for the same recycling reason.
        if (contact != null && !TextUtils.isEmpty(contact.getCateName())) {
            holder.tv_cate.setText(contact.getCateName());
            holder.tv_cate.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cate.setVisibility(View.GONE);
        }

        new GlideImageBuilder(context)
                .setUrl(info.getFaceL())
                .setSkipTransform(false)
                .setHighlight(true)
                .load(holder.iv_user_face);

        // Clicks are throttled to one per 800 ms so a double tap does not toggle twice; a new
        // subscription is made on every bind.
        RxView.clicks(holder.checked_view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(unused -> {
                    // Flips the model flag, redraws, then tells the listener so counts can update.
                    info.setSelected(!info.getSelected());
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                });
        MethodBeat.o(57887);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57890);
        ViewHolder viewHolder = inflateViewHolder(parent, viewType);
        MethodBeat.o(57890);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(57889);
        bindItem((ViewHolder) holder, position);
        MethodBeat.o(57889);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57888);
        int size = items.size();
        MethodBeat.o(57888);
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checked_view)
        ThemeCheckView checked_view;
        @BindView(R.id.iv_user_face)
        ImageView iv_user_face;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_cate)
        TextView tv_cate;
        @BindView(R.id.logo)
        CircleImageView logo;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(58138);
            ButterKnife.bind(this, view);
            MethodBeat.o(58138);
        }
    }
}
