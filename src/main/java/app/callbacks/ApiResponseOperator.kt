package app.callbacks

/**
 * Marker for the operators in ApiConstants.operators that ApiResponse.operate runs on each response.
 */
interface ApiResponseOperator
