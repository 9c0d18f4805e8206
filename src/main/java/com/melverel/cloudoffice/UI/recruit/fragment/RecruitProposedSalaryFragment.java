package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;

import java.util.List;

/**
 * Collects proposed salary text, mentions inserted into the dynamic editor, and the set of
 * contacts and groups that may review.
 */
public class RecruitProposedSalaryFragment extends BaseFragment {
    /**
     * Holds the last instance created by newInstance, replaced on each call.
     */
    private static RecruitProposedSalaryFragment instance;

    @BindView(R.id.edittext)
    protected EditText edittext;

    @BindView(R.id.et_dynamic_content)
    DynamicEditText et_dynamic_content;
    @BindView(R.id.select_at)
    TextView select_at;
    @BindView(R.id.who_can_review)
    TextView who_can_review;

    private String gid;

    private String resumeId;

    private String reviewerIds = "";
    private String reviewerGroupIds = "";

    private ContactSelection selectionResult;

    public static RecruitProposedSalaryFragment newInstance(String gid, String resumeId) {
        MethodBeat.i(40797);
        instance = new RecruitProposedSalaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", resumeId);
        bundle.putString("gid", gid);
        instance.setArguments(bundle);
        MethodBeat.o(40797);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uw;
    }

    public String getInputText() {
        MethodBeat.i(40798);
        String s = edittext.getText().toString();
        MethodBeat.o(40798);
        return s;
    }

    public String getDynamicText() {
        MethodBeat.i(40799);
        // getIDandText converts the editor content, including inserted members, to the text that
        // is returned trimmed.
        String text = et_dynamic_content.getIDandText().toString().trim();
        MethodBeat.o(40799);
        return text;
    }

    /**
     * Picker results come back over the event bus; the sign is this fragment's toString plus a
     * suffix, so only results requested by this instance are handled.
     */
    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(40800);
        if (selection == null || (!(toString() + "WHO_CAN_REVIEW").equals(selection.sign) && !(toString() + "SELECT_AT").equals(selection.sign))) {
            MethodBeat.o(40800);
            return;
        }

        selection.deselectFiltered();
        if ((toString() + "WHO_CAN_REVIEW").equals(selection.sign)) {
            List<CloudContact> selectedContacts = selection.getContacts();
            // An empty reviewer choice shows a message and keeps the previous reviewers.
            if (selectedContacts == null || selectedContacts.isEmpty()) {
                ToastUtils.showResString(getActivity(), R.string.bxs, new Object[0]);
                MethodBeat.o(40800);
                return;
            }
            this.selectionResult = selection;
            reviewerIds = "";
            reviewerGroupIds = "";
            for (CloudContact contact : selectedContacts) {
                // Ids are joined with a trailing comma, e.g. users 7 and 9 give "7,9,".
                reviewerIds = reviewerIds + contact.getUserId() + ",";
            }
            List<CloudGroup> selectedGroups = selection.getGroups();
            if (selectedGroups != null && !selectedGroups.isEmpty()) {
                for (CloudGroup group : selectedGroups) {
                    reviewerGroupIds = reviewerGroupIds + group.getCateId() + ",";
                }
            }

            RecruitShareHelper.updateSelectedSummary(selection, who_can_review);

        } else if ((toString() + "SELECT_AT").equals(selection.sign)) {
            for (int i = 0; i < selection.getContacts().size(); i++) {
                CloudContact contact = selection.getContacts().get(i);
                MemberInfo.MemberInfoBuilder member = new MemberInfo.MemberInfoBuilder();
                et_dynamic_content.insertMember(member.withName(contact.getName4()).withId(contact.getUserId()).build(), true);
            }
        }
        MethodBeat.o(40800);
    }

    public void openContactPicker(String type, boolean isShowContactCombine) {
        MethodBeat.i(40801);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(gid);
        builder.setContactFrom(0)
                .setToolBarTitle(type)
                .setCateId(null)
                .setShowContactAll(isShowContactCombine)
                .setFilterAccounts(null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag(toString() + "SELECT_AT")
                .setShowContactCombine(false)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(40801);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40802);
        super.onActivityCreated(savedInstanceState);
        resumeId = getArguments().getString("resume_id");
        gid = getArguments().getString("gid");
        select_at.setOnClickListener(this::onSelectAtClick);
        // Registered here but unregistered in onDestroy, so events can arrive after the view is
        // gone.
        EventBusUtil.register(this);
        MethodBeat.o(40802);
    }

    private void onSelectAtClick(View v) {
        MethodBeat.i(40805);
        openContactPicker(getString(R.string.c5n), true);
        MethodBeat.o(40805);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40803);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(40803);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40804);
        super.onCreate(savedInstanceState);
        MethodBeat.o(40804);
    }

}
