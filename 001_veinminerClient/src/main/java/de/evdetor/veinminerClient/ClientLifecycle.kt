/*
 * The update check that every loader shares: reads the mod's version list and names a newer
 * version for this loader and game version.
 */
package de.evdetor.veinminerClient

import java.net.URI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory

object ClientLifecycle {
    private val logger = LoggerFactory.getLogger("veinminer_client")
    private val json = Json { ignoreUnknownKeys = true }

    /** One entry of the version list, newest first, as Modrinth serves it. */
    @Serializable
    private class VersionEntry(
        @SerialName("version_number") val versionNumber: String,
        val loaders: List<String>,
        @SerialName("game_versions") val gameVersions: List<String>
    )

    /**
     * Returns the newest version for [loader] on [gameVersion] when it differs from [modVersion],
     * else null. Nothing is read when the installed version is not known.
     */
    fun checkForUpdates(loader: String, gameVersion: String, modVersion: String?): String? {
        if (modVersion == null) return null
        val url = System.getProperty("veinminer.updateUrl", "https://api.modrinth.com/v2/project/veinminer_client/version")
        val versions = try {
            json.decodeFromString<List<VersionEntry>>(URI(url).toURL().readText())
        } catch (e: Exception) {
            logger.warn("Could not check for updates at {}: {}", url, e.toString())
            return null
        }
        val newest = versions.firstOrNull { loader in it.loaders && gameVersion in it.gameVersions }
        if (newest == null || newest.versionNumber == modVersion) return null
        logger.info("Veinminer client {} is available for {} on Minecraft {}", newest.versionNumber, loader, gameVersion)
        return newest.versionNumber
    }
}
