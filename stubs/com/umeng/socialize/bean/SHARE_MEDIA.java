// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean; not served): the share
// platform. The app never picks one, so only MORE (no particular platform) is here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    MORE
}
