package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * One stored setting: its DataStore key and the value a read gives while nothing is stored.
 */
class SettingKey<T>(@JvmField val key: Preferences.Key<T>, @JvmField val defaultValue: T)
