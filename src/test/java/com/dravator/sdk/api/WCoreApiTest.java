/*
 * Tests of WCoreApi against the test server. A token is issued and a fetched amount is written
 * into WCoreData. A query the server does not know comes back as its REQUEST_INVALID error.
 * Without a token, the call ends in UNAUTHORIZED.
 */
package com.dravator.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.common.data.WCoreData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiResult;
import app.error.ErrorCode;
import gcserver.GcStubServer;
import gcserver.TestClient;

@RunWith(RobolectricTestRunner.class)
public class WCoreApiTest {
    private GcStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestClient.start();
    }

    @After
    public void tearDown() {
        TestClient.stop(server);
    }

    @Test
    public void aTokenIsIssuedAndTheAmountLandsInWCoreData() {
        ApiResult<Object> token = WCoreApi.refreshUserToken();
        assertNull(token.error);
        // Sets the first amount of a user the server holds after the token call, so the fetch's
        // result can be recognised in the store.
        server.users.values().iterator().next().amounts[0] = 1234;

        WCoreApi.fetchAmount1();

        assertEquals(1234, WCoreData.get().getInt("w_game_sdk_user_amount1"));
    }

    @Test
    public void anUnknownQueryComesBackAsTheServersError() {
        WCoreApi.refreshUserToken();

        ApiResult<Object> tasks = GcApi.getDayTasks();

        assertEquals(ErrorCode.REQUEST_INVALID.info.code, tasks.error.code);
    }

    @Test
    public void withoutATokenNothingIsSent() {
        // Nothing listens here: a request that was sent would fail as REQUEST_FAILURE.
        System.setProperty("gcapi.base_url", "http://127.0.0.1:1/");

        // No refreshUserToken call comes before this fetch in this test.
        ApiResult<Object> amount = WCoreApi.fetchAmount2();

        assertEquals(ErrorCode.UNAUTHORIZED.info, amount.error);
    }
}
