package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Editor for a recruit annotation: text with @-mentions, plus contact and group ids kept as
 * comma-joined strings for the caller to read.
 */
public class RecruitAddAnnotationFragment extends BaseFragment {

    private RecruitReplyFragment.ReplyCallback callback;
    private String gid;
    @BindView(R.id.edittext)
    DynamicEditText editText;
    private ContactSelection selection;
    private String contactIds;
    private String groupIds;
    private boolean isEdit = false;
    private RecruitDetailActivity.Annotation2 editAnno;

    /**
     * Must be set before onActivityCreated, because the edit prefill reads the callback there.
     */
    public void setCallback(RecruitReplyFragment.ReplyCallback callback) {
        this.callback = callback;
    }

    /**
     * Text comes from getIDandText, so mention data goes with it, and surrounding whitespace is
     * trimmed.
     */
    public String getInputText() {
        MethodBeat.i(39692);
        String content = editText.getIDandText().toString().trim();
        MethodBeat.o(39692);
        return content;
    }

    public String getContactIds() {
        return contactIds;
    }

    public String getGroupIds() {
        return groupIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uo;
    }

    /**
     * The gid, the annotation wrapper and the edit flag go in the arguments so they survive
     * fragment recreation.
     */
    public static RecruitAddAnnotationFragment newInstance(String gid, RecruitDetailActivity.Annotation2 editAnno, boolean isEdit) {
        MethodBeat.i(39693);
        RecruitAddAnnotationFragment fragment = new RecruitAddAnnotationFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putSerializable("wrapper", editAnno);
        args.putBoolean("isEdit", isEdit);
        fragment.setArguments(args);
        MethodBeat.o(39693);
        return fragment;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(39694);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(39694);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(39695);
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroy, so selection events reach this fragment only while
        // it exists.
        EventBus.getDefault().register(this);
        this.gid = getArguments().getString("gid");
        this.isEdit = getArguments().getBoolean("isEdit");
        this.editAnno = (RecruitDetailActivity.Annotation2) getArguments().getSerializable("wrapper");
        // The wrapper must be non-null even for a new annotation, because its ids seed the fields
        // returned by getContactIds and getGroupIds.
        this.contactIds = this.editAnno.contactIds;
        this.groupIds = this.editAnno.groupIds;
        prefillEditor();
        MethodBeat.o(39695);
    }

    private void prefillEditor() {
        MethodBeat.i(39696);
        // Old content and the selection rebuilt from stored ids are restored only in edit mode.
        if (isEdit) {
            editText.setText(editAnno.content);
            Optional.ofNullable(callback).ifPresent(reply -> sendSelection(reply));
        }
        MethodBeat.o(39696);
    }

    private void sendSelection(RecruitReplyFragment.ReplyCallback reply) {
        MethodBeat.i(39704);
        reply.onSelected(buildSelection());
        MethodBeat.o(39704);
    }

    @OnClick(R.id.select_at)
    public void onAtClick() {
        MethodBeat.i(39697);
        // This sign marks the result, so onEventMainThread appends mentions instead of replacing
        // the selection.
        openSingleContactChoice("WRITE_DYNAMIC_FOR_AT_SIGN", false, null, true, false, false, R.string.aod);
        MethodBeat.o(39697);
    }

    public void openSingleContactChoice(String sign, boolean showTop, ContactSelection selection, boolean showModal, boolean showAtAll, boolean showOnlyGroup, int resId) {
        MethodBeat.i(39698);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder contactChoice = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        // An empty gid falls back to the application's current group.
        contactChoice.setGid(TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentGid() : gid);
        contactChoice.setChoiceMode(0)
                .setToolBarTitleRes(R.string.aod, new Object[0])
                .setChoiceMode(16)
                .setShowChatGroup(false)
                .setEventBusFlag(sign)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        contactChoice.setToolBarTitleRes(resId, new Object[0]);
        if (selection != null) contactChoice.setChoiceConfig(selection);
        contactChoice.start();
        MethodBeat.o(39698);
    }

    /**
     * Rebuilds a selection from the wrapper's comma-joined ids, skipping ids that resolve to
     * nothing. split drops trailing empty strings, so "12,34," gives two ids.
     */
    public ContactSelection buildSelection() {
        MethodBeat.i(39699);
        ContactSelection newSelection = new ContactSelection();
        if (!TextUtils.isEmpty(editAnno.groupIds)) {
            String[] groups = editAnno.groupIds.split(",");
            for (int i = 0; i < groups.length; i++) {
                CloudGroup group = null;
                // Id "-115" is not looked up: it is built with createMasterGroup instead.
                if ("-115".equals(groups[i])) {
                    group = CloudGroup.createMasterGroup(gid);
                } else {
                    group = CloudContactHelper.getInstance().getGroup(gid, groups[i]);
                }
                if (group != null) {
                    newSelection.selectGroup(gid, group.getCateId(), group.getCateName());
                }
            }
        }
        if (!TextUtils.isEmpty(editAnno.contactIds)) {
            String[] ids = editAnno.contactIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                CloudContact contact = CloudContactHelper.getInstance().getCurrentContact(ids[i]);
                if (contact != null) {
                    newSelection.selectContact(gid, contact.getUserId(), contact.getUserName(), contact.getFullFaceUrl());
                }
            }
        }
        // Kept so a later multi-choice picker opens with these entries preselected.
        this.selection = newSelection;
        MethodBeat.o(39699);
        return newSelection;
    }

    public void openMultiContactChoice() {
        MethodBeat.i(39700);
        String title = getString(R.string.dfv);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder contactChoice = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        contactChoice.setGid(gid);
        // The fragment's own toString is the sign, so onEventMainThread accepts only results from
        // this picker.
        contactChoice.setChoiceMode(0)
                .setToolBarTitle(title)
                .setChoiceConfig(selection)
                .setEventBusFlag(toString())
                .setChoiceMode(16)
                .setShowChatGroup(false)
                .setTargetClass(MultiContactChoiceMainActivity.class);
        contactChoice.setBackAsConfirm(false);
        contactChoice.start();
        MethodBeat.o(39700);
    }

    /**
     * EventBus calls this on the main thread for every posted ContactSelection, including ones for
     * other screens. The sign decides which branch, if any, applies.
     */
    public void onEventMainThread(ContactSelection select) {
        MethodBeat.i(39701);
        if (select == null) {
            MethodBeat.o(39701);
            return;
        }
        // Filtered entries are dropped before the contacts are read.
        select.deselectFiltered();
        List<CloudContact> list = select.getContacts();
        int index = 0;
        if (select.sign.equals("WRITE_DYNAMIC_FOR_AT_SIGN")) {
            //获取id后在输入框里追加
            while (index < select.getContacts().size()) {
                MemberInfo.MemberInfoBuilder builder = new MemberInfo.MemberInfoBuilder();
                CloudContact cloudContact = select.getContacts().get(index);
                MemberInfo memberInfo = builder.withName(cloudContact.getUserName()).withId(cloudContact.getUserId()).build();
                editText.insertMember(memberInfo, true);
                index++;
            }
        } else if (this.toString().equals(select.sign)) {
            selection = select;
            Optional.ofNullable(callback).ifPresent(reply -> deliverSelection(select, reply));
            // Reset before rebuilding so ids from an earlier pick don't pile up. Each id gets a
            // trailing comma, e.g. "12,34,".
            this.contactIds = "";
            this.groupIds = "";
            for (CloudContact cloudContact : list) {
                this.contactIds += cloudContact.getUserId() + ",";
            }
            List<CloudGroup> groupList = select.getGroups();
            // With a null or empty group list, groupIds stays "".
            if (groupList != null && !groupList.isEmpty()) {
                for (CloudGroup group : groupList) {
                    this.groupIds += group.getCateId() + ",";
                }
            }
        }
        MethodBeat.o(39701);
    }

    private static void deliverSelection(ContactSelection select, RecruitReplyFragment.ReplyCallback objectCallback) {
        MethodBeat.i(39703);
        objectCallback.onSelected(select);
        MethodBeat.o(39703);
    }

    @Override
    public void onResume() {
        MethodBeat.i(39702);
        super.onResume();
        // Focus and keyboard are skipped when the editor isn't bound.
        if (editText != null) {
            editText.requestFocus();
            KeyboardUtils.showSoftInput(editText, 0L);
        }
        MethodBeat.o(39702);
    }
}
