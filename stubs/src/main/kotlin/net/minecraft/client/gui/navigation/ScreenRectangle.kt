/* Stand-in for Minecraft's screen rectangle: a position and a size. */
package net.minecraft.client.gui.navigation

class ScreenRectangle(private val x: Int, private val y: Int, private val width: Int, private val height: Int) {
    fun left() = x
    fun top() = y
    fun width() = width
    fun height() = height
    fun right() = x + width
    fun bottom() = y + height
}
