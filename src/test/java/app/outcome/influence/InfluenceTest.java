/*
 * Checks that Influence's constructor rejects null arguments and names the parameter, and checks
 * the text OutcomeSource prints.
 */
package app.outcome.influence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.push.influence.model.InfluenceChannel;

import org.junit.Test;

public class InfluenceTest {
    static void assertRejected(String id, InfluenceChannel channel, String parameter) {
        try {
            new Influence(id, channel);
            // fail throws an AssertionError, which the catch below does not take, so a constructor
            // that accepts the null fails the test.
            fail(parameter + " is null");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("parameter " + parameter));
        }
    }

    @Test
    public void influenceRejectsANullIdOrChannelNamingIt() {
        assertRejected(null, new InfluenceChannel(), "influenceId");
        assertRejected("id", null, "channel");
        // With both arguments null the expected name is influenceId, so the id must be checked
        // before the channel.
        assertRejected(null, null, "influenceId");
    }

    @Test
    public void outcomeSourcePrintsBothBodies() {
        OutcomeBody direct = new OutcomeBody();
        // The missing indirect body prints as null.
        assertEquals("OSOutcomeSource{directBody=" + direct + ", indirectBody=null}", new OutcomeSource(direct, null).toString());
    }
}
