/* Stand-in for Minecraft's resource id, namespace:path, with the game's character rules. */
package net.minecraft.resources

data class Identifier(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        private fun validNamespace(c: Char) = c in 'a'..'z' || c in '0'..'9' || c in "_-."
        private fun validPath(c: Char) = validNamespace(c) || c == '/'

        @JvmStatic
        fun fromNamespaceAndPath(namespace: String, path: String): Identifier =
            tryBuild(namespace, path) ?: throw IllegalArgumentException("Not a valid id: $namespace:$path")

        /** Reads namespace:path, with minecraft as the namespace when none is given; null when invalid. */
        @JvmStatic
        fun tryParse(id: String): Identifier? {
            val colon = id.indexOf(':')
            return if (colon < 0) tryBuild("minecraft", id) else tryBuild(id.substring(0, colon).ifEmpty { "minecraft" }, id.substring(colon + 1))
        }

        private fun tryBuild(namespace: String, path: String) =
            Identifier(namespace, path).takeIf { namespace.all(::validNamespace) && path.all(::validPath) }
    }
}
