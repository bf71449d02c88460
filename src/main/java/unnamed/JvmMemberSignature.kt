/*
 * Models a JVM member signature as either a method or a field, each holding a name and a
 * descriptor. The sealed base fixes toString to asString, so each subclass controls its printed
 * form. Equality and hashing compare the name and descriptor only within the same subclass, so a
 * Method and a Field with equal parts never compare equal.
 */
package unnamed

/**
 * The private constructor limits subclasses to the two nested ones.
 */
sealed class JvmMemberSignature private constructor() {
    abstract fun asString(): String
    abstract val desc: String
    abstract val name: String
    final override fun toString(): String {
        return this.asString()
    }

    class Method(override val name: String, override val desc: String) : JvmMemberSignature() {
        /**
         * Joins the name and descriptor with no separator, so name foo and desc (I)V give foo(I)V.
         */
        override fun asString(): String {
            return this.name + this.desc
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is Method) {
                return false
            } else {
                if (this.name != other.name) {
                    return false
                } else if (this.desc != other.desc) {
                    return false
                }

                return true
            }
        }

        override fun hashCode(): Int {
            return this.name.hashCode() * 31 + this.desc.hashCode()
        }
    }

    class Field(override val name: String, override val desc: String) : JvmMemberSignature() {
        override fun asString(): String {
            return "${this.name}:${this.desc}"
        }

        val fieldName: String
            get() {
                return this.name
            }
        val fieldDesc: String
            get() {
                return this.desc
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is Field) {
                return false
            } else {
                if (this.name != other.name) {
                    return false
                } else if (this.desc != other.desc) {
                    return false
                }

                return true
            }
        }

        override fun hashCode(): Int {
            return this.name.hashCode() * 31 + this.desc.hashCode()
        }
    }
}
