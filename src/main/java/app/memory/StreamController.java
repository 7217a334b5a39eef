package app.memory;

import java.net.HttpURLConnection;

/** 一次进行中的模型请求的控制句柄：停止标记和当前连接（断开即可打断阻塞的读取）。 */
public final class StreamController {
    /**
     * These fields are volatile because stop() runs on a different thread from the request.
     */
    public volatile boolean stopRequested;
    public volatile boolean stopped;
    public volatile boolean cancelled;
    public volatile HttpURLConnection connection;

    public StreamController() {
    }

    /** 请求停止：置位并断开连接。 */
    public void stop() {
        // The flags are set before disconnecting, so the request's catch already sees isStopped.
        this.stopRequested = true;
        this.stopped = true;
        // Read once, because the request thread may set connection to null at the same time.
        HttpURLConnection conn = this.connection;
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }

    public boolean isStopped() {
        return this.stopRequested || this.stopped || this.cancelled;
    }
}
