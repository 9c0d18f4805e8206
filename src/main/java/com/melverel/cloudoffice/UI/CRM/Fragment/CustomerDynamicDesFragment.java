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
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmImageOrTextAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

import java.util.ArrayList;

/**
 * Shows a row of image or text items in a grid sized to fit them exactly, and reports touch end to
 * the host activity.
 */
public class CustomerDynamicDesFragment extends BaseFragment {
    public CustomerDynamicDesFragment() {
    }
    public static final String TAG;

    static {
        MethodBeat.i(52575);
        TAG = CustomerDynamicDesFragment.class.getSimpleName();
        MethodBeat.o(52575);
    }

    private CrmImageOrTextAdapter adapter;
    private DynamicTouchCallback touchCallback;
    @BindView(R.id.gv)
    GridView gv;
    public interface DynamicTouchCallback{
        void onTouchEnd2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.px;
    }
    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52572);
        super.onAttach(activity);
        // The callback is only set when the host activity implements the interface; otherwise
        // touches are consumed silently.
        if (activity instanceof DynamicTouchCallback) {
            this.touchCallback = (DynamicTouchCallback) activity;
        }
        MethodBeat.o(52572);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52573);
        super.onActivityCreated(savedInstanceState);
        adapter = new CrmImageOrTextAdapter(getActivity());
        gv.setAdapter(adapter);
       gv.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               MethodBeat.i(52743);
               // Only the finger lift is consumed and reported to the host; other actions return
               // false so the grid still scrolls and handles item taps.
               if (event.getAction() == MotionEvent.ACTION_UP){
                   if (touchCallback != null){
                       touchCallback.onTouchEnd2();
                   }
                   MethodBeat.o(52743);
                   return true;
               }
               MethodBeat.o(52743);
               return false;
           }
       });
        MethodBeat.o(52573);
    }
    public void loadItems(ArrayList<ContactCard.ContactInfo> infos){
        MethodBeat.i(52574);
        if (infos == null){
            MethodBeat.o(52574);
            return;
        }
        // Called before onActivityCreated this would fail on a null adapter; a null list leaves
        // the current items and width unchanged.
        adapter.replaceItems(infos);
        // One column per item, which lays every item out in a single horizontal row.
        gv.setNumColumns(infos.size());
        float iconsize = getActivity().getResources().getDimension(R.dimen.e6);
        float spacesize = getActivity().getResources().getDimension(R.dimen.e7);
        // Each item gets one cell of icon plus spacing, so three items with a 40px icon and 8px
        // spacing give a 144px wide grid; the grid keeps a single row.
        float width = (iconsize + spacesize)* infos.size();
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) gv.getLayoutParams();
        l.width = (int )width;
        gv.setLayoutParams(l);
        MethodBeat.o(52574);
    }
}
