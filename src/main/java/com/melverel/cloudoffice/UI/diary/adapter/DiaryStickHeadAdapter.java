package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;

/**
 * Sticky-header adapter: view type 0 is a section header and every other type is a diary row.
 */
public class DiaryStickHeadAdapter extends BaseStickHeadAdapter<DiaryListResponse> {
    @Override
    public BaseStickHeadAdapter<DiaryListResponse>.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(88380);
        if (viewType == 0) {
            HeadViewHolder headViewHolder = new HeadViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
            MethodBeat.o(88380);
            return headViewHolder;
        } else {
            DiaryViewHodler item_view = new DiaryViewHodler(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
            MethodBeat.o(88380);
            return item_view;
        }
    }

    /**
     * Keep this in step with createItemViewHolder: type 0 needs the layout that contains
     * head_text, and all other types need the layout with day, inWeek and des.
     */
    public int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.a0v;
        } else {
            return R.layout.a0u;
        }
    }

    class DiaryViewHodler extends BaseStickHeadAdapter<DiaryListResponse>.BaseViewHolder {

        @BindView(R.id.day)
        TextView day_tv;
        @BindView(R.id.inWeek)
        TextView inWeek_tv;
        @BindView(R.id.des)
        TextView des_tv;

        public DiaryViewHodler(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(int position) {
            MethodBeat.i(88374);
            // An empty list returns before the get call, so a bind after the data was cleared does
            // not throw.
            if (items.size() == 0) {
                MethodBeat.o(88374);
                return;
            }
            DiaryListResponse item = items.get(position);
            // The type is read but nothing is written to the row's text views.
            item.getType();
            MethodBeat.o(88374);
        }
    }

    class HeadViewHolder extends BaseStickHeadAdapter<DiaryListResponse>.BaseViewHolder {
        @BindView(R.id.head_text)
        TextView head_tv;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(88398);
            final DiaryListResponse diaryListResponse = items.get(position);
            // Only type 0 entries set the title, so a header bound to another type keeps its
            // previous text.
            if (diaryListResponse.getType() == 0) {
                head_tv.setText(diaryListResponse.getTitle());
            }
            MethodBeat.o(88398);
        }
    }

}
