package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

internal fun ClassId.toJavaClassName(): String = toJavaBinaryName(this)

// Builds a binary class name: nested class names are joined with '$', e.g. Map.Entry -> Map$Entry
internal fun toJavaBinaryName(id: ClassId): String {
    val classNamesSeparatedByDots = id.relativeClassName.asString()
    val classNamesSeparatedByDollars = classNamesSeparatedByDots.replace('.', '$')
    // When id.packageFqName.isRoot holds, the name is returned without a package prefix.
    if (id.packageFqName.isRoot) return classNamesSeparatedByDollars
    return "${id.packageFqName}.$classNamesSeparatedByDollars"
}
