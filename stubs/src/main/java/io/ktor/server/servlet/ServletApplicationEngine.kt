// Stand-in for Ktor's servlet engine, which no served Ktor 3 module holds: a plain servlet that the
// container initializer looks for; the container's engine is not rebuilt.
package io.ktor.server.servlet

open class ServletApplicationEngine : javax.servlet.http.HttpServlet()
