package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Single-choice list of options. Only the selected option shows the themed icon.
 */
public class ParamSelectAdapter extends BaseListAdapter<ResumeOptions.Option> {


    private ParamSelectListener listener;

    public ParamSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a15;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final ResumeOptions.Option item = getItem(position);
        View mChlidConteiner = convertView.findViewById(R.id.content_view);
        TextView titleView = (TextView) convertView.findViewById(R.id.resume_pos_name_tv);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.resume_pos_img);

        iconView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.drawable.a_n));
        titleView.setText(item.name);
        iconView.setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);

        // The listener is set again on every bind, so a recycled row reports the option it now
        // shows rather than an earlier one.
        mChlidConteiner.setOnClickListener(v -> {
                    onItemClick(item, v);
                }
        );

        return convertView;
    }

    /**
     * The listener runs before the selection changes, so during the callback the previous option
     * is still marked selected.
     */
    private void onItemClick(ResumeOptions.Option option, View convertView) {
        if (listener != null) {
            listener.onItemSelected(option);
        }
        selectItem(option.name);
    }

    /**
     * Selection goes by name. Every option whose name equals the argument is selected and all
     * others are cleared. A name that matches none leaves nothing selected.
     */
    public void selectItem(String name) {
        for (ResumeOptions.Option option : items) {
            if (option.name.equals(name)) {
                option.setSelected(true);
            } else {
                option.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(ParamSelectListener listener) {
        this.listener = listener;
    }

    public interface ParamSelectListener {
        public void onItemSelected(ResumeOptions.Option item);
    }
}
