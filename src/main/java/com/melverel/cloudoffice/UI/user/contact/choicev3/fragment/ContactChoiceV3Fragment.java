package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.model.CommonCenterModel;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactChoiceHeadCenterAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactChoiceFragment;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact picker that can add a horizontal strip of group shortcuts above the list and report taps
 * to the host activity.
 */
public class ContactChoiceV3Fragment extends FilterAccountContactChoiceFragment {

    protected boolean showCloudGroup;
    protected boolean showChatGroup;
    protected boolean showCrossGroup;
    protected boolean showAllContacts;
    protected HeadGroupListener headListener;

    public interface HeadGroupListener {
        void onCloudGroupSelected();

        void onChatGroupSelected();

        void onCrossGroupSelected();

        void onContactAllSelected();
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(66903);

        super.onAttach(context);
        // The host is optional; without a HeadGroupListener, header taps do nothing.
        if (context instanceof HeadGroupListener) {
            headListener = (HeadGroupListener) context;
        }

        MethodBeat.o(66903);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle argsBundle) {
        MethodBeat.i(66904);

        super.readArguments(savedInstanceState, argsBundle);
        // These keys must match the ones ChoiceV3Builder.buildArguments writes; a missing key
        // leaves the flag false.
        if (argsBundle != null) {
            showCloudGroup = argsBundle.getBoolean("contact_show_cloud_group", false);
            showChatGroup = argsBundle.getBoolean("contact_show_chat_group", false);
            showCrossGroup = argsBundle.getBoolean("contact_show_cross_group", false);
            showAllContacts = argsBundle.getBoolean("show_contact_all", false);
        }
        MethodBeat.o(66904);
    }

    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(66905);
        super.onActivityCreated(savedInstanceState);
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }

        MethodBeat.o(66905);
    }

    @Override
    protected void bindListView(ListView listView) {
        MethodBeat.i(66906);
        // The header is added only if at least one shortcut is enabled, but it can still end up
        // empty when only chat or cross groups are enabled and none exist.
        if (showChatGroup || showCloudGroup || showAllContacts || showCrossGroup) {
            // 添加列表头部
            View header = View.inflate(getActivity(), R.layout.a_6, null);
            RecyclerView rvHead = (RecyclerView) header.findViewById(R.id.recycler_view);
            LinearLayoutManager lmHead = new LinearLayoutManager(getActivity());
            lmHead.setOrientation(RecyclerView.HORIZONTAL);
            ContactChoiceHeadCenterAdapter adapter = new ContactChoiceHeadCenterAdapter(getActivity());
            rvHead.setLayoutManager(lmHead);
            rvHead.setAdapter(adapter);

            List<CommonCenterModel> list = adapter.getItems();
            list.clear();
            // The order items are added here is the order they show in the header strip.
            if (showCloudGroup) {
                CommonCenterModel cloudGroupModel = new CommonCenterModel();
                cloudGroupModel.setType("cloudGroup");
                cloudGroupModel.centerName = getResources().getString(R.string.an4);
                cloudGroupModel.setIconResource(R.mipmap.b6);
                cloudGroupModel.setHasNotice(false);
                list.add(cloudGroupModel);
            }

            List<Tgroup> groups = TgroupManager.getInstance().getNormalTgroups();
            // The chat-group entry appears only when normal groups exist, even if the flag is set.
            if (showChatGroup && groups.size() > 0) {
                CommonCenterModel chatGroupModel = new CommonCenterModel();
                chatGroupModel.setType("chatGroup");
                chatGroupModel.centerName = getResources().getString(R.string.an5);
                chatGroupModel.setIconResource(R.mipmap.b5);
                chatGroupModel.setHasNotice(false);
                list.add(chatGroupModel);
            }

            List<Tgroup> treefgroups = TgroupManager.getInstance().getSpecialTgroups();
            // The cross-group entry likewise needs at least one special group.
            if (showCrossGroup && treefgroups.size() > 0) {
                CommonCenterModel crossGroupModel = new CommonCenterModel();
                crossGroupModel.setType("crossGroup");
                crossGroupModel.centerName = getResources().getString(R.string.an3);
                crossGroupModel.setIconResource(R.mipmap.b0);
                crossGroupModel.setHasNotice(false);
                list.add(crossGroupModel);
            }

            if (showAllContacts) {
                CommonCenterModel CommonModel = new CommonCenterModel();
                CommonModel.setType("contactAll");
                CommonModel.centerName = getResources().getString(R.string.ahr);
                CommonModel.setIconResource(R.mipmap.ax);
                CommonModel.setHasNotice(false);
                list.add(CommonModel);

            }
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener((view, position) -> onHeadItemClick(adapter, view, position));
            // Consumes taps on the header so they are not treated as a list item click.
            header.setOnClickListener(ContactChoiceV3Fragment::onHeaderClick);
            listView.addHeaderView(header);
        }
        MethodBeat.o(66906);
    }

    private static void onHeaderClick(View v) {
    }

    private void onHeadItemClick(ContactChoiceHeadCenterAdapter adapter, View view, int position) {
        MethodBeat.i(66913);

        // Dispatches on the type string set above; each case label must match the setType value
        // exactly, and unknown types are ignored.
        switch (adapter.getItems().get(position).getType()) {
            case "cloudGroup":
                onCloudGroupClick();
                break;
            case "chatGroup":
                onChatGroupClick();
                break;
            case "crossGroup":
                onCrossGroupClick();
                break;
            case "contactAll":
                onContactAllClick();
                break;
        }
        MethodBeat.o(66913);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(66907);
        super.onDetach();
        // Cleared so a detached fragment does not hold on to the activity.
        headListener = null;
        MethodBeat.o(66907);
    }

    @Override
    protected List<String> getCharacterList() {
        MethodBeat.i(66908);
        // Copied into a new list so inserting the extra entry never mutates the parent's list; a
        // null parent result becomes an empty list.
        List<String> charactors = super.getCharacterList();
        List<String> result;
        if (charactors == null) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>(charactors);
        }

        // The extra index entry is not added for showAllContacts alone.
        if (showCloudGroup || showChatGroup || showCrossGroup) {
            // Inserted at index 0 so the group entry comes first in the side index, matching the
            // header above the list.
            result.add(0, getString(R.string.al7));
        }
        MethodBeat.o(66908);
        return result;
    }

    protected void onCloudGroupClick() {
        MethodBeat.i(66909);

        if (headListener != null) {
            headListener.onCloudGroupSelected();
        }
        MethodBeat.o(66909);
    }

    protected void onChatGroupClick() {
        MethodBeat.i(66910);
        if (headListener != null) {
            headListener.onChatGroupSelected();
        }
        MethodBeat.o(66910);
    }

    protected void onCrossGroupClick() {
        MethodBeat.i(66911);
        if (headListener != null) {
            headListener.onCrossGroupSelected();
        }
        MethodBeat.o(66911);
    }

    protected void onContactAllClick() {
        MethodBeat.i(66912);
        if (headListener != null) {
            headListener.onContactAllSelected();
        }
        MethodBeat.o(66912);

    }

    /**
     * Adds the four header flags to the base builder's arguments under the keys readArguments
     * reads.
     */
    public static class ChoiceV3Builder extends FilterAccountContactChoiceFragment.Builder {
        private boolean showCloudGroup;
        private boolean showChatGroup;
        private boolean showCrossGroup;
        private boolean showAllContacts;

        public ChoiceV3Builder setShowCloudGroup(boolean showCloudGroup) {
            this.showCloudGroup = showCloudGroup;
            return this;
        }

        public ChoiceV3Builder setShowChatGroup(boolean showChatGroup) {
            this.showChatGroup = showChatGroup;
            return this;
        }

        public ChoiceV3Builder setShowCrossGroup(boolean showCrossGroup) {
            this.showCrossGroup = showCrossGroup;
            return this;
        }

        public ChoiceV3Builder setShowAllContacts(boolean showAllContacts) {
            this.showAllContacts = showAllContacts;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(66935);

            Bundle args = super.buildArguments();
            args.putBoolean("contact_show_cloud_group", showCloudGroup);
            args.putBoolean("contact_show_chat_group", showChatGroup);
            args.putBoolean("contact_show_cross_group", showCrossGroup);
            args.putBoolean("show_contact_all", showAllContacts);

            MethodBeat.o(66935);
            return args;
        }
    }
}
