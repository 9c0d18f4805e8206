package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactChoiceViewerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.event.ChoiceEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event.OrganizationEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactShareView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.RecyclerViewAutoScrollHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Horizontal strip of the current selection; it keeps choiceCache in step with ContactPickEvents
 * that share its signature and reports the count to its parent fragment and the host listener.
 */
public class ContactChoiceViewerFragment extends ContactBaseFragmentV2 implements ContactChoiceViewerAdapter.OnItemCancelListener, ContactShareView {

    @BindView(android.R.id.list)
    RecyclerView mRecyclerView;

    boolean paused;


    private LinearLayoutManager layoutManager;
    private ContactChoiceViewerAdapter adapter;

    private int recyclerWidth;
    private int visibleItemCount;

    private boolean needFilterOtherCompany;

    private String signature;
    private float ratio;
    private boolean checkContactGid;
    private boolean update;
    private boolean showUi = true;
    private boolean showPrior = true;
    /**
     * choiceCache follows the live selection, while initialCache keeps the selection as it was
     * first passed in.
     */
    private ContactSelection choiceCache = new ContactSelection();
    private ContactSelection initialCache = new ContactSelection();
    private OnViewerUpdateListener listener;

    public ContactChoiceViewerFragment() {
        MethodBeat.i(65799);
        MethodBeat.o(65799);
    }

    public ContactSelection getChoiceCache() {
        return choiceCache;
    }

    public int getSelectedCount() {
        MethodBeat.i(65800);

        int selectedCount = choiceCache.getChoiceCount();

        MethodBeat.o(65800);
        return selectedCount;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(65801);

        super.onAttach(activity);
        if (activity instanceof OnViewerUpdateListener) {
            listener = (OnViewerUpdateListener) activity;
        }

        MethodBeat.o(65801);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65802);

        super.onCreate(savedInstanceState);

        // Without arguments, every flag keeps its field default and both caches stay empty.
        if (getArguments() != null) {
            showUi = getArguments().getBoolean("show_ui");
            needFilterOtherCompany = getArguments().getBoolean("is_need_filter_other_company_contact");
            signature = getArguments().getString("signature");
            ratio = getArguments().getFloat("ratio");
            update = getArguments().getBoolean("update");
            checkContactGid = getArguments().getBoolean("contact_check_contact_gid");
            showPrior = getArguments().getBoolean("contact_viewer_show_prior", true);
            ContactSelection cache = getArguments().getParcelable("choice_cache");

            // The same parcelled cache is merged into both selections, so edits to choiceCache do
            // not change initialCache.
            choiceCache.mergeFrom(cache);

            //restore  the initial input
            initialCache.mergeFrom(cache);

            // This must run after the merge, since it refreshes the entries that were just copied
            // in.
            refreshChoiceCache();
        }


        // Registered for the fragment's whole lifetime and unregistered only in onDestroy, so
        // events still arrive while paused or when there is no view.
        EventBusUtil.register(this);

        MethodBeat.o(65802);
    }

    @Override
    public int getLayoutResId() {
        // With showUi false no layout is inflated, and every method that touches the view checks
        // showUi first.
        return showUi ? R.layout.fragment_contact_choice_viewer : 0;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(65803);

        super.onViewCreated(view, savedInstanceState);

        MethodBeat.o(65803);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65804);

        super.onActivityCreated(savedInstanceState);
        // visibleItemCount is filled in by computeRecyclerWidth, so it has to run before any width
        // or animator update.
        if (showUi) {
            recyclerWidth = computeRecyclerWidth();

            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);

            RecyclerViewAutoScrollHelper helper = new RecyclerViewAutoScrollHelper(mRecyclerView);
            mRecyclerView.setOnTouchListener(helper);
            helper.setEnabled(true);

            adapter = new ContactChoiceViewerAdapter(getActivity());
            adapter.setOnItemCancelListener(this);
            // With showPrior false, only choices that can be cancelled are shown, but the count
            // sent to the listener still covers every choice.
            if (showPrior) {
                adapter.setItems(choiceCache.getChoices());
            } else {
                List<ContactChoice2> tmp = new ArrayList<>();
                for (ContactChoice2 item : choiceCache.getChoices()) {
                    if (item.isCancelable()) {
                        tmp.add(item);
                    }
                }
                adapter.setItems(tmp);
            }
            mRecyclerView.setAdapter(adapter);
            updateRecyclerWidth();
            notifyCount(adapter.getItemCount());
        }
        if (listener != null) {
            // The first callback passes a null entry list, since nothing has changed yet.
            listener.onViewerUpdated(signature, choiceCache.getChoices().size(), null, choiceCache);
        }

        updateItemAnimator();
        clearGroupCaches();

        MethodBeat.o(65804);
    }

    private int getItemWidth() {
        MethodBeat.i(65805);

        Resources res = getResources();
        // One slot is the item width plus spacing on both sides; for example a spacing of 4 and a
        // width of 40 gives 48 px.
        int itemWidth = (res.getDimensionPixelSize(R.dimen.choice_viewer_item_spacing) * 2 + res.getDimensionPixelSize(R.dimen.choice_viewer_item_width));

        MethodBeat.o(65805);
        return itemWidth;
    }

    private int computeRecyclerWidth() {
        MethodBeat.i(65806);

        int itemWidth = getItemWidth();

        // For example, with ratio 0.8 on a 1080 px screen the strip is 864 px, and 48 px slots
        // give a count of 18.
        int recyclerWidth = (int) (ratio * getResources().getDisplayMetrics().widthPixels);
        // count how many items fit into the available width
        int width = 0;
        // visibleItemCount is never reset, so calling this twice would add to the earlier count.
        while (width < recyclerWidth) {
            width += itemWidth;
            visibleItemCount++;
        }

        // The last slot is taken back if it overshoots. For example, 1000 px with 48 px slots goes
        // to 1008, so the count drops from 21 to 20.
        if (width > recyclerWidth) {
            visibleItemCount--;
        }

        MethodBeat.o(65806);

        return recyclerWidth;
    }

    private void updateRecyclerWidth() {
        MethodBeat.i(65807);

        if (showUi && adapter != null) {
            int count = adapter.getItemCount();
            if (0 == count) {
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                params.width = 0;
                mRecyclerView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                // The strip stays at its fixed width only once the items fill it; below that it
                // wraps its content.
                params.width = count >= visibleItemCount ? recyclerWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
                mRecyclerView.setLayoutParams(params);
            }
        }

        MethodBeat.o(65807);
    }

    @SuppressWarnings("ConstantConditions")
    private void updateItemAnimator() {
        MethodBeat.i(65808);

        if (showUi) {
            // Animations are turned on only after the strip is full, which is also when it starts
            // to scroll.
            if (adapter.getItemCount() >= visibleItemCount) {
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            } else {
                mRecyclerView.setItemAnimator(null);
            }
        }

        MethodBeat.o(65808);
    }

    private void notifyCount(int count) {
        MethodBeat.i(65809);

        Fragment parent = getParentFragment();
        if (parent == null) {
            MethodBeat.o(65809);
            return;
        }
        Intent data = new Intent();
        data.putExtra("contact_count", count);

        // The count goes to the parent fragment as a fake activity result with request code 7890,
        // and nothing is sent when there is no parent.
        parent.onActivityResult(7890, Activity.RESULT_OK, data);

        MethodBeat.o(65809);
    }

    private void clearGroupCaches() {
        MethodBeat.i(65810);

        if (showUi && update) {
            Set<String> items = new HashSet<>();
            for (CloudGroup group : choiceCache.getGroups()) {
                // Groups whose category id is "-115" are skipped, and the set keeps each gid from
                // being passed more than once.
                if (!"-115".equals(group.getCateId())) {
                    items.add(group.getGid());
                }
            }
            for (String gid : items) {
                ContactCacheClearEvent.post(gid);
            }
        }

        MethodBeat.o(65810);
    }

    private void refreshChoiceCache() {
        MethodBeat.i(65811);

        if (showUi && update) {
            List<CloudContact> contacts = choiceCache.getContacts();
            if (contacts.size() > 0) {
                for (CloudContact contact : contacts) {
                    // Each cached contact is looked up again and added back when found, so the
                    // fresh copy replaces what the cache held.
                    CloudContact found = CloudContactHelper.getInstance().findOrFetchContact(contact.getGid(), contact.getUserId());
                    if (found != null) {
                        choiceCache.addChoice(found);
                    }
                }
            }


            List<CloudGroup> groups = choiceCache.getGroups();
            if (groups.size() > 0) {
                for (CloudGroup group : groups) {
                    CloudGroup found = CloudContactHelper.getInstance().getGroup(group.getGid(), group.getCateId());
                    // A group is dropped only when it can no longer be found and its category name
                    // is the deleted-group marker.
                    if (found == null && "分组已删除".equals(group.getCateName())) {
                        choiceCache.deselect(group);
                    }
                }
            }
        }

        MethodBeat.o(65811);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65812);

        super.onDetach();
        listener = null;

        MethodBeat.o(65812);
    }

    private boolean isSignatureMatch(ContactPickEvent event) {
        MethodBeat.i(65813);

        if (event == null || event.getState() == null) {
            MethodBeat.o(65813);
            return false;
        }

        String choiceSign = event.getState().getName();

        boolean bRet;
        // A null and an empty signature count as the same, so an unsigned viewer accepts only
        // unsigned events.
        if (TextUtils.isEmpty(signature)) {
            bRet = TextUtils.isEmpty(choiceSign);
            MethodBeat.o(65813);
            return bRet;
        } else {
            bRet = signature.equals(choiceSign);
            MethodBeat.o(65813);
            return bRet;
        }

    }

    private boolean isSignatureMatch(ContactEntryList list) {
        MethodBeat.i(65814);

        if (list == null) {
            MethodBeat.o(65814);
            return false;
        }

        String choiceSign = list.getName();

        boolean bRet;
        if (TextUtils.isEmpty(signature)) {
            bRet = TextUtils.isEmpty(choiceSign);
            MethodBeat.o(65814);
            return bRet;
        } else {
            bRet = signature.equals(choiceSign);
            MethodBeat.o(65814);
            return bRet;
        }
    }

    private void handleContactUpdate(ContactEntryList entryList) {
        MethodBeat.i(65815);

        if (!showUi) {
            MethodBeat.o(65815);
            return;
        }

        if (!isSignatureMatch(entryList)) {
            MethodBeat.o(65815);
            return;
        }

        boolean changed = adapter.applyChoiceChange(checkContactGid, entryList);

        updateItemAnimator();
        updateRecyclerWidth();

        if (changed) {
            // While paused, the scroll is posted for later instead of being applied straight away
            // to a view that is not showing.
            if (paused) {
                mRecyclerView.postDelayed(ContactChoiceViewerFragment.this::scrollToLast, 100);
            } else {
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
            }
        }
        notifyCount(adapter.getItemCount());

        MethodBeat.o(65815);
    }

    private void scrollToLast() {
        MethodBeat.i(65824);

        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);

        MethodBeat.o(65824);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ContactPickEvent event) {
        MethodBeat.i(65816);

        // choiceCache is set when the field is created and never set to null here, so this guard
        // does not trigger in this code.
        if (choiceCache == null) {
            MethodBeat.o(65816);
            return;
        }

        if (!isSignatureMatch(event)) {
            MethodBeat.o(65816);
            return;
        }

        // The selection result is built even when showUi is false, so the host listener still gets
        // the change.
        ContactEntryList entryList = choiceCache.buildSelectionResult(checkContactGid, event.getState());
        if (showUi) {
            handleContactUpdate(entryList);

            if (!needFilterOtherCompany) {
                // 发布所有人员到组织结构中的事件
                OrganizationEvent.post(entryList);
            } else {
                // 如果要过滤其它组织的人员, 那么此处修改事件的结果再发布到组织结构中
                OrganizationEvent.post(entryList != null ? entryList.filterByName(contactGid, checkContactGid) : null);
            }
        }

        if (listener != null) {
            listener.onViewerUpdated(signature, choiceCache.getChoices().size(), entryList, choiceCache);
        }

        MethodBeat.o(65816);
    }

    public void onEventMainThread(ChoiceEvent event) {
        MethodBeat.i(65817);

        if (event != null && adapter != null) {
            adapter.refreshGroupNames(event.item);
            updateRecyclerWidth();
            notifyCount(adapter.getItemCount());
        }

        MethodBeat.o(65817);
    }

    @Override
    public void onPause() {
        MethodBeat.i(65818);

        super.onPause();
        paused = true;

        MethodBeat.o(65818);
    }

    @Override
    public void onResume() {
        MethodBeat.i(65819);

        super.onResume();
        paused = false;

        MethodBeat.o(65819);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65820);

        super.onDestroy();
        EventBusUtil.unregister(this);

        MethodBeat.o(65820);
    }

    @Override
    public void onItemCancel(ContactChoiceViewerAdapter.ViewHolder holder, ContactChoice2 choice2) {
        MethodBeat.i(65821);
        if (choice2 == null) {
            MethodBeat.o(65821);
            return;
        }

        // Cancelling does not change the cache here; it posts a deselect event that comes back
        // through onEventMainThread.
        ContactPickEvent.postSelected(signature, false, choice2);

        MethodBeat.o(65821);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(ContactGroupResult2 groupResult) {
        MethodBeat.i(65822);

        if (adapter != null) {
            adapter.refreshGroupNames(groupResult);
        }

        MethodBeat.o(65822);
    }

    @Override
    public void onFailure(ContactGroupResult2 groupResult) {

    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(65823);

        FragmentActivity activity = getActivity();

        MethodBeat.o(65823);
        return activity;
    }

    public static class ViewerFragmentBuilder extends ContactBaseFragmentV2.ArgsBuilder {

        private boolean showUi = true;
        private String signature;
        /**
         * A ratio of 1 lets the strip use the full screen width.
         */
        private float ratio = 1;
        private boolean checkContactGid = true;
        private boolean update;
        private boolean needFilterOtherCompany = true;
        private ContactSelection choiceCache;
        private boolean showPrior = true;

        @NonNull
        public ViewerFragmentBuilder setShowUi(boolean showUi) {
            this.showUi = showUi;
            return this;
        }

        @NonNull
        public ViewerFragmentBuilder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        @NonNull
        public ViewerFragmentBuilder setChoiceCache(ContactSelection cache) {
            this.choiceCache = cache;
            return this;
        }

        @NonNull
        public ViewerFragmentBuilder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        @NonNull
        public ViewerFragmentBuilder setUpdate(boolean update) {
            this.update = update;
            return this;
        }

        /**
         * 选人时是否检查gid
         *
         * @param checkContactGid 是否检查gid
         * @return 参数builder
         */
        @NonNull
        public ViewerFragmentBuilder setCheckContactGid(boolean checkContactGid) {
            this.checkContactGid = checkContactGid;
            return this;
        }

        /**
         * 是否过滤其他组织的人员
         *
         * @param needfilterOtherCompany 是否过滤其他组织的人员
         * @return 参数builder
         */
        public ViewerFragmentBuilder setNeedFilterOtherCompany(@NonNull Boolean needfilterOtherCompany) {
            MethodBeat.i(64975);

            this.needFilterOtherCompany = needfilterOtherCompany;

            MethodBeat.o(64975);
            return this;
        }

        @NonNull
        public ViewerFragmentBuilder setShowPrior(boolean showPrior) {
            this.showPrior = showPrior;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(64976);

            Bundle bundle = super.buildArgs();
            bundle.putBoolean("show_ui", showUi);
            bundle.putBoolean("is_need_filter_other_company_contact", needFilterOtherCompany);
            bundle.putString("signature", signature);
            bundle.putParcelable("choice_cache", choiceCache);
            bundle.putFloat("ratio", ratio);
            bundle.putBoolean("update", update);
            bundle.putBoolean("contact_check_contact_gid", checkContactGid);
            bundle.putBoolean("contact_viewer_show_prior", showPrior);

            MethodBeat.o(64976);
            return bundle;
        }
    }


    public interface OnViewerUpdateListener {
        void onViewerUpdated(String signature, int count, ContactEntryList list, ContactSelection cache);
    }
}
