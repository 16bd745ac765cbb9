/*
 * Turns a FlowRequest into a Flow.Builder that implementers configure.
 */
package billing2

import flow.Flow
import requests.FlowRequest

interface PurchaseFlowFactory {
    fun create(request: FlowRequest): Flow.Builder
}
