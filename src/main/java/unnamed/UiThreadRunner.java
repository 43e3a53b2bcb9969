package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: at once when already there, unless asked to always post.
 */
public class UiThreadRunner {

    public static void runInUiThread(Runnable task, boolean alwaysPost) {
        // With alwaysPost set, the task is deferred behind the queued main-thread messages even
        // when already on the main thread.
        if (!alwaysPost && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // A new handler per call, but all share the main queue, so posts run in order.
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
