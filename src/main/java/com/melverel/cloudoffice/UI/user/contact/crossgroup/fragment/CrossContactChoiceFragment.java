package com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter.AbsCrossContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter.CrossGroupContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Contact list that either reports one chosen contact to the host activity (mode 1) or toggles
 * check marks (mode 2).
 */
public class CrossContactChoiceFragment extends AbsCrossContactListFragment {

    protected String choiceSign;
    protected boolean checkContactGid = true;
    protected CrossGroupContactAdapter choiceAdapter;
    private OnContactChosenListener listener;

    /**
     * 联系人页面的 Builder
     */
    public static class Builder extends AbsCrossContactListFragment.Builder {
        private String choiceSign;
        private boolean checkContactGid = true;

        public Builder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(64770);
            Bundle buildArguments = super.buildArguments();
            // Key names must match those read in parseArguments, or the values silently fall back
            // to defaults.
            buildArguments.putString("contact_choice_sign", choiceSign);
            buildArguments.putBoolean("contact_check_contact_gid", checkContactGid);
            MethodBeat.o(64770);
            return buildArguments;
        }
    }

    /**
     * fragment-Activity 回调接口
     */
    public interface OnContactChosenListener {

        /**
         * 选中一个联系人
         */
        void onContactChosen(CloudContact contact, String choiceSign, int choiceMode);
    }

    /**
     * The listener is only set when the hosting activity implements OnContactChosenListener;
     * otherwise mode-1 clicks do nothing.
     */
    @Override
    public void onAttach(Context context) {
        MethodBeat.i(64771);
        super.onAttach(context);
        if (context instanceof OnContactChosenListener) {
            listener = (OnContactChosenListener) context;
        }
        MethodBeat.o(64771);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64772);
        super.onCreate(savedInstanceState);
        MethodBeat.o(64772);
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState, Bundle args) {
        MethodBeat.i(64773);
        super.parseArguments(savedInstanceState, args);
        // With no arguments, choiceSign stays null and checkContactGid stays true.
        if (null != args) {
            choiceSign = args.getString("contact_choice_sign", null);
            checkContactGid = args.getBoolean("contact_check_contact_gid", true);
        }
        MethodBeat.o(64773);
    }

    /**
     * Only modes 1 and 2 are accepted; any other value throws IllegalArgumentException.
     */
    @Override
    protected void validateChoiceMode() {
        MethodBeat.i(64774);
        switch (choiceMode) {
            case 1:
            case 2:
                // 允许这两种模式
                break;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("\u8054\u7cfb\u4eba\u9875\u9762\u7684\u9009\u62e9\u6a21\u5f0f\u53c2\u6570 choiceMode="
                        + choiceMode + " \u4f20\u9519\u4e86\uff01");
                MethodBeat.o(64774);
                throw illegalArgumentException;
        }
        MethodBeat.o(64774);
    }

    @Override
    protected AbsCrossContactAdapter createAdapter() {
        MethodBeat.i(64775);
        choiceAdapter = new CrossGroupContactAdapter(getActivity());
        CrossGroupContactAdapter crossGroupContactAdapter = choiceAdapter;
        MethodBeat.o(64775);
        return crossGroupContactAdapter;
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int type, int position, CrossGroupMember item, int mode) {
        return false;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int type, int position, CrossGroupMember item, int mode) {
        MethodBeat.i(64776);
        switch (mode) {
            // Mode 1 hands the item, converted to a CloudContact, to the listener together with
            // choiceSign and the current mode.
            case 1:   // 选择
                if (null != listener) {
                    listener.onContactChosen(CrossGroupMember.toContact(item), choiceSign, choiceMode);
                }
                break;
            case 2:    // 选中
                // 执行默认的选中操作
                adapter.clickCheck(view, item);
                break;
        }
        MethodBeat.o(64776);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(64777);
        // Dropping the listener keeps a detached fragment from holding or calling into the old
        // activity.
        super.onDetach();
        listener = null;
        MethodBeat.o(64777);
    }
}
