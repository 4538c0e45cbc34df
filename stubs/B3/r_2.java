package B3;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Stands for the main-thread Executor behind TaskExecutors.MAIN_THREAD: it hands each runnable on to it. */
public final class r_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}
