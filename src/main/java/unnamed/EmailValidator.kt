package unnamed

import android.util.Patterns

/** Checks the e-mail or account field of a withdrawal. */
object EmailValidator {
    fun isValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
