package com.melverel.cloudoffice.UI.Search.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseTaskAdapter;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchHeader;
import com.melverel.cloudoffice.UI.Search.event.CategoryEvent;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import de.greenrobot.event.EventBus;

/**
 * Mixed result list: each item reports its own view type, and the type picks both the layout and
 * the holder.
 */
public class SearchAllResultAdapter extends BaseTaskAdapter {
    public SearchAllResultAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(70514);
        // This adapter reads getViewType, while TaskSearchResultAdapter reads getItemType; items
        // must fill the one their adapter uses.
        int viewType = getItem(i).getViewType();
        MethodBeat.o(70514);
        return viewType;
    }

    // view types: 0 group header, 3 file, 5 group footer, anything else task/report
    @Override
    public BindableViewHolder createViewHolder(View view, int viewType) {
        MethodBeat.i(70515);
        BindableViewHolder holder = null;
        if (viewType == 0)
            holder = new HeaderViewHolder(view);
        else if (viewType == 3)
            holder = new FileResultViewHolder(view);
        else if (viewType == 5)
            holder = new FooterViewHolder(view);
        else
            holder = new TaskResultViewHolder(view);
        MethodBeat.o(70515);
        return holder;
    }

    /**
     * Must stay in step with createViewHolder: each type's layout has to hold the views its holder
     * binds, e.g. type 3 uses ao5 with FileResultViewHolder.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0)
            return R.layout.ao6;
        else if (viewType == 3)
            return R.layout.ao5;
        else if (viewType == 5)
            return R.layout.ao4;

        return R.layout.ao7;
    }

    /**
     * Group title row showing the name with its count, for example "Tasks(12)".
     */
    public class HeaderViewHolder extends BindableViewHolder {
        @BindView(R.id.tv_text_header_name)
        TextView tv_text_header_name;
        @BindView(R.id.place_holder)
        View place_holder;
        SearchHeader model;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(int position) {
            MethodBeat.i(70502);
            model = getItem(position).getSearchHeader();
            tv_text_header_name.setText(model.getName() + "(" + model.getCount() + ")");
            // The spacer is hidden only above the first row, so the list has no gap at its top.
            place_holder.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            MethodBeat.o(70502);
        }
    }

    /**
     * Row closing a group; tapping it posts a CategoryEvent for that group's type.
     */
    public class FooterViewHolder extends BindableViewHolder {
        @BindView(R.id.tv_footer_text)
        TextView tv_footer_text;
        SearchHeader model;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(int position) {
            MethodBeat.i(70524);
            // The model is kept so the click handler below can read the type of the row last
            // bound.
            model = getItem(position).getSearchHeader();
            tv_footer_text.setText(model.getItemTitle());
            tv_footer_text.setCompoundDrawablesWithIntrinsicBounds(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.sn), null, null, null);
            MethodBeat.o(70524);
        }

        @OnClick(R.id.ll_more)
        public void onShowMoreClick() {
            MethodBeat.i(70525);
            // Posts on the shared EventBus; whoever handles CategoryEvent decides what showing
            // more means.
            EventBus.getDefault().post(new CategoryEvent(model.getType()));
            MethodBeat.o(70525);
        }
    }

    /**
     * Same as the base task row, except its divider follows the item's divider flag.
     */
    public class TaskResultViewHolder extends TaskAndReportViewHodler {
        public TaskResultViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindView(int position) {
            MethodBeat.i(70523);
            super.bindView(position);
            // INVISIBLE rather than GONE keeps the row height the same whether or not the divider
            // shows.
            linear_list_divider.setVisibility(taskModel.getDividerFlag() == 0 ? View.INVISIBLE : View.VISIBLE);
            MethodBeat.o(70523);
        }
    }


    /**
     * Same as the base file row, except its divider follows the item's divider flag.
     */
    public class FileResultViewHolder extends FileViewHolder {
        public FileResultViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(int position) {
            MethodBeat.i(70485);
            super.bindView(position);
            linear_list_divider.setVisibility(fileModel.getDividerFlag() == 0 ? View.INVISIBLE : View.VISIBLE);
            MethodBeat.o(70485);
        }
    }
}
