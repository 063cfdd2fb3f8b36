package net.minecraft;

/** Stand-in for net/minecraft/util/thread/ThreadExecutor. */
public abstract class class_1255 {
    public boolean method_18854() { return false; }  // isOnThread
    public void method_40000(Runnable arg0) {  }  // executeSync
}
