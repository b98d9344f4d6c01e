/*
 * Maps request arguments "name" and "times" onto the faced's greet call, parsing times from its
 * String form, and returns greet's result.
 */
package mobile.example;

import java.util.Map;

import mobile.app.webService.bridge.abstraction.AbstractAbstraction;

public class GreetingAbstraction extends AbstractAbstraction {
	public Object execute(Map<String, Object> args) {
		// An Integer argument finds greet(String, int).
		return this.getFaced().executeMethod("greet", args.get("name"), Integer.valueOf((String) args.get("times")));
	}
}
