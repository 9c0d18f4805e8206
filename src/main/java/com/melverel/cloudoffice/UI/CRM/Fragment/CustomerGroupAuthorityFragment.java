package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmAvatarAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactOrGroup;

import java.util.ArrayList;

public class CustomerGroupAuthorityFragment extends BaseFragment {
    public CustomerGroupAuthorityFragment() {
    }
    public static final String TAG;

    static {
        MethodBeat.i(52486);
        TAG = CustomerGroupAuthorityFragment.class.getSimpleName();
        MethodBeat.o(52486);
    }

    @BindView(R.id.gridview)
    GridView gv;
    private CrmAvatarAdapter adapter;
    private AuthorityTouchCallback touchCallback;

    /**
     * The id is stored under "customer_group_id" and read back in onActivityCreated.
     */
    public static CustomerGroupAuthorityFragment newInstance(String contact_id){
        MethodBeat.i(52481);
        Bundle bundle = new Bundle();
        bundle.putString("customer_group_id", contact_id);
        CustomerGroupAuthorityFragment fragment = new CustomerGroupAuthorityFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(52481);
        return fragment;
    }

    public interface AuthorityTouchCallback{
        void onTouchEnd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pz;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52482);
        super.onAttach(activity);
        // The callback is only set when the host activity implements the interface.
        if (activity instanceof AuthorityTouchCallback) {
            this.touchCallback = (AuthorityTouchCallback) activity;
        }
        MethodBeat.o(52482);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52483);
        super.onActivityCreated(savedInstanceState);
        // A saved state wins over the arguments only when it holds the key; otherwise the
        // arguments, which survive recreation, supply the id.
        String contact_id = savedInstanceState != null && savedInstanceState.containsKey("customer_group_id") ? savedInstanceState.getString("customer_group_id") : getArguments().getString("customer_group_id");
        adapter = new CrmAvatarAdapter(getActivity(), contact_id);
        gv.setAdapter(adapter);
        // Touches go through onTouchEvent, which consumes only the finger lift.
        gv.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        MethodBeat.o(52483);

    }

    private boolean onTouchEvent(View v, MotionEvent event) {
        MethodBeat.i(52485);
        // Only the lift is consumed and reported to the host; other actions return false so the
        // grid can still scroll.
        if (event.getAction() == MotionEvent.ACTION_UP){
            if (touchCallback != null){
                touchCallback.onTouchEnd();
            }
            MethodBeat.o(52485);
            return true;
        }
        MethodBeat.o(52485);
        return false;
    }

    public void loadItems(ArrayList<ContactOrGroup> arrayList){
        MethodBeat.i(52484);
        if (arrayList == null){
            MethodBeat.o(52484);
            return;
        }
        // Called before onActivityCreated this would fail on a null adapter; a null list is
        // ignored.
        adapter.replaceItems(arrayList);
        gv.setNumColumns(arrayList.size());
        float iconsize = getActivity().getResources().getDimension(R.dimen.e5);
        float spacesize = getActivity().getResources().getDimension(R.dimen.fy);
        // Each avatar takes icon size plus spacing, so four avatars with a 36px icon and 6px
        // spacing give 168px; the height fits exactly one icon row.
        float width = (iconsize + spacesize)* arrayList.size();
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) gv.getLayoutParams();
        l.width = (int )width;
        l.height = (int) iconsize;
        gv.setLayoutParams(l);
        MethodBeat.o(52484);
    }
}
