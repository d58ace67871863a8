/*
 * Binds one named socket entry beneath the sockets section to its port, key and peer list.
 */
package belnetia.minecraft.sockets.bukkit

import belnetia.minecraft.kotlin.bukkit.Config
import belnetia.minecraft.kotlin.bukkit.ConfigSection

class SocketConfig(name: String) : ConfigSection(SocketsConfig, name) {

    val port by Config.int("port")

    /**
     * Only key is var, so its delegate must support assignment as well as reading.
     */
    var key by Config.string("key")

    val peers by Config.stringList("peers")

}
