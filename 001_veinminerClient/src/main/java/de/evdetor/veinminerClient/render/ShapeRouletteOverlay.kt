package de.evdetor.veinminerClient.render

import de.evdetor.veinminerClient.config.ClientPatternConfig
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor

/**
 * For a moment after the selected pattern changes, shows the enabled patterns on a ring around the
 * screen centre, the selected one framed and named below the ring.
 */
object ShapeRouletteOverlay {
    private const val SHOWN_MILLIS = 1500
    private const val RADIUS = 32

    // The selection seen in the last frame; the first frame after the start counts as a change.
    private var lastSelectedId: String? = null
    private var changedAt = 0L

    fun render(graphics: GuiGraphicsExtractor) {
        val selected = ClientPatternConfig.selectedPattern()
        val now = System.currentTimeMillis()
        if (selected?.id != lastSelectedId) {
            lastSelectedId = selected?.id
            changedAt = now
        }
        if (selected == null || now - changedAt >= SHOWN_MILLIS) return
        val patterns = ClientPatternConfig.settings.patterns.filter { it.enabled }
        val centerX = graphics.guiWidth() / 2
        val centerY = graphics.guiHeight() / 2
        patterns.forEachIndexed { i, pattern ->
            // The first at the top, then clockwise; screen y grows downwards.
            val angle = 2 * PI * i / patterns.size
            val x = centerX + (RADIUS * sin(angle)).roundToInt() - 8
            val y = centerY - (RADIUS * cos(angle)).roundToInt() - 8
            if (pattern.id == selected.id) graphics.renderOutline(x - 2, y - 2, 20, 20, 0xFF_FFFFFF.toInt())
            drawPatternIcon(graphics, pattern, x, y, 16)
        }
        val font = Minecraft.getInstance().font
        val name = ClientPatternConfig.settings.names[selected.id] ?: selected.id
        graphics.drawString(font, name, centerX - font.width(name) / 2, centerY + RADIUS + 12, 0xFF_FFFFFF.toInt())
    }
}
