package unnamed

data class IncompatibleVersionError<T>(
    val actualVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: ah0
) {
    /**
     * The printed name is IncompatibleVersionErrorData.
     */
    override fun toString(): String {
        return "IncompatibleVersionErrorData(actualVersion=$actualVersion, expectedVersion=$expectedVersion, filePath=$filePath, classId=$classId)"
    }
}
