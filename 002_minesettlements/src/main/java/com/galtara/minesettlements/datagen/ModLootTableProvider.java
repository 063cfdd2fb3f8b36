/*
 * Feeds the data generator the mod's loot tables in place of the base set. getTables hands back a
 * fixed one-entry list whose supplier builds a fresh ModBlockLootTablesProvider to produce the
 * tables. validate then checks each generated table.
 */
package com.galtara.minesettlements.datagen;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraft.world.level.storage.loot.ValidationContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class ModLootTableProvider extends LootTableProvider {
    /**
     * Pairs the provider constructor with the context parameter set its tables are checked
     * against. The list is immutable and is built once per instance.
     */
    private final List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> lootTables = ImmutableList.of(
            Pair.of(ModBlockLootTablesProvider::new, LootContextParamSets.f_81421_)
    );
    public ModLootTableProvider(DataGenerator generator) {
        super(generator);
    }

    @Override
    protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootContextParamSet>> getTables() {
        return this.lootTables;
    }

    @Override
    protected void validate(Map<ResourceLocation, LootTable> map, ValidationContext validationContext) {
        // Only the tables present in the map are checked, so no complaint arises about built-in
        // tables this provider never generates.
        map.forEach((resourceLocation, lootTable) -> LootTables.m_79202_(validationContext, resourceLocation, lootTable));
    }
}
