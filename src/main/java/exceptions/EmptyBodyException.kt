package exceptions

/**
 * A successful response (HTTP [code]) that carried no body.
 */
class EmptyBodyException(val code: Int) : Exception("Response body is empty, status code $code")
