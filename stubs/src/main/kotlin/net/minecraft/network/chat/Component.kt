/* Stand-in for Minecraft's chat text: literal text with appended parts and a colour. */
package net.minecraft.network.chat

interface Component {
    fun getString(): String

    companion object {
        @JvmStatic
        fun literal(text: String) = MutableComponent(text)
    }
}

class MutableComponent(private val text: String) : Component {
    private val siblings = mutableListOf<Component>()
    /**
     * Colour is a bare Int here, while Minecraft keeps it in the component's Style.
     */
    var color: Int? = null
        private set

    fun append(text: String) = append(Component.literal(text))

    fun append(sibling: Component): MutableComponent {
        siblings += sibling
        return this
    }

    fun withColor(color: Int): MutableComponent {
        this.color = color
        return this
    }

    override fun getString(): String = text + siblings.joinToString("") { it.getString() }
}
