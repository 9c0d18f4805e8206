package com.melverel.cloudoffice.UI.File.video.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadingImageView;

/**
 * 加载动画封装类
 */
public class LoadDialogFragment extends DialogFragment {

    /**
     * 动画效果，显示图片 停留的时间
     */
    private long autoDismissMillis = 1500;
    private boolean indeterminate = false;
    private boolean transparent = false;
    private LoadingImageView loadingView;
    private String message;
    private String title;
    private String tag;
    private BackPressListener backPressListener;
    private OnDismissListener dismissListener;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = false;
    private boolean showing = false;

    public interface BackPressListener {
        void onBackPress(LoadDialogFragment fragment);
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47260);
        super.onCreate(savedInstanceState);

        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.uz);
        MethodBeat.o(47260);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(47261);
        View view = inflater.inflate(R.layout.a9p, container, false);
        loadingView = (LoadingImageView) view.findViewById(android.R.id.progress);
        updateContent();
        MethodBeat.o(47261);
        return view;
    }

    /**
     * Cancel flags are pushed to the dialog here because it does not exist until after
     * onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(47262);
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        }

        applyDialogSettings();
        MethodBeat.o(47262);
    }

    private void updateContent() {
        MethodBeat.i(47263);
        // A stored value of zero or less is reset to 1500 ms, and the Builder default of zero ends
        // up here.
        setAutoDismissMillis(this.autoDismissMillis);
        setTitle(title);
        // The default loading text is used only when both message and title are empty; a title
        // alone leaves the message empty.
        setMessage(TextUtils.isEmpty(message) && TextUtils.isEmpty(title) ?
                getString(R.string.bjm) : message);
        MethodBeat.o(47263);
    }

    private void applyDialogSettings() {
        MethodBeat.i(47264);
        // With a back listener, the dialog is forced cancelable and does not close on an outside
        // touch, overriding the builder flags.
        if (backPressListener != null) {
            View view = getView();
            Dialog dialog = getDialog();
            if (view != null && dialog != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                // The root view must be focusable to receive key events at all.
                view.setFocusableInTouchMode(true);
                view.setOnKeyListener((v, keyCode, event) -> onKey(v, keyCode, event));
            }
        }
        MethodBeat.o(47264);
    }

    private boolean onKey(View v, int keyCode, KeyEvent event) {
        MethodBeat.i(47277);
        // Only the release of Back is consumed, so the listener fires once per press and not also
        // on the down event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressListener != null) {
            backPressListener.onBackPress(LoadDialogFragment.this);
            MethodBeat.o(47277);
            return true;
        }
        MethodBeat.o(47277);
        return false;
    }

    private void setAutoDismissMillis(long millis) {
        this.autoDismissMillis = millis <= 0 ? 1500 : millis;
    }

    public void setBackPressListener(BackPressListener listener) {
        backPressListener = listener;
    }

    public void setMessage(String message) {
        MethodBeat.i(47265);
        this.message = message;
        if (loadingView != null) {
            loadingView.setMessage(message);
        }
        MethodBeat.o(47265);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(47266);
        // Show errors, such as after state is saved, are logged and swallowed, so a caller cannot
        // tell whether it worked.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47266);
    }

    public void showIn(FragmentActivity activity) {
        MethodBeat.i(47267);
        // Without a tag, which a Builder with a null source gives, nothing is ever shown. The
        // showing flag blocks repeated calls from this instance.
        if (tag == null || activity == null || showing) {
            MethodBeat.o(47267);
            return;
        }
        if (!isShowingIn(activity)) {
            doShow(activity.getSupportFragmentManager(), tag);
        }
        MethodBeat.o(47267);
    }

    public void showInFragment(Fragment fragment) {
        MethodBeat.i(47268);
        if (tag == null || fragment == null || showing) {
            MethodBeat.o(47268);
            return;
        }
        if (!isShowingInFragment(fragment)) {
            doShow(fragment.getChildFragmentManager(), tag);
        }
        MethodBeat.o(47268);
    }

    public boolean isShowingIn(FragmentActivity activity) {
        MethodBeat.i(47269);
        // A null host reports true so that callers skip showing.
        if (activity == null) {
            MethodBeat.o(47269);
            return true;
        }
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Counts as showing only when a fragment with this tag is added and this instance has set
        // showing itself.
        boolean isShowing = !(dialog == null || !dialog.isAdded() || !showing);
        MethodBeat.o(47269);
        return isShowing;
    }

    public boolean isShowingInFragment(Fragment fragment) {
        MethodBeat.i(47270);
        if (fragment == null) {
            MethodBeat.o(47270);
            return true;
        }
        Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag(tag);
        boolean isShowing = !(dialog == null || !dialog.isAdded() || !showing);
        MethodBeat.o(47270);
        return isShowing;
    }

    private void doShow(FragmentManager manager, String tag) {
        MethodBeat.i(47271);
        try {
            super.show(manager, tag);
            // The flag is set only after a successful show and is cleared in onDestroyView.
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47271);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(47272);
        try {
            // Dismissal always allows state loss; a failure is retried once through the override,
            // which logs and swallows its own error.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
        }
        MethodBeat.o(47272);
    }

    @Override
    public void dismissAllowingStateLoss() {
        MethodBeat.i(47273);
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47273);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(47274);
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        MethodBeat.o(47274);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(47275);
        super.onDestroyView();
        showing = false;
        MethodBeat.o(47275);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(47276);
        super.onDestroy();
        MethodBeat.o(47276);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public static class Builder {
        /**
         * 动画效果，显示图片 停留的时间
         */
        private long autoDismissMillis;
        private boolean indeterminate;
        private boolean transparent;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;
        private int priority = 1;
        private boolean dismissOnBack = false;
        private Object source;

        public Builder(Object source) {
            this.source = source;
        }

        public Builder setIndeterminate(boolean indeterminate) {
            this.indeterminate = indeterminate;
            return this;
        }

        public Builder setTransparent(boolean transparent) {
            this.transparent = transparent;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setDismissOnBack(boolean dismissOnBack) {
            this.dismissOnBack = dismissOnBack;
            return this;
        }

        public LoadDialogFragment build() {
            MethodBeat.i(47255);
            LoadDialogFragment fragment = new LoadDialogFragment();
            fragment.tag = tagOf(source);
            fragment.transparent = transparent;
            fragment.indeterminate = indeterminate;
            // Only these fields are copied; priority and dismissOnBack are kept in the Builder
            // alone.
            fragment.autoDismissMillis = autoDismissMillis;
            fragment.cancelable = cancelable;
            fragment.canceledOnTouchOutside = canceledOnTouchOutside;
            MethodBeat.o(47255);
            return fragment;
        }

        private String tagOf(Object o) {
            MethodBeat.i(47256);
            if (o == null) {
                MethodBeat.o(47256);
                return null;
            }

            // The tag is the class name plus the hex hash, e.g. "a.B@1f", so one source object
            // maps to one dialog tag.
            String tag = o.getClass().getName() + "@" + Integer.toHexString(o.hashCode());
            MethodBeat.o(47256);
            return tag;
        }
    }
}
