/*
 * Wraps one string key built from a member name and descriptor, so that signatures compare and
 * hash by value. The constructor is private, so instances come only from the companion factories.
 * These either concatenate name and descriptor directly or join them with '#'. withIndex appends
 * '@' and an index to an existing key.
 */
package unnamed

internal class MemberSignature private constructor(signature: String) {
    val signature: String

    init {
        this.signature = signature
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MemberSignature) return false

        // Equality compares only the key string, matching hashCode, so two instances built from
        // the same parts are interchangeable as map keys.
        if (!signature.equals(o.signature)) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return "MemberSignature(signature=$signature)"
    }

    companion object {
        fun fromMethodNameAndDesc(name: String, desc: String): MemberSignature {
            return MemberSignature("$name#$desc")
        }

        /**
         * Each on3 subtype picks a join style: b concatenates c() and b() directly, while a puts
         * '#' between them, so the same parts give different keys per subtype.
         */
        fun create(signature: on3): MemberSignature = when (signature) {
            is on3.b -> fromNameAndDesc(signature.c(), signature.b())
            is on3.a -> fromMethodNameAndDesc(signature.c(), signature.b())
        }

        fun fromProtoMethod(nameResolver: iv4, signature: vn3.c): MemberSignature {
            return fromNameAndDesc(nameResolver.getString(signature.t()), nameResolver.getString(signature.s()))
        }

        fun fromNameAndDesc(name: String, desc: String): MemberSignature {
            return MemberSignature(name + desc)
        }

        /**
         * Example: key 'foo(I)V' with index 2 becomes 'foo(I)V@2'.
         */
        fun withIndex(signature: MemberSignature, index: Int): MemberSignature = MemberSignature("${signature.signature}@$index")
    }
}
