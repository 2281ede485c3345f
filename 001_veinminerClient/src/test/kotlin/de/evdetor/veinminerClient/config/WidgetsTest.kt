/*
 * Drives the config widgets with synthetic mouse and key events and reads back the draw calls that
 * the recording GuiGraphics keeps. It covers the pattern tile's button routing and its disabled
 * look, the suggestion dropdown's keys, wheel, clicks and flipping, and the whitelist chip's
 * tooltip, width and removal.
 */
package de.evdetor.veinminerClient.config

import de.evdetor.veinminer.pattern.PatternConfig
import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.input.KeyEvent
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.client.input.MouseButtonInfo
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.lwjgl.glfw.GLFW

class WidgetsTest {
    @BeforeEach
    fun start(@TempDir game: File) {
        Minecraft("1.21.11", game)
        // Each test starts from a fresh game and default settings, because the tile reads the
        // shared icon map.
        ClientPatternConfig.settings = ClientPatternSettings()
    }

    private fun click(x: Int, y: Int, button: Int = 0) = MouseButtonEvent(x.toDouble(), y.toDouble(), MouseButtonInfo(button))

    @Test
    fun `pattern tile routes each button and draws a disabled pattern grey or dimmed`() {
        val pattern = PatternConfig("vein", color = 0x55FF55)
        val seen = mutableListOf<String>()
        val tile = PatternIconButton(pattern, { seen += "select" }, { seen += "icon" }, { seen += "toggle" })
        // Left selects, right toggles, middle opens the icon choice and button 3 reaches no
        // callback, so three entries arrive in that order.
        for (button in 0..3) tile.mouseClicked(click(5, 5, button), false)
        assertEquals(listOf("select", "toggle", "icon"), seen)

        pattern.enabled = false
        // Disabled and with no custom item, the texture is tinted grey instead of its own green.
        val grey = GuiGraphics(320, 240).also { tile.render(it, 100, 100, 0f) }.calls
        assertTrue("blit veinminer_client:textures/gui/pattern/vein.png 2,2 36x36 from 0.0,0.0 16x16 of 16x16 #FF7A7A7A" in grey)
        ClientPatternConfig.settings.icons["vein"] = "minecraft:diamond_ore"
        val item = GuiGraphics(320, 240).also { tile.render(it, 100, 100, 0f) }.calls
        // With a custom item, the item keeps its look, and a translucent dark fill on the next
        // stratum, marked by the [1] prefix, dims it as the last call.
        assertEquals(listOf("item minecraft:diamond_ore 2,2 36x36", "[1] fill 1,1 47,47 #A0303030"), item.takeLast(2))
    }

    @Test
    fun `dropdown keys and mouse move, wrap, accept, dismiss, scroll and flip`() {
        val box = EditBox(0, 100, 100, 20)
        var clicked: String? = null
        val dropdown = SuggestionDropdown(box, { 240 }, { true }, { _, _ -> -1 }) { clicked = it }
        box.value = "minecraft:s"
        dropdown.update((1..8).map { "minecraft:s$it" })
        // suggestion() is the ghost text after what was typed, the rest of the highlighted entry,
        // here the first.
        assertEquals("1", box.suggestion())
        // Up from the first wraps to the last, and the six-row window follows it.
        dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_UP))
        assertEquals("8", box.suggestion())
        val rows = GuiGraphics(320, 240).also { dropdown.extract(it, -1, -1) }.calls.filter { "text" in it }
        // Only six rows fit, so with the eighth entry highlighted the window shows s3 to s8.
        assertEquals((3..8).map { "s$it" }, rows.map { it.substringAfter('"').substringBefore('"') })
        // Rows start 1 px below the list's top at 121, 11 px each; the wheel stops at the top.
        assertTrue(dropdown.scrolled(5.0, 130.0, 10.0))
        assertTrue(dropdown.clicked(click(5, 122 + 11)))
        assertEquals("minecraft:s2", clicked)
        // The bottom border pixel at 188 takes the last row shown, not the hidden one below it.
        assertTrue(dropdown.clicked(click(5, 188)))
        assertEquals("minecraft:s6", clicked)

        dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_DOWN))
        // Tab writes the highlighted entry into the field and clears the ghost text; with nothing
        // left to accept, the second Tab is not taken.
        assertTrue(dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_TAB)))
        assertEquals("minecraft:s1", box.value)
        assertNull(box.suggestion())
        assertFalse(dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_TAB)))

        dropdown.update(listOf("minecraft:stone"))
        // Near the bottom of the 240 px screen the list flips above the field.
        box.y = 220
        // One row gives a 13 px list, and below the field's bottom at 240 it would leave the
        // screen, so its outline starts at 206 and ends just above the field's top at 220.
        assertEquals("[1] outline 0,206 100x13 #FF505050", GuiGraphics(320, 240).also { dropdown.extract(it, -1, -1) }.calls[1])
        assertTrue(dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_ESCAPE)))
        assertFalse(dropdown.visible())
    }

    @Test
    fun `whitelist chip shows its status, fits its label and is removed by a click anywhere`() {
        var removed = 0
        val chip = WhitelistChip("minecraft:diamond_ore", WhitelistStatus(WhitelistStatus.State.BLOCKED)) { removed++ }
        // The tooltip is the status sentence, then the removal hint; a valid entry has no
        // sentence, so only the entry comes before the hint.
        assertEquals("minecraft:diamond_ore is blocked by the server.\nClick to remove", chip.getTooltip()!!.message.getString())
        // The label is the id without minecraft:, at 6 px a character in the stub font, plus 16
        // px.
        assertEquals("diamond_ore".length * 6 + 16, chip.width)
        chip.mouseClicked(click(1, 1), false)
        // Clicks at opposite corners both remove the chip.
        chip.mouseClicked(click(chip.width - 1, 12), false)
        assertEquals(2, removed)
        val valid = WhitelistChip("#minecraft:logs", WhitelistStatus(WhitelistStatus.State.VALID)) {}
        assertEquals("#minecraft:logs\nClick to remove", valid.getTooltip()!!.message.getString())
    }
}
