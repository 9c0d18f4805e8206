package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event.SelectionEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.datepicker.DateConverterFragment;

import java.util.Arrays;

/**
 * 选择日期组件fragment
 */
public class BirthdayPickFragment extends DialogFragment {

    @BindView(R.id.date_btn1)
    RadioButton gregorianBtn;
    @BindView(R.id.date_btn2)
    RadioButton lunarBtn;
    @BindView(R.id.title_linear)
    RadioGroup radioGroup;

    private String birthday;

    private boolean isLunar;

    private DateConverterFragment dateConverter;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65407);
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.t3);
        if (getArguments() != null) {
            // With no arguments the dialog starts on the solar calendar with a null birthday.
            isLunar = getArguments().getBoolean("birthday_calendar");
            birthday = getArguments().getString("birthday");
        }
        MethodBeat.o(65407);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(65408);
        View view = inflater.inflate(R.layout.a74, container, false);
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(65408);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(65409);
        super.onViewCreated(view, savedInstanceState);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MethodBeat.i(65964);
                switch (checkedId) {
                    case R.id.date_btn1:
                        // The converter is created later in onViewCreated than this listener, so
                        // the listener must not fire before it exists.
                        dateConverter.switchToSolar();
                        break;
                    case R.id.date_btn2:
                        dateConverter.switchToLunar();
                        break;
                    default:
                        break;
                }
                MethodBeat.o(65964);
            }
        });
        dateConverter = (DateConverterFragment) getChildFragmentManager().findFragmentById(R.id.datepicker_container);
        if (dateConverter == null) {
            dateConverter = DateConverterFragment.newInstance(birthday);
            // The picker is a child fragment, so it is removed together with this dialog.
            getChildFragmentManager().beginTransaction().add(R.id.datepicker_container, dateConverter).commit();
        }
        MethodBeat.o(65409);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65410);
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        if (getView() != null) {
            getView().getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            MethodBeat.i(65528);
                            // Runs once after the first layout, so the radio check, and with it
                            // the converter's calendar switch, happens after the child fragment
                            // has views.
                            DisplayUtil.removeOnGlobalLayoutListener(getView(), this);
                            radioGroup.check(isLunar ? R.id.date_btn2 : R.id.date_btn1);
                            MethodBeat.o(65528);
                        }
                    });
        }
        MethodBeat.o(65410);

    }

    @OnClick(R.id.date_cancel_btn)
    public void onCancelClick() {
        MethodBeat.i(65411);
        dismiss();
        MethodBeat.o(65411);
    }

    @OnClick(R.id.date_ok_btn)
    public void onOkClick() {

        MethodBeat.i(65412);
        int[] date;
        boolean lunarChecked = lunarBtn.isChecked();
        if (lunarChecked) {
            // The converter's current date is in the chosen calendar, so a lunar pick is turned
            // into solar first.
            date = dateConverter.convertToSolar(dateConverter.getCurrentDate());
        } else {
            date = dateConverter.getCurrentDate();
        }
        CloudContactHelper.logInfo("current date:" + Arrays.toString(dateConverter.getCurrentDate()));

        // Posts the checked calendar, the raw picked date and the solar date together.
        SelectionEvent.post(lunarChecked, dateConverter.getCurrentDate(), date);
        String textFormat = date[2] + "-" + date[1] + "-" + date[0];
        dismiss();
        MethodBeat.o(65412);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65413);
        super.onDestroy();
        // Unbinds in onDestroy, after the view is already gone.
        unbinder.unbind();
        MethodBeat.o(65413);
    }
}
