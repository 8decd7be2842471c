// Shell for a Facebook SDK internal type under its minified name.
package h2;

public class m_2 {
}
