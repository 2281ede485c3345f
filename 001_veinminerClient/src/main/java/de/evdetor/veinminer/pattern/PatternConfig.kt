package de.evdetor.veinminer.pattern

import kotlinx.serialization.Serializable

/**
 * One mining pattern. A right click on its tile toggles [enabled]; [color] is RGB.
 */
@Serializable
data class PatternConfig(val id: String, var enabled: Boolean = true, val color: Int)

object DefaultPatterns {
    /** A fresh list on each call, so that toggling a pattern never changes the defaults. */
    fun all(): List<PatternConfig> = listOf(
        PatternConfig("vein", color = 0x55FF55),
        PatternConfig("tunnel", color = 0x55AAFF),
        PatternConfig("cube", color = 0xFFAA00)
    )
}
