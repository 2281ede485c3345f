/*
 * Stand-in for Minecraft's widget base, tooltip and text field: position, size, hover, tooltip,
 * the click path to onClick, and the text field's value, cursor and ghost text.
 */
package net.minecraft.client.gui.components

import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.narration.NarrationElementOutput
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.client.input.MouseButtonInfo
import net.minecraft.network.chat.Component
import org.lwjgl.glfw.GLFW

class Tooltip private constructor(val message: Component) {
    companion object {
        @JvmStatic
        fun create(message: Component) = Tooltip(message)
    }
}

abstract class AbstractWidget(var x: Int, var y: Int, var width: Int, var height: Int, val message: Component) {
    var isHoveredOrFocused = false
        private set
    private var tooltip: Tooltip? = null

    fun setTooltip(tooltip: Tooltip?) {
        this.tooltip = tooltip
    }

    fun getTooltip(): Tooltip? = tooltip

    fun render(graphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        isHoveredOrFocused = isMouseOver(mouseX.toDouble(), mouseY.toDouble())
        renderWidget(graphics, mouseX, mouseY, partialTick)
    }

    /** True when the click lands on the widget with a button it takes. */
    fun mouseClicked(event: MouseButtonEvent, doubleClick: Boolean): Boolean {
        if (!isMouseOver(event.x(), event.y()) || !isValidClickButton(event.buttonInfo())) return false
        onClick(event, doubleClick)
        return true
    }

    private fun isMouseOver(mouseX: Double, mouseY: Double) = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height

    protected open fun isValidClickButton(buttonInfo: MouseButtonInfo) = buttonInfo.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT

    protected abstract fun renderWidget(graphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float)

    open fun onClick(event: MouseButtonEvent, doubleClick: Boolean) {}

    protected abstract fun updateWidgetNarration(output: NarrationElementOutput)

    protected fun defaultButtonNarrationText(output: NarrationElementOutput) = output.add(message.getString())

    /** The game shows a hand cursor over a hovered widget; here it is recorded with the draws. */
    protected fun handleCursor(graphics: GuiGraphics) {
        if (isHoveredOrFocused) graphics.calls += "cursor hand"
    }
}

class EditBox(var x: Int, var y: Int, var width: Int, var height: Int) {
    var value = ""
    var cursorPosition = 0
        private set
    private var suggestion: String? = null

    val bottom get() = y + height

    /** The ghost text drawn after the value, or null for none. */
    fun setSuggestion(suggestion: String?) {
        this.suggestion = suggestion
    }

    fun suggestion() = suggestion

    fun moveCursorToEnd(select: Boolean) {
        cursorPosition = value.length
    }
}
