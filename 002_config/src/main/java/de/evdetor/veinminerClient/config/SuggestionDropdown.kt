/*
 * Shows a scrollable list of at most six string suggestions under or over an EditBox, with
 * keyboard highlighting, mouse picking and tab-completion ghost text. The owner feeds in a new
 * list through update, forwards key, click and scroll events to handleKey, clicked and scrolled,
 * and calls extract while rendering; each handler returns true when it consumed the event. index
 * is the keyboard highlight and scroll is the first visible row; update resets both, and hidden
 * keeps the list dismissed until the next update. Tab copies the highlight into the input itself,
 * while a click hands the entry to onAccept.
 */
package de.evdetor.veinminerClient.config

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.gui.navigation.ScreenRectangle
import net.minecraft.client.input.KeyEvent
import net.minecraft.client.input.MouseButtonEvent

class SuggestionDropdown(
    private val input: EditBox,
    private val screenHeight: () -> Int,
    private val anchorVisible: () -> Boolean,
    private val colorOf: (String, Boolean) -> Int,
    private val onAccept: (String) -> Unit
) {
    private val font = Minecraft.getInstance().font

    private var suggestions: List<String> = emptyList()
    /**
     * Keyboard-highlighted entry; it can end up outside the visible rows after wheel scrolling,
     * because scrolled moves only scroll.
     */
    private var index = 0
    private var scroll = 0
    /**
     * Set by tab or escape, and cleared only by update.
     */
    private var hidden = false

    /** The highlighted suggestion, or null while the dropdown is dismissed or closed. */
    val selected: String? get() = suggestions.getOrNull(index).takeIf { visible() }

    fun update(list: List<String>) {
        suggestions = list
        index = 0
        scroll = 0
        hidden = false
        updateGhostText()
    }

    fun visible(): Boolean = !hidden && suggestions.isNotEmpty() && anchorVisible()

    /** Trailing ghost text of the highlighted suggestion, accepted on tab. */
    private fun updateGhostText() {
        val value = input.value
        val choice = suggestions.getOrNull(index).takeIf { visible() }
        // The ghost text is the rest of the choice after the typed prefix, so typing "dia" with
        // choice "diamond" shows "mond"; it is cleared when nothing is typed or when the choice
        // does not start with the input.
        input.setSuggestion(if (choice == null || value.isEmpty() || !choice.startsWith(value)) null else choice.substring(value.length))
    }

    private fun move(delta: Int) {
        // Wraps around and keeps the highlight inside the six-row window: with 10 entries, index 0
        // and delta -1 give index 9, and since 9 >= 0 + 6, scroll becomes 4 and rows 4 to 9 are
        // shown. handleKey calls this only after visible() has confirmed the list is non-empty, so
        // mod never gets zero.
        index = (index + delta).mod(suggestions.size)
        if (index < scroll) scroll = index
        if (index >= scroll + 6) scroll = index - 6 + 1
        updateGhostText()
    }

    fun handleKey(event: KeyEvent): Boolean {
        when {
            !visible() -> return false
            // Tab writes the full suggestion into the field and dismisses the list; the ghost
            // update at the end then clears the ghost, because visible() is now false.
            event.isCycleFocus -> {
                input.value = suggestions[index]
                input.moveCursorToEnd(false)
                hidden = true
            }
            event.isUp -> move(-1)
            event.isDown -> move(1)
            event.isEscape -> hidden = true
            else -> return false
        }
        updateGhostText()
        return true
    }

    private fun bounds(): ScreenRectangle {
        // At most 6 visible rows, 11 px each.
        val rows = suggestions.size.coerceAtMost(6)
        // Wide enough for the input field itself and for the longest suggestion.
        val width = maxOf(input.width, suggestions.maxOf { font.width(shortId(it)) } + 10)
        val height = rows * 11 + 2
        val belowY = input.bottom + 1
        // The box goes below the field if it fits, otherwise above it: 8 entries give a height of
        // 6*11+2 = 68, so with the input bottom at 200 and a screen height of 240, 201 + 68
        // exceeds 240 and y becomes input.y - 69.
        val y = if (belowY + height <= screenHeight()) belowY else input.y - height - 1
        return ScreenRectangle(input.x, y, width, height)
    }

    fun contains(mouseX: Double, mouseY: Double): Boolean {
        if (!visible()) return false
        val b = bounds()
        return inBounds(mouseX, mouseY, b.left(), b.top(), b.width(), b.height())
    }

    /** Index into [suggestions] of the row under the cursor, bounds-checked, or null. */
    private fun suggestionAt(mouseX: Double, mouseY: Double): Int? {
        if (!contains(mouseX, mouseY)) return null
        val b = bounds()
        // Subtracts 1 for the top border. The bottom border pixel gives row == rows, hence the
        // clamps to the last row shown and the last entry.
        val row = ((mouseY - b.top() - 1) / 11).toInt().coerceAtMost(6 - 1)
        return (scroll + row).coerceAtMost(suggestions.lastIndex)
    }

    fun clicked(event: MouseButtonEvent): Boolean {
        val row = suggestionAt(event.x(), event.y())
        if (row != null) {
            onAccept(suggestions[row])
            return true
        }
        return false
    }

    fun scrolled(mouseX: Double, mouseY: Double, scrollY: Double): Boolean {
        if (suggestionAt(mouseX, mouseY) == null) return false
        // Wheel up (positive scrollY) shows earlier rows; the value is truncated to Int, and
        // scroll stays between 0 and size - 6, for example 0 to 4 with 10 entries.
        scroll = (scroll - scrollY.toInt()).coerceIn(0, maxOf(suggestions.size - 6, 0))
        return true
    }

    fun extract(graphics: GuiGraphics, mouseX: Int, mouseY: Int) {
        if (!visible()) return
        val b = bounds()
        val hovered = suggestionAt(mouseX.toDouble(), mouseY.toDouble())
        graphics.nextStratum()
        graphics.fill(b.left(), b.top(), b.right(), b.bottom(), 0xF0_101010.toInt())
        graphics.renderOutline(b.left(), b.top(), b.width(), b.height(), 0xFF_505050.toInt())
        suggestions.drop(scroll).take(6).forEachIndexed { i, suggestion ->
            val rowIndex = scroll + i
            val rowY = b.top() + 1 + i * 11
            // The keyboard highlight and the hovered row both get the row background, but colorOf
            // is told only whether the row is the keyboard highlight.
            if (rowIndex == index || rowIndex == hovered) graphics.fill(b.left() + 1, rowY, b.right() - 1, rowY + 11, 0xFF_303030.toInt())
            graphics.drawString(font, shortId(suggestion), b.left() + 4, rowY + 2, colorOf(suggestion, rowIndex == index))
        }
        // Minimal scrollbar, only when the suggestions overflow the visible rows.
        if (suggestions.size > 6) {
            val trackHeight = b.height() - 2
            val thumbHeight = maxOf(trackHeight * 6 / suggestions.size, 4)
            // The thumb offset is proportional to scroll: 10 entries give a track of 66 and a
            // thumb of 66*6/10 = 39, and at the maximum scroll of 4 the thumb sits 27 px down,
            // flush with the bottom of the track.
            val thumbY = b.top() + 1 + (trackHeight - thumbHeight) * scroll / (suggestions.size - 6)
            graphics.fill(b.right() - 3, thumbY, b.right() - 1, thumbY + thumbHeight, 0xFF_808080.toInt())
        }
    }
}
