/*
 * Recurrence kinds for a pricing phase, as chosen by PricingPhaseMapper.
 */
package subscription

enum class RecurrenceMode {
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING
}
