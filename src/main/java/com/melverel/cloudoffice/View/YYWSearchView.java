package com.melverel.cloudoffice.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SearchView;

import androidwheelview.dusunboy.github.com.library.util.DensityUtil;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

import java.lang.reflect.Field;

/**
 * SearchView that passes query events to its own listener. Change events can be held back by
 * queryDelay ms. The view is itself the posted Runnable, so removeCallbacks(this) cancels any
 * change still waiting.
 */
public class YYWSearchView extends SearchView implements Runnable{

    /**
     * searchview的编辑控件
     */
    private EditText editText;

    /**
     * Stored here instead of in SearchView. The superclass keeps the internal listener set in the
     * constructor, which cleans each query and delays change events before forwarding them here.
     */
    private SearchView.OnQueryTextListener queryListener;
    ImageView closeButton;
    private final int queryDelay = 600;
    /**
     * Last cleaned text waiting for run(). Each new change cancels the earlier post, so only the
     * latest text reaches the listener.
     */
    private String pendingQuery = "";
    /**
     * Defaults to delayed delivery. setQueryTextChangeDelay(false) sends each change at once and
     * returns the listener's result.
     */
    private boolean queryChangeDelayed = true;

    public YYWSearchView(Context context) {
        this(context,null);
    }

    public YYWSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.a0l);
    }

    public YYWSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(93639);
        // Not iconified, so the edit field shows straight away instead of only the search icon.
        setIconifiedByDefault(false);
        final ImageView searchMagIcon = (ImageView) findViewById(R.id.search_mag_icon);
        searchMagIcon.setImageResource(R.mipmap.sn);
        searchMagIcon.setVisibility(View.VISIBLE);
        setBackgroundResource(android.R.color.transparent);
        View navDecor = findViewById(R.id.search_edit_frame);
        navDecor.setBackgroundResource(R.drawable.v0);
        // The cast expects the edit frame's parent to hand out LinearLayout params. Changing the
        // margins here moves the whole frame inside the view.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) navDecor.getLayoutParams();
        params.setMargins(DensityUtil.dip2px(getContext(), 8.0f),
                DensityUtil.dip2px(getContext(), 5.0f), DensityUtil.dip2px(getContext(), 8.0f), DensityUtil.dip2px(getContext(), 5.0f));

        closeButton = (ImageView) findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.mipmap.l);

        final EditText editText = (EditText) findViewById(R.id.search_src_text);
        editText.setPadding(DensityUtil.dip2px(getContext(), 5.0f), 0, editText.getPaddingRight(), 0);

        this.editText = editText;


        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        editText.setHintTextColor(context.getResources().getColor(R.color.eu));
        editText.setHint(R.string.cqb);
        // Limits the text to 50 characters. setMaxLength replaces the whole filter array, so this
        // limit does not stack with a new one.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editText.setTextColor(context.getResources().getColor(R.color.nk));
        // Editor actions go to onEditorAction, so an empty search closes the keyboard instead of
        // being submitted.
        editText.setOnEditorActionListener((v,actionId,event)->onEditorAction(editText,v,actionId,event));
        // Must call super. The overridden setOnQueryTextListener only stores the outside listener
        // and would never register this internal one.
        super.setOnQueryTextListener(new OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(93050);
                if (queryListener != null) {
                    boolean handled = queryListener.onQueryTextSubmit(sanitizeQuery(query));
                    MethodBeat.o(93050);
                    return handled;
                }
                MethodBeat.o(93050);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                MethodBeat.i(93051);
                query = sanitizeQuery(query);
                // Debounce. Each change removes the pending run and posts a new one. For example,
                // three keys typed within 600 ms give a single callback with the full text, 600 ms
                // after the last key.
                if (queryChangeDelayed) {
                    removeCallbacks(YYWSearchView.this);
                    pendingQuery = query;
                    postDelayed(YYWSearchView.this, queryDelay);
                } else {
                    if (queryListener != null) {
                        boolean handled = queryListener.onQueryTextChange(query);
                        MethodBeat.o(93051);
                        return handled;
                    }
                }
                MethodBeat.o(93051);
                return false;
            }
        });
        // Sets TextView's private cursor drawable field by reflection. If the field cannot be
        // found or set, the error is only printed and the default cursor stays.
        try {
            Field f = com.melverel.cloudoffice.Util.ReflectionUtils.findField(TextView.class, "mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.sr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(93639);
    }

    private boolean onEditorAction(EditText editText, TextView v, int actionId, KeyEvent event) {
        MethodBeat.i(93655);
        String query=editText.getText().toString();
        // Both the search and the send IME actions count as a submit. Other actions return false,
        // so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
            // With empty text the keyboard is hidden and focus dropped, and true consumes the
            // action. The cast expects the view to live in a BaseActivity.
            if(TextUtils.isEmpty(query))
            {
                ((BaseActivity) getContext()).hideInput(editText);
                clearFocus();
                MethodBeat.o(93655);
                return true;
            }
            // Submits the cleaned text. With no listener it returns false.
            if (queryListener != null) {
                boolean handled = queryListener.onQueryTextSubmit(sanitizeQuery(query));
                MethodBeat.o(93655);
                return handled;
            }
        }

        MethodBeat.o(93655);
        return false;
    }

    private static void bindFocusListener(OnFocusChangeListener listener,EditText editText){
        MethodBeat.i(93654);
        editText.setOnFocusChangeListener(listener);
        MethodBeat.o(93654);
    }
    public void setFocusListener(final OnFocusChangeListener listener) {
        MethodBeat.i(93640);
        Optional.ofNullable(editText)
                .ifPresent(editText->{
                    bindFocusListener(listener,editText);
                });
        MethodBeat.o(93640);
    }

    public void setFrameBackground() {
        MethodBeat.i(93641);
        findViewById(R.id.search_edit_frame).setBackgroundColor(getContext().getResources().getColor(R.color.ug));
        MethodBeat.o(93641);
    }

    /**
     * Only after this call does the close button clear the text through clearText. Before that,
     * the button keeps SearchView's own click handling.
     */
    public void setCloseClickListener() {
        MethodBeat.i(93642);
        if(closeButton==null)
        {
            MethodBeat.o(93642);
            return;

        }
        closeButton.setOnClickListener((v)-> onCloseClick(v));
        MethodBeat.o(93642);
    }

    private void onCloseClick(View v)
    {
        MethodBeat.i(93653);
        clearText();
        MethodBeat.o(93653);
    }

    @Override
    public void run() {
        MethodBeat.i(93643);
        // run() can fire up to queryDelay ms after typing. It delivers nothing once the hosting
        // Activity is finishing.
        if (getContext() instanceof Activity) {
            Activity finishing = (Activity) getContext();
            if (finishing.isFinishing()) {
                MethodBeat.o(93643);
                return;
            }
        }
        if (queryListener != null) {
            queryListener.onQueryTextChange(pendingQuery);
        }
        MethodBeat.o(93643);
    }

    public void setSearchFrontIcon(@DrawableRes int icon) {
        MethodBeat.i(93644);
        final ImageView searchMagIcon = (ImageView) findViewById(R.id.search_mag_icon);
        searchMagIcon.setImageResource(icon);
        searchMagIcon.setVisibility(View.VISIBLE);
        MethodBeat.o(93644);
    }

    public void setSearchFrontIcon(Drawable drawable) {
        MethodBeat.i(93645);
        final ImageView searchMagIcon = (ImageView) findViewById(R.id.search_mag_icon);
        searchMagIcon.setImageDrawable(drawable);
        searchMagIcon.setVisibility(View.VISIBLE);
        MethodBeat.o(93645);
    }

    /**
     * Clearing the text fires a change event. In delayed mode the listener gets "" about 600 ms
     * later.
     */
    public void clearText() {
        MethodBeat.i(93646);
        EditText et = (EditText) findViewById(R.id.search_src_text);
        et.getEditableText().clear();
        MethodBeat.o(93646);
    }

    @Override
    public void clearFocus() {
        MethodBeat.i(93647);
        super.clearFocus();
        EditText et = (EditText) findViewById(R.id.search_src_text);
        if (et != null) {
            et.clearFocus();
        }
        MethodBeat.o(93647);
    }

    public void focusEditText() {
        MethodBeat.i(93648);
        super.requestFocus();
        EditText et = (EditText) findViewById(R.id.search_src_text);
        if (et != null) {
            et.requestFocus();
        }
        MethodBeat.o(93648);
    }

    public void setMaxLength(int length) {
        MethodBeat.i(93649);
        EditText et = (EditText) findViewById(R.id.search_src_text);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        MethodBeat.o(93649);
    }

    /**
     * Clear followed by insert fires two change events. In delayed mode only the final text
     * reaches the listener.
     */
    public void setText (CharSequence text) {
        MethodBeat.i(93650);
        EditText et = (EditText) findViewById(R.id.search_src_text);
        et.getEditableText().clear();
        et.getEditableText().insert(et.getText().length(), text);
        MethodBeat.o(93650);
    }

    
    /**
    * @return 编辑文本框对象
    */
    public EditText getEditText(){
        MethodBeat.i(93651);
        if(null == editText){
            editText = (EditText) findViewById(R.id.search_src_text);
        }
        MethodBeat.o(93651);
        return editText;
    }
    
    public void setQueryTextChangeDelay(boolean queryChangeDelayed) {
        this.queryChangeDelayed = queryChangeDelayed;
    }

    /**
     * Not passed to super. SearchView keeps calling the internal listener, which forwards to this
     * one.
     */
    @Override
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    /**
     * Removes CRLF, then LF, then U+FFFC, then zero-width spaces. A lone CR stays. Null or empty
     * input is returned unchanged.
     */
    protected String sanitizeQuery(String query) {
        MethodBeat.i(93652);
        if (!TextUtils.isEmpty(query)) {
            query = query.replaceAll("\r\n", "");
            query = query.replaceAll("\n", "");
            query = query.replaceAll("\ufffc", "");
            query = query.replaceAll("\\u200B", "");
        }
        MethodBeat.o(93652);
        return query;
    }

    public static class SimpleQueryTextListener implements OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    }
}
