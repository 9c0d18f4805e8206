package com.melverel.cloudoffice.UI.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 日记列表
 */

public class DiarlistAdapterV2 extends DiaryListAdapter {

    public DiarlistAdapterV2(Context context, OnItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    /**
     * Repeats the base rule: only the empty row or item rows are reported.
     */
    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(88420);
        //如果显示空白试图
        if (isEmptyShown && getItemCount() == 1) {
            MethodBeat.o(88420);
            return TYPE_EMPTY;
        }

        MethodBeat.o(88420);
        return TYPE_ITEM;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(88421);
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                baseViewHolder = new DiaryListViewHolder(LayoutInflater.from(context).inflate(R.layout.a0w, parent, false));
                break;
            case TYPE_HEADER:
                baseViewHolder = createHeaderViewHolder(viewType);
                break;

            case TYPE_FOOTER:
                // TYPE_FOOTER uses DiaryListHeadViewHolder with its own layout instead of the base
                // footer wrapper.
                baseViewHolder = new DiaryListHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.abk, parent, false));
                break;

            case TYPE_EMPTY:
                baseViewHolder = createEmptyViewHolder(parent);
                break;
        }
        MethodBeat.o(88421);
        return baseViewHolder;
    }
}
