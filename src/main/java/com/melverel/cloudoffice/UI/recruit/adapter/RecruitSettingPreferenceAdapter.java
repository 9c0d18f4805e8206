package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OptionLabel;

import java.util.ArrayList;
import java.util.List;

public class RecruitSettingPreferenceAdapter extends RecyclerView.Adapter<RecruitSettingPreferenceAdapter.AbstractViewHolder> {

    private List<OptionLabel> items;
    private Context context;

    public RecruitSettingPreferenceAdapter(Context context) {
        MethodBeat.i(39540);
        items = new ArrayList<>();
        this.context = context;
        MethodBeat.o(39540);
    }

    /**
     * Unlike the other adapters, a null list here clears all items instead of keeping the old
     * ones.
     */
    public void setItems(List<OptionLabel> list) {
        MethodBeat.i(39541);
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
        MethodBeat.o(39541);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39542);
        int size = items.size();
        MethodBeat.o(39542);
        return size;
    }

    @NonNull
    @Override
    public RecruitSettingPreferenceAdapter.AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(39543);
        // Inflates with the adapter's stored context instead of the parent's, so the row is themed
        // by that context.
        View view = LayoutInflater.from(context).inflate(R.layout.a2f, viewGroup, false);
        PreferenceViewHolder viewHolder = new PreferenceViewHolder(view);
        MethodBeat.o(39543);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitSettingPreferenceAdapter.AbstractViewHolder viewHolder, int i) {
        MethodBeat.i(39544);
        OptionLabel optionLabel = items.get(i);
        viewHolder.bind(viewHolder.itemView, optionLabel, i);
        MethodBeat.o(39544);
    }

    /**
     * Rows bind through this base type, but onCreateViewHolder only ever builds
     * PreferenceViewHolder, whatever the viewType.
     */
    public static abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(View target, OptionLabel optionLabel, int i);

    }

    /**
     * An inner, non-static class so bind can read the adapter's items to find the last row.
     */
    private class PreferenceViewHolder extends AbstractViewHolder {

        TextView titleView;
        TextView infoView;
        View dividerView;

        public PreferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(39404);
            titleView = itemView.findViewById(R.id.title);
            infoView = itemView.findViewById(R.id.info);
            dividerView = itemView.findViewById(R.id.divider_line);
            MethodBeat.o(39404);
        }

        @Override
        protected void bind(View target, OptionLabel optionLabel, int position) {
            MethodBeat.i(39405);
            // The label gets the suffix " :", so the label "Age" is shown as "Age :".
            titleView.setText(optionLabel.getLabel() + " :");
            infoView.setText(optionLabel.getValue());
            // The divider is hidden on the last row, with INVISIBLE keeping the row height fixed.
            if (items == null || items.size() == 0 || position == items.size() - 1) {
                dividerView.setVisibility(View.INVISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
            MethodBeat.o(39405);
        }
    }

}
