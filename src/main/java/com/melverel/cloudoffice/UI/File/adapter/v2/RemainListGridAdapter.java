package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.IndexedLabel;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Grid of the labels not yet chosen. Each label's background colour is picked by its index.
 */
public class RemainListGridAdapter extends AbstractBaseRecycleViewAdapter<IndexedLabel> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public RemainListGridAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RemainDetailViewHolder(inflateItemView(parent, R.layout.z8));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RemainDetailViewHolder detail = (RemainDetailViewHolder) holder;
        detail.label.setText(items.get(position).getLabel());
        detail.label.setBackground(createItemBackground(items.get(position).getIndex()));
        detail.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    public class RemainDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public RemainDetailViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.item_edit_remain_choose_view);
        }
    }

    /**
     * The pressed, checked and selected states all use the base colour darkened with factor 0.7.
     */
    private Drawable createItemBackground(int color) {
        int c = resolveColor(color);
        GradientDrawable background = createRoundBackground(c);
        GradientDrawable pressed = createRoundBackground(DisplayUtil.darkenColor(c, 0.7f));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressed);
        // A StateListDrawable uses the first state set that matches. This empty set matches
        // everything, so it has to stay last.
        stateListDrawable.addState(new int[]{}, background);
        return stateListDrawable;
    }

    private GradientDrawable createRoundBackground(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // Radius is in pixels, so corner rounding varies with screen density.
        background.setCornerRadius(10f);
        return background;
    }

    private View inflateItemView(ViewGroup parent, int resId) {
        // The parent is passed so the item's layout params are resolved, but not attached, because
        // RecyclerView attaches it itself.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    /**
     * Indices 0 to 6 map to seven colours. Any other value, including a negative one, falls back
     * to the colour for 0.
     */
    private int resolveColor(int index) {
        switch (index) {
            case 0:
                return context.getResources().getColor(R.color.gm);
            case 1:
                return context.getResources().getColor(R.color.gn);
            case 2:
                return context.getResources().getColor(R.color.go);
            case 3:
                return context.getResources().getColor(R.color.gp);
            case 4:
                return context.getResources().getColor(R.color.gq);
            case 5:
                return context.getResources().getColor(R.color.gr);
            case 6:
                return context.getResources().getColor(R.color.gs);
            default:
                return context.getResources().getColor(R.color.gm);
        }
    }
}
