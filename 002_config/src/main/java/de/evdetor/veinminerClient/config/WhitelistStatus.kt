package de.evdetor.veinminerClient.config

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

/**
 * What the server makes of one whitelist entry; a chip is coloured by its [state].
 */
class WhitelistStatus(val state: State) {
    enum class State { VALID, PARTIAL, BLOCKED, INVALID }

    /** One sentence on what is wrong with [entry], or null when it is valid. */
    fun message(entry: String): MutableComponent? = when (state) {
        State.VALID -> null
        State.PARTIAL -> Component.literal("Only some of the blocks of $entry may be mined.")
        State.BLOCKED -> Component.literal("$entry is blocked by the server.")
        State.INVALID -> Component.literal("$entry is no known block or tag.")
    }
}
