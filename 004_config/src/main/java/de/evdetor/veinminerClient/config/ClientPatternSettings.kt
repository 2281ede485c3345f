package de.evdetor.veinminerClient.config

import de.evdetor.veinminer.pattern.DefaultPatterns
import de.evdetor.veinminer.pattern.PatternConfig
import kotlinx.serialization.Serializable

/**
 * Client-local pattern settings: available patterns, scroll behaviour, current selection,
 * custom names and icons for patterns, and the metrics toggle.
 */
@Serializable
data class ClientPatternSettings(
    val patterns: List<PatternConfig> = DefaultPatterns.all(),
    var invertedScroll: Boolean = false,
    var lockPatternScroll: Boolean = false,
    var showShortcutHint: Boolean = true,
    var selectedPatternId: String? = null,
    var selectedDepth: Int = Int.MAX_VALUE,
    val names: MutableMap<String, String> = mutableMapOf(),
    val icons: MutableMap<String, String> = mutableMapOf(),
    var metrics: Boolean = true
)
