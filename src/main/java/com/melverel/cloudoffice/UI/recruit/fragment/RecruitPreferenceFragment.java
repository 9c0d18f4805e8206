package com.melverel.cloudoffice.UI.recruit.fragment;

import com.jakewharton.rxbinding.view.RxView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.CityPlaceActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.EmploymentAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitChannelAdapter;
import com.melverel.cloudoffice.UI.recruit.event.ExitEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobStatusContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.NotifyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Channel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OptionLabel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitTextSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.LocalRecruitDraftRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ChannelRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubCategorySource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitFormPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitTagPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

public class RecruitPreferenceFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.scroll_view)
    View mScrollView;
    @BindView(R.id.button_open)
    SwitchButton mButtonOpen;
    @BindView(R.id.button_must_switch)
    SwitchButton mButtonMustSwitch;
    @BindView(R.id.button_chat)
    SwitchButton mButtonCommunicationOpen;
    @BindView(R.id.recycler_view_employment)
    RecyclerView mRecyclerViewEmployment;
    @BindView(R.id.recycler_view_employment_channel)
    RecyclerView mRecyclerViewEmploymentChannel;
    @BindView(R.id.tv_recruit_size)
    TextView mRecruitSize;
    @BindView(R.id.add_channel)
    TextView mAddChannel;
    private JobPreference originalPreference;
    private JobPreference preference;
    private EmploymentAdapter employmentAdapter;
    private RecruitChannelAdapter channelAdapter;
    private NotifyContract.NotifyListener recruitPresenter;
    private RecruitTagPresenter channelPresenter;
    private SingleChoicePickFragment singlePickFragment;
    private DoubleChoicePickFragment doublePickFragment;
    private List<String> recruitSizeOptions;
    private String[] recruitSizeNames;
    private int[] recruitSizeValues;
    private int recruitSizeIndex;
    private Channel pendingChannel;
    private int channelIndex;

    public RecruitPreferenceFragment() {
        MethodBeat.i(40625);
        MethodBeat.o(40625);
    }

    public static RecruitPreferenceFragment newInstance() {
        MethodBeat.i(40626);
        RecruitPreferenceFragment recruitPreferenceFragment = new RecruitPreferenceFragment();
        MethodBeat.o(40626);
        return recruitPreferenceFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40627);
        super.onActivityCreated(savedInstanceState);
        // Registers for events here and unregisters in onDestroyView, so SingleStringEvent updates
        // arrive only while the view exists.
        EventBusUtil.register(this);
        setHasOptionsMenu(true);
        initEmploymentList();
        initPresenters();
        refreshData();
        MethodBeat.o(40627);
    }

    private void refreshData() {
        MethodBeat.i(40628);
        if (recruitPresenter != null) {
            showLoading();
            recruitPresenter.onDone();
        }
        MethodBeat.o(40628);
    }

    private void initPresenters() {
        MethodBeat.i(40629);
        // The presenters are created after initEmploymentList, but both exist before refreshData
        // starts loading.
        recruitPresenter = new RecruitFormPresenter(new LocalRecruitDraftRepository(getActivity()), recruitCallback);
        recruitSizeOptions = RecruitShareHelper.getAgeOptions(getActivity());
        CombinedRecruitTextSource source = new CombinedRecruitTextSource(new ChannelRemote(getActivity()),
                new StubCategorySource(getActivity()));
        channelPresenter = new RecruitTagPresenter(channelCallback, source);
        MethodBeat.o(40629);
    }

    private void initEmploymentList() {
        MethodBeat.i(40630);
        employmentAdapter = new EmploymentAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerViewEmployment.setLayoutManager(llm);
        mRecyclerViewEmployment.setAdapter(employmentAdapter);
        mRecyclerViewEmployment.addItemDecoration(new CommonDividerItemDecoration(getActivity()));
        employmentAdapter.setOnItemClickListener(new EmploymentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OptionLabel label) {
                MethodBeat.i(40975);
                if (label.hasOptions()) {
                    showEmploymentPicker(label);
                } else if (label.isEightType()) {
                    showDoublePicker(label);
                } else if (label.isSixtyFourType()) {
                    // show city picker
                    CityPlaceActivity.start(getActivity(), label.getExtra());
                }
                MethodBeat.o(40975);
            }
        });
        mRecruitSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40479);
                // Taps within 1000 ms of each other are ignored, so the picker cannot be opened
                // twice.
                if (DisplayUtil.isFastDoubleClick(1000L)) {
                    MethodBeat.o(40479);
                    return;
                }
                showRecruitSizePicker(recruitSizeIndex);
                MethodBeat.o(40479);
            }
        });
        initChannelList();
        MethodBeat.o(40630);
    }

    private void initChannelList() {
        MethodBeat.i(40631);
        channelAdapter = new RecruitChannelAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerViewEmploymentChannel.setLayoutManager(llm);
        mRecyclerViewEmploymentChannel.setAdapter(channelAdapter);
        bindListeners();
        MethodBeat.o(40631);
    }

    private void bindListeners() {
        MethodBeat.i(40632);
        // Add-channel clicks are debounced by 800 ms and then pass through the same 1000 ms
        // double-click guard.
        RxView.clicks(mAddChannel)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(
                        this::onAddChannelClick,
                        RecruitPreferenceFragment::printError
                );
        mButtonOpen.setOnCheckedChangeListener(this);
        mButtonMustSwitch.setOnCheckedChangeListener(this);
        channelAdapter.setListener(new RecruitChannelAdapter.OnChannelActionListener() {
            @Override
            public void onDelete(Channel channel, int position) {
                MethodBeat.i(41077);
                // Rows with a channel id of 0 are not acted on for delete or rename.
                if (channel == null || channel.getChannelId() == 0) {
                    MethodBeat.o(41077);
                    return;
                }

                // channelIndex records the tapped row. onDeleteSuccess and onUpdateSuccess act on
                // that row later, so a second tap before the reply comes back redirects the
                // result.
                channelIndex = position;
                showDeleteChannelDialog(channel, position);
                MethodBeat.o(41077);
            }

            @Override
            public void onSelect(Channel channel, int position) {
                MethodBeat.i(41078);
                if (channel == null || channel.getChannelId() == 0) {
                    MethodBeat.o(41078);
                    return;
                }
                channelIndex = position;
                showChannelNameDialog(true, channel.getChannelName(), channel, position);
                MethodBeat.o(41078);
            }
        });
        MethodBeat.o(40632);
    }

    private void onAddChannelClick(Void aVoid) {
        MethodBeat.i(40653);
        if (DisplayUtil.isFastDoubleClick(1000L)) {
            MethodBeat.o(40653);
            return;
        }
        showChannelNameDialog(false, "", new Channel(), 0);
        MethodBeat.o(40653);
    }

    private static void printError(Throwable throwable) {
        MethodBeat.i(40652);
        throwable.printStackTrace();
        MethodBeat.o(40652);
    }

    public void onEventMainThread(SingleStringEvent event) {
        MethodBeat.i(40633);
        // Events that arrive after the fragment is detached are dropped.
        if (getActivity() == null) {
            MethodBeat.o(40633);
            return;
        }
        employmentAdapter.setItems(event.getItems());
        MethodBeat.o(40633);
    }

    private void refreshRecruitSize() {
        MethodBeat.i(40634);
        if (preference != null) {
            recruitSizeNames = getResources().getStringArray(R.array.bo);
            // The index is looked up twice. Both lookups read the same array and the same
            // attachment size, so the label text and the stored index always agree.
            mRecruitSize.setText(recruitSizeNames[findRecruitSizeIndex()]);
            recruitSizeIndex = findRecruitSizeIndex();
        }
        MethodBeat.o(40634);
    }

    /**
     * Returns the position whose value equals the preference's attachment size, or 0 when none
     * matches. Assumes preference is non-null.
     */
    private int findRecruitSizeIndex() {
        MethodBeat.i(40635);
        recruitSizeValues = getResources().getIntArray(R.array.bp);
        for (int i = 0; i < recruitSizeValues.length; i++) {
            if (recruitSizeValues[i] == preference.getAttachmentSize()) {
                MethodBeat.o(40635);
                return i;
            }
        }
        MethodBeat.o(40635);
        return 0;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(40636);
        super.onPrepareOptionsMenu(menu);
        // The save action is only offered once the form is shown. onPreferenceLoaded makes the
        // scroll view visible and then invalidates the menu, which calls this again.
        if (mScrollView == null || mScrollView.getVisibility() == View.GONE) {
            MethodBeat.o(40636);
            return;
        }
        menu.clear();
        // Item id 0x111 is the key that onOptionsItemSelected matches to start a save.
        MenuItem ok = menu.add(0, 0x111, 0, R.string.cp2);
        MenuItemCompat.setShowAsAction(ok, MenuItem.SHOW_AS_ACTION_ALWAYS);
        MethodBeat.o(40636);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(40637);
        if (item.getItemId() == 0x111) {
            // Without a network the save is not started and no loading indicator is shown.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(40637);
                return false;
            }
            showLoading();
            savePreference();
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(40637);
        return b;
    }

    private void savePreference() {
        MethodBeat.i(40638);
        // Skips the save if the fragment has lost its activity, since collectPreference needs
        // resources.
        if (getActivity() == null || isDetached()) {
            MethodBeat.o(40638);
            return;
        }
        JobPreference preference = collectPreference();
        recruitPresenter.submit(preference);
        MethodBeat.o(40638);
    }

    /**
     * Copies the current screen state into the preference object itself, creating one if nothing
     * was loaded, and returns that same instance. Each label's category picks the field it writes.
     */
    private JobPreference collectPreference() {
        MethodBeat.i(40639);
        if (preference == null) {
            preference = new JobPreference();
        }
        for (OptionLabel label : employmentAdapter.getItems()) {
            switch (label.getCategory()) {
                case 4:
                    preference.setWorkPlace(label.getExtra());
                    break;
                case 1:
                    preference.setWorkExp(label.getIndex());
                    break;
                case 2:
                    // Education indexes of 7 or more are all stored as 8, so the saved education
                    // value never falls between 7 and 8.
                    preference.setEducation(label.getIndex() >= 7 ? 8 : label.getIndex());
                    break;
                case 16:
                    preference.setMarry(label.getIndex());
                    break;
                case 32:
                    preference.setSex(label.getIndex());
                    break;
                case 8:
                    // Age bounds are stored as converted values, not as picker indexes. The min
                    // bound comes from the main index and the max bound from the sub index.
                    preference.setNAge(RecruitShareHelper.toAgeValue(label.getIndex()));
                    preference.setMAge(RecruitShareHelper.toAgeValue(label.getSubIndex()));
                    break;
                case 64:
                    preference.setNativePlace(label.getExtra());
                    break;
                case 128:
                    preference.setEduType(label.getIndex());
                    break;
            }
        }
        recruitSizeValues = getResources().getIntArray(R.array.bp);
        // Guards against a stale picker index once the value array is shorter than the index;
        // out-of-range indexes fall back to the first entry instead of throwing.
        int index = recruitSizeIndex > recruitSizeValues.length - 1 ? 0 : recruitSizeIndex;
        preference.setAttachmentSize(recruitSizeValues[index]);

        preference.setChannelOpen(mButtonOpen.isChecked() ? 1 : 0);
        preference.setChannelRequire(mButtonMustSwitch.isChecked() ? 1 : 0);
        preference.setCommunicateOpen(mButtonCommunicationOpen.isChecked() ? 1 : 0);
        JobPreference result = preference;
        MethodBeat.o(40639);
        return result;
    }

    public JobPreference getPreference() {
        MethodBeat.i(40640);
        JobPreference jobPreference = collectPreference();
        MethodBeat.o(40640);
        return jobPreference;
    }

    public JobPreference getOriginalPreference() {
        return originalPreference;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(40641);
        super.onDestroyView();
        if (recruitPresenter != null) {
            recruitPresenter.destroy();
        }
        EventBusUtil.unregister(this);
        MethodBeat.o(40641);
    }

    private void showEmploymentPicker(final OptionLabel label) {
        MethodBeat.i(40642);
        // The single picker is shared by the employment options and the recruit size picker. It is
        // keyed by the tag "single_size", so a tap while it is shown only dismisses it.
        if (singlePickFragment == null) {
            singlePickFragment = new SingleChoicePickFragment();
        }
        if (singlePickFragment.isAdded() || getChildFragmentManager().findFragmentByTag(
                "single_size") != null) {
            singlePickFragment.dismiss();
            MethodBeat.o(40642);
            return;
        }
        List<String> options = Arrays.asList(label.getOptionArray(getActivity(), label.getCategory()));
        singlePickFragment.setOptions(options);
        singlePickFragment.setSelectedIndex(label.getIndex());
        singlePickFragment.setTitle(label.getLabel());
        singlePickFragment.setListener(index -> onEmploymentPicked(label, index));
        singlePickFragment.show(getChildFragmentManager(), "single_size");
        MethodBeat.o(40642);
    }

    private void onEmploymentPicked(OptionLabel label, int index) {
        MethodBeat.i(40651);
        label.setIndex(index);
        label.setValue(label.getOptionArray(getActivity(), label.getCategory())[index]);
        employmentAdapter.replaceItem(label);
        if (label.getCategory() == 2) {
            // Add or remove the school type row at position 2
            if (label.getIndex() > 4 && !hasLimitChannel()) {
                employmentAdapter.insertItem(2,
                        new OptionLabel(128, 0, String.valueOf(0)));
            } else if (label.getIndex() <= 4 && hasLimitChannel()) {
                employmentAdapter.removeItem(2);
                if (preference != null) {
                    preference.setEduType(0);
                }
            }
        }
        MethodBeat.o(40651);
    }

    private boolean hasLimitChannel() {
        MethodBeat.i(40643);
        // Reads position 2 only, so the employment list must hold at least three items before this
        // is called, or the get throws.
        boolean contains = employmentAdapter.getItems().get(2).getCategory() == 128;
        MethodBeat.o(40643);
        return contains;
    }

    private void showRecruitSizePicker(int selectedIndex) {
        MethodBeat.i(40644);
        if (singlePickFragment == null) {
            singlePickFragment = new SingleChoicePickFragment();
        }
        if (singlePickFragment.isAdded() || getChildFragmentManager().findFragmentByTag(
                "single_size") != null) {
            singlePickFragment.dismiss();
            MethodBeat.o(40644);
            return;
        }
        // Falls back to the resource array if the names have not been loaded yet, for example when
        // the picker is opened before the preference arrives.
        List<String> options = Arrays.asList(recruitSizeNames != null
                && recruitSizeNames.length > 0
                ? recruitSizeNames
                : getResources().getStringArray(R.array.bo));
        singlePickFragment.setOptions(options);
        singlePickFragment.setSelectedIndex(selectedIndex);
        singlePickFragment.setTitle(getString(R.string.ch6));
        // Captures the same options list that was shown, so the picked index always maps to the
        // text the user saw.
        singlePickFragment.setListener(index -> onRecruitSizePicked(options, index));
        singlePickFragment.show(getChildFragmentManager(), "single_size");
        MethodBeat.o(40644);
    }

    private void onRecruitSizePicked(List<String> options, int index) {
        MethodBeat.i(40650);
        mRecruitSize.setText(options.get(index));
        recruitSizeIndex = index;
        MethodBeat.o(40650);
    }

    private void showDoublePicker(final OptionLabel label) {
        MethodBeat.i(40645);
        if (doublePickFragment == null) {
            doublePickFragment = new DoubleChoicePickFragment();
        }
        // Both sides of the age picker use the age option list loaded in initPresenters.
        doublePickFragment.setFirstOptions(recruitSizeOptions);
        doublePickFragment.setSecondOptions(recruitSizeOptions);
        doublePickFragment.setFirstIndex(label.getIndex());
        doublePickFragment.setSecondIndex(label.getSubIndex());
        doublePickFragment.setTitle(label.getLabel());
        doublePickFragment.setHint(getResources().getString(R.string.cgk));
        doublePickFragment.setListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int index) {
            }

            @Override
            public void onSecondChanged(int index1, int index2) {
            }

            @Override
            public void onConfirmed(int index1, int index2) {
                MethodBeat.i(40683);
                // An index of 0 on either side means that side has no bound, so only two real
                // bounds are checked. Example: picks of 3 and 5 pass, 5 and 3 are rejected, and 0
                // and 2 pass.
                if (!(index1 == 0 || index2 == 0) && index1 > index2) {
                    ToastUtils.show(getActivity(), getString(R.string.cab));
                    MethodBeat.o(40683);
                    return;
                }

                label.setIndex(index1);
                label.setSubIndex(index2);
                int value1 = RecruitShareHelper.toAgeValue(index1);
                int value2 = RecruitShareHelper.toAgeValue(index2);
                label.setValue(RecruitShareHelper.getAgeRangeText(getActivity(), value1, value2));
                employmentAdapter.replaceItem(label);
                MethodBeat.o(40683);
            }
        });
        doublePickFragment.show(getChildFragmentManager(), "double");
        MethodBeat.o(40645);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(40646);
        // Toggles made while offline only show a toast, and the switch still keeps its new checked
        // state.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40646);
            return;
        }
        if (DisplayUtil.isFastDoubleClick(1000L)) {
            MethodBeat.o(40646);
            return;
        }
        if (buttonView.getId() == R.id.button_must_switch) {
            if (!isChecked) {
            }
        }
        MethodBeat.o(40646);
    }

    private void showChannelNameDialog(boolean isModify, final String defaultValue, final Channel channelInner, int index) {
        MethodBeat.i(40647);
        int title = isModify ? R.string.azm : R.string.dm;

        new InputDialog.Builder(getActivity())
                .setMessage(title)
                .setNegativeButton(R.string.a6l, null)
                .setTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        MethodBeat.i(39912);
                        if (editable == null || editable.length() == 0) {
                            MethodBeat.o(39912);
                            return;
                        } else {
                            // The length check uses the trimmed text, but the cut keeps the first
                            // 10 characters of the untrimmed text. Clearing and appending the cut
                            // text fires this watcher again, but the second pass finds no more
                            // than 10 characters and stops.
                            if (editable.toString().trim().length() > 10) {
                                ToastUtils.showWithType(getActivity(), getString(R.string.bfr), 3);
                                String subText = editable.toString().substring(0, 10);
                                editable.clear();
                                editable.append(subText);
                            }
                        }
                        MethodBeat.o(39912);
                    }
                })
                .setPositiveButton(R.string.c0_, (dialog, channelName) -> onChannelNameConfirmed(isModify, channelInner, dialog, channelName))
                .setCancelable(true)
                .setText(defaultValue)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
        MethodBeat.o(40647);
    }

    private void onChannelNameConfirmed(boolean isModify, Channel channelInner, DialogInterface dialog, String channelName) {
        MethodBeat.i(40649);
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(40649);
            return;
        }
        if (!TextUtils.isEmpty(channelName.trim())) {
            // The length check here runs on the untrimmed name, while the empty check above uses
            // the trimmed one. A name of spaces alone is rejected as empty.
            if (channelName.length() > 10) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bfr), 3);
                MethodBeat.o(40649);
                return;
            }

            // The name is held in pendingChannel until the server answers, because the success
            // callbacks insert or update the list from this object.
            pendingChannel = new Channel();
            pendingChannel.setChannelName(channelName);
            if (isModify) {
                pendingChannel.setChannelId(channelInner.getChannelId());
                // For an edit, the existing id is carried into pendingChannel. This lets
                // onUpdateSuccess put the same channel back at channelIndex with its new name.
                channelPresenter.loadByRange(channelName, String.valueOf(channelInner.getChannelId()));
            } else {
                channelPresenter.loadByKey(channelName);
            }
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.bfg), 3);
        }
        MethodBeat.o(40649);
    }

    private void showDeleteChannelDialog(final Channel channel, int postion) {
        MethodBeat.i(40648);

        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.au_)
                .setPositiveButton(getText(R.string.c0_), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(39690);
                        if (!NetworkChecker.isConnected(getActivity())) {
                            ToastUtils.showWithType(RecruitPreferenceFragment.this.getContext().getApplicationContext(), getString(R.string.bt_), 3);
                            MethodBeat.o(39690);
                            return;
                        }
                        channelPresenter.loadByTag(String.valueOf(channel.getChannelId()));
                        MethodBeat.o(39690);
                    }
                })
                .setNegativeButton(R.string.a6l, null).show();
        MethodBeat.o(40648);
    }

    private JobStatusContract.JobStatusViewContract channelCallback = new JobStatusContract.JobStatusPresenter() {
        @Override
        public void onAddSuccess(ChannelBrief brief) {
            MethodBeat.i(40900);
            if (brief != null && brief.isState()) {
                if (pendingChannel == null) {
                    pendingChannel = new Channel();
                }
                // A successful add inserts the new channel at the top, using the id returned by
                // the server. The add button is hidden once the list reaches 16 channels.
                pendingChannel.setChannelId(brief.getChannelId());
                channelAdapter.insertItem(0, pendingChannel);
                mAddChannel.setVisibility(channelAdapter.getItemCount() < 16 ? View.VISIBLE : View.INVISIBLE);
                ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), RecruitPreferenceFragment.this.getString(R.string.c5i), 1);
            } else if (brief != null) {
                ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), brief.getMessage(), 3);
            }
            MethodBeat.o(40900);
        }

        @Override
        public void onAddError(int code, String message) {
            MethodBeat.i(40901);
            ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), message, 2);
            MethodBeat.o(40901);
        }

        @Override
        public void onUpdateSuccess(ChannelBrief brief) {
            MethodBeat.i(40902);
            if (brief != null && brief.isState()) {
                channelAdapter.updateItem(RecruitPreferenceFragment.this.channelIndex, pendingChannel);
                ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), RecruitPreferenceFragment.this.getString(R.string.c5l), 1);
            } else if (brief != null) {
                ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), brief.getMessage(), 3);
            }
            MethodBeat.o(40902);
        }

        @Override
        public void onUpdateError(int code, String message) {
            MethodBeat.i(40903);
            ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), message, 2);
            MethodBeat.o(40903);
        }

        @Override
        public void onDeleteSuccess(ChannelBrief brief) {
            MethodBeat.i(40904);
            if (brief != null && brief.isState()) {
                channelAdapter.removeItem(RecruitPreferenceFragment.this.channelIndex);
                mAddChannel.setVisibility(channelAdapter.getItemCount() < 16 ? View.VISIBLE : View.INVISIBLE);
                ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), RecruitPreferenceFragment.this.getString(R.string.c5k), 1);
            } else if (brief != null) {
                ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), brief.getMessage(), 3);

            }
            MethodBeat.o(40904);
        }

        @Override
        public void onDeleteError(int code, String message) {
            MethodBeat.i(40905);
            ToastUtils.showWithType(RecruitPreferenceFragment.this.getActivity(), message, 2);
            MethodBeat.o(40905);
        }
    };

    private NotifyContract.NotifyView recruitCallback = new NotifyContract.NotifyForwarder() {
        @Override
        public void onAdded(JobPreference result) {
            MethodBeat.i(40336);
            super.onAdded(result);
            RecruitPreferenceFragment.this.hideLoading();
            // On failure the message is shown and the hosting activity is closed. The scroll reset
            // below still runs in both cases.
            if (result.isState()) {
                preference = result;
                // Attachment sizes below 100 are zeroed before the index lookup, so they map to
                // whichever option has the value 0, or to index 0 if no option has it.
                if (preference != null && preference.getAttachmentSize() < 100) {
                    preference.setAttachmentSize(0);
                }
                mButtonOpen.setChecked(result.getChannelOpen() == 1);
                mButtonMustSwitch.setChecked(result.getChannelRequire() == 1);
                mButtonCommunicationOpen.setChecked(result.getCommunicateOpen() == 1);
                // Keeps an unchanged copy of the loaded preference. Later edits go into the
                // preference object itself through collectPreference, so callers can compare the
                // copy with getPreference to see what changed.
                originalPreference = result.copy(result);
                refreshRecruitSize();
                employmentAdapter.setItems(result.getSelectedItems());
                channelAdapter.replaceItems(result.getChannels());
                mAddChannel.setVisibility(channelAdapter.getItemCount() < 16 ? View.VISIBLE : View.INVISIBLE);
                mScrollView.setVisibility(View.VISIBLE);
                RecruitPreferenceFragment.this.getActivity().invalidateOptionsMenu();
            } else {
                ToastUtils.show(RecruitPreferenceFragment.this.getActivity(), result.getMessage());
                RecruitPreferenceFragment.this.getActivity().finish();
            }
            // Scrolls back to the top after layout settles, in case the newly filled lists moved
            // the view. The null check covers a view that was destroyed in the meantime.
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(40126);
                    if (mScrollView != null) {
                        mScrollView.scrollTo(0, 0);
                    }
                    MethodBeat.o(40126);
                }
            }, 100L);
            MethodBeat.o(40336);
        }

        @Override
        public void onRemoved(JobPreference result) {
            MethodBeat.i(40337);
            super.onRemoved(result);
            RecruitPreferenceFragment.this.hideLoading();
            if (result.isState()) {
                ToastUtils.show(RecruitPreferenceFragment.this.getActivity(),
                        TextUtils.isEmpty(result.getMessage()) ? RecruitPreferenceFragment.this.getString(R.string.cg3)
                                : result.getMessage());
                // The success toast stays visible for 500 ms before the activity is closed. An
                // ExitEvent is posted right away for other listeners.
                RxUtils.delay(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        MethodBeat.i(39706);
                        RecruitPreferenceFragment.this.getActivity().finish();
                        MethodBeat.o(39706);
                    }
                }, (Action1<Throwable>) Throwable::printStackTrace);
                ExitEvent event = new ExitEvent();
                EventBus.getDefault().post(event);
            } else {
                ToastUtils.show(RecruitPreferenceFragment.this.getActivity(),
                        TextUtils.isEmpty(result.getMessage()) ? RecruitPreferenceFragment.this.getString(R.string.cg1)
                                : result.getMessage());
            }
            MethodBeat.o(40337);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.uv;
    }

    /**
     * Draws a divider under each visible child, from the list's left padding to its full width.
     * The divider height is the drawable's intrinsic height.
     */
    public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;

        public CommonDividerItemDecoration(Context context) {
            MethodBeat.i(39958);
            divider = context.getResources().getDrawable(R.drawable.ha);
            MethodBeat.o(39958);
        }


        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            MethodBeat.i(39959);
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth();
            final int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each divider starts at the child's bottom plus its bottom margin, so it sits
                // below the margin instead of overlapping the item.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            MethodBeat.o(39959);
        }
    }
}
