// Shell for WorkManager's Worker (the WorkManager library is not in the build).
package androidx.work;

public abstract class Worker {
}
