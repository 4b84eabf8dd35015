package com.dravino.app;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.protect.strings.runtime.decoder.StringDecoder;

public class DravinoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The default FirebaseApp, before the first screen asks for the database or auth
        FirebaseApp.initializeApp(this);
        // An uncaught exception opens the crash report in a new task, then ends the process
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(StringDecoder.decode(""), Log.getStackTraceString(throwable));
            startActivity(intent);
            Process.killProcess(Process.myPid());
        });
    }
}
