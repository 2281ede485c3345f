package de.evdetor.veinminerClient.render

import de.evdetor.veinminer.pattern.PatternConfig
import de.evdetor.veinminerClient.config.ClientPatternConfig
import de.evdetor.veinminerClient.config.icon
import de.evdetor.veinminerClient.config.scaledItem
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.renderer.RenderPipelines

/**
 * Draws a pattern's icon as its tile in the config screen does: its custom item where it has one,
 * else its texture tinted with its colour at full alpha.
 */
internal fun drawPatternIcon(graphics: GuiGraphicsExtractor, pattern: PatternConfig, x: Int, y: Int, size: Int) {
    val item = ClientPatternConfig.iconStack(pattern)
    if (item != null) {
        scaledItem(graphics, item, x, y, size)
    } else {
        val tint = 0xFF_000000.toInt() or (pattern.color and 0xFF_FFFF)
        graphics.blit(RenderPipelines.GUI_TEXTURED, pattern.icon(), x, y, 0f, 0f, size, size, 16, 16, 16, 16, tint)
    }
}
