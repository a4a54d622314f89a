// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean; not served): the share
// platform: the ones the app names, and MORE (no particular platform).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    MORE
}
