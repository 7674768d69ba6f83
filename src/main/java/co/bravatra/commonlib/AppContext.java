package co.bravatra.commonlib;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for code that runs outside an activity.
 */
public class AppContext extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
