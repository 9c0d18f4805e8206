package com.melverel.cloudoffice.UI.Task.Fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog that lists recruit options; a row's check mark shows when its
 * professionId or key matches the values read from the arguments.
 */
public class RecruitDetailDialogFragment extends BaseDialogFragment {
    private AdapterView.OnItemClickListener itemClickListener;

    @BindView(R.id.list_view)
    ListView list_view;
    private List<RecruitOption> options;
    private int professionId;
    private int resumeState;
    private int screenWidth;
    private int sidePadding;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private int textWidth = 0;
    private boolean enabled = true;
    private int dotGap = 0;
    private int contentOffset = 0;

    public int getResumeState() {
        return this.resumeState;
    }

    /**
     * One row of the dialog. Only rows with selected set show the colored dot and use the computed
     * left margins; other rows center their text.
     */
    public static class RecruitOption implements Serializable {
        public String key;
        public String label;
        public int professionId;
        public boolean selected = false;
        public float score = 0.0f;
    }

    public RecruitDetailDialogFragment() {
        MethodBeat.i(82423);
        this.options = new ArrayList();
        this.screenWidth = 0;
        this.professionId = -1;
        this.resumeState = 0;
        MethodBeat.o(82423);
    }

    /**
     * The first argument is stored under "max" and later read as the fixed text width in pixels.
     * "professionid" is never written here, so the professionId read later stays -1 unless the
     * arguments are changed elsewhere.
     */
    public static RecruitDetailDialogFragment newInstance(int i, int i2) {
        MethodBeat.i(82424);
        RecruitDetailDialogFragment recruitDetailDialogFragment = new RecruitDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("max", i);
        bundle.putInt("resumeState", i2);
        recruitDetailDialogFragment.setArguments(bundle);
        MethodBeat.o(82424);
        return recruitDetailDialogFragment;
    }

    /**
     * Rows must be added before onActivityCreated, because the adapter copies the list once and
     * later additions are not shown.
     */
    public void addOptions(List<RecruitOption> list) {
        MethodBeat.i(82425);
        this.options.addAll(list);
        MethodBeat.o(82425);
    }

    public List<RecruitOption> getOptions() {
        return this.options;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        MethodBeat.i(82426);
        super.onActivityCreated(bundle);
        // With no arguments, contentOffset and textWidth stay 0, so selected rows sit at the left
        // edge with wrap_content text.
        if (getArguments() != null) {
            this.screenWidth = DisplayUtil.getScreenWidth(getActivity());
            this.textWidth = getArguments().getInt("max");
            this.professionId = getArguments().getInt("professionid", -1);
            this.resumeState = getArguments().getInt("resumeState");
            this.sidePadding = DisplayUtil.dp2px(getActivity(), 20.0f);
            this.dotGap = DisplayUtil.dp2px(getActivity(), 10.0f);
            if (this.professionId != -1) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a_n, options);
                // When a profession is set, the check mark's width, read without decoding pixels,
                // plus 15dp is also removed before halving. For example, screen 1080, text 400,
                // padding 60, gap 30 and icon 48 with 45 give (590 - 93) / 2 = 248.
                this.contentOffset = ((this.screenWidth - this.textWidth) - this.sidePadding) - this.dotGap;
                this.contentOffset = ((this.contentOffset - options.outWidth) - DisplayUtil.dp2px(getContext(), 15.0f)) / 2;
            } else {
                // This is the leftover width after the text, side padding and dot gap, halved so
                // the text block is roughly centered. For example, (1080 - 400 - 60 - 30) / 2 =
                // 295. The result goes negative if the text is wider than the screen.
                this.contentOffset = ((this.screenWidth - this.textWidth) - this.sidePadding) - this.dotGap;
                this.contentOffset /= 2;
            }
        }
        // The adapter takes a snapshot of options, and the listener is whatever was set before
        // this point; later setOnItemClickListener calls have no effect.
        this.list_view.setAdapter(new RecruitOptionAdapter(this.options));
        this.list_view.setOnItemClickListener(this.itemClickListener);
        this.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(81890);
                RecruitDetailDialogFragment.this.dismiss();
                MethodBeat.o(81890);
            }
        });
        MethodBeat.o(82426);
    }

    /**
     * The adapter keeps its own copy of the rows, so changes to the fragment's list do not reach
     * it. A new row view is inflated on every call because the margins and rules differ from row
     * to row.
     */
    public class RecruitOptionAdapter extends BaseAdapter {
        private List<RecruitOption> options = new ArrayList();

        @Override
        public long getItemId(int i) {
            return i;
        }

        public RecruitOptionAdapter(List<RecruitOption> list) {
            MethodBeat.i(82641);
            this.options.addAll(list);
            MethodBeat.o(82641);
        }

        @Override
        public int getCount() {
            MethodBeat.i(82642);
            int size = this.options.size();
            MethodBeat.o(82642);
            return size;
        }

        @Override
        public Object getItem(int i) {
            MethodBeat.i(82643);
            RecruitOption recruitOption = this.options.get(i);
            MethodBeat.o(82643);
            return recruitOption;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MethodBeat.i(82644);
            View inflate = View.inflate(RecruitDetailDialogFragment.this.getActivity(), R.layout.anc, null);
            ColorDotView colorDotView = (ColorDotView) inflate.findViewById(R.id.dotView);
            TextView textView = (TextView) inflate.findViewById(R.id.content);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.select_view);
            RecruitOption recruitOption = this.options.get(i);
            if (recruitOption.selected) {
                colorDotView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) colorDotView.getLayoutParams();
                // The dot sits 1.5 gaps left of contentOffset and the text 1.5 gaps right of it.
                // For example, offset 295 and gap 30 put the dot at 250 and the text at 340.
                double d = RecruitDetailDialogFragment.this.contentOffset;
                double d2 = RecruitDetailDialogFragment.this.dotGap;
                Double.isNaN(d2);
                Double.isNaN(d);
                layoutParams.leftMargin = (int) (d - (d2 * 1.5d));
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                // -2 is WRAP_CONTENT, used when no positive width was passed in.
                layoutParams2.width = RecruitDetailDialogFragment.this.textWidth > 0 ? RecruitDetailDialogFragment.this.textWidth : -2;
                double d3 = RecruitDetailDialogFragment.this.contentOffset;
                double d4 = RecruitDetailDialogFragment.this.dotGap;
                Double.isNaN(d4);
                Double.isNaN(d3);
                layoutParams2.leftMargin = (int) (d3 + (d4 * 1.5d));
            } else {
                ((RelativeLayout.LayoutParams) textView.getLayoutParams()).addRule(13);
                colorDotView.setVisibility(View.GONE);
            }
            // The resume state is compared as a decimal string against the key, so a key like "03"
            // never matches state 3.
            if (RecruitDetailDialogFragment.this.professionId == recruitOption.professionId || String.valueOf(RecruitDetailDialogFragment.this.resumeState).equals(recruitOption.key)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ThemeDrawableUtils.loadOrangeTinted(RecruitDetailDialogFragment.this.getContext(), R.drawable.a_n));
            } else {
                imageView.setVisibility(View.GONE);
            }
            // Colors are indexed from the row before, so row 0 asks for level -1.
            int i2 = i - 1;
            colorDotView.setColor(RecruitShareHelper.getLevelColor(i2));
            // A row whose label equals that string resource gets dark text and no dot, whatever
            // its selection. Every unselected row loses its dot below in any case.
            if (this.options.get(i).label.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.cep))) {
                textView.setTextColor(Color.parseColor("#333333"));
                colorDotView.setVisibility(View.GONE);
            } else {
                colorDotView.setVisibility(View.VISIBLE);
                colorDotView.setColor(RecruitShareHelper.getLevelColor(i2));
            }
            if (!recruitOption.selected) {
                colorDotView.setVisibility(View.GONE);
            }
            textView.setText(this.options.get(i).label);
            MethodBeat.o(82644);
            return inflate;
        }
    }

    /**
     * Gravity.BOTTOM makes the dialog window sit at the bottom of the screen. The
     * dialog exists by onStart.
     */
    @Override
    public void onStart() {
        MethodBeat.i(82427);
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        MethodBeat.o(82427);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodBeat.i(82428);
        super.onCreate(bundle);
        MethodBeat.o(82428);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(82429);
        super.onDestroy();
        MethodBeat.o(82429);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.anb;
    }
}
