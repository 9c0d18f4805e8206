package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomCheckedTextView;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Horizontal category header with a single selected position, starting at 0.
 */
public class HeaderCategoryAdapterV2 extends BaseRecyclerAdapter<Category> {
    int selectedPosition = 0;

    public HeaderCategoryAdapterV2(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        // No empty view is provided for this list.
        return null;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(86556);
        View view = View.inflate(context, R.layout.zc, null);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        MethodBeat.o(86556);
        return viewHolder;
    }

    class CategoryViewHolder extends BaseViewHolder {
        CustomCheckedTextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(86696);
            categoryText = (CustomCheckedTextView) itemView.findViewById(R.id.tv_category);
            MethodBeat.o(86696);
        }

        @Override
        public void bindData(View itemView, int position) {
            MethodBeat.i(86697);
            final Category category = getItem(position);
            categoryText.setText(category.getName());
            // Only the row at selectedPosition is checked and drawn in full-opacity text; the
            // others use the same color at about half alpha.
            categoryText.setChecked(selectedPosition == position);
            if (selectedPosition == position) {
                categoryText.setTextColor(ThemeDrawableUtils.themePrimaryColor(context));
                categoryText.setTextColor(Color.parseColor("#1A2535"));
            } else {
                categoryText.setTextColor(Color.parseColor("#801A2535"));
            }
            MethodBeat.o(86697);
        }
    }

    /**
     * Redraws all rows and returns the stored position, so callers can pass the result on
     * directly.
     */
    public int setSelectedPosition(int selectedPosition) {
        MethodBeat.i(86557);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        int position = this.selectedPosition;
        MethodBeat.o(86557);
        return position;
    }

    //通过category_id 获取对应的position
    public int findPositionById(String category_id) {
        MethodBeat.i(86558);
        // A null id keeps the current selection and does not redraw.
        if (category_id == null) {
            MethodBeat.o(86558);
            return selectedPosition;
        }
        int len = getItemCount();
        for (int i = 0; i < len; i++) {
            // Ids are compared as strings, so id 12 matches "12". If nothing matches, the
            // selection stays as it was.
            if (category_id.equals(String.valueOf(getItem(i).getId()))) {
                int position = setSelectedPosition(i);
                MethodBeat.o(86558);
                return position;
            }
        }
        MethodBeat.o(86558);
        return selectedPosition;
    }
}
