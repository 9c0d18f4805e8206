package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Description:选择联系人查询
 */

public class SelectContactSearchAdapter extends BaseFilterAdapter<ContactCard> {
    /**
     * Items are not set here, so they come from the base class.
     */
    public SelectContactSearchAdapter(Context context){
        super(context);
    }
    @Override
    public BindableViewHolder createHolder(View itemView, int type) {
        MethodBeat.i(58121);
        ViewHolder mViewHolder=new ViewHolder(itemView);
        MethodBeat.o(58121);
        return mViewHolder;
    }

    /**
     * This returns the row layout id, whatever count is passed.
     */
    @Override
    public int setLoadedCount(int count) {
        return R.layout.ai2;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    class  ViewHolder extends BindableViewHolder{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.divider)
        View divider ;

         public ViewHolder(View view) {
             super(view);
         }

         /**
          * Both the name and the phone are highlighted against the current filter keyword.
          */
         @Override
         public void bindData(int position) {
             MethodBeat.i(57672);
             ContactCard contactCard=getItem(position);
             name.setText(KeywordHighlighter.getInstance().highlight(contactCard.getName(),filterKeyword));
             phone.setText(KeywordHighlighter.getInstance().highlight(contactCard.getPhoneNumber(),filterKeyword));
             // The divider is hidden on every bind, so it never shows in these results.
             divider.setVisibility(View.GONE);
             MethodBeat.o(57672);
         }
     }
}
