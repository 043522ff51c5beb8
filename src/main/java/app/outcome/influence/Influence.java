/*
 * Immutable pair of an influence id and the channel it came through.
 */
package app.outcome.influence;

import app.push.influence.model.InfluenceChannel;

public class Influence {
    public final String influenceId;
    public final InfluenceChannel channel;

    public Influence(String influenceId, InfluenceChannel channel) {
        // The Kotlin null checks throw at construction if either argument is null, so neither
        // final field can hold null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(influenceId, "influenceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        this.influenceId = influenceId;
        this.channel = channel;
    }
}
