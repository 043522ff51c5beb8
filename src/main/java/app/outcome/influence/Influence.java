package app.outcome.influence;

import app.push.influence.model.InfluenceChannel;

public class Influence {
    public final String influenceId;
    public final InfluenceChannel channel;

    public Influence(String influenceId, InfluenceChannel channel) {
        // Both arguments pass through the same check, with the parameter name as the label, before
        // any field is assigned.
        e.g.b.c_2.d(influenceId, "influenceId");
        e.g.b.c_2.d(channel, "channel");
        this.influenceId = influenceId;
        this.channel = channel;
    }
}
