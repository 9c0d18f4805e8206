package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.RenameRuleSet;

import java.util.List;

public class CombineChoiceAdapter extends RecyclerView.Adapter {
    private final Context context;
    private     List<RenameRuleSet> items;
    private final String selectedId;


    public interface CombineChoiceListener {
        void onCombine(RenameRuleSet renameRuleSet);

        void onClick(RenameRuleSet renameRuleSet);
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller show up here only
     * after a notify call.
     */
    public CombineChoiceAdapter(Context context, List<RenameRuleSet> items, String selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(48881);
        CombineChoiceViewHolder combineItemViewHolder = createItemViewHolder(parent, viewType);
        MethodBeat.o(48881);
        return combineItemViewHolder;
    }

    @NonNull
    public CombineChoiceViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(48876);
        // Inflated with no parent, so layout params from the item's root in the XML are not
        // applied.
        View combineItemView = View.inflate(context, R.layout.a0a, null);
        CombineChoiceViewHolder combineItemViewHolder = new CombineChoiceViewHolder(combineItemView);
        MethodBeat.o(48876);
        return combineItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(48880);
        CombineChoiceViewHolder viewHolder = (CombineChoiceViewHolder) holder;
        bindItem(viewHolder, position);
        MethodBeat.o(48880);
    }

    public void bindItem(@NonNull CombineChoiceViewHolder viewHolder, int position) {
        MethodBeat.i(48877);
        RenameRuleSet renameRuleSet = items.get(position);
        viewHolder.titleCheckBox.setText(renameRuleSet.getRuleName());
        // An item is checked only when its id equals selectedId; a null id throws here, while a
        // null selectedId just leaves every item unchecked.
        viewHolder.titleCheckBox.setChecked(renameRuleSet.getRId().equals(selectedId));
        // The lambdas capture the bound position, which can go stale if items move without a
        // rebind.
        viewHolder.titleCheckBox.setOnClickListener((view)->onTitleClicked(position,view));
        viewHolder.combineIcon.setOnClickListener((view)->onCombineClicked(position,view));
        MethodBeat.o(48877);
    }

    private  void onTitleClicked(int position,View view) {
        MethodBeat.i(48884);
        // Wraps the possibly null listener so the click is dispatched only when one has been set.
        Optional.ofNullable(listener)
                .ifPresent(listener -> dispatchClick(position,listener));
        MethodBeat.o(48884);
    }

    private void  dispatchClick(int position,CombineChoiceListener listener) {
        MethodBeat.i(48885);
        // Reads the item at click time, so it throws if the list shrank below position after
        // binding.
        listener.onClick(items.get(position));

        MethodBeat.o(48885);
    }

    private  void onCombineClicked(int position,View view) {
        MethodBeat.i(48882);
        // Same null-guarded dispatch as the title click, but routed to onCombine.
        Optional.ofNullable(listener)
                .ifPresent(listener -> dispatchCombine(position,listener));
        MethodBeat.o(48882);
    }

    private void  dispatchCombine(int position,CombineChoiceListener listener) {
        MethodBeat.i(48883);
        listener.onCombine(items.get(position));

        MethodBeat.o(48883);
    }



    @Override
    public int getItemCount() {
        MethodBeat.i(48878);
        int count= items.size();
        MethodBeat.o(48878);
       return count;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(48879);
        // Always the default type, so every row uses the same holder and layout.
        int type= super.getItemViewType(position);
        MethodBeat.o(48879);
       return type;
    }

    class CombineChoiceViewHolder extends RecyclerView.ViewHolder{
        private CheckBox titleCheckBox;
        private ImageView combineIcon;
        public CombineChoiceViewHolder(@NonNull View itemView) {
                super(itemView);
                MethodBeat.i(48823);
                titleCheckBox=itemView.findViewById(R.id.itemTitle);
                combineIcon=itemView.findViewById(R.id.ivCombine);
                MethodBeat.o(48823);
        }
    }
    private CombineChoiceListener listener;

    public void setListener(CombineChoiceListener listener) {
        this.listener = listener;
    }

}
