/*
 * Empty class with no fields or methods, so it has no state or behavior.
 */
package com.nornelio.app.common;

public class CustomerAnimations {
}
