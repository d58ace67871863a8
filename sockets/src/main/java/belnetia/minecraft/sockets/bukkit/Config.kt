package belnetia.minecraft.sockets.bukkit

/** The sockets plugin's config.yml, which the plugin loads from its data folder. */
object Config : belnetia.minecraft.kotlin.bukkit.Config("config.yml")
