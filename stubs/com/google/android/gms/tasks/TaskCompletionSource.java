// Stand-in for Play services' TaskCompletionSource: a task that completes once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private boolean complete;

    /**
     * Completes the task; false when it was already complete.
     */
    public synchronized boolean trySetResult(T result) {
        if (complete) {
            return false;
        }
        complete = true;
        return true;
    }
}
