/*
 * Carries an HTTP status code and a response body, with the message built from the code.
 */
package update;

public final class HttpException extends Exception {
    public final String body;
    public final int code;

    public HttpException(int code, String body) {
        super("HTTP " + code);
        this.code = code;
        this.body = body;
    }
}
