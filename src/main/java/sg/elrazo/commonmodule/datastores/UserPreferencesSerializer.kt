/*
 * Converts the stored User protobuf to and from bytes for DataStore, using the generated parseFrom
 * and writeTo. DataStore uses defaultValue when no file exists yet.
 */
package sg.elrazo.commonmodule.datastores

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object UserPreferencesSerializer : Serializer<User> {
    override val defaultValue: User = User.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): User {
        try {
            return User.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException marks the file as damaged for DataStore, so a bad
            // file is reported as corrupt rather than as a parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: User, output: OutputStream) = t.writeTo(output)
}
