/*
 * A base class for a context element whose key is passed in at construction.
 */
package coroutinecontext

import kotlin.coroutines.CoroutineContext

abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
