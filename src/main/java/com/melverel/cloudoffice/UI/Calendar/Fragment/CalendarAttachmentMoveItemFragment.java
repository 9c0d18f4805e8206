package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarFileItem;
import com.melverel.cloudoffice.UI.Task.Fragment.MoveItemFragment;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user move one attachment to a 1-based position and reports the new order to the
 * listener.
 */
public class CalendarAttachmentMoveItemFragment extends MoveItemFragment {
    List<CalendarFileItem> selectedItems;
    int position;
    OnFinishListener finishListener;

    public static CalendarAttachmentMoveItemFragment newInstance(Collection<CalendarFileItem> selectedItems, int position) {
        MethodBeat.i(45261);
        CalendarAttachmentMoveItemFragment fragmentCalendarAttachmentMoveItem = new CalendarAttachmentMoveItemFragment();
        // Copies the list, so reordering never changes the caller's list.
        fragmentCalendarAttachmentMoveItem.selectedItems = new ArrayList<>();
        if (selectedItems != null) {
            fragmentCalendarAttachmentMoveItem.selectedItems.addAll(selectedItems);
        }
        fragmentCalendarAttachmentMoveItem.position = position;
        MethodBeat.o(45261);
        return fragmentCalendarAttachmentMoveItem;
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnFinishListener {
        void onFinish(String order, List<CalendarFileItem> selectedFiles);
    }

    @Override
    public void onOkBtnClick() {
        MethodBeat.i(45262);
        if (finishListener == null) {
            MethodBeat.o(45262);
            return;
        }
        String inputContent = edtInputNumber.getText().toString();
        int value = IntParser.parseIntOrZero(inputContent);
        // Accepts only 1 to 115. Text that does not parse becomes 0 and is rejected.
        if (TextUtils.isEmpty(inputContent) || value > 115 || value <= 0) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.b0n), 2);
            MethodBeat.o(45262);
            return;
        }
        if (selectedItems == null || selectedItems.isEmpty()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            MethodBeat.o(45262);
            return;
        }
        value = IntParser.parseIntOrZero(inputContent);
        value--;
        if (value < 0) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            MethodBeat.o(45262);
            return;
        }
        // Move the item to the entered position, or to the end if it lies beyond the list
        boolean isEnd = value < selectedItems.size() ? false : true;
        // position must be a valid index in selectedItems, or remove throws.
        CalendarFileItem toList = selectedItems.remove(position);
        if (isEnd) {
            selectedItems.add(toList);
        } else {
            selectedItems.add(value, toList);
        }
        String order;

        // The order string lists the items last-first. The list is reversed back so the listener
        // gets the order shown.
        Collections.reverse(selectedItems);
        order = TextUtils.join(",", selectedItems);
        Collections.reverse(selectedItems);
        finishListener.onFinish(order, selectedItems);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(45262);
    }
}
