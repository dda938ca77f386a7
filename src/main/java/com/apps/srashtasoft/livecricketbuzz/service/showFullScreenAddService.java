/*
 * Declares a service that returns no binder and defines no start behaviour of its own.
 */
package com.apps.srashtasoft.livecricketbuzz.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class showFullScreenAddService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
