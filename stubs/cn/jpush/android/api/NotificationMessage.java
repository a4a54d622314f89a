// Stand-in for the JPush push SDK's NotificationMessage (cn.jpush.android.api, not served): a
// notification push; the receiver reads nothing from it.
package cn.jpush.android.api;

public class NotificationMessage {
}
