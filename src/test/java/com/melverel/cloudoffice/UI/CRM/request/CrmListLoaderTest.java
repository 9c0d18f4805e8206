/*
 * Calls CrmListLoader's parseSuccess and parseFailure directly on a hand-written reply and a
 * failure, with no request sent, and checks the CustomerListResult each returns.
 */
package com.melverel.cloudoffice.UI.CRM.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CRM: the customer list reply becomes the customer cards and the total; a failed request still gives a result. */
@RunWith(RobolectricTestRunner.class)
public class CrmListLoaderTest {

    @Test
    public void customerListReplyGivesTheCardsAndAFailureGivesAnEmptyFailedResult() {
        CrmListLoader loader = new CrmListLoader(new RequestParams(), RuntimeEnvironment.getApplication(), "customers");
        // count gives the total (12) even though the list holds two cards, customer_id becomes
        // getCid, and is_fav values 1 and 0 become true and false.
        CustomerListResult result = (CustomerListResult) loader.parseSuccess(1, "{\"state\":true,\"data\":{\"count\":12,"
                + "\"customer\":{\"list\":[{\"customer_id\":\"7\",\"name\":\"Li Wei\",\"c_name\":\"Acme\",\"is_fav\":1},"
                + "{\"customer_id\":\"9\",\"name\":\"Zhang\",\"is_fav\":0}]}}}");
        assertTrue(result.getState());
        assertEquals(12, result.getCount());
        assertEquals(2, result.getCustomers().size());
        assertEquals("7", result.getCustomers().get(0).getCid());
        assertEquals("Li Wei", result.getCustomers().get(0).getName());
        assertTrue(result.getCustomers().get(0).isFav());
        assertFalse(result.getCustomers().get(1).isFav());

        // A failure keeps its code and message and gives an empty customer list rather than null.
        CustomerListResult failed = (CustomerListResult) loader.parseFailure(500, "busy");
        assertFalse(failed.getState());
        assertEquals(500, failed.getCode());
        assertEquals("busy", failed.getMessage());
        assertEquals(0, failed.getCustomers().size());
    }
}
