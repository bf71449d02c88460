// Stand-in for the Facebook Graph API's response (not served).
package com.facebook

import org.json.JSONObject

class GraphResponse(val jsonObject: JSONObject?)
