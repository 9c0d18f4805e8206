package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

public class PowerManagerItemComponent extends FrameLayout {

    private Context context;

    private TextView titleView;

    private TextView descView;

    private PowerManagerLinearLayout managersLayout;

    private OnDetailClickListener detailListener;
    /**
     * Holds a copy of the caller's entries, so later changes to the passed list do not show until
     * setContacts runs again.
     */
    private List<CloudContact> contacts=new ArrayList<>();
    private RelativeLayout powerManagerLayout;
    public PowerManagerItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(78074);
        this.context = context;
        initViews();
        bindClicks();
        MethodBeat.o(78074);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnCallbackClickDetail(OnDetailClickListener l) {
        this.detailListener = l;
    }

    private void initViews() {
        MethodBeat.i(78075);
        LayoutInflater.from(context).inflate(R.layout.ams, this, true);
        titleView = (TextView) findViewById(R.id.text_title);
        descView = (TextView) findViewById(R.id.text_desc);
        managersLayout = (PowerManagerLinearLayout) findViewById(R.id.ll_power_managers);
        powerManagerLayout=(RelativeLayout)findViewById(R.id.rl_power_manager);
        MethodBeat.o(78075);
    }

    private void bindClicks() {
        MethodBeat.i(78076);
        // The whole row is the tap target for the detail callback; nothing happens while no
        // listener is set.
        powerManagerLayout.setOnClickListener(view -> handleDetailClick(view));
        MethodBeat.o(78076);
    }

    private void handleDetailClick(View view) {
        MethodBeat.i(78081);
        if (detailListener != null) {
            detailListener.onClickDetail();
        }
        MethodBeat.o(78081);
    }

    public void setContacts(List<CloudContact> contacts) {
        MethodBeat.i(78077);
        // A null list keeps the previous contacts and redraws them instead of clearing the row.
        if (contacts != null) {
            this.contacts.clear();
            this.contacts.addAll(contacts);
        }
        PowerManagerLinearLayout.MemberList list = new PowerManagerLinearLayout.MemberList();
        for (CloudContact contactDB : this.contacts) {
            list.addMember(contactDB.getFaceUrl(), contactDB.getUserName());
        }
        // The plus button is always shown, so one avatar slot is always reserved for it.
        list.setHasMore(true);
        managersLayout.showMembers(list);
        MethodBeat.o(78077);
    }

    public void setOnClickPlus(PowerManagerLinearLayout.OnPlusClickListener l) {
        MethodBeat.i(78078);
        managersLayout.setOnPlusClickListener(l);
        MethodBeat.o(78078);
    }

    public void setTextTitle(String title) {
        MethodBeat.i(78079);
        titleView.setText(title);
        MethodBeat.o(78079);
    }

    public void setTextDesc(String desc) {
        MethodBeat.i(78080);
        descView.setText(desc);
        MethodBeat.o(78080);
    }

    public interface OnDetailClickListener {
        void onClickDetail();
    }
}
