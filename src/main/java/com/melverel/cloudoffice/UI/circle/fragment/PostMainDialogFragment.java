package com.melverel.cloudoffice.UI.circle.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog showing a grid of icon and label pairs. It reports the tapped cell to the
 * listener as a position.
 */
public class PostMainDialogFragment extends DialogFragment {


    @BindView(R.id.post_gridview)
    GridView postGridview;
    @BindView(R.id.postmain_delete)
    ImageView postmainDelete;
    @BindView(R.id.relat_all)
    RelativeLayout relatAll;
    private OnItemClickListener listener;

    /**
     * Parallel lists of string and drawable resource ids. They must be set before the grid is
     * shown and hold the same number of entries, since the adapter counts from names and indexes
     * icons by that count.
     */
    private List<Integer> names;
    private List<Integer> icons;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(87042);
        // The background alpha is applied to the root view's drawable. A layout root without a
        // background would fail here.
        View view = inflater.inflate(R.layout.ah9, container, false);
        view.getBackground().setAlpha(235);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind so the dialog window exists to configure. It also runs
        // before the content is attached, which matters for requestFeature.
        setupWindow();
        // A tap on the outer layout dismisses the dialog, so the area around the grid acts as a
        // cancel target.
        if (relatAll != null) {
            relatAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(86820);
                    dismiss();
                    MethodBeat.o(86820);
                }
            });
        }
        MethodBeat.o(87042);
        return view;
    }

    /**
     * Names and icons are held in fields and also copied into arguments, so a recreated fragment
     * restores them before the adapter asks for its count.
     */
    public static PostMainDialogFragment newInstance(List<Integer> names,  List<Integer> icons) {
        MethodBeat.i(87043);
        PostMainDialogFragment postMainDialogFragment = new PostMainDialogFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("names", names == null ? null : new ArrayList<>(names));
        args.putIntegerArrayList("icons", icons == null ? null : new ArrayList<>(icons));
        postMainDialogFragment.setArguments(args);
        postMainDialogFragment.setNames(names);
        postMainDialogFragment.setIcons(icons);
        MethodBeat.o(87043);
        return postMainDialogFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(87044);
        super.onViewCreated(view, savedInstanceState);
        initViews();
        MethodBeat.o(87044);
    }

    private IconAdapter adapter;

    private void initViews() {
        MethodBeat.i(87045);
        Bundle args = getArguments();
        if (names == null && args != null) {
            names = args.getIntegerArrayList("names");
        }
        if (icons == null && args != null) {
            icons = args.getIntegerArrayList("icons");
        }
        adapter = new IconAdapter();
        postGridview.setAdapter(adapter);
        postmainDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(87055);
                dismiss();
                MethodBeat.o(87055);
            }
        });
        MethodBeat.o(87045);
    }




    /**
     * Any touch-down on the grid dismisses the dialog at once. Returning false still lets the
     * cell's click listener see the gesture.
     */
    @OnTouch(R.id.post_gridview)
    public boolean onGvTouch(View v, MotionEvent event) {
        MethodBeat.i(87046);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        MethodBeat.o(87046);

        return false;
    }

    private void setupWindow() {
        MethodBeat.i(87047);
        // getDialog() is non-null only once the dialog has been created, so this works only when
        // the fragment is shown as a dialog.
        Window window = getDialog().getWindow();

        // requestFeature must be called before content is set on the window, or the framework
        // throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // The visible frame is read into windowRect but nothing uses it. Only the match-parent
        // size and gravity take effect.
        Rect windowRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(windowRect);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;


        // The transparent window background lets the translucent layout background show the screen
        // behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(87047);
    }


    @Override
    public void onDestroyView() {
        MethodBeat.i(87048);
        super.onDestroyView();
        MethodBeat.o(87048);
    }

    public void setNames(List<Integer> names) {
        this.names = names;
    }

    public void setIcons(List<Integer> icons) {
        this.icons = icons;
    }

    private static void refreshAdapter(IconAdapter adapter) {
        MethodBeat.i(87051);
        adapter.notifyDataSetChanged();
        MethodBeat.o(87051);
    }

    /**
     * Safe to call before onViewCreated. The adapter is null then and no notify happens.
     */
    public void refresh() {
        MethodBeat.i(87049);
        // Only notifies when the adapter has already been created
        Optional.ofNullable(adapter).ifPresent((IconAdapter viewPagerAdapter) -> refreshAdapter(viewPagerAdapter));
        MethodBeat.o(87049);
    }



    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes any earlier instance of this fragment before showing it again, so a repeated show
     * does not add it twice. Failures such as a show after state save are caught and only printed.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(87050);
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(87050);
    }

    class IconAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            MethodBeat.i(86846);
            // A null names list throws here. Set the list before the grid asks for its count.
            int names_size = names.size();
            MethodBeat.o(86846);
            return names_size;
        }

        @Override
        public Object getItem(int position) {
            MethodBeat.i(86847);
            Object object = names.get(position);
            MethodBeat.o(86847);
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MethodBeat.i(86848);
            // Inflates a new cell on every call and ignores convertView. With a small fixed set of
            // entries this keeps each click listener bound to the right position.
            View view = View.inflate(getContext(), R.layout.ah_, null);
            ImageView open_icon = view.findViewById(R.id.open_icon);
            TextView open_name = view.findViewById(R.id.open_name);
            final LinearLayout lin_cont = (LinearLayout) view.findViewById(R.id.lin_cont);
            // Icons must have at least as many entries as names, or this index throws.
            open_icon.setImageResource(icons.get(position));
            open_name.setText(names.get(position));
            lin_cont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(86819);
                    // Clicks made before a listener is set are ignored.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                    MethodBeat.o(86819);
                }
            });

           MethodBeat.o(86848);
          return view;
        }
    }


    public interface OnItemClickListener {
        /**
         * position is the index into the names and icons lists that were given to newInstance.
         */
        void onItemClick(View v, int positon);
    }
}
