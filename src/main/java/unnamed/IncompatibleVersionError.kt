/*
 * Holds a version mismatch for a class: the found and expected versions, the file path and the
 * class ID.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class IncompatibleVersionError<T>(
    val actualVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: ClassId
) {
    override fun toString(): String {
        return "IncompatibleVersionErrorData(actualVersion=$actualVersion, expectedVersion=$expectedVersion, filePath=$filePath, classId=$classId)"
    }
}
