package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;

import java.util.ArrayList;
import java.util.List;

public class RecruitSettingPhraseAdapter extends RecyclerView.Adapter<RecruitSettingPhraseAdapter.ItemViewHolder> {

    private List<MessageListResult.GroupItem> items;

    public RecruitSettingPhraseAdapter() {
        super();
        MethodBeat.i(39450);
        items = new ArrayList<>();
        MethodBeat.o(39450);
    }

    /**
     * A null list leaves the current items in place. The refresh runs either way.
     */
    public void setItems(List<MessageListResult.GroupItem> list) {
        MethodBeat.i(39451);
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
        MethodBeat.o(39451);
    }

    @NonNull
    @Override
    public RecruitSettingPhraseAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(39452);
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ajk, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(v);
        MethodBeat.o(39452);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitSettingPhraseAdapter.ItemViewHolder viewHolder, int i) {
        MethodBeat.i(39453);
        MessageListResult.GroupItem groupItem = items.get(i);
        viewHolder.tvTitle.setText(groupItem.getGroupName());
        // Only the last row hides its divider. INVISIBLE keeps every row the same height.
        if(items.size() == 0 || i == items.size() - 1){
            viewHolder.divider_line.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.divider_line.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(39453);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39454);
        int size = items.size();
        MethodBeat.o(39454);
        return size;
    }

    /**
     * Both fields are filled by the generated binding class from the BindView ids.
     */
    static class ItemViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.divider_line)
        View divider_line;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
