package com.melverel.cloudoffice.UI.user.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.CountryCodeList;
import com.melverel.account.presenter.UnbindContract;
import com.melverel.account.presenter.UnbindPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.adapter.CountryCodeSectionAdapter;
import com.melverel.cloudoffice.UI.user2.event.RefreshEvent;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Alphabetical country code picker with a letter side bar. When opened from the overseas mobile
 * flow it hands the pick to LoginActivity; otherwise it returns the pick to the caller as an
 * activity result.
 */
public class CountryCodeListFragment extends AccountBaseFragment implements
        RightCharacterListView.OnLetterChangedListener {

    CountryCodeSectionAdapter adapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(android.R.id.list)
    PinnedHeaderListView mListView;

    @BindView(R.id.quick_search_list)
    RightCharacterListView mRightCharacterView;

    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;

    UnbindContract.UnbindView presenter;

    private boolean overseasMobile;

    public CountryCodeListFragment() {
        MethodBeat.i(68643);
        MethodBeat.o(68643);
    }

    public static CountryCodeListFragment newInstance(boolean overseasMobile) {
        MethodBeat.i(68644);
        CountryCodeListFragment fragment = new CountryCodeListFragment();
        Bundle args = new Bundle();
        args.putBoolean("overseas_mobile", overseasMobile);
        fragment.setArguments(args);
        MethodBeat.o(68644);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(68645);
        super.onActivityCreated(savedInstanceState);

        // The flag is read here rather than in newInstance because the fragment may be recreated
        // from its arguments. A missing argument means the non-overseas path.
        overseasMobile = getArguments().getBoolean("overseas_mobile", false);
        // The pull-to-refresh gesture is switched off, so the list is loaded only once, by the
        // presenter call below.
        mRefreshLayout.setEnabled(false);
        mRightCharacterView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new CountryItemClickListener());

        adapter = new CountryCodeSectionAdapter(getActivity());
        mListView.setAdapter(adapter);

        DataRepository repository = new DataRepository(getActivity());
        StubDataApi remoteService = new StubDataApi(getActivity());
        FallbackCloudService service = new FallbackCloudService(repository, remoteService);
        // The instance is not kept here; the presenter hands its view back through
        // presenterListener.attach, which sets the presenter field. That field stays null until
        // attach runs, so the next line depends on attach being called from the constructor.
        new UnbindPresenter(presenterListener, service);

        presenter.unbind();
        MethodBeat.o(68645);
    }

    @Override
    public void onLetterSelected(int index, String key) {
        MethodBeat.i(68646);
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, key);

        // A return of -1 means no section has this letter, and then the list is not moved.
        int position = adapter.getSectionPosition(key);
        if (position != -1) {
            // setSelection counts header views, so the section position is shifted by them. With 1
            // header and a section at 5, the list selects 6.
            int realPos = position + mListView.getHeaderViewsCount();
            mListView.setSelection(realPos);
        }
        MethodBeat.o(68646);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(68647);
        // The check keeps a touch-up with no letter shown from resetting the side bar.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mRightCharacterView.reset();
        }
        MethodBeat.o(68647);
    }

    /**
     * The side bar is hidden when there are no section names, so an empty or failed load shows no
     * letters to tap.
     */
    protected void updateLetterList() {
        MethodBeat.i(68648);
        if (adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            mRightCharacterView.setVisibility(View.GONE);
        } else {
            mRightCharacterView.setVisibility(View.VISIBLE);
            mRightCharacterView.setCharacter(adapter.getSectionNames());
        }
        MethodBeat.o(68648);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aag;
    }

    private UnbindContract.Callback presenterListener = new UnbindContract.CallbackDelegate() {

        @Override
        public void attach(UnbindContract.UnbindView view) {
            presenter = view;
        }

        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(68541);
            if (loading) {
                showLoading();
            } else {
                hideLoading();
            }
            MethodBeat.o(68541);
        }

        @Override
        public void onUnbindSuccess(CountryCodeList result) {
            MethodBeat.i(68542);
            // The adapter is filled first because updateLetterList reads the section names from
            // it.
            adapter.setData(result.getItems());
            updateLetterList();
            MethodBeat.o(68542);
        }

        @Override
        public void onUnbindError(int code, String error, CountryCodeList result) {
            MethodBeat.i(68543);
            // On failure the list and the side bar keep whatever they held before.
            ToastUtils.show(getActivity(), error);
            MethodBeat.o(68543);
        }

    };

    private class CountryItemClickListener
            extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onChildClick(AdapterView<?> parent, View view, int groupPosition,
                                     int childPositionInGroup, long id) {
            MethodBeat.i(68508);
            CountryCode item = adapter.getItem(groupPosition, childPositionInGroup);
            onCountryPicked(parent, view, groupPosition, childPositionInGroup, item);
            MethodBeat.o(68508);
        }
    }

    protected void onCountryPicked(AdapterView<?> parent, View view, int groupPosition,
                                   int childPositionInGroup, CountryCode item) {
        MethodBeat.i(68649);
        // A null item is still a pick. In the overseas flow it opens the default login; otherwise
        // it ends with RESULT_CANCELED.
        if (item != null) {
            if (overseasMobile) {
                LoginActivity.startWithCountryCode(getActivity(), item);
                // RefreshEvent is posted in both overseas branches, once the login screen has been
                // started.
                RefreshEvent.post();
            } else {
                Intent intent = new Intent();
                intent.putExtra("account_country_code", item);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
        } else {
            if (overseasMobile) {
                LoginActivity.startDefault(getActivity());
                RefreshEvent.post();
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }

        // The host activity is finished on every path, whether or not an item was found.
        getActivity().finish();
        MethodBeat.o(68649);
    }
}
