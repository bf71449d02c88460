// Stand-in for Facebook Login's result (not served).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
