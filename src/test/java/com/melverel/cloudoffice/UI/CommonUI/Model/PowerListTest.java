/*
 * Feeds PowerList.fromJsonResponse one well-formed switch reply and checks the state, set_power
 * and parsed modules. It then feeds a non-JSON body, which must give a false state and an empty
 * list rather than an exception.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Me, module switches: the switch reply gives each module with its on/off state and the set-power right; a bad body fails. */
@RunWith(RobolectricTestRunner.class)
public class PowerListTest {

    @Test
    public void switchReplyGivesModulesWithTheirStateAndTheRight() {
        // The inner array holds two objects and the bare string "junk"; the expected size of 2
        // means that entry is skipped.
        PowerList list = PowerList.fromJsonResponse("{\"state\":true,\"data\":{\"set_power\":1,\"data\":["
                + "{\"id\":\"task\",\"name\":\"Tasks\",\"is_open\":1},\"junk\",{\"id\":\"diary\",\"name\":\"Diary\",\"is_open\":0}]}}");
        assertTrue(list.isState());
        assertEquals(1, list.getSetPower());
        assertEquals(2, list.getModelList().size());
        // getPowerDesc returns the module's id, not its name.
        assertEquals("task", list.getModelList().get(0).getPowerDesc());
        assertTrue(list.getModelList().get(0).isSelected());
        assertEquals("Diary", list.getModelList().get(1).getPowerName());
        assertFalse(list.getModelList().get(1).isSelected());

        PowerList bad = PowerList.fromJsonResponse("<html>");
        assertFalse(bad.isState());
        assertEquals(0, bad.getModelList().size());
    }
}
