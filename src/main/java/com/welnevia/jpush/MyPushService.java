/*
 * Extends JCommonService without adding or overriding any behavior.
 */
package com.welnevia.jpush;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {

    public MyPushService() {

    }

}
