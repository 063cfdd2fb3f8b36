package net.minecraft;

/** Stand-in for Minecraft's Pair. */
public class class_3545<A, B> {
    private A left;
    private B right;

    public class_3545(A left, B right) {
        this.left = left;
        this.right = right;
    }

    public A method_15442() { return left; }  // getLeft
    public B method_15441() { return right; }  // getRight
    public void method_34964(A left) { this.left = left; }  // setLeft
    public void method_34965(B right) { this.right = right; }  // setRight
}
