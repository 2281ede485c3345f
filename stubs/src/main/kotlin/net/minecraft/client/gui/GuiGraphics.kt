/*
 * Stand-in for Minecraft's GUI drawing: nothing is rendered. Each draw call is recorded as one
 * line of text in [calls], which the example prints and the tests read.
 */
package net.minecraft.client.gui

import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import org.joml.Matrix3x2fStack
import org.joml.Vector2f

/** The name that the HUD callback uses for the same class. */
typealias GuiGraphicsExtractor = GuiGraphics

/** Stand-in for the game's font: every character is 6 px wide. */
class Font {
    fun width(text: String): Int = text.length * 6
}

class GuiGraphics(private val guiWidth: Int, private val guiHeight: Int) {
    val calls = mutableListOf<String>()
    private val pose = Matrix3x2fStack(16)
    private var stratum = 0

    fun guiWidth() = guiWidth
    fun guiHeight() = guiHeight
    fun pose(): Matrix3x2fStack = pose

    fun nextStratum() {
        stratum++
    }

    fun fill(x1: Int, y1: Int, x2: Int, y2: Int, color: Int) = record("fill $x1,$y1 $x2,$y2 ${hex(color)}")

    fun renderOutline(x: Int, y: Int, width: Int, height: Int, color: Int) =
        record("outline $x,$y ${width}x$height ${hex(color)}")

    fun drawString(font: Font, text: String, x: Int, y: Int, color: Int, shadow: Boolean = true) =
        record("text \"$text\" $x,$y ${hex(color)}" + if (shadow) " shadow" else "")

    fun blit(
        pipeline: String, texture: Identifier, x: Int, y: Int, u: Float, v: Float, width: Int, height: Int,
        uWidth: Int, vHeight: Int, textureWidth: Int, textureHeight: Int, color: Int
    ) = record("blit $texture $x,$y ${width}x$height from $u,$v ${uWidth}x$vHeight of ${textureWidth}x$textureHeight ${hex(color)}")

    /** Records where the 16 px item lands on screen, and its size there, after the pose. */
    fun renderItem(stack: ItemStack, x: Int, y: Int) {
        val from = pose.transformPosition(x.toFloat(), y.toFloat(), Vector2f())
        val to = pose.transformPosition(x + 16f, y + 16f, Vector2f())
        record("item ${stack.item.id} ${from.x.toInt()},${from.y.toInt()} ${(to.x - from.x).toInt()}x${(to.y - from.y).toInt()}")
    }

    private fun record(call: String) {
        calls += if (stratum == 0) call else "[$stratum] $call"
    }

    private fun hex(color: Int) = "#%08X".format(color)
}
