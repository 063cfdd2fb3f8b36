/*
 * Describes one edge of the civilian state machine: leave oldState for the state that newState
 * supplies, once a tick count is reached and a condition holds. The overloaded constructors all
 * funnel into the first one, filling in an always-true condition, a tick of 1, or a fixed target
 * wrapped in a supplier. TransitionsMachine stores each transition under its old state and polls
 * canTransit with its running tick count.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import java.util.function.Supplier;

public class AITransition {
    private final AIState oldState;
    private final Supplier<AIState> newState;
    private final Supplier<Boolean> bool;
    private final int tick;

    public AITransition(AIState oldState, Supplier<Boolean> bool, Supplier<AIState> newState, int tick) {
        this.oldState = oldState;
        this.newState = newState;
        this.tick = tick;
        this.bool = bool;
    }

    public AITransition(AIState oldState, Supplier<Boolean> bool, Supplier<AIState> newState) {
        this(oldState, bool, newState, 1);
    }

    public AITransition(AIState oldState, Supplier<AIState> newState, int tick) {
        this(oldState, ()->true, newState, tick);
    }

    public AITransition(AIState oldState, Supplier<AIState> newState) {
        this(oldState, ()->true, newState, 1);
    }

    public AITransition(AIState oldState, Supplier<Boolean> bool, AIState newState, int tick) {
        this(oldState, bool, ()->newState, tick);
    }

    public AITransition(AIState oldState, Supplier<Boolean> bool, AIState newState) {
        this(oldState, bool, newState, 1);
    }

    public AITransition(AIState oldState, AIState newState, int tick) {
        this(oldState, ()->true, newState, tick);
    }

    public AITransition(AIState oldState, AIState newState) {
        this(oldState, ()->true, newState, 1);
    }

    /**
     * Because && short-circuits, the condition supplier is only called once tickTimer has reached
     * tick.
     */
    public boolean canTransit(int tickTimer) {
        return tickTimer >= tick && bool.get();
    }
    public AIState getNextState() {
        return this.newState.get();
    }

    public AIState getOldState() {
        return oldState;
    }
}
