package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Option list with a check icon for selected items; mode 5 is multi-select, every other mode is
 * single-select.
 */
public class ResumePositionSelectedAdapter2 extends BaseListAdapter<ResumeOptions.Option> {

    private OnPositionSelectedListener listener;
    private int mode;

    public ResumePositionSelectedAdapter2(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a15;
    }


    @Override
    public View getItemView(int position, View view, ViewHolder holder) {
        MethodBeat.i(86643);
        ResumeOptions.Option option = getItem(position);

        View contentView = view.findViewById(R.id.content_view);
        TextView name = (TextView) view.findViewById(R.id.resume_pos_name_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.resume_pos_img);
        imageView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.a_n));
        name.setText(option.name);
        // Visibility comes from the option's own flag, so recycled rows always match the data.
        imageView.setVisibility(option.getSelected() ? View.VISIBLE : View.GONE);

        contentView.setOnClickListener(v -> onItemClick(option, v));

        MethodBeat.o(86643);
        return view;
    }

    private void onItemClick(ResumeOptions.Option option, View v) {
        MethodBeat.i(86645);
        // mode 5 toggles items independently, other modes select a single item
        if (mode != 5) {
            // Single-select by name: every option with this name gets selected, all others get
            // cleared.
            selectByName(option.name);
        }else {
            option.setSelected(!option.getSelected());
            notifyDataSetChanged();
        }

        // The listener gets the clicked option even when mode 5 just cleared its selection.
        if (listener != null) {
            listener.onPositionSelected(option);
        }
        MethodBeat.o(86645);
    }

    public void selectByName(String name) {
        MethodBeat.i(86644);
        // Uses equals on o.name, so any item with a null name throws.
        for (ResumeOptions.Option o : items) {
            if (o.name.equals(name)) {
                o.setSelected(true);
            } else {
                o.setSelected(false);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(86644);
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(ResumeOptions.Option position);
    }
}
