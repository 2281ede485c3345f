/*
 * Draws one whitelist entry as a removable chip whose colors and tooltip come from a
 * WhitelistStatus, and calls onRemove when it is clicked. The chip is sized once in init from its
 * shortened label, so the owner only has to position it.
 */
package de.evdetor.veinminerClient.config

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.Tooltip
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.network.chat.Component

class WhitelistChip(entry: String, private val status: WhitelistStatus, private val onRemove: () -> Unit) : AbstractWidget(0, 0, 0, 13, Component.literal(entry)) {
    private val label = shortId(entry)

    init {
        // The label width plus 16 px leaves 4 px of left padding and room for the × drawn 9 px
        // from the right edge.
        width = Minecraft.getInstance().font.width(label) + 16
        val hint = Component.literal("Click to remove").withColor(0xAAAAAA)
        // The status message, if present, heads the tooltip; otherwise the raw entry does, since
        // the chip itself shows only shortId of it. In both cases the hint goes on a second line.
        setTooltip(Tooltip.create(status.message(entry)?.append("\n")?.append(hint) ?: Component.literal(entry).append("\n").append(hint)))
    }

    override fun renderWidget(graphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        // PARTIAL gets its own background and border pair, BLOCKED and INVALID share one, and
        // every other state uses the neutral pair.
        val (bg, border) = when (status.state) {
            WhitelistStatus.State.PARTIAL -> 0xFF4A3F14.toInt() to 0xFFC8A830.toInt()
            WhitelistStatus.State.BLOCKED, WhitelistStatus.State.INVALID -> 0xFF4A1818.toInt() to 0xFFC83C3C.toInt()
            else -> 0xFF303030.toInt() to 0xFF707070.toInt()
        }
        graphics.fill(x, y, x + width, y + height, bg)
        // Hover or focus replaces the state border, so the state color shows only while the chip
        // is idle.
        graphics.renderOutline(x, y, width, height, if (isHoveredOrFocused) 0xFF_FFFFFF.toInt() else border)
        val font = Minecraft.getInstance().font
        graphics.drawString(font, label, x + 4, y + 3, 0xFF_FFFFFF.toInt(), false)
        graphics.drawString(font, "×", x + width - 9, y + 3, if (isHoveredOrFocused) 0xFF_FF5555.toInt() else 0xFF_A0A0A0.toInt(), false)
        handleCursor(graphics)
    }

    override fun onClick(event: MouseButtonEvent, doubleClick: Boolean) = onRemove()

    override fun updateWidgetNarration(output: NarrationElementOutput) {
        defaultButtonNarrationText(output)
    }
}
