/*
 * The bungee sockets section, parent of each bungee SocketConfig.
 */
package belnetia.minecraft.sockets.bungee

import belnetia.minecraft.kotlin.bungee.ConfigSection

object SocketsConfig : ConfigSection(Config, "sockets")
