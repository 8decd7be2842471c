// Shell for kotlinx.coroutines.android's HandlerDispatcher (library inner work).
package androiddispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher {
}
