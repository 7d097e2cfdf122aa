// Stand-in for the Qiyu session list (the SDK is not served): the sessions opened in this process, newest first.
package com.qiyukf.unicorn.api.pop;

import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

public class POPManager {
    public static List<Session> getSessionList() {
        return Unicorn.sessions();
    }
}
