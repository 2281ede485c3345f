/* Stand-in for Minecraft's render pipelines: nothing is rendered, so a pipeline is only its name. */
package net.minecraft.client.renderer

object RenderPipelines {
    const val GUI_TEXTURED = "gui_textured"
}
