// Stand-in for the JPush push SDK's CustomMessage (cn.jpush.android.api, not served): a custom
// (in-app) push message; the receiver reads its text.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
