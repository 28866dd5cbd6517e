/*
 * Pairs a master key with fixed key and value encryption schemes for encrypted shared preferences;
 * equality and copy use only key.
 */
package app.config

import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey

data class SharedPrefsMasterKey(
    val key: MasterKey,
) {
    val keyEncryptionScheme = PrefKeyEncryptionScheme.AES256_SIV
    val valueEncryptionScheme = PrefValueEncryptionScheme.AES256_GCM
}
