/*
 * Defines a five-phase pipeline in one of two fixed orders, chosen by variant at construction. A
 * variant of 1 selects the receive-side phases; any other value selects the send-side phases. The
 * phase objects are static constants, so every instance with the same variant shares the identical
 * phase objects in the same order.
 */
package app.engine;

import app.text.PrefixTransformation;

import http.support.PhasePipeline;

public final class PipelineStage extends PhasePipeline {
    public static final PrefixTransformation beforeStage = new PrefixTransformation("Before", 4);
    public static final PrefixTransformation stateStage = new PrefixTransformation("State", 4);
    public static final PrefixTransformation transformStage = new PrefixTransformation("Transform", 4);
    public static final PrefixTransformation renderStage = new PrefixTransformation("Render", 4);
    public static final PrefixTransformation sendStage = new PrefixTransformation("Send", 4);
    /**
     * This is a distinct object from beforeStage even though its label is the same. The same holds
     * for stateReceiveStage and stateStage.
     */
    public static final PrefixTransformation beforeReceiveStage = new PrefixTransformation("Before", 4);
    public static final PrefixTransformation stateReceiveStage = new PrefixTransformation("State", 4);
    public static final PrefixTransformation monitoringStage = new PrefixTransformation("Monitoring", 4);
    public static final PrefixTransformation engineStage = new PrefixTransformation("Engine", 4);
    public static final PrefixTransformation receiveStage = new PrefixTransformation("Receive", 4);
    public final int variant;
    public final boolean enabled;

    public PipelineStage(boolean enabled, int variant) {
        // For example, new PipelineStage(true, 1) gets Before, State, Monitoring, Engine, Receive.
        // Variant 0, 2 or -1 gets Before, State, Transform, Render, Send.
        super(variant == 1 ? new PrefixTransformation[]{beforeReceiveStage, stateReceiveStage, monitoringStage, engineStage, receiveStage} : new PrefixTransformation[]{beforeStage, stateStage, transformStage, renderStage, sendStage});
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return the same flag, so variant currently has no effect on the result.
        switch (this.variant) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
