/*
 * Runs the update check against a local version list, reached through the veinminer.updateUrl
 * system property. It checks which entry the check names, that an up-to-date or unknown installed
 * version gives null, and that a missing list gives null rather than an exception.
 */
package de.evdetor.veinminerClient

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ClientLifecycleTest {
    @Test
    fun `names the newest version for this loader and game version only when it differs`(@TempDir dir: File) {
        val list = dir.resolve("versions.json")
        list.writeText(
            """[
                {"version_number": "2.1.0", "loaders": ["neoforge"], "game_versions": ["1.21.11"]},
                {"version_number": "2.0.0", "loaders": ["fabric"], "game_versions": ["1.21.10"]},
                {"version_number": "1.5.0", "loaders": ["neoforge", "fabric"], "game_versions": ["1.21.11"], "files": []},
                {"version_number": "1.0.0", "loaders": ["fabric"], "game_versions": ["1.21.11"]}
            ]"""
        )
        System.setProperty("veinminer.updateUrl", list.toURI().toString())
        // 2.1.0 is skipped for its loader and 2.0.0 for its game version, so 1.5.0 is the first
        // match; its extra files key is dropped because unknown keys are ignored.
        assertEquals("1.5.0", ClientLifecycle.checkForUpdates("fabric", "1.21.11", "1.0.0"))
        assertNull(ClientLifecycle.checkForUpdates("fabric", "1.21.11", "1.5.0"))
        assertNull(ClientLifecycle.checkForUpdates("fabric", "1.21.11", null))

        System.setProperty("veinminer.updateUrl", dir.resolve("missing.json").toURI().toString())
        assertNull(ClientLifecycle.checkForUpdates("fabric", "1.21.11", "1.0.0"))
    }
}
