/*
 * Factory contract for builders, flows, sessions, scopes, groups, pipelines, collectors and
 * observers typed from Products. It declares no implementation, so all behavior comes from
 * implementers.
 */
package sync

import session.Session

interface PurchaseFactory {
    fun getBuilder(): Products.Builder<*>
    fun createFlow(flowConfig: Session.Config?, viewManagerState: Dispatcher, eventBus: Bundle): EditTextHolder<*, *>
    fun createSession(initialState: () -> Unit): Products.SessionValue<*>
    fun createScope(value: () -> Unit): Products.ScopeValue<*>
    fun createGroup(value: List<Any>, reducer: () -> Unit): Group<Any>
    fun createPipeline(block: (Unit) -> Unit): Products.Pipeline<*>
    fun getCollector(): Products.Collector<*>
    fun createObserver(reducer: (Unit) -> Unit): Products.Observer<*>
}
