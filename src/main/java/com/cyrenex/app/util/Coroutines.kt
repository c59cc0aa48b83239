package com.cyrenex.app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Coroutines {
    // the main operation will be on main thread and inside that main thread we can call anyThread
    fun main(work: suspend (()->Unit))= CoroutineScope(Dispatchers.Main).launch{work()}

    // the main operation will be on io thread and inside that io thread we can anyThread
    fun io(work: suspend (()->Unit))= CoroutineScope(Dispatchers.IO).launch{work()}

}
