package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterItem;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the eight option sections of the resume filter from string arrays, without a network
 * call.
 */
public class OptionGroupLoader extends RxTaskBase {

    public OptionGroupLoader(Context context) {
        super(context);
    }

    @Override
    public Validatable runTask() {
        return buildGroups();
    }

    public ResumeSectionGroup buildGroups() {
        ResumeSectionGroup resumeSectionGroup = new ResumeSectionGroup();
        // One list is reused across all sections; each add method must copy its items before
        // clear, or earlier sections would end up empty.
        List<RecruitFilterItem> group = new ArrayList<>();

        // Items in this first section are numbered from 1, so for three entries the values are 1,
        // 2 and 3.
        Stream.of(context.getResources().getStringArray(R.array.be))
                .forEach(token -> {
                    addFirstOption(group, token);
                });
        resumeSectionGroup.addFirstItems(group);
        group.clear();

        // Every later section is numbered from 0, so for three entries the values are 0, 1 and 2.
        Stream.of(context.getResources().getStringArray(R.array.bc))
                .forEach(top -> {
                    addSecondOption(group, top);
                });
        resumeSectionGroup.addSecondItems(group);
        group.clear();

        Stream.of(context.getResources().getStringArray(R.array.b9))
                .forEach(top -> {
                    addThirdOption(group, top);
                });
        resumeSectionGroup.addThirdItems(group);
        group.clear();

        Stream.of(context.getResources().getStringArray(R.array.bf))
                .forEach(top -> {
                    addFourthOption(group, top);
                });
        resumeSectionGroup.addFourthItems(group);
        group.clear();

        Stream.of(context.getResources().getStringArray(R.array.bd))
                .forEach(top -> {
                    addFifthOption(group, top);
                });
        resumeSectionGroup.addFifthItems(group);
        group.clear();

        Stream.of(context.getResources().getStringArray(R.array.ba))
                .forEach(top -> {
                    addSixthOption(group, top);
                });
        resumeSectionGroup.addSixthItems(group);
        group.clear();

        Stream.of(context.getResources().getStringArray(R.array.bb))
                .forEach(top -> {
                    addSeventhOption(group, top);
                });

        resumeSectionGroup.addSeventhItems(group);
        group.clear();

        Stream.of(context.getResources().getStringArray(R.array.b_))
                .forEach(top -> {
                    addEighthOption(group, top);
                });

        resumeSectionGroup.addEighthItems(group);
        // The final clear leaves the shared list empty, and nothing else holds a reference to it.
        group.clear();
        return resumeSectionGroup;
    }

    private static void addFirstOption(List<RecruitFilterItem> group, String token) {
        // The value is the current size plus one, so it follows insertion order, and duplicate
        // text still gets a distinct number.
        group.add(new RecruitFilterItem(token, group.size() + 1));
    }

    private static void addSecondOption(List<RecruitFilterItem> group, String top) {
        // The value is the current size, so item numbers match their list positions.
        group.add(new RecruitFilterItem(top, group.size()));
    }

    private static void addThirdOption(List<RecruitFilterItem> group, String top) {
        group.add(new RecruitFilterItem(top, group.size()));
    }

    private static void addFourthOption(List<RecruitFilterItem> group, String top) {
        group.add(new RecruitFilterItem(top, group.size()));
    }

    private static void addFifthOption(List<RecruitFilterItem> group, String top) {
        group.add(new RecruitFilterItem(top, group.size()));
    }

    private static void addSixthOption(List<RecruitFilterItem> group, String top) {
        group.add(new RecruitFilterItem(top, group.size()));
    }

    private static void addSeventhOption(List<RecruitFilterItem> group, String top) {
        group.add(new RecruitFilterItem(top, group.size()));
    }

    private static void addEighthOption(List<RecruitFilterItem> group, String top) {
        group.add(new RecruitFilterItem(top, group.size()));
    }
}
