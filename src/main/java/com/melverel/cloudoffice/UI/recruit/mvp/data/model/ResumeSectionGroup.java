package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds eight independent lists of filter items. Every list is created empty in the constructor,
 * so the getters never return null.
 */
public class ResumeSectionGroup implements Validatable {
    private List<RecruitFilterItem> firstItems;
    private List<RecruitFilterItem> secondItems;
    private List<RecruitFilterItem> thirdItems;
    private List<RecruitFilterItem> fourthItems;
    private List<RecruitFilterItem> fifthItems;
    private List<RecruitFilterItem> sixthItems;
    private List<RecruitFilterItem> seventhItems;
    private List<RecruitFilterItem> eighthItems;

    /**
     * All eight lists are created up front, which lets the `add*` methods append without null
     * checks.
     */
    public ResumeSectionGroup() {
        MethodBeat.i(36827);
        firstItems = new ArrayList<>();
        secondItems = new ArrayList<>();
        thirdItems = new ArrayList<>();
        fourthItems = new ArrayList<>();
        fifthItems = new ArrayList<>();
        sixthItems = new ArrayList<>();
        seventhItems = new ArrayList<>();
        eighthItems = new ArrayList<>();
        MethodBeat.o(36827);
    }

    /**
     * Appends the items in their given order after any already present. Repeated calls add up and
     * duplicates are kept. A null argument throws, because `addAll` needs a collection.
     */
    public void addFirstItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36828);
        firstItems.addAll(xxItems);
        MethodBeat.o(36828);
    }

    public void addSecondItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36829);
        secondItems.addAll(xxItems);
        MethodBeat.o(36829);
    }

    public void addThirdItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36830);
        thirdItems.addAll(xxItems);
        MethodBeat.o(36830);
    }

    public void addFourthItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36831);
        fourthItems.addAll(xxItems);
        MethodBeat.o(36831);
    }

    public void addFifthItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36832);
        fifthItems.addAll(xxItems);
        MethodBeat.o(36832);
    }

    public void addSixthItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36833);
        sixthItems.addAll(xxItems);
        MethodBeat.o(36833);
    }

    public void addSeventhItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36834);
        seventhItems.addAll(xxItems);
        MethodBeat.o(36834);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this group.
     */
    public List<RecruitFilterItem> getFirstItems() {
        return firstItems;
    }

    public List<RecruitFilterItem> getSecondItems() {
        return secondItems;
    }

    public List<RecruitFilterItem> getThirdItems() {
        return thirdItems;
    }

    public List<RecruitFilterItem> getFourthItems() {
        return fourthItems;
    }

    public List<RecruitFilterItem> getFifthItems() {
        return fifthItems;
    }

    public List<RecruitFilterItem> getSixthItems() {
        return sixthItems;
    }

    public List<RecruitFilterItem> getSeventhItems() {
        return seventhItems;
    }

    public List<RecruitFilterItem> getEighthItems() {
        return eighthItems;
    }

    /**
     * Works like the other `add*` methods, appending to the eighth list.
     */
    public void addEighthItems(List<RecruitFilterItem> xxItems) {
        MethodBeat.i(36835);
        eighthItems.addAll(xxItems);
        MethodBeat.o(36835);
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
