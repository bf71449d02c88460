package unnamed

/**
 * A function member.
 * @param R the type this function returns.
 */
interface FunctionMember<R> : CallableMember<R>, FunctionBase<R> {

    /**
     * If the function is a suspend function
     */
    override fun isSuspend(): kotlin.Boolean

    /**
     * If the function is an inline function
     */
    fun isInline(): kotlin.Boolean

    /**
     * If the function is an external function
     */
    fun isExternal(): kotlin.Boolean

    /**
     * If the function is an operator function
     */
    fun isOperator(): kotlin.Boolean

    /**
     * If the function is an infix function
     */
    fun isInfix(): kotlin.Boolean
}
