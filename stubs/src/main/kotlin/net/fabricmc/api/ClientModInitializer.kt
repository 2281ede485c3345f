/* Stand-in for Fabric Loader's client entrypoint type. */
package net.fabricmc.api

fun interface ClientModInitializer {
    fun onInitializeClient()
}
