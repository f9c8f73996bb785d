/*
 * Adds no views: BaseActivity binds only what BaseFragmentActivity's injector binds.
 */
package com.nornelio.common.basic;

public class BaseActivity$$ViewInjector<T extends com.nornelio.common.basic.BaseActivity>
		extends BaseFragmentActivity$$ViewInjector<T> {
}
