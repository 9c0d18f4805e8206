package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.circle.adapter.ParamSelectAdapter;
import com.melverel.cloudoffice.UI.circle.event.PositionItemEvent;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Shows a list of resume search options and reports the chosen one back through the event bus,
 * tagged with the option type it was opened for.
 */
public class ResumeSearchParamSelectActivity extends BaseActivity implements ParamSelectAdapter.ParamSelectListener {

    @BindView(R.id.list_view)
    ListViewExtensionFooter mListView;

    ParamSelectAdapter adapter;

    int paramType = 1;

    /**
     * The option list is passed through the shared memory cache under "list" rather than in the
     * intent, so only one picker should be open at a time or the later call overwrites the earlier
     * list.
     */
    public static void start(Context context, List<ResumeOptions.Option> param, int paramType) {
        MethodBeat.i(85155);
        Intent intent = new Intent(context, ResumeSearchParamSelectActivity.class);
        intent.putExtra("param_type", paramType);
        MemoryCache.getInstance().put("list", param);
        // A new-task flag is needed because the context given may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(85155);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ea;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85156);
        super.onCreate(savedInstanceState);
        // Defaults to type 1 when the extra is missing; values outside 0 to 3 leave the title
        // unset.
        paramType = getIntent().getIntExtra("param_type", 1);
        switch (paramType) {
            case 0:
                setTitle(R.string.crj);
                break;
            case 1:
                setTitle(R.string.cr9);
                break;
            case 2:
                setTitle(R.string.crk);
                break;
            case 3:
                setTitle(R.string.cra);
                break;
        }
        // May be null if the cache entry was already removed; the adapter receives it as is.
        List<ResumeOptions.Option> param = (List<ResumeOptions.Option>) MemoryCache.getInstance().get("list");
        if (param != null) {
            param.size();
        }
        adapter = new ParamSelectAdapter(this);
        adapter.setItems(param);
        adapter.setListener(this);
        mListView.setAdapter(adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(85156);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85157);
        // Drops the cached list so it is not held after the picker closes.
        MemoryCache.getInstance().remove("list");
        super.onDestroy();
        MethodBeat.o(85157);
    }

    @Override
    public void onItemSelected(ResumeOptions.Option param) {
        MethodBeat.i(85158);
        // Posts the selection with the type so the listener can tell which filter was changed.
        EventBus.getDefault().post(new PositionItemEvent(paramType, param));
        finish();
        MethodBeat.o(85158);
    }
}
