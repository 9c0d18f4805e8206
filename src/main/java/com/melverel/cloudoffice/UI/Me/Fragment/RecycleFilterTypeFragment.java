package com.melverel.cloudoffice.UI.Me.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseUserFragment;

/**
 * 按类型（创建者/管理者/普通成员）过滤层
 */

public class RecycleFilterTypeFragment extends BaseUserFragment {

    @BindView(R.id.ctv_owner)
    CheckedTextView ctvOwner;

    @BindView(R.id.ctv_manager)
    CheckedTextView ctvManager;

    @BindView(R.id.ctv_ordinary_member)
    CheckedTextView ctvOrdinaryMember;

    @BindView(R.id.reset_text)
    TextView resetText;

    @BindView(R.id.ok_text)
    TextView okText;

    @BindView(R.id.bg_layout)
    View bgLayout;

    /**
     * Copy of the argument, edited in place by every selection; never null after readArguments.
     */
    private FilterType filterType;

    /**
     * Not saved in the arguments, so a fragment recreated by the system has a null listener and
     * all callbacks are skipped.
     */
    private FilterListener listener;

    private boolean showOrdinaryMember;


    /**
     * Every choice first clears all three rows, so at most one row is highlighted at a time.
     */
    @Override
    protected void initListeners() {
        MethodBeat.i(77689);
        ctvOwner.setOnClickListener(this::onOwnerSelected);

        ctvManager.setOnClickListener(this::onManagerSelected);

        ctvOrdinaryMember.setOnClickListener(this::onOrdinaryMemberSelected);

        resetText.setOnClickListener(this::onResetClicked);

        bgLayout.setOnClickListener(this::onBackgroundClicked);

        okText.setOnClickListener(this::onOkClicked);

        MethodBeat.o(77689);
    }

    private void onManagerSelected(View v) {
        MethodBeat.i(77702);
        resetSelection();
        highlightType(FilterType.MANAGER);
        MethodBeat.o(77702);
    }

    private void onOwnerSelected(View v) {
        MethodBeat.i(77701);
        resetSelection();
        highlightType(FilterType.OWNER);
        MethodBeat.o(77701);
    }

    private void onOrdinaryMemberSelected(View v) {
        MethodBeat.i(77700);
        resetSelection();
        highlightType(FilterType.ORDINARY_MEMBER);
        MethodBeat.o(77700);
    }

    /**
     * Reset reports the cleared DEFAULT filter right away, without waiting for OK.
     */
    private void onResetClicked(View v) {
        MethodBeat.i(77699);
        resetSelection();
        if (listener != null) {
            listener.onFilterChanged(filterType);
        }
        MethodBeat.o(77699);
    }

    /**
     * Tapping outside the panel only dismisses it; the current edits are not reported.
     */
    private void onBackgroundClicked(View v) {
        MethodBeat.i(77698);
        if (listener != null) {
            listener.onDismiss();
        }
        MethodBeat.o(77698);
    }

    /**
     * Sends the same mutable filterType each time, so a listener that keeps the reference sees
     * later edits.
     */
    private void onOkClicked(View v) {
        MethodBeat.i(77697);
        if (listener != null) {
            listener.onFilterChanged(filterType);
        }
        MethodBeat.o(77697);
    }


    /**
     * The listener is set directly on the instance rather than in the Bundle, so only this freshly
     * built fragment has it.
     */
    public static RecycleFilterTypeFragment newInstance(FilterType filterType, boolean show, FilterListener listener) {
        MethodBeat.i(77690);
        RecycleFilterTypeFragment fragment = new RecycleFilterTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_type_model", filterType);
        bundle.putBoolean("key_is_show_ordinary_member", show);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        MethodBeat.o(77690);
        return fragment;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(77691);
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        ctvOrdinaryMember.setVisibility(showOrdinaryMember ? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(77691);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(77692);
        // Applies the incoming type without clearing first; an unknown type only stores the value
        // and highlights nothing.
        highlightType(filterType.getType());
        MethodBeat.o(77692);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(77693);
        // The parcelable must be present: the copy constructor reads it with no null check.
        FilterType type = arguments.getParcelable("key_type_model");
        filterType = new FilterType(type);
        showOrdinaryMember = arguments.getBoolean("key_is_show_ordinary_member");
        MethodBeat.o(77693);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v3;
    }

    /**
     * Runs before views are cleared only through resetSelection; callers must reset first, or an
     * earlier highlight stays.
     */
    private void highlightType(int type) {
        MethodBeat.i(77694);
        // getActivity() must be non-null, so this runs only while the fragment is attached.
        Drawable select = ContextCompat.getDrawable(
            getActivity(), R.mipmap.y5);
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they are
        // sized to the intrinsic dimensions.
        select.setBounds(0, 0, select.getIntrinsicWidth(),
            select.getIntrinsicHeight());

        // The type is stored even when it matches no case; the name then stays as it was.
        filterType.setType(type);
        switch (type) {
            case FilterType.OWNER:
                ctvOwner.setCompoundDrawables(select, null, null, null);
                ctvOwner.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.ds));
                // The name shown to the caller is taken from the row's own label text.
                filterType.setName(ctvOwner.getText().toString());
                break;
            case FilterType.MANAGER:
                ctvManager.setCompoundDrawables(select, null, null, null);
                ctvManager.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.ds));
                filterType.setName(ctvManager.getText().toString());
                break;
            case FilterType.ORDINARY_MEMBER:
                ctvOrdinaryMember.setCompoundDrawables(select, null, null, null);
                ctvOrdinaryMember.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.ds));
                filterType.setName(ctvOrdinaryMember.getText().toString());
                break;
            default:
                break;
        }

        MethodBeat.o(77694);
    }

    /**
     * Returns the model and all three rows to the unselected state; the name becomes the default
     * label string.
     */
    private void resetSelection() {
        MethodBeat.i(77695);
        filterType.setType(FilterType.DEFAULT);
        filterType.setName(getString(R.string.cyq));
        resetTextStyle(ctvOwner);
        resetTextStyle(ctvManager);
        resetTextStyle(ctvOrdinaryMember);
        MethodBeat.o(77695);
    }

    public void resetTextStyle(TextView textView) {
        MethodBeat.i(77696);
        textView.setCompoundDrawables(null, null, null, null);
        textView.setTextColor(getResources().getColor(R.color.cz));
        MethodBeat.o(77696);
    }


    /**
     * Parcelable value of the chosen type and its display label. Constants 1 to 3 are private, so
     * outside code can only compare against DEFAULT.
     */
    public static class FilterType implements Parcelable {

        public static final int DEFAULT = 0;

        private static final int OWNER = 1;

        private static final int MANAGER = 2;

        private static final int ORDINARY_MEMBER = 3;

        private int type = DEFAULT;

        private String name;


        public FilterType() {
        }

        public FilterType(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Copy constructor; the source must be non-null.
         */
        public FilterType(FilterType recycleFilterTypeFragment) {
            MethodBeat.i(77623);
            this.type = recycleFilterTypeFragment.getType();
            this.name = recycleFilterTypeFragment.getName();
            MethodBeat.o(77623);
        }

        /**
         * Must read fields in the same order writeToParcel writes them: the int, then the string.
         */
        protected FilterType(Parcel in) {
            MethodBeat.i(77625);
            type = in.readInt();
            name = in.readString();
            MethodBeat.o(77625);
        }

        public static final Creator<FilterType> CREATOR = new Creator<FilterType>() {
            @Override
            public FilterType createFromParcel(Parcel in) {
                MethodBeat.i(77580);
                FilterType filterType = new FilterType(in);
                MethodBeat.o(77580);
                return filterType;
            }

            @Override
            public FilterType[] newArray(int size) {
                return new FilterType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(77624);
            dest.writeInt(type);
            dest.writeString(name);
            MethodBeat.o(77624);
        }
    }

    public interface FilterListener {

        void onFilterChanged(FilterType type);

        void onDismiss();
    }
}
