/*
 * Reads the launched game version and this mod's Fabric version, then passes both to the shared
 * update check under the "fabric" tag.
 */
package de.evdetor.veinminerClient

import kotlin.jvm.optionals.getOrNull
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.Minecraft

fun checkFabricUpdates(client: Minecraft, fabricLoader: FabricLoader) {
    val gameVersion = client.launchedVersion
    val container = fabricLoader.getModContainer("veinminer_client").getOrNull()
    // Stays null if the mod container is not found, and is passed on as null.
    val modVersion = container?.metadata?.version?.friendlyString
    ClientLifecycle.checkForUpdates("fabric", gameVersion, modVersion)
}
