// Shell for kotlinx.coroutines' CoroutineScope (library inner work).
package coroutines;

import java.util.Map;

public interface ScopeHandle {
    Map<Object, Object> getCoroutineContext();
}
