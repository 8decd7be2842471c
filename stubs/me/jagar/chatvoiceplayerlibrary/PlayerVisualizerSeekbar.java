// Shell for the chat voice player's visualizer seek bar (the library is not served; library inner work).
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class PlayerVisualizerSeekbar extends SeekBar {
    public byte[] bytes;

    public PlayerVisualizerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
