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

    private fun writeConfig() = File(folder, "config.yml").writeText(
        """
        sockets:
          lobby:
            port: 4000
            key: alpha
            peers: [game]
          game:
            port: 4001
            key: beta
            peers: [lobby, proxy]
        """.trimIndent()
    )

    @Test
    fun `bukkit sockets read their own section and save a reassigned key`() {
        writeConfig()
        BukkitConfig.load(folder)
        val lobby = BukkitSocket("lobby")
        val game = BukkitSocket("game")
        assertEquals(listOf(4000, "alpha", listOf("game")), listOf(lobby.port, lobby.key, lobby.peers))
        assertEquals(listOf(4001, "beta", listOf("lobby", "proxy")), listOf(game.port, game.key, game.peers))
        game.key = "gamma"
        BukkitConfig.load(folder)
        assertEquals(listOf("alpha", "gamma"), listOf(lobby.key, game.key))
    }

    @Test
    fun `bungee sockets read their own section and save a reassigned key`() {
        writeConfig()
        BungeeConfig.load(folder)
        val lobby = BungeeSocket("lobby")
        val game = BungeeSocket("game")
        assertEquals(listOf(4000, "alpha", listOf("game")), listOf(lobby.port, lobby.key, lobby.peers))
        assertEquals(listOf(4001, "beta", listOf("lobby", "proxy")), listOf(game.port, game.key, game.peers))
        game.key = "gamma"
        BungeeConfig.load(folder)
        assertEquals(listOf("alpha", "gamma"), listOf(lobby.key, game.key))
    }
}
