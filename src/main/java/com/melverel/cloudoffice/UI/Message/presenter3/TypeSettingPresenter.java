package com.melverel.cloudoffice.UI.Message.presenter3;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.NotifyEvent;
import com.melverel.cloudoffice.UI.Message.dialog.AutomaticNewLinesDialogFragment;
import com.melverel.cloudoffice.UI.Message.dialog.ReplaceDialogFragment;
import com.melverel.cloudoffice.UI.Message.entity.ToggleIcon;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent2;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactItemContract;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiNameRegistry;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TypeSettingPresenter extends MvpPresenter<MvpView> {

    /**
     * 自动新行对话框中，所有标点符号
     */
    public static final char[] PUNCTUATION_CHARS = {
            '【', '】',
            '{', '}',
            '：',
            '#',
            '%',
            '^',
            '*',
            '+',
            '=',
            '_',
            '—',
            '|',
            '~',
            '《', '》',
            '$',
            '&',
            '•',
            '/',
            ':',
            ';',
            '(', ')',
            '￥',
            '@',
            '“', '”',
            '。', '，', '、', '?', '!', '.',
            '…',
            '<', '>',
            '[', ']',
            ',',
            '\'', '"',
            '‘', '’',
            '（', '）',
            '－', '？',
            '；',
            '！',
    };

    private static final Pattern LEADING_SPACE_PATTERN = Pattern.compile("^[　| ]+(.+)");
    private static final Pattern TRAILING_SPACE_PATTERN = Pattern.compile("(.+)[　| ]+$");

    private static final Pattern INNER_SPACE_PATTERN = Pattern.compile("([^　 ])([　 ]+)([^　 ])");

    private WeakReference activityRef;
    private ContactItemContract.ContactItemInfo editView;
    private TypesettingResponse.TypesettingConfig typeSettingData;

    private SettingPresenter settingPresenter;
    private String fullWidthSelection;
    private String halfWidthSelection;
    private boolean fullWidthMode;

    private CheckBox symbolCheckBox, englishCheckBox, numberCheckBox, bracketsCheckBox;

    private boolean attached = true;

    protected ContactItemContract.ContactItemView getModel() {
        return (ContactItemContract.ContactItemView) getView();
    }

    public TypeSettingPresenter(BaseActivity activity, ContactItemContract.ContactItemInfo contactItemInfo) {
        this.editView = contactItemInfo;
        activityRef = new WeakReference(activity);
    }

    private UserSettingContract.UserSettingPresenter settingListener = new UserSettingContract.PresenterWrapper() {
        @Override
        public void showItem(TypesettingResponse response) {

            typeSettingData = response.getData();
            restoreCheckBoxes();
        }

        @Override
        public void showError(int state, String msg) {
            ToastUtils.showWithType(getContext(), msg, 2);
        }

        @Override
        public void setBusy(boolean busy) {
        }
    };

    @Override
    public void detachView(MvpView view) {
        super.detachView(view);
        // The weak reference is cleared and dropped, so the tasks that start from activityRef do
        // nothing after detach. EventBus unregistration balances the register in attachView.
        com.annimon.stream.Optional.ofNullable(activityRef).ifPresent(messageRef -> {
            clearReference(messageRef);
        });
        activityRef = null;
        EventBus.getDefault().unregister(this);
    }

    private static void clearReference(WeakReference reference) {
        reference.clear();
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    public List<ToggleIcon> getMenuItems() {
        List<ToggleIcon> menuItems = new ArrayList<>();
        int[] icons = new int[]{R.mipmap.rp, R.mipmap.rr, R.mipmap.rm, R.mipmap.rn, R.mipmap.rk, R.mipmap.rq, R.mipmap.ro
                 , R.mipmap.rs};

        int[] titles = new int[]{
                R.string.d8p,
                R.string.d8s,
                R.string.d8w,
                R.string.d8x,
                R.string.d89,
                R.string.d8q,
                R.string.d8f,
                R.string.d95
        };
        for (int i = 0; i < icons.length; i++) {
            menuItems.add(new ToggleIcon(icons[i], titles[i]));
        }
        return menuItems;
    }

    public void onMenuItemSelected(int position, ToggleIcon toggleIcon) {
        if (editView == null) {
            return;
        }
        // Each menu tap makes a new settings presenter and asks for the settings again. The reply
        // restores the dialog checkboxes and the settings applySetting uses.
        CompositeSettingRepository compositeSettingRepository = new CompositeSettingRepository(new ContextSettingRepository(getContext()), new LocalSettingRepository());
        settingPresenter = new SettingPresenter(settingListener, compositeSettingRepository);
        settingPresenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
        switch (toggleIcon.getText()) {
            case R.string.d8p:
                applySetting();
                break;
            case R.string.d8s:
                showReplaceDialog();
                break;
            case R.string.d8w:
                showPunctuationDialog(true);
                break;
            case R.string.d8x:
                showPunctuationDialog(false);
                break;
            case R.string.d89:
                showAutoNewLineDialog();
                break;
            case R.string.d8q:
                fixSpacing(true);
                break;
            case R.string.d8f:
                applyIndent(true);
                break;
            // This id is not in the built menu list. It only matches an icon whose text was set to
            // it elsewhere, as the width toggles do below.
            case R.string.d8y:
                // toggle() flips the icon and returns the new state, and that state picks the
                // direction of the conversion.
                if (toggleIcon.toggle()) {
                    convertToTraditional();
                } else {
                    convertToSimplified();
                }
                break;
            case R.string.d95:
                if (toggleIcon.toggle()) {
                    convertToTraditional();
                } else {
                    convertToSimplified();
                }
                break;
            case R.string.d8d:
                toFullWidthAlnum(toggleIcon);
                break;
            case R.string.d8e:
                toHalfWidthAlnum(toggleIcon);
                break;
        }
    }

    public void applySetting() {
        if (typeSettingData == null) {
            return;
        }
        // Each flag acts only when it equals 1. The steps run in a fixed order, and each reads the
        // text the step before left in the editor.
        if (typeSettingData.getDelSpaces() == 1) { //去空格
            this.fixSpacing(false);
        }
        if (typeSettingData.getDelRow() == 1) { //去空行
            this.removeBlankLines(editView.getName());
        }
        if (typeSettingData.getParagraphSpaces() == 1) { //正文缩进
            this.applyIndent(false);
        }
        if (typeSettingData.getParagraphRow() == 1) { //去除首尾空白
            this.trimText();
        }
        // Full-to-half runs before half-to-full. If both lists name the same type, those
        // characters end up full width.
        if (typeSettingData.getPSbc2dbc() != null && typeSettingData.getPSbc2dbc().size() > 0) { //全角转半角
            toHalfWidth(typeSettingData.getPSbc2dbc());
        }
        if (typeSettingData.getPDbc2sbc() != null && typeSettingData.getPDbc2sbc().size() > 0) {//半角转全角
            this.toFullWidth(typeSettingData.getPDbc2sbc());
        }
        // The line-break step runs last so the earlier space and width passes cannot remove or
        // merge the breaks it adds. Passing "" as the start words means only the saved keywords
        // drive it.
        if (typeSettingData.getPLineWrap() != null && typeSettingData.getPLineWrap().size() > 0) { //自动换行，最后执行
            List<String> allKeywords = typeSettingData.getPLineWrap();
            Set<String> allPunctuations = new ArraySet<>();
            for (char c : PUNCTUATION_CHARS) {
                allPunctuations.add(String.valueOf(c));
            }
            this.insertNewLines(allKeywords, "", allPunctuations, false);
        }
    }

    /**
     * 去掉首尾不大于空格的字符，但保留制表符
     */
    public String trimSpaces(String s) {
        int len = s.length();
        int st = 0;

        // Every character at or below U+0020 except tab is trimmed, which includes control
        // characters. Ideographic spaces are above that range and are kept.
        while ((st < len) && (s.charAt(st) <= ' ') && (s.charAt(st) != '\t')) {
            st++;
        }
        while ((st < len) && (s.charAt(len - 1) <= ' ') && (s.charAt(len - 1) != '\t')) {
            len--;
        }
        // The same instance is returned when nothing was trimmed.
        return ((st > 0) || (len < s.length())) ? s.substring(st, len) : s;
    }

    /**
     * 删除空行
     */
    public void removeBlankLines(String s) {
        // Splitting on runs of CR and LF already drops blank lines between text. Lines that hold
        // only spaces are not empty, so they are kept. A trailing blank piece is dropped, which
        // can leave the output without its last newline.
        String[] TempText = s.split("[\r\n]+");
        StringBuilder strTmp = new StringBuilder();
        for (int i = 0; i < TempText.length; i++) {
            StringBuilder textLine = new StringBuilder();
            String tmp = TempText[i].replaceAll("([\\f\\n\\r]+$)", "");
            if (!TextUtils.isEmpty(tmp)) {
                textLine.append(tmp);
                if (i != TempText.length - 1) {
                    textLine.append("\n");
                }
                strTmp.append(textLine);
            }

        }
        editView.setName(strTmp.toString());
    }

    /**
     * 正文缩段
     */
    public String indentParagraphs(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String[] TempText = s.split("[\r\n]+");
        StringBuilder strTmp = new StringBuilder();
        for (int i = 0; i < TempText.length; i++) {
            StringBuilder textLine = new StringBuilder();
            // Leading whitespace is stripped before adding the two ideographic spaces, so
            // indentation is never doubled. Lines are joined with CRLF here, unlike the LF that
            // removeBlankLines uses.
            String tmp = TempText[i].replaceAll("(^[\\s]+)", "").replaceAll("([\\f\\n\\r]+$)", "");
            if (!TextUtils.isEmpty(tmp)) {
                textLine.append("\u3000\u3000");
                textLine.append(tmp);
                if (i != TempText.length - 1) {
                    textLine.append("\r\n");
                }
                strTmp.append(textLine);
            }

        }
        return strTmp.toString();
    }

    /**
     * 查询替换
     */
    private void showReplaceDialog() {
        com.annimon.stream.Optional.ofNullable(activityRef)
                .ifPresent(messageRef -> {
                    showReplaceDialogFromRef(messageRef);
                });
    }

    private void showReplaceDialogFromRef(WeakReference reference) {
        // This reads the field, not the parameter, and activityRef is null after detach.
        com.annimon.stream.Optional.ofNullable(activityRef.get())
                .ifPresent(commentRef -> {
                    showReplaceDialogInActivity(commentRef);
                });
    }

    private void showReplaceDialogInActivity(Object commentRef) {
        ReplaceDialogFragment replaceDialog = ReplaceDialogFragment.newInstance(
                (search, replace, regex, caseSensitive) -> {
                    return replaceText(search, replace, regex, caseSensitive);
                });
        replaceDialog.show(((BaseActivity) commentRef).getSupportFragmentManager(), "ReplaceDialogFragment");
    }

    @SuppressLint("StringFormatMatches")
    private boolean replaceText(String search, String replace, boolean regex, boolean caseSensitive) {
        if (this.editView == null) {
            return true;
        }
        String source = this.editView.getName();
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern;
        // Only the regex flag uses the search text as a raw regex. Otherwise it is quoted, and
        // matched case-insensitively unless the case-sensitive flag is set. Outside regex mode the
        // replacement is quoted, so a "$" or "\" in it is taken literally.
        if (regex) {
            pattern = Pattern.compile(search);
        } else if (caseSensitive) {
            pattern = Pattern.compile(Pattern.quote(search));
        } else {
            pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);
        }
        Matcher matcher = pattern.matcher(source);
        int i = 0;
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, regex ? replace : Matcher.quoteReplacement(replace));
            i++;
        }
        matcher.appendTail(stringBuffer);
        if (i > 0) {
            source = stringBuffer.toString();
            // The toast shows the number of replaced matches, e.g. 3 hits gives the count 3 in the
            // format string.
            ToastUtils.showWithType(getContext(), String.format(getContext().getString(R.string.d8u), i), 1);
            this.editView.setName(source);
            return true;
        } else {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8k), 3);
            return false;
        }
    }

    /**
     * 全角/半角符号转换的选项对话框
     */
    private void showPunctuationDialog(final boolean isSelectToFullWidth) {
        fullWidthMode = isSelectToFullWidth;

        final AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getInstance().getTopActivity());
        View selectView = View.inflate(getContext(), R.layout.apu, null);
        builder.setView(selectView);
        final AlertDialog alertDialog = builder.create();
        TextView tip = (TextView) selectView.findViewById(R.id.tv_tips);
        tip.setText(isSelectToFullWidth ? R.string.bqh : R.string.bqi);
        final CheckBox allCheckBox = (CheckBox) selectView.findViewById(R.id.chk_all);
        symbolCheckBox = (CheckBox) selectView.findViewById(R.id.chk_symbol);
        englishCheckBox = (CheckBox) selectView.findViewById(R.id.chk_english);
        numberCheckBox = (CheckBox) selectView.findViewById(R.id.chk_number);
        bracketsCheckBox = (CheckBox) selectView.findViewById(R.id.chk_brackets);
        if (isSelectToFullWidth) {
            // The dialog starts fully checked only when the stored string is exactly this order.
            // Any other saved mix starts unchecked until restoreCheckBoxes runs on the settings
            // reply.
            if (fullWidthSelection != null && fullWidthSelection.equals("sign,letter,number,bracket")) {
                allCheckBox.setChecked(true);
                symbolCheckBox.setChecked(true);
                englishCheckBox.setChecked(true);
                numberCheckBox.setChecked(true);
                bracketsCheckBox.setChecked(true);
            }
        } else {
            if (halfWidthSelection != null && halfWidthSelection.equals("sign,letter,number,bracket")) {
                allCheckBox.setChecked(true);
                symbolCheckBox.setChecked(true);
                englishCheckBox.setChecked(true);
                numberCheckBox.setChecked(true);
                bracketsCheckBox.setChecked(true);
            }
        }

        TextView cancelButton = (TextView) selectView.findViewById(R.id.tv_Cancel);
        final TextView sureButton = (TextView) selectView.findViewById(R.id.tv_sure);

        final List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(symbolCheckBox);
        checkBoxes.add(englishCheckBox);
        checkBoxes.add(numberCheckBox);
        checkBoxes.add(bracketsCheckBox);
        // 设置监听器用于CheckBox的全选与全不选的同步
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (checkBox, isChecked) -> {
            syncSelectAll(checkBoxes, allCheckBox, checkBox, isChecked);

        };
        symbolCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        englishCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        numberCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        bracketsCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // A click listener is used instead of a change listener, so setting the select-all box
        // from syncSelectAll does not fan out to the type boxes again.
        allCheckBox.setOnClickListener(v -> toggleAll(allCheckBox, checkBoxes, v));
        // Clicks on the confirm button are throttled to one per 800 ms, so a double tap does not
        // run the conversion twice.
        com.jakewharton.rxbinding.view.RxView.clicks(sureButton)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    applySelection(checkBoxes, isSelectToFullWidth, alertDialog, aVoid);
                });
        cancelButton.setOnClickListener(v -> cancelDialog(alertDialog, v));

        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void syncSelectAll(List<CheckBox> checkBoxes, CheckBox allCheckBox, CompoundButton checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            case R.id.chk_symbol:
            case R.id.chk_english:
            case R.id.chk_number:
            case R.id.chk_brackets:
                // The select-all box is checked only when every type box is checked. The missing
                // break falls into an empty default.
                if (com.annimon.stream.Stream.of(checkBoxes).filter((com.annimon.stream.function.Predicate<CheckBox>) TypeSettingPresenter::isBoxChecked).count() == checkBoxes.size()) {
                    allCheckBox.setChecked(true);
                } else {
                    allCheckBox.setChecked(false);
                }
            default:
        }
    }

    private static boolean isBoxChecked(CheckBox box) {
        return box.isChecked();
    }

    private static void toggleAll(CheckBox allCheckBox, List<CheckBox> checkBoxes, View v) {
        boolean allChecked = allCheckBox.isChecked();
        com.annimon.stream.Stream.of(checkBoxes).forEach(cbox -> {
            setBoxChecked(allChecked, cbox);
        });
    }

    private static void setBoxChecked(boolean allChecked, CheckBox checkBox) {
        checkBox.setChecked(allChecked);
    }

    private void applySelection(List<CheckBox> checkBoxes, boolean isSelectToFullWidth, AlertDialog alertDialog, Void aVoid) {
        Set<Integer> selectSet = new HashSet<>();
        com.annimon.stream.Stream.of(checkBoxes)
                .filter((com.annimon.stream.function.Predicate<CheckBox>) TypeSettingPresenter::isCheckedBox)
                .forEach(checkBox -> {
                    collectCheckedId(selectSet, checkBox);
                });

        // With no type selected nothing is converted and the dialog stays open.
        if (selectSet.size() > 0) {
            if (isSelectToFullWidth) {
                TypeSettingPresenter.this.toFullWidthWithSelection(alertDialog, selectSet);
            } else {
                toHalfWidthWithSelection(alertDialog, selectSet);
            }
        } else {
            ToastUtils.showWithType(getContext(), getContext().getResources().getString(R.string.bqb), 3);
        }
    }

    private static void collectCheckedId(Set<Integer> selectSet, CheckBox checkBox) {
        selectSet.add(checkBox.getId());
    }

    private static boolean isCheckedBox(CheckBox box) {
        return box.isChecked();
    }

    private static void cancelDialog(AlertDialog alertDialog, View v) {
        if (alertDialog != null) {
            alertDialog.cancel();
        }
    }

    /**
     * 根据用户所选符号，执行半角转全角
     */
    private void toFullWidthWithSelection(AlertDialog alertDialog, Set<Integer> selectSet) {
        // 先删除文本首尾的空白字符（制表符除外）
        String input = this.trimSpaces(this.editView.getName());
        char[] chars = input.toCharArray();
        int total = 0;
        for (int i = 0; i < chars.length; i++) {
            // 如果遇到可执行全角的可打印字符
            if (chars[i] > ' ' && chars[i] < 127) {
                boolean isEnglish = (chars[i] >= 'a' && chars[i] <= 'z') || (chars[i] >= 'A' && chars[i] <= 'Z');
                boolean isNumber = chars[i] >= '0' && chars[i] <= '9';
                boolean isBrackets = chars[i] == '(' || chars[i] == ')';
                // 检查用户是否选择过英文或数字或括号或符号
                if ((!isEnglish || selectSet.contains(R.id.chk_english))
                        && (!isNumber || selectSet.contains(R.id.chk_number))
                        && (!isBrackets || selectSet.contains(R.id.chk_brackets))
                        && (isEnglish || isNumber || isBrackets || selectSet.contains(R.id.chk_symbol))) {
                    // 符号和字母都加65248，得到全角的unicode值，
                    // 小数点'.'则转化为句号'。'
                    if (chars[i] == '.') {
                        chars[i] = '。';
                    } else {
                        chars[i] = (char) (chars[i] + 65248);
                    }
                    total += 1;
                }
            }
        }
        // The chosen types are saved back only once settings have loaded. settingPresenter is
        // created in onMenuItemSelected, so this step relies on that having run.
        if (typeSettingData != null) {
            Set<String> selectName = new HashSet<>();
            com.annimon.stream.Stream.of(selectSet).forEach(integer -> {
                addTypeName(selectName, integer);
            });
            typeSettingData.setDbc2sbc(selectName);
            typeSettingData.setPost(true);
            settingPresenter.showSettingsItem(typeSettingData);
        }
        // The dialog closes only when something changed. The text is written back either way, with
        // its outer whitespace trimmed.
        if (total > 0) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d96), 1);
            alertDialog.dismiss();
        } else {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8k), 3);
        }
        // refreshAdapter runs before the new text is set. getModel must not be null here, unlike
        // the checked calls in the other converters.
        getModel().refreshAdapter();
        editView.setName(new String(chars));
    }

    private static void addTypeName(Set<String> selectName, Integer integer) {
        if (integer == R.id.chk_english) {
            selectName.add("letter");
        } else if (integer == R.id.chk_number) {
            selectName.add("number");
        } else if (integer == R.id.chk_brackets) {
            selectName.add("bracket");
        } else if (integer == R.id.chk_symbol) {
            selectName.add("sign");
        }
    }

    /**
     * 按设置中选定的类型执行全角转半角
     */
    public void toHalfWidth(List<String> list) {
        // 先删除文本首尾的空白字符（制表符除外）
        String input = this.trimSpaces(editView.getName());
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // 从!(unicode:65281) 遍历到~(unicode:65374), 减65248
            if ((chars[i] > '\uff00') && (chars[i] < '｟')) {
                boolean isEnglish = (chars[i] >= 'ａ' && chars[i] <= 'ｚ') || (chars[i] >= 'Ａ' && chars[i] <= 'Ｚ');
                boolean isNumber = chars[i] >= '０' && chars[i] <= '９';
                boolean isBrackets = chars[i] == '（' || chars[i] == '）';
                if ((!isEnglish || list.contains("letter"))      //isEnglish英文
                        && (!isNumber || list.contains("number"))
                        && (!isBrackets || list.contains("bracket"))
                        && (isEnglish || isNumber || isBrackets || list.contains("sign"))) {
                    // 符号和字母都减65248，得到半角的unicode值
                    chars[i] = (char) (chars[i] - 65248);
                }
            } else {
                // '。' maps back to '.' only under "sign". This mirrors the '.' case of the
                // half-to-full direction.
                if ((chars[i] == '。') && list.contains("sign")) {
                    chars[i] = '.';
                }
            }
        }
        ContactItemContract.ContactItemView contactItemView = getModel();
        if (contactItemView != null) {
            contactItemView.refreshAdapter();
        }
        editView.setName(new String(chars));
    }

    /**
     * 按设置中选定的类型执行半角转全角，跳过表情字符
     */
    public void toFullWidth(List<String> list) {
        // 先删除文本首尾的空白字符（制表符除外）
        String input = this.trimSpaces(editView.getName());
        char[] chars = input.toCharArray();
        // 记录表情字符的起止位置
        SparseIntArray positionStartEnd = new SparseIntArray();
        try {
            String matcher = "\\{[^{:]*?:[^{:]*?\\}";
            Pattern pattern = Pattern.compile(matcher);
            Matcher emotionOpen = pattern.matcher(trimSpaces(editView.getName()));

            while (emotionOpen.find()) {
                // Only the part after the first colon inside braces is looked up in the emoji
                // registry. A miss leaves the span open to conversion.
                String emotionNameOpen = emotionOpen.group().replaceAll("\\{[^{:]*?:", "").replace("}", "");

                if (EmojiNameRegistry.getInstance().containsEmoji(emotionNameOpen)) {

                    int fromIndex = 0;
                    fromIndex = trimSpaces(editView.getName()).indexOf(emotionOpen.group());
                    while (fromIndex != -1) {
                        // SparseIntArray holds one end per start, and append with a start not
                        // above the last key falls back to a sorted insert. The same code seen
                        // again just rewrites the same pair.
                        positionStartEnd.append(fromIndex, fromIndex + emotionOpen.group().length());
                        fromIndex = trimSpaces(editView.getName()).indexOf(emotionOpen.group(), fromIndex + 1);
                    }
                }
            }

            String matcherOld = "\\[[^\\[]*?\\]";
            Pattern patternOld = Pattern.compile(matcherOld);

            Matcher emotionOpenOld = patternOld.matcher(trimSpaces(editView.getName()));
            while (emotionOpenOld.find()) {

                String emotionNameOpenOld = emotionOpenOld.group().replaceAll("\\[", "").replaceAll("\\]", "");
                if (EmojiNameRegistry.getInstance().containsEmoji(emotionNameOpenOld)) {
                    int fromIndex = 0;
                    fromIndex = trimSpaces(editView.getName()).indexOf(emotionOpenOld.group());
                    while (fromIndex != -1) {
                        positionStartEnd.append(fromIndex, fromIndex + emotionOpenOld.group().length());
                        fromIndex = trimSpaces(editView.getName()).indexOf(emotionOpenOld.group(), fromIndex + 1);
                    }
                }
            }

        } catch (Exception e) {
            Logger.log("TypeSettingPresenterImpl.signToFullAngle", "半角转全角跳过表情字符异常");
            e.printStackTrace();
        }

        List<Integer> positionAll = new ArrayList<>();
        for (int i = 0; i < positionStartEnd.size(); i++) {
            int itemStart = positionStartEnd.keyAt(i);
            int itemEnd = positionStartEnd.valueAt(i);
            while (itemStart < itemEnd) {
                positionAll.add(itemStart++);
            }
        }
        for (int i = 0; i < chars.length; i++) {

            // Characters inside a registered emoji code keep their ASCII form so the code still
            // parses. The offsets come from the trimmed text, which is also what chars was built
            // from.
            if (positionAll.size() > 0 && positionAll.contains(i)) {
                continue;
            }

            // 可打印的ASCII字符（'@'除外）加65248
            if ((chars[i] > ' ') && (chars[i] < 127) && (chars[i] != '@')) {
                boolean isEnglish = (chars[i] >= 'a' && chars[i] <= 'z') || (chars[i] >= 'A' && chars[i] <= 'Z');
                boolean isNumber = chars[i] >= '0' && chars[i] <= '9';
                boolean isBrackets = chars[i] == '(' || chars[i] == ')';
                if ((!isEnglish || list.contains("letter"))
                        && (!isNumber || list.contains("number"))
                        && (!isBrackets || list.contains("bracket"))
                        && (isEnglish || isNumber || isBrackets || list.contains("sign"))) {

                    if (chars[i] == '.') {
                        chars[i] = '。';
                    } else {
                        // 符号和字母都加65248，得到全角的unicode值
                        chars[i] = (char) (chars[i] + 65248);
                    }
                }
            }
        }
        ContactItemContract.ContactItemView contactItemView = getModel();
        if (contactItemView != null) {
            contactItemView.refreshAdapter();
        }
        editView.setName(new String(chars));
    }

    /**
     * 收到设置后，恢复对话框中原先的选择
     */
    private void restoreCheckBoxes() {
        fullWidthSelection = typeSettingData.joinDbc2sbc();
        halfWidthSelection = typeSettingData.joinSbc2dbc();
        if (symbolCheckBox == null) {
            return;
        }

        if (fullWidthMode) {
            // fullWidthSelection and halfWidthSelection must be non-null here. The checkboxes set
            // by the last dialog are only ever checked by this method, never cleared.
            if (fullWidthSelection.contains("sign")) {
                symbolCheckBox.setChecked(true);
            }
            if (fullWidthSelection.contains("number")) {
                numberCheckBox.setChecked(true);
            }
            if (fullWidthSelection.contains("letter")) {
                englishCheckBox.setChecked(true);
            }
            if (fullWidthSelection.contains("bracket")) {
                bracketsCheckBox.setChecked(true);
            }
        } else {
            if (halfWidthSelection.contains("sign")) {
                symbolCheckBox.setChecked(true);
            }
            if (halfWidthSelection.contains("number")) {
                numberCheckBox.setChecked(true);
            }
            if (halfWidthSelection.contains("letter")) {
                englishCheckBox.setChecked(true);
            }
            if (halfWidthSelection.contains("bracket")) {
                bracketsCheckBox.setChecked(true);
            }
        }
    }

    /**
     * 根据用户所选符号，执行全角转半角
     */
    private void toHalfWidthWithSelection(AlertDialog alertDialog, Set<Integer> selectSet) {
        // 先删除文本首尾的空白字符（制表符除外）
        String input = this.trimSpaces(this.editView.getName());
        char[] chars = input.toCharArray();
        int total = 0;
        for (int i = 0; i < chars.length; i++) {
            // 从!(unicode:65281) 遍历到~(unicode:65374), 减65248
            if ((chars[i] > '\uff00') && (chars[i] < '｟')) {
                boolean isEnglish = (chars[i] >= 'ａ' && chars[i] <= 'ｚ') || (chars[i] >= 'Ａ' && chars[i] <= 'Ｚ');
                boolean isNumber = chars[i] >= '０' && chars[i] <= '９';
                boolean isBrackets = chars[i] == '（' || chars[i] == '）';
                if ((!isEnglish || selectSet.contains(R.id.chk_english))
                        && (!isNumber || selectSet.contains(R.id.chk_number))
                        && (!isBrackets || selectSet.contains(R.id.chk_brackets))
                        && (isEnglish || isNumber || isBrackets || selectSet.contains(R.id.chk_symbol))) {
                    // 半角为全角unicode值减65248
                    chars[i] = (char) (chars[i] - 65248);
                    total += 1;
                }
            } else {
                if ((chars[i] == '。') && selectSet.contains(R.id.chk_symbol)) {
                    chars[i] = '.';
                    total += 1;
                }
            }
        }
        if (typeSettingData != null) {
            Set<String> selectName = new HashSet<>();
            com.annimon.stream.Stream.of(selectSet).forEach(integer -> {
                addTypeNameFromId(selectName, integer);
            });
            typeSettingData.setSbc2dbc(selectName);
            typeSettingData.setPost(true);
            settingPresenter.showSettingsItem(typeSettingData);
        }
        if (total > 0) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d96), 1);
            alertDialog.dismiss();
        } else {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8k), 3);
        }
        ContactItemContract.ContactItemView contactItemView = getModel();
        if (contactItemView != null) {
            contactItemView.refreshAdapter();
        }
        editView.setName(new String(chars));
    }

    private static void addTypeNameFromId(Set<String> selectName, Integer integer) {
        if (integer == R.id.chk_english) {
            selectName.add("letter");
        } else if (integer == R.id.chk_number) {
            selectName.add("number");
        } else if (integer == R.id.chk_brackets) {
            selectName.add("bracket");
        } else if (integer == R.id.chk_symbol) {
            selectName.add("sign");
        }
    }

    /**
     * 将全角数字与字母转化为半角格式
     */
    private void toHalfWidthAlnum(ToggleIcon toggleIcon) {
        // 先删除文本首尾的空白字符（制表符除外）
        String input = this.trimSpaces(editView.getName());
        char[] chars = input.toCharArray();
        int total = 0;
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] >= 'ａ' && chars[i] <= 'ｚ') || (chars[i] >= 'Ａ' && chars[i] <= 'Ｚ')
                    || (chars[i] >= '０' && chars[i] <= '９')) {
                // 半角为全角unicode值减65248
                chars[i] = (char) (chars[i] - 65248);
                total += 1;
            }
        }
        if (total > 0) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d96), 1);
        } else {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8k), 3);
        }

        // After converting, the icon switches to the opposite action, so the next tap reverses
        // this one.
        toggleIcon.setText(R.string.d8d);
        toggleIcon.setIcon(R.mipmap.rm);
        getModel().refreshAdapter();
        editView.setName(new String(chars));
    }

    /**
     * 将半角数字与字母转化为全角格式
     */
    private void toFullWidthAlnum(ToggleIcon toggleIcon) {
        // 先删除文本首尾的空白字符（制表符除外）
        String input = this.trimSpaces(editView.getName());
        char[] chars = input.toCharArray();
        int total = 0;
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] >= 'a' && chars[i] <= 'z') || (chars[i] >= 'A' && chars[i] <= 'Z')
                    || (chars[i] >= '0' && chars[i] <= '9')) {
                // 字母和数字都加65248，得到全角的unicode值
                chars[i] = (char) (chars[i] + 65248);
                total += 1;
            }
        }
        if (total > 0) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d96), 1);
        } else {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8k), 3);
        }
        toggleIcon.setText(R.string.d8e);
        toggleIcon.setIcon(R.mipmap.rn);
        getModel().refreshAdapter();
        editView.setName(new String(chars));
    }

    /**
     * 需要插入自动新行的关键字符对话框
     */
    private void showAutoNewLineDialogFromRef(WeakReference reference) {
        com.annimon.stream.Optional.ofNullable(reference.get())
                .ifPresent(commentRef -> {
                    showAutoNewLineDialogInActivity(commentRef);
                });
    }

    public void showAutoNewLineDialog() {
        com.annimon.stream.Optional.ofNullable(activityRef)
                .ifPresent(messageRef -> {
                    showAutoNewLineDialogFromRef(messageRef);
                });
    }

    private void showAutoNewLineDialogInActivity(Object commentRef) {
        AutomaticNewLinesDialogFragment dialog = AutomaticNewLinesDialogFragment.newInstance(
                (selectSignSet, inits, selectName) -> {
                    applyAutoNewLines(selectSignSet, inits, selectName);
                }
        );
        dialog.show(((BaseActivity) commentRef).getSupportFragmentManager(), "AutomaticNewLinesDialogFragment");
    }

    private void applyAutoNewLines(List selectSignSet, String inits, Set selectName) {
        insertNewLines(selectSignSet, inits, selectName, true);
        // After the breaks are inserted, each line is indented. Empty text leaves the editor
        // unchanged.
        String indentedText = indentParagraphs(this.trimSpaces(this.editView.getName()));
        if (TextUtils.isEmpty(indentedText)) {
            return;
        }
        this.editView.setName(indentedText);
    }

    public void insertNewLines(List<String> keywords, String startWordsStr,
                               Set<String> allPunctuationSet, boolean needToast) {
        // startWordsStr must not be null. An empty request still indents the text so the dialog
        // result is not lost.
        if (needToast && keywords.isEmpty() && TextUtils.isEmpty(startWordsStr.trim())) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8n), 3);
            String indentedText = indentParagraphs(this.trimSpaces(this.editView.getName()));
            if (TextUtils.isEmpty(indentedText)) {
                return;
            }
            this.editView.setName(indentedText);
            return;
        }
        String inits = startWordsStr.replaceAll(" ", "");
        inits = inits.replaceAll("\r", "");
        inits = inits.replaceAll("\n", "");
        inits = inits.trim();
        int totalInitCount = 0;
        char[] chars = inits.toCharArray();
        List<String> selectedAllPunctuationList = new ArrayList<>();
        for (char c : chars) {
            final String charAsString = String.valueOf(c);
            // Each start character is either a known punctuation mark or is counted as plain text.
            // If a mark is also in the keyword list, the whole step stops and only the indent is
            // applied.
            if (allPunctuationSet.contains(charAsString)) {
                if (keywords.contains(charAsString)) {
                    if (needToast) {
                        ToastUtils.showWithType(getContext(), getContext().getString(R.string.d90), 3);
                    }
                    // 继续对所有行做段首缩进
                    String indentedText = indentParagraphs(this.trimSpaces(this.editView.getName()));
                    if (TextUtils.isEmpty(indentedText)) {
                        return;
                    }
                    this.editView.setName(indentedText);
                    return;
                }

                // "[](){}\^$.|?*+"是正则表达式的保留关键字，
                // 如果用户选中这些符号的话，要在前面加'\'转义一下,否则会导致java.util.regex.PatternSyntaxException异常
                String escapedRegularCharacterString = charAsString.replace("\\", "\\\\")
                        .replace("$", "\\$").replace("(", "\\(").replace(")", "\\)")
                        .replace("*", "\\*").replace("+", "\\+").replace(".", "\\.")
                        .replace("[", "\\[").replace("]", "\\]").replace("?", "\\?")
                        .replace("^", "\\^").replace("{", "\\{").replace("}", "\\}")
                        .replace("|", "\\|");
                selectedAllPunctuationList.add(escapedRegularCharacterString);

            } else {
                // 非标点符号
                totalInitCount += 1;
            }
        }

        // The count is compared with the raw string length, not with the cleaned one. So input
        // that had spaces or line breaks stripped never takes this early exit.
        if (keywords.isEmpty() && totalInitCount == startWordsStr.length()) {
            if (needToast) {
                ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8m), 3);
            }
            // 继续对所有行做段首缩进
            String indentedText = indentParagraphs(this.trimSpaces(this.editView.getName()));
            if (TextUtils.isEmpty(indentedText)) {
                return;
            }
            this.editView.setName(indentedText);
            return;
        }

        selectedAllPunctuationList.addAll(keywords);

        // 获取当前文本
        String elementText = trimSpaces(editView.getName());
        // 获取被语法符号包裹的文本，例如“我是一只猫”等。
        Pattern pattern = Pattern.compile("“[^”]+?”|‘[^’]+?’|（[^）]+?）|《[^》]+?》|[\\(（][^\\(（]+[\\)）]|【[^】]+?】|\\[[^\\]]+?\\]|\\{[^\\}]+?\\}|\\<[^>]+?\\>");
        Matcher matcher = pattern.matcher(elementText);
        List<String> candidateWords = new ArrayList<>();
        while (matcher.find()) {
            candidateWords.add(matcher.group());
        }
        // 将带语法符号的文本暂时替换为占位分隔符，不参与换行处理
        elementText = elementText.replaceAll("“[^”]+?”|‘[^’]+?’|（[^）]+?）|《[^》]+?》|[\\(（][^\\(（]+[\\)）]|【[^】]+?】|\\[[^\\]]+?\\]|\\{[^\\}]+?\\}|\\<[^>]+?\\>", "\u3000\t\t\u3000");

        // 遍历所有选定的标点符号，在正文中出现的位置插入换行符"\n"
        int matches = 0;
        for (String allUniqueSelectedKeyChar : selectedAllPunctuationList) {
            // The pattern is built from a string resource with the key given twice. Keys are
            // matched as regex, so a punctuation mark must be escaped above, while keywords from
            // the list are used as raw patterns.
            Pattern punctuationPattern = Pattern.compile(getContext().getString(R.string.wm, allUniqueSelectedKeyChar, allUniqueSelectedKeyChar));

            Matcher globalScanMatcherFormOneKeyChar = punctuationPattern.matcher(elementText);
            Set<String> replacedKeystrings = new HashSet<>();
            while (globalScanMatcherFormOneKeyChar.find()) {
                final String matchedKeystring = globalScanMatcherFormOneKeyChar.group();

                // A match whose second character is already a newline is left alone, so a second
                // run does not add more blank lines.
                if (matchedKeystring.substring(1).equals("\n")) {
                    continue;
                }
                // When the text after the key is itself punctuation, the break goes after both
                // characters. This keeps marks like "。”" together on one line.
                if (allPunctuationSet.contains(matchedKeystring.substring(1))) {
                    // replace changes every copy of the matched text in the whole string while
                    // find keeps scanning the old text, so a repeated hit of the same text is
                    // skipped. matches counts distinct hits, not the number of breaks inserted.
                    if (!replacedKeystrings.add(matchedKeystring)) {
                        continue;
                    }
                    elementText = elementText.replace(matchedKeystring, matchedKeystring + "\n");
                    matches += 1;
                } else {
                    elementText = elementText.replace(matchedKeystring, matchedKeystring.substring(0, 1) + "\n" + matchedKeystring.substring(1));
                    matches += 1;
                }
            }
        }
        // If nothing matched, the text is left unchanged and the quoted runs never need to be
        // restored.
        if (matches == 0) {
            if (needToast) {
                ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8l), 3);
            }
            return;
        }

        if (needToast) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8_), 1);
        }

        // 将带语法符号的文本还原到占位分隔符处
        if (candidateWords.size() > 0) {
            StringBuilder textBuilder = new StringBuilder();
            // String.split drops trailing empty pieces. A quoted run at the very end therefore
            // leaves fewer pieces than runs, and the loop after the main one appends the leftover
            // runs.
            String[] separatedTextsArray = elementText.split("\u3000\t\t\u3000");
            if (separatedTextsArray.length > 0) {
                for (int i = 0; i < separatedTextsArray.length; i++) {
                    textBuilder.append(separatedTextsArray[i]);
                    // Run i is put back after piece i. This keeps the original order as long as
                    // the marker count equals the number of saved runs.
                    if (i < candidateWords.size()) {
                        textBuilder.append(candidateWords.get(i));
                    }
                }
                if (candidateWords.size() > separatedTextsArray.length) {
                    for (int j = separatedTextsArray.length; j < candidateWords.size(); j++) {
                        textBuilder.append(candidateWords.get(j));
                    }
                }
                elementText = textBuilder.toString();
            }
        }
        this.editView.setName(elementText);
    }

    /**
     * 整理文本中字符之间以及首尾的空格
     */
    public void fixSpacing(boolean needToast) {
        // String.trim removes only characters up to U+0020. Leading and trailing ideographic
        // spaces survive this and are stripped by the head and tail step below.
        String inits = editView.getName().trim();

        int totalSpaceCount = 0;
        Matcher match = INNER_SPACE_PATTERN.matcher(inits);
        int lastPointer = 0;
        String front;
        String rear;
        String space;
        String fixedSpace = "";
        String originSpace;
        // Each search resumes at the end of the last space run, so the following non-space
        // character can begin the next match. Without this, "a b c" would match only "a b" and
        // skip the gap before "c".
        while (match.find(lastPointer)) {
            front = match.group(1);
            rear = match.group(3);
            space = match.group(2);
            fixedSpace = match.group(0); // 把原字符串中的数据当作“有问题的空格”
            originSpace = match.group(0); // 原有的元素。
            boolean isTargetSpace = false;
            // A space between two word characters is kept as one ASCII space. A space before "+"
            // or "-" is dropped only when a non-digit follows that sign, so "3 -5" keeps its space
            // as a signed number.
            if (front.matches("[a-zA-Z_0-9]") && rear.matches("[a-zA-Z_0-9+-]")) { // 追加处理纯数字
                final int cursor = match.end(3);
                String nextChar = "";
                // When "+" or "-" is the last character of the text there is no next character. In
                // that case the space before the sign is always dropped.
                if ((cursor < inits.length()) && rear.matches("[+-]")) {
                    nextChar = inits.substring(cursor, cursor + 1);
                } else {
                    if (rear.matches("[+-]")) {
                        isTargetSpace = true;
                        fixedSpace = front + rear;
                        totalSpaceCount += 1;
                    }
                }
                if (!TextUtils.isEmpty(nextChar) && !nextChar.matches("\\d")) {
                    fixedSpace = front + rear;
                    totalSpaceCount += 1;
                } else if ((isTargetSpace == false) && !" ".equals(space)) {
                    fixedSpace = front + " " + rear;
                    totalSpaceCount += 1;
                }
            } else {
                // Spaces that touch any non-word character on either side are removed, e.g. "中 文"
                // becomes "中文".
                fixedSpace = front + rear;
                totalSpaceCount += 1;
            }

            // String.replace swaps every copy of this exact three-part match, not only the one
            // found. The next search still starts from the old offset, measured in the old text.
            inits = inits.replace(originSpace, fixedSpace);

            lastPointer = match.end(2);
        }

        Matcher heads = LEADING_SPACE_PATTERN.matcher(inits);
        Matcher tails = TRAILING_SPACE_PATTERN.matcher(inits);

        String part1;
        String part2;
        // With ||, the tail matcher runs only when no leading space is found. Both ends are still
        // stripped below, and one pass counts once.
        if (heads.find() || tails.find()) {
            part1 = inits.replaceAll("^[　| ]+", "");
            part2 = part1.replaceAll("[　| ]+$", "");
            inits = part2;
            totalSpaceCount += 1;
        }

        if (totalSpaceCount > 0) {
            editView.setName(inits);
            if (needToast) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.d8r), 1);
            }

        } else {
            if (needToast) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.d8i), 3);
            }
        }
    }

    /**
     * 正文缩段
     */
    public void applyIndent(boolean needToast) {
        String indentedText = indentLines(this.trimSpaces(editView.getName()), false);
        if (TextUtils.isEmpty(indentedText)) {
            if (needToast) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.d8j), 3);
            }
            return;
        }
        if (needToast) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.d8h), 1);
        }

        editView.setName(indentedText);
    }

    public void trimText() {
        editView.setName(trimSpaces(editView.getName()));
    }

    public void convertToTraditional() {
        String content = trimSpaces(editView.getName());
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8z), 3);
            return;
        }
        try {
            // The converter may throw IOException. On failure the text is not changed and no toast
            // is shown.
            String text = f.a.a.ChineseConverter.getInstance().simplifiedToTraditional(content);
            this.editView.setName(text);
            // An unchanged result shows the same nothing-to-convert toast as empty input, but the
            // trimmed text is still written back.
            if (!text.equals(content)) {
                ToastUtils.showWithType(getContext(), getContext().getString(R.string.d96), 1);
                ReloadEvent2.post();
            } else {
                ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8z), 3);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void convertToSimplified() {
        String content = trimSpaces(editView.getName());
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8z), 3);
            return;
        }
        try {
            String text = f.a.a.ChineseConverter.getInstance().traditionalToSimplified(content);
            this.editView.setName(text);
            if (!text.equals(content)) {
                ToastUtils.showWithType(getContext(), getContext().getString(R.string.d96), 1);
                ReloadEvent2.post();
            } else {
                ToastUtils.showWithType(getContext(), getContext().getString(R.string.d8z), 3);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在首行及每个换行后补上两个全角空格的缩进
     */
    private String indentLines(String newText, boolean force) {
        if (TextUtils.isEmpty(newText)) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.d8j), 3);
            return "";
        }
        // A text that already starts with two ideographic spaces is not indented again, so running
        // this twice keeps a single indent on the first line.
        if (!newText.startsWith("\u3000\u3000")) {
            newText = "\u3000\u3000" + newText;// 首行缩进两个全角空格
        }

        // The pattern needs two characters after each newline, so a final line shorter than two
        // characters never matches and gets no indent. The dot does not match line terminators, so
        // blank lines between paragraphs also get no indent.
        Matcher m = Pattern.compile("\n.{2}").matcher(newText);
        StringBuffer sb = new StringBuffer();
        // The counter starts at 1, so it is never 0 at the check below. A non-empty input
        // therefore always returns the indented text, whatever force is.
        int totalFixedDentParagraph = 1;
        while (m.find()) {
            String matched = m.group();
            if (!matched.endsWith("\u3000\u3000")) {
                totalFixedDentParagraph += 1;
                m.appendReplacement(sb, matched.substring(0, 1) + "\u3000\u3000" + matched.substring(1, matched.length()));
            }
        }
        m.appendTail(sb);

        if ((totalFixedDentParagraph == 0) && (force == false)) {
            return "";
        }
        return sb.toString();
    }

    public void onEventMainThread(NotifyEvent event) {
        // settingPresenter is set only in onMenuItemSelected, so an event that arrives before any
        // menu tap is ignored.
        if (settingPresenter == null) {
            return;
        }
        settingPresenter.showSettingsItem(new TypesettingResponse.TypesettingConfig());
    }
}
