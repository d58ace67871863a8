/*
 * Runs one scenario against both config flavours. It writes a config.yml with two socket sections,
 * loads it and reads each socket's port, key and peers. It then reassigns one key, reloads from
 * disk and confirms that only that section changed.
 */
package belnetia.minecraft.sockets

import belnetia.minecraft.sockets.bukkit.Config as BukkitConfig
import belnetia.minecraft.sockets.bukkit.SocketConfig as BukkitSocket
import belnetia.minecraft.sockets.bungee.Config as BungeeConfig
import belnetia.minecraft.sockets.bungee.SocketConfig as BungeeSocket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class SocketConfigTest {

    @TempDir
    lateinit var folder: File

    /**
     * Each flavour's Config is a single object, so each load replaces its folder and values.
     */
    private fun check(load: (File) -> Unit, read: (String) -> List<Any>, rekey: (String) -> Unit) {
        File(folder, "config.yml").writeText("sockets: {lobby: {port: 1, key: a, peers: [x]}, game: {port: 2, key: b, peers: [y, z]}}")
        load(folder)
        assertEquals(listOf(1, "a", listOf("x")), read("lobby"))
        assertEquals(listOf(2, "b", listOf("y", "z")), read("game"))
        // Reloading afterwards proves the assignment reached the file, and the unchanged lobby key
        // shows the save kept the other section.
        rekey("c")
        load(folder)
        assertEquals(listOf("a", "c"), listOf(read("lobby")[1], read("game")[1]))
    }

    @Test
    fun `bukkit sockets read their own section and save a reassigned key`() = check(
        BukkitConfig::load, { BukkitSocket(it).run { listOf(port, key, peers) } }, { BukkitSocket("game").key = it }
    )

    @Test
    fun `bungee sockets read their own section and save a reassigned key`() = check(
        BungeeConfig::load, { BungeeSocket(it).run { listOf(port, key, peers) } }, { BungeeSocket("game").key = it }
    )
}
