/* Stand-in for Minecraft's narration output: takes the text that a screen reader would speak. */
package net.minecraft.client.gui.narration

fun interface NarrationElementOutput {
    fun add(text: String)
}
