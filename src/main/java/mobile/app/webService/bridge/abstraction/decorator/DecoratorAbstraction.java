/*
 * Base for abstractions that wrap another abstraction, keeping the wrapped instance where
 * subclasses can reach it.
 */
package mobile.app.webService.bridge.abstraction.decorator;

import mobile.app.webService.bridge.abstraction.AbstractAbstraction;

public abstract class DecoratorAbstraction extends AbstractAbstraction{
	protected AbstractAbstraction abstraction = null;
	public DecoratorAbstraction(AbstractAbstraction abstraction){
		this.abstraction = abstraction;
	}
}
