/*
 * Gives every Context a userDataStore property: one DataStore per process, stored in user.pb and
 * using UserPreferencesSerializer.
 */
@file:JvmName("UserPreferencesSerializerKt")

package sg.elrazo.commonmodule.datastores

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.userDataStore: DataStore<User> by dataStore(
    fileName = "user.pb",
    serializer = UserPreferencesSerializer
)
