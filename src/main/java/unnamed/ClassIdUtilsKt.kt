package unnamed

internal fun ah0.toJavaClassName(): String = toJavaBinaryName(this)

// Builds a binary class name: nested class names are joined with '$', e.g. Map.Entry -> Map$Entry
internal fun toJavaBinaryName(id: ah0): String {
    val classNamesSeparatedByDots = id.i().b()
    val classNamesSeparatedByDollars = classNamesSeparatedByDots.replace('.', '$')
    // When id.h().d() holds, the name is returned without a package prefix.
    if (id.h().d()) return classNamesSeparatedByDollars
    return "${id.h()}.$classNamesSeparatedByDollars"
}
