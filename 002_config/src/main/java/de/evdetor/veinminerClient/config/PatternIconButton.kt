/*
 * Renders one pattern as a 48×48 square button and sends each mouse button to a different callback
 * supplied by the owner. What it draws comes from the PatternConfig passed in: the enabled flag
 * and the color tint the icon, and a custom item stack from ClientPatternConfig, when present,
 * replaces the texture icon. The button keeps no state of its own, so once a callback changes the
 * pattern, the next render shows the change.
 */
package de.evdetor.veinminerClient.config

import de.evdetor.veinminer.pattern.PatternConfig
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.Tooltip
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.client.input.MouseButtonInfo
import net.minecraft.client.renderer.RenderPipelines
import net.minecraft.network.chat.Component
import org.lwjgl.glfw.GLFW

class PatternIconButton(
    private val pattern: PatternConfig,
    private val onSelect: () -> Unit,
    private val onIcon: () -> Unit,
    private val onToggle: () -> Unit
) : AbstractWidget(0, 0, 48, 48, Component.literal("Select pattern")) {
    init {
        setTooltip(Tooltip.create(Component.literal("Left click - select\nRight click - enable/disable\nMiddle click - change icon")))
    }

    /**
     * Left, right and middle all count as clicks here, so onClick receives each of the three.
     */
    override fun isValidClickButton(buttonInfo: MouseButtonInfo): Boolean {
        return buttonInfo.button() == GLFW.GLFW_MOUSE_BUTTON_1 || buttonInfo.button() == GLFW.GLFW_MOUSE_BUTTON_2 || buttonInfo.button() == GLFW.GLFW_MOUSE_BUTTON_3
    }

    override fun renderWidget(graphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        val bg = if (isHoveredOrFocused) 0xB0_505050.toInt() else 0xB0_404040.toInt()
        // Enabled patterns use the RGB bits of their color as the tint and drop any alpha byte;
        // disabled patterns get a fixed grey instead.
        val tint = if (pattern.enabled) pattern.color and 0xFF_FFFF else 0x7A_7A7A
        graphics.fill(x, y, x + width, y + height, bg)
        // A one-pixel bevel is drawn over the background, with lighter top and left edges and
        // darker bottom and right edges.
        graphics.fill(x, y, x + width, y + 1, 0xFF_B8B8B8.toInt())
        graphics.fill(x, y + height - 1, x + width, y + height, 0xFF_222222.toInt())
        graphics.fill(x, y, x + 1, y + height, 0xFF_B8B8B8.toInt())
        graphics.fill(x + width - 1, y, x + width, y + height, 0xFF_222222.toInt())
        val customIcon = ClientPatternConfig.iconStack(pattern)
        if (customIcon == null) {
            // Stretches the whole 16×16 texture to 36×36 at a 2 px inset; alpha is forced to full,
            // so only the RGB tint varies.
            graphics.blit(RenderPipelines.GUI_TEXTURED, pattern.icon(), x + 2, y + 2, 0f, 0f, 36, 36, 16, 16, 16, 16, 0xFF_000000.toInt() or tint)
        } else {
            scaledItem(graphics, customIcon, x + 2, y + 2, 36)
            // An item stack does not take the tint, so a disabled pattern gets a translucent
            // overlay instead, drawn on a new stratum so that it lies above the item.
            if (!pattern.enabled) {
                graphics.nextStratum()
                graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xA0_303030.toInt())
            }
        }
        handleCursor(graphics)
    }

    override fun onClick(event: MouseButtonEvent, doubleClick: Boolean) {
        // Any other accepted button, which can only be left, falls through to select.
        when (event.button()) {
            GLFW.GLFW_MOUSE_BUTTON_2 -> onToggle()
            GLFW.GLFW_MOUSE_BUTTON_3 -> onIcon()
            else -> onSelect()
        }
    }

    override fun updateWidgetNarration(output: NarrationElementOutput) {
        defaultButtonNarrationText(output)
    }
}
