/*
 * Holds suggestions for a text box and draws up to six of them as a scrollable panel below the
 * box, or above it when the panel would pass the screen bottom. index is the highlighted entry and
 * scroll is the first row shown. Callers pass each new list to update, which resets both values
 * and the hidden flag. They also forward key, click, wheel and draw calls to handleKey, clicked,
 * scrolled and extract. The highlighted entry also feeds the box's ghost text.
 */
package de.evdetor.veinminerClient.config

import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_342
import net.minecraft.class_8030

/**
 * A panel that lists suggestions under an anchor [class_342], scrolling and
 * highlighting like a list. Keyboard control moves the highlighted suggestion, which
 * the box shows as ghost completion; Enter or a click accepts.
 */
internal class SuggestionDropdown(
    private val input: class_342,
    private val screenHeight: () -> Int,
    private val anchorVisible: () -> Boolean,
    private val colorOf: (String, Boolean) -> Int,
    private val onAccept: (String) -> Unit,
) {
    private val font = class_310.method_1551().field_1772
    private var suggestions: List<String> = emptyList()
    private var index = 0
    private var scroll = 0
    // Set once a suggestion was accepted or the panel dismissed; cleared by the next [update].
    private var hidden = false

    /**
     * This is null while the panel is hidden, so a dismissed list yields no selection.
     */
    val selected: String? get() = if (visible()) suggestions.getOrNull(index) else null

    fun update(list: List<String>) {
        suggestions = list
        index = 0
        scroll = 0
        hidden = false
        updateGhostText()
    }

    /**
     * All three must hold. An empty list, a dismissed panel, or an anchor that is not visible each
     * hides the panel.
     */
    fun visible() = !hidden && suggestions.isNotEmpty() && anchorVisible()

    /** Shows the rest of the highlighted suggestion after the typed prefix as the box's ghost text. */
    private fun updateGhostText() {
        val value = input.method_1882()
        val selection = suggestions.getOrNull(index)
            ?.takeIf { visible() && value.isNotEmpty() && it.startsWith(value) }
        input.method_1887(selection?.substring(value.length))
    }

    private fun move(delta: Int) {
        // Callers reach this only when visible, so the list is non-empty. mod wraps both ways:
        // with 5 entries, moving up from 0 gives 4.
        index = (index + delta).mod(suggestions.size)
        // Keeps index inside the six shown rows. For example, index 7 with scroll 0 sets scroll to
        // 2, so rows 2 to 7 are shown.
        if (index < scroll) scroll = index
        if (index >= scroll + MAX_ROWS) scroll = index - MAX_ROWS + 1
        updateGhostText()
    }

    fun handleKey(event: class_11908): Boolean {
        if (!visible()) return false
        when {
            event.method_74236() -> {
                // Enter writes the highlighted suggestion into the box, unfocuses the box and
                // hides the panel.
                input.method_1852(suggestions[index])
                input.method_1872(false)
                hidden = true
            }
            event.method_74234() -> move(-1)
            event.method_74235() -> move(1)
            event.method_74231() -> hidden = true
            else -> return false
        }
        // Hiding makes visible() false, so this refresh clears the ghost text after Enter or
        // dismissal.
        updateGhostText()
        return true
    }

    private fun bounds(): class_8030 {
        val rows = suggestions.size.coerceAtMost(MAX_ROWS)
        // The panel is at least as wide as the box, widened to the longest short id plus 10 px.
        // maxOf needs a non-empty list, and every caller checks visible() first.
        val w = maxOf(input.method_25368(), suggestions.maxOf { font.method_1727(shortId(it)) } + 10)
        val h = rows * ROW + 2
        val below = input.method_55443() + 1
        // For example, with a box bottom of 200 and six rows, h is 68 and below is 201. On a 260
        // px screen 269 would overflow, so the panel goes above the box.
        val y = if (below + h > screenHeight()) input.method_46427() - h - 1 else below
        return class_8030(input.method_46426(), y, w, h)
    }

    fun contains(mouseX: Double, mouseY: Double) =
        visible() && bounds().let { inBounds(mouseX, mouseY, it.method_49620(), it.method_49618(), it.comp_1196(), it.comp_1197()) }

    private fun suggestionAt(mouseX: Double, mouseY: Double): Int? {
        if (!contains(mouseX, mouseY)) return null
        val b = bounds()
        // Drops the 1 px top border before dividing by row height; clamped so the bottom border
        // maps to the last row shown, never below it or past the last entry.
        return (scroll + ((mouseY - b.method_49618() - 1) / ROW).toInt().coerceAtMost(MAX_ROWS - 1)).coerceAtMost(suggestions.lastIndex)
    }

    fun clicked(event: class_11909): Boolean {
        val row = suggestionAt(event.comp_4798(), event.comp_4799()) ?: return false
        onAccept(suggestions[row])
        return true
    }

    fun scrolled(mouseX: Double, mouseY: Double, scrollY: Double): Boolean {
        if (suggestionAt(mouseX, mouseY) == null) return false
        // A positive scrollY moves toward earlier rows. The clamp keeps scroll between 0 and size
        // minus 6, so lists of six or fewer never scroll. The highlighted index is left unchanged.
        scroll = (scroll - scrollY.toInt()).coerceIn(0, (suggestions.size - MAX_ROWS).coerceAtLeast(0))
        return true
    }

    fun extract(graphics: class_332, mouseX: Int, mouseY: Int) {
        if (!visible()) return
        val b = bounds()
        val hoveredRow = suggestionAt(mouseX.toDouble(), mouseY.toDouble())
        graphics.method_71048()
        graphics.method_25294(b.method_49620(), b.method_49618(), b.method_49621(), b.method_49619(), -267382768)
        graphics.method_73198(b.method_49620(), b.method_49618(), b.comp_1196(), b.comp_1197(), -11513776)

        suggestions.drop(scroll).take(MAX_ROWS).forEachIndexed { i, suggestion ->
            val row = scroll + i
            val y = b.method_49618() + 1 + i * ROW
            // Both the keyboard highlight and the row under the mouse get the highlight fill.
            if (row == index || hoveredRow != null && row == hoveredRow) {
                graphics.method_25294(b.method_49620() + 1, y, b.method_49621() - 1, y + ROW, -13619152)
            }
            graphics.method_25303(font, shortId(suggestion), b.method_49620() + 4, y + 2, colorOf(suggestion, row == index))
        }

        if (suggestions.size > MAX_ROWS) {
            val trackH = b.comp_1197() - 2
            // The bar height is the shown share of the track, at least 4 px. With 12 entries the
            // track is 66 and barH is 33. At scroll 6 the bar's offset is (66 - 33) * 6 / 6 = 33,
            // which places it at the bottom.
            val barH = (trackH * MAX_ROWS / suggestions.size).coerceAtLeast(4)
            val barY = b.method_49618() + 1 + (trackH - barH) * scroll / (suggestions.size - MAX_ROWS)
            graphics.method_25294(b.method_49621() - 3, barY, b.method_49621() - 1, barY + barH, -8355712)
        }
    }

    companion object {
        private const val ROW = 11
        private const val MAX_ROWS = 6
    }
}
