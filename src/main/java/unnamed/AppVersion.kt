package unnamed

/**
 * Missing leading numbers become -1. AppVersion() has major, minor and patch all -1 and prints
 * "unknown".
 */
abstract class AppVersion(vararg numbers: Int) {
    private val numbers: IntArray
    private val major: Int
    private val minor: Int
    private val patch: Int
    private val extraParts: List<Int>

    /** Create an `AppVersion` from the given version numbers.  */
    init {
        this.numbers = numbers
        (numbers.getOrNull(0) ?: -1).also { major = it }
        (numbers.getOrNull(1) ?: -1).also { minor = it }
        (numbers.getOrNull(2) ?: -1).also { patch = it }

        // If present, store every version number after the first three
        extraParts = if (numbers.size > 3) {
            // toList copies the tail, so extraParts does not follow later writes to numbers.
            numbers.asList().subList(3, numbers.size).toList()
        } else {
            emptyList()
        }
    }

    /**
     * Compares major, then minor, then patch, ignoring extra parts. 2.1.0 is at least 1.9.9 and at
     * least 2.1.0.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        return when {
            this.major > major -> true
            this.major < major -> false
            this.minor > minor -> true
            this.minor < minor -> false
            this.patch < patch -> false
            else -> true
        }
    }

    /** Check if this version is at least the specified version. */
    fun isAtLeastVersion(version: AppVersion): Boolean {
        return isAtLeast(version.major, version.minor, version.patch)
    }

    /** Check if this version is at most the specified version. */
    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        return when {
            this.major < major -> true
            this.major > major -> false
            this.minor < minor -> true
            this.minor > minor -> false
            this.patch > patch -> false
            else -> true
        }
    }

    /** Check if this version is compatible with the specified `ourVersion`.  */
    fun isCompatibleWith(ourVersion: AppVersion): Boolean {
        // 0.3 is compatible only with a 0.3 version. 1.2 is compatible with 1.2 up to any 1.x, but
        // not with 1.1 or 2.0.
        return if (major == 0) {
            // If the major version is 0, the minor version must match
            ourVersion.major == 0 && minor == ourVersion.minor
        } else {
            // Otherwise make sure the major version is the same and this version's minor version is not newer
            major == ourVersion.major && minor <= ourVersion.minor
        }
    }

    /** Get an `IntArray` with this version's numbers.  */
    fun getNumbers(): IntArray {
        // Returns the backing array, so writes into it change toString but not major, minor or
        // patch.
        return numbers
    }

    /** Get this version's major version number, or -1 if it has not been set.  */
    fun getMajor(): Int {
        return major
    }

    /** Get this version's minor version number, or -1 if it has not been set.  */
    fun getMinor(): Int {
        return minor
    }

    override fun equals(other: Any?): Boolean {
        return (other != null &&
                javaClass == other.javaClass &&
                major == (other as AppVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraParts == other.extraParts)
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraParts.hashCode()
        return result
    }

    override fun toString(): String {
        // Stops at the first -1, so later parts are dropped: [1, -1, 3] prints "1".
        val numbers = getNumbers().takeWhile { it != -1 }
        return if (numbers.isEmpty()) "unknown" else numbers.joinToString(".")
    }

    companion object {

    }
}
