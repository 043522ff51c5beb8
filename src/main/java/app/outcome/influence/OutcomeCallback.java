/*
 * Callback receiving an outcome's id, numeric type, event and response handler.
 */
package app.outcome.influence;

import app.push.ResponseHandler;

public interface OutcomeCallback {
    void onOutcome(String id, int type, OutcomeEvent event, ResponseHandler handler);
}
