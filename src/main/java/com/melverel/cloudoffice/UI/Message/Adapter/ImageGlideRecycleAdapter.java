package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.Util.CookieGlideUrl;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for a grid of chat images split into date headers (view type 1) and image cells (view
 * type 2). In select mode, tapping an image toggles its check state instead of opening it.
 */
public class ImageGlideRecycleAdapter extends RecyclerView.Adapter<ImageGlideRecycleAdapter.BaseViewHolder2> {

    private Context context;
    private LayoutInflater inflater;
    private List<ChatMessage4> items;
    private OnPicItemClickListener picClickListener;
    private OnCheckedListener checkedListener;
    private boolean selectMode;//图片多选模式

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        MethodBeat.i(58300);
        bindItem(holder, position);
        MethodBeat.o(58300);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(58301);
        BaseViewHolder2 holder = buildViewHolder(parent, viewType);
        MethodBeat.o(58301);
        return holder;
    }

    public void setOnCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnPicItemClickListener {
        void onPicItemClick(List<PictureMessage> chatMessage4, int startPosition, View v, int position);
    }

    public void setOnPicItemClickListener(OnPicItemClickListener clickListener) {
        this.picClickListener = clickListener;
    }

    public ImageGlideRecycleAdapter(Context context) {
        MethodBeat.i(58291);
        this.context = context;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(58291);
    }

    public void setItems(List<ChatMessage4> items) {
        this.items = items;
    }

    //去掉所有的选中状态
    public void clearSelection() {
        MethodBeat.i(58292);
        if (null != items) {

            // Only messages that are currently checked get reset. Afterwards the whole list is
            // rebound, so every visible checkbox redraws unchecked.
            com.annimon.stream.Stream.of(items)
                    .filter((com.annimon.stream.function.Predicate<ChatMessage4>) chatMessages -> {
                        MethodBeat.i(58305);
                        boolean checked = chatMessages.isChecked();
                        MethodBeat.o(58305);
                        return checked;
                    })
                    .forEach(chatMessages -> {
                        MethodBeat.i(58304);
                        chatMessages.setChecked(false);
                        MethodBeat.o(58304);
                    });

            notifyDataSetChanged();
        }
        MethodBeat.o(58292);
    }

    /**
     * Switching mode redraws all rows. When select mode is off, binding also clears each image's
     * checked flag.
     */
    public void setSelectMode(boolean selectMode) {
        MethodBeat.i(58293);
        this.selectMode = selectMode;
        notifyDataSetChanged();
        MethodBeat.o(58293);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public BaseViewHolder2 buildViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(58294);
        // Type 1 inflates a date header and type 2 an image cell. Any other type builds a holder
        // on a null view, so items must only carry type 1 or 2.
        if (viewType == 1) {
            BaseViewHolder2 holder = new DateViewHolder(inflater.inflate(R.layout.zf, parent, false));
            MethodBeat.o(58294);
            return holder;
        } else if (viewType == 2) {
            BaseViewHolder2 holder = new ImageViewHolder(inflater.inflate(R.layout.ze, parent, false));
            MethodBeat.o(58294);
            return holder;
        } else {
            BaseViewHolder2 holder = new DateViewHolder(null);
            MethodBeat.o(58294);
            return holder;
        }
    }

    public void bindItem(BaseViewHolder2 holder, int position) {
        MethodBeat.i(58295);
        if (getItemViewType(position) == 1) {
            String txt;
            // getTime() is in seconds, so it is multiplied by 1000 to get milliseconds. For
            // example, 1700000000 becomes 1700000000000L. Dates in the current week show a fixed
            // label; other dates show month and day.
            if (CalendarDateFormatter.isSameWeek(items.get(position).getTime() * 1000L)) {
                txt = "本周";
            } else {
                txt = CalendarDateFormatter.formatMonthDay(new Date(items.get(position).getTime() * 1000L));
            }

            holder.dateText.setText(txt);
        } else if (getItemViewType(position) == 2) {


            if (isSelectMode()) {
                //显示选择框
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checkbox look comes from the item's checked flag, not from the view's
                // selected state. This keeps a recycled view from showing the previous item's
                // check.
                if (items.get(position).isChecked()) {
                    holder.checkBox.setBackground(context.getResources().getDrawable(R.mipmap.a07));
                } else {
                    holder.checkBox.setBackground(context.getResources().getDrawable(R.mipmap.a06));
                }
            } else {
                //隐藏选择框
                holder.checkBox.setVisibility(View.GONE);
                // Leaving select mode drops the selection as each row binds. Rows that are never
                // rebound keep their flag until clearSelection runs.
                items.get(position).setChecked(false);
            }
            bindImage(holder.image, items.get(position), holder.checkBox, position, holder.tagView);
        }
        MethodBeat.o(58295);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(58296);
        // A null list counts as empty. getItemViewType and bindItem, however, assume the list is
        // non-null whenever the count is above zero.
        int count = items == null ? 0 : items.size();
        MethodBeat.o(58296);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(58297);
        int type = items.get(position).getItemType();
        MethodBeat.o(58297);
        return type;
    }

    /**
     * Items with no picture are left unbound. The image, GIF tag and click handlers from a
     * recycled holder stay in place for them.
     */
    protected void bindImage(ImageView image, final ChatMessage4 chatMessage4, final CheckBox checkBox, final int position, ImageView tagView) {
        MethodBeat.i(58298);
        final PictureMessage message = chatMessage4.getPicture();
        if (null == message) {
            MethodBeat.o(58298);
            return;
        }

        if (message.isGif()) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // A missing URL is passed on as an empty string rather than null before it is resolved.
        // The cookie-carrying URL wrapper then loads it.
        String url = UrlUtils.resolveImageUrl(TextUtils.isEmpty(message.getUrl()) ? "" : message.getUrl());
        GlideApp.with(context).asBitmap().load((Object) new CookieGlideUrl(url)).placeholder(R.drawable.a32).error(R.mipmap.ga).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(image);
        // Clicks are throttled to one per 300 ms so a double tap cannot toggle twice or open the
        // viewer twice. In normal mode the listener receives a one-element list that starts at
        // index 0.
        RxView.clicks(image).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(l -> {
                    MethodBeat.i(58303);
                    if (isSelectMode()) {
                        toggleSelection(checkBox, chatMessage4);
                    } else {
                        if (null != picClickListener) {
                            List<PictureMessage> chat = new ArrayList<>();
                            chat.add(message);
                            picClickListener.onPicItemClick(chat, 0, image, position);
                        }
                    }
                    MethodBeat.o(58303);
                });
        // A tap on the checkbox goes through the same branch as a tap on the image, so both toggle
        // in select mode.
        RxView.clicks(checkBox).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(l -> {
                    MethodBeat.i(58302);
                    if (isSelectMode()) {
                        toggleSelection(checkBox, chatMessage4);
                    } else {
                        if (null != picClickListener) {
                            List<PictureMessage> chat = new ArrayList<>();
                            chat.add(message);
                            picClickListener.onPicItemClick(chat, 0, image, position);
                        }
                    }
                    MethodBeat.o(58302);
                });
        MethodBeat.o(58298);
    }

    /**
     * The new state is the inverse of the message's checked flag. It is set on the view first,
     * then copied into the message, so a recycled view's stale selected state is ignored.
     */
    protected void toggleSelection(CheckBox checkBox, ChatMessage4 chatMessage4) {
        MethodBeat.i(58299);
        checkBox.setSelected(!chatMessage4.isChecked());
        if (checkBox.isSelected()) {
            checkBox.setBackground(context.getResources().getDrawable(R.mipmap.a07));
        } else {
            checkBox.setBackground(context.getResources().getDrawable(R.mipmap.a06));
        }
        chatMessage4.setChecked(checkBox.isSelected());

        if (null != checkedListener) {
            checkedListener.onChecked(chatMessage4);
        }
        MethodBeat.o(58299);
    }

    class DateViewHolder extends BaseViewHolder2 {
        public DateViewHolder(View v) {
            super(v);
            MethodBeat.i(58271);
            dateText = v.findViewById(R.id.title_date_txt);
            MethodBeat.o(58271);
        }
    }

    class ImageViewHolder extends BaseViewHolder2 {
        public ImageViewHolder(View v) {
            super(v);
            MethodBeat.i(58044);
            image = v.findViewById(R.id.iamge_query);
            checkBox = v.findViewById(R.id.chk);
            tagView = v.findViewById(R.id.tagGif);
            MethodBeat.o(58044);
        }
    }


    /**
     * One shared holder type: date holders fill only dateText, and image holders fill only image,
     * checkBox and tagView.
     */
    class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View v) {
            super(v);
        }

        TextView dateText;
        ImageView image;
        CheckBox checkBox;
        ImageView tagView;

    }

    public interface OnCheckedListener {
        void onChecked(ChatMessage4 chatMessage4);
    }
}
