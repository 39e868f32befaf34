// Stand-in for the door-key SDK's OpenCommand (SDK not served): builds the open-door packet as bytes of its fields.
package com.dalretec.miaodou.sdk.core.command;

import java.nio.charset.Charset;

public class OpenCommand {
    private final String id;
    private final String serverSsid;
    private final boolean withPassword;

    public OpenCommand(String id, String serverSsid, boolean withPassword) {
        this.id = id;
        this.serverSsid = serverSsid;
        this.withPassword = withPassword;
    }

    public byte[] build(String homeKey, String id2, String keyTime, String dataPassword, String lockCode, long time) {
        StringBuilder sb = new StringBuilder();
        sb.append(id).append('|').append(serverSsid).append('|').append(homeKey).append('|').append(id2)
                .append('|').append(keyTime).append('|').append(lockCode).append('|').append(time);
        if (withPassword) {
            sb.append('|').append(dataPassword);
        }
        return sb.toString().getBytes(Charset.forName("UTF-8"));
    }
}
