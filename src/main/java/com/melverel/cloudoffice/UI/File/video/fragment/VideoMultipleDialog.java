package com.melverel.cloudoffice.UI.File.video.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.monitor.DisplayUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import rx.functions.Action1;

/**
 * Playback speed picker shown as a horizontal strip of fixed options from 0.5x to 2x.
 */
public class VideoMultipleDialog extends BasePopupWindow<VideoMultipleDialog.SpeedOption> {

    private Context context;

    private MultipleAdapter adapter;

    public VideoMultipleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initContent(Context context) {
        MethodBeat.i(47168);
        View view = LayoutInflater.from(context).inflate(R.layout.nh, null);
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        items.add(new SpeedOption("0.5", 0.5f));
        items.add(new SpeedOption("0.75", 0.75f));
        items.add(new SpeedOption("1", 1f));
        items.add(new SpeedOption("1.25", 1.25f));
        items.add(new SpeedOption("1.5", 1.5f));
        items.add(new SpeedOption("1.75", 1.75f));
        items.add(new SpeedOption("2", 2f));
        adapter = new MultipleAdapter(context, items);
        // Selecting an option reports it to the owner and then closes the popup.
        adapter.setClickCallback(this::onItemSelected);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setContentView(view);
        MethodBeat.o(47168);
    }

    private void onItemSelected(SpeedOption option) {
        MethodBeat.i(47172);
        if (selectionCallback != null) {
            selectionCallback.call(option);
        }
        this.dismiss();
        MethodBeat.o(47172);
    }

    public void selectSpeed(float speed) {
        MethodBeat.i(47169);
        // Lookup works because SpeedOption equality compares speed only; a speed not in the list
        // gives -1, which leaves no item highlighted.
        int index = items.indexOf(new SpeedOption(speed));
        adapter.setSelectedIndex(index);
        MethodBeat.o(47169);
    }

    private Action1<VideoMultipleDialog.SpeedOption> selectionCallback;

    public void setSelectionCallback(Action1<VideoMultipleDialog.SpeedOption> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public void showPopup(View anchor, boolean recal) {
        MethodBeat.i(47170);
        if (recal) {
            View view = getContentView();
            // Measures the content so its height can be used; the width is set to the shorter
            // screen side instead.
            view.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
            setWidth((int) Math.min(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context)));
            setHeight(view.getMeasuredHeight());
        } else {
            measureContent();
        }
        showAsDropDown(anchor);
        MethodBeat.o(47170);
    }

    @Override
    public void showAsDropDown(View anchor) {
        MethodBeat.i(47171);
        // Drops below the anchor aligned to its start edge with no offset.
        PopupWindowCompat.showAsDropDown(this, anchor, 0, 0, Gravity.START);
        MethodBeat.o(47171);
    }


    /**
     * Adapter over the dialog's own option list; shares that list, so it must not change while
     * shown.
     */
    public class MultipleAdapter extends RecyclerView.Adapter {
        private List<SpeedOption> items;
        private Context context;
        private int selectedIndex;

        private Action1<VideoMultipleDialog.SpeedOption> clickCallback;

        public MultipleAdapter(Context context, List<SpeedOption> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodBeat.i(47148);
            ItemViewHolder holder = createItemHolder(parent, viewType);
            MethodBeat.o(47148);
            return holder;
        }

        @NonNull
        public ItemViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            MethodBeat.i(47143);
            View view = LayoutInflater.from(context).inflate(R.layout.aje, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            MethodBeat.o(47143);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MethodBeat.i(47147);
            bindItem((ItemViewHolder) holder, position);
            MethodBeat.o(47147);
        }

        public void bindItem(@NonNull ItemViewHolder holder, int position) {
            MethodBeat.i(47144);
            final SpeedOption item = items.get(position);
            // Appends a unit string resource to the label, e.g. "1.5" plus the suffix.
            holder.tvContent.setText(String.format(Locale.CHINA, "%s%s", item.getLabel(), context.getString(R.string.dda)));
            holder.itemView.setSelected(selectedIndex == position);
            holder.itemView.setOnClickListener(view -> onItemClicked(item, position, view));
            MethodBeat.o(47144);
        }

        private void onItemClicked(SpeedOption item, int position, View view) {
            MethodBeat.i(47149);
            if (clickCallback != null) {
                // Callback runs before the highlight moves; here it dismisses the popup.
                clickCallback.call(item);
            }
            selectedIndex = position;
            // Full refresh so the old and new highlighted items both redraw.
            notifyDataSetChanged();
            MethodBeat.o(47149);
        }

        public void setClickCallback(Action1<VideoMultipleDialog.SpeedOption> clickCallback) {
            this.clickCallback = clickCallback;
        }

        public void setSelectedIndex(int selectedIndex) {
            MethodBeat.i(47145);
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
            MethodBeat.o(47145);
        }

        @Override
        public int getItemCount() {
            MethodBeat.i(47146);
            int size = this.items.size();
            MethodBeat.o(47146);
            return size;
        }
    }

    static class ItemViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SpeedOption {
        private String label;
        private float speed;

        public SpeedOption(float speed) {
            this.speed = speed;
        }

        public SpeedOption(String label, float speed) {
            this.label = label;
            this.speed = speed;
        }

        public String getLabel() {
            return label;
        }

        public float getSpeed() {
            return speed;
        }

        // Options are equal when their speeds match; the label is ignored
        @Override
        public boolean equals(Object obj) {
            MethodBeat.i(47121);
            if (this == obj) {
                MethodBeat.o(47121);
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                MethodBeat.o(47121);
                return false;
            }
            boolean result = Float.compare(((SpeedOption) obj).speed, speed) == 0;
            MethodBeat.o(47121);
            return result;
        }

        @Override
        public int hashCode() {
            MethodBeat.i(47122);
            // Hashes only speed to stay consistent with equals.
            int hash = Objects.hash(speed);
            MethodBeat.o(47122);
            return hash;
        }
    }
}
