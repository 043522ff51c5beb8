/*
 * Mutable holder of the direct and indirect outcome bodies; either may be null.
 */
package app.outcome.influence;

public final class OutcomeSource {
    public OutcomeBody directBody;
    public OutcomeBody indirectBody;

    public OutcomeSource(OutcomeBody directBody, OutcomeBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        // A null body is appended as the text "null" rather than throwing.
        return new StringBuilder("OSOutcomeSource{directBody=").append(directBody).append(", indirectBody=").append(indirectBody).append('}')
                .toString();
    }
}
