package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ReplyEmptyFragment extends AbsReplyFragment {
    @BindView(R.id.tv)
    TextView tv;


    @Override
    public int getLayoutId() {
        return R.layout.ji;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60703);
        super.onActivityCreated(savedInstanceState);
        // Needs arguments carrying "title"; with no arguments getArguments() is null and this
        // throws.
        String title = getArguments().getString("title");
        tv.setText(title);
        MethodBeat.o(60703);
    }


}
