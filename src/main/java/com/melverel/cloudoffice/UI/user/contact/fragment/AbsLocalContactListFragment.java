package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.SectionPinyinContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup3;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCardView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * 本地联系人的父类
 */
public abstract class AbsLocalContactListFragment extends ContactBaseFragmentV2 implements
        SectionPinyinContactAdapter.OnContactClickListener, ContactCardView,
        RightCharacterListView.OnLetterChangedListener {


    protected ContactGroupIndex contactGroup;

    protected int choiceMode = 0;

    @BindView(android.R.id.list)
    protected PinnedHeaderListView mListView;

    @BindView(android.R.id.empty)
    protected View mEmptyView;

    @BindView(R.id.quick_search_list)
    protected RightCharacterListView mCharacterListView;

    @BindView(R.id.tv_letter_show)
    protected TextView mLetterTv;

    @BindView(R.id.local_contact_search_no_result_text)
    protected TextView mSearchTv;
    protected SectionPinyinContactAdapter contactAdapter;
    ContactChangeListener callback;

    public interface ContactChangeListener {
        void onContactsChanged();
    }

    // Only choice modes 0, 3, 8 and 9 are supported on this page.
    protected void validateChoiceMode() {
        // Throws before the layout is inflated, so a fragment built with any other mode fails as
        // soon as getLayoutResId runs rather than later.
        switch (choiceMode) {
            case 0:
            case 3:
            case 8:
            case 9:
                break;
            default:
                throw new IllegalArgumentException("本地联系人页面的选择模式参数 mChoiceMode=" + choiceMode
                        + " 传错了！");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ContactChangeListener) {
            // The callback is kept only when the host activity implements ContactChangeListener;
            // otherwise contact changes are not reported.
            this.callback = (ContactChangeListener) activity;
        }
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            // Missing key or null arguments leave choiceMode at 0, which the switch accepts.
            choiceMode = args.getInt("contact_choice_mode", 0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment never holds its activity through the callback.
        this.callback = null;
    }

    @Override
    public int getLayoutResId() {
        // Validation runs here because the base class asks for the layout before inflating the
        // view.
        validateChoiceMode();
        return R.layout.acg;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view starts hidden; it comes back only through showRetry.
        hideLoadingView();
        mListView.setOnItemClickListener(new ItemClickListener());
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        // Subclasses get the list here, after the item and letter listeners are set.
        bindListView(mListView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built after the view exists and before the permission request, so loaded
        // contacts always have an adapter to fill.
        contactAdapter = this.createAdapter();
        mListView.setAdapter(contactAdapter);
        // Hides the letter index at first, since the new adapter has no sections yet.
        updateCharacterList();
        requestContactsPermission();
    }

    protected SectionPinyinContactAdapter createAdapter() {
        SectionPinyinContactAdapter ret = new SectionPinyinContactAdapter(getActivity());
        ret.setOnContactClickListener(this);
        return ret;
    }


    protected abstract void bindListView(ListView listView);

    public void requestContactsPermission() {
        String coperationName = getResources().getString(R.string.c4d);
        requestPermission(Manifest.permission.READ_CONTACTS, coperationName, new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] permission, int showReason, int banReason, boolean never) {
                MethodBeat.i(65056);
                loadContacts();
                MethodBeat.o(65056);
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] permission, int showReason, int banReason) {
                MethodBeat.i(65057);
                // In this branch the host activity is closed and true is returned.
                getActivity().finish();
                MethodBeat.o(65057);
                return true;
            }
        });
    }

    /**
     * Asks for one permission with its rationale; the listener hears the grant or the denial.
     */
    protected void loadContacts() {
        CloudContactHelper.getInstance().checkLoginSync();
    }


    @Override
    public void showRetry() {
        showLoadingView();
    }

    @Override
    public void hideRetry() {
        hideLoadingView();
    }

    public void onContactGroupLoaded(ContactGroupIndex result) {
        this.contactGroup = result;
        // Results that arrive before onActivityCreated are stored but not shown; the listener is
        // still told.
        if (contactAdapter != null) {
            contactAdapter.setContactsFromEvent(contactGroup);
            updateEmptyView();
            updateCharacterList();
        }
        if (callback != null) {
            callback.onContactsChanged();
        }

    }

    public void onContactGroupUpdated(ContactGroupIndex result) {
        // The new group is stored and handed to the adapter, then the empty view and letter index
        // are refreshed.
        this.contactGroup = result;
        if (contactAdapter != null) {
            contactAdapter.setContactsFromEvent(contactGroup);
        }
        updateEmptyView();
        updateCharacterList();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onLetterSelected(int type, String letter) {
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(letter);
        // A result of -1 means no section has that letter, so the list keeps its position.
        int pos = contactAdapter.getSectionPosition(letter);
        if (pos != -1) {
            // Section positions count adapter rows only, so list headers are added; for example
            // section 5 with 1 header selects row 6.
            int position = pos + mListView.getHeaderViewsCount();
            mListView.setSelection(position);
        }
    }


    @Override
    public void onTouchReleased() {
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
                // Runs only when the tip was visible, so repeated hide calls do not reset the
                // touch state again.
                mCharacterListView.reset();
        }
    }

    protected void updateCharacterList() {
        // A null or empty list of section names hides the index instead of showing an empty bar.
        if (contactAdapter == null ||
                contactAdapter.getSectionNames() == null ||
                contactAdapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(contactAdapter.getSectionNames());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     *
     * no contacts tips
     *
     */

    protected void updateEmptyView() {
        // A null adapter counts as empty, so the empty view shows before data arrives.
        if (contactAdapter == null || contactAdapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    public void onContactClick(ContactGroup3 contact) {

    }

    private class ItemClickListener extends PinnedHeaderListView.OnPinnedItemClickListener {

        @Override
        public void onSectionClick(AdapterView<?> adapterView, View view, int position, long id) {

        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {

        }
    }


    public static class Builder extends ContactBaseFragmentV2.ArgsBuilder {

        private int choiceMode;

        public Builder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(65078);
            Bundle args = super.buildArgs();
            // Read back by readArguments under the same key; a mode not set on the builder is
            // stored as 0.
            args.putInt("contact_choice_mode", choiceMode);
            MethodBeat.o(65078);
            return args;
        }
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        // The fragment serves as its own presenter view.
        return this;
    }

}
