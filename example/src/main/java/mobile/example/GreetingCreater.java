/*
 * Supplies the greeting abstraction: newAbstraction builds GreetingAbstraction with a
 * GreetingFaced by class name, giving null if either cannot be built.
 */
package mobile.example;

import mobile.app.webService.bridge.abstraction.AbstractAbstraction;
import mobile.app.webService.creater.AbstractCreater;

public class GreetingCreater extends AbstractCreater {
	public AbstractAbstraction createAbstraction() {
		return AbstractAbstraction.newAbstraction("mobile.example.GreetingAbstraction", "mobile.example.GreetingFaced");
	}
}
