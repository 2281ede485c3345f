/*
 * Starts the mod the way Fabric Loader does, through the client entrypoints listed in
 * fabric.mod.json. It then checks that both HUD elements sit in the registry under their ids and
 * that the settings file in the game folder was read.
 */
package de.evdetor.veinminerClient

import de.evdetor.veinminerClient.config.ClientPatternConfig
import de.evdetor.veinminerClient.render.FabricHUDRenderer
import de.evdetor.veinminerClient.render.FabricShapeRouletteRenderer
import java.io.File
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.Minecraft
import net.minecraft.resources.Identifier
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StartupTest {
    @Test
    fun `the entrypoint that Fabric finds registers both HUD elements and loads the settings`(@TempDir game: File) {
        // The update check that the start begins finds no list here and only logs a warning.
        System.setProperty("veinminer.updateUrl", game.resolve("none.json").toURI().toString())
        game.resolve("config").mkdirs()
        game.resolve("config/veinminer_client.json").writeText("""{"selectedPatternId": "cube"}""")
        // Constructing the game makes it the instance that getInstance gives, so it has to come
        // before the entrypoint runs, which reads the config from this game folder.
        Minecraft("1.21.11", game)

        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }

        assertSame(FabricHUDRenderer, HudElementRegistry.elements[Identifier.fromNamespaceAndPath("veinminer_client", "crosshair")])
        assertSame(FabricShapeRouletteRenderer, HudElementRegistry.elements[Identifier.fromNamespaceAndPath("veinminer_client", "shape_roulette")])
        // The file names only the selection; every other setting takes its default.
        assertEquals("cube", ClientPatternConfig.settings.selectedPatternId)
    }
}
