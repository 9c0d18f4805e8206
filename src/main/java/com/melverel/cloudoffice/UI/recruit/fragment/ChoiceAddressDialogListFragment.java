package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;

import androidwheelview.dusunboy.github.com.library.c.RegionModel;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.ChoiceAddressDialogRecyclerAdapter;

import java.util.List;

/**
 * Use the {@link ChoiceAddressDialogListFragment} factory method to
 * create an instance of this fragment.
 */
public class ChoiceAddressDialogListFragment extends BaseFragment {
  /**
   * Fragment showing a list of addresses in a dialog, with the current address marked and clicks
   * passed to the given listener.
   */
  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;
  private ChoiceAddressDialogRecyclerAdapter.OnItemClickListener listener;
  private ChoiceAddressDialogRecyclerAdapter adapter;
  private RegionModel address;
  private List<RegionModel> addresses;


  /**
   * The address and listener are kept only in fields, not in arguments, so they are lost if the
   * system recreates the fragment.
   */
  public static ChoiceAddressDialogListFragment newInstance(RegionModel address, ChoiceAddressDialogRecyclerAdapter.OnItemClickListener listener) {
    MethodBeat.i(41043);
    ChoiceAddressDialogListFragment fragment = new ChoiceAddressDialogListFragment();
    fragment.address = address;
    fragment.listener = listener;
    MethodBeat.o(41043);
    return fragment;
  }


  @Override
  public int getLayoutId() {
    return R.layout.rq;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    MethodBeat.i(41044);
    super.onActivityCreated(savedInstanceState);
    adapter = new ChoiceAddressDialogRecyclerAdapter();
    adapter.setSelectedItem(address);
    adapter.setOnItemClickListener(listener);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recycler_view.setLayoutManager(manager);
    recycler_view.setAdapter(adapter);
    // Addresses may be set before the adapter exists. They are applied here if they are already
    // present, and the wrapper skips the call when they are null.
    Optional.ofNullable(addresses).ifPresent(ChoiceAddressDialogListFragment.this::updateAdapter);
    MethodBeat.o(41044);
  }

  private void updateAdapter(List<RegionModel> addresses) {
    MethodBeat.i(41048);
    adapter.setItems(addresses);
    MethodBeat.o(41048);
  }

  @Override
  public void onDestroy() {
    MethodBeat.i(41045);
    super.onDestroy();
    listener = null;
    // The listener is cleared from the adapter so the adapter drops its reference to the caller's
    // callback.
    adapter.clearOnItemClickListener();
    adapter = null;
    MethodBeat.o(41045);
  }

  /**
   * May be called before or after onActivityCreated. The list is always stored, and it is pushed
   * to the adapter only once the adapter exists.
   */
  public void setAddresses(List<? extends RegionModel> addresses) {
    MethodBeat.i(41046);
    this.addresses = new java.util.ArrayList<RegionModel>(addresses);
    Optional.ofNullable(adapter).ifPresent(ChoiceAddressDialogListFragment.this::bindAddresses);
    MethodBeat.o(41046);
  }

  private void bindAddresses(ChoiceAddressDialogRecyclerAdapter choaceAddressAdapter) {
    MethodBeat.i(41047);
    choaceAddressAdapter.setItems(this.addresses);
    MethodBeat.o(41047);
  }


}
