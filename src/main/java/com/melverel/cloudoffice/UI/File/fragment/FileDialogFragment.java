package com.melverel.cloudoffice.UI.File.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.StatusEvent;
import com.melverel.cloudoffice.UI.File.view.BlankGridView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.lang.reflect.Field;

/**
 * 文件操作弹框
 */
public class FileDialogFragment extends DialogFragment {

    /**
     * Called after the dialog is dismissed by any of its close paths.
     */
    public interface CloseListener {
        void close();
    }
    /**
     * nameResIds and iconResIds are parallel: position i pairs name i with icon i, so both must
     * keep the same length and order. The literal first entry must stay identical to the first
     * case label below.
     */
    int[] nameResIds = new int[]{
            2131755170, R.string.di1,
            R.string.bjv, R.string.dbs, R.string.c5f};
    int[] iconResIds = new int[]{
            R.mipmap.a02, R.drawable.aah,
            R.mipmap.s, R.mipmap.yd, R.mipmap.a0m};
    CloseListener closeListener;
    @BindView(R.id.grid_view)
    BlankGridView gridView;
    @BindView(R.id.task_delete)
    ImageView taskDelete;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.relative_all)
    RelativeLayout relativeAll;
    private OptionAdapter adapter;
    private boolean loaded = false;
    private String gidExtra;
    private String userId;
    public String gid;
    private int stage;
    private Unbinder unbinder;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MethodBeat.i(49292);
            // Array order maps to event codes 1 to 5, so the third cell (bjv) posts 3. Every tap
            // dismisses the dialog afterwards.
            switch (nameResIds[position]) {
                case 2131755170:
                    StatusEvent.post(1, gid);
                    break;
                case R.string.di1:
                    StatusEvent.post(2, gid);
                    break;
                case R.string.bjv:
                    StatusEvent.post(3, gid);
                    break;
                case R.string.dbs:
                    StatusEvent.post(4, gid);
                    break;
                case R.string.c5f:
                    StatusEvent.post(5, gid);
                    break;
            }
            FileDialogFragment.this.dismissDialog();
            MethodBeat.o(49292);
        }
    };

    public FileDialogFragment() {
        MethodBeat.i(49337);
        MethodBeat.o(49337);
    }

    /**
     * gid is kept in a field and also in the arguments bundle so it survives recreation.
     */
    public static FileDialogFragment newInstance(String gid) {

        MethodBeat.i(49338);
        FileDialogFragment fragment = new FileDialogFragment();
        fragment.gid = gid;
        Bundle args = new Bundle();
        args.putString("GID", gid);
        fragment.setArguments(args);
        MethodBeat.o(49338);
        return fragment;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(49339);
        View view = inflater.inflate(R.layout.xo, container, false);
        // An alpha of 235 out of 255 leaves the background about 92% opaque.
        view.getBackground().setAlpha(235);
        unbinder = ButterKnife.bind(this, view);
        // This runs in onCreateView because Window.requestFeature must be called before the
        // dialog's content is set.
        initWindow();
        taskDelete.setImageDrawable(ThemeDrawableUtils.loadTintedDrawableById(getContext(), R.mipmap.yr, R.color.m5));
        MethodBeat.o(49339);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(49340);
        super.onViewCreated(view, savedInstanceState);
        initViews();
        MethodBeat.o(49340);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49341);
        super.onCreate(savedInstanceState);
        if (gid == null && getArguments() != null) {
            gid = getArguments().getString("GID");
        }
        MethodBeat.o(49341);
    }

    /**
     * Uses a state-loss-tolerant commit, so the dialog can be shown after the host has saved
     * state, though the add may then be lost. The reflection only works while this class extends
     * DialogFragment directly. In a subclass the lookup fails and is only logged.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(49342);
        try {
            // Mark the dialog as shown through reflection so the state-loss-tolerant commit below is used
            Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shown = getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false);
            shown.setBoolean(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        MethodBeat.o(49342);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49343);
        super.onDestroy();
        MethodBeat.o(49343);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        MethodBeat.i(49344);
        super.onActivityCreated(bundle);
        // gidExtra is only restored from saved state, and stage always becomes 1.
        if (bundle != null) {
            gidExtra = bundle.getString("GID_EXTRA");
        }
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        stage = 1;
        MethodBeat.o(49344);

    }

    /**
     * Bound to task_delete and also run after a grid tap. It dismisses first, then notifies the
     * listener, which is the same order as the outside and blank-cell handlers below.
     */
    @OnClick(R.id.task_delete)
    public void dismissDialog() {
        MethodBeat.i(49345);
        dismiss();
        if (closeListener != null) {
            closeListener.close();
        }
        MethodBeat.o(49345);

    }

    private void initViews() {
        MethodBeat.i(49346);
        adapter = new OptionAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        if(relativeAll != null){
            relativeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(49476);
                    dismiss();
                    if (closeListener != null) {
                        closeListener.close();
                    }
                    MethodBeat.o(49476);
                }
            });
        }
        gridView.setOnClickBlankPositionListener(new BlankGridView.BlankClickListener() {
            @Override
            public void onBlankClick() {
                MethodBeat.i(49291);
                dismiss();
                if (closeListener != null) {
                    closeListener.close();
                }
                MethodBeat.o(49291);
            }
        });
        MethodBeat.o(49346);

    }

    private void initWindow() {
        MethodBeat.i(49347);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ux);

        MethodBeat.o(49347);
    }


    @Override
    public void onDestroyView() {
        MethodBeat.i(49348);
        super.onDestroyView();
        MethodBeat.o(49348);
    }

    /**
     * Inflates a new cell for every call without reusing convertView. Each icon is sized to 43 dp
     * square.
     */
    class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return nameResIds.length;
        }

        @Override
        public Object getItem(int position) {
            MethodBeat.i(49425);
            Integer object = nameResIds[position];
            MethodBeat.o(49425);
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodBeat.i(49426);
            View view = View.inflate(getContext(), R.layout.apl, null);
            ImageView icon = (ImageView) view.findViewById(R.id.open_icon);
            TextView name = (TextView) view.findViewById(R.id.open_name);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            name.setTextColor(getResources().getColor(R.color.a2));
            icon.setImageResource(iconResIds[position]);
            lp.width = DisplayUtil.dp2px(getContext(), 43.0F);
            lp.height = DisplayUtil.dp2px(getContext(), 43.0F);
            name.setText(nameResIds[position]);
            MethodBeat.o(49426);
            return view;
        }
    }



}
