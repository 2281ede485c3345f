/*
 * Stand-in for Minecraft's client: the launched version, the game folder and the font. The game
 * that is started last is the one getInstance() gives.
 */
package net.minecraft.client

import java.io.File
import net.minecraft.client.gui.Font

class Minecraft(val launchedVersion: String, val gameDirectory: File) {
    val font = Font()

    init {
        instance = this
    }

    companion object {
        private lateinit var instance: Minecraft

        @JvmStatic
        fun getInstance(): Minecraft = instance
    }
}
