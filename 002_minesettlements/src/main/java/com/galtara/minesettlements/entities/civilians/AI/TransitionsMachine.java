/*
 * Civilian AI state machine. Each tick call polls the one AITransition registered for the current
 * state, after any requested wait has run out; registering a state again replaces its transition.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.Minesettlements;

import java.util.HashMap;
import java.util.Map;

public class TransitionsMachine {
    private static final int MAX_TICKRATE = 200;
    private final Map<AIState, AITransition> transitions;
    private AIState state;
    private int tickTimer;
    private int wait;

    public TransitionsMachine() {
        this.transitions = new HashMap<>();
    }

    public void registerTransition(AITransition transition) {
        this.transitions.put(transition.getOldState(), transition);
    }

    public void wait(int ticks) {
        this.wait = ticks;
    }

    public AIState getState() {
        return this.state;
    }

    public void setState(AIState state) {
        this.state = state;
    }

    public void tick() {
        if(state == null) return;
        if(wait != 0) {
            --wait;
            return;
        }
        if(tickTimer >= MAX_TICKRATE) tickTimer = 0;
        AITransition transition = transitions.get(state);
        if(transition == null) {
            Minesettlements.LOGGER.error("No Transition for state: " + state.getName());
            return;
        }
        // tickTimer is passed before it is incremented, so tick 1 fires on the second call (0
        // fails, 1 passes). Since the timer wraps to 0 at 200, a tick of 200 or more never passes.
        if(transition.canTransit(tickTimer++)) {
            state = transition.getNextState();
            tickTimer = 0;
        }
    }
}
