/*
 * Holds the one chat message a civilian currently reports, along with the kinds of message it can
 * report. A message is either a status line derived from an AIState or a problem report about
 * missing items, a missing tool or full storage. problemFixed clears only the problem kind, so a
 * status message survives it while a problem is dropped once resolved.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.utils.MultiItem;
import com.galtara.minesettlements.utils.ToolType;

import net.minecraft.class_1799;

public class AIChatting {
    /**
     * Current message; null means there is nothing to say. Each setMessage replaces whatever was
     * there before, whether or not it was a problem.
     */
    private ChatMessage message;

    public void setMessage(ChatMessage msg){
        this.message = msg;
    }

    public ChatMessage getMessage() {
        return message;
    }

    /**
     * Clears the message only when it is a problem report; a status message or a null message is
     * left unchanged.
     */
    public void problemFixed(){
        if (this.message == null) return;
        if (this.message.isProblem()) this.message = null;
    }

    /**
     * Common shape of a message: its text, and whether it reports a blocker that problemFixed is
     * allowed to clear.
     */
    interface ChatMessage{
        String getMessage();
        boolean isProblem();
    }

    static class AIStateMessage implements ChatMessage{
        private final AIState state;

        public AIStateMessage(AIState state){
            this.state = state;
        }

        public String getMessage(){
            // The cast requires the state to be an AIStates constant; any other AIState
            // implementation fails here with a ClassCastException before the switch runs.
            switch ((AIStates)state){
                case DUMP_INVENTORY: return "I'm dumping my inventory";
                case CRAFT: return "I'm crafting";
                case WALK_TO: return "I'm walking";
                case IDLE: return "I'm not doing anything";
                case BREAK_BLOCK: return "I'm breaking a block";
                case MOVE_AWAY: return "I'm moving away from a block";
                case DELIVER: return "I'm delivering some items";
                case GET_ITEM: return "I'm getting some items out of the chest";
                case LUMBERJACK_FIND_TREES: return "I'm trying to find a tree to mine";
                case LUMBERJACK_GATHER_SAPLINGS: return "I'm gathering saplings";
                case LUMBERJACK_PLANT_SAPLING: return "I'm planting a sapling";
                case LUMBERJACK_PATROL: return "I'm walking";
                case PLACE_BLOCK: return "I'm placing a block";
                case START: return "I'm trying to find something to do";
            }
            //every state is handled above
            throw new IncompatibleClassChangeError();
        };

        public boolean isProblem() {
            return false;
        }
    }

    static class ItemStackProblem implements ChatMessage{

        private final MultiItem multiItem;

        public ItemStackProblem(MultiItem multiItem){
            this.multiItem = multiItem;
        }

        @Override
        public String getMessage() {
            StringBuilder message = new StringBuilder("I need ");
            class_1799[] stacks = multiItem.getStacks();
            for (int i = 0 ; i < stacks.length; i++){
                message.append(formatStack(multiItem.getStacks()[i]));
                if (i +1 < stacks.length) message.append(" or ");
            }
            message.append(" to continue working");
            return message.toString();
        }

        private String formatStack(class_1799 stack){
            return stack.method_7954().getString();
        }

        @Override
        public boolean isProblem() {
            return true;
        }
    }

    static class ToolProblem implements ChatMessage{

        private final ToolType toolType;

        public ToolProblem(ToolType toolType){
            this.toolType = toolType;
        }

        @Override
        public String getMessage() {
            // The constant's declared name is inserted as written, not a display label.
            return "I need a " + this.toolType.name() + " to continue working";
        }

        @Override
        public boolean isProblem() {
            return true;
        }
    }

    static class StorageProblem implements ChatMessage{
        public String getMessage() {
            return "There is no space to put my items in the chests, please add some more";
        }

        public boolean isProblem() {
            return true;
        }
    }
}
