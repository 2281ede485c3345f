/*
 * Draws single HUD frames on a 320 by 240 screen through the registered elements and compares the
 * recorded calls. It covers the crosshair icon, as tinted texture or custom item, and the
 * roulette's ring, frame, name and timeout.
 */
package de.evdetor.veinminerClient.render

import de.evdetor.veinminerClient.config.ClientPatternConfig
import de.evdetor.veinminerClient.config.ClientPatternSettings
import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class HudTest {
    /**
     * Read afresh on each use, since start replaces the settings object before every test.
     */
    private val settings get() = ClientPatternConfig.settings

    @BeforeEach
    fun start(@TempDir game: File) {
        Minecraft("1.21.11", game)
        ClientPatternConfig.settings = ClientPatternSettings()
    }

    private fun frame(element: HudElement) = GuiGraphics(320, 240).also { element.extractRenderState(it) }.calls

    @Test
    fun `crosshair draws the selected pattern's tinted texture, or its custom item`() {
        settings.selectedPatternId = "tunnel"
        // The screen centre 160,120 plus 4 px gives 164,124, and the colour 0x55AAFF gets full
        // alpha.
        assertEquals(
            listOf("blit veinminer_client:textures/gui/pattern/tunnel.png 164,124 8x8 from 0.0,0.0 16x16 of 16x16 #FF55AAFF"),
            frame(FabricHUDRenderer)
        )
        settings.icons["tunnel"] = "minecraft:diamond_pickaxe"
        assertEquals(listOf("item minecraft:diamond_pickaxe 164,124 8x8"), frame(FabricHUDRenderer))
    }

    @Test
    fun `roulette shows the enabled patterns for 1,5 s after the selection changes`() {
        settings.patterns.first { it.id == "cube" }.enabled = false
        settings.names["vein"] = "Ore vein"
        settings.selectedPatternId = "vein"
        // Two patterns: vein at the top of the ring, tunnel at the bottom.
        assertEquals(
            listOf(
                "outline 150,78 20x20 #FFFFFFFF",
                "blit veinminer_client:textures/gui/pattern/vein.png 152,80 16x16 from 0.0,0.0 16x16 of 16x16 #FF55FF55",
                "blit veinminer_client:textures/gui/pattern/tunnel.png 152,144 16x16 from 0.0,0.0 16x16 of 16x16 #FF55AAFF",
                "text \"Ore vein\" 136,164 #FFFFFFFF shadow"
            ),
            frame(FabricShapeRouletteRenderer)
        )
        // 1.6 s passes the 1.5 s display time, so nothing is drawn.
        Thread.sleep(1600)
        assertEquals(emptyList<String>(), frame(FabricShapeRouletteRenderer))

        settings.selectedPatternId = "tunnel"
        // A new selection restarts the display; tunnel has no custom name, so its 36 px id is
        // centred at 142.
        val shown = frame(FabricShapeRouletteRenderer)
        assertEquals("outline 150,142 20x20 #FFFFFFFF", shown[1])
        assertEquals("text \"tunnel\" 142,164 #FFFFFFFF shadow", shown.last())
    }
}
