// Shell for kotlinx.coroutines.android's HandlerDispatcher (library inner work).
package androiddispatch;

import coroutines.BaseDispatcher;

public abstract class HandlerDispatcher extends BaseDispatcher {
}
