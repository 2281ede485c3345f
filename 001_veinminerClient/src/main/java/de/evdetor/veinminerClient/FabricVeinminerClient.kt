/*
 * The client entrypoint that fabric.mod.json names: loads the settings, registers the two HUD
 * elements and starts the update check.
 */
package de.evdetor.veinminerClient

import de.evdetor.veinminerClient.config.ClientPatternConfig
import de.evdetor.veinminerClient.render.FabricHUDRenderer
import de.evdetor.veinminerClient.render.FabricShapeRouletteRenderer
import kotlin.concurrent.thread
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.Minecraft
import net.minecraft.resources.Identifier

class FabricVeinminerClient : ClientModInitializer {
    override fun onInitializeClient() {
        ClientPatternConfig.load()
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("veinminer_client", "crosshair"), FabricHUDRenderer)
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("veinminer_client", "shape_roulette"), FabricShapeRouletteRenderer)
        // On its own thread, so that a slow answer never holds up the game.
        thread(name = "veinminer_client update check") {
            checkFabricUpdates(Minecraft.getInstance(), FabricLoader.getInstance())
        }
    }
}
