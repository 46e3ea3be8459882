/*
 * Plain JUnit tests of ErrorMessages.errorMessage, which turns an ErrorInfo into display text
 * using the static messages map. tearDown empties that map, so a message put by one test does not
 * reach another.
 */
package com.dravator.app.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import app.error.ErrorCode;
import app.error.ErrorInfo;

public class ErrorMessagesTest {

    @After
    public void tearDown() {
        ErrorMessages.messages.clear();
    }

    @Test
    public void knownCodesGetTheirTextUnknownOnesKeepTheirMessage() {
        assertEquals("", ErrorMessages.errorMessage(ErrorCode.UNAUTHORIZED.info));
        assertEquals("boom", ErrorMessages.errorMessage(new ErrorInfo(9999, "boom")));
    }

    @Test
    public void aCustomMessageForTheCodeWins() {
        // The map is keyed by the code as a string, hence the concatenation with an empty string.
        ErrorMessages.messages.put("" + ErrorCode.SERVICE_ERROR_500.info.code, "later");
        assertEquals("later", ErrorMessages.errorMessage(ErrorCode.SERVICE_ERROR_500.info));
    }
}
