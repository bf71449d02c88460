package unnamed

/**
 * Null when the unwrapped type lacks the marker or is not nullable.
 */
fun TypeBase.getMarkedNullableSimpleType(): NullabilityMarkedType? {
    val unwrappedType = this.getUnwrapped()
    // Check if the unwrapped type is a NullabilityMarkedType and is marked as nullable
    return (unwrappedType as? NullabilityMarkedType)?.takeIf { it.isMarkedNullable() }
}

fun TypeBase.isMarkedNullableSimpleType(): Boolean {
    val unwrappedType = this.getUnwrapped()
    return (unwrappedType as? NullabilityMarkedType)?.isMarkedNullable() ?: false
}
