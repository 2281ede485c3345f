package de.evdetor.veinminerClient.config

import de.evdetor.veinminer.pattern.PatternConfig
import kotlinx.serialization.json.Json
import net.minecraft.client.Minecraft
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack

/**
 * Holds the client's pattern settings, kept in config/veinminer_client.json in the game folder.
 */
object ClientPatternConfig {
    // Unknown keys are ignored and missing keys take their defaults; the defaults are written out
    // in full, so that the file shows every setting.
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        prettyPrint = true
    }

    var settings = ClientPatternSettings()

    /** Reads the settings file, or writes the defaults there when it is missing. */
    fun load() {
        val file = Minecraft.getInstance().gameDirectory.resolve("config/veinminer_client.json")
        if (file.exists()) {
            settings = json.decodeFromString(file.readText())
        } else {
            settings = ClientPatternSettings()
            file.parentFile.mkdirs()
            file.writeText(json.encodeToString(settings))
        }
    }

    /** The custom item icon of [pattern], or null when it has none, or names no item. */
    fun iconStack(pattern: PatternConfig): ItemStack? {
        val id = settings.icons[pattern.id]?.let { Identifier.tryParse(it) } ?: return null
        return ItemStack(BuiltInRegistries.ITEM.getValue(id)).takeUnless { it.isEmpty }
    }

    /** The selected pattern while it is enabled, else the first enabled one, else null. */
    fun selectedPattern(): PatternConfig? {
        val enabled = settings.patterns.filter { it.enabled }
        return enabled.firstOrNull { it.id == settings.selectedPatternId } ?: enabled.firstOrNull()
    }
}

/** The pattern's own texture, drawn tinted with its colour. */
fun PatternConfig.icon(): Identifier = Identifier.fromNamespaceAndPath("veinminer_client", "textures/gui/pattern/$id.png")
