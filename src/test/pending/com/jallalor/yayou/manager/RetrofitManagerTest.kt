// Issue 5's network test, kept out of the build until RetrofitManager compiles: it waits on UserInfoManager,
// which imports ui.activity.user.LoginActivity (still excluded). Move it to src/test/java/com/jallalor/yayou/manager/
// then; it passed here with a placeholder LoginActivity (and together with stubs/server/join/AppServerJoinTest).
package com.jallalor.yayou.manager

import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RetrofitManagerTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val authorizations = mutableListOf<String?>()

    @Before
    fun startServer() {
        Utils.init(RuntimeEnvironment.getApplication())
        server.createContext("/api/") { exchange ->
            authorizations += exchange.requestHeaders.getFirst("Authorization")
            val reply = when (exchange.requestURI.path) {
                "/api/user/authorization" -> """{"code":200,"msg":"ok","data":{"access_token":"t0k","token_type":"Bearer","infoBean":{"username":"小明","is_vip":1}}}"""
                else -> """{"code":200,"msg":"ok","data":[{"id":"5","name":"我的最爱","music_count":3}],"pages":{"total":1}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        System.setProperty("yayou.server", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        System.clearProperty("yayou.server")
        server.stop(0)
    }

    // login through the Flow API as the login screen does, then a list through the RxJava API
    @Test
    fun logsInThenSendsTheTokenWithEachRequest() {
        val login = runBlocking { RetrofitManager.getInstance().apiKt.login("13800138000", "123456").first() }
        UserInfoManager.onLogin(login.data)
        assertEquals("小明", UserInfoManager.getInfo().username)

        val lists = RetrofitManager.getInstance().api.myPlaylist(1, 3).blockingFirst()
        assertEquals("我的最爱", lists.data[0].name)
        assertEquals(3, lists.data[0].music_count)
        assertEquals(1, lists.pages.total)
        assertEquals("Bearer t0k", authorizations.last())
    }
}
