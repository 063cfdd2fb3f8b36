package net.minecraft;

/** Stand-in for net/minecraft/util/profiler/Profiler. */
public class class_3695 {
    public void method_15396(String arg0) {  }  // push
    public void method_15405(String arg0) {  }  // swap
    public void method_15407() {  }  // pop
}
