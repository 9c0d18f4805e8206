package com.melverel.cloudoffice.UI.user.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Flat list of country codes with no letter section headers; every row shares one view type and
 * name highlighting follows the current keyword.
 */
public class CountryCodeListToNotLetterAdapter extends SolidListAdapter<CountryCode> {
    private String keyword;

    public CountryCodeListToNotLetterAdapter(Context c) {
        super(c);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(68459);
        CountryCodeViewHolder holder = new CountryCodeViewHolder(view);
        MethodBeat.o(68459);
        return holder;
    }

    @Override
    public int setLoadedCount(int count) {
        // Despite its name, this override supplies the row layout resource rather than a count.
        return R.layout.aaf;
    }

    public class CountryCodeViewHolder extends BindableViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.code)
        TextView code;

        CountryCodeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(68468);
            CountryCode countryCode = getItem(position);
            // The keyword is read at bind time, so rows bound before setKeyword keep the old
            // highlighting until rebound.
            CharSequence nameText = KeywordHighlighter.getInstance().highlight(countryCode.name, keyword);
            name.setText(nameText);
            // Example: a code of 86 shows as "+86".
            code.setText(String.format("+%s", countryCode.getCode()));
            MethodBeat.o(68468);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
