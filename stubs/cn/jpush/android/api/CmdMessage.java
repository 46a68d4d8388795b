/* Stand-in for the JPush SDK's CmdMessage (a command result). */
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
}
