// Stand-in for the com.sw.common.net network helpers, written for this project.
package com.sw.common.net

/** A failed request: [code] is the HTTP status (or the caller's own code), the message says why. */
class ApiException(val code: Int, msg: String) : RuntimeException(msg)
