package app.runtime;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent handed to a service, with the task that ends when the service is done with it.
 */
public final class BindRequest {
    public final Intent intent;
    public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
