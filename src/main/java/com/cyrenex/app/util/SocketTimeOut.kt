/*
 * Defines another IOException subtype constructed from just a message string.
 */
package com.cyrenex.app.util

import java.io.IOException

class SocketTimeOut(message: String):IOException(message)
