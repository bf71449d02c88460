/*
 * Forwards data, signature and name setters to a held ProtoMessage.Builder; instances come only
 * from create.
 */
package unnamed

class ProtoBuilderWrapper private constructor(private val builder: ProtoMessage.Builder) {

    companion object {
        fun create(builder: ProtoMessage.Builder) = ProtoBuilderWrapper(builder)
    }

    fun setData(value: com.google.protobuf.f) {
        builder.setData(value)
    }

    fun setSignature(value: com.google.protobuf.f) {
        builder.setSignature(value)
    }

    fun setName(value: String) {
        builder.setName(value)
    }

    /**
     * Builds from the same held builder each time, so values set earlier carry into every later
     * build.
     */
    fun build(): ProtoMessage = builder.build()
}
