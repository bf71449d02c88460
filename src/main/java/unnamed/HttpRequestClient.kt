package unnamed

import android.net.Uri
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * 网络请求客户端。
 */
interface HttpRequestClient {

    /** 线程池 */
    val executor: Executor

    /** 线程池服务类 */
    val executorService: ExecutorService

    /**
     * 发送普通请求（没有请求消息）。
     *
     * @param serverUrl    服务端Url
     * @param path         资源路径
     * @param method       请求方法{@link HttpRequest.Method}
     * @param responseClass 响应消息的类型
     * @param queryStrings 请求字符串键值对
     * @param headers      请求消息头键值对
     * @param <T>          响应消息的类型
     * @return 响应消息
     */
    fun <T : Any> request(serverUrl: Uri,
                          path: String,
                          method: HttpRequest.Method,
                          responseClass: Class<T>,
                          queryStrings: Map<String, String>,
                          headers: Map<String, String>): ResponseTask<T>

    /**
     * 发送普通请求（带有请求消息）。
     *
     * @param serverUrl    服务端Url
     * @param path         资源路径
     * @param method       请求方法{@link HttpRequest.Method}
     * @param responseClass    响应消息的类型
     * @param queryStrings 请求字符串键值对
     * @param headers      请求消息头键值对
     * @param requestBody  请求消息
     * @param <T>          响应消息的类型
     * @return 响应消息
     */
    fun <T : Any> requestWithBody(serverUrl: Uri,
                                  path: String,
                                  method: HttpRequest.Method,
                                  responseClass: Class<T>,
                                  queryStrings: Map<String, String>,
                                  headers: Map<String, String>,
                                  requestBody: Any): ResponseTask<T>

}
