/*
 * Stand-in for Fabric Loader: finds the mods by the fabric.mod.json files on the classpath, and
 * gives their containers and their entrypoints, which it creates with the no-argument constructor.
 */
package net.fabricmc.loader.api

import java.util.Optional
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fabricmc.loader.api.metadata.ModMetadata

class Version(val friendlyString: String)

class ModContainer(val metadata: ModMetadata, val entrypoints: Map<String, List<String>>)

class FabricLoader private constructor() {
    private val mods = javaClass.classLoader.getResources("fabric.mod.json").toList().map { url ->
        val json = Json.parseToJsonElement(url.readText()).jsonObject
        val entrypoints = json["entrypoints"]?.jsonObject.orEmpty().mapValues { (_, names) -> names.jsonArray.map { it.jsonPrimitive.content } }
        ModContainer(ModMetadata(json.getValue("id").jsonPrimitive.content, Version(json.getValue("version").jsonPrimitive.content)), entrypoints)
    }

    fun getModContainer(id: String): Optional<ModContainer> = Optional.ofNullable(mods.firstOrNull { it.metadata.id == id })

    /**
     * This stub builds new instances on every call, whereas Fabric Loader creates each entrypoint
     * once and returns the same object on later calls.
     */
    fun <T> getEntrypoints(key: String, type: Class<T>): List<T> = mods.flatMap { it.entrypoints[key].orEmpty() }
        .map { type.cast(Class.forName(it).getDeclaredConstructor().newInstance()) }

    companion object {
        private val loader by lazy { FabricLoader() }

        @JvmStatic
        fun getInstance(): FabricLoader = loader
    }
}
