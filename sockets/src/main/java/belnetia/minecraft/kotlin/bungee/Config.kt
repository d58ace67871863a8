/*
 * Gives config sections Kotlin property delegates over BungeeCord's YAML config library. Every
 * section reaches the root Config's loaded values through a dotted path. Reads go to those values
 * on each access. Assigning a string sets the value and saves the whole file through the shared
 * YAML provider.
 */
package belnetia.minecraft.kotlin.bungee

import net.md_5.bungee.config.Configuration
import net.md_5.bungee.config.ConfigurationProvider
import net.md_5.bungee.config.YamlConfiguration
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A section of a config file: its path is its parent's path and its name. */
open class ConfigSection(parent: ConfigSection?, name: String) {
    internal val file: Config = parent?.file ?: this as Config
    /**
     * Empty names are dropped, so the root adds nothing: a child "sockets" of the root has the
     * path "sockets", and its child "game" has "sockets.game".
     */
    private val path: String = listOfNotNull(parent?.path, name).filter(String::isNotEmpty).joinToString(".")

    internal fun key(key: String) = if (path.isEmpty()) key else "$path.$key"
}

/** A YAML config file, the root section. Delegates read keys of the declaring section; assigning saves. */
open class Config(private val fileName: String) : ConfigSection(null, "") {
    private lateinit var folder: File
    /**
     * Set by load, so reading a delegate before load throws because the property is still
     * uninitialized.
     */
    internal lateinit var values: Configuration

    fun load(folder: File) {
        this.folder = folder
        values = yaml.load(File(folder, fileName))
    }

    companion object {
        /**
         * Load and every save share this one YAML provider.
         */
        private val yaml = ConfigurationProvider.getProvider(YamlConfiguration::class.java)

        fun int(key: String) = ReadOnlyProperty<ConfigSection, Int> { s, _ -> s.file.values.getInt(s.key(key)) }

        fun stringList(key: String) =
            ReadOnlyProperty<ConfigSection, List<String>> { s, _ -> s.file.values.getStringList(s.key(key)) }

        fun string(key: String) = object : ReadWriteProperty<ConfigSection, String> {
            override fun getValue(thisRef: ConfigSection, property: KProperty<*>): String =
                thisRef.file.values.getString(thisRef.key(key))

            override fun setValue(thisRef: ConfigSection, property: KProperty<*>, value: String) = with(thisRef.file) {
                values.set(thisRef.key(key), value)
                yaml.save(values, File(folder, fileName))
            }
        }
    }
}
