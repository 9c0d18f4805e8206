package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicsSearchActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.NewsDynamicAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;

/**
 * Horizontal strip of a contact's news items. A click anywhere on the root opens topic search for
 * that contact.
 */
public class NewsDynamicFragment extends BaseFragment {
    @BindView(R.id.dynamic_layout)
    RecyclerView dynamicLayout;

    @BindView(R.id.dynamic_layout_root)
    View root;

    private NewsDynamicAdapter adapter;
    private ArrayList<ContactDetail> dynamicItems = new ArrayList<>();
    private ContactInfo detail;
    private Context context;

    public static NewsDynamicFragment newInstance() {
        MethodBeat.i(64990);
        Bundle args = new Bundle();
        NewsDynamicFragment fragment = new NewsDynamicFragment();
        fragment.setArguments(args);
        MethodBeat.o(64990);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(64991);
        // Stored for the layout manager, the adapter and the activity launch, which all run after
        // attach.
        this.context = context;
        super.onAttach(context);
        MethodBeat.o(64991);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(64992);
        super.onViewCreated(view, savedInstanceState);
        // Restored items replace the list before the adapter is built around that same list
        // instance.
        if (savedInstanceState != null) {
            dynamicItems.clear();
            dynamicItems.addAll(savedInstanceState.getParcelableArrayList("dynamicitems"));
        }
        dynamicLayout.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewsDynamicAdapter(context, dynamicItems);
        dynamicLayout.setAdapter(adapter);
        if (detail != null) {
            adapter.setValues(detail.getNews());
        }
        // Forward touches on the list to the root so it still receives its click
        dynamicLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                MethodBeat.i(65012);
                root.onTouchEvent(e);
                MethodBeat.o(65012);
                // Returning false leaves scrolling and item touches to the list. The root only
                // sees the events.
                return false;
            }
        });
        MethodBeat.o(64992);
    }

    @OnClick(R.id.dynamic_layout_root)
    public void onNewsDynamicClick() {
        MethodBeat.i(64993);
        // Nothing opens until updateDetail has supplied a detail. Clicks the 800 ms fast-click
        // check flags are dropped.
        if (detail != null) {
            if(!DisplayUtil.isFastClick(800L)){
                NewsTopicsSearchActivity.launchWithTimeRange(context, detail.gid, null, null, 0, null,
                        detail.userId, "", "", "", false,true);
            }
        }
        MethodBeat.o(64993);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_f;
    }

    public void updateDetail(ContactInfo detail) {
        MethodBeat.i(64994);
        this.detail = detail;
        // Before onViewCreated the adapter is null. In that case only detail is stored and
        // onViewCreated hands the news list over.
        if (adapter != null && detail != null) {
            adapter.setValues(detail.getNews());
        }
        MethodBeat.o(64994);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(64995);
        super.onSaveInstanceState(outState);
        // Saved under the key that onViewCreated reads back.
        outState.putParcelableArrayList("dynamicitems", dynamicItems);
        MethodBeat.o(64995);
    }
}
