package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.circle.adapter.CircleTypeAdapter;
import com.melverel.cloudoffice.UI.circle.event.ItemEvent;
import com.melverel.cloudoffice.UI.circle.model.CategoryList3;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CircleTypeManageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private CircleTypeAdapter adapter;
    private CircleApiClient loader;
    private String pid;
    private String cid;
    public String currentCid;
    public ArrayList<CategoryList3.Category> categories;
    private boolean isTrade;

    @BindView(R.id.grid_circle_type)
    GridView categoryListview;


    public CircleTypeManageFragment() {
    }

    /**
     * The list goes through MemoryCache under "category", not the Bundle; onDestroy removes it.
     */
    public static CircleTypeManageFragment newInstance(String gid, String topic_id, String cid, ArrayList<CategoryList3.Category> data, boolean isTrade) {
        if (data != null) {
            MemoryCache.getInstance().put("category", data);
        }
        Bundle bundle = new Bundle();
        bundle.putString("pid", gid);
        bundle.putString("cid", topic_id);
        bundle.putString("cur_cid", cid);
        bundle.putBoolean("is_trade", isTrade);
        CircleTypeManageFragment fragment = new CircleTypeManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared "category" entry; a new instance must put it again.
        MemoryCache.getInstance().remove("category");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start every value comes from arguments; otherwise from saved state.
        if (savedInstanceState == null) {
            pid = getArguments().getString("pid");
            cid = getArguments().getString("cid");
            isTrade = getArguments().getBoolean("is_trade", false);
            currentCid = getArguments().getString("cur_cid");
        } else {
            pid = savedInstanceState.getString("pid");
            cid = savedInstanceState.getString("cid");
            // is_trade is not saved, so it is always read from arguments, which the framework
            // keeps.
            isTrade = getArguments().getBoolean("is_trade", false);
            currentCid = savedInstanceState.getString("cur_cid");
        }

        // If the cache was cleared, for example by onDestroy of another instance, categories stay
        // null and are fetched again.
        if (MemoryCache.getInstance().get("category") != null) {
            categories = (ArrayList<CategoryList3.Category>) MemoryCache.getInstance().get("category");
        }

        adapter = new CircleTypeAdapter(getActivity());
        categoryListview.setAdapter(adapter);
        categoryListview.setOnItemClickListener(this);
        // Fetches from the server only when nothing was passed in or cached.
        if (categories == null || categories.isEmpty()) {
            loader = new CircleApiClient(handler);
            loader.loadQuickCategories(false);
        } else {
            adapter.replaceItems(categories);
            // Trade mode skips preselection when data is passed in, but the fetch path below
            // always preselects.
            if (!isTrade) {
                adapter.selectByName(currentCid);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("pid", pid);
        outState.putString("cid", cid);
        outState.putString("cur_cid", currentCid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q_;
    }

    private Handler handler = new TypeHandler(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored before it is read back, so getSelectedItem returns the tapped
        // item.
        adapter.setSelectedIndex(position);
        CategoryList3.Category category = adapter.getSelectedItem();
        if (category != null) {
            category.markSelected();
        }
        // Posted even when category is null, so listeners must handle a null category.
        EventBus.getDefault().post(new ItemEvent(category));
        getActivity().finish();
    }


    /**
     * 处理消息
     */
    private void handleMessage(Message msg) {
        // Responses after the screen is closing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 41352:
                categories = ((CategoryList3) msg.obj).getCategories();
                if (categories != null) {
                    adapter.replaceItems(categories);
                    adapter.selectByName(currentCid);
                }
                break;
            case 41353:
                CategoryList3 categoryList = (CategoryList3) msg.obj;
                ToastUtils.show(getActivity(), categoryList.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Weak reference keeps a pending response from holding the fragment.
     */
    private static class TypeHandler extends WeakHandler<CircleTypeManageFragment> {

        public TypeHandler(CircleTypeManageFragment t) {
            super(t);
        }

        @Override
        public void handleRef(Message msg, CircleTypeManageFragment reference) {
            reference.handleMessage(msg);
        }
    }


}
