/*
 * Holds the single message a civilian currently wants to say, and the kinds of message it can be:
 * a status line built from an AI state, or a problem asking for chest space, items or a tool.
 * setMessage replaces any earlier message. problemFixed drops the message only when it is a
 * problem, so a status line survives it and a problem stays until it is cleared or replaced.
 */
package com.galtara.minesettlements.entities.civilians.AI;

import com.galtara.minesettlements.utils.MultiItem;
import com.galtara.minesettlements.utils.ToolType;

import net.minecraft.world.item.ItemStack;

public class AIChatting {
    private ChatMessage message;

    public void setMessage(ChatMessage msg) {
        this.message = msg;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void problemFixed() {
        if(message != null && message.isProblem()) this.message = null;
    }

    /**
     * isProblem separates messages that problemFixed may clear (true) from plain status lines
     * (false).
     */
    interface ChatMessage {
        String getMessage();
        boolean isProblem();
    }

    static class AIStateMessage implements ChatMessage {

        private final AIState state;

        public AIStateMessage(AIState state) {
            this.state = state;
        }

        @Override
        public String getMessage() {
            // The cast throws ClassCastException for an AIState that is not an AIStates constant.
            // Because this is a switch expression over the enum, it must cover every constant, so
            // a new AIStates value will not compile until a case is added here.
            return switch ((AIStates) state) {
                case IDLE:      yield "I'm not doing anything";
                case PLACE_BLOCK:yield "I'm placing a block";
                case BREAK_BLOCK:yield "I'm breaking a block";
                case GET_ITEM:   yield "I'm getting some items out of the chest";
                case CRAFT:      yield "I'm crafting";
                case START:      yield "I'm trying to find something to do";
                case DELIVER:    yield "I'm delivering some items";
                case LUMBERJACK_FIND_TREES: yield "I'm trying to find a tree to mine";
                case LUMBERJACK_GATHER_SAPLINGS: yield "I'm gathering saplings";
                // LUMBERJACK_PATROL has no yield of its own and falls through to WALK_TO, so both
                // report walking.
                case LUMBERJACK_PATROL:
                case WALK_TO:    yield "I'm walking";
                case LUMBERJACK_PLANT_SAPLING: yield "I'm planting a sapling";
                case DUMP_INVENTORY: yield "I'm dumping my inventory";
            };
        }

        @Override
        public boolean isProblem() {
            return false;
        }
    }

    static class StorageProblem implements ChatMessage {
        @Override
        public String getMessage() {
            return "There is no space to put my items in the chests, please add some more";
        }

        @Override
        public boolean isProblem() {
            return true;
        }
    }

    static class ItemStackProblem implements ChatMessage {

        private final MultiItem multiItem;

        public ItemStackProblem(MultiItem multiItem) {
            this.multiItem = multiItem;
        }

        @Override
        public String getMessage() {
            StringBuilder builder = new StringBuilder("I need ");
            ItemStack[] stacks = multiItem.getStacks();
            for(int i = 0; i < stacks.length; i++) {
                builder.append(formatStack(multiItem.getStacks()[i]));
                if(i + 1 < stacks.length) builder.append(" or ");
            }
            return builder.append(" to continue working").toString();
        }

        private String formatStack(ItemStack stack) {
            return stack.m_41611_().getString();
        }

        @Override
        public boolean isProblem() {
            return true;
        }
    }

    static class ToolProblem implements ChatMessage {
        private final ToolType toolType;

        public ToolProblem(ToolType toolType) {
            this.toolType = toolType;
        }

        @Override
        public String getMessage() {
            // Uses the enum constant's declared name exactly as written.
            return "I need a " + toolType.name() + " to continue working";
        }

        @Override
        public boolean isProblem() {
            return true;
        }
    }
}
