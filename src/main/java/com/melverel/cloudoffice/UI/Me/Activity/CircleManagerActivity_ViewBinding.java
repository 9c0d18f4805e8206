package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

public class CircleManagerActivity_ViewBinding implements Unbinder {

    private CircleManagerActivity target;

    private View rlOpenStateView;

    @UiThread
    public CircleManagerActivity_ViewBinding(CircleManagerActivity target, View source) {
        MethodBeat.i(76092);
        this.target = target;

        target.switchButton = Utils.findRequiredViewAsType(source, R.id.circle_state_switch, "field 'switchButton'", SwitchButton.class);
        View view;
        // rl_open_state is both a field and the click target, so the view is also kept here for
        // clearing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.rl_open_state, "field 'rl_open_state' and method 'onManagerStatePeopleClick'");
        target.rl_open_state = view;
        rlOpenStateView = view;
        // Debouncing ignores rapid repeated taps so the contact picker is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(75516);
                target.onManagerStatePeopleClick();
                MethodBeat.o(75516);

            }
        });
        target.tv_open_people = Utils.findRequiredViewAsType(source, R.id.tv_open_people, "field 'tv_open_people'", TextView.class);
        MethodBeat.o(76092);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76093);
        // A second unbind throws IllegalStateException because target is already null.
        CircleManagerActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76093);
            throw e;
        }
        this.target = null;

        target.switchButton = null;
        target.rl_open_state = null;
        target.tv_open_people = null;

        // The click listener captures target, so it is removed to release the activity.
        rlOpenStateView.setOnClickListener(null);
        rlOpenStateView = null;
        MethodBeat.o(76093);
    }
}
