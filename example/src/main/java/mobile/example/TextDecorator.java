/*
 * Wraps another abstraction, runs it with the same arguments and replaces a null result with a
 * hint naming the name and times parameters.
 */
package mobile.example;

import java.util.Map;

import mobile.app.webService.bridge.abstraction.AbstractAbstraction;
import mobile.app.webService.bridge.abstraction.decorator.DecoratorAbstraction;

public class TextDecorator extends DecoratorAbstraction {
	public TextDecorator(AbstractAbstraction abstraction) {
		super(abstraction);
	}

	public Object execute(Map<String, Object> args) {
		Object result = this.abstraction.execute(args);
		return result == null ? "no result: give name and times" : result;
	}
}
