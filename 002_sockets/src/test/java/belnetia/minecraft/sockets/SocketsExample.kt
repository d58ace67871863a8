package belnetia.minecraft.sockets

import belnetia.minecraft.sockets.bukkit.Config as BukkitConfig
import belnetia.minecraft.sockets.bukkit.SocketConfig as BukkitSocket
import belnetia.minecraft.sockets.bungee.Config as BungeeConfig
import belnetia.minecraft.sockets.bungee.SocketConfig as BungeeSocket
import java.io.File

// Example: loads both flavours from a folder holding a config.yml, prints a socket and reassigns its key.
fun main(args: Array<String>) {
    val (folder, name) = args.let { File(it[0]) to it[1] }
    BukkitConfig.load(folder)
    val onBukkit = BukkitSocket(name)
    println("bukkit: port ${onBukkit.port}, key ${onBukkit.key}, peers ${onBukkit.peers}")
    onBukkit.key += "-bukkit"
    BungeeConfig.load(folder)
    val onBungee = BungeeSocket(name)
    println("bungee: port ${onBungee.port}, key ${onBungee.key}, peers ${onBungee.peers}")
    onBungee.key += "-bungee"
    println(File(folder, "config.yml").readText())
}
