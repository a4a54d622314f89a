// Stand-in for the JPush push SDK's JCommonService (cn.jpush.android.service, not served): the
// service an app declares for the SDK. Nothing binds to it here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
