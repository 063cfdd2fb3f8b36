/*
 * Game-bus listener that wires the settlement features into the running world. It attaches a
 * civilian capability to every Level, a settlement capability to every chunk and a
 * selection-screen capability to players only. Monsters joining the world, except endermen, get a
 * goal that targets civilians. Every settlement is ticked once per server tick, and
 * RegistryInformation is set up as the server starts. On shutdown, players still in the selection
 * view are restored from the vector stored in their capability.
 */
package com.galtara.minesettlements.events;

import com.galtara.minesettlements.capabilities.CivilianCapabilityProvider;
import com.galtara.minesettlements.capabilities.PlayerOpenSelectionScreenCap;
import com.galtara.minesettlements.capabilities.SettlementChunkCapabilityProvider;
import com.galtara.minesettlements.entities.MobGoals;
import com.galtara.minesettlements.entities.civilians.EntityCivilian;
import com.galtara.minesettlements.managers.Settlement;
import com.galtara.minesettlements.managers.SettlementManager;
import com.galtara.minesettlements.utils.RegistryInformation;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minesettlements")
public class ForgeEvents {

    @SubscribeEvent
    public static void capabilitiesAdd(AttachCapabilitiesEvent<Level> e){
        // A new provider is made for each Level that fires this event, so every dimension keeps
        // its own civilian data.
        e.addCapability(new ResourceLocation("minesettlements", "civilian_capability"), new CivilianCapabilityProvider());
    }

    @SubscribeEvent
    public static void capabilitiesAddChunk(AttachCapabilitiesEvent<LevelChunk> e){
        e.addCapability(new ResourceLocation("minesettlements", "chunk_settlements_capability"), new SettlementChunkCapabilityProvider());
    }

    @SubscribeEvent
    public static void capabilitiesAddPlayer(AttachCapabilitiesEvent<Entity> e){
        // This event fires for every entity, so the check limits the capability to players;
        // serverClose and the .get() calls there depend on every player having it.
        if(e.getObject() instanceof Player) {
            e.addCapability(new ResourceLocation("minesettlements", "player_open_select_screen_cap"), new PlayerOpenSelectionScreenCap());
        }
    }

    @SubscribeEvent
    public static void spawnEvent(EntityJoinWorldEvent e){
        // Endermen are rejected before the Monster check, so they never get a civilian-targeting
        // goal even though they are monsters.
        if(e.getEntity() instanceof EnderMan) return;
        if(e.getEntity() instanceof Monster mob){
            if(e.getEntity() instanceof Spider spider) {
                // Spiders get MobGoals.SpiderTargetGoal in place of the generic goal, with the
                // same value 3, and the return keeps them from also getting the goal below.
                spider.f_21345_.m_25352_(3, new MobGoals.SpiderTargetGoal<>(spider, EntityCivilian.class));
                return;
            }
            // Every other Monster gets a vanilla NearestAttackableTargetGoal aimed at
            // EntityCivilian.
            mob.f_21345_.m_25352_(3, new NearestAttackableTargetGoal<>(mob, EntityCivilian.class, true));
        }
    }

    @SubscribeEvent
    public static void tickEvent(TickEvent.ServerTickEvent event){
        // onTick runs only at the end phase, so once per server tick.
        if(event.phase != TickEvent.Phase.END) return;
        // Each settlement held by SettlementManager runs its onTick in turn.
        SettlementManager.getAllSettlements().forEach(Settlement::onTick);
    }

    @SubscribeEvent
    public static void serverClose(ServerStoppingEvent event){
        // Players still in the selection screen view are put back at their saved position and game mode
        event.getServer().m_6846_().m_11314_().forEach(player -> {
            // A non-null stored vector marks a player who is still in the selection view; .get()
            // assumes the capability is present, which capabilitiesAddPlayer ensures for players.
            if(player.getCapability(PlayerOpenSelectionScreenCap.PLAYER_OPEN_SELECTION_CAP).resolve().get().getVec() != null) {
                // The capability is resolved a second time to read the same vector the check above
                // found non-null, and pos is reused for the three calls below.
                Vec3 pos = player.getCapability(PlayerOpenSelectionScreenCap.PLAYER_OPEN_SELECTION_CAP).resolve().get().getVec();
                player.m_7618_(EntityAnchorArgument.Anchor.EYES, pos);
                player.m_143403_(player.f_8941_.m_9293_());
                player.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            }
        });
    }

    @SubscribeEvent
    public static void serverStart(ServerStartingEvent event){
        // RegistryInformation receives the server instance here, before any server tick reaches
        // the settlements.
        RegistryInformation.init(event.getServer());
    }
}
