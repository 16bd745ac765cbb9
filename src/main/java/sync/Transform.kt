/*
 * A function type from P to R that can be implemented as an interface and still invoked like a
 * lambda.
 */
package sync

interface Transform<P,R>:(P)->R
