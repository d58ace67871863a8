package belnetia.minecraft.kotlin.bukkit

import org.bukkit.configuration.file.YamlConfiguration
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A section of a config file: its path is its parent's path and its name.
 */
open class ConfigSection(parent: ConfigSection?, name: String) {
    private val path: String = if (parent == null || parent.path.isEmpty()) name else "${parent.path}.$name"
    internal val file: Config = parent?.file ?: this as Config

    internal fun key(key: String) = if (path.isEmpty()) key else "$path.$key"
}

/**
 * A YAML config file, the root section. Its delegates read a key in the section that declares the property.
 */
open class Config(private val fileName: String) : ConfigSection(null, "") {
    private lateinit var folder: File
    internal lateinit var values: YamlConfiguration

    fun load(folder: File) {
        this.folder = folder
        values = YamlConfiguration.loadConfiguration(File(folder, fileName))
    }

    companion object {
        fun int(key: String) = ReadOnlyProperty<ConfigSection, Int> { section, _ ->
            section.file.values.getInt(section.key(key))
        }

        fun stringList(key: String) = ReadOnlyProperty<ConfigSection, List<String>> { section, _ ->
            section.file.values.getStringList(section.key(key))
        }

        // Assigning sets the value and saves the file.
        fun string(key: String) = object : ReadWriteProperty<ConfigSection, String> {
            override fun getValue(thisRef: ConfigSection, property: KProperty<*>): String =
                thisRef.file.values.getString(thisRef.key(key)).orEmpty()

            override fun setValue(thisRef: ConfigSection, property: KProperty<*>, value: String) = with(thisRef.file) {
                values.set(thisRef.key(key), value)
                values.save(File(folder, fileName))
            }
        }
    }
}
