/* Stand-in for the JPush SDK's JPushMessage (a tag, alias or number operation result). */
package cn.jpush.android.api;

public class JPushMessage {
    public int sequence;
    public int errorCode;
    public String alias;
}
