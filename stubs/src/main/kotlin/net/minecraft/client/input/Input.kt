/* Stand-in for Minecraft's input events: a key press by its GLFW key code, and a mouse click. */
package net.minecraft.client.input

import org.lwjgl.glfw.GLFW

class KeyEvent(val key: Int) {
    val isUp get() = key == GLFW.GLFW_KEY_UP
    val isDown get() = key == GLFW.GLFW_KEY_DOWN
    val isEscape get() = key == GLFW.GLFW_KEY_ESCAPE
    val isCycleFocus get() = key == GLFW.GLFW_KEY_TAB
}

class MouseButtonInfo(private val button: Int) {
    fun button() = button
}

class MouseButtonEvent(private val x: Double, private val y: Double, private val buttonInfo: MouseButtonInfo) {
    fun x() = x
    fun y() = y
    fun buttonInfo() = buttonInfo
    fun button() = buttonInfo.button()
}
