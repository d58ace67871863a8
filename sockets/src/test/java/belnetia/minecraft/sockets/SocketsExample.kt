package belnetia.minecraft.sockets

import belnetia.minecraft.sockets.bukkit.Config as BukkitConfig
import belnetia.minecraft.sockets.bukkit.SocketConfig as BukkitSocket
import belnetia.minecraft.sockets.bungee.Config as BungeeConfig
import belnetia.minecraft.sockets.bungee.SocketConfig as BungeeSocket
import java.io.File

// Example: reads a socket of a folder's config.yml on both flavours and reassigns its key.
fun main(args: Array<String>) {
    val folder = File(args[0])
    BukkitConfig.load(folder)
    BukkitSocket(args[1]).run { println("bukkit: $port $key $peers"); key += "-bukkit" }
    BungeeConfig.load(folder)
    BungeeSocket(args[1]).run { println("bungee: $port $key $peers"); key += "-bungee" }
    println(File(folder, "config.yml").readText())
}
