/*
 * Fabric HUD element that hands each render-state extraction straight to ShapeRouletteOverlay and
 * keeps no state of its own.
 */
package de.evdetor.veinminerClient.render

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement
import net.minecraft.client.gui.GuiGraphicsExtractor

object FabricShapeRouletteRenderer : HudElement {
    override fun extractRenderState(graphics: GuiGraphicsExtractor) {
        ShapeRouletteOverlay.render(graphics)
    }
}
