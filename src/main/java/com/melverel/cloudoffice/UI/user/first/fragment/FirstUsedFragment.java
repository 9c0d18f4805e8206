package com.melverel.cloudoffice.UI.user.first.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedContract;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedDataSourceImpl;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.UI.user.first.presenter.FirstUsedPresenter;

/**
 * 新手引导
 */
public class FirstUsedFragment extends BaseFragment {

    private FirstUsedPresenter presenter;

    /**
     * No delegate and no overrides, so every response from the presenter is ignored here.
     */
    private FirstUsedContract.FirstUsedCallbackWrapper callback = new FirstUsedContract.FirstUsedCallbackWrapper() {
    };

    private String type;
    private String signature;
    private int typeId;

    /**
     * type picks the layout and may be empty; typeId and signature are passed on through
     * FirstUsedEvent when the page is closed.
     */
    public static FirstUsedFragment newInstance(String type, int typeId, String signature) {
        MethodBeat.i(67002);
        FirstUsedFragment fragment = new FirstUsedFragment();
        Bundle args = new Bundle();
        args.putString("first_used_type", type);
        args.putInt("first_used_type_id", typeId);
        args.putString("first_used_type_signature", signature);
        fragment.setArguments(args);
        MethodBeat.o(67002);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        MethodBeat.i(67003);
        // resolveLayout also sets the type field, and initPresenter later reads it, so this has to
        // run before onActivityCreated.
        int resolveLayout = resolveLayout();
        MethodBeat.o(67003);
        return resolveLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(67004);
        super.onActivityCreated(savedInstanceState);
        // type is not read here because getLayoutId already set it, with any empty value replaced
        // by the default.
        typeId = getArguments().getInt("first_used_type_id");
        signature = getArguments().getString("first_used_type_signature");
        initPresenter();
        MethodBeat.o(67004);
    }

    private void initPresenter() {
        MethodBeat.i(67005);
        presenter = new FirstUsedPresenter(callback, new FirstUsedDataSourceImpl(getActivity()));
        // Posts step 1 for this type when the page opens; the callback drops the reply.
        presenter.loadByType(type, 1);
        MethodBeat.o(67005);
    }

    @OnClick(R.id.btn_continue)
    void onClick() {
        MethodBeat.i(67006);
        submit();
        MethodBeat.o(67006);
    }

    public void submit() {
        MethodBeat.i(67007);
        // A typeId of 0 posts no event, though the activity still finishes.
        FirstUsedEvent.post(typeId, signature);
        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodBeat.o(67007);
    }

    private int resolveLayout() {
        MethodBeat.i(67008);
        type = getArguments().getString("first_used_type");
        // Null or empty falls back to 209, and unknown values fall through to the 201 layout.
        if (TextUtils.isEmpty(type)) {
            type = "209";
        }

        int layout = R.layout.layout_first_used_201;
        switch (type) {
            case "209":
                layout = R.layout.layout_first_used_209;
                break;
            case "208":
                layout = R.layout.layout_first_used_208;
                break;
            case "207":
                layout = R.layout.layout_first_used_207;
                break;
            case "206":
                layout = R.layout.layout_first_used_206;
                break;
            case "205":
                layout = R.layout.layout_first_used_205;
                break;
            case "204":
                layout = R.layout.layout_first_used_204;
                break;
            case "203":
                layout = R.layout.layout_first_used_203;
                break;
            case "202":
                layout = R.layout.layout_first_used_202;
                break;
            case "201":
            default:
                break;
        }
        MethodBeat.o(67008);
        return layout;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(67009);
        super.onDestroyView();
        if (presenter != null) {
            // Stops any pending request before the view is gone.
            presenter.destroy();
        }
        MethodBeat.o(67009);
    }
}
