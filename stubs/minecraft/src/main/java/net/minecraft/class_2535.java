package net.minecraft;

/** Stand-in for Minecraft's ClientConnection: delivers packets to the listener at the other end, in the same process. */
public class class_2535 {
    private class_2547 peer;
    private boolean open = true;

    /** Joins this end to the listener that receives what is sent. */
    public void connect(class_2547 peer) { this.peer = peer; }

    @SuppressWarnings("unchecked")
    public void method_10743(class_2596<?> packet) {  // send
        if (open && peer != null) ((class_2596<class_2547>) packet).method_11054(peer);
    }

    public boolean method_10758() { return open; }  // isOpen

    public void method_10747(class_2561 reason) {  // disconnect
        open = false;
        if (peer != null) peer.method_10839(reason);
    }
}
