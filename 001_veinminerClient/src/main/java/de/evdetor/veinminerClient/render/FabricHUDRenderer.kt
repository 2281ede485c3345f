/*
 * Exposes HUDRenderer as a Fabric HUD element; each render-state extraction draws only its
 * crosshair.
 */
package de.evdetor.veinminerClient.render

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement
import net.minecraft.client.gui.GuiGraphicsExtractor

object FabricHUDRenderer : HUDRenderer(), HudElement {
    override fun extractRenderState(graphics: GuiGraphicsExtractor) {
        renderCrosshair(graphics)
    }
}
