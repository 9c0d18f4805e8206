package com.melverel.cloudoffice.UI.user.account.fragment;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.ResetEvent;

import de.greenrobot.event.EventBus;

public class UpdatePasswordThirdStepFragment extends AccountBaseFragment  {
    @Override
    public int getLayoutResId() {
        return R.layout.we;
    }

    @OnClick(R.id.back_btn)
    public void onBackBtn(){
        MethodBeat.i(68653);
        // finish() runs first, so the activity is already finishing when ResetEvent is built.
        getActivity().finish();
        EventBus.getDefault().post(new ResetEvent());
        MethodBeat.o(68653);
    }
}
