/*
 * Presents a loaded JVM class as a BinaryClass by reading its header and annotations through
 * reflection, so the contents bytes are ignored. create first feeds the class's annotations to a
 * ClassHeaderReader, and builds an instance only from a header that reader produced.
 */
package unnamed

class ReflectClassSource private constructor(
    val klass: Class<*>,
    private val header: ClassHeader
) : BinaryClass {
    override fun getClassHeader(): ClassHeader = header

    override fun getClassId(): ClassId = klass.toClassId()

    override fun loadClassAnnotations(visitor: BinaryClass.AnnotationVisitor, contents: ByteArray?) {
        ReflectAnnotationSource.loadClassAnnotations(klass, visitor)
    }

    override fun visitMembers(visitor: BinaryClass.MemberVisitor, contents: ByteArray?) {
        ReflectAnnotationSource.visitMembers(klass, visitor)
    }

    /**
     * Equality and hashCode use only the wrapped Class, whatever the header holds.
     */
    override fun equals(other: Any?) = other is ReflectClassSource && klass == other.klass

    /**
     * Turns the binary name into a path, e.g. a.b.C$D gives a/b/C$D.class.
     */
    override fun getLocation() = klass.name.replace('.', '/') + ".class"

    override fun hashCode() = klass.hashCode()

    override fun toString() = ReflectClassSource::class.java.name + ": " + klass

    companion object {
        /** Returns null when the class carries no readable header. */
        fun create(klass: Class<*>): ReflectClassSource? {
            val headerReader = ClassHeaderReader()

            ReflectAnnotationSource.loadClassAnnotations(klass, headerReader)

            val header = headerReader.createHeader() ?: return null

            return ReflectClassSource(klass, header)
        }
    }
}
