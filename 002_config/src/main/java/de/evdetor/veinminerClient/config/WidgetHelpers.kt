package de.evdetor.veinminerClient.config

import net.minecraft.client.gui.GuiGraphics
import net.minecraft.world.item.ItemStack

/**
 * Drops the `minecraft:` namespace and keeps a tag's leading `#`: `#minecraft:logs` gives `#logs`,
 * and `create:zinc_ore` stays as it is.
 */
fun shortId(id: String): String = if (id.startsWith("#")) "#" + shortId(id.substring(1)) else id.removePrefix("minecraft:")

/** Whether the point lies in the rectangle, its right and bottom edges left out. */
fun inBounds(mouseX: Double, mouseY: Double, x: Int, y: Int, width: Int, height: Int): Boolean =
    mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height

/** Draws the 16 px item at [x], [y], scaled to [size] px. */
fun scaledItem(graphics: GuiGraphics, stack: ItemStack, x: Int, y: Int, size: Int) {
    val pose = graphics.pose()
    pose.pushMatrix()
    pose.translate(x.toFloat(), y.toFloat())
    pose.scale(size / 16f)
    graphics.renderItem(stack, 0, 0)
    pose.popMatrix()
}
