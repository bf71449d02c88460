package unnamed

/**
 * Produces a value of type [T] from an [AnnotationClassRef].
 */
public interface Resolver<T> {
    public fun resolve(annotationClassRef: AnnotationClassRef): T
    public companion object {
        /**
         * Created once and shared; every provider() call returns this instance.
         */
        private val emptyProvider = ConstantProvider(Emitters.empty())

        public fun provider(): Resolver<*> {
            return emptyProvider
        }
    }
}
