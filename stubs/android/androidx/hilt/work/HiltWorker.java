// Stand-in for androidx.hilt:hilt-work, which the registry does not serve: marks a worker that
// HiltWorkerFactory builds through its generated WorkerAssistedFactory.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
