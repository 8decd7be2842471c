// Shell for Apache HttpCore's CharArrayBuffer (library inner work).
package textbuffers;

public class TextBuffer {
    public char[] buffer = new char[0];
    public int length;

    /**
     * Does nothing in this stub; HttpCore's CharArrayBuffer stores the char and grows as needed.
     */
    public void append(char c) {
    }

    public void appendText(String text) {
    }

    public void ensureCapacity(int capacity) {
    }
}
