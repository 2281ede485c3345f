package de.evdetor.veinminerClient.render

import de.evdetor.veinminerClient.config.ClientPatternConfig
import net.minecraft.client.gui.GuiGraphicsExtractor

/**
 * Shows the selected pattern beside the crosshair.
 */
open class HUDRenderer {
    /** The selected pattern's icon, 8 px, just below and right of the screen centre. */
    fun renderCrosshair(graphics: GuiGraphicsExtractor) {
        val pattern = ClientPatternConfig.selectedPattern() ?: return
        // 4 px off the centre keeps the icon clear of the crosshair's arms.
        drawPatternIcon(graphics, pattern, graphics.guiWidth() / 2 + 4, graphics.guiHeight() / 2 + 4, 8)
    }
}
