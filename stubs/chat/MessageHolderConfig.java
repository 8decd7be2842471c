// Stand-in for ChatKit's MessageHolders.HolderConfig under a made-up name: the holder class, layout and payload of one kind of message.
package chat;

public class MessageHolderConfig {
    public Class<?> holderClass;
    public int layoutId;
    public Object payload;
}
