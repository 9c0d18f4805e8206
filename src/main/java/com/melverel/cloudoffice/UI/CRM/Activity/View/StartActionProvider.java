package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ActionProvider;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.concurrent.TimeUnit;

/**
 * Toolbar action view that shows only the start icon and reports taps to a listener.
 */
public class StartActionProvider extends ActionProvider {

    private OnStartClickListener listener;

    protected StartActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        MethodBeat.i(51366);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.nq, null);
        View menuView = view.findViewById(R.id.menu_company);
        CircleImageView mIvCompanyIcon = (CircleImageView) view.findViewById(R.id.ic_menu_company);
        mIvCompanyIcon.setVisibility(View.GONE);
        ImageView mIvStart = (ImageView) view.findViewById(R.id.ic_menu_start);
        mIvStart.setVisibility(View.VISIBLE);
        // Taps within 500 ms of the previous one are dropped.
        RxView.clicks(menuView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> onMenuClick(aVoid));
        MethodBeat.o(51366);
        return view;
    }

    private void onMenuClick(Void aVoid) {
        MethodBeat.i(51367);
        // Nothing in the code shown here assigns the listener, so taps do nothing until it is set.
        if (listener != null) {
            listener.onStartClick();
        }
        MethodBeat.o(51367);
    }

    public interface OnStartClickListener {

        void onStartClick();
    }
}
