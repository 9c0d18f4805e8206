package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.View.AutofitCheckedTextView;

/**
 * Recycler adapter showing each Category by name; it starts with a null data source and has no
 * empty-state view.
 */
public class SlideCategoryAdapter extends BaseRecyclerAdapter<Category> {

    protected SlideCategoryAdapter() {
        super(null);
    }

    @Override
    public BaseRecyclerAdapter<Category>.BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(86691);
        View v = View.inflate(context, R.layout.a38, null);
        ItemViewHolder holder = new ItemViewHolder(v);
        MethodBeat.o(86691);
        return holder;
    }

    /**
     * No empty view holder; the base adapter must tolerate null here.
     */
    @Override
    protected BaseRecyclerAdapter<Category>.BaseViewHolder createEmptyViewHolder(ViewGroup viewGroup) {
        return null;
    }

    class ItemViewHolder extends BaseRecyclerAdapter<Category>.BaseViewHolder {
        @BindView(R.id.tv_category)
        AutofitCheckedTextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(View view, int position) {

            MethodBeat.i(86476);
            // Reads the item at the bound position each time, so recycled holders always show
            // current data.
            Category category = SlideCategoryAdapter.this.getItem(position);
            textView.setText(category.getName());
            MethodBeat.o(86476);
        }
    }


}
