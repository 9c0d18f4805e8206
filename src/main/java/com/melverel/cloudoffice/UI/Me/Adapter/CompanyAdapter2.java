package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.QuestionItem;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Question rows with one option button. The action the button performs depends on selectedIndex,
 * which applies to the whole list.
 */
public class CompanyAdapter2 extends BaseListAdapter<QuestionItem> {

    OnOptionClickListener listener;

    public CompanyAdapter2(Context activity) {
        super(activity);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    /**
     * Zero selects the first button label. Any other value selects the second.
     */
    int selectedIndex = 0;

    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iv;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76873);
        CircleImageView mCompanyIv = holder.findView(R.id.ic_commpany_pic);
        TextView mCompanyTv = holder.findView(R.id.tv_company_name);
        final Button optBtn = holder.findView(R.id.opt_btn);
        TextView tv_company_id = holder.findView(R.id.tv_company_id);
        final QuestionItem company = getItem(position);
        mCompanyTv.setText(company.qname);
        // Concatenating with an empty string turns the int id into text. Passing the int directly
        // would be treated as a string resource id.
        tv_company_id.setText(""+company.qid);
        ImageLoader.loadAvatar(context, company.avatar, mCompanyIv);

        // Changing selectedIndex does not refresh the list, so the caller must trigger a redraw to
        // update the labels.
        optBtn.setText(selectedIndex == 0 ? context.getString(R.string.c1f) : context.getString(R.string.c1j));
        optBtn.setOnClickListener(v -> onButtonClick(company, v));

        MethodBeat.o(76873);
        return convertView;
    }

    private void onButtonClick(QuestionItem item, View view) {
        MethodBeat.i(76874);
        if(listener != null){
            // The value passed as position is selectedIndex, not the row position.
            listener.onOptionClick(selectedIndex, item.qid);
        }
        MethodBeat.o(76874);
    }


    public interface OnOptionClickListener{
        void onOptionClick(int position, int qid);
    }
}
