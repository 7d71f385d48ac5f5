/*
 * Counts the user as logged in when the stored token is non-empty, blocking the calling thread
 * while it is read.
 */
package sg.elrazo.loginmodule.viewmodel

import kotlinx.coroutines.runBlocking
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.datastores.DataStores

class SplashViewModel:CommonViewModel() {
    fun isLogin():Boolean{
        return runBlocking {
            DataStores.getToken()
        }.isNotEmpty()
    }
}
