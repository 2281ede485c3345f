/*
 * Stand-in for Fabric API's HUD elements: the registry keeps them in order, so that the host can
 * draw a frame through each.
 */
package net.fabricmc.fabric.api.client.rendering.v1.hud

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.resources.Identifier

fun interface HudElement {
    fun extractRenderState(graphics: GuiGraphicsExtractor)
}

object HudElementRegistry {
    val elements = linkedMapOf<Identifier, HudElement>()

    @JvmStatic
    fun addLast(id: Identifier, element: HudElement) {
        elements[id] = element
    }
}
