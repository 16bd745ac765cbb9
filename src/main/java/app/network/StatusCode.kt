package app.network

/**
 * HTTP status codes an ApiResponse names; any other code is Unknown.
 */
enum class StatusCode(val code: Int) {
    Unknown(0),
    OK(200),
    Created(201),
    NoContent(204),
    NotModified(304),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    InternalServerError(500),
    BadGateway(502),
    ServiceUnavailable(503),
}
