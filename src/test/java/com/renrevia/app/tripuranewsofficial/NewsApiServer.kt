package com.renrevia.app.tripuranewsofficial

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

/** The news API on this machine, at the newsapi.baseUrl that pom.xml gives the tests; it records the queries. */
class NewsApiServer : AutoCloseable {
    val queries: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("localhost", 18471), 0).apply {
        createContext("/newspaper") { exchange ->
            queries.add(exchange.requestURI.query)
            val body = "{\"fileType\":\"image\",\"pages\":[],\"publishedAt\":\"\",\"paperDate\":\"\",\"totalPages\":\"0\"}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    override fun close() = server.stop(0)
}
