/*
 * The single sockets section under Config that every bukkit SocketConfig uses as its parent.
 */
package belnetia.minecraft.sockets.bukkit

import belnetia.minecraft.kotlin.bukkit.ConfigSection

object SocketsConfig : ConfigSection(Config, "sockets")
