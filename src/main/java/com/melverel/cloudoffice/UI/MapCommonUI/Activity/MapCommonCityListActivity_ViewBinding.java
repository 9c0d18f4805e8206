package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the four views by id. findRequiredViewAsType fails when a view is missing or has another
 * type.
 */
public class MapCommonCityListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private MapCommonCityListActivity target;

    @UiThread
    public MapCommonCityListActivity_ViewBinding(MapCommonCityListActivity target, View source) {
        super(target, source);
        MethodBeat.i(78299);
        this.target = target;

        target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city_name, "field 'currentCity'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'listView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        MethodBeat.o(78299);
    }

    /**
     * Clears the target and every bound field. A second call throws IllegalStateException.
     * MethodBeat.o runs before the throw, so the trace stays paired on that path too.
     */
    @Override
    public void unbind() {
        MethodBeat.i(78300);
        MapCommonCityListActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(78300);
            throw exception;
        } else {
            this.target = null;
            target.currentCity = null;
            target.listView = null;
            target.mCharacterListView = null;
            target.mLetterTv = null;
            super.unbind();
            MethodBeat.o(78300);
        }
    }
}
