/*
 * Checks how the client settings are read and written, and how the icon item and the selected
 * pattern fall back. Each test sets the shared settings object before it reads it.
 */
package de.evdetor.veinminerClient.config

import de.evdetor.veinminer.pattern.DefaultPatterns
import java.io.File
import net.minecraft.client.Minecraft
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ClientPatternConfigTest {
    @Test
    fun `writes the defaults when the file is missing, and keeps defaults for missing keys`(@TempDir game: File) {
        Minecraft("1.21.11", game)
        val file = game.resolve("config/veinminer_client.json")
        ClientPatternConfig.load()
        assertTrue(file.readText().contains("\"showShortcutHint\": true"))

        // The unknown key is ignored and every setting not named keeps its default, so the result
        // equals the defaults with just these two values changed.
        file.writeText("""{"invertedScroll": true, "icons": {"vein": "minecraft:stone"}, "unknown": 1}""")
        ClientPatternConfig.load()
        assertEquals(ClientPatternSettings(invertedScroll = true, icons = mutableMapOf("vein" to "minecraft:stone")), ClientPatternConfig.settings)
    }

    @Test
    fun `icon item and selection fall back when they name nothing usable`() {
        val (vein, tunnel, cube) = DefaultPatterns.all()
        ClientPatternConfig.settings = ClientPatternSettings(
            patterns = listOf(vein, tunnel.copy(enabled = false), cube),
            selectedPatternId = "tunnel",
            icons = mutableMapOf("vein" to "minecraft:diamond_ore", "tunnel" to "Not An Id", "cube" to "minecraft:no_such_item")
        )
        assertEquals("minecraft:diamond_ore", ClientPatternConfig.iconStack(vein)?.item?.id.toString())
        // Not An Id fails to parse, no_such_item names no item so its stack is empty and dropped,
        // and unset has no icon entry; each of the three ends in null.
        assertNull(ClientPatternConfig.iconStack(tunnel))
        assertNull(ClientPatternConfig.iconStack(cube))
        assertNull(ClientPatternConfig.iconStack(vein.copy(id = "unset")))
        // The selected pattern is disabled, so the first enabled one stands in.
        assertEquals(vein, ClientPatternConfig.selectedPattern())
    }
}
