/*
 * Plays the game's part around the mod: starts the client as Fabric does, draws one HUD frame,
 * then uses the config widgets as a config screen would and prints what each did.
 */
package de.evdetor.veinminerClient.example

import de.evdetor.veinminerClient.config.ClientPatternConfig
import de.evdetor.veinminerClient.config.PatternIconButton
import de.evdetor.veinminerClient.config.SuggestionDropdown
import de.evdetor.veinminerClient.config.WhitelistChip
import de.evdetor.veinminerClient.config.WhitelistStatus
import java.io.File
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.input.KeyEvent
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.client.input.MouseButtonInfo
import org.lwjgl.glfw.GLFW

private fun click(x: Int, y: Int, button: Int) = MouseButtonEvent(x.toDouble(), y.toDouble(), MouseButtonInfo(button))

private fun printDraws(title: String, graphics: GuiGraphics) {
    println(title)
    graphics.calls.forEach { println("  $it") }
}

/** The first argument, when given, is the game version to start as. */
fun main(args: Array<String>) {
    Minecraft(args.firstOrNull() ?: "1.21.11", File("example/target/game"))
    FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
    val frame = GuiGraphics(320, 240)
    HudElementRegistry.elements.values.forEach { it.extractRenderState(frame) }
    printDraws("HUD frame of ${HudElementRegistry.elements.keys}:", frame)

    val pattern = ClientPatternConfig.settings.patterns.first()
    val tile = PatternIconButton(pattern, { println("tile: ${pattern.id} selected") }, { println("tile: change the icon of ${pattern.id}") }) {
        pattern.enabled = !pattern.enabled
        println("tile: ${pattern.id} enabled = ${pattern.enabled}")
    }
    // Left, right, middle, then a side button, which the tile does not take.
    for (button in 0..3) println("tile: button $button taken = ${tile.mouseClicked(click(10, 10, button), false)}")
    printDraws("tile drawn while disabled and hovered:", GuiGraphics(320, 240).also { tile.render(it, 10, 10, 0f) })

    val box = EditBox(10, 200, 120, 20)
    val dropdown = SuggestionDropdown(box, { 240 }, { true }, { _, selected -> if (selected) 0xFF_FFFF55.toInt() else -1 }) {
        box.value = it
        println("dropdown: clicked $it")
    }
    println("dropdown: Tab with no list shown taken = ${dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_TAB))}")
    box.value = "minecraft:d"
    dropdown.update(listOf("minecraft:diamond_ore", "minecraft:deepslate_diamond_ore", "#minecraft:logs"))
    println("dropdown: typed \"${box.value}\", ghost text \"${box.suggestion()}\"")
    dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_DOWN))
    println("dropdown: Down, ghost text \"${box.suggestion()}\"")
    dropdown.handleKey(KeyEvent(GLFW.GLFW_KEY_TAB))
    println("dropdown: Tab, value \"${box.value}\", shown = ${dropdown.visible()}")
    dropdown.update(listOf("minecraft:diamond_ore", "#minecraft:logs"))
    printDraws("dropdown drawn (flipped above the field, near the bottom):", GuiGraphics(320, 240).also { dropdown.extract(it, 0, 0) })
    // The list spans y 175 to 199 above the field, 11 px a row below a 1 px border: 190 is the second.
    dropdown.clicked(click(20, 190, 0))

    val chip = WhitelistChip("minecraft:diamond_ore", WhitelistStatus(WhitelistStatus.State.PARTIAL)) { println("chip: removed") }
    println("chip: width ${chip.width}, tooltip \"${chip.getTooltip()?.message?.getString()}\"")
    chip.mouseClicked(click(chip.width - 1, 5, 0), false)
}
