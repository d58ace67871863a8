package belnetia.minecraft.sockets.bungee

/** The sockets plugin's config.yml, which the plugin loads from its data folder. */
object Config : belnetia.minecraft.kotlin.bungee.Config("config.yml")
