package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OptionLabel;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of OptionLabel items. Type 32 items get the sex radio row (view type 1), and every
 * other type gets the plain title and info row (view type 0).
 */
public class EmploymentAdapter extends RecyclerView.Adapter<EmploymentAdapter.VH> {

    public interface OnItemClickListener {
        void onItemClick(OptionLabel item);
    }

    public static abstract class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }

        protected abstract void bind(View itemView, OptionLabel item);
    }

    /**
     * Starts non-null, and setItems only clears and refills it, so the reference is never
     * replaced. Callers of getItems share this same list.
     */
    private List<OptionLabel> items = new ArrayList<>();
    private Context context;

    public EmploymentAdapter(Context context) {
        this.context = context;
    }

    public List<OptionLabel> getItems() {

        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Relies on OptionLabel.equals to find the old entry. The new object takes over the same
     * index, and only that row is redrawn. Nothing happens if no equal item is present.
     */
    public void replaceItem(OptionLabel optionLabel) {
        if (items != null) {
            int index = items.indexOf(optionLabel);
            if (index > -1) {
                items.remove(index);
                items.add(index, optionLabel);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Only the first type 64 item is updated; the loop stops after it. If there is none, the list
     * is left as it was and no refresh is triggered.
     */
    public void updateOtherItem(String otherText) {

        if (items != null) {
            for (OptionLabel optionLabel : items) {
                // 类型 64 为可输入文本的选项
                if (optionLabel.getType() == 64) {
                    optionLabel.setContent(otherText);
                    optionLabel.setValue(RecruitShareHelper.toDisplayValue(otherText));
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Copies the given list rather than keeping a reference to it. Passing null empties the
     * adapter.
     */
    public void setItems(List<OptionLabel> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The position must already be occupied, so this never appends at items.size(). On an empty
     * list every insert is ignored.
     */
    public void insertItem(int position, OptionLabel optionLabel) {
        if (items != null && position >= 0 && position < items.size()) {
            items.add(position, optionLabel);
            notifyItemInserted(position);
        }
    }

    private OnItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder;
        switch (viewType) {
            // Matches getItemViewType: 1 means the sex row. Any unknown value falls back to the
            // option layout.
            case 1:
                holder = new SexViewHolder(LayoutInflater.from(context).inflate(R.layout.item_employment_sex, parent, false));
                break;
            case 0:
            default:
                holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_employment_option, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        OptionLabel m = items.get(position);
        holder.bind(holder.itemView, m);
    }

    @Override
    public int getItemViewType(int position) {
        // 类型 32 为性别选项
        return (32 == items.get(position).getType()) ? 1 : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    private class ItemViewHolder extends VH {
        TextView title;
        TextView info;

        public ItemViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            info = (TextView) itemView.findViewById(R.id.info);
        }

        @Override
        protected void bind(View itemView, OptionLabel item) {
            title.setText(item.getTitle());
            info.setText(item.getInfo());
            // The listener is set again on each bind, so a recycled view always reports the item
            // it currently shows. Clicks within 1000 ms of the previous one are dropped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DisplayUtil.isFastClick(1000L)) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    private class SexViewHolder extends VH {
        TextView title;

        RadioGroup sexGroup;

        RadioButton unlimitedButton;
        RadioButton manButton;
        RadioButton womenButton;

        public SexViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            sexGroup = (RadioGroup) itemView.findViewById(R.id.radio_group_sex);
            unlimitedButton = (RadioButton) itemView.findViewById(R.id.sex_unlimited);
            manButton = (RadioButton) itemView.findViewById(R.id.sex_man);
            womenButton = (RadioButton) itemView.findViewById(R.id.sex_women);
        }

        /**
         * A sex value outside 0 to 2 leaves the previous check state on a recycled view.
         */
        @Override
        protected void bind(View itemView, final OptionLabel item) {
            sexGroup.setOnCheckedChangeListener(null);
            // 0 不限, 1 男, 2 女
            switch (item.getIndex()) {
                case 0:
                    unlimitedButton.setChecked(true);
                    break;
                case 1:
                    manButton.setChecked(true);
                    break;
                case 2:
                    womenButton.setChecked(true);
                    break;
            }

            // The previous item's listener was removed before the setChecked calls above, so
            // recycling a view does not overwrite that item's sex with this item's value.
            sexGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                applySexSelection(item, radioGroup, i);
            });
            title.setText(item.getTitle());
            // Clears any click listener so a tap on this row never reaches clickListener.
            itemView.setOnClickListener(null);
        }

        private static void applySexSelection(OptionLabel item, RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.sex_unlimited:
                    item.setIndex(0);
                    break;
                case R.id.sex_man:
                    item.setIndex(1);
                    break;
                case R.id.sex_women:
                    item.setIndex(2);
                    break;
            }
        }
    }
}
