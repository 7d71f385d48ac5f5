/*
 * Keeps the signed-in user's token, email, condo name and isIU flag in the app-wide User proto
 * DataStore, reached through BaseApplication.appContext. Each setter runs updateData and copies
 * the stored User through its builder, so the other fields keep their values. Each getter reads
 * one snapshot and returns an empty string or false if reading throws.
 */
package sg.elrazo.commonmodule.datastores

import kotlinx.coroutines.flow.first
import sg.elrazo.commonmodule.BaseApplication

object DataStores {

    suspend fun setToken(token: String) {
        BaseApplication.appContext.userDataStore.updateData {
            it.toBuilder().setToken(token).build()
        }
    }

    suspend fun getToken(): String {
        return try {
            // first() suspends until the store emits its current User and then stops collecting. A
            // CorruptionException raised by UserPreferencesSerializer for an unreadable file is
            // caught here and gives "".
            BaseApplication.appContext.userDataStore.data.first().token
        } catch (e: Exception) {
            ""
        }
    }

    suspend fun setEmail(email: String) {
        BaseApplication.appContext.userDataStore.updateData {
            it.toBuilder().setEmail(email).build()
        }
    }

    suspend fun getEmail(): String {
        return try {
            BaseApplication.appContext.userDataStore.data.first().email
        } catch (e: Exception) {
            ""
        }
    }

    suspend fun setCondoName(condoName: String) {
        BaseApplication.appContext.userDataStore.updateData {
            it.toBuilder().setCondoName(condoName).build()
        }
    }

    suspend fun getCondoName(): String {
        return try {
            BaseApplication.appContext.userDataStore.data.first().condoName
        } catch (e: Exception) {
            ""
        }
    }

    suspend fun setIsIU(isIU: Boolean) {
        BaseApplication.appContext.userDataStore.updateData {
            it.toBuilder().setIsIU(isIU).build()
        }
    }

    suspend fun getIsIU(): Boolean {
        return try {
            BaseApplication.appContext.userDataStore.data.first().isIU
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The builder's clear() resets every field to its proto default, so the getters then return
     * empty strings and false.
     */
    suspend fun clear() {
        BaseApplication.appContext.userDataStore.updateData {
            it.toBuilder().clear().build()
        }
    }

}
