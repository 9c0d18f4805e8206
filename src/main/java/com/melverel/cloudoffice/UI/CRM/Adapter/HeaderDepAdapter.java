package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ApiResult;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.LabelValuePair;

/**
 * CRM 公司与部门 header 列表适配器
 */
public class HeaderDepAdapter extends SolidListAdapter<ApiResult> {

    /**
     * The item's code doubles as its view type, so codes must stay within 0..2 to match
     * getViewTypeCount and the holder and layout switches.
     */
    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(52069);

        int type = items.get(position).getCode();

        MethodBeat.o(52069);
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every code returned by getItemViewType; a code of 3 or more would break view
        // recycling in the list.
        return 3;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent, int layoutRes) {
        MethodBeat.i(52071);

        final View convertView = LayoutInflater.from(context).
                inflate(layoutRes, parent, false);

        MethodBeat.o(52071);
        return convertView;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(52070);

        BindableViewHolder bindableViewHolder;
        // Codes 0, 1 and 2 map to company, department and expand rows; any other code falls back
        // to an expand row.
        switch (viewType) {
            case 0:
                bindableViewHolder = new CompanyHolder(view);
                MethodBeat.o(52070);

                return bindableViewHolder;
            case 1:
                bindableViewHolder = new DepartmentHolder(view);
                MethodBeat.o(52070);

                return bindableViewHolder;
            case 2:
                bindableViewHolder = new ExpandHolder(view);
                MethodBeat.o(52070);

                return bindableViewHolder;
            default:
                bindableViewHolder = new ExpandHolder(view);
                MethodBeat.o(52070);

                return bindableViewHolder;
        }

    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(52072);

        TextView tvName = holder.findView(R.id.name);
        CheckBox chkItem = holder.findView(R.id.chk);

        // The payload is a CrmGroup for company rows and a LabelValuePair otherwise; an expand
        // row's payload is an int, so the cast in the else branch would throw for it.
        ApiResult result = items.get(position);
        Object object = result.getPayload();
        if (object instanceof CrmGroup) {
            CrmGroup item = (CrmGroup) object;
            //公司项取公司名称
            tvName.setText(item.getName());
        } else {//其它项为部门
            LabelValuePair pair = (LabelValuePair) object;
            tvName.setText(pair.getValue());
        }
        //每一项选中状态
        chkItem.setChecked(result.isSuccess());

        MethodBeat.o(52072);
        return convertView;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        MethodBeat.i(52073);

        final View convertView = LayoutInflater.from(context).
                inflate(getLayoutId(), parent, false);
        MethodBeat.o(52073);

        return convertView;
    }

    @Override
    public int getLayoutIdForType(int viewType) {
        // Unknown types fall back to the expand layout, the same fallback createHolder uses.
        switch (viewType) {
            case 0:

                return R.layout.a0e;
            case 1:

                return R.layout.a0f;
            case 2:

                return R.layout.a0g;

        }
        return R.layout.a0g;

    }

    /**
     * Starts with no items; rows are supplied later through the base adapter.
     */
    protected HeaderDepAdapter() {
        super(null);
    }


    class ExpandHolder extends BindableViewHolder {

        @BindView(R.id.expand)
        TextView expand;

        public ExpandHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52145);

            ApiResult result = items.get(position);
            // The payload must be a boxed Integer here; a null or another type throws on unboxing
            // or casting. A value of 1 picks one label and anything else picks the other.
            int flag = (int) result.getPayload();
            if (flag == 1) {
                expand.setText(R.string.atv);
            } else {
                expand.setText(R.string.as4);
            }

            MethodBeat.o(52145);
        }

    }

    class CompanyHolder extends BindableViewHolder {

        @BindView(R.id.chk)
        CheckBox chk;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.under_line)
        View under_line;

        public CompanyHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51879);

            ApiResult result = items.get(position);
            CrmGroup crmGroup = (CrmGroup) result.getPayload();
            name.setText(crmGroup.getName());
            // Checked rows and unchecked rows get different name colours, and the checkbox mirrors
            // the same flag.
            if (result.isSuccess()) {
                name.setTextColor(context.getResources().getColor(R.color.s4));
            } else {
                name.setTextColor(context.getResources().getColor(R.color.s3));
            }
            chk.setChecked(result.isSuccess());

            //设置非最后一个是line
            line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            under_line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

            MethodBeat.o(51879);
        }
    }

    class DepartmentHolder extends BindableViewHolder {
        @BindView(R.id.chk)
        CheckBox chk;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.under_line)
        View under_line;

        public DepartmentHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52148);

            ApiResult result = items.get(position);
            LabelValuePair labelValuePair = (LabelValuePair) result.getPayload();
            name.setText(labelValuePair.getValue());
            chk.setChecked(result.isSuccess());
            if (result.isSuccess()) {
                name.setTextColor(context.getResources().getColor(R.color.s4));
            } else {
                name.setTextColor(context.getResources().getColor(R.color.s3));
            }
            //判断有展开按钮情况下设置line是否隐藏
            if (items.get(items.size() - 1).getCode() == 2) {
                line.setVisibility(position == items.size() - 2 ? View.GONE : View.VISIBLE);
                under_line.setVisibility(position == items.size() - 2 ? View.GONE : View.VISIBLE);
            }

            MethodBeat.o(52148);
        }
    }
}
