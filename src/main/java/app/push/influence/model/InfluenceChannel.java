package app.push.influence.model;

/**
 * The channel through which an influence came.
 */
public class InfluenceChannel {
}
