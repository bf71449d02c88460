package unnamed

// True when the Android framework classes can be loaded.
val isAndroid = runCatching {
    // Fails off Android, such as in plain JVM tests.
    Class.forName("android.os.Build")
}.isSuccess
