// Stand-in for Facebook Login's access token (not served): the token of a stand-in sign-in.
package com.facebook

class AccessToken(val token: String, val userId: String)
