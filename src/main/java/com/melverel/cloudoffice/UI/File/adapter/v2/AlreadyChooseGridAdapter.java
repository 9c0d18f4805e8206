package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.IndexedLabel;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class AlreadyChooseGridAdapter extends AbstractBaseRecycleViewAdapter<IndexedLabel> {
    private View createItemView(ViewGroup parent, int resource) {
        MethodBeat.i(48797);

        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);

        MethodBeat.o(48797);

        return view;
    }

    public AlreadyChooseGridAdapter(Context context) {

        super(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(48798);

        View itemView = createItemView(parent, R.layout.z7);

        RecyclerView.ViewHolder holder = new AlreadyChooseItemDetailViewHolder(itemView);

        MethodBeat.o(48798);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MethodBeat.i(48799);

        // Safe cast only because onCreateViewHolder always builds this holder type for every view
        // type.
        AlreadyChooseItemDetailViewHolder i = (AlreadyChooseItemDetailViewHolder) holder;
        i.subjectView.setText(items.get(position).getLabel());

        // The background color follows the item's index, so items with equal indexes share a
        // color.
        i.subjectView.setBackground(createBackground(items.get(position).getIndex()));
        i.subjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(48813);

                // the last remaining item with index 0 cannot be clicked away
                if (items.size() == 1) {
                    // position was captured at bind time, so it can be stale if items change
                    // without a rebind.
                    if (items.get(position).getIndex() == 0) {
                        MethodBeat.o(48813);
                        return;
                    }
                }
                if (listener != null) {
                    listener.onItemClick(position);
                }
                MethodBeat.o(48813);
            }
        });
        MethodBeat.o(48799);
    }

    /**
     * Pressed, checked and selected states all share the darker fill; the empty state set comes
     * last because StateListDrawable picks the first matching entry, and an empty set matches
     * everything.
     */
    private Drawable createBackground(int index) {
        MethodBeat.i(48800);
        int color = getTagColor(index);
        GradientDrawable background=createRoundedBackground(color);
        // The pressed fill is the base color scaled by 0.7.
        GradientDrawable pressBackground=createRoundedBackground(DisplayUtil.scaleColor(color,0.7f));
        StateListDrawable stateListDrawable=new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},pressBackground);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked},pressBackground);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected},pressBackground);
        stateListDrawable.addState(new int[]{},background);
        MethodBeat.o(48800);
        return stateListDrawable;
    }
    private GradientDrawable createRoundedBackground(int fillColor) {
        MethodBeat.i(48801);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        // The radius is 10 raw pixels, not density-scaled, so corners look smaller on denser
        // screens.
        gradientDrawable.setCornerRadius(10);
        MethodBeat.o(48801);
        return gradientDrawable;
    }

    /**
     * Indexes 0 to 6 each map to their own color resource; any other index, negative included,
     * falls back to the index 0 color.
     */
    private int getTagColor(int index) {
        MethodBeat.i(48802);
        switch (index) {
            case 0: {
                int color = context.getResources().getColor(R.color.gm);
                MethodBeat.o(48802);
                return color;
            }
            case 1: {
                int color = context.getResources().getColor(R.color.gn);
                MethodBeat.o(48802);
                return color;
            }
            case 2: {
                int color = context.getResources().getColor(R.color.go);
                MethodBeat.o(48802);
                return color;
            }
            case 3: {
                int color = context.getResources().getColor(R.color.gp);
                MethodBeat.o(48802);
                return color;
            }
            case 4: {
                int color = context.getResources().getColor(R.color.gq);
                MethodBeat.o(48802);
                return color;
            }
            case 5: {
                int color = context.getResources().getColor(R.color.gr);
                MethodBeat.o(48802);
                return color;
            }
            case 6: {
                int color = context.getResources().getColor(R.color.gs);
                MethodBeat.o(48802);
                return color;
            }
            default: {
                int color = context.getResources().getColor(R.color.gm);
                MethodBeat.o(48802);
                return color;
            }
        }
    }

    /**
     * Public and null by default; clicks are silently dropped until a listener is set.
     */
    public AlreadyChooseItemClickListener listener;

    public interface AlreadyChooseItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(AlreadyChooseItemClickListener listener) {
        this.listener = listener;
    }


    public class AlreadyChooseItemDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectView;

        public AlreadyChooseItemDetailViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(48822);

            subjectView = (TextView) itemView.findViewById(R.id.item_edit_subject_already_choose_view);
            MethodBeat.o(48822);
        }
    }

}
