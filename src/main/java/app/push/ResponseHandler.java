package app.push;

/**
 * Handles the response to a sent outcome.
 */
public interface ResponseHandler {
}
