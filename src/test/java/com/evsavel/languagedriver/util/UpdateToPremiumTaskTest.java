/*
 * Robolectric tests for UpdateToPremiumTask: each sets the service.url system property, runs the
 * task for user 42, and blocks on get() for the result, then checks the service's reply or the
 * logged failure.
 */
package com.evsavel.languagedriver.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateToPremiumTaskTest {

    private String run(String url) throws Exception {
        System.setProperty("service.url", url);
        return new UpdateToPremiumTask().execute(new UserAuthPair(42, "token")).get();
    }

    @Test
    public void tellsServiceAndHandsBackItsAnswer() throws Exception {
        assertEquals("{\"user\": 42, \"premium\": false}", run("http://localhost:8765"));
    }

    @Test
    public void logsIOExceptionWhenServiceIsUnreachable() throws Exception {
        // Nothing is expected to answer on port 1, so the task should log an IOException instead
        // of returning a reply.
        run("http://localhost:1");
        assertEquals("IOException in UpdateToPremiumTask", ShadowLog.getLogsForTag("UpdateToPremiumTask").get(0).msg);
    }
}
