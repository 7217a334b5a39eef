package update;

import B.l0_2;

public final class HttpException extends Exception {
    public final String body;
    public final int code;

    public HttpException(int code, String body) {
        super(l0_2.i(code, "HTTP "));
        this.code = code;
        this.body = body;
    }
}
