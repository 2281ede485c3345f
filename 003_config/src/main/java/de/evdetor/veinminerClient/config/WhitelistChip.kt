/*
 * Draws one whitelist entry as a 13 px high chip sized to its short label, and calls onRemove on
 * any click the base class accepts. The fill and border follow status.state on every draw. PARTIAL
 * has its own colours, BLOCKED and INVALID share a pair, and other states use a neutral pair. The
 * tooltip is built only once, at construction, so a later status message is not shown by an
 * existing chip.
 */
package de.evdetor.veinminerClient.config

import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_6382
import net.minecraft.class_7919

/**
 * A whitelist entry rendered as a removable `id ×` chip, tinted by its
 * [WhitelistStatus] state, with the status message in the tooltip.
 */
internal class WhitelistChip(
    entry: String,
    private val status: WhitelistStatus,
    private val onRemove: () -> Unit,
) : class_339(0, 0, 0, 13, class_2561.method_43470(entry)) {
    // Short form of the entry shown on the chip.
    private val label = shortId(entry)

    init {
        // The width is the label width plus 16 px, which covers the 4 px left padding and the ×
        // drawn 9 px from the right edge.
        field_22758 = class_310.method_1551().field_1772.method_1727(label) + 16
        val clickHint = class_2561.method_43470("Click to remove").method_54663(0xAAAAAA)
        // The tooltip uses the status message followed by the click hint. When message returns
        // null, it falls back to the full entry text.
        val tip = (status.message(entry)?.method_27693("\n")?.method_10852(clickHint))
            ?: class_2561.method_43470(entry).method_27693("\n").method_10852(clickHint)
        method_47400(class_7919.method_47407(tip))
    }

    override fun method_48579(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        val (fill, border) = when (status.state) {
            WhitelistStatus.State.PARTIAL -> 0xFF4A3F14.toInt() to 0xFFC8A830.toInt()
            WhitelistStatus.State.BLOCKED, WhitelistStatus.State.INVALID -> 0xFF4A1818.toInt() to 0xFFC83C3C.toInt()
            else -> 0xFF303030.toInt() to 0xFF707070.toInt()
        }
        graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, fill)
        // While hovered, the border turns white in place of the state colour.
        graphics.method_73198(method_46426(), method_46427(), field_22758, field_22759, if (method_25367()) -1 else border)
        val font = class_310.method_1551().field_1772
        graphics.method_51433(font, label, method_46426() + 4, method_46427() + 3, -1, false)
        // The × turns red on hover, but the whole chip is the click target, not only the ×.
        graphics.method_51433(font, "×", method_46426() + field_22758 - 9, method_46427() + 3, if (method_25367()) 0xFFFF5555.toInt() else 0xFFA0A0A0.toInt(), false)
        method_76256(graphics)
    }

    override fun method_25348(event: class_11909, doubleClick: Boolean) {
        onRemove()
    }

    protected override fun method_47399(output: class_6382) { method_37021(output) }
}
