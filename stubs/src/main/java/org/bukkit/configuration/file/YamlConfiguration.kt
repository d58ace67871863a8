// Stand-in for Bukkit's YamlConfiguration, which is not served: the members that the bukkit config
// helper calls, on BungeeCord's config library.
package org.bukkit.configuration.file

import net.md_5.bungee.config.Configuration
import net.md_5.bungee.config.ConfigurationProvider
import java.io.File

class YamlConfiguration private constructor(private val values: Configuration) {

    fun getInt(path: String) = values.getInt(path)
    fun getString(path: String): String? = values.getString(path, null)
    fun getStringList(path: String): List<String> = values.getStringList(path)
    fun set(path: String, value: Any?) = values.set(path, value)
    fun save(file: File) = yaml.save(values, file)

    companion object {
        private val yaml = ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration::class.java)

        @JvmStatic
        fun loadConfiguration(file: File) = YamlConfiguration(yaml.load(file))
    }
}
