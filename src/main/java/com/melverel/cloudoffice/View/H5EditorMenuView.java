package com.melverel.cloudoffice.View;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.PatternsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.View.CheckedColorView;
import com.melverel.cloudoffice.UI.Task.View.GroupCheckColorLayout;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/*
  UEditor编辑器菜单栏
 */
public class H5EditorMenuView extends FrameLayout {

    int fontSizeLevel;//字体大小等级
    int alignMode;
    boolean listActive;//是否激活了列表
    boolean boldActive;//是否激活了粗体
    boolean colorPanelVisible;
    boolean linkDialogOpen;
    WebView webView;//与WebView建立联系
    RichTextStyle format;

    public void setEditMenuBtnStyle(RichTextStyle fmt) {
        MethodBeat.i(93972);
        format = fmt;
        // Tinted with the accent color when the size is above the default level 1; otherwise reset
        // with the ah color.
        mFontIv.setImageDrawable(fmt.getFontSize() > 1 ? ThemeDrawableUtils.tintDrawable(mFontIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)) : ThemeDrawableUtils.tintDrawable(mFontIv.getDrawable(), R.color.ah));
        boldActive = fmt.isBold();
        mBoldIv.setImageDrawable(boldActive ? ThemeDrawableUtils.tintDrawable(mBoldIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)) : ThemeDrawableUtils.tintDrawable(mBoldIv.getDrawable(), R.color.ah));
        listActive = fmt.isList();
        mlistIv.setImageDrawable(listActive ? ThemeDrawableUtils.tintDrawable(mlistIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)) : ThemeDrawableUtils.tintDrawable(mlistIv.getDrawable(), R.color.ah));
        // Color.parseColor throws on a value it cannot parse, so the stored font color must be a
        // valid color string.
        if (!TextUtils.isEmpty(fmt.getFontColor())) {
            mTextColorIv.setBackgroundColor(Color.parseColor(fmt.getFontColor()));
        } else {
            mTextColorIv.setBackgroundResource(R.color.nk);
        }
        mLinkIv.setImageDrawable(!TextUtils.isEmpty(fmt.getLinkFirst()) ? ThemeDrawableUtils.tintDrawable(mLinkIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)) : ThemeDrawableUtils.tintDrawable(mLinkIv.getDrawable(), R.color.ah));
        // Anything other than "left" or "right", including null, maps to center (mode 1), matching
        // the cycle in setEditHtml.
        String justify = fmt.getJustify();
        if ("left".equals(justify)) {
            alignMode = 2;
            mJustifyIv.setImageResource(R.mipmap.z5);
        } else if ("right".equals(justify)) {
            alignMode = 3;
            mJustifyIv.setImageResource(R.mipmap.z_);
        } else {
            alignMode = 1;
            mJustifyIv.setImageResource(R.mipmap.z2);
        }
        MethodBeat.o(93972);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @OnClick(R.id.iv_keyboard)
    public void onClickKeyboardBtn() {
        MethodBeat.i(93973);
        if (visibleListener != null)
            visibleListener.onEditorMenuVisible(false);
        MethodBeat.o(93973);
    }


    @OnClick({R.id.iv_pai, R.id.iv_bold, R.id.iv_list02, R.id.iv_line,
            R.id.linear_color_select,
            R.id.iv_yellow, R.id.iv_navy, R.id.iv_red,
            R.id.iv_green, R.id.iv_blue, R.id.iv_red_gray,
            R.id.iv_gray, R.id.iv_blue_gray, R.id.iv_red_great,
            R.id.iv_eggplant, R.id.iv_orange, R.id.iv_center,
            R.id.iv_black,R.id.iv_a,R.id.iv_link})
    public void setEditHtml(View v) {
        MethodBeat.i(93974);
        String clazz = "";
        String color = "";
        switch (v.getId()) {
            case R.id.iv_center:
                clazz = "justify";
                // alignMode cycles 1 (center) → 2 (left) → 3 (right) → 1; any other value,
                // including 0 before setEditMenuBtnStyle runs, lands on 2 or is reset to 1 on the
                // next press.
                alignMode = alignMode + 1;
                if(alignMode==2){
                    color="left";
                    if(v instanceof ImageView) {
                        ((ImageView) v).setImageResource(R.mipmap.z5);
                    }
                }else if(alignMode==3){
                    color="right";
                    if(v instanceof ImageView) {
                        ((ImageView) v).setImageResource(R.mipmap.z_);
                    }
                }else {
                    alignMode=1;
                    color="center";
                    if(v instanceof ImageView) {
                        ((ImageView) v).setImageResource(R.mipmap.z2);
                    }
                }
                break;
            case R.id.iv_a:
                clazz="fontsize";
                // fontSizeLevel alternates between 1 and 2; starting from 0 the first press sends
                // "1", then "2", then "1" again. The icon is tinted only above 1.
                if(fontSizeLevel<2){
                    fontSizeLevel=fontSizeLevel+1;
                    color=String.valueOf(fontSizeLevel);
                }else {
                    fontSizeLevel=1;//恢复默认
                    color="1";
                }
                mFontIv.setImageDrawable(fontSizeLevel>1?ThemeDrawableUtils.tintDrawable(mFontIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)):ThemeDrawableUtils.tintDrawable(mFontIv.getDrawable(), R.color.ah));
                break;
            case R.id.iv_bold:
                clazz = "bold";
                boldActive = !boldActive;
                mBoldIv.setImageDrawable(boldActive ? ThemeDrawableUtils.tintDrawable(mBoldIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)) : ThemeDrawableUtils.tintDrawable(mBoldIv.getDrawable(), R.color.ah));
                break;
            case R.id.iv_pai:
                clazz = "clear_empty";
                break;
            case R.id.iv_line:
                clazz = "horizontal";//分割线
                break;
            case R.id.iv_link://链接
                // The selection request goes out before the dialog; the dialog is filled from the
                // last stored format, not from this call's result.
                webView.loadUrl("javascript:getRangText()");
                // Either stored link part being non-null is enough; showLinkDialog turns a null
                // part into "".
                if (format!=null&&(format.getLinkFirst()!=null||format.getLinkSecond()!=null)) {
                    showLinkDialog(format.getLinkFirst(), format.getLinkSecond());
                } else {
                    showLinkDialog("", "");
                }
                // This case returns early so no setUeditorHtml command is sent for the link button
                // itself.
                MethodBeat.o(93974);
                return;
            case R.id.iv_list02://列表
                listActive = !listActive;
                mlistIv.setImageDrawable(listActive ? ThemeDrawableUtils.tintDrawable(mlistIv.getDrawable(), ContextCompat.getColor(getContext(), R.color.q3)) : ThemeDrawableUtils.tintDrawable(mlistIv.getDrawable(), R.color.ah));
                clazz = "list";
                break;
            // clazz stays empty here, so setUeditorHtml('','') is still sent below when webView is
            // set.
            case R.id.linear_color_select://显示或隐藏颜色选择栏
                toggleColorSelect();
                break;
            case R.id.iv_yellow:
                clazz = "fontcolor";
                color = "#fdd90c";
                break;
            case R.id.iv_navy:
                clazz = "fontcolor";
                color = "#92d555";
                break;
            case R.id.iv_red:
                clazz = "fontcolor";
                color = "#ff2727";
                break;
            case R.id.iv_green:
                clazz = "fontcolor";
                color = "#00c300";
                break;
            case R.id.iv_blue:
                clazz = "fontcolor";
                color = "#228ee6";
                break;
            case R.id.iv_red_gray:
                clazz = "fontcolor";
                color = "#5d3f35";
                break;
            case R.id.iv_gray:
                clazz = "fontcolor";
                color = "#777777";
                break;
            case R.id.iv_blue_gray:
                clazz = "fontcolor";
                color = "#536e7a";
                break;
            case R.id.iv_red_great:
                clazz = "fontcolor";
                color = "#c00000";
                break;
            case R.id.iv_eggplant:
                clazz = "fontcolor";
                color = "#ae00c3";
                break;
            case R.id.iv_orange:
                clazz = "fontcolor";
                color = "#ff8c00";
                break;
            case R.id.iv_black:
                clazz = "fontcolor";
                color = "#000000";
                break;
        }

        // Only color swatches are CheckedColorView; picking one checks it alone in the group,
        // updates the color indicator and closes the panel through toggleColorSelect.
        if (v instanceof CheckedColorView) {
            mGroupCheckColorLayout.setSingleChecked(v);
            if (!TextUtils.isEmpty(color))
                mTextColorIv.setBackgroundColor(Color.parseColor(color));
            ((CheckedColorView) v).setChecked(!((CheckedColorView) v).isChecked());
            toggleColorSelect();
        }

        if (webView != null) {
            // Every other button ends here with one command; color carries the value (alignment
            // word, size level or hex color) and is empty for toggles.
            webView.loadUrl("javascript:setUeditorHtml('" + clazz + "','" + color + "')");
        }
        MethodBeat.o(93974);
    }

    void toggleColorSelect() {
        MethodBeat.i(93975);
        // The panel state is kept in a flag rather than read from the view, so it must only change
        // through this method.
        colorPanelVisible = !colorPanelVisible;
        mScrollColorSelect.setVisibility(colorPanelVisible ? VISIBLE : GONE);
        MethodBeat.o(93975);
    }

    public void setKeyboardViewVisibility(int visibility) {
        MethodBeat.i(93976);
        if (mKeyboardIv != null)
            mKeyboardIv.setVisibility(visibility);
        MethodBeat.o(93976);
    }

    @BindView(R.id.iv_a)
    ImageView mFontIv;
    @BindView(R.id.iv_bold)
    ImageView mBoldIv;
    @BindView(R.id.iv_list02)
    ImageView mlistIv;
    @BindView(R.id.tv_text_color)
    TextView mTextColorIv;
    @BindView(R.id.linear_group_check)
    GroupCheckColorLayout mGroupCheckColorLayout;
    @BindView(R.id.scroll_color_select)
    HorizontalScrollView mScrollColorSelect;
    @BindView(R.id.iv_keyboard)
    ImageView mKeyboardIv;
    @BindView(R.id.iv_link)
    ImageView mLinkIv;
    @BindView(R.id.iv_center)
    ImageView mJustifyIv;
    @BindView(R.id.iv_pai)
    ImageView mPaiIv;
    @BindView(R.id.iv_line)
    ImageView mlineIv;

    /**
     * 显示链接弹框
     */
    public void showLinkDialog(String oldLinkRef, String oldLinkRefName) {
        MethodBeat.i(93977);
        //聚焦窗口
        webView.loadUrl("javascript:oofUtil.focusWindow()");
        oldLinkRef = oldLinkRef == null ? "" : oldLinkRef;
        oldLinkRefName = oldLinkRefName == null ? "" : oldLinkRefName;
        oldLinkRefName = oldLinkRefName.trim();
        // oldLinkRefName is already trimmed above, so this check only ensures the result is
        // exactly "".
        if (TextUtils.isEmpty(oldLinkRefName.trim())) {
            oldLinkRefName = "";
        }
        if (webView == null) {
            MethodBeat.o(93977);
            return;
        }
        // An empty address with a non-empty title is treated as an image link: the title field is
        // disabled and gets no clear-button watcher.
        final boolean isImageLink = TextUtils.isEmpty(oldLinkRef) && !TextUtils.isEmpty(oldLinkRefName);
        final Activity activity = AppManager.getInstance().getTopActivity();
        if (activity == null) {
            MethodBeat.o(93977);
            return;
        }
        // Guards against stacking a second link dialog; every path that closes it (cancel, remove,
        // confirm) must reset linkDialogOpen or the link button stops working.
        if (linkDialogOpen) {
            MethodBeat.o(93977);
            return;
        }
        linkDialogOpen = true;

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.bfw);
        final View view = View.inflate(activity, R.layout.mi, null);
        final EditText linkEdit = ((EditText) view.findViewById(R.id.edt_input_link));
        final ImageView clearLinkView = ((ImageView) view.findViewById(R.id.iv_clear_link));
        linkEdit.setSingleLine();
        final EditText titleEdit = (EditText) view.findViewById(R.id.edt_input_title);
        final ImageView clearTitleView = ((ImageView) view.findViewById(R.id.iv_clear_title));
        linkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(93630);
                clearLinkView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                MethodBeat.o(93630);
            }
        });
        if (!isImageLink) {
            titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    MethodBeat.i(92566);
                    clearTitleView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    MethodBeat.o(92566);
                }
            });
        }
        titleEdit.setSingleLine();
        linkEdit.setText(oldLinkRef);
        // Puts the cursor at the end of the existing address.
        linkEdit.setSelection(linkEdit.getText().toString().length());
        titleEdit.setText(oldLinkRefName);
        // For image links the title is read-only, so its clear button is hidden as well.
        titleEdit.setEnabled(!isImageLink);
        if (!titleEdit.isEnabled())
            clearTitleView.setVisibility(View.GONE);
        dialog.setView(view);

        clearTitleView.setOnClickListener((v) -> clearTitleText(titleEdit, v));
        clearLinkView.setOnClickListener((v) -> clearLinkText(linkEdit, v));
        // The no-op handler only makes the builder create the positive button; the real handling
        // is attached after show().
        dialog.setPositiveButton(R.string.c0_, (dialog1, which) -> ignoreDialogClick(dialog1, which));
        dialog.setNegativeButton(R.string.a6l, (dialog1, which) -> onLinkDialogCancelled(dialog1, which));
        // Existing address: the title changes and a remove button is added.
        if (!TextUtils.isEmpty(oldLinkRef)) {
            dialog.setTitle(R.string.azq);
            dialog.setNeutralButton(R.string.aum, (dialog1, which) -> onLinkDialogRemoved(dialog1, which));
        }
        AlertDialog infoDialog = dialog.create();
        // Touching outside does not close the dialog, so only the buttons or the back key end it
        // and reset linkDialogOpen.
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setOnCancelListener((dialog1) -> onLinkDialogCancelled(dialog1, DialogInterface.BUTTON_NEGATIVE));
        infoDialog.show();
        Button buttonPositive = infoDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button's own listener replaces the builder's no-op handler after show(), so
        // a failed check leaves the dialog open; the button only exists once the dialog is shown.
        buttonPositive.setOnClickListener((v) -> onLinkConfirmed(linkEdit, titleEdit, infoDialog, v));

        // 'rangbk' is paired with 'unrangbk' on cancel, remove and confirm; a rejected confirm
        // sends neither, so the pairing holds only once the dialog ends.
        webView.loadUrl("javascript:setUeditorHtml('rangbk')");
        // The delay lets the dialog finish showing before focus and the soft keyboard move to the
        // address field and away from the WebView.
        webView.postDelayed(() -> focusLinkInput(activity, linkEdit), 300);
        MethodBeat.o(93977);
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

    private static void clearTitleText(EditText titleEdit, View v) {
        MethodBeat.i(93983);
        titleEdit.getText().clear();
        MethodBeat.o(93983);
    }

    private static void clearLinkText(EditText linkEdit, View v) {
        MethodBeat.i(93982);
        linkEdit.getText().clear();
        MethodBeat.o(93982);
    }

    private void onLinkDialogCancelled(DialogInterface dialog, int which) {
        MethodBeat.i(93981);
        webView.loadUrl("javascript:setUeditorHtml('unrangbk')");
        linkDialogOpen = false;
        MethodBeat.o(93981);
    }

    private void onLinkDialogRemoved(DialogInterface dialog, int which) {
        MethodBeat.i(93980);
        // An empty payload for 'links' removes the link from the marked range.
        webView.loadUrl("javascript:setUeditorHtml('links','')");
        webView.loadUrl("javascript:setUeditorHtml('unrangbk')");
        linkDialogOpen = false;
        MethodBeat.o(93980);
    }

    private void onLinkConfirmed(EditText linkEdit, EditText titleEdit, AlertDialog infoDialog, View v) {
        MethodBeat.i(93979);
        // The flag is cleared before validation, so after a rejected input the dialog stays
        // visible but another showLinkDialog call is no longer blocked.
        linkDialogOpen = false;
        if (TextUtils.isEmpty(linkEdit.getText())) {
            ToastUtils.showResString(getContext(), R.string.bfm);
            MethodBeat.o(93979);
            return;
        }
        // WEB_URL is matched with find(), so input only needs to contain a web address somewhere,
        // not consist of one.
        if (!PatternsCompat.WEB_URL.matcher(linkEdit.getText().toString()).find()) {//验证链接地址格式
            ToastUtils.showResString(getContext(), R.string.bfl);
            MethodBeat.o(93979);
            return;
        }
        String linkAddress = linkEdit.getText().toString();
        String linkTitle = titleEdit.getText().toString();
        // Address and title travel as one argument joined by a comma, so a comma typed in the
        // address cannot be told apart from the separator by this string alone.
        String linkFromInput = linkAddress + "," + linkTitle;
        // Keeps the stored format in sync so reopening the dialog shows the new link.
        if (format != null) {
            format.setLinkFirst(linkAddress);
            format.setLinkSecond(linkTitle);
        }
        // 转义后放入JS单引号字符串
        String escapedLink = linkFromInput.replace("\\", "\\\\").replace("'", "\\'");
        webView.loadUrl("javascript:setUeditorHtml('links','" + escapedLink + "')");
        webView.loadUrl("javascript:setUeditorHtml('unrangbk')");
        infoDialog.dismiss();
        MethodBeat.o(93979);
    }


    /**
     * 聚焦输入框
     */
    private void focusLinkInput(final Activity activity, final EditText linkEdit) {
        MethodBeat.i(93978);
        // Focus and keyboard are handled only when the top activity is a BaseActivity; otherwise
        // nothing is focused.
        if (activity instanceof BaseActivity) {
            linkEdit.requestFocus();
            webView.clearFocus();
            ((BaseActivity) activity).showInput(linkEdit);
        }
        MethodBeat.o(93978);
    }

    public interface EditorMenuVisibleListener {
        void onEditorMenuVisible(boolean visible);
    }

    private EditorMenuVisibleListener visibleListener;

    public void setOnEditorMenuVisibleListener(EditorMenuVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    public H5EditorMenuView(Context context) {
        super(context);
    }

    public H5EditorMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5EditorMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The menu buttons come from the layout inside this view; they are bound once it is inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            ButterKnife.bind(this);
        }
    }

}
