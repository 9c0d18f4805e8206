package com.melverel.cloudoffice.UI.Task.Model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tasks: the tag list filter's time range keys become the range codes that batch management is opened with. */
@RunWith(RobolectricTestRunner.class)
public class TaskCategoryModelTest {

    @Test
    public void timeRangeKeysGiveTheirCodesAndUnknownOrEmptyMeanAll() {
        assertEquals(1, TaskCategoryModel.parseTimeRangeType("thisWeek"));
        assertEquals(4, TaskCategoryModel.parseTimeRangeType("lastMonth"));
        assertEquals(0, TaskCategoryModel.parseTimeRangeType("other"));
        assertEquals(-1, TaskCategoryModel.parseTimeRangeType("all"));
        assertEquals(-1, TaskCategoryModel.parseTimeRangeType("nextYear"));
        assertEquals(-1, TaskCategoryModel.parseTimeRangeType(""));
    }
}
