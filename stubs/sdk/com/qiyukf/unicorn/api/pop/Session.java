// Stand-in for a Qiyu customer-service session entry (the SDK is not served).
package com.qiyukf.unicorn.api.pop;

public class Session {
    private final String content;
    private final long time;

    public Session(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
