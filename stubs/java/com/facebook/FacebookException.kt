// Stand-in for Facebook Login's error (not served).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
