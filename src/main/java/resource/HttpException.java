package resource;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An exception that carries an http status code.
 */
public final class HttpException extends IOException {

    /**
     * The code is kept only in the message, e.g. "Not found, status code: 404".
     */
    public HttpException(int statusCode, String message, @Nullable IOException exception) {
        super(message + ", status code: " + statusCode, exception);
    }
}
