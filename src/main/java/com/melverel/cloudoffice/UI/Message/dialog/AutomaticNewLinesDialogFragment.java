package com.melverel.cloudoffice.UI.Message.dialog;

import com.jakewharton.rxbinding.view.RxView;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.display.DisplayUtils;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Dialog for choosing which punctuation marks trigger an automatic line break, plus up to 5 custom
 * characters. It loads the typesetting setting through the presenter and writes it back on
 * confirm.
 */
public class AutomaticNewLinesDialogFragment extends DialogFragment {
    @BindView(R.id.layout_question_click)
    LinearLayout layout_question_click;
    @BindView(R.id.chk_question)
    ThemeCheckView chk_question;
    @BindView(R.id.layout_exclamatory_click)
    LinearLayout layout_exclamatory_click;
    @BindView(R.id.chk_exclamatory)
    ThemeCheckView chk_exclamatory;
    @BindView(R.id.layout_period_click)
    LinearLayout layout_period_click;
    @BindView(R.id.chk_colon)
    ThemeCheckView chk_colon;
    @BindView(R.id.layout_colon_click)
    LinearLayout layout_colon_click;
    @BindView(R.id.chk_period)
    ThemeCheckView chk_period;
    @BindView(R.id.layout_semicolon_click)
    LinearLayout layout_semicolon_click;
    @BindView(R.id.chk_semicolon)
    ThemeCheckView chk_semicolon;
    @BindView(R.id.layout_comma_click)
    LinearLayout layout_comma_click;
    @BindView(R.id.chk_comma)
    ThemeCheckView chk_comma;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Full punctuation set handed to the listener on confirm, built from both full-width and
     * half-width forms. Duplicates collapse once it is copied into a Set.
     */
    public static final char[] PUNCTUATION_CHARS = new char[]{'【', '】', '{', '}', '：', '#', '%', '^', '*', '+', '=', '_', '—', '|', '~', '《', '》', '$', '&', '•', '/', ':', ';', '(', ')', '￥', '@', '“', '”', '。', '，', '、', '?', '!', '.', '…', '<', '>', '[', ']', ',', '\'', '"', '‘', '’', '（', '）', '\uff0d', '？', '；', '！'};
    private EndSelectListener listener;
    private TypesettingResponse.TypesettingConfig setting;
    private SettingPresenter presenter;
    private Unbinder unbinder;

    public AutomaticNewLinesDialogFragment() {
        MethodBeat.i(58515);
        MethodBeat.o(58515);
    }

    /**
     * This constructor keeps the listener only in a field. If the system recreates the fragment
     * through the no-arg constructor, the listener is null, and submit() then skips the callback.
     */
    @SuppressLint({"ValidFragment"})
    public AutomaticNewLinesDialogFragment(EndSelectListener listener) {
        MethodBeat.i(58516);
        this.setListener(listener);
        MethodBeat.o(58516);
    }

    public static AutomaticNewLinesDialogFragment newInstance(EndSelectListener listener) {
        MethodBeat.i(58517);
        AutomaticNewLinesDialogFragment fragment = new AutomaticNewLinesDialogFragment(listener);
        MethodBeat.o(58517);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(58518);
        View view = inflater.inflate(R.layout.dialog_automatic_new_lines, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Must run after bind, because setupListeners reads the bound check views and layouts.
        // Calling it before bind would add nulls to the lists.
        this.setupWindow();
        this.setupListeners();
        this.setupInputWatcher();
        MethodBeat.o(58518);
        return view;
    }

    //限制输入字符输的长度为5个字符
    public void setupInputWatcher() {
        MethodBeat.i(58519);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(58541);
                // Calling setText re-enters this callback, but the new length is 5, so the
                // recursion stops after one pass.
                if (et_input.length() > 5) {// 截取最新的字符串
                    String newStr = et_input.getText().toString();
                    et_input.setText(newStr.substring(0, 5));
                    et_input.setSelection(et_input.length());// 设置新的光标所在位置
                    ToastUtils.show(getActivity(), getActivity().getResources().getString(R.string.input_length_limit_tip));
                }
                MethodBeat.o(58541);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        MethodBeat.o(58519);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(58520);
        super.onDestroy();
        // The unbinder is only unbound when present. The listener is cleared so the dialog does
        // not hold the caller after destruction.
        Optional.ofNullable(this.unbinder).ifPresent(unbinder -> {
            unbindViews(unbinder);
        });
        this.listener = null;
        MethodBeat.o(58520);
    }

    private static void unbindViews(Unbinder unbinder) {
        MethodBeat.i(58534);
        unbinder.unbind();
        MethodBeat.o(58534);
    }

    private void setupWindow() {
        MethodBeat.i(58521);
        Window window = this.getDialog().getWindow();
        // The feature has to be requested before the dialog content is shown.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        // -2 is WRAP_CONTENT. The width is 80% of the screen: on a 1080 px screen that gives 864
        // px.
        attributes.height = -2;
        double screenWidth = DisplayUtils.getScreenWidth((Context) this.getActivity());
        Double.isNaN(screenWidth);
        attributes.width = (int) (screenWidth * 0.8D);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.center_dialog_animation);
        MethodBeat.o(58521);
    }

    private void setupListeners() {
        MethodBeat.i(58522);
        CompositeSettingRepository repository = new CompositeSettingRepository(new ContextSettingRepository(this.getContext()), new LocalSettingRepository());
        this.presenter = new SettingPresenter(this.callback, repository);
        // Asks for the stored setting. The callback's showItem then fills `setting` and restores
        // the check states, possibly after this method has returned.
        this.presenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
        // The order here must match the layouts list below, because toggleCheckByLayout maps a
        // layout to a check view by index. Both lists go question, exclamatory, period, semicolon,
        // comma, colon.
        checkViews.add(chk_question);
        checkViews.add(chk_exclamatory);
        checkViews.add(chk_period);
        checkViews.add(chk_semicolon);
        checkViews.add(chk_comma);
        checkViews.add(chk_colon);

        Stream.of(this.checkViews).forEach((view) -> {
            this.bindCheckView(view);
        });

        layouts.add(layout_question_click);
        layouts.add(layout_exclamatory_click);
        layouts.add(layout_period_click);
        layouts.add(layout_semicolon_click);
        layouts.add(layout_comma_click);
        layouts.add(layout_colon_click);
        Stream.of(layouts).forEach((layout) -> {
            this.bindLayoutClick(layout);
        });
        // Clicks are throttled to one per 1000 ms so double taps don't cancel or submit twice.
        RxView.clicks(this.tv_cancel).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            this.onCancelClicked(v);
        });
        RxView.clicks(this.tv_ok).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            this.onConfirmClicked(v);
        });
        MethodBeat.o(58522);
    }

    private void bindCheckView(com.melverel.cloudoffice.View.ThemeCheckView view) {
        MethodBeat.i(58532);
        // This only pre-checks when existingText was already loaded before binding. In that case
        // every box except comma and colon starts checked.
        if (existingText != null && !view.equals(chk_comma) && !view.equals(chk_colon)) {
            view.setChecked(true);
        }
        // Taps on the check view itself are throttled to 1000 ms. The row layouts use 800 ms.
        RxView.clicks(view).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            toggleCheck(view, v);
        });
        MethodBeat.o(58532);
    }

    private static void toggleCheck(ThemeCheckView view, Void v) {
        MethodBeat.i(58533);
        view.setChecked(!view.isChecked());
        MethodBeat.o(58533);
    }

    private void bindLayoutClick(LinearLayout layout) {
        MethodBeat.i(58530);
        RxView.clicks(layout).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            this.toggleCheckByLayout(layout, v);
        });
        MethodBeat.o(58530);
    }

    private void toggleCheckByLayout(LinearLayout layout, Void v) {
        MethodBeat.i(58531);
        // Forwards a row tap to the check view at the same index. A layout missing from `layouts`
        // gives index -1, and get(-1) throws.
        checkViews.get(layouts.indexOf(layout)).callOnClick();
        MethodBeat.o(58531);
    }

    private void onCancelClicked(Void v) {
        MethodBeat.i(58529);
        this.dismissAllowingStateLoss();
        MethodBeat.o(58529);
    }

    private void onConfirmClicked(Void v) {
        MethodBeat.i(58528);
        submit();
        MethodBeat.o(58528);
    }

    /**
     * Checks each box whose full-width mark appears in the saved wrap string. It only ever sets
     * boxes; it never clears them.
     */
    private void restoreCheckedStates() {
        MethodBeat.i(58523);
        existingText = setting.joinLineWrap();
        if (existingText.contains("？")) {
            chk_question.setChecked(true);
        }
        if (existingText.contains("！")) {
            chk_exclamatory.setChecked(true);
        }
        if (existingText.contains("。")) {
            chk_period.setChecked(true);
        }
        if (existingText.contains("；")) {
            chk_semicolon.setChecked(true);
        }
        if (existingText.contains("，")) {
            chk_comma.setChecked(true);
        }
        if (existingText.contains("：")) {
            chk_colon.setChecked(true);
        }
        MethodBeat.o(58523);
    }

    private void submit() {
        MethodBeat.i(58524);
        List<String> list = new ArrayList<>();
        // Collects the tags of the checked views, in checkViews order, as the line-wrap list.
        Stream.of(checkViews).filter((com.annimon.stream.function.Predicate<ThemeCheckView>) (view) -> {
            return isChecked(view);
        }).forEach((view) -> {
            addTag(list, view);
        });

        Set<String> set = new ArraySet<>();
        for (char punctuation : PUNCTUATION_CHARS) {
            set.add(String.valueOf(punctuation));
        }
        // The listener is notified before the empty check below. So it receives the result even
        // when nothing is saved and the dialog stays open.
        Optional.ofNullable(this.listener).ifPresent((selectListener) -> {
            notifyEndSelect(list, set, selectListener);
        });
        //勾选为空，且输入为空，则不保存
        if (list.isEmpty() && TextUtils.isEmpty(et_input.getText().toString().trim())) {
            MethodBeat.o(58524);
            return;
        }
        // `setting` is null until the presenter has delivered it. In that case only the dismiss
        // happens.
        if (setting != null) {
            this.setting.setLineWrap(list);
            this.setting.setPost(true);
            this.presenter.showSettingsItem(this.setting);
        }
        this.dismissAllowingStateLoss();
        MethodBeat.o(58524);
    }

    private static void addTag(List list, ThemeCheckView view) {
        MethodBeat.i(58526);
        // String.valueOf turns a missing tag into the text "null" rather than throwing.
        list.add(String.valueOf(view.getTag()));
        MethodBeat.o(58526);
    }

    private static boolean isChecked(ThemeCheckView view) {
        MethodBeat.i(58527);
        boolean checked = view.isChecked();
        MethodBeat.o(58527);
        return checked;
    }

    private void notifyEndSelect(List list, Set set, EndSelectListener selectListener) {
        MethodBeat.i(58525);
        selectListener.onEndSelect(list, et_input.getText().toString(), set);
        MethodBeat.o(58525);
    }

    public void setListener(EndSelectListener listener) {
        this.listener = listener;
    }

    private List<ThemeCheckView> checkViews = new ArrayList();
    private List<LinearLayout> layouts = new ArrayList();
    private String existingText;
    /**
     * Presenter callback. showItem stores the loaded config and re-applies the check states from
     * it.
     */
    private UserSettingContract.UserSettingPresenter callback = new UserSettingContract.PresenterWrapper() {
        @Override
        public void showItem(TypesettingResponse typesettingResponse) {
            MethodBeat.i(58513);
            AutomaticNewLinesDialogFragment.this.setting = typesettingResponse.getData();
            restoreCheckedStates();
            MethodBeat.o(58513);
        }

        @Override
        public void showError(int code, String message) {
            MethodBeat.i(58514);
            // The third argument is passed straight to ToastUtils.show.
            ToastUtils.show(AutomaticNewLinesDialogFragment.this.getContext(), message, 2);
            MethodBeat.o(58514);
        }

        @Override
        public void setBusy(boolean busy) {
        }
    };

    public interface EndSelectListener {
        void onEndSelect(List<String> tags, String customText, Set<String> punctuations);
    }
}
