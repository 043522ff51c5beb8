package app.outcome.influence;

/**
 * An outcome that happened.
 */
public class OutcomeEvent {
}
