package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import com.melverel.cloudoffice.View.RightCharacterListView;

public class TgroupMemberIndexFragment$LetterListViewListener implements RightCharacterListView.OnLetterChangedListener {
    final TgroupMemberIndexFragment fragment;

    public TgroupMemberIndexFragment$LetterListViewListener(TgroupMemberIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterSelected(int index, String s) {
        fragment.letterHint.setVisibility(View.VISIBLE);
        fragment.letterHint.setText(s);
        // The return value is a nullable Integer; letters that have no section give null and leave
        // the scroll position unchanged.
        Integer position = fragment.adapter.getSectionPosition(s);
        if (position != null) {
            // An offset of 0 puts the section header at the top edge of the list.
            fragment.memberListView.setSelectionFromTop(position, 0);
        }

    }

    @Override
    public void onTouchReleased() {
        // Hides the letter hint that onLetterSelected showed once the finger leaves the index bar.
        fragment.letterHint.setVisibility(View.GONE);
    }
}
