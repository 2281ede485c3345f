/* Stand-in for Minecraft's items: an item is its id, and a stack of air is empty. */
package net.minecraft.world.item

import net.minecraft.resources.Identifier

class Item(val id: Identifier)

class ItemStack(val item: Item) {
    val isEmpty get() = item.id.toString() == "minecraft:air"
}
