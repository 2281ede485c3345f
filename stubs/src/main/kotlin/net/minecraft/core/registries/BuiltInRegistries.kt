/*
 * Stand-in for Minecraft's item registry: a few vanilla items. As in the game, an unknown id gives
 * air.
 */
package net.minecraft.core.registries

import net.minecraft.resources.Identifier
import net.minecraft.world.item.Item

object BuiltInRegistries {
    val ITEM = ItemRegistry(listOf("air", "stone", "diamond_ore", "iron_ore", "oak_log", "diamond_pickaxe"))

    class ItemRegistry(paths: List<String>) {
        private val items = paths.map { Item(Identifier.fromNamespaceAndPath("minecraft", it)) }

        fun getValue(id: Identifier): Item = items.firstOrNull { it.id == id } ?: items.first()
    }
}
