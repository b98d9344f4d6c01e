/*
 * Reads the greeting text from Spring bean "greeting" in loadAttributes; greet, reached through
 * executeMethod, repeats it for a name.
 */
package mobile.example;

import mobile.app.webService.faced.AbstractFaced;

public class GreetingFaced extends AbstractFaced {
	private String greeting = null;

	public void loadAttributes() {
		this.greeting = (String) this.getSpringBean("greeting");
	}

	private String greet(String name, int times) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < times; i++) {
			result.append(this.greeting).append(", ").append(name).append("! ");
		}
		// With greeting G, name x and times 2 this gives "G, x! G, x!", as trim drops the final
		// space.
		return result.toString().trim();
	}
}
