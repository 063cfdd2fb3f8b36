package net.minecraft;

/** Stand-in for net/minecraft/util/thread/ThreadExecutor. */
public abstract class class_1255 implements java.util.concurrent.Executor {
    /** Runs the task at once on this executor's own thread, else queues it for that thread. */
    @Override public void execute(Runnable task) { if (method_18854()) task.run(); else method_40000(task); }

    public boolean method_18854() { return false; }  // isOnThread
    public void method_40000(Runnable arg0) {  }  // executeSync
}
