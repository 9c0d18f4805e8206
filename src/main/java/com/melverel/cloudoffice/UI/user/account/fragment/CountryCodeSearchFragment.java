package com.melverel.cloudoffice.UI.user.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.CountryCodeList;
import com.melverel.account.presenter.UnbindContract;
import com.melverel.account.presenter.UnbindPresenter;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.adapter.CountryCodeListToNotLetterAdapter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Flat country list that can be searched by name or country text. A tap returns the pick to the
 * caller as RESULT_OK and finishes the activity.
 */
public class CountryCodeSearchFragment extends BaseFragment {

    private CountryCodeListToNotLetterAdapter adapter;

    @BindView(R.id.lvSearchList)
    ListView lvSearchList;

    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;

    UnbindContract.UnbindView presenter;

    private List<CountryCode> countries;

    public CountryCodeSearchFragment() {
        MethodBeat.i(68588);
        MethodBeat.o(68588);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aaj;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(68589);
        super.onActivityCreated(savedInstanceState);
        adapter = new CountryCodeListToNotLetterAdapter(getActivity());
        lvSearchList.setAdapter(adapter);

        DataRepository repository = new DataRepository(getActivity());
        StubDataApi remoteService = new StubDataApi(getActivity());
        FallbackCloudService service = new FallbackCloudService(repository, remoteService);
        // As in the list screen, the presenter field is set only by attach and must be set before
        // unbind (the country code load) is called.
        new UnbindPresenter(presenterListener, service);
        presenter.unbind();

        lvSearchList.setOnItemClickListener((parent, view, position, id) -> {
            onSearchItemClick(parent, view, position, id);
        });
        MethodBeat.o(68589);
    }

    private UnbindContract.Callback presenterListener = new UnbindContract.CallbackDelegate() {

        @Override
        public void attach(UnbindContract.UnbindView view) {
            presenter = view;
        }

        @Override
        public void setLoading(boolean loading) {
            MethodBeat.i(68509);
            if (loading) {
                showLoadingView();
            } else {
                hideLoadingView();
            }
            MethodBeat.o(68509);
        }

        @Override
        public void onUnbindSuccess(CountryCodeList result) {
            MethodBeat.i(68510);
            adapter.replaceItems(result.getItems());
            // countries keeps the full list that search filters. Until this callback runs, search
            // does nothing.
            countries = result.getItems();
            MethodBeat.o(68510);
        }

        @Override
        public void onUnbindError(int code, String error, CountryCodeList result) {
            MethodBeat.i(68511);
            ToastUtils.show(getActivity(), error);
            MethodBeat.o(68511);
        }

    };

    private void onSearchItemClick(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(68595);
        CountryCode countryCode = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("account_country_code", countryCode);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        MethodBeat.o(68595);
    }

    public void search(String keyword) {
        MethodBeat.i(68590);
        // An empty keyword, or a list not yet loaded or empty, leaves the shown list as it is.
        if (!TextUtils.isEmpty(keyword) && countries != null && countries.size() != 0) {
            // The filter runs on the io scheduler and the adapter is updated on the main thread.
            // Errors are dropped, and calls that overlap are not cancelled, so the last one to
            // finish wins.
            Observable.create((Observable.OnSubscribe<List<CountryCode>>) subscriber -> deliverResults(keyword, subscriber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<CountryCode>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<CountryCode> list) {
                            MethodBeat.i(68469);
                            adapter.setKeyword(keyword);
                            adapter.replaceItems(list);

                            // An empty match shows the empty text with the keyword in it, instead
                            // of a blank list.
                            if (list.size() == 0) {
                                tvEmptyContent.setVisibility(View.VISIBLE);
                                tvEmptyContent.setText(getString(R.string.cqk, keyword));
                            } else {
                                tvEmptyContent.setVisibility(View.GONE);
                            }
                            MethodBeat.o(68469);
                        }
                    });
        }

        MethodBeat.o(68590);
    }

    private void deliverResults(String keyword, Subscriber<? super List<CountryCode>> subscriber) {
        MethodBeat.i(68594);
        subscriber.onNext(filterCountries(keyword));
        subscriber.onCompleted();
        MethodBeat.o(68594);
    }

    private List<CountryCode> filterCountries(String keyword) {
        MethodBeat.i(68591);
        List<CountryCode> results = new ArrayList<>();
        for (CountryCode countryCode : countries) {
            // The match is plain, case-sensitive contains on either field. A null name or country
            // throws here, on the io thread.
            if (countryCode.name.contains(keyword) || countryCode.country.contains(keyword)) {
                results.add(countryCode);
            }
        }
        MethodBeat.o(68591);
        return results;
    }

    public void refreshList() {
        MethodBeat.i(68592);
        // Only touches the views while the activity is alive; a call during finish is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            adapter.clearItems();
            tvEmptyContent.setVisibility(View.GONE);
        }
        MethodBeat.o(68592);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68593);
        super.onDestroy();
        // Unbinds the presenter from the view when the fragment is destroyed.
        presenter.unbind();
        MethodBeat.o(68593);
    }

}
