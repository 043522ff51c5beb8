package app.outcome.influence;

/**
 * The body of a direct or indirect outcome.
 */
public class OutcomeBody {
}
